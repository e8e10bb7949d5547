/*
 * The static entry points forward to ProxyHelper or build schema info. Realm's generated column
 * info looks up each field's column key, but this stub's column info looks up none.
 */
package io.realm;

import java.util.Map;
import java.util.Set;

import doit.com.salesky.api.Model.ShippingRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's generated proxy of doit.com.salesky.api.Model.ShippingRecord (its managed objects); ProxyHelper does the work. */
public class doit_com_salesky_api_Model_ShippingRecordRealmProxy extends ShippingRecord implements RealmObjectProxy {

    static final class ShippingRecordColumnInfo extends ColumnInfo {
        ShippingRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ShippingRecord"));
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ShippingRecord", ShippingRecord.class);
    }

    public static ShippingRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShippingRecordColumnInfo(schemaInfo);
    }

    public static ShippingRecord copyOrUpdate(Realm realm, ShippingRecordColumnInfo columnInfo, ShippingRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyHelper.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }

    public static ShippingRecord createDetachedCopy(ShippingRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyHelper.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
