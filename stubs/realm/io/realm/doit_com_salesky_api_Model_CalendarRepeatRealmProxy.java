/*
 * Overrides no field accessors, and its column info records no column keys, unlike the generated
 * Realm proxy; copying is handled by ProxyHelper.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CalendarRepeat;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CalendarRepeat (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CalendarRepeatRealmProxy extends CalendarRepeat implements RealmObjectProxy {

    static final class CalendarRepeatColumnInfo extends ColumnInfo {
        CalendarRepeatColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CalendarRepeat"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CalendarRepeat", CalendarRepeat.class);
    }

    public static CalendarRepeatColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarRepeatColumnInfo(schemaInfo);
    }

    public static CalendarRepeat copyOrUpdate(Realm realm, CalendarRepeatColumnInfo columnInfo, CalendarRepeat object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CalendarRepeat createDetachedCopy(CalendarRepeat realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
