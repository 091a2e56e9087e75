/*
 * Drives the scan list inside MainActivity through Robolectric's Bluetooth shadows. One result is
 * handed over when scanning starts, and a second arrives through the scan callback. The test then
 * checks the row texts, the detail switch, and keyword filtering while a listed device updates.
 * Finally it checks sharing and opening a device, after which no scan callback is left.
 */
package com.billy.billylightblue.e.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.billylightblue.R;
import com.billy.billylightblue.ViewTexts;
import com.billy.billylightblue.ble.ScanResultItemTest;
import com.billy.billylightblue.view.activity.MainActivity;
import com.billy.billylightblue.view.activity.ServiceActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.List;

/**
 * A very tall screen keeps every row laid out; findViewHolderForAdapterPosition returns null for
 * rows that are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScanFragmentTest {
    /**
     * One flags structure, the smallest advertisement used here.
     */
    private static final byte[] FLAGS = {2, 0x01, 0x06};

    private RecyclerView list;

    /**
     * The final 0 is the result's timestamp; only device, record and RSSI matter to these checks.
     */
    private static ScanResult result(String address, String name, byte[] advertisement, int rssi) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return new ScanResult(device, ScanRecord.parseFromBytes(advertisement), rssi, 0);
    }

    /**
     * Runs pending main-thread tasks first, so posted list updates show before the row is read.
     */
    private List<String> row(int position) {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return ViewTexts.of(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void scannedDevicesAreListedWithTheirDataFilteredUpdatedAndOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The scanner shadow hands the results it holds to a scan when it starts; later ones come
        // through the scan's callback.
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result("11:22:33:44:55:66", "Beacon", ScanResultItemTest.iBeaconAdvertisement(0xC5), -70));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // After setup the scan is running, so its callback is registered; the first one is taken
        // to send further results.
        ScanCallback callback = scanner.getScanCallbacks().iterator().next();
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result("AA:BB:CC:DD:EE:01", "Sensor", FLAGS, -60));
        // The beacon row shows its name marked "(iBeacon)", MAC, major, minor and UUID, then TX
        // power (0xC5 gives -59), with RSSI last.
        assertEquals(List.of("Beacon(iBeacon)", "MAC: 11:22:33:44:55:66", "Major: 1", "Minor: 65535",
                "ProximityUUID: " + ScanResultItemTest.PROXIMITY_UUID, "TxPower: -59", "-70"), row(0));
        // A plain device row has just name, MAC and RSSI.
        assertEquals(List.of("Sensor", "MAC: AA:BB:CC:DD:EE:01", "-60"), row(1));

        activity.findViewById(R.id.detailSwitch).performClick();
        // With details on, the record text sits at index 6, ahead of the RSSI, with each record on
        // its own line.
        assertTrue(row(0).get(6).startsWith("Type: 0x01  Data: 0x06\nType: 0xFF  Data: 0x4C000215E2C56DB5"));
        // Each record line ends in a newline, so the one-record text ends with one too.
        assertEquals("Type: 0x01  Data: 0x06\n", row(1).get(2));

        ((EditText) activity.findViewById(R.id.keywordEditText)).setText("ddee");
        assertEquals(1, list.getAdapter().getItemCount());
        // The same address with a new RSSI updates the listed device instead of adding one, and
        // the filter still leaves one row.
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result("AA:BB:CC:DD:EE:01", "Sensor", FLAGS, -42));
        assertEquals(1, list.getAdapter().getItemCount());
        // With details on, the texts are name, MAC, records and RSSI, so index 3 holds the new
        // RSSI.
        assertEquals("-42", row(0).get(3));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareImageView).performClick();
        // The share tap starts a chooser, and the intent to send is the one wrapped inside it.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sensor\nMAC: AA:BB:CC:DD:EE:01\nRSSI: -42", share.getStringExtra(Intent.EXTRA_TEXT));
        // Tapping the row opens ServiceActivity3 with the device; the empty callback set
        // afterwards shows the scan was stopped.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceActivity3.class.getName(), opened.getComponent().getClassName());
        assertEquals("AA:BB:CC:DD:EE:01", ((BluetoothDevice) opened.getParcelableExtra(ServiceActivity3.EXTRA_DEVICE)).getAddress());
        assertTrue(scanner.getScanCallbacks().isEmpty());
    }
}
