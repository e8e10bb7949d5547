package io.realm.internal;

import io.realm.RealmModel;

/**
 * Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: implemented by the proxy class of
 * every model, so a model object that is a RealmObjectProxy is managed by the store.
 */
public interface RealmObjectProxy extends RealmModel {

    /** One detached copy and the smallest depth it was made at (see createDetachedCopy). */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
