package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** The server's settings for the work log searches, stored as one row; values are integer strings. */
public class SystemEnvironment extends RealmObject {
    private String Max_Count;
    private String Skyrepair_Search_Default_Days;
    private String Skyrepair_Search_Max_Days;

    public SystemEnvironment() {
    }

    public String getMax_Count() {
        return Max_Count;
    }

    public String getSkyrepair_Search_Default_Days() {
        return Skyrepair_Search_Default_Days;
    }

    public String getSkyrepair_Search_Max_Days() {
        return Skyrepair_Search_Max_Days;
    }
}
