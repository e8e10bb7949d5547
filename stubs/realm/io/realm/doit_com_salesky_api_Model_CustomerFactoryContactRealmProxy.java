/*
 * Only the CustomerFactoryContact table and class are named here. Unlike Realm's generated proxy,
 * this class keeps no column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CustomerFactoryContact;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CustomerFactoryContact (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy extends CustomerFactoryContact implements RealmObjectProxy {

    static final class CustomerFactoryContactColumnInfo extends ColumnInfo {
        CustomerFactoryContactColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CustomerFactoryContact"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CustomerFactoryContact", CustomerFactoryContact.class);
    }

    public static CustomerFactoryContactColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerFactoryContactColumnInfo(schemaInfo);
    }

    public static CustomerFactoryContact copyOrUpdate(Realm realm, CustomerFactoryContactColumnInfo columnInfo, CustomerFactoryContact object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CustomerFactoryContact createDetachedCopy(CustomerFactoryContact realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
