/*
 * Holds a company's id and name as a Realm row, printed as the name alone.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A customer company. */
public class Company extends RealmObject {
    private long id;
    private String name;

    public Company() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
