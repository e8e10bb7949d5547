package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A product of a category, as the product information lists it. */
public class ProductList extends RealmObject {
    private long id;
    private String name;
    private String model;

    public ProductList() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }
}
