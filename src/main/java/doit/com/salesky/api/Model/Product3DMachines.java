/*
 * Stores a machine's name and a Realm list of its Product3D models, both read through getters
 * only.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmList;
import io.realm.RealmObject;

/** A machine with its 3D models. */
public class Product3DMachines extends RealmObject {
    private String name;
    private RealmList<Product3D> models;

    public Product3DMachines() {
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public RealmList<Product3D> getModels() {
        return models;
    }
}
