package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.WorkLogLocal;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.WorkLogLocal (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_WorkLogLocalRealmProxy extends WorkLogLocal implements RealmObjectProxy {

    /**
     * Adds nothing to the stored schema; Realm's generated column info also keeps a column
     * reference for each persisted field.
     */
    static final class WorkLogLocalColumnInfo extends ColumnInfo {
        WorkLogLocalColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WorkLogLocal"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("WorkLogLocal", WorkLogLocal.class);
    }

    public static WorkLogLocalColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkLogLocalColumnInfo(schemaInfo);
    }

    public static WorkLogLocal copyOrUpdate(Realm realm, WorkLogLocalColumnInfo columnInfo, WorkLogLocal object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static WorkLogLocal createDetachedCopy(WorkLogLocal realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
