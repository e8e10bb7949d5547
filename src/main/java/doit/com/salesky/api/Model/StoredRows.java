package doit.com.salesky.api.Model;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;

/** Whole-row reads and writes that several models share; each opens and closes its own Realm. */
final class StoredRows {

    private StoredRows() {
    }

    /** @return unmanaged copies of every stored row of the model, usable on any thread */
    static <E extends RealmModel> List<E> copyAll(Class<E> model) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(realm.where(model).findAll());
        } finally {
            realm.close();
        }
    }

    /** Stores the row in a write of its own, in place of the stored one with its primary key. */
    static void save(final RealmModel row) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(row);
                }
            });
        } finally {
            realm.close();
        }
    }
}
