/*
 * The copy calls delegate to ProxyHelper, and schema info comes from the name and class. Realm's
 * generated proxy overrides the field accessors to use its row, but this stub does not.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseStage;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseStage (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseStageRealmProxy extends SalesCaseStage implements RealmObjectProxy {

    static final class SalesCaseStageColumnInfo extends ColumnInfo {
        SalesCaseStageColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseStage"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseStage", SalesCaseStage.class);
    }

    public static SalesCaseStageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseStageColumnInfo(schemaInfo);
    }

    public static SalesCaseStage copyOrUpdate(Realm realm, SalesCaseStageColumnInfo columnInfo, SalesCaseStage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseStage createDetachedCopy(SalesCaseStage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
