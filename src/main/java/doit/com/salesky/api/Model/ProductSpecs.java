package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** One spec of a product: its name and value. */
public class ProductSpecs extends RealmObject {
    private String name;
    private String value;

    public ProductSpecs() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
