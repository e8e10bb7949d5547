package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Permission;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Permission (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_PermissionRealmProxy extends Permission implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class PermissionColumnInfo extends ColumnInfo {
        PermissionColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Permission"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Permission", Permission.class);
    }

    public static PermissionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PermissionColumnInfo(schemaInfo);
    }

    public static Permission copyOrUpdate(Realm realm, PermissionColumnInfo columnInfo, Permission object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Permission createDetachedCopy(Permission realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
