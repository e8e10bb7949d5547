package io.realm;

import java.util.Collections;

import io.realm.internal.RealmObjectProxy;

/**
 * Stand-in for Realm Java's io.realm.RealmObject, the base class of the models. A managed object
 * is an instance of the model's proxy class held by the store; an unmanaged one is a plain model.
 */
public abstract class RealmObject implements RealmModel {

    /** True for an unmanaged object and for a managed one still in the store. */
    public final boolean isValid() {
        return !isManaged() || RealmStore.get().contains(this);
    }

    /** Removes this managed object from the store; only inside a write transaction. */
    public final void deleteFromRealm() {
        RealmStore.get().checkInTransaction();
        RealmStore.get().remove(Collections.singletonList(this));
    }

    public final boolean isManaged() {
        return this instanceof RealmObjectProxy;
    }
}
