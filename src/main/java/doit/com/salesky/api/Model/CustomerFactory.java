/*
 * Pairs a customer company with one of its factories by their two ids, as a Realm row without a
 * primary key.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A factory of a customer company. */
public class CustomerFactory extends RealmObject {
    private long company_id;
    private long factory_id;

    public CustomerFactory() {
    }

    public long getCompany_id() {
        return company_id;
    }

    public long getFactory_id() {
        return factory_id;
    }
}
