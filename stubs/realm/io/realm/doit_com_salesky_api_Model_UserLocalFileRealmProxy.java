/*
 * Adds no members to the model, unlike Realm's generated proxy, whose accessors read and write a
 * row; values stay in the model's fields.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.UserLocalFile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.UserLocalFile (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_UserLocalFileRealmProxy extends UserLocalFile implements RealmObjectProxy {

    static final class UserLocalFileColumnInfo extends ColumnInfo {
        UserLocalFileColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("UserLocalFile"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("UserLocalFile", UserLocalFile.class);
    }

    public static UserLocalFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserLocalFileColumnInfo(schemaInfo);
    }

    public static UserLocalFile copyOrUpdate(Realm realm, UserLocalFileColumnInfo columnInfo, UserLocalFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static UserLocalFile createDetachedCopy(UserLocalFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
