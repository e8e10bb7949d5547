/*
 * Stores one message of a repair as a Realm row: its id, the repair_id it belongs to, the writer's
 * name, its text and creation date. Only the last three have getters.
 */
package doit.com.salesky.api.Model;

import java.util.Date;

import io.realm.RealmObject;

/** A message written on a repair. */
public class RepairMessages extends RealmObject {
    private long id;
    private long repair_id;
    private String user_name;
    private String content;
    private Date create_date;

    public RepairMessages() {
    }

    public String getUser_name() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    public Date getCreate_date() {
        return create_date;
    }
}
