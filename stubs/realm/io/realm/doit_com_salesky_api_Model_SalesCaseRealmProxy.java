/*
 * Schema info is built from the name and class, and copies go to ProxyHelper. Unlike Realm's
 * generated proxy, this stub overrides no field accessors.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCase;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCase (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseRealmProxy extends SalesCase implements RealmObjectProxy {

    static final class SalesCaseColumnInfo extends ColumnInfo {
        SalesCaseColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCase"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCase", SalesCase.class);
    }

    public static SalesCaseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseColumnInfo(schemaInfo);
    }

    public static SalesCase copyOrUpdate(Realm realm, SalesCaseColumnInfo columnInfo, SalesCase object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCase createDetachedCopy(SalesCase realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
