package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProductAttributes;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProductAttributes (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProductAttributesRealmProxy extends ProductAttributes implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProductAttributesColumnInfo extends ColumnInfo {
        ProductAttributesColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProductAttributes"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProductAttributes", ProductAttributes.class);
    }

    public static ProductAttributesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductAttributesColumnInfo(schemaInfo);
    }

    public static ProductAttributes copyOrUpdate(Realm realm, ProductAttributesColumnInfo columnInfo, ProductAttributes object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductAttributes createDetachedCopy(ProductAttributes realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
