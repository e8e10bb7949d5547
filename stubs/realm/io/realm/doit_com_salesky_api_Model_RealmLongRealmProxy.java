package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.RealmLong;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.RealmLong (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_RealmLongRealmProxy extends RealmLong implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class RealmLongColumnInfo extends ColumnInfo {
        RealmLongColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RealmLong"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RealmLong", RealmLong.class);
    }

    public static RealmLongColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLongColumnInfo(schemaInfo);
    }

    public static RealmLong copyOrUpdate(Realm realm, RealmLongColumnInfo columnInfo, RealmLong object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmLong createDetachedCopy(RealmLong realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
