/*
 * Opens ServiceActivity3 for a fake device and makes the GATT shadow report a connection with one
 * discoverable primary service. The constructor builds the activity, which connects, then takes
 * the GATT it opened, registers the service and reports the connection. After discovery the rows
 * are the header, the service and the characteristic, which row, rowTexts and openCharacteristic
 * read.
 */
package com.billy.billylightblue.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.billylightblue.R;
import com.billy.billylightblue.ViewTexts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.List;
import java.util.UUID;

/**
 * Test helper: the device screen, connected to a peripheral (the GATT shadow) with one primary
 * service holding one characteristic that reads, writes and notifies.
 */
public class DeviceScreen {
    public static final String ADDRESS = "11:22:33:44:55:66";
    public static final String SERVICE_UUID = "0000180d-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID = "00002a37-0000-1000-8000-00805f9b34fb";

    public final BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
    /**
     * The properties are 0x02 | 0x08 | 0x10 = 0x1A, the same bits CharacteristicItemTest expects
     * to read as "READ WRITE NOTIFY".
     */
    public final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(CHARACTERISTIC_UUID),
            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    public final ActivityController<ServiceActivity3> controller;
    public final ServiceActivity3 activity;
    public final BluetoothGatt gatt;

    public DeviceScreen() {
        shadowOf(device).setName("Heart");
        // Gives the characteristic one writable descriptor, so it carries a descriptor as well as
        // a value.
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE_UUID), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity3.class).putExtra(ServiceActivity3.EXTRA_DEVICE, device);
        // setup runs initData, whose BleManager.connect creates the GATT fetched two lines below.
        controller = Robolectric.buildActivity(ServiceActivity3.class, intent).setup();
        activity = controller.get();
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The service is registered before the connection is reported, so it is already there for
        // the discovery that follows.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(ADDRESS);
    }

    public View row(int position) {
        // Runs pending main-thread tasks, so updates posted with runOnUiThread apply before the
        // row is looked up.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    public List<String> rowTexts(int position) {
        return ViewTexts.of(row(position));
    }

    /** Taps the characteristic's row and returns the intent it starts. */
    public Intent openCharacteristic() {
        // Row 2 is the characteristic: 0 is the connection header and 1 is the service.
        row(2).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
