/*
 * Only the MediaCloudCategory table and class are named here. Unlike Realm's generated proxy, this
 * class holds no per-field column keys and adds no schema properties of its own.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.MediaCloudCategory;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.MediaCloudCategory (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy extends MediaCloudCategory implements RealmObjectProxy {

    static final class MediaCloudCategoryColumnInfo extends ColumnInfo {
        MediaCloudCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("MediaCloudCategory"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MediaCloudCategory", MediaCloudCategory.class);
    }

    public static MediaCloudCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaCloudCategoryColumnInfo(schemaInfo);
    }

    public static MediaCloudCategory copyOrUpdate(Realm realm, MediaCloudCategoryColumnInfo columnInfo, MediaCloudCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static MediaCloudCategory createDetachedCopy(MediaCloudCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
