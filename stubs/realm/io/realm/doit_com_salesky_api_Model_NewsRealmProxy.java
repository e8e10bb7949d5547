/*
 * Only the News table and class are named here. Unlike Realm's generated proxy, this class keeps
 * no column key per field and adds no schema property itself.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.News;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.News (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_NewsRealmProxy extends News implements RealmObjectProxy {

    static final class NewsColumnInfo extends ColumnInfo {
        NewsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("News"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("News", News.class);
    }

    public static NewsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsColumnInfo(schemaInfo);
    }

    public static News copyOrUpdate(Realm realm, NewsColumnInfo columnInfo, News object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static News createDetachedCopy(News realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
