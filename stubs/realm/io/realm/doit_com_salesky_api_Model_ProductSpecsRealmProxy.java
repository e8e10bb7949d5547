package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProductSpecs;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProductSpecs (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProductSpecsRealmProxy extends ProductSpecs implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProductSpecsColumnInfo extends ColumnInfo {
        ProductSpecsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProductSpecs"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProductSpecs", ProductSpecs.class);
    }

    public static ProductSpecsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductSpecsColumnInfo(schemaInfo);
    }

    public static ProductSpecs copyOrUpdate(Realm realm, ProductSpecsColumnInfo columnInfo, ProductSpecs object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductSpecs createDetachedCopy(ProductSpecs realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
