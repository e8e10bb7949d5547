/*
 * Only the CustomerFactory table and class are named here. Unlike Realm's generated proxy, this
 * class keeps no column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CustomerFactory;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CustomerFactory (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CustomerFactoryRealmProxy extends CustomerFactory implements RealmObjectProxy {

    static final class CustomerFactoryColumnInfo extends ColumnInfo {
        CustomerFactoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CustomerFactory"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CustomerFactory", CustomerFactory.class);
    }

    public static CustomerFactoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerFactoryColumnInfo(schemaInfo);
    }

    public static CustomerFactory copyOrUpdate(Realm realm, CustomerFactoryColumnInfo columnInfo, CustomerFactory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CustomerFactory createDetachedCopy(CustomerFactory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
