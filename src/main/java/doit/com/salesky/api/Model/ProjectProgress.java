package doit.com.salesky.api.Model;

import java.util.ArrayList;

import io.realm.RealmObject;

/** A state of the project a work log belongs to. */
public class ProjectProgress extends RealmObject {
    private long id;
    private String name;

    public ProjectProgress() {
    }

    /** @return copies of the stored rows */
    public static ArrayList<ProjectProgress> getProjectProgress() {
        return new ArrayList<ProjectProgress>(StoredRows.copyAll(ProjectProgress.class));
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
