/*
 * Stand-in for Realm (io.realm), which cannot run on the JVM: its AAR holds only Android native
 * libraries. One in-memory store per process, shared by every instance getDefaultInstance() opens
 * until close(). Objects made or copied in a write transaction are stored when it commits; queries
 * read the model's fields by name. As with Realm, an instance is used on the thread that opened it.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final List<RealmObject> objects = new ArrayList<>();
    private static List<RealmObject> pending;
    private boolean closed;

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void beginTransaction() {
        checkOpen();
        if (pending != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        pending = new ArrayList<>();
    }

    public void commitTransaction() {
        checkInTransaction();
        objects.addAll(pending);
        pending = null;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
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
    public <E extends RealmObject> E copyToRealm(E object) {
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
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> matches = new ArrayList<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) matches.add((E) object);
        }
        return new RealmQuery<>(clazz, matches);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        if (pending == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
