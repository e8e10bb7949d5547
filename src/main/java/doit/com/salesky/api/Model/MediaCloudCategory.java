/*
 * Keeps a folder's id and name as a Realm row with no primary key, read-only here.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A folder of the media cloud. */
public class MediaCloudCategory extends RealmObject {
    private long id;
    private String name;

    public MediaCloudCategory() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
