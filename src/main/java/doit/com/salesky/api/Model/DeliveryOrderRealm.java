package doit.com.salesky.api.Model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A delivery order (shipping record) of a company. The dates are stored as Date, so queries can
 * compare delivery_date; the getters give them as "yyyy-MM-dd HH:mm:ss" text, null when absent.
 */
public class DeliveryOrderRealm extends RealmObject {
    @PrimaryKey
    private String delivery_number;
    private String model_name;
    private String serial_number;
    private Date delivery_date;
    private Date warranty_date;
    private String company_name;

    public DeliveryOrderRealm() {
    }

    public static DeliveryOrderRealm getDeliveryOrderById(Realm realm, String deliveryNumber) {
        return realm.where(DeliveryOrderRealm.class).equalTo("delivery_number", deliveryNumber).findFirst();
    }

    public String getDeliveryNumber() {
        return delivery_number;
    }

    public String getModelName() {
        return model_name;
    }

    public String getSerialNumber() {
        return serial_number;
    }

    public String getDeliveryDate() {
        return format(delivery_date);
    }

    public String getWarrantyDate() {
        return format(warranty_date);
    }

    public String getCompany_name() {
        return company_name;
    }

    private static String format(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
