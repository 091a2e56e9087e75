/*
 * Shows one BLE device's connection state and GATT table. initView reads the device from the
 * intent, puts a connection header at position 0 and wires reconnect, disconnect and row taps.
 * initData then opens the connection through BleManager with this activity as callback. The
 * callbacks apply their list changes through runOnUiThread. Discovery rebuilds every row after the
 * header as service rows, each followed by its characteristics, and a characteristic tap opens
 * ReadWriteActivity with that characteristic's details.
 */
package com.billy.billylightblue.view.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.billylightblue.BaseActivity;
import com.billy.billylightblue.R;
import com.billy.billylightblue.ble.BaseItem;
import com.billy.billylightblue.ble.CharacteristicItem;
import com.billy.billylightblue.ble.ConnectionItem;
import com.billy.billylightblue.c.BleCallback;
import com.billy.billylightblue.c.BleManager;
import com.billy.billylightblue.ui.adapter.ConnectionAdapter;

import java.util.ArrayList;

/**
 * Connects to the device in the intent, shows its state and, once discovered, its services and
 * characteristics. Leaving the screen closes the connection.
 */
public class ServiceActivity3 extends BaseActivity implements BleCallback {
    public static final String EXTRA_DEVICE = "device";

    /**
     * Package-private and never assigned in this class; it must already hold the list view when
     * initView runs.
     */
    RecyclerView mRecyclerView;
    /**
     * Index 0 is always the header; everything from index 1 on is rebuilt by each discovery.
     */
    private final ArrayList<BaseItem> items = new ArrayList<>();
    private ConnectionAdapter adapter;
    private ConnectionItem header;
    private BleManager bleManager;
    /**
     * Set in onGattConnected and read in onServicesDiscovered, so discovery relies on the
     * connection having been reported first.
     */
    private BluetoothGatt gatt;
    private BluetoothDevice device;

    @Override
    protected void initView(Bundle bundle) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent must carry EXTRA_DEVICE, since the next line reads the device's name straight
        // away.
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        // A null or empty name is shown as "Unknown Device", both in the toolbar and in the header
        // row.
        String name = device.getName() != null && device.getName().length() > 0 ? device.getName() : "Unknown Device";
        toolbarTextView.setText(name);
        header = new ConnectionItem(name, device.getAddress(), BluetoothProfile.STATE_CONNECTING);
        items.add(header);
        adapter = new ConnectionAdapter(this, items);
        // The header switches to connecting before BleManager is asked, so the row changes at once
        // instead of waiting for a callback.
        adapter.setReconnectListener(view -> {
            updateState(BluetoothProfile.STATE_CONNECTING);
            bleManager.reconnect();
        });
        adapter.setDisconnectListener(view -> bleManager.disconnect());
        adapter.setClickListener(this::onConnectionClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        bleManager = BleManager.connect(this, device, this);
    }

    private void onConnectionClick(View view, int position) {
        BaseItem item = items.get(position);
        // The share icon on any row hands that row's subtitle to showValue; every other tap goes
        // on as a characteristic tap.
        if (view.getId() == R.id.shareImageView) {
            showValue(item.getSubtitle());
            return;
        }
        // The subtitle of a characteristic row is its UUID, so it is sent under both uuid and
        // characteristicUUID.
        CharacteristicItem characteristicItem = (CharacteristicItem) item;
        Bundle bundle = new Bundle();
        bundle.putString("name", characteristicItem.getTitle());
        bundle.putString("uuid", characteristicItem.getSubtitle());
        // ReadWriteActivity has to read these same keys, exactly as spelled here.
        bundle.putString("properites", characteristicItem.getValue());
        bundle.putBoolean("isRead", characteristicItem.isRead());
        bundle.putBoolean("isWrite", characteristicItem.isWrite());
        bundle.putBoolean("isNotify", characteristicItem.isNotify());
        // The service UUID comes from the characteristic's own parent service, not from the
        // service row above it.
        bundle.putString("serviceUUID", characteristicItem.getCharacteristic().getService().getUuid().toString());
        bundle.putString("characteristicUUID", characteristicItem.getSubtitle());
        openActivity(ReadWriteActivity.class, bundle);
    }

    /**
     * Used both by BLE callbacks and by the reconnect tap, so the change is posted to the UI
     * thread and only row 0 is redrawn.
     */
    private void updateState(int state) {
        runOnUiThread(() -> {
            header.setState(state);
            adapter.notifyItemChanged(0);
        });
    }

    @Override
    public void onGattConnected(BluetoothGatt gatt) {
        this.gatt = gatt;
        updateState(BluetoothProfile.STATE_CONNECTED);
    }

    @Override
    public void onServicesDiscovered() {
        runOnUiThread(() -> {
            // Clearing from index 1 keeps the header and stops repeated discoveries from stacking
            // rows: header plus one service with two characteristics is 4 items, the clear leaves
            // 1, and refilling gives 4 again.
            items.subList(1, items.size()).clear();
            for (BluetoothGattService service : gatt.getServices()) {
                String type = service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY ? "PRIMARY SERVICE" : "SECONDARY SERVICE";
                items.add(new BaseItem(type, service.getUuid().toString(), 1));
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    items.add(new CharacteristicItem(characteristic));
                }
            }
            // The whole tail is replaced and its size may change, so the entire list is redrawn.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDeviceDisconnected() {
        updateState(BluetoothProfile.STATE_DISCONNECTED);
    }

    /**
     * Read, notify, MTU and error events are ignored on this screen.
     */
    @Override
    public void onRead(BluetoothGattCharacteristic characteristic, String status) {
    }

    @Override
    public void onNotify(BluetoothGattCharacteristic characteristic, String status) {
    }

    @Override
    public void onMtuChanged(int newMtu) {
    }

    @Override
    public void onGattError(BluetoothGattCharacteristic characteristic, int error) {
    }

    /**
     * This activity is detached from the manager before the connection is closed, so leaving the
     * screen always ends the connection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bleManager.removeCallback(this);
        bleManager.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }
}
