package io.realm;

/**
 * Stand-in for Realm Java's io.realm.Case: whether string conditions tell upper from lower case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
