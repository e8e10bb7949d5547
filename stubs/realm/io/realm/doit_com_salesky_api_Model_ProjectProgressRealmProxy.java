package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ProjectProgress;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ProjectProgress (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ProjectProgressRealmProxy extends ProjectProgress implements RealmObjectProxy {

    /**
     * Stores no column keys, unlike Realm's generated class, which keeps one per field.
     */
    static final class ProjectProgressColumnInfo extends ColumnInfo {
        ProjectProgressColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ProjectProgress"));
        }
    }

    /**
     * Declares no properties; Realm's generated version adds each persisted field.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ProjectProgress", ProjectProgress.class);
    }

    public static ProjectProgressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProjectProgressColumnInfo(schemaInfo);
    }

    public static ProjectProgress copyOrUpdate(Realm realm, ProjectProgressColumnInfo columnInfo, ProjectProgress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ProjectProgress createDetachedCopy(ProjectProgress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
