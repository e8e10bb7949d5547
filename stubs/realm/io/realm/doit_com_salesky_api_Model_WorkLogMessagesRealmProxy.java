/*
 * Adds no members to the model, unlike Realm's generated proxy, whose accessors read and write a
 * row; values stay in the model's fields.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.WorkLogMessages;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.WorkLogMessages (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_WorkLogMessagesRealmProxy extends WorkLogMessages implements RealmObjectProxy {

    static final class WorkLogMessagesColumnInfo extends ColumnInfo {
        WorkLogMessagesColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WorkLogMessages"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("WorkLogMessages", WorkLogMessages.class);
    }

    public static WorkLogMessagesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkLogMessagesColumnInfo(schemaInfo);
    }

    public static WorkLogMessages copyOrUpdate(Realm realm, WorkLogMessagesColumnInfo columnInfo, WorkLogMessages object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static WorkLogMessages createDetachedCopy(WorkLogMessages realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
