/*
 * Only the CompanyForCi table and class are named here. Unlike Realm's generated proxy, this class
 * holds no per-field column keys and adds no schema properties of its own.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CompanyForCi;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CompanyForCi (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CompanyForCiRealmProxy extends CompanyForCi implements RealmObjectProxy {

    static final class CompanyForCiColumnInfo extends ColumnInfo {
        CompanyForCiColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CompanyForCi"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CompanyForCi", CompanyForCi.class);
    }

    public static CompanyForCiColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CompanyForCiColumnInfo(schemaInfo);
    }

    public static CompanyForCi copyOrUpdate(Realm realm, CompanyForCiColumnInfo columnInfo, CompanyForCi object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CompanyForCi createDetachedCopy(CompanyForCi realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
