package doit.com.salesky.api.Model;

import java.util.ArrayList;

import io.realm.RealmObject;

/** A kind of work a work log records. */
public class WorkNature extends RealmObject {
    private long id;
    private String name;

    public WorkNature() {
    }

    /** @return copies of the stored rows */
    public static ArrayList<WorkNature> getWorkNature() {
        return new ArrayList<WorkNature>(StoredRows.copyAll(WorkNature.class));
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
