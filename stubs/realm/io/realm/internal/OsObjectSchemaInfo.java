package io.realm.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo: the schema of one model class,
 * read from the class by reflection. Persisted are the fields the model class and its
 * superclasses (below RealmObject) declare, except static and transient ones.
 */
public class OsObjectSchemaInfo {
    private final String className;
    private final Class<?> modelClass;
    private final Map<String, Field> fields = new LinkedHashMap<String, Field>();
    private Field primaryKey;

    public OsObjectSchemaInfo(String className, Class<?> modelClass) {
        this.className = className;
        this.modelClass = modelClass;
        List<Class<?>> hierarchy = new ArrayList<Class<?>>();
        for (Class<?> type = modelClass; type != null && type != Object.class && type != RealmObject.class; type = type.getSuperclass()) {
            hierarchy.add(type);
        }
        Collections.reverse(hierarchy);
        for (Class<?> type : hierarchy) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field;
                }
            }
        }
    }

    public String getClassName() {
        return className;
    }

    public Class<?> getModelClass() {
        return modelClass;
    }

    public Iterable<Field> getFields() {
        return fields.values();
    }

    /** The persisted field of that name; IllegalArgumentException when the class has none. */
    public Field getField(String fieldName) {
        Field field = fields.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in class " + className);
        }
        return field;
    }

    /** The @PrimaryKey field, or null when the class has none. */
    public Field getPrimaryKey() {
        return primaryKey;
    }
}
