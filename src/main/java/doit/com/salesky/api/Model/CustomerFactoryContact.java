package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A contact person of a customer factory. */
public class CustomerFactoryContact extends RealmObject {
    private long id;

    public CustomerFactoryContact() {
    }

    public long getId() {
        return id;
    }
}
