/*
 * Drives one GATT characteristic. It reads names, UUIDs and capability flags from the launching
 * intent, registers itself as a callback on the shared BleManager, and offers read, write and
 * notify actions. Values arriving through onRead and onNotify are stored as DataRecord objects in
 * Realm and prepended to in-memory lists shown in three RecyclerViews. Writes are recorded the
 * same way just before they are sent. The callback is removed in onDestroy, and an active
 * notification is switched off when leaving through back or the up arrow.
 */
package com.billy.billylightblue.view.activity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.internal.MDButton;
import com.billy.billylightblue.BaseActivity;
import com.billy.billylightblue.R;
import com.billy.billylightblue.b.CharacteristicNames;
import com.billy.billylightblue.c.BleCallback;
import com.billy.billylightblue.c.BleManager;
import com.billy.billylightblue.c.ValueEncodings;
import com.billy.billylightblue.model.DataRecord;
import com.billy.billylightblue.ui.adapter.InfoAdapter;
import com.billy.billylightblue.util.Logger;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReadWriteActivity extends BaseActivity implements BleCallback {
    RecyclerView readRecyclerView;
    RecyclerView writeRecyclerView;
    RecyclerView notifyRecyclerView;
    TextView nameTextView;
    TextView uuidTextView;
    TextView propertiesTextView;
    LinearLayout readValueLayout;
    LinearLayout writeValueLayout;
    LinearLayout notifyValueLayout;
    Button readValueButton;
    Button writeValueButton;
    Button notifyValueButton;
    private InfoAdapter readAdapter;
    private InfoAdapter writeAdapter;
    private InfoAdapter notifyAdapter;
    private EditText hexInputEditText;
    private Spinner dataTypeSpinner;
    /**
     * Position 0 sends as BYTE_ARRAY and position 1 as TEXT; a write record's kind stores this
     * same position so the dialog can reopen with it.
     */
    private String[] dataTypes = new String[]{"Byte Array", "Text"};
    /**
     * Flipped only when setNotify reports success, so it follows the last accepted notify state;
     * onBackPressed uses it to switch notifications off.
     */
    private boolean notifyEnabled = false;
    /**
     * Each list is newest first, with index 0 holding the latest record, and each adapter is bound
     * to the exact list instance it was given in initData.
     */
    private ArrayList<DataRecord> readRecords = new ArrayList();
    private ArrayList<DataRecord> writeRecords = new ArrayList();
    private ArrayList<DataRecord> notifyRecords = new ArrayList();
    /**
     * Filled from intent extras in initView; used as the key for every read, write and notify call
     * and stored on every record.
     */
    private String serviceUuid;
    private String characteristicUuid;
    private BleManager bleManager;



    // type: 0 = read, 1 = notify (write records use 2)
    private void saveCharacteristicValue(final BluetoothGattCharacteristic characteristic, final int type) {
        // Posted to the UI thread so the Realm transaction and the adapter updates run on the
        // thread that owns the views, whatever thread the callback arrives on.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ReadWriteActivity.this.realm.beginTransaction();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
                // createObject inside the open transaction returns a managed object, so the
                // setters below write straight into Realm and commitTransaction saves them.
                final DataRecord record = ReadWriteActivity.this.realm.createObject(DataRecord.class);
                record.setLabel(ReadWriteActivity.this.characteristicUuid);
                record.setTime(simpleDateFormat.format(new Date()));
                record.setCount(type);
                record.setDetail(CharacteristicNames.getName(ReadWriteActivity.this.characteristicUuid));
                record.setExtra(ReadWriteActivity.this.serviceUuid);
                record.setNote(ReadWriteActivity.this.bleManager.getDeviceAddress());
                // The value is read when the Runnable runs, not when the callback fired, so it is
                // whatever the characteristic holds at that moment.
                final byte[] bytes = characteristic.getValue();
                if (bytes != null && bytes.length > 0) {
                    final StringBuilder stringBuilder = new StringBuilder(bytes.length);
                    for (byte byteChar : bytes) {
                        // Each byte becomes two uppercase hex digits plus a space; for example,
                        // bytes 0x01 and 0xAB give "01 AB ", and negative bytes still print as two
                        // digits.
                        stringBuilder.append(String.format("%02X ", byteChar));
                    }
                    try {
                        record.setHex(stringBuilder.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        record.setHex("");
                    }
                    try {
                        // The byte-to-text conversion uses the platform default charset.
                        record.setAscii(new String(bytes));
                    } catch (Exception e) {
                        e.printStackTrace();
                        record.setAscii("");
                    }
                    try {
                        // Spaces are stripped and the whole hex string is parsed as one base-16
                        // int, so "01 AB " becomes 0x01AB = 427. Anything above 7FFFFFFF overflows
                        // int and throws NumberFormatException, which leaves the decimal field
                        // empty.
                        record.setDecimal("" + Integer.parseInt(stringBuilder.toString().replaceAll("\\s+", ""), 16));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        record.setDecimal("");
                    }
                } else {
                    // A null or empty value stores empty strings in all three fields rather than
                    // leaving them unset.
                    record.setHex("");
                    record.setDecimal("");
                    record.setAscii("");
                }
                ReadWriteActivity.this.realm.commitTransaction();
                // Read results are inserted at the top and scrolled into view, while notify
                // results refresh the whole list without scrolling. Neither list is trimmed,
                // unlike write history.
                if (type == 0) {
                    readRecords.add(0, record);
                    readAdapter.notifyItemInserted(0);
                    ReadWriteActivity.this.readRecyclerView.scrollToPosition(0);
                } else if(type==1){
                    notifyRecords.add(0, record);
                    notifyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds an unmanaged record tagged with count 2 and the spinner position as its kind, copies
     * it into Realm, then prepends it to the write list and trims that list from the end.
     */
    private void saveWriteRecord(String content, int selectedType) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
            DataRecord dataRecord = new DataRecord();
            dataRecord.setLabel(characteristicUuid);
            dataRecord.setTime(simpleDateFormat.format(new Date()));
            dataRecord.setCount(2);
            dataRecord.setHex(content);
            dataRecord.setDetail(CharacteristicNames.getName(characteristicUuid));
            dataRecord.setExtra(serviceUuid);
            dataRecord.setNote(bleManager.getDeviceAddress());
            dataRecord.setKind(selectedType);
            this.realm.beginTransaction();
            // copyToRealm stores a managed copy; the object kept in writeRecords stays the
            // unmanaged original.
            this.realm.copyToRealm(dataRecord);
            this.realm.commitTransaction();
            this.writeRecords.add(0, dataRecord);
            this.writeAdapter.notifyItemInserted(0);
            // Drops one row from the end once the list exceeds ten; for example, a size of 11
            // after the insert removes index 10. Realm still holds the removed record.
            if (this.writeRecords.size() > 10) {
                this.writeAdapter.notifyItemRemoved(this.writeRecords.size() - 1);
                this.writeRecords.remove(this.writeRecords.size() - 1);
            }

            this.writeRecyclerView.scrollToPosition(0);
        } catch (Exception e) {
            Logger.log("Exception", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Opens the write dialog with prefilled text and type position: blank with position 0 from the
     * write button, or a past write's values when its row is tapped.
     */
    private void showWriteDialog(String content, int selectedTypePosition) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.title("Write Data");
        dialogBuilder.customView(R.layout.dialog_write_data, true);
        dialogBuilder.positiveText("SEND");
        dialogBuilder.negativeText("CANCEL");
        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {
                try {
                    // Spinner position 0 sends as a byte array; any other position sends as text.
                    ValueEncodings.Encoding type;
                    if (ReadWriteActivity.this.dataTypeSpinner.getSelectedItemPosition() == 0) {
                        type = ValueEncodings.Encoding.BYTE_ARRAY;
                    } else {
                        type = ValueEncodings.Encoding.TEXT;
                    }

                    // Saving runs first and swallows its own errors, so an exception reported as
                    // "Invalid value" comes from writeCharacteristic, after the record is already
                    // stored.
                    ReadWriteActivity.this.saveWriteRecord(ReadWriteActivity.this.hexInputEditText.getText().toString(), ReadWriteActivity.this.dataTypeSpinner.getSelectedItemPosition());
                    ReadWriteActivity.this.bleManager.writeCharacteristic(ReadWriteActivity.this.serviceUuid, ReadWriteActivity.this.characteristicUuid, ReadWriteActivity.this.hexInputEditText.getText().toString(), type);
                } catch (Exception e) {
                    Logger.log("popUpWriteDataAdapter", e.toString());
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(ReadWriteActivity.this);
                    builder.title("Warning");
                    builder.content( "Invalid value");
                    builder.positiveText("OK");
                    builder.show();
                }

            }
        });
        final MaterialDialog dialog = dialogBuilder.build();
        final MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
        final TextView sUuidTextView = dialog.getCustomView().findViewById(R.id.serviceUUIDTextView);
        final TextView cUuidTextView = dialog.getCustomView().findViewById(R.id.characteristicUUIDTextView);
        sUuidTextView.setText(this.serviceUuid);
        cUuidTextView.setText(this.characteristicUuid);
        // hexInputEditText and dataTypeSpinner are replaced each time a dialog is built, so the
        // SEND handler reads the views of the dialog that is open.
        this.hexInputEditText = dialog.getCustomView().findViewById(R.id.hexInputDataEditText);
        this.hexInputEditText.setText(content);
        this.hexInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // SEND stays enabled only while the input holds text other than whitespace.
                positiveButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.dataTypeSpinner = dialog.getCustomView().findViewById(R.id.spinner);
        ArrayAdapter<String> dataTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.dataTypes);
        dataTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.dataTypeSpinner.setAdapter(dataTypeAdapter);
        this.dataTypeSpinner.getBackground().setColorFilter(this.getResources().getColor(R.color.Black), PorterDuff.Mode.SRC_ATOP);
        this.dataTypeSpinner.setSelection(selectedTypePosition);
        dialog.show();
        // setText ran before the watcher was attached, so the initial SEND state has to be set
        // here from the prefill text.
        if (TextUtils.isEmpty(content)) {
            positiveButton.setEnabled(false);
        } else {
            positiveButton.setEnabled(true);
        }

    }

    /**
     * Needs initView to have run first, because the buttons, the RecyclerViews and the write query
     * all use the views and UUIDs it sets.
     */
    @Override
    protected void initData(Bundle bundle) {
        this.readValueButton.setOnClickListener(this::valueButtonOnClick);
        this.writeValueButton.setOnClickListener(this::valueButtonOnClick);
        this.notifyValueButton.setOnClickListener(this::valueButtonOnClick);
        this.readRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.writeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.notifyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.readAdapter = new InfoAdapter(this.context, this.readRecords);
        // Tapping a read row, like a notify row below, shows that record's hex string.
        this.readAdapter.setListener(new InfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DataRecord dataRecord = ReadWriteActivity.this.readRecords.get(position);
                ReadWriteActivity.this.showValue(dataRecord.getHex());
            }
        });
        // Only write history is reloaded, matching this characteristic, its service and "count" 2,
        // newest first. Read and notify lists start empty.
        final RealmQuery<DataRecord> writeQuery = realm.where(DataRecord.class);
        writeQuery.equalTo("label", this.characteristicUuid);
        writeQuery.equalTo("extra", this.serviceUuid);
        writeQuery.equalTo("count", 2);
        // time is a formatted string whose yyyy/MM/dd HH:mm:ss.SSS layout makes text order match
        // chronological order, so a descending text sort puts the newest first.
        writeQuery.sort("time", Sort.DESCENDING);
        // Copies the results into a plain ArrayList, so later inserts and trims change only this
        // list and the adapter, not the query result.
        this.writeRecords = new ArrayList(writeQuery.findAll());
        this.writeAdapter = new InfoAdapter(this.context, this.writeRecords);
        this.writeAdapter.setListener(new InfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DataRecord dataRecord = ReadWriteActivity.this.writeRecords.get(position);
                // Tapping a past write reopens the dialog with its text and its stored type
                // position.
                ReadWriteActivity.this.showWriteDialog(dataRecord.getHex(), dataRecord.getKind());
            }
        });
        this.notifyAdapter = new InfoAdapter(this.context, this.notifyRecords);
        this.notifyAdapter.setListener(new InfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DataRecord dataRecord = ReadWriteActivity.this.notifyRecords.get(position);
                ReadWriteActivity.this.showValue(dataRecord.getHex());
            }
        });

        this.readRecyclerView.setAdapter(this.readAdapter);
        this.writeRecyclerView.setAdapter(this.writeAdapter);
        this.notifyRecyclerView.setAdapter(this.notifyAdapter);
    }

    @Override
    protected void initView(Bundle bundle) {
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle("");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.readRecyclerView = this.findViewById(R.id.readRecyclerView);
        this.writeRecyclerView = this.findViewById(R.id.writeRecyclerView);
        this.notifyRecyclerView = this.findViewById(R.id.notifyRecyclerView);
        this.nameTextView = this.findViewById(R.id.nameTextView);
        this.uuidTextView = this.findViewById(R.id.uuidTextView);
        this.propertiesTextView = this.findViewById(R.id.properitesTextView);
        this.readValueLayout = this.findViewById(R.id.readValueLayout);
        this.writeValueLayout = this.findViewById(R.id.writeValueLayout);
        this.notifyValueLayout = this.findViewById(R.id.notifyValueLayout);
        this.notifyValueButton = this.findViewById(R.id.notifyValueButton);
        this.readValueButton = this.findViewById(R.id.readValueButton);
        this.writeValueButton = this.findViewById(R.id.writeValueButton);
        // The launching intent must carry these extras: name, uuid, properites, isRead, isWrite,
        // isNotify, serviceUUID and characteristicUUID.
        Bundle extras = this.getIntent().getExtras();
        this.toolbarTextView.setText(extras.getString("name"));
        this.nameTextView.setText(extras.getString("name"));
        this.uuidTextView.setText(extras.getString("uuid"));
        this.propertiesTextView.setText(extras.getString("properites"));
        // A missing boolean extra reads as false, which hides that section.
        this.readValueLayout.setVisibility(extras.getBoolean("isRead") ? View.VISIBLE : View.GONE);
        this.writeValueLayout.setVisibility(extras.getBoolean("isWrite") ? View.VISIBLE : View.GONE);
        this.notifyValueLayout.setVisibility(extras.getBoolean("isNotify") ? View.VISIBLE : View.GONE);
        this.serviceUuid = extras.getString("serviceUUID");
        this.characteristicUuid = extras.getString("characteristicUUID");
        // One bar colour is set first and replaced by a second colour, the same one
        // onDeviceDisconnected uses, when no BleManager instance exists.
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#277553")));
        this.bleManager = BleManager.getInstance();
        if (this.bleManager == null) {
            this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#993352")));
        } else {
            // Registering routes onRead, onNotify, onDeviceDisconnected and onGattError to this
            // screen until onDestroy removes it.
            this.bleManager.addCallback(this);
        }

    }

    @Override
    public void onServicesDiscovered() {
    }

    @Override
    public void onGattConnected(BluetoothGatt gatt) {
    }

    @Override
    public void onMtuChanged(int newMtu) {
    }

    @Override
    public void onRead(BluetoothGattCharacteristic characteristic, String status) {
        // Type 0 sends the value to the read list; onNotify below uses type 1 for the notify list.
        this.saveCharacteristicValue(characteristic, 0);
    }

    @Override
    public void onNotify(final BluetoothGattCharacteristic characteristic, String status) {
        this.saveCharacteristicValue(characteristic, 1);
    }


    @Override
    public void onDeviceDisconnected() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ReadWriteActivity.this.showMessage("Device disconnected");
                // Uses the same bar colour as the no-manager case in initView.
                ReadWriteActivity.this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#993352")));
            }
        });
    }

    @Override
    public void onGattError(BluetoothGattCharacteristic characteristic, int error) {
        // Any other code shows nothing.
        switch (error) {
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                // Messages are posted to the UI thread because these callbacks may not arrive on
                // it.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReadWriteActivity.this.showMessage("GATT_WRITE_NOT_PERMITTED");
                    }
                });
                break;
            case BluetoothGatt.GATT_FAILURE:
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReadWriteActivity.this.showMessage("GATT_FAILURE");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // notifyEnabled can only become true through valueButtonOnClick with a non-null manager,
        // so isConnected is reached only in that case.
        if (this.notifyEnabled && this.bleManager.isConnected()) {
            this.bleManager.setNotify(this.serviceUuid, this.characteristicUuid, false);
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bleManager is null here when getInstance returned null in initView, and then no callback
        // was added.
        if (this.bleManager != null) {
            this.bleManager.removeCallback(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_sheet;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes through onBackPressed so that the notify cleanup runs on this
                // path too.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void valueButtonOnClick(View view) {
        // Every action needs a connected manager; otherwise only the disconnected message is
        // shown.
        if (this.bleManager != null && this.bleManager.isConnected()) {
            if (view.getId() == R.id.readValueButton) {
                this.bleManager.readCharacteristic(this.serviceUuid, this.characteristicUuid);
            } else if (view.getId() == R.id.writeValueButton) {
                this.showWriteDialog("", 0);
            } else if (view.getId() == R.id.notifyValueButton && this.bleManager.setNotify(this.serviceUuid, this.characteristicUuid, !this.notifyEnabled)) {
                this.notifyEnabled = !this.notifyEnabled;
                if (this.notifyEnabled) {
                    this.notifyValueButton.setText("STOP NOTIFY");
                } else {
                    this.notifyValueButton.setText("NOTIFY");
                }
            }
        } else {
            this.showMessage("Device disconnected");
        }

    }
}
