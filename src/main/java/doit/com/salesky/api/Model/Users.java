package doit.com.salesky.api.Model;

import java.util.ArrayList;

import io.realm.RealmObject;

/** A user who can own work logs. */
public class Users extends RealmObject {
    private long id;
    private String name;

    public Users() {
    }

    /** @return copies of the stored rows */
    public static ArrayList<Users> getUsers() {
        return new ArrayList<Users>(StoredRows.copyAll(Users.class));
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
