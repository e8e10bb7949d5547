package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProductRelation;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProductRelation (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProductRelationRealmProxy extends ProductRelation implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProductRelationColumnInfo extends ColumnInfo {
        ProductRelationColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProductRelation"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProductRelation", ProductRelation.class);
    }

    public static ProductRelationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductRelationColumnInfo(schemaInfo);
    }

    public static ProductRelation copyOrUpdate(Realm realm, ProductRelationColumnInfo columnInfo, ProductRelation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductRelation createDetachedCopy(ProductRelation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
