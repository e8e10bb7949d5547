/*
 * Holds one discussion message as a Realm row: its id, its work log and user ids, and its text and
 * date. Only the text and date have getters.
 */
package doit.com.salesky.api.Model;

import java.util.Date;

import io.realm.RealmObject;

/** A message of a work log's discussion. */
public class WorkLogMessages extends RealmObject {
    private long id;
    private long work_id;
    private long user_id;
    private String message;
    private Date date;

    public WorkLogMessages() {
    }

    public String getMessage() {
        return message;
    }

    public Date getDate() {
        return date;
    }
}
