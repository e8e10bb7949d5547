package doit.com.salesky.api.Model;

import java.util.ArrayList;

import io.realm.RealmObject;

/** A state of the work of a work log. */
public class WorkProgress extends RealmObject {
    private long id;
    private String name;

    public WorkProgress() {
    }

    /** @return copies of the stored rows */
    public static ArrayList<WorkProgress> getWorkProgress() {
        return new ArrayList<WorkProgress>(StoredRows.copyAll(WorkProgress.class));
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
