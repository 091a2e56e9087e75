package com.billy.billylightblue.bluetooth.record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One advertising-data structure: a length byte, a type byte, then length - 1 bytes of data.
 */
public class ScanRecordEntry {
    public static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final int type;
    private final byte[] data;

    private ScanRecordEntry(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    /**
     * One entry per structure, stopping at a zero length (the padding after the last one) or at a
     * structure that runs past the end of the bytes.
     */
    public static List<ScanRecordEntry> parse(byte[] advertisingData) {
        List<ScanRecordEntry> entries = new ArrayList<>();
        int index = 0;
        while (advertisingData != null && index < advertisingData.length) {
            int length = advertisingData[index] & 0xFF;
            if (length == 0 || index + length >= advertisingData.length) {
                break;
            }
            int type = advertisingData[index + 1] & 0xFF;
            entries.add(new ScanRecordEntry(type, Arrays.copyOfRange(advertisingData, index + 2, index + 1 + length)));
            index += length + 1;
        }
        return entries;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02X", b));
        }
        return String.format("Type: 0x%02X  Data: 0x%s", type, hex);
    }
}
