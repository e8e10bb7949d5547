package doit.com.salesky.api.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** How many messages of a repair the user has seen. */
public class RepairMessagesRead extends RealmObject {
    @PrimaryKey
    private long repair_id;
    private long count;

    public RepairMessagesRead() {
    }

    /** Records the repair's current message count as seen. */
    public static void updateNumMessagesForId(Repair repair) {
        RepairMessagesRead read = new RepairMessagesRead();
        read.repair_id = repair.id;
        read.count = repair.message_count;
        StoredRows.save(read);
    }
}
