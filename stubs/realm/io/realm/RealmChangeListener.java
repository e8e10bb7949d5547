package io.realm;

/**
 * Stand-in for Realm Java's io.realm.RealmChangeListener: called on the main looper after a
 * committed write changed what it watches.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
