package doit.com.salesky.api.Model;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmObject;

/** A kind of work a work log records. */
public class WorkNature extends RealmObject {
    private long id;
    private String name;

    public WorkNature() {
    }

    /** @return copies of the stored rows */
    public static ArrayList<WorkNature> getWorkNature() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return new ArrayList<WorkNature>(realm.copyFromRealm(realm.where(WorkNature.class).findAll()));
        } finally {
            realm.close();
        }
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
