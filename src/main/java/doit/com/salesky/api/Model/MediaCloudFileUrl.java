/*
 * Holds the thumbnail path and file path of a media cloud file as a Realm row; the class has only
 * getters, so the values are set elsewhere.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** The links of a media cloud file. */
public class MediaCloudFileUrl extends RealmObject {
    private String thumbnail_path;
    private String file_path;

    /**
     * Realm needs this public no-argument constructor.
     */
    public MediaCloudFileUrl() {
    }

    public String getThumbnail_path() {
        return thumbnail_path;
    }

    public String getFile_path() {
        return file_path;
    }
}
