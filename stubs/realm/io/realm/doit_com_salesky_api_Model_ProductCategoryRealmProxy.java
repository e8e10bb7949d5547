package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProductCategory;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProductCategory (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProductCategoryRealmProxy extends ProductCategory implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProductCategoryColumnInfo extends ColumnInfo {
        ProductCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProductCategory"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProductCategory", ProductCategory.class);
    }

    public static ProductCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductCategoryColumnInfo(schemaInfo);
    }

    public static ProductCategory copyOrUpdate(Realm realm, ProductCategoryColumnInfo columnInfo, ProductCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductCategory createDetachedCopy(ProductCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
