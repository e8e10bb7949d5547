/*
 * The column info, schema and copy methods give this proxy its static shape, and ProxyHelper does
 * the copying. Realm's generated proxy reads fields from its row, but this stub overrides no
 * accessors.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCasePeriodicity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCasePeriodicity (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy extends SalesCasePeriodicity implements RealmObjectProxy {

    static final class SalesCasePeriodicityColumnInfo extends ColumnInfo {
        SalesCasePeriodicityColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCasePeriodicity"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCasePeriodicity", SalesCasePeriodicity.class);
    }

    public static SalesCasePeriodicityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCasePeriodicityColumnInfo(schemaInfo);
    }

    public static SalesCasePeriodicity copyOrUpdate(Realm realm, SalesCasePeriodicityColumnInfo columnInfo, SalesCasePeriodicity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCasePeriodicity createDetachedCopy(SalesCasePeriodicity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
