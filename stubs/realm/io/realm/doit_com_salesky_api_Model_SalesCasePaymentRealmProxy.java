/*
 * The copy methods delegate to ProxyHelper unchanged, and schema info is built from the name and
 * class. Unlike Realm's generated proxy, the column info holds no field column keys.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.SalesCasePayment;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.SalesCasePayment (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_SalesCasePaymentRealmProxy extends SalesCasePayment implements RealmObjectProxy {

    static final class SalesCasePaymentColumnInfo extends ColumnInfo {
        SalesCasePaymentColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("SalesCasePayment"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SalesCasePayment", SalesCasePayment.class);
    }

    public static SalesCasePaymentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesCasePaymentColumnInfo(schemaInfo);
    }

    public static SalesCasePayment copyOrUpdate(Realm realm, SalesCasePaymentColumnInfo columnInfo, SalesCasePayment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static SalesCasePayment createDetachedCopy(SalesCasePayment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
