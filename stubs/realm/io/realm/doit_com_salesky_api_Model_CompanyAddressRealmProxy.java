/*
 * Only the CompanyAddress table and class are named here. Unlike Realm's generated proxy, this
 * class keeps no column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CompanyAddress;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CompanyAddress (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CompanyAddressRealmProxy extends CompanyAddress implements RealmObjectProxy {

    static final class CompanyAddressColumnInfo extends ColumnInfo {
        CompanyAddressColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CompanyAddress"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CompanyAddress", CompanyAddress.class);
    }

    public static CompanyAddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CompanyAddressColumnInfo(schemaInfo);
    }

    public static CompanyAddress copyOrUpdate(Realm realm, CompanyAddressColumnInfo columnInfo, CompanyAddress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CompanyAddress createDetachedCopy(CompanyAddress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
