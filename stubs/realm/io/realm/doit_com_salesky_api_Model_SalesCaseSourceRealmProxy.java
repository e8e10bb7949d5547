/*
 * Every static method here forwards to ProxyHelper or the schema classes. Realm's generated column
 * info fills in a key for each field, but this stub's fills in none.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseSource;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseSource (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseSourceRealmProxy extends SalesCaseSource implements RealmObjectProxy {

    static final class SalesCaseSourceColumnInfo extends ColumnInfo {
        SalesCaseSourceColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseSource"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseSource", SalesCaseSource.class);
    }

    public static SalesCaseSourceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseSourceColumnInfo(schemaInfo);
    }

    public static SalesCaseSource copyOrUpdate(Realm realm, SalesCaseSourceColumnInfo columnInfo, SalesCaseSource object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseSource createDetachedCopy(SalesCaseSource realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
