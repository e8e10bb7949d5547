package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.UserGroupSelection;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.UserGroupSelection (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_UserGroupSelectionRealmProxy extends UserGroupSelection implements RealmObjectProxy {

    /**
     * Adds nothing to the stored schema; Realm's generated column info also keeps a column
     * reference for each persisted field.
     */
    static final class UserGroupSelectionColumnInfo extends ColumnInfo {
        UserGroupSelectionColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("UserGroupSelection"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("UserGroupSelection", UserGroupSelection.class);
    }

    public static UserGroupSelectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserGroupSelectionColumnInfo(schemaInfo);
    }

    public static UserGroupSelection copyOrUpdate(Realm realm, UserGroupSelectionColumnInfo columnInfo, UserGroupSelection object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static UserGroupSelection createDetachedCopy(UserGroupSelection realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
