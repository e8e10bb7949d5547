package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** How many messages of a repair the user has seen. */
public class RepairMessagesRead extends RealmObject {
    @PrimaryKey
    private long repair_id;
    private long count;

    public RepairMessagesRead() {
    }

    /** @return how many of the repair's messages the user has seen (0: none recorded) */
    public static long getNumMessagesForId(Repair repair) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RepairMessagesRead read = realm.where(RepairMessagesRead.class).equalTo("repair_id", repair.id).findFirst();
            return read == null ? 0 : read.count;
        } finally {
            realm.close();
        }
    }

    /** Records the repair's current message count as seen. */
    public static void updateNumMessagesForId(Repair repair) {
        RepairMessagesRead read = new RepairMessagesRead();
        read.repair_id = repair.id;
        read.count = repair.message_count;
        StoredRows.save(read);
    }
}
