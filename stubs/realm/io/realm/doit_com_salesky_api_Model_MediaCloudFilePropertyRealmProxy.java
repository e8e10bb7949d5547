/*
 * Only the MediaCloudFileProperty table and class are named here. Unlike Realm's generated proxy,
 * this class holds no per-field column keys and adds no schema properties of its own.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.MediaCloudFileProperty;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.MediaCloudFileProperty (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy extends MediaCloudFileProperty implements RealmObjectProxy {

    static final class MediaCloudFilePropertyColumnInfo extends ColumnInfo {
        MediaCloudFilePropertyColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("MediaCloudFileProperty"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MediaCloudFileProperty", MediaCloudFileProperty.class);
    }

    public static MediaCloudFilePropertyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaCloudFilePropertyColumnInfo(schemaInfo);
    }

    public static MediaCloudFileProperty copyOrUpdate(Realm realm, MediaCloudFilePropertyColumnInfo columnInfo, MediaCloudFileProperty object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static MediaCloudFileProperty createDetachedCopy(MediaCloudFileProperty realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
