/*
 * Only the Lov table and class are named here. Unlike Realm's generated proxy, this class keeps no
 * column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Lov;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Lov (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_LovRealmProxy extends Lov implements RealmObjectProxy {

    static final class LovColumnInfo extends ColumnInfo {
        LovColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Lov"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Lov", Lov.class);
    }

    public static LovColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LovColumnInfo(schemaInfo);
    }

    public static Lov copyOrUpdate(Realm realm, LovColumnInfo columnInfo, Lov object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Lov createDetachedCopy(Lov realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
