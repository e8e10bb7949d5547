/*
 * The column info, schema and copy methods form this proxy's static interface, and all copying
 * goes to ProxyHelper. Realm's generated column info records a key per field, but this stub's
 * records none.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseCustomerSource;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseCustomerSource (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy extends SalesCaseCustomerSource implements RealmObjectProxy {

    static final class SalesCaseCustomerSourceColumnInfo extends ColumnInfo {
        SalesCaseCustomerSourceColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseCustomerSource"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseCustomerSource", SalesCaseCustomerSource.class);
    }

    public static SalesCaseCustomerSourceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseCustomerSourceColumnInfo(schemaInfo);
    }

    public static SalesCaseCustomerSource copyOrUpdate(Realm realm, SalesCaseCustomerSourceColumnInfo columnInfo, SalesCaseCustomerSource object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseCustomerSource createDetachedCopy(SalesCaseCustomerSource realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
