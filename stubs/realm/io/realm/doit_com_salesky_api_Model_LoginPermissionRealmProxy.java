/*
 * Only the LoginPermission table and class are named here. Realm's generated proxy records a
 * column key for each field and adds each property to the schema, but this class does neither
 * itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.LoginPermission;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.LoginPermission (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_LoginPermissionRealmProxy extends LoginPermission implements RealmObjectProxy {

    static final class LoginPermissionColumnInfo extends ColumnInfo {
        LoginPermissionColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("LoginPermission"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("LoginPermission", LoginPermission.class);
    }

    public static LoginPermissionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginPermissionColumnInfo(schemaInfo);
    }

    public static LoginPermission copyOrUpdate(Realm realm, LoginPermissionColumnInfo columnInfo, LoginPermission object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static LoginPermission createDetachedCopy(LoginPermission realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
