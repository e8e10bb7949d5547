package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.RepairMessages;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.RepairMessages (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_RepairMessagesRealmProxy extends RepairMessages implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class RepairMessagesColumnInfo extends ColumnInfo {
        RepairMessagesColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RepairMessages"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RepairMessages", RepairMessages.class);
    }

    public static RepairMessagesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RepairMessagesColumnInfo(schemaInfo);
    }

    public static RepairMessages copyOrUpdate(Realm realm, RepairMessagesColumnInfo columnInfo, RepairMessages object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static RepairMessages createDetachedCopy(RepairMessages realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
