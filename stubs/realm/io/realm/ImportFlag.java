package io.realm;

/**
 * Stand-in for Realm Java's io.realm.ImportFlag: options of a copy into the store. The stand-in
 * always writes every field and has no options.
 */
public enum ImportFlag {
}
