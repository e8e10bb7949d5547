package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.RepairSkyStatus;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.RepairSkyStatus (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_RepairSkyStatusRealmProxy extends RepairSkyStatus implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class RepairSkyStatusColumnInfo extends ColumnInfo {
        RepairSkyStatusColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RepairSkyStatus"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RepairSkyStatus", RepairSkyStatus.class);
    }

    public static RepairSkyStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RepairSkyStatusColumnInfo(schemaInfo);
    }

    public static RepairSkyStatus copyOrUpdate(Realm realm, RepairSkyStatusColumnInfo columnInfo, RepairSkyStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static RepairSkyStatus createDetachedCopy(RepairSkyStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
