package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** An image, PDF or video of a work log: on the server (thumbnail, file_name) or on the device (file). */
public class SaleSkyFile extends RealmObject {
    private String thumbnail;
    private String file_name;
    private String file;
    private boolean is_local;
    private int file_type;

    public SaleSkyFile() {
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    /** @return the path of the file on the device */
    public String getFile() {
        return file;
    }

    public boolean IsLocal() {
        return is_local;
    }

    /** @return 1 for a video */
    public int getFileType() {
        return file_type;
    }
}
