package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.NoticeRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.NoticeRealm (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_NoticeRealmRealmProxy extends NoticeRealm implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class NoticeRealmColumnInfo extends ColumnInfo {
        NoticeRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("NoticeRealm"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("NoticeRealm", NoticeRealm.class);
    }

    public static NoticeRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NoticeRealmColumnInfo(schemaInfo);
    }

    public static NoticeRealm copyOrUpdate(Realm realm, NoticeRealmColumnInfo columnInfo, NoticeRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static NoticeRealm createDetachedCopy(NoticeRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
