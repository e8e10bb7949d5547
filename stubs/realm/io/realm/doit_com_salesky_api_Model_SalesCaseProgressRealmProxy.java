/*
 * The static methods build schema info or pass straight to ProxyHelper. Realm's generated column
 * info registers one column key per field, but in this stub none is registered.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseProgress;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseProgress (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseProgressRealmProxy extends SalesCaseProgress implements RealmObjectProxy {

    static final class SalesCaseProgressColumnInfo extends ColumnInfo {
        SalesCaseProgressColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseProgress"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseProgress", SalesCaseProgress.class);
    }

    public static SalesCaseProgressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseProgressColumnInfo(schemaInfo);
    }

    public static SalesCaseProgress copyOrUpdate(Realm realm, SalesCaseProgressColumnInfo columnInfo, SalesCaseProgress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseProgress createDetachedCopy(SalesCaseProgress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
