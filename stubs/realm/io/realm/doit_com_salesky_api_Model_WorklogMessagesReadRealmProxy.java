package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.WorklogMessagesRead;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.WorklogMessagesRead (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy extends WorklogMessagesRead implements RealmObjectProxy {

    static final class WorklogMessagesReadColumnInfo extends ColumnInfo {
        WorklogMessagesReadColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WorklogMessagesRead"));
        }
    }

    /**
     * Builds a new schema by reflection on each call, while Realm's proxy returns one schema built
     * once from a fixed property list.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("WorklogMessagesRead", WorklogMessagesRead.class);
    }

    public static WorklogMessagesReadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorklogMessagesReadColumnInfo(schemaInfo);
    }

    public static WorklogMessagesRead copyOrUpdate(Realm realm, WorklogMessagesReadColumnInfo columnInfo, WorklogMessagesRead object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static WorklogMessagesRead createDetachedCopy(WorklogMessagesRead realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
