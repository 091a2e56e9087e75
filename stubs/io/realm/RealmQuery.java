/*
 * Stand-in for Realm's query (see Realm.java): filters and sorts the stored objects of one model
 * class by reading its fields by name. A name the model has no field for is an invalid query.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<E> matches;

    RealmQuery(Class<E> clazz, List<E> matches) {
        this.clazz = clazz;
        this.matches = matches;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keepEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keepEqual(fieldName, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<E> order = Comparator.comparing(object -> (Comparable) read(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        matches.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return this;
    }

    /**
     * Here the results are a copy made when findAll runs, so objects committed afterwards do not
     * appear in them, unlike Realm, whose RealmResults update live.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(matches);
    }

    private RealmQuery<E> keepEqual(String fieldName, Object value) {
        Field field = field(fieldName);
        matches.removeIf(object -> !Objects.equals(read(field, object), value));
        return this;
    }

    private Field field(String fieldName) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
