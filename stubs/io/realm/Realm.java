/*
 * Stand-in for Realm (io.realm), which cannot run on the JVM: its AAR holds only Android native
 * libraries. One in-memory store per process, shared by every getDefaultInstance(). Objects made or
 * copied in a write transaction are stored when it commits; queries read the model's fields by name.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final Realm DEFAULT = new Realm();

    private final List<RealmObject> objects = new ArrayList<>();
    private List<RealmObject> pending;

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public synchronized void beginTransaction() {
        if (pending != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        pending = new ArrayList<>();
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        objects.addAll(pending);
        pending = null;
    }

    public synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            pending.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Stores a copy of an unmanaged object and returns the copy. */
    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        E copy = (E) createObject(object.getClass());
        try {
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> matches = new ArrayList<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) matches.add((E) object);
        }
        return new RealmQuery<>(clazz, matches);
    }

    private void checkInTransaction() {
        if (pending == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
