package doit.com.salesky.api.Model;

import android.text.format.DateUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** When the download of a screen (the key) last started. */
public class RequestTime extends RealmObject {
    @PrimaryKey
    private String key;
    private long time;

    public RequestTime() {
    }

    public static void saveLastSuccesfullCall(String key) {
        RequestTime requestTime = new RequestTime();
        requestTime.key = key;
        requestTime.time = System.currentTimeMillis();
        StoredRows.save(requestTime);
    }

    /** @return true when no download for the key was saved in the last given number of minutes */
    public static boolean checkLastSuccesfullCall(String key, int minutes) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RequestTime requestTime = realm.where(RequestTime.class).equalTo("key", key).findFirst();
            return requestTime == null || System.currentTimeMillis() - requestTime.time >= minutes * DateUtils.MINUTE_IN_MILLIS;
        } finally {
            realm.close();
        }
    }
}
