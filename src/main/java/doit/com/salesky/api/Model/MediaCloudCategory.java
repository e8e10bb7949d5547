package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A folder of the media cloud. */
public class MediaCloudCategory extends RealmObject {
    private String name;

    public MediaCloudCategory() {
    }

    public String getName() {
        return name;
    }
}
