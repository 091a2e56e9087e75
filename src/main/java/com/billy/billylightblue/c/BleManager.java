/*
 * Holds the app's single GATT connection in a static instance. connect closes any previous
 * manager, builds a new one, registers the first callback and starts connectGatt. The inner
 * BluetoothGattCallback logs each event, passes it on to every registered callback and starts
 * service discovery once connected. The read, write and notify helpers look a characteristic up by
 * service and characteristic UUID strings on the gatt, so they find nothing before services are
 * discovered. Every instance method relies on the gatt that connect sets.
 */
package com.billy.billylightblue.c;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.billy.billylightblue.util.Logger;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one GATT connection of the app. getInstance() is null until a device is connected; each GATT
 * event goes to every registered callback and to the log.
 */
public class BleManager {
    private static final String TAG = "BleManager";
    /**
     * The standard client characteristic configuration descriptor; setNotify writes it to switch
     * notifications on the peripheral.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Replaced by each connect and never reset by close, so getInstance can return a manager that
     * is already closed.
     */
    private static BleManager instance;

    private final BluetoothDevice device;
    /**
     * Callbacks may be added or removed on the UI thread while events are sent on a Binder thread.
     * Each loop walks a snapshot of this list, so such changes do not disturb a loop already
     * running.
     */
    private final List<BleCallback> callbacks = new CopyOnWriteArrayList<>();
    private BluetoothGatt gatt;
    /**
     * Volatile because the GATT callback thread writes it while other threads read it through
     * isConnected.
     */
    private volatile boolean connected;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.log(TAG, "onConnectionStateChange status=" + status + " newState=" + newState);
            // Connecting and disconnecting states are only logged. status is not checked, so a
            // connect that reports an error status still counts as connected.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                for (BleCallback callback : callbacks) callback.onGattConnected(gatt);
                // Discovery starts only after every callback has heard onGattConnected, and
                // onServicesDiscovered below follows later.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false;
                for (BleCallback callback : callbacks) callback.onDeviceDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger.log(TAG, "onServicesDiscovered status=" + status);
            // The status is not passed on, so callbacks hear the same event whether discovery
            // worked or failed.
            for (BleCallback callback : callbacks) callback.onServicesDiscovered();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Logger.log(TAG, "onCharacteristicRead " + characteristic.getUuid() + " status=" + status);
            for (BleCallback callback : callbacks) {
                // Success hands each callback the text "0", the value of GATT_SUCCESS. Any other
                // status goes to onGattError instead of onRead.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onRead(characteristic, String.valueOf(status));
                } else {
                    callback.onGattError(characteristic, status);
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Logger.log(TAG, "onCharacteristicWrite " + characteristic.getUuid() + " status=" + status);
            // Successful writes are only logged; callbacks hear about writes only when they fail.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                for (BleCallback callback : callbacks) callback.onGattError(characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Logger.log(TAG, "onCharacteristicChanged " + characteristic.getUuid());
            for (BleCallback callback : callbacks) {
                // Always passes "0": this event carries no status, so success is assumed.
                callback.onNotify(characteristic, String.valueOf(BluetoothGatt.GATT_SUCCESS));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Logger.log(TAG, "onMtuChanged mtu=" + mtu + " status=" + status);
            // The status is dropped, so callbacks get the MTU even when the change failed.
            for (BleCallback callback : callbacks) callback.onMtuChanged(mtu);
        }
    };

    private BleManager(BluetoothDevice device) {
        this.device = device;
    }

    public static BleManager getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier connection with one to this device; the callback hears all its events.
     */
    public static BleManager connect(Context context, BluetoothDevice device, BleCallback callback) {
        // The earlier gatt is closed before the static field is overwritten. Nothing else would
        // hold that manager, so its gatt would stay open.
        if (instance != null) {
            instance.close();
        }
        instance = new BleManager(device);
        instance.addCallback(callback);
        Logger.log(TAG, "connect " + device.getAddress());
        // autoConnect false makes one direct connection attempt. The application context keeps the
        // connection from holding on to the calling screen.
        instance.gatt = device.connectGatt(context.getApplicationContext(), false, instance.gattCallback);
        return instance;
    }

    public void reconnect() {
        Logger.log(TAG, "reconnect " + getDeviceAddress());
        // Reuses the same gatt object, which works only while it has not been closed.
        gatt.connect();
    }

    public void disconnect() {
        Logger.log(TAG, "disconnect " + getDeviceAddress());
        gatt.disconnect();
    }

    /**
     * Ends the connection for good; the callbacks hear nothing more.
     */
    public void close() {
        Logger.log(TAG, "close " + getDeviceAddress());
        connected = false;
        // A closed gatt cannot connect again; a new connect call is needed after this.
        gatt.close();
    }

    public void addCallback(BleCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(BleCallback callback) {
        callbacks.remove(callback);
    }

    public String getDeviceAddress() {
        return device.getAddress();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean readCharacteristic(String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, characteristicUuid);
        // False when the service or characteristic is missing, or when the platform refuses the
        // request. The value itself arrives later in onCharacteristicRead.
        return characteristic != null && gatt.readCharacteristic(characteristic);
    }

    /**
     * @throws IllegalArgumentException when the value is not one its encoding can read
     */
    public boolean writeCharacteristic(String serviceUuid, String characteristicUuid, String value, ValueEncodings.Encoding encoding) {
        // Encoding runs before the lookup, so a bad value throws even when the characteristic does
        // not exist.
        byte[] bytes = ValueEncodings.encode(value, encoding);
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(bytes);
        // True only means the write was started. The outcome arrives in onCharacteristicWrite, and
        // only failures reach the callbacks.
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Turns notifications (or indications, where the characteristic only indicates) on or off,
     * here and in the peripheral's client characteristic configuration descriptor.
     */
    public boolean setNotify(String serviceUuid, String characteristicUuid, boolean enable) {
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, characteristicUuid);
        // The local subscription is switched first. If that fails, the descriptor is not written.
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            return false;
        }
        // Example: properties with INDICATE but not NOTIFY select ENABLE_INDICATION_VALUE. With
        // both bits set, notifications win.
        boolean indicateOnly = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
        descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                : indicateOnly ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    private BluetoothGattCharacteristic findCharacteristic(String serviceUuid, String characteristicUuid) {
        // UUID.fromString throws IllegalArgumentException for a malformed string, and that
        // exception reaches the caller.
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }
}
