/*
 * Only the MediaCloudFile table and class are named here. Realm's generated proxy records a column
 * key for each field and adds each property to the schema, but this class does neither itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.MediaCloudFile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.MediaCloudFile (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_MediaCloudFileRealmProxy extends MediaCloudFile implements RealmObjectProxy {

    static final class MediaCloudFileColumnInfo extends ColumnInfo {
        MediaCloudFileColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("MediaCloudFile"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MediaCloudFile", MediaCloudFile.class);
    }

    public static MediaCloudFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaCloudFileColumnInfo(schemaInfo);
    }

    public static MediaCloudFile copyOrUpdate(Realm realm, MediaCloudFileColumnInfo columnInfo, MediaCloudFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static MediaCloudFile createDetachedCopy(MediaCloudFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
