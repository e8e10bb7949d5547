/*
 * The static interface here builds schema and column info and passes copy requests to ProxyHelper.
 * Unlike Realm's generated proxy, no field accessor is overridden, so reads use the model's own
 * fields.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseMessagesRead;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseMessagesRead (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy extends SalesCaseMessagesRead implements RealmObjectProxy {

    static final class SalesCaseMessagesReadColumnInfo extends ColumnInfo {
        SalesCaseMessagesReadColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseMessagesRead"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseMessagesRead", SalesCaseMessagesRead.class);
    }

    public static SalesCaseMessagesReadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseMessagesReadColumnInfo(schemaInfo);
    }

    public static SalesCaseMessagesRead copyOrUpdate(Realm realm, SalesCaseMessagesReadColumnInfo columnInfo, SalesCaseMessagesRead object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseMessagesRead createDetachedCopy(SalesCaseMessagesRead realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
