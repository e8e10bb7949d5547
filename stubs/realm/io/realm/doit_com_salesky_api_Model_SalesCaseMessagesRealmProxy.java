/*
 * The proxy's static methods forward to ProxyHelper or build schema objects directly. Realm's
 * generated column info looks up a column key per field, but this stub's looks up none.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseMessages;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseMessages (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy extends SalesCaseMessages implements RealmObjectProxy {

    static final class SalesCaseMessagesColumnInfo extends ColumnInfo {
        SalesCaseMessagesColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseMessages"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseMessages", SalesCaseMessages.class);
    }

    public static SalesCaseMessagesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseMessagesColumnInfo(schemaInfo);
    }

    public static SalesCaseMessages copyOrUpdate(Realm realm, SalesCaseMessagesColumnInfo columnInfo, SalesCaseMessages object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseMessages createDetachedCopy(SalesCaseMessages realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
