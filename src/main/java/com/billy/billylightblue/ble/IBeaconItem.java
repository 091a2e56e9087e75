/*
 * Decodes a scan result whose manufacturer data has the iBeacon layout. isIBeacon checks a
 * record's type, minimum length and 4-byte prefix. ScanResultItem.from calls the constructor only
 * for data that passed that check. The constructor then reads the fields after the prefix with a
 * ByteBuffer.
 */
package com.billy.billylightblue.ble;

import android.bluetooth.BluetoothDevice;

import com.billy.billylightblue.bluetooth.record.ScanRecordEntry;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

/**
 * A device advertising an iBeacon: manufacturer data 4C 00 02 15, then the 16-byte proximity
 * UUID, major and minor (unsigned, big-endian) and the signed measured power at one metre.
 */
public class IBeaconItem extends ScanResultItem {
    private static final byte[] PREFIX = {0x4C, 0x00, 0x02, 0x15};
    /**
     * 4 + 16 + 2 + 2 + 1 = 25 bytes. Longer data still passes isIBeacon, and bytes after the 25th
     * are ignored.
     */
    private static final int LENGTH = PREFIX.length + 16 + 2 + 2 + 1;

    private final String proximityUuid;
    private final int major;
    private final int minor;
    private final int txPower;

    IBeaconItem(BluetoothDevice device, int rssi, List<ScanRecordEntry> records, byte[] data) {
        super(device, rssi, records);
        // A wrapped ByteBuffer is big-endian by default, matching the layout. The window starts
        // just after the prefix and is 21 bytes long.
        ByteBuffer buffer = ByteBuffer.wrap(data, PREFIX.length, LENGTH - PREFIX.length);
        proximityUuid = new UUID(buffer.getLong(), buffer.getLong()).toString();
        // & 0xFFFF turns the signed short into 0..65535, so bytes FF FF give 65535, not -1.
        major = buffer.getShort() & 0xFFFF;
        minor = buffer.getShort() & 0xFFFF;
        // Left signed: a byte of 0xC5 gives -59, the usual form for measured power in dBm.
        txPower = buffer.get();
    }

    static boolean isIBeacon(ScanRecordEntry record) {
        byte[] data = record.getData();
        // The length test comes before the prefix loop, so the loop and the constructor's reads
        // stay inside the array.
        if (record.getType() != ScanRecordEntry.TYPE_MANUFACTURER_SPECIFIC_DATA || data.length < LENGTH) {
            return false;
        }
        for (int i = 0; i < PREFIX.length; i++) {
            if (data[i] != PREFIX[i]) return false;
        }
        return true;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getTxPower() {
        return txPower;
    }
}
