/*
 * The static methods forward every argument unchanged to ProxyHelper or the schema classes.
 * Realm's generated proxy overrides each field accessor to read its row, but this stub overrides
 * none.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseCustomerLevel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseCustomerLevel (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy extends SalesCaseCustomerLevel implements RealmObjectProxy {

    static final class SalesCaseCustomerLevelColumnInfo extends ColumnInfo {
        SalesCaseCustomerLevelColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseCustomerLevel"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseCustomerLevel", SalesCaseCustomerLevel.class);
    }

    public static SalesCaseCustomerLevelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseCustomerLevelColumnInfo(schemaInfo);
    }

    public static SalesCaseCustomerLevel copyOrUpdate(Realm realm, SalesCaseCustomerLevelColumnInfo columnInfo, SalesCaseCustomerLevel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseCustomerLevel createDetachedCopy(SalesCaseCustomerLevel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
