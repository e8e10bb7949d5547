/*
 * Only the DeliveryOrderRealm table and class are named here. Realm's generated proxy records a
 * column key for each field and adds each property to the schema, but this class does neither
 * itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.DeliveryOrderRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.DeliveryOrderRealm (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy extends DeliveryOrderRealm implements RealmObjectProxy {

    static final class DeliveryOrderRealmColumnInfo extends ColumnInfo {
        DeliveryOrderRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("DeliveryOrderRealm"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("DeliveryOrderRealm", DeliveryOrderRealm.class);
    }

    public static DeliveryOrderRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeliveryOrderRealmColumnInfo(schemaInfo);
    }

    public static DeliveryOrderRealm copyOrUpdate(Realm realm, DeliveryOrderRealmColumnInfo columnInfo, DeliveryOrderRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static DeliveryOrderRealm createDetachedCopy(DeliveryOrderRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
