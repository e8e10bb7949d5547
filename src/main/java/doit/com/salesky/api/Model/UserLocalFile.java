package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The work logs a user wrote on the device and has not sent yet. */
public class UserLocalFile extends RealmObject {
    @PrimaryKey
    private long user_id;
    private RealmList<WorkLogLocal> worklogLocalList;

    public UserLocalFile() {
    }

    /** @return the user's managed row, or null; the instance stays open while the row is in use */
    public static UserLocalFile getUserLocalFile(long userId) {
        return Realm.getDefaultInstance().where(UserLocalFile.class).equalTo("user_id", userId).findFirst();
    }

    public RealmList<WorkLogLocal> getWorklogLocalList() {
        return worklogLocalList;
    }
}
