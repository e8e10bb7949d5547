package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/**
 * Stand-in for Realm Java's io.realm.Realm: one in-memory store for the life of the process,
 * opened by init(Context); getDefaultInstance() hands out an instance per thread over it (counted,
 * closed by as many close() calls). Writes happen in a write transaction, one thread at a time.
 */
public class Realm extends BaseRealm {
    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<Realm>();

    private final RealmStore store;
    private int openCount;
    private volatile boolean closed;

    /** Work run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        /** Called on the main looper after an async transaction was committed. */
        interface OnSuccess {
            void onSuccess();
        }

        /** Called on the main looper after an async transaction failed and was cancelled. */
        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Opens the store; later calls do nothing. */
    public static void init(Context context) {
        RealmStore.init();
    }

    public static Realm getDefaultInstance() {
        RealmStore store = RealmStore.get();
        Realm realm = threadInstance.get();
        if (realm == null || realm.closed) {
            realm = new Realm(store);
            threadInstance.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    RealmSchema getSchema() {
        return store.schema;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this thread's instance once it has been closed as often as it was got. */
    public void close() {
        if (closed || --openCount > 0) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
        if (threadInstance.get() == this) {
            threadInstance.remove();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz, null);
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitTransaction();
    }

    public void cancelTransaction() {
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return !closed && store.isInTransaction();
    }

    /** Runs the transaction and commits it; if it throws, cancels it and rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on a background thread with that thread's own instance; onSuccess or
     * onError then runs on the main looper. A failure without onError is thrown there.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        store.executeAsync(new Runnable() {
            @Override
            public void run() {
                Realm realm = getDefaultInstance();
                try {
                    realm.executeTransaction(transaction);
                } catch (final Throwable error) {
                    RealmStore.postToMainLooper(new Runnable() {
                        @Override
                        public void run() {
                            if (onError == null) {
                                throw new IllegalStateException("Async transaction failed", error);
                            }
                            onError.onError(error);
                        }
                    });
                    return;
                } finally {
                    realm.close();
                }
                if (onSuccess != null) {
                    RealmStore.postToMainLooper(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onSuccess();
                        }
                    });
                }
            }
        });
    }

    /** Adds the object, or overwrites the stored one of the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true, new IdentityHashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<RealmModel, RealmObjectProxy>();
        List<E> managed = new ArrayList<E>();
        for (E object : objects) {
            managed.add(copyIn(object, true, cache));
        }
        return managed;
    }

    private <E extends RealmModel> E copyIn(E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        checkIfValid();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.mediator.copyOrUpdate(this, object, update, cache, EnumSet.noneOf(ImportFlag.class));
    }

    /** Adds the objects, as copies (an object of a taken primary key overwrites the stored one). */
    public void insert(Collection<? extends RealmModel> objects) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<RealmModel, RealmObjectProxy>();
        for (RealmModel object : objects) {
            copyIn(object, true, cache);
        }
    }

    /** A new managed object of a class without a primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        store.checkInTransaction();
        if (store.schemaOf(clazz).getPrimaryKey() != null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = store.newManagedObject(this, clazz);
        store.add(object, null);
        return object;
    }

    /** A new managed object with the given primary key, which must not be taken yet. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        store.checkInTransaction();
        OsObjectSchemaInfo schema = store.schemaOf(clazz);
        Field primaryKey = schema.getPrimaryKey();
        if (primaryKey == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no primary key.");
        }
        Object key = keyOfType(primaryKey.getType(), primaryKeyValue);
        if (store.findByPrimaryKey(clazz, key) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + key + " (" + schema.getClassName() + ")");
        }
        E object = store.newManagedObject(this, clazz);
        ProxyHelper.set(primaryKey, object, key);
        store.add(object, key);
        return object;
    }

    private static Object keyOfType(Class<?> type, Object value) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            long number = ((Number) value).longValue();
            if (type == long.class || type == Long.class) return number;
            if (type == int.class || type == Integer.class) return (int) number;
            if (type == short.class || type == Short.class) return (short) number;
            if (type == byte.class || type == Byte.class) return (byte) number;
        }
        if (type == String.class) {
            return value.toString();
        }
        throw new IllegalArgumentException("Primary key value " + value + " does not fit a field of type " + type.getSimpleName());
    }

    /** Removes all objects of the class; only inside a write transaction. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.checkInTransaction();
        store.remove(store.rows(clazz));
    }

    /** An unmanaged copy of a managed object, with its linked objects and lists. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        checkValidManaged(realmObject);
        return store.mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new IdentityHashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new IdentityHashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>();
        List<E> copies = new ArrayList<E>();
        for (E realmObject : realmObjects) {
            checkValidManaged(realmObject);
            copies.add(store.mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    private void checkValidManaged(RealmModel object) {
        if (!(object instanceof RealmObjectProxy) || !store.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
