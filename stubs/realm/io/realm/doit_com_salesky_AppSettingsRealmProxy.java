/*
 * Overrides no field accessors, and its column info holds no column keys, unlike the proxy Realm
 * generates; ProxyHelper does all copying.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.AppSettings;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.AppSettings (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_AppSettingsRealmProxy extends AppSettings implements RealmObjectProxy {

    static final class AppSettingsColumnInfo extends ColumnInfo {
        AppSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("AppSettings"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("AppSettings", AppSettings.class);
    }

    public static AppSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppSettingsColumnInfo(schemaInfo);
    }

    public static AppSettings copyOrUpdate(Realm realm, AppSettingsColumnInfo columnInfo, AppSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static AppSettings createDetachedCopy(AppSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
