/*
 * Adds no members to the model, unlike Realm's generated proxy, whose accessors read and write a
 * row; values stay in the model's fields.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.WorkProgress;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.WorkProgress (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_WorkProgressRealmProxy extends WorkProgress implements RealmObjectProxy {

    static final class WorkProgressColumnInfo extends ColumnInfo {
        WorkProgressColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WorkProgress"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("WorkProgress", WorkProgress.class);
    }

    public static WorkProgressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkProgressColumnInfo(schemaInfo);
    }

    public static WorkProgress copyOrUpdate(Realm realm, WorkProgressColumnInfo columnInfo, WorkProgress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static WorkProgress createDetachedCopy(WorkProgress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
