package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProductList;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProductList (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProductListRealmProxy extends ProductList implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProductListColumnInfo extends ColumnInfo {
        ProductListColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProductList"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProductList", ProductList.class);
    }

    public static ProductListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductListColumnInfo(schemaInfo);
    }

    public static ProductList copyOrUpdate(Realm realm, ProductListColumnInfo columnInfo, ProductList object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductList createDetachedCopy(ProductList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
