package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SaleSkyFile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SaleSkyFile (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SaleSkyFileRealmProxy extends SaleSkyFile implements RealmObjectProxy {

    /**
     * Keeps no column key for each SaleSkyFile field, unlike the column info Realm generates; here
     * it only holds the class's schema, looked up by the name "SaleSkyFile".
     */
    static final class SaleSkyFileColumnInfo extends ColumnInfo {
        SaleSkyFileColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SaleSkyFile"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SaleSkyFile", SaleSkyFile.class);
    }

    public static SaleSkyFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaleSkyFileColumnInfo(schemaInfo);
    }

    public static SaleSkyFile copyOrUpdate(Realm realm, SaleSkyFileColumnInfo columnInfo, SaleSkyFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SaleSkyFile createDetachedCopy(SaleSkyFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
