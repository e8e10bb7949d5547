/*
 * Keeps every managed object in memory for the life of the process and writes nothing to a file,
 * unlike Realm, which stores its data in a Realm file on disk. Objects are kept in one table per
 * model class. A write transaction holds a lock and logs undo steps. A commit refreshes the live
 * results on the main thread and posts their notifications to the main looper.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

/**
 * Part of the Realm stand-in (Realm Java keeps this in its native core): the one in-memory store
 * of the process. It holds the managed objects of each model class, one write transaction at a
 * time (with an undo log for cancelTransaction), and after each commit brings the live
 * RealmResults up to date and calls their listeners on the main looper.
 */
final class RealmStore {
    private static volatile RealmStore instance;

    final RealmProxyMediator mediator;
    final RealmSchema schema;
    private final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private List<Runnable> undoLog;
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<WeakReference<RealmResults<?>>>();
    private ExecutorService asyncExecutor;

    /** The managed objects of one model class, in insertion order, and their primary key index. */
    private static final class Table {
        final OsObjectSchemaInfo schema;
        final List<RealmModel> rows = new ArrayList<RealmModel>();
        final Set<RealmModel> members = Collections.newSetFromMap(new IdentityHashMap<RealmModel, Boolean>());
        final Map<Object, RealmModel> byKey = new HashMap<Object, RealmModel>();
        final List<Field> links = new ArrayList<Field>();

        Table(OsObjectSchemaInfo schema) {
            this.schema = schema;
            for (Field field : schema.getFields()) {
                if (RealmModel.class.isAssignableFrom(field.getType()) || RealmList.class.isAssignableFrom(field.getType())) {
                    links.add(field);
                }
            }
        }
    }

    private RealmStore(RealmProxyMediator mediator) {
        this.mediator = mediator;
        this.schema = new RealmSchema(mediator);
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            tables.put(clazz, new Table(schema.getColumnInfo(clazz).getObjectSchemaInfo()));
        }
    }

    static synchronized void init() {
        if (instance == null) {
            try {
                instance = new RealmStore((RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The Realm module mediator cannot be loaded", e);
            }
        }
    }

    static RealmStore get() {
        RealmStore store = instance;
        if (store == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return store;
    }

    static Class<? extends RealmModel> modelClassOf(RealmModel object) {
        Class<?> clazz = object.getClass();
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    OsObjectSchemaInfo schemaOf(Class<? extends RealmModel> clazz) {
        return schema.getColumnInfo(clazz).getObjectSchemaInfo();
    }

    private Table table(Class<?> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return table;
    }

    // ---- reads ----

    synchronized boolean contains(RealmModel object) {
        Table table = tables.get(modelClassOf(object));
        return table != null && table.members.contains(object);
    }

    synchronized List<RealmModel> rows(Class<?> clazz) {
        return new ArrayList<RealmModel>(table(clazz).rows);
    }

    synchronized RealmModel findByPrimaryKey(Class<?> clazz, Object key) {
        return table(clazz).byKey.get(normalizeKey(key));
    }

    private static Object normalizeKey(Object key) {
        return key instanceof Number ? ((Number) key).longValue() : key;
    }

    // ---- writes (inside a write transaction) ----

    /** A new managed object of the class, made by the mediator and not yet added; its lists are managed. */
    <E extends RealmModel> E newManagedObject(Realm realm, Class<E> clazz) {
        E object = mediator.newInstance(clazz, realm, null, schema.getColumnInfo(clazz), false, Collections.<String>emptyList());
        for (Field field : table(clazz).links) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                ProxyHelper.set(field, object, new RealmList<Object>(realm));
            }
        }
        return object;
    }

    synchronized void add(final RealmModel object, final Object key) {
        final Table table = table(modelClassOf(object));
        table.rows.add(object);
        table.members.add(object);
        if (table.schema.getPrimaryKey() != null) {
            table.byKey.put(normalizeKey(key), object);
        }
        undoLog.add(new Runnable() {
            @Override
            public void run() {
                table.rows.remove(table.rows.size() - 1);
                table.members.remove(object);
                if (table.schema.getPrimaryKey() != null) {
                    table.byKey.remove(normalizeKey(key));
                }
            }
        });
    }

    /** Removes the objects and the links to them from lists and fields of other objects. */
    synchronized void remove(Collection<? extends RealmModel> objects) {
        final Set<RealmModel> removed = Collections.newSetFromMap(new IdentityHashMap<RealmModel, Boolean>());
        for (RealmModel object : objects) {
            if (contains(object)) {
                removed.add(object);
            }
        }
        if (removed.isEmpty()) {
            return;
        }
        for (final Table table : tables.values()) {
            List<RealmModel> gone = intersect(table.members, removed);
            if (gone.isEmpty()) {
                continue;
            }
            final List<RealmModel> before = new ArrayList<RealmModel>(table.rows);
            final Map<Object, RealmModel> keysBefore = new HashMap<Object, RealmModel>(table.byKey);
            table.rows.clear();
            for (RealmModel row : before) {
                if (!removed.contains(row)) {
                    table.rows.add(row);
                }
            }
            for (RealmModel object : gone) {
                table.members.remove(object);
            }
            for (Iterator<RealmModel> keyed = table.byKey.values().iterator(); keyed.hasNext(); ) {
                if (removed.contains(keyed.next())) {
                    keyed.remove();
                }
            }
            undoLog.add(new Runnable() {
                @Override
                public void run() {
                    table.rows.clear();
                    table.rows.addAll(before);
                    table.members.addAll(before);
                    table.byKey.clear();
                    table.byKey.putAll(keysBefore);
                }
            });
        }
        for (Table table : tables.values()) {
            for (Field link : table.links) {
                for (RealmModel row : table.rows) {
                    Object value = ProxyHelper.get(link, row);
                    if (value instanceof RealmModel && removed.contains(value)) {
                        recordField(row, link);
                        ProxyHelper.set(link, row, null);
                    } else if (value instanceof RealmList && !intersect((RealmList<?>) value, removed).isEmpty()) {
                        recordField(row, link);
                        ((RealmList<?>) value).removeAllDirect(removed);
                    }
                }
            }
        }
    }

    private static List<RealmModel> intersect(Collection<?> objects, Set<RealmModel> removed) {
        List<RealmModel> found = new ArrayList<RealmModel>();
        for (Object object : objects) {
            if (removed.contains(object)) {
                found.add((RealmModel) object);
            }
        }
        return found;
    }

    /** Notes a field of a managed object before the store changes it, for cancelTransaction. */
    void recordField(final RealmModel object, final Field field) {
        final Object value = ProxyHelper.get(field, object);
        final List<Object> elements = value instanceof RealmList ? new ArrayList<Object>((RealmList<?>) value) : null;
        undoLog.add(new Runnable() {
            @Override
            public void run() {
                ProxyHelper.set(field, object, value);
                if (elements != null) {
                    ((RealmList<Object>) value).replaceAllDirect(elements);
                }
            }
        });
    }

    /** Notes the elements of a managed list before they change, for cancelTransaction. */
    void recordList(final RealmList<?> list) {
        final List<Object> elements = new ArrayList<Object>(list);
        undoLog.add(new Runnable() {
            @Override
            public void run() {
                list.replaceAllDirect(elements);
            }
        });
    }

    // ---- transactions ----

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        undoLog = new ArrayList<Runnable>();
    }

    void commitTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changes cannot be committed - not in a transaction.");
        }
        undoLog = null;
        writeLock.unlock();
        if (isMainThread()) {
            refreshLiveResults(false);
        }
        // Listeners only ever run on the main looper here, whereas Realm calls change listeners on
        // the Looper thread of the Realm instance that registered them.
        postToMainLooper(new Runnable() {
            @Override
            public void run() {
                refreshLiveResults(true);
            }
        });
    }

    void cancelTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changes cannot be cancelled - not in a transaction.");
        }
        synchronized (this) {
            for (int i = undoLog.size() - 1; i >= 0; i--) {
                undoLog.get(i).run();
            }
        }
        undoLog = null;
        writeLock.unlock();
    }

    // ---- live results and the main looper ----

    /** Results made on the main thread follow every commit; others are fixed when made. */
    synchronized void registerLive(RealmResults<?> results) {
        // Results made on any other thread are never refreshed after a commit, whereas Realm keeps
        // results up to date on any Looper thread.
        if (isMainThread()) {
            liveResults.add(new WeakReference<RealmResults<?>>(results));
        }
    }

    private void refreshLiveResults(boolean notify) {
        List<RealmResults<?>> current = new ArrayList<RealmResults<?>>();
        synchronized (this) {
            for (int i = liveResults.size() - 1; i >= 0; i--) {
                RealmResults<?> results = liveResults.get(i).get();
                if (results == null || !results.isValid()) {
                    liveResults.remove(i);
                } else {
                    current.add(0, results);
                }
            }
        }
        for (RealmResults<?> results : current) {
            results.refresh(notify);
        }
    }

    static boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        // Without a main looper, as on a plain JVM, every thread counts as the main one, so
        // results made on any thread stay live.
        return mainLooper == null || mainLooper.getThread() == Thread.currentThread();
    }

    /** Runs the task on the main looper; without one (plain JVM) it runs at once. */
    static void postToMainLooper(Runnable task) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            task.run();
        } else {
            new Handler(mainLooper).post(task);
        }
    }

    synchronized void executeAsync(Runnable task) {
        if (asyncExecutor == null) {
            asyncExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "RealmAsyncTransaction");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        asyncExecutor.execute(task);
    }
}
