package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Product3D;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Product3D (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_Product3DRealmProxy extends Product3D implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class Product3DColumnInfo extends ColumnInfo {
        Product3DColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Product3D"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Product3D", Product3D.class);
    }

    public static Product3DColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Product3DColumnInfo(schemaInfo);
    }

    public static Product3D copyOrUpdate(Realm realm, Product3DColumnInfo columnInfo, Product3D object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Product3D createDetachedCopy(Product3D realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
