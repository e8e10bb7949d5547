/*
 * Only the MediaCloudFileUrl table and class are named here. Realm's generated proxy records a
 * column key for each field and adds each property to the schema, but this class does neither
 * itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.MediaCloudFileUrl;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.MediaCloudFileUrl (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy extends MediaCloudFileUrl implements RealmObjectProxy {

    static final class MediaCloudFileUrlColumnInfo extends ColumnInfo {
        MediaCloudFileUrlColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("MediaCloudFileUrl"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MediaCloudFileUrl", MediaCloudFileUrl.class);
    }

    public static MediaCloudFileUrlColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaCloudFileUrlColumnInfo(schemaInfo);
    }

    public static MediaCloudFileUrl copyOrUpdate(Realm realm, MediaCloudFileUrlColumnInfo columnInfo, MediaCloudFileUrl object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static MediaCloudFileUrl createDetachedCopy(MediaCloudFileUrl realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
