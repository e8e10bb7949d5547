package doit.com.salesky.api.Model;

import java.util.Date;

import org.joda.time.DateTime;

import io.realm.RealmObject;

/** A file of the media cloud. */
public class MediaCloudFile extends RealmObject {
    private String file_name;
    private MediaCloudFileUrl url;
    private Date update_time;
    private String file_size;

    public MediaCloudFile() {
    }

    public String getFile_name() {
        return file_name;
    }

    public MediaCloudFileUrl getUrl() {
        return url;
    }

    /** @return update_time as a DateTime, or null when there is none */
    public DateTime getUpdate_timeAsDateTime() {
        return update_time == null ? null : new DateTime(update_time);
    }

    public String getFile_size() {
        return file_size;
    }
}
