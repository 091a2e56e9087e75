package com.billy.billylightblue.ble;

/**
 * The header row: the device's name and address, and its connection state as one of
 * BluetoothProfile's STATE_* values.
 */
public class ConnectionItem extends BaseItem {
    private int state;

    public ConnectionItem(String name, String address, int state) {
        super(name, address, 0);
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
