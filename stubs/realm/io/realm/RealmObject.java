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

    public final boolean isManaged() {
        return this instanceof RealmObjectProxy;
    }

    /** Removes this managed object from the store; only inside a write transaction. */
    public final void deleteFromRealm() {
        if (!isManaged()) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmStore store = RealmStore.get();
        store.checkInTransaction();
        if (!store.contains(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.remove(Collections.<RealmModel>singletonList(this));
    }
}
