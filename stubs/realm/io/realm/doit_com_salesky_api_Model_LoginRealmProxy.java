/*
 * Only the Login table and class are named here. Unlike Realm's generated proxy, this class keeps
 * no column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.Login;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.Login (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_LoginRealmProxy extends Login implements RealmObjectProxy {

    static final class LoginColumnInfo extends ColumnInfo {
        LoginColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Login"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Login", Login.class);
    }

    public static LoginColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginColumnInfo(schemaInfo);
    }

    public static Login copyOrUpdate(Realm realm, LoginColumnInfo columnInfo, Login object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Login createDetachedCopy(Login realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
