/*
 * Overrides no field accessors, and its column info holds no column keys, unlike the generated
 * Realm proxy; ProxyHelper makes the copies.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Address;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Address (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_AddressRealmProxy extends Address implements RealmObjectProxy {

    static final class AddressColumnInfo extends ColumnInfo {
        AddressColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Address"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Address", Address.class);
    }

    public static AddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AddressColumnInfo(schemaInfo);
    }

    public static Address copyOrUpdate(Realm realm, AddressColumnInfo columnInfo, Address object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Address createDetachedCopy(Address realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
