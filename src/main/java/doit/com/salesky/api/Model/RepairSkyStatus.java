package doit.com.salesky.api.Model;

import java.util.List;

import io.realm.RealmObject;

/** A status a repair can have. */
public class RepairSkyStatus extends RealmObject {
    private long id;
    private String name;

    public RepairSkyStatus() {
    }

    /** @return copies of the stored statuses */
    public static List<RepairSkyStatus> getAllRepairSkyStatus() {
        return StoredRows.copyAll(RepairSkyStatus.class);
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
