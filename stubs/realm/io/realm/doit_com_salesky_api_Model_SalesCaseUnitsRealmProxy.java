/*
 * ProxyHelper does the copying, and schema info is built from the name and class alone. Realm's
 * generated proxy overrides each field accessor, but this stub overrides none.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseUnits;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseUnits (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy extends SalesCaseUnits implements RealmObjectProxy {

    static final class SalesCaseUnitsColumnInfo extends ColumnInfo {
        SalesCaseUnitsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseUnits"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseUnits", SalesCaseUnits.class);
    }

    public static SalesCaseUnitsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseUnitsColumnInfo(schemaInfo);
    }

    public static SalesCaseUnits copyOrUpdate(Realm realm, SalesCaseUnitsColumnInfo columnInfo, SalesCaseUnits object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseUnits createDetachedCopy(SalesCaseUnits realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
