/*
 * The copy and detach calls go straight to ProxyHelper, and schema info comes from the name and
 * class. Unlike Realm's generated column info, this stub's registers no field column keys.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.UserCompanyInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.UserCompanyInfo (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_UserCompanyInfoRealmProxy extends UserCompanyInfo implements RealmObjectProxy {

    static final class UserCompanyInfoColumnInfo extends ColumnInfo {
        UserCompanyInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("UserCompanyInfo"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("UserCompanyInfo", UserCompanyInfo.class);
    }

    public static UserCompanyInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserCompanyInfoColumnInfo(schemaInfo);
    }

    public static UserCompanyInfo copyOrUpdate(Realm realm, UserCompanyInfoColumnInfo columnInfo, UserCompanyInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static UserCompanyInfo createDetachedCopy(UserCompanyInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
