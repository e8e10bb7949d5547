package doit.com.salesky.api.Model;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;

/** A status a repair can have. */
public class RepairSkyStatus extends RealmObject {
    private long id;
    private String name;

    public RepairSkyStatus() {
    }

    /** @return copies of the stored statuses */
    public static List<RepairSkyStatus> getAllRepairSkyStatus() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(realm.where(RepairSkyStatus.class).findAll());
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
