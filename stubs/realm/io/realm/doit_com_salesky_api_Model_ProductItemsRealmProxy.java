package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProductItems;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProductItems (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProductItemsRealmProxy extends ProductItems implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProductItemsColumnInfo extends ColumnInfo {
        ProductItemsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProductItems"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProductItems", ProductItems.class);
    }

    public static ProductItemsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductItemsColumnInfo(schemaInfo);
    }

    public static ProductItems copyOrUpdate(Realm realm, ProductItemsColumnInfo columnInfo, ProductItems object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductItems createDetachedCopy(ProductItems realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
