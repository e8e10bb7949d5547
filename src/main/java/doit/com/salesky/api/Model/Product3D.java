package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A 3D model of a machine: its name and model file. */
public class Product3D extends RealmObject {
    private String name;
    private String file;

    public Product3D() {
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }
}
