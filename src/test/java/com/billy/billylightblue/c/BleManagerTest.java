/*
 * Connects BleManager to a Robolectric device, then calls the GATT callback it registered
 * directly. A recorder logs each BleCallback event as a string, which shows where each read status
 * goes.
 */
package com.billy.billylightblue.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BleManagerTest {
    /**
     * One string per callback, in the order the calls arrive.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each method records its event name and any number it gets, except notify, which records only
     * its name.
     */
    private final BleCallback recorder = new BleCallback() {
        public void onGattConnected(BluetoothGatt gatt) {
            events.add("connected");
        }

        public void onServicesDiscovered() {
            events.add("discovered");
        }

        public void onDeviceDisconnected() {
            events.add("disconnected");
        }

        public void onRead(BluetoothGattCharacteristic characteristic, String status) {
            events.add("read " + status);
        }

        public void onNotify(BluetoothGattCharacteristic characteristic, String status) {
            events.add("notify");
        }

        public void onMtuChanged(int newMtu) {
            events.add("mtu " + newMtu);
        }

        public void onGattError(BluetoothGattCharacteristic characteristic, int error) {
            events.add("error " + error);
        }
    };

    @Test
    public void aReadGoesToOnReadOrWithItsFailedStatusToOnGattError() {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("11:22:33:44:55:66");
        // The returned manager is not needed; the device shadow keeps the GATT this connect
        // opened, so get(0) is that connection.
        BleManager.connect(RuntimeEnvironment.getApplication(), device, recorder);
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_READ, 0);

        // The assertion follows without running any looper, so these results must reach the
        // recorder during the calls themselves.
        shadowOf(gatt).getGattCallback().onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
        shadowOf(gatt).getGattCallback().onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_FAILURE);
        shadowOf(gatt).getGattCallback().onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_READ_NOT_PERMITTED);
        // GATT_SUCCESS is 0 and goes to onRead with status "0"; GATT_FAILURE (257) and
        // GATT_READ_NOT_PERMITTED (2) go to onGattError with their codes.
        assertEquals(List.of("read 0", "error 257", "error 2"), events);
    }
}
