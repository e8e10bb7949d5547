/*
 * Overrides no field accessors, and its column info records no column keys, unlike the proxy Realm
 * generates; copying is passed to ProxyHelper.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CalendarDate;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CalendarDate (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CalendarDateRealmProxy extends CalendarDate implements RealmObjectProxy {

    static final class CalendarDateColumnInfo extends ColumnInfo {
        CalendarDateColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CalendarDate"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CalendarDate", CalendarDate.class);
    }

    public static CalendarDateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarDateColumnInfo(schemaInfo);
    }

    public static CalendarDate copyOrUpdate(Realm realm, CalendarDateColumnInfo columnInfo, CalendarDate object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CalendarDate createDetachedCopy(CalendarDate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
