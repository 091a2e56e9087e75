/*
 * Stand-in for the accessor interface that Realm's annotation processor generates for the DataRecord
 * model (see Realm.java): one getter per stored field, under the names DataRecord implements.
 */
package io.realm;

public interface com_billy_billylightblue_model_DataRecordRealmProxyInterface {
    String realmGet$decimal();

    String realmGet$ascii();

    String realmGet$time();

    String realmGet$label();

    int realmGet$kind();

    String realmGet$note();

    String realmGet$extra();

    String realmGet$hex();

    String realmGet$detail();

    int realmGet$count();
}
