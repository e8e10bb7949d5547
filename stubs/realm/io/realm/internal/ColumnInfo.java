package io.realm.internal;

/**
 * Stand-in for Realm Java's io.realm.internal.ColumnInfo: here it hands the store the schema of
 * one model class (its persisted fields and primary key).
 */
public abstract class ColumnInfo {
    private final OsObjectSchemaInfo objectSchemaInfo;

    protected ColumnInfo(OsObjectSchemaInfo objectSchemaInfo) {
        this.objectSchemaInfo = objectSchemaInfo;
    }

    public OsObjectSchemaInfo getObjectSchemaInfo() {
        return objectSchemaInfo;
    }
}
