package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** How many discussion messages of a work log the user has seen. */
public class WorklogMessagesRead extends RealmObject {
    @PrimaryKey
    private long work_id;
    private long count;

    public WorklogMessagesRead() {
    }

    public static void updateNumMessagesForId(long workId, long count) {
        WorklogMessagesRead read = new WorklogMessagesRead();
        read.work_id = workId;
        read.count = count;
        StoredRows.save(read);
    }

    /** @return the count seen for this work log, 0 when it was never opened */
    public static long getNumMessagesForId(long workId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            WorklogMessagesRead read = realm.where(WorklogMessagesRead.class).equalTo("work_id", workId).findFirst();
            return read == null ? 0 : read.count;
        } finally {
            realm.close();
        }
    }
}
