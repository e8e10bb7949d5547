package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.RepairMessagesRead;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.RepairMessagesRead (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_RepairMessagesReadRealmProxy extends RepairMessagesRead implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class RepairMessagesReadColumnInfo extends ColumnInfo {
        RepairMessagesReadColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RepairMessagesRead"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RepairMessagesRead", RepairMessagesRead.class);
    }

    public static RepairMessagesReadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RepairMessagesReadColumnInfo(schemaInfo);
    }

    public static RepairMessagesRead copyOrUpdate(Realm realm, RepairMessagesReadColumnInfo columnInfo, RepairMessagesRead object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static RepairMessagesRead createDetachedCopy(RepairMessagesRead realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
