/*
 * Stand-in for the accessor interface that Realm generates for the DataRecord model (see Realm.java):
 * one getter per stored field, under the names DataRecord implements.
 */
package io.realm;

public interface d0 {
    String a();

    String b();

    String c();

    String d();

    int e();

    String g();

    String h();

    String i();

    String j();

    int k();
}
