package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Product3DMachines;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Product3DMachines (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_Product3DMachinesRealmProxy extends Product3DMachines implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class Product3DMachinesColumnInfo extends ColumnInfo {
        Product3DMachinesColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Product3DMachines"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Product3DMachines", Product3DMachines.class);
    }

    public static Product3DMachinesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Product3DMachinesColumnInfo(schemaInfo);
    }

    public static Product3DMachines copyOrUpdate(Realm realm, Product3DMachinesColumnInfo columnInfo, Product3DMachines object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Product3DMachines createDetachedCopy(Product3DMachines realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
