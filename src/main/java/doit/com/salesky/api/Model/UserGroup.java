package doit.com.salesky.api.Model;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

/** A group of users; work logs and calendar events belong to one. */
public class UserGroup extends RealmObject {
    @PrimaryKey
    private long id;
    private String name;

    public UserGroup() {
    }

    public static ArrayList<UserGroup> getAll(Realm realm) {
        return new ArrayList<UserGroup>(realm.where(UserGroup.class).findAll());
    }

    public static RealmResults<UserGroup> getAllAsync(Realm realm) {
        return realm.where(UserGroup.class).findAllAsync();
    }

    /** @return the group with this id, or null */
    public static UserGroup get(Realm realm, Long id) {
        return realm.where(UserGroup.class).equalTo("id", id).findFirst();
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
