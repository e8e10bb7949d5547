package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProductDetails;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProductDetails (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProductDetailsRealmProxy extends ProductDetails implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProductDetailsColumnInfo extends ColumnInfo {
        ProductDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProductDetails"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProductDetails", ProductDetails.class);
    }

    public static ProductDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductDetailsColumnInfo(schemaInfo);
    }

    public static ProductDetails copyOrUpdate(Realm realm, ProductDetailsColumnInfo columnInfo, ProductDetails object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductDetails createDetachedCopy(ProductDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
