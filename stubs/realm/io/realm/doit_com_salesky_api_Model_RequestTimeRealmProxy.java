/*
 * Mirrors the proxy's static entry points and hands copies to ProxyHelper; unlike Realm's
 * generated proxy, its column info looks up no column keys.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.RequestTime;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.RequestTime (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_RequestTimeRealmProxy extends RequestTime implements RealmObjectProxy {

    static final class RequestTimeColumnInfo extends ColumnInfo {
        RequestTimeColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RequestTime"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RequestTime", RequestTime.class);
    }

    public static RequestTimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RequestTimeColumnInfo(schemaInfo);
    }

    public static RequestTime copyOrUpdate(Realm realm, RequestTimeColumnInfo columnInfo, RequestTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static RequestTime createDetachedCopy(RequestTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
