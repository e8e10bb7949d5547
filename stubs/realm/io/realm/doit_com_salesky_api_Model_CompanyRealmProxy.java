/*
 * Only the Company table and class are named here. Realm's generated proxy records a column key
 * for each field and adds each property to the schema, but this class does neither itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Company;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Company (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CompanyRealmProxy extends Company implements RealmObjectProxy {

    static final class CompanyColumnInfo extends ColumnInfo {
        CompanyColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Company"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Company", Company.class);
    }

    public static CompanyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CompanyColumnInfo(schemaInfo);
    }

    public static Company copyOrUpdate(Realm realm, CompanyColumnInfo columnInfo, Company object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Company createDetachedCopy(Company realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
