package io.realm;

import java.util.List;

/**
 * Stand-in for Realm Java's io.realm.OrderedRealmCollection: the list type that RealmResults and
 * RealmList share and that RealmBaseAdapter shows.
 */
public interface OrderedRealmCollection<E> extends List<E> {
    /** False once the realm behind a managed collection is closed. */
    boolean isValid();
}
