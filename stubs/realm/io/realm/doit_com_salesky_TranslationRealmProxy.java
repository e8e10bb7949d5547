/*
 * Overrides no field accessors, and its column info records no column keys, unlike Realm's
 * generated proxy; copies are made through ProxyHelper.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.Translation;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.Translation (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_TranslationRealmProxy extends Translation implements RealmObjectProxy {

    static final class TranslationColumnInfo extends ColumnInfo {
        TranslationColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Translation"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Translation", Translation.class);
    }

    public static TranslationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TranslationColumnInfo(schemaInfo);
    }

    public static Translation copyOrUpdate(Realm realm, TranslationColumnInfo columnInfo, Translation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static Translation createDetachedCopy(Translation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
