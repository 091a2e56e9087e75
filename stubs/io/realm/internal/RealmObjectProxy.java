/*
 * Stand-in for Realm's managed-object proxy (see io/realm/Realm.java). The in-memory Realm makes no
 * proxies, so no object is one; realm$injectObjectContext() is where a proxy would set up its
 * object context.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
