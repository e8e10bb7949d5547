package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.internal.OsObjectSchemaInfo;

/**
 * Stand-in for Realm Java's io.realm.RealmResults: the objects a query found, read-only. Results
 * made on the main thread are live: after every committed write they run their query again, and
 * their change listeners are called on the main looper when what they hold has changed.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final String[] sortFields;
    private final Sort[] sortOrders;
    private List<E> rows = Collections.emptyList();
    private boolean loaded;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<RealmChangeListener<RealmResults<E>>>();
    private Long notifiedState;

    RealmResults(Realm realm, RealmQuery<E> query, String[] sortFields, Sort[] sortOrders) {
        this.realm = realm;
        this.query = query;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
    }

    void load() {
        rows = evaluate();
        if (!loaded) {
            loaded = true;
            RealmStore.get().registerLive(this);
        }
    }

    /** Loads on the main looper, then calls the change listeners. */
    void loadAsync() {
        RealmStore.postToMainLooper(new Runnable() {
            @Override
            public void run() {
                if (isValid()) {
                    load();
                    refresh(true);
                }
            }
        });
    }

    List<E> evaluate() {
        List<E> result = query.evaluate();
        if (sortFields != null) {
            Collections.sort(result, RealmQuery.comparator(schema(), sortFields, sortOrders));
        }
        return result;
    }

    private OsObjectSchemaInfo schema() {
        return RealmStore.get().schemaOf(query.getModelClass());
    }

    /** Runs the query again; with notify, calls the listeners if the objects or their fields changed. */
    void refresh(boolean notify) {
        if (!loaded || !isValid()) {
            return;
        }
        rows = evaluate();
        if (notify && !listeners.isEmpty()) {
            long state = state();
            if (notifiedState == null || notifiedState != state) {
                notifiedState = state;
                for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                    listener.onChange(this);
                }
            }
        }
    }

    /** A hash over the objects held and their field values. */
    private long state() {
        long hash = 1;
        Iterable<Field> fields = schema().getFields();
        for (E row : rows) {
            hash = 31 * hash + System.identityHashCode(row);
            for (Field field : fields) {
                hash = 31 * hash + valueHash(ProxyHelper.get(field, row));
            }
        }
        return hash;
    }

    private static int valueHash(Object value) {
        if (value instanceof RealmModel) {
            return System.identityHashCode(value);
        }
        if (value instanceof Collection) {
            int hash = 1;
            for (Object element : (Collection<?>) value) {
                hash = 31 * hash + valueHash(element);
            }
            return hash;
        }
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /** Sorted results of the same query; results still loading give results that load later. */
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        realm.checkIfValid();
        RealmQuery.comparator(schema(), fieldNames, sortOrders);
        RealmResults<E> sorted = new RealmResults<E>(realm, query, fieldNames.clone(), sortOrders.clone());
        if (loaded) {
            sorted.load();
        } else {
            sorted.loadAsync();
        }
        return sorted;
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<E>(realm, query.getModelClass(), this);
    }

    /** Removes all these objects from the store; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        RealmStore.get().checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        RealmStore.get().remove(new ArrayList<E>(rows));
        rows = Collections.emptyList();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        if (loaded && notifiedState == null) {
            notifiedState = state();
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /** False once the Realm instance these results came from is closed. */
    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }
}
