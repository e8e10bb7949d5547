package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.WorkNature;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.WorkNature (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_WorkNatureRealmProxy extends WorkNature implements RealmObjectProxy {

    /**
     * Adds nothing to the stored schema; Realm's generated column info also keeps a column
     * reference for each persisted field.
     */
    static final class WorkNatureColumnInfo extends ColumnInfo {
        WorkNatureColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WorkNature"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("WorkNature", WorkNature.class);
    }

    public static WorkNatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkNatureColumnInfo(schemaInfo);
    }

    public static WorkNature copyOrUpdate(Realm realm, WorkNatureColumnInfo columnInfo, WorkNature object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static WorkNature createDetachedCopy(WorkNature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
