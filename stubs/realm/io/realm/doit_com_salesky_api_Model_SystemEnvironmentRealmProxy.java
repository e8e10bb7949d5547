/*
 * The proxy's static methods build schema and column info and send copy requests to ProxyHelper
 * unchanged. Realm's generated proxy overrides field accessors to read its row, but this stub does
 * not.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SystemEnvironment;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SystemEnvironment (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SystemEnvironmentRealmProxy extends SystemEnvironment implements RealmObjectProxy {

    static final class SystemEnvironmentColumnInfo extends ColumnInfo {
        SystemEnvironmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SystemEnvironment"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SystemEnvironment", SystemEnvironment.class);
    }

    public static SystemEnvironmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SystemEnvironmentColumnInfo(schemaInfo);
    }

    public static SystemEnvironment copyOrUpdate(Realm realm, SystemEnvironmentColumnInfo columnInfo, SystemEnvironment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SystemEnvironment createDetachedCopy(SystemEnvironment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
