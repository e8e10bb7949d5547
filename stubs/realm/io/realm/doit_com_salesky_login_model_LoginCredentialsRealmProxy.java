package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.login.model.LoginCredentials;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.login.model.LoginCredentials (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_login_model_LoginCredentialsRealmProxy extends LoginCredentials implements RealmObjectProxy {

    /**
     * Adds nothing to the stored schema; Realm's generated column info also keeps a column
     * reference for each persisted field.
     */
    static final class LoginCredentialsColumnInfo extends ColumnInfo {
        LoginCredentialsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("LoginCredentials"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("LoginCredentials", LoginCredentials.class);
    }

    public static LoginCredentialsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginCredentialsColumnInfo(schemaInfo);
    }

    public static LoginCredentials copyOrUpdate(Realm realm, LoginCredentialsColumnInfo columnInfo, LoginCredentials object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static LoginCredentials createDetachedCopy(LoginCredentials realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
