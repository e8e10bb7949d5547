package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/**
 * Part of the Realm stand-in: the reflection behind the static methods of every generated-style
 * proxy class (copy into the store, detached copy out of it) and field access by name.
 */
final class ProxyHelper {

    private ProxyHelper() {
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies an unmanaged object into the store and returns its managed proxy. With a primary key
     * an existing object of that key is overwritten when update is set (else that is an error);
     * without one a new object is added. Linked objects and list elements are copied the same way.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, ColumnInfo columnInfo, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmStore store = RealmStore.get();
        if (object instanceof RealmObjectProxy) {
            if (!store.contains(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied into Realm.");
            }
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (E) cached;
        }
        store.checkInTransaction();
        OsObjectSchemaInfo schema = columnInfo.getObjectSchemaInfo();
        Class<E> clazz = (Class<E>) schema.getModelClass();
        Field primaryKey = schema.getPrimaryKey();
        Object key = primaryKey == null ? null : get(primaryKey, object);
        E target = primaryKey == null ? null : (E) store.findByPrimaryKey(clazz, key);
        boolean isNew = target == null;
        if (isNew) {
            target = store.newManagedObject(realm, clazz);
        } else if (!update) {
            throw new IllegalArgumentException("Primary key value already exists: " + key + " (" + schema.getClassName() + ")");
        }
        cache.put(object, (RealmObjectProxy) target);
        for (Field field : schema.getFields()) {
            if (!isNew) {
                store.recordField(target, field);
            }
            Object value = get(field, object);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                // A managed list stays the same list object, as it does in Realm, so references
                // to it see the new elements; null leaves it empty.
                Object current = get(field, target);
                RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).isManaged()
                        ? (RealmList<Object>) current : new RealmList<Object>(realm);
                List<Object> elements = new ArrayList<Object>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        elements.add(toManaged(realm, element, update, cache, flags));
                    }
                }
                list.replaceAllDirect(elements);
                set(field, target, list);
            } else {
                set(field, target, toManaged(realm, value, update, cache, flags));
            }
        }
        if (isNew) {
            // Added once its fields are set, so other threads never find it half filled.
            store.add(target, key);
        }
        return target;
    }

    private static Object toManaged(Realm realm, Object value, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (value instanceof RealmModel) {
            return RealmStore.get().mediator.copyOrUpdate(realm, (RealmModel) value, update, cache, flags);
        }
        return copyValue(value);
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof List) {
            return new ArrayList<Object>((List<?>) value);
        }
        return value;
    }

    /**
     * An unmanaged copy of a managed object. Links are followed while currentDepth stays within
     * maxDepth (a list beyond it is null); an object met twice yields one copy.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        E copy;
        if (cached != null) {
            if (currentDepth >= cached.minDepth) {
                return (E) cached.object;
            }
            copy = (E) cached.object;
            cached.minDepth = currentDepth;
        } else {
            Class<? extends RealmModel> clazz = RealmStore.modelClassOf(realmObject);
            try {
                Constructor<? extends RealmModel> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                copy = (E) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create an unmanaged " + clazz.getName(), e);
            }
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        }
        for (Field field : RealmStore.get().schemaOf(RealmStore.modelClassOf(realmObject)).getFields()) {
            Object value = get(field, realmObject);
            if (value instanceof RealmModel) {
                value = createDetachedCopy((RealmModel) value, currentDepth + 1, maxDepth, cache);
            } else if (value instanceof RealmList) {
                if (currentDepth == maxDepth) {
                    value = null;
                } else {
                    RealmList<Object> list = new RealmList<Object>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel ? createDetachedCopy((RealmModel) element, currentDepth + 1, maxDepth, cache) : element);
                    }
                    value = list;
                }
            } else {
                value = copyValue(value);
            }
            set(field, copy, value);
        }
        return copy;
    }
}
