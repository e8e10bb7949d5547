/*
 * Only the CompanyForViewedCi table and class are named here. Unlike Realm's generated proxy, this
 * class holds no per-field column keys and adds no schema properties of its own.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CompanyForViewedCi;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CompanyForViewedCi (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy extends CompanyForViewedCi implements RealmObjectProxy {

    static final class CompanyForViewedCiColumnInfo extends ColumnInfo {
        CompanyForViewedCiColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CompanyForViewedCi"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CompanyForViewedCi", CompanyForViewedCi.class);
    }

    public static CompanyForViewedCiColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CompanyForViewedCiColumnInfo(schemaInfo);
    }

    public static CompanyForViewedCi copyOrUpdate(Realm realm, CompanyForViewedCiColumnInfo columnInfo, CompanyForViewedCi object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CompanyForViewedCi createDetachedCopy(CompanyForViewedCi realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
