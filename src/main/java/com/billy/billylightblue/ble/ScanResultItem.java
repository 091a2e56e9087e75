package com.billy.billylightblue.ble;

import android.bluetooth.BluetoothDevice;

import com.billy.billylightblue.bluetooth.record.ScanRecordEntry;

import java.util.List;

/**
 * One scanned device with its signal strength and its advertising data.
 */
public class ScanResultItem {
    private final BluetoothDevice device;
    private final int rssi;
    private final List<ScanRecordEntry> records;

    public ScanResultItem(BluetoothDevice device, int rssi, List<ScanRecordEntry> records) {
        this.device = device;
        this.rssi = rssi;
        this.records = records;
    }

    /**
     * Reads the advertising bytes; a device whose manufacturer data is Apple's iBeacon layout
     * becomes an IBeaconItem.
     */
    public static ScanResultItem from(BluetoothDevice device, int rssi, byte[] advertisingData) {
        List<ScanRecordEntry> records = ScanRecordEntry.parse(advertisingData);
        for (ScanRecordEntry record : records) {
            if (IBeaconItem.isIBeacon(record)) {
                return new IBeaconItem(device, rssi, records, record.getData());
            }
        }
        return new ScanResultItem(device, rssi, records);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public List<ScanRecordEntry> getRecords() {
        return records;
    }
}
