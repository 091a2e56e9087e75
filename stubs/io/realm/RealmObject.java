/* Stand-in for Realm's model base class (see Realm.java): a stored model extends it. */
package io.realm;

public abstract class RealmObject {
}
