/*
 * Only the CustomerInfoContact table and class are named here. Unlike Realm's generated proxy,
 * this class holds no per-field column keys and adds no schema properties of its own.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CustomerInfoContact;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CustomerInfoContact (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CustomerInfoContactRealmProxy extends CustomerInfoContact implements RealmObjectProxy {

    static final class CustomerInfoContactColumnInfo extends ColumnInfo {
        CustomerInfoContactColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CustomerInfoContact"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CustomerInfoContact", CustomerInfoContact.class);
    }

    public static CustomerInfoContactColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerInfoContactColumnInfo(schemaInfo);
    }

    public static CustomerInfoContact copyOrUpdate(Realm realm, CustomerInfoContactColumnInfo columnInfo, CustomerInfoContact object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CustomerInfoContact createDetachedCopy(CustomerInfoContact realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
