/* Stand-in for Realm's query results (see Realm.java): the matching objects, in the query's order. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(Collection<E> objects) {
        super(objects);
    }
}
