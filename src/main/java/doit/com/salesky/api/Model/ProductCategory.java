/*
 * Holds a product information category's id and name as a Realm row, read through getters only.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A category of the product information. */
public class ProductCategory extends RealmObject {
    private long id;
    private String name;

    public ProductCategory() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
