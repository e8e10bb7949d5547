package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.WorkLog;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.WorkLog (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_WorkLogRealmProxy extends WorkLog implements RealmObjectProxy {

    static final class WorkLogColumnInfo extends ColumnInfo {
        WorkLogColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WorkLog"));
        }
    }

    /**
     * Builds a new schema by reflection on each call, while Realm's proxy returns one schema built
     * once from a fixed property list.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("WorkLog", WorkLog.class);
    }

    public static WorkLogColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkLogColumnInfo(schemaInfo);
    }

    public static WorkLog copyOrUpdate(Realm realm, WorkLogColumnInfo columnInfo, WorkLog object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static WorkLog createDetachedCopy(WorkLog realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
