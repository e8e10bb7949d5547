/*
 * Only the CustomerInfo table and class are named here. Unlike Realm's generated proxy, this class
 * holds no per-field column keys and adds no schema properties of its own.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CustomerInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CustomerInfo (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CustomerInfoRealmProxy extends CustomerInfo implements RealmObjectProxy {

    static final class CustomerInfoColumnInfo extends ColumnInfo {
        CustomerInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CustomerInfo"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CustomerInfo", CustomerInfo.class);
    }

    public static CustomerInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerInfoColumnInfo(schemaInfo);
    }

    public static CustomerInfo copyOrUpdate(Realm realm, CustomerInfoColumnInfo columnInfo, CustomerInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CustomerInfo createDetachedCopy(CustomerInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
