package io.realm.internal;

/**
 * Stand-in for Realm Java's io.realm.internal.Row. The stand-in keeps the data in the managed
 * objects' own fields, so there is no row behind them and this type only carries the name.
 */
public interface Row {
}
