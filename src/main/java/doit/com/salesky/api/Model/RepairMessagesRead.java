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

    /** Records the repair's current message count as seen. */
    public static void updateNumMessagesForId(Repair repair) {
        final RepairMessagesRead read = new RepairMessagesRead();
        read.repair_id = repair.id;
        read.count = repair.message_count;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(read);
                }
            });
        } finally {
            realm.close();
        }
    }
}
