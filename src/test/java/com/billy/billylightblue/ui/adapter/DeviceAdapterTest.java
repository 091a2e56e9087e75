/*
 * Checks DeviceAdapter.filter on a list shared with the adapter: it returns how many devices
 * match, and getDevice(i) then gives the i-th match.
 */
package com.billy.billylightblue.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;

import com.billy.billylightblue.ble.ScanResultItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceAdapterTest {
    private final ArrayList<ScanResultItem> devices = new ArrayList<>();
    private final DeviceAdapter adapter = new DeviceAdapter(RuntimeEnvironment.getApplication(), devices);

    private void add(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        // RSSI and records are fixed; only name and address take part in the filter.
        devices.add(new ScanResultItem(device, -50, new ArrayList<>()));
    }

    private List<String> shown(String keyword) {
        List<String> addresses = new ArrayList<>();
        // filter runs again on every check of the loop condition, so the same keyword must give
        // the same count each time.
        for (int i = 0; i < adapter.filter(keyword); i++) addresses.add(adapter.getDevice(i).getAddress());
        return addresses;
    }

    @Test
    public void filterMatchesNameOrColonLessAddressIgnoringCase() {
        add("AA:BB:CC:DD:EE:01", "Heart Sensor");
        add("CA:FE:00:00:00:02", "Cafe Door");
        add("11:22:33:44:55:66", null);
        add("11:22:33:44:55:77", "  ");

        // A null or blank keyword lists all four, including the nameless device and the one with a
        // blank name.
        assertEquals(4, shown(null).size());
        assertEquals(4, shown("  ").size());
        // The keyword is trimmed and case is ignored.
        assertEquals(List.of("AA:BB:CC:DD:EE:01"), shown(" HEART "));
        assertEquals(List.of("AA:BB:CC:DD:EE:01"), shown("ddee"));
        // Addresses are compared without colons, so a keyword that contains a colon matches
        // nothing.
        assertEquals(List.of(), shown("dd:ee"));
        assertEquals(List.of("CA:FE:00:00:00:02"), shown("cafe"));
        // Without colons the addresses read 112233445566 and 112233445577, so "445" matches both
        // through the address alone, in list order.
        assertEquals(List.of("11:22:33:44:55:66", "11:22:33:44:55:77"), shown("445"));
    }
}
