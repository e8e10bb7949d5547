package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Repair;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Repair (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_RepairRealmProxy extends Repair implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class RepairColumnInfo extends ColumnInfo {
        RepairColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Repair"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Repair", Repair.class);
    }

    public static RepairColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RepairColumnInfo(schemaInfo);
    }

    public static Repair copyOrUpdate(Realm realm, RepairColumnInfo columnInfo, Repair object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Repair createDetachedCopy(Repair realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
