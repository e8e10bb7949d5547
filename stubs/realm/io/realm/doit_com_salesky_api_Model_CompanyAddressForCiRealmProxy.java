/*
 * Only the CompanyAddressForCi table and class are named here. Unlike Realm's generated proxy,
 * this class keeps no column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CompanyAddressForCi;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CompanyAddressForCi (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy extends CompanyAddressForCi implements RealmObjectProxy {

    static final class CompanyAddressForCiColumnInfo extends ColumnInfo {
        CompanyAddressForCiColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CompanyAddressForCi"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CompanyAddressForCi", CompanyAddressForCi.class);
    }

    public static CompanyAddressForCiColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CompanyAddressForCiColumnInfo(schemaInfo);
    }

    public static CompanyAddressForCi copyOrUpdate(Realm realm, CompanyAddressForCiColumnInfo columnInfo, CompanyAddressForCi object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CompanyAddressForCi createDetachedCopy(CompanyAddressForCi realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
