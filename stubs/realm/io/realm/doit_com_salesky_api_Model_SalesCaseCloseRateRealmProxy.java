/*
 * The static methods hand their arguments straight to ProxyHelper or the schema types. Unlike
 * Realm's generated proxy, the column info here records no per-field column keys.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseCloseRate;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseCloseRate (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy extends SalesCaseCloseRate implements RealmObjectProxy {

    static final class SalesCaseCloseRateColumnInfo extends ColumnInfo {
        SalesCaseCloseRateColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseCloseRate"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseCloseRate", SalesCaseCloseRate.class);
    }

    public static SalesCaseCloseRateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseCloseRateColumnInfo(schemaInfo);
    }

    public static SalesCaseCloseRate copyOrUpdate(Realm realm, SalesCaseCloseRateColumnInfo columnInfo, SalesCaseCloseRate object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseCloseRate createDetachedCopy(SalesCaseCloseRate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
