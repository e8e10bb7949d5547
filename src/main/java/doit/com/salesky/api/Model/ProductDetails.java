package doit.com.salesky.api.Model;

import io.realm.RealmList;
import io.realm.RealmObject;

/** A product of the product information: its model, description and specs. */
public class ProductDetails extends RealmObject {
    private String model;
    private String description;
    private RealmList<ProductSpecs> specs;

    public ProductDetails() {
    }

    public String getModel() {
        return model;
    }

    public String getDescription() {
        return description;
    }

    public RealmList<ProductSpecs> getSpecs() {
        return specs;
    }
}
