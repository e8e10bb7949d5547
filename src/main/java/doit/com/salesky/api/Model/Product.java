package doit.com.salesky.api.Model;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

/** A product of a category (relation_parent_id); the row with id -1 is the choice of none. */
public class Product extends RealmObject {
    private long id;
    private String name;
    private String relation_parent_id;

    public Product() {
    }

    /** @return copies of all stored products, as the spinner takes them */
    public static Product[] getAllProduct() {
        return find(null);
    }

    /** @return copies of the category's products and of the none row */
    public static Product[] getProductsByRelationParentId(String categoryId) {
        return find(categoryId);
    }

    private static Product[] find(String categoryId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery<Product> query = realm.where(Product.class);
            if (categoryId != null) {
                query = query.equalTo("id", -1L).or().equalTo("relation_parent_id", categoryId);
            }
            List<Product> products = realm.copyFromRealm(query.findAll());
            return products.toArray(new Product[products.size()]);
        } finally {
            realm.close();
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
