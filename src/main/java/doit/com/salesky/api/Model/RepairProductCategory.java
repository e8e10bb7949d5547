package doit.com.salesky.api.Model;

import java.util.List;

import io.realm.RealmObject;

/** A product category; the row with category_id "-1" is the choice of none. */
public class RepairProductCategory extends RealmObject {
    private String category_id;
    private String category_name;

    public RepairProductCategory() {
    }

    /** @return copies of the stored categories, as the spinner takes them */
    public static RepairProductCategory[] getAllProductCategory() {
        List<RepairProductCategory> categories = StoredRows.copyAll(RepairProductCategory.class);
        return categories.toArray(new RepairProductCategory[categories.size()]);
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    @Override
    public String toString() {
        return category_name;
    }
}
