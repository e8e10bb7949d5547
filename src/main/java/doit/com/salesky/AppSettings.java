package doit.com.salesky;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import io.realm.Realm;
import io.realm.RealmObject;

/** The app's settings, stored as one row: the language of the words on screen. */
public class AppSettings extends RealmObject {
    /** The languages the app offers. */
    public enum CustomLocale {
        ENGLISH, CHINESE_SIMPLIFIED, JAPANESE, CHINESE_TRADITIONAL
    }

    /** The name of a {@link CustomLocale}; Realm stores no enum. */
    private String locale;

    public AppSettings() {
    }

    /** @return the managed settings row, created with English when missing */
    public static AppSettings getSettings() {
        Realm realm = Realm.getDefaultInstance();
        AppSettings settings = realm.where(AppSettings.class).findFirst();
        if (settings == null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createObject(AppSettings.class).locale = CustomLocale.ENGLISH.name();
                }
            });
            settings = realm.where(AppSettings.class).findFirst();
        }
        return settings;
    }

    public CustomLocale getCurrentLocale() {
        return CustomLocale.valueOf(locale);
    }

    /** Stores the locale as the current one, inside the caller's write transaction. */
    public AppSettings saveNewLocale(CustomLocale newLocale) {
        locale = newLocale.name();
        return this;
    }

    /** Sets the current locale on the context's resources. */
    public void refreshLocale(Context context) {
        Locale javaLocale;
        switch (getCurrentLocale()) {
            case CHINESE_SIMPLIFIED:
                javaLocale = Locale.SIMPLIFIED_CHINESE;
                break;
            case CHINESE_TRADITIONAL:
                javaLocale = Locale.TRADITIONAL_CHINESE;
                break;
            case JAPANESE:
                javaLocale = Locale.JAPANESE;
                break;
            default:
                javaLocale = Locale.ENGLISH;
                break;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(javaLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
