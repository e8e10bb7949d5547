/*
 * Stores the on-screen words in Realm, one Translation row per Key, and looks up a key's text in
 * the language saved in AppSettings. load fills the table once from assets/translations.json, and
 * MainActivity calls it in onCreate right after Realm.init. getTranslation falls back to the key's
 * name while no row exists. Each method opens and closes its own default Realm instance, so each
 * works on whatever thread calls it once Realm is initialised.
 */
package doit.com.salesky;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One word or phrase on screen in the four languages of {@link AppSettings.CustomLocale}. The rows
 * come from assets/translations.json; the number in a key's name is its id, not part of the text.
 */
public class Translation extends RealmObject {
    /** The words on screen. */
    public enum Key {
        Address_1,
        All_52,
        Are_you_sure_you_want_to_log_out_176,
        Calendar_54,
        Subject,
        Delete,
        Delete_Event,
        Cancel_55,
        Capital_19,
        Clear_801,
        Company_21,
        Company_Informatioin_166,
        Company_Name_22,
        Contact_33,
        Contact_Name_34,
        Content_58,
        Creator_9,
        Customer_Info_73,
        DELETE_ALL_687,
        D_Models_85,
        Department_40,
        Email_61,
        End_Date_98,
        Fax2_349,
        Fax_63,
        Group_11,
        Guarantee_131,
        Industry_29,
        Job_Title_36,
        Layout,
        Logout_127,
        Media_Cloud_65,
        Message_262,
        Mobile_146,
        Name_315,
        Name_37,
        New_24,
        No_Job_Reminder_497,
        Notes_68,
        OK_177,
        Online_Repair_69,
        PO_Number_291,
        Personal_15,
        Phone1_346,
        Phone2_347,
        Phone_41,
        Product_114,
        Product_Info_72,
        Product_Model_105,
        Project_Status_173,
        REMINDER_685,
        Repair_Date_164,
        Report_75,
        Required_228,
        Responsible_Persons_26,
        SalesCase_479,
        Save_76,
        Search_78,
        Searching_Exceed_The_Upper_Limit_712,
        Select_Category_749,
        Serial_Number_134,
        Share,
        Shipping_Date_135,
        Shipping_Record_136,
        Start_Date_99,
        Status_264,
        Tax_Number_28,
        Today_224,
        Trade_344,
        Update_Time,
        Visit_Date_123,
        Warranty_Expires_138,
        Website_30,
        Work_Log_80,
        Work_Nature_124,
        Work_Status_120,
        Account,
        Password,
        Sign_In,
        Language,
        Sign_In_Refused,
        Server_Unreachable,
        Offline_Mode,
        Menu
    }

    /**
     * Holds a Key's name, which getTranslation matches on. As the primary key it makes
     * copyToRealmOrUpdate overwrite a row with the same key instead of adding a second one.
     */
    @PrimaryKey
    private String key;
    /**
     * The fallback for the other three columns when they are null or empty.
     */
    private String english;
    private String chinese_traditional;
    private String chinese_simplified;
    private String japanese;

    public Translation() {
    }

    /**
     * Loads assets/translations.json into Realm unless the rows are there already.
     */
    public static void load(Context context) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // A single stored row counts as loaded, so the asset is read only while the table is
            // empty.
            if (realm.where(Translation.class).count() > 0) {
                return;
            }
            final Translation[] translations;
            try (Reader reader = new InputStreamReader(context.getAssets().open("translations.json"), "UTF-8")) {
                translations = new Gson().fromJson(reader, Translation[].class);
            } catch (IOException e) {
                // A missing or unreadable asset throws an unchecked exception out of load, and the
                // finally block still closes the realm.
                throw new IllegalStateException("assets/translations.json cannot be read", e);
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The plain Gson above fills fields by their JSON names, so each object in the
                    // asset uses key, english, chinese_traditional, chinese_simplified and
                    // japanese.
                    realm.copyToRealmOrUpdate(Arrays.asList(translations));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * @return the key's text in the current locale, else in English, else the key's name; callable
     * on any thread
     */
    public static String getTranslation(Key key) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Translation translation = realm.where(Translation.class).equalTo("key", key.name()).findFirst();
            // A key without a row, for example before load has run, shows its own name, such as
            // "Menu".
            if (translation == null) {
                return key.name();
            }
            AppSettings settings = realm.where(AppSettings.class).findFirst();
            // With no settings row the lookup uses English; unlike AppSettings.getSettings, it
            // creates no row.
            AppSettings.CustomLocale locale = settings == null ? AppSettings.CustomLocale.ENGLISH : settings.getCurrentLocale();
            String text;
            switch (locale) {
                case CHINESE_TRADITIONAL:
                    text = translation.chinese_traditional;
                    break;
                case CHINESE_SIMPLIFIED:
                    text = translation.chinese_simplified;
                    break;
                case JAPANESE:
                    text = translation.japanese;
                    break;
                default:
                    text = translation.english;
                    break;
            }
            if (text == null || text.isEmpty()) {
                text = translation.english;
            }
            return text == null || text.isEmpty() ? key.name() : text;
        } finally {
            // Runs on every return path, including the early one for a missing row, so each
            // getDefaultInstance above is matched by a close.
            realm.close();
        }
    }
}
