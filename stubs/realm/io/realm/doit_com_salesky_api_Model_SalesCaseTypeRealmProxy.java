/*
 * The static methods return schema objects or pass their arguments to ProxyHelper. Unlike Realm's
 * generated column info, the column info here records no per-field column keys.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseType;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseType (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseTypeRealmProxy extends SalesCaseType implements RealmObjectProxy {

    static final class SalesCaseTypeColumnInfo extends ColumnInfo {
        SalesCaseTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseType"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseType", SalesCaseType.class);
    }

    public static SalesCaseTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseTypeColumnInfo(schemaInfo);
    }

    public static SalesCaseType copyOrUpdate(Realm realm, SalesCaseTypeColumnInfo columnInfo, SalesCaseType object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseType createDetachedCopy(SalesCaseType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
