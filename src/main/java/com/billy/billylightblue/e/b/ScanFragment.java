/*
 * The scan tab. initView wires the adapter over the devices list, the keyword filter and the
 * detail switch. initData gets the default adapter and asks for Bluetooth to be enabled if it is
 * off. onStart, or an accepted enable request, starts an LE scan, and onDestroyView stops it. Each
 * result replaces or appends its address's entry in devices and re-filters the adapter. A tap
 * either shares the device's details or stops the scan and opens ServiceActivity3 with that
 * device.
 */
package com.billy.billylightblue.e.b;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.billylightblue.BaseActivity;
import com.billy.billylightblue.BaseFragment;
import com.billy.billylightblue.R;
import com.billy.billylightblue.ble.BleUtils;
import com.billy.billylightblue.ble.ScanResultItem;
import com.billy.billylightblue.ui.adapter.DeviceAdapter;
import com.billy.billylightblue.view.activity.ServiceActivity3;

import java.util.ArrayList;

/**
 * Scans while started, lists each device once (a new result replaces the old one) and opens the
 * device screen for a tapped row.
 */
public class ScanFragment extends BaseFragment {
    /**
     * The request code that onActivityResult checks for, to tell the enable-Bluetooth answer apart
     * from other results.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    EditText keywordEditText;
    SwitchCompat detailSwitch;
    RecyclerView recyclerView;
    /**
     * The adapter gets this list itself. The scan callback changes it and then calls filter.
     */
    private final ArrayList<ScanResultItem> devices = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Stops a second startScan (from onStart and the enable result) from starting another scan. It
     * also keeps stopScan from touching the scanner when no scan began.
     */
    private boolean scanning = false;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // getScanRecord can be null; null bytes parse to an empty record list.
            byte[] advertisingData = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            ScanResultItem item = ScanResultItem.from(result.getDevice(), result.getRssi(), advertisingData);
            // Entries are keyed by address, so a device seen again keeps its place and gets its
            // new RSSI and records.
            int index = indexOf(result.getDevice().getAddress());
            if (index >= 0) {
                devices.set(index, item);
            } else {
                devices.add(item);
            }
            // The keyword is read again for each result, so newly found devices obey the current
            // filter.
            deviceAdapter.filter(keywordEditText.getText().toString());
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceAdapter = new DeviceAdapter(context, devices);
        deviceAdapter.setListener(this::onDeviceClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(deviceAdapter);
        keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                deviceAdapter.filter(editable.toString());
            }
        });
        // The saved state is set before the listener is attached, so restoring it does not save
        // the preference again or refresh the list.
        detailSwitch.setChecked(BleUtils.isDetailEnabled(context));
        detailSwitch.setOnCheckedChangeListener(this::onDetailChanged);
    }

    /**
     * Asks to turn Bluetooth on when it is off; the answer reaches onActivityResult through
     * MainActivity.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            requireActivity().startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment starts. With Bluetooth off, startScan does nothing and the
        // enable result starts it later. Nothing stops the scan in onStop, only in onDestroyView
        // or on a tap.
        startScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user declines, no scan starts until the next onStart finds Bluetooth on.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            startScan();
        }
    }

    @Override
    public void onDestroyView() {
        stopScan();
        super.onDestroyView();
    }

    private void startScan() {
        // The adapter's enabled state is checked on each call, because Bluetooth may have been
        // turned off since the last one.
        if (!scanning && bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            scanning = true;
            bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
        }
    }

    private void stopScan() {
        if (scanning) {
            scanning = false;
            // scanning is true only after startScan saw a non-null adapter, so bluetoothAdapter is
            // set here.
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    private void onDetailChanged(CompoundButton button, boolean checked) {
        BleUtils.setDetailEnabled(context, checked);
        // Refreshes every row so the adapter can show or hide each device's advertising details
        // under the new setting.
        deviceAdapter.notifyDataSetChanged();
    }

    private void onDeviceClick(View view, int position) {
        // position is a row in the adapter's filtered list, so the device comes from the adapter
        // rather than from devices at that index.
        BluetoothDevice device = deviceAdapter.getDevice(position);
        // Example share text: the name, then "MAC: " and the address, then "RSSI: -62". The RSSI
        // comes from devices looked up by address.
        if (view.getId() == R.id.shareImageView) {
            ((BaseActivity) requireActivity()).showValue(device.getName() + "\nMAC: " + device.getAddress()
                    + "\nRSSI: " + devices.get(indexOf(device.getAddress())).getRssi());
        } else {
            // The scan stops before the device screen opens; onStart starts it again on return.
            stopScan();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ServiceActivity3.EXTRA_DEVICE, device);
            openActivity(ServiceActivity3.class, bundle);
        }
    }

    /**
     * A linear search by address that returns -1 when the address is absent. A tapped row's device
     * came from this list, so the share case finds it.
     */
    private int indexOf(String address) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getDevice().getAddress().equals(address)) return i;
        }
        return -1;
    }
}
