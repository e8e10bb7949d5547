package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Users;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Users (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_UsersRealmProxy extends Users implements RealmObjectProxy {

    static final class UsersColumnInfo extends ColumnInfo {
        UsersColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Users"));
        }
    }

    /**
     * Builds a new schema by reflection on each call, while Realm's proxy returns one schema built
     * once from a fixed property list.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Users", Users.class);
    }

    public static UsersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UsersColumnInfo(schemaInfo);
    }

    public static Users copyOrUpdate(Realm realm, UsersColumnInfo columnInfo, Users object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Users createDetachedCopy(Users realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
