/*
 * Holds one stored data entry as a Realm object, with eight text fields (such as hex, ascii,
 * decimal and time) and two int fields. The setters assign the backing fields directly, while the
 * getters go through the realmGet$ accessors, which here simply return those fields. The
 * constructor first lets a Realm proxy inject its object context and only then sets count to 0.
 * InfoAdapter reads hex, ascii, decimal and time for display and uses count as the row view type.
 */
package com.billy.billylightblue.model;

import io.realm.RealmObject;
import io.realm.com_billy_billylightblue_model_DataRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Getters read through the overridable realmGet$ accessors rather than the fields directly, so a
 * subclass that overrides them supplies the values instead.
 */
public class DataRecord extends RealmObject implements com_billy_billylightblue_model_DataRecordRealmProxyInterface {
    private String ascii;
    private String decimal;
    private String time;
    /**
     * Also serves as the row view type in InfoAdapter, where 2 selects the write layout and every
     * other value selects the data layout.
     */
    private int count;
    private String label;
    private int kind;
    private String note;
    private String extra;
    private String hex;
    private String detail;

    public DataRecord() {
        // Lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection, so a new record starts with count 0, which InfoAdapter
        // shows with the data layout.
        setCount(0);
    }

    public void setAscii(String ascii) {
        this.ascii = ascii;
    }

    public String getAscii() {
        return realmGet$ascii();
    }

    @Override
    public String realmGet$ascii() {
        return ascii;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public String getDecimal() {
        return realmGet$decimal();
    }

    @Override
    public String realmGet$decimal() {
        return decimal;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getHex() {
        return realmGet$hex();
    }


    public void setHex(String hex) {
        this.hex = hex;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return realmGet$kind();
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public int realmGet$kind() {
        return kind;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$extra() {
        return extra;
    }

    @Override
    public String realmGet$hex() {
        return hex;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    /**
     * Backs getCount, so a subclass overriding it changes the view type InfoAdapter picks.
     */
    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$time() {
        return time;
    }
}
