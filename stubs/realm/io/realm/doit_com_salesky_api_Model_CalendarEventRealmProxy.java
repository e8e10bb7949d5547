/*
 * Overrides no field accessors, and its column info holds no column keys, unlike Realm's generated
 * proxy; both copy methods call ProxyHelper.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.CalendarEvent;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.CalendarEvent (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_CalendarEventRealmProxy extends CalendarEvent implements RealmObjectProxy {

    static final class CalendarEventColumnInfo extends ColumnInfo {
        CalendarEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("CalendarEvent"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CalendarEvent", CalendarEvent.class);
    }

    public static CalendarEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarEventColumnInfo(schemaInfo);
    }

    public static CalendarEvent copyOrUpdate(Realm realm, CalendarEventColumnInfo columnInfo, CalendarEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static CalendarEvent createDetachedCopy(CalendarEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
