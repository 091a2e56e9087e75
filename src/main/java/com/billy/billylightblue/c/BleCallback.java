package com.billy.billylightblue.c;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Events of the one BLE connection, passed on by BleManager. They may arrive on a Binder thread.
 */
public interface BleCallback {
    void onGattConnected(BluetoothGatt gatt);

    void onServicesDiscovered();

    void onDeviceDisconnected();

    void onRead(BluetoothGattCharacteristic characteristic, String status);

    void onNotify(BluetoothGattCharacteristic characteristic, String status);

    void onMtuChanged(int newMtu);

    /**
     * A read or write that failed, with its GATT status.
     */
    void onGattError(BluetoothGattCharacteristic characteristic, int error);
}
