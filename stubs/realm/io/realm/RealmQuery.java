package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.realm.internal.OsObjectSchemaInfo;

/**
 * Stand-in for Realm Java's io.realm.RealmQuery: conditions on the fields of one model class,
 * named as the Java fields are. Conditions are joined by AND; or() joins what precedes and what
 * follows it by OR (AND binding tighter). A query runs over all objects of its class or, made by
 * RealmResults.where(), over those results.
 */
public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object value);
    }

    private static final class Term {
        final Field field;
        final Condition condition;

        Term(Field field, Condition condition) {
            this.field = field;
            this.condition = condition;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final OsObjectSchemaInfo schema;
    private final RealmResults<E> source;
    private final List<List<Term>> groups = new ArrayList<List<Term>>();
    private Field distinctField;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = RealmStore.get().schemaOf(clazz);
        this.source = source;
        groups.add(new ArrayList<Term>());
    }

    private RealmQuery<E> add(String fieldName, Class<?> valueType, Condition condition) {
        Field field = schema.getField(fieldName);
        if (!boxed(field.getType()).isAssignableFrom(valueType)
                && !(Number.class.isAssignableFrom(valueType) && isIntegral(field.getType()))) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + schema.getClassName()
                    + " is a " + field.getType().getSimpleName() + ", not a " + valueType.getSimpleName());
        }
        groups.get(groups.size() - 1).add(new Term(field, condition));
        return this;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        return type;
    }

    private static boolean isIntegral(Class<?> type) {
        Class<?> boxedType = boxed(type);
        return boxedType == Long.class || boxedType == Integer.class || boxedType == Short.class || boxedType == Byte.class;
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return add(fieldName, String.class, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return value == null ? fieldValue == null : value.equals(fieldValue);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToNumber(fieldName, value);
    }

    private RealmQuery<E> equalToNumber(String fieldName, final Number value) {
        return add(fieldName, Long.class, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return value == null ? fieldValue == null
                        : fieldValue != null && ((Number) fieldValue).longValue() == value.longValue();
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final Boolean value) {
        return add(fieldName, Boolean.class, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return value == null ? fieldValue == null : value.equals(fieldValue);
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(fieldName, String.class, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return fieldValue != null && fold((String) fieldValue, casing).contains(fold(value, casing));
            }
        });
    }

    private static String fold(String text, Case casing) {
        // Folds any letter with Locale.ROOT lower-casing, so Case.INSENSITIVE matches non-Latin
        // text here too, unlike Realm, whose case-insensitive matching covers Latin-1 characters
        // only.
        return casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
    }

    /** From and to both included. */
    public RealmQuery<E> between(String fieldName, final Date from, final Date to) {
        return add(fieldName, Date.class, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return fieldValue != null && !((Date) fieldValue).before(from) && !((Date) fieldValue).after(to);
            }
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, final Date value) {
        return add(fieldName, Date.class, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return fieldValue != null && !((Date) fieldValue).before(value);
            }
        });
    }

    public RealmQuery<E> lessThan(String fieldName, final Date value) {
        return add(fieldName, Date.class, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return fieldValue != null && ((Date) fieldValue).before(value);
            }
        });
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Term>());
        return this;
    }

    /** Keeps the first object (in the query's order) of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        distinctField = schema.getField(fieldName);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        RealmResults<E> results = new RealmResults<E>(realm, this, null, null);
        results.load();
        return results;
    }

    /** Results that load on the main looper and then call their change listeners. */
    public RealmResults<E> findAllAsync() {
        realm.checkIfValid();
        RealmResults<E> results = new RealmResults<E>(realm, this, null, null);
        results.loadAsync();
        return results;
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        realm.checkIfValid();
        return evaluate().size();
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /** Runs the query on the store as it is now. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> candidates = source != null ? source.evaluate() : (List<E>) RealmStore.get().rows(clazz);
        List<E> rows = new ArrayList<E>();
        for (E row : candidates) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        if (distinctField != null) {
            Set<Object> seen = new HashSet<Object>();
            List<E> distinct = new ArrayList<E>();
            for (E row : rows) {
                if (seen.add(ProxyHelper.get(distinctField, row))) {
                    distinct.add(row);
                }
            }
            rows = distinct;
        }
        return rows;
    }

    private boolean matches(E row) {
        boolean anyTerms = false;
        for (List<Term> group : groups) {
            if (group.isEmpty()) {
                continue;
            }
            anyTerms = true;
            boolean all = true;
            for (Term term : group) {
                if (!term.condition.matches(ProxyHelper.get(term.field, row))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return !anyTerms;
    }

    /**
     * Orders by the fields in turn; null comes before any value. Strings, numbers, booleans and
     * dates can be sort keys.
     */
    static Comparator<Object> comparator(OsObjectSchemaInfo schema, String[] fieldNames, final Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        final Field[] fields = new Field[fieldNames.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = schema.getField(fieldNames[i]);
            Class<?> type = boxed(fields[i].getType());
            if (!(type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class || type == Date.class)) {
                throw new IllegalArgumentException("Field '" + fieldNames[i] + "' of " + schema.getClassName()
                        + " (" + type.getSimpleName() + ") cannot be sorted on.");
            }
        }
        return new Comparator<Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Object left, Object right) {
                for (int i = 0; i < fields.length; i++) {
                    Object leftValue = ProxyHelper.get(fields[i], left);
                    Object rightValue = ProxyHelper.get(fields[i], right);
                    int result;
                    if (leftValue == null || rightValue == null) {
                        result = leftValue == null ? (rightValue == null ? 0 : -1) : 1;
                    } else if (leftValue instanceof Number) {
                        // Compares through double, unlike Realm's exact integer ordering: longs
                        // past 2^53 can tie, e.g. 9007199254740993 and 9007199254740992 both
                        // become 9007199254740992.0 and count as equal.
                        result = Double.compare(((Number) leftValue).doubleValue(), ((Number) rightValue).doubleValue());
                    } else {
                        result = ((Comparable<Object>) leftValue).compareTo(rightValue);
                    }
                    if (result != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -result : result;
                    }
                }
                return 0;
            }
        };
    }
}
