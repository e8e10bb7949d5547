/*
 * Builds a new schema by reflection on each call, while Realm's proxy returns one schema built
 * once from a fixed property list.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.UserGroup;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.UserGroup (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_UserGroupRealmProxy extends UserGroup implements RealmObjectProxy {

    static final class UserGroupColumnInfo extends ColumnInfo {
        UserGroupColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("UserGroup"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("UserGroup", UserGroup.class);
    }

    public static UserGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserGroupColumnInfo(schemaInfo);
    }

    public static UserGroup copyOrUpdate(Realm realm, UserGroupColumnInfo columnInfo, UserGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static UserGroup createDetachedCopy(UserGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
