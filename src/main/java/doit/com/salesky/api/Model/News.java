package doit.com.salesky.api.Model;

import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;

/** A news item. */
public class News extends RealmObject {
    private long id;
    private String type_name;
    private Date start_time;
    private String title;
    private String message;
    private RealmList<SaleSkyFile> files;

    public News() {
    }

    public long getId() {
        return id;
    }

    /** @return the drawable of the item's flag; the news carries no flag, so always 0 (none) */
    public int getFlagResource() {
        return 0;
    }

    public String getType_name() {
        return type_name;
    }

    public Date getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /** @return the item's images and documents */
    public RealmList<SaleSkyFile> getFiles() {
        return files;
    }
}
