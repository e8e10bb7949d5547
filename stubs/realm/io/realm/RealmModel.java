package io.realm;

/**
 * Stand-in for Realm Java's io.realm.RealmModel: the marker of every class the store can hold.
 */
public interface RealmModel {
}
