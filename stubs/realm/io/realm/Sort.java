package io.realm;

/**
 * Stand-in for Realm Java's io.realm.Sort: the order of a sort key.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
