/*
 * The static entry points return the schema info or delegate copies to ProxyHelper. Realm's
 * generated column info registers a key per field, but this stub's registers none.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCaseBuyIssue;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCaseBuyIssue (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy extends SalesCaseBuyIssue implements RealmObjectProxy {

    static final class SalesCaseBuyIssueColumnInfo extends ColumnInfo {
        SalesCaseBuyIssueColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCaseBuyIssue"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCaseBuyIssue", SalesCaseBuyIssue.class);
    }

    public static SalesCaseBuyIssueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCaseBuyIssueColumnInfo(schemaInfo);
    }

    public static SalesCaseBuyIssue copyOrUpdate(Realm realm, SalesCaseBuyIssueColumnInfo columnInfo, SalesCaseBuyIssue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCaseBuyIssue createDetachedCopy(SalesCaseBuyIssue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
