package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import io.realm.internal.RealmObjectProxy;

/**
 * Stand-in for Realm Java's io.realm.RealmList: a list field of a model. Unmanaged it is a plain
 * list; the list of a managed object is managed, changes only inside a write transaction and
 * copies an unmanaged model object added to it into the store.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> elements = new ArrayList<E>();
    private final Realm realm;

    public RealmList() {
        this.realm = null;
    }

    /** A managed list, made by the store. */
    RealmList(Realm realm) {
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int location, E object) {
        return elements.set(location, managed(object));
    }

    @Override
    public void add(int location, E object) {
        elements.add(location, managed(object));
    }

    @Override
    public E remove(int location) {
        checkWritable();
        return elements.remove(location);
    }

    @Override
    public void clear() {
        checkWritable();
        elements.clear();
    }

    private void checkWritable() {
        if (realm != null) {
            RealmStore.get().checkInTransaction();
            RealmStore.get().recordList(this);
        }
    }

    @SuppressWarnings("unchecked")
    private E managed(E object) {
        checkWritable();
        if (realm != null && object instanceof RealmModel && !(object instanceof RealmObjectProxy)) {
            return (E) RealmStore.get().mediator.copyOrUpdate(realm, (RealmModel) object, true,
                    new IdentityHashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        }
        return object;
    }

    /** The store's own changes: no transaction check and no copying. */
    @SuppressWarnings("unchecked")
    void replaceAllDirect(Collection<?> objects) {
        elements.clear();
        elements.addAll((Collection<E>) objects);
    }

    void removeAllDirect(Set<RealmModel> removed) {
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (removed.contains(elements.get(i))) {
                elements.remove(i);
            }
        }
    }
}
