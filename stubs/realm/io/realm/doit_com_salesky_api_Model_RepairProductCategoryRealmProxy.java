package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.RepairProductCategory;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.RepairProductCategory (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_RepairProductCategoryRealmProxy extends RepairProductCategory implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class RepairProductCategoryColumnInfo extends ColumnInfo {
        RepairProductCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RepairProductCategory"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RepairProductCategory", RepairProductCategory.class);
    }

    public static RepairProductCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RepairProductCategoryColumnInfo(schemaInfo);
    }

    public static RepairProductCategory copyOrUpdate(Realm realm, RepairProductCategoryColumnInfo columnInfo, RepairProductCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static RepairProductCategory createDetachedCopy(RepairProductCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
