/*
 * Only the MediaCloudIdName table and class are named here. Unlike Realm's generated proxy, this
 * class keeps no column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.MediaCloudIdName;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.MediaCloudIdName (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy extends MediaCloudIdName implements RealmObjectProxy {

    static final class MediaCloudIdNameColumnInfo extends ColumnInfo {
        MediaCloudIdNameColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("MediaCloudIdName"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MediaCloudIdName", MediaCloudIdName.class);
    }

    public static MediaCloudIdNameColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaCloudIdNameColumnInfo(schemaInfo);
    }

    public static MediaCloudIdName copyOrUpdate(Realm realm, MediaCloudIdNameColumnInfo columnInfo, MediaCloudIdName object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static MediaCloudIdName createDetachedCopy(MediaCloudIdName realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
