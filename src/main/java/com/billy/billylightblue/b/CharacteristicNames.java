/*
 * Maps a characteristic UUID string to a display name. A static table keyed by four lowercase hex
 * digits is filled once when the class loads. getName accepts only the full 36-character form
 * built on the Bluetooth base UUID, cuts out the 16-bit short number and looks it up. Null,
 * malformed, vendor-specific or unlisted UUIDs all yield UNKNOWN.
 */
package com.billy.billylightblue.b;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Names of the standard characteristics, by their 16-bit Bluetooth SIG assigned numbers in the
 * base UUID 0000xxxx-0000-1000-8000-00805f9b34fb.
 */
public class CharacteristicNames {
    /**
     * The single fallback name, returned for null, non-base and unlisted UUIDs alike, so a caller
     * cannot tell those cases apart by the result.
     */
    public static final String UNKNOWN = "Unknown Characteristic";
    /**
     * The fixed tail of every base UUID; with the leading "0000" checked as well, only characters
     * 4 to 7 can differ between standard characteristics.
     */
    private static final String BASE_UUID_END = "-0000-1000-8000-00805f9b34fb";
    /**
     * Keys must be lowercase because getName lowercases its input first; a key written here with
     * capitals would never match.
     */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        // Numbers skipped in this list, such as 2a0b or 2a10, have no entry and so resolve to
        // UNKNOWN.
        NAMES.put("2a00", "Device Name");
        NAMES.put("2a01", "Appearance");
        NAMES.put("2a02", "Peripheral Privacy Flag");
        NAMES.put("2a03", "Reconnection Address");
        NAMES.put("2a04", "Peripheral Preferred Connection Parameters");
        NAMES.put("2a05", "Service Changed");
        NAMES.put("2a06", "Alert Level");
        NAMES.put("2a07", "Tx Power Level");
        NAMES.put("2a08", "Date Time");
        NAMES.put("2a09", "Day of Week");
        NAMES.put("2a0a", "Day Date Time");
        NAMES.put("2a0c", "Exact Time 256");
        NAMES.put("2a0d", "DST Offset");
        NAMES.put("2a0e", "Time Zone");
        NAMES.put("2a0f", "Local Time Information");
        NAMES.put("2a11", "Time with DST");
        NAMES.put("2a12", "Time Accuracy");
        NAMES.put("2a13", "Time Source");
        NAMES.put("2a14", "Reference Time Information");
        NAMES.put("2a16", "Time Update Control Point");
        NAMES.put("2a17", "Time Update State");
        NAMES.put("2a18", "Glucose Measurement");
        NAMES.put("2a19", "Battery Level");
        NAMES.put("2a1c", "Temperature Measurement");
        NAMES.put("2a1d", "Temperature Type");
        NAMES.put("2a1e", "Intermediate Temperature");
        NAMES.put("2a21", "Measurement Interval");
        NAMES.put("2a22", "Boot Keyboard Input Report");
        NAMES.put("2a23", "System ID");
        NAMES.put("2a24", "Model Number String");
        NAMES.put("2a25", "Serial Number String");
        NAMES.put("2a26", "Firmware Revision String");
        NAMES.put("2a27", "Hardware Revision String");
        NAMES.put("2a28", "Software Revision String");
        NAMES.put("2a29", "Manufacturer Name String");
        NAMES.put("2a2a", "IEEE 11073-20601 Regulatory Certification Data List");
        NAMES.put("2a2b", "Current Time");
        NAMES.put("2a31", "Scan Refresh");
        NAMES.put("2a32", "Boot Keyboard Output Report");
        NAMES.put("2a33", "Boot Mouse Input Report");
        NAMES.put("2a34", "Glucose Measurement Context");
        NAMES.put("2a35", "Blood Pressure Measurement");
        NAMES.put("2a36", "Intermediate Cuff Pressure");
        NAMES.put("2a37", "Heart Rate Measurement");
        NAMES.put("2a38", "Body Sensor Location");
        NAMES.put("2a39", "Heart Rate Control Point");
        NAMES.put("2a3f", "Alert Status");
        NAMES.put("2a40", "Ringer Control Point");
        NAMES.put("2a41", "Ringer Setting");
        NAMES.put("2a42", "Alert Category ID Bit Mask");
        NAMES.put("2a43", "Alert Category ID");
        NAMES.put("2a44", "Alert Notification Control Point");
        NAMES.put("2a45", "Unread Alert Status");
        NAMES.put("2a46", "New Alert");
        NAMES.put("2a47", "Supported New Alert Category");
        NAMES.put("2a48", "Supported Unread Alert Category");
        NAMES.put("2a49", "Blood Pressure Feature");
        NAMES.put("2a4a", "HID Information");
        NAMES.put("2a4b", "Report Map");
        NAMES.put("2a4c", "HID Control Point");
        NAMES.put("2a4d", "Report");
        NAMES.put("2a4e", "Protocol Mode");
        NAMES.put("2a4f", "Scan Interval Window");
        NAMES.put("2a50", "PnP ID");
        NAMES.put("2a51", "Glucose Feature");
        NAMES.put("2a52", "Record Access Control Point");
        NAMES.put("2a53", "RSC Measurement");
        NAMES.put("2a54", "RSC Feature");
        NAMES.put("2a55", "SC Control Point");
        NAMES.put("2a5b", "CSC Measurement");
        NAMES.put("2a5c", "CSC Feature");
        NAMES.put("2a5d", "Sensor Location");
        NAMES.put("2a63", "Cycling Power Measurement");
        NAMES.put("2a64", "Cycling Power Vector");
        NAMES.put("2a65", "Cycling Power Feature");
        NAMES.put("2a66", "Cycling Power Control Point");
        NAMES.put("2a67", "Location and Speed");
        NAMES.put("2a68", "Navigation");
        NAMES.put("2a6d", "Pressure");
        NAMES.put("2a6e", "Temperature");
        NAMES.put("2a6f", "Humidity");
        NAMES.put("2a9d", "Weight Measurement");
        NAMES.put("2a9e", "Weight Scale Feature");
        NAMES.put("2aa6", "Central Address Resolution");
    }

    /**
     * Example: "00002A19-0000-1000-8000-00805F9B34FB" lowercases, has length 36, starts with
     * "0000" and ends with the base tail, so substring(4, 8) gives "2a19" and the result is
     * "Battery Level". A random 128-bit vendor UUID fails the prefix or tail test and gets
     * UNKNOWN.
     */
    public static String getName(String uuid) {
        // Locale.ROOT makes the lowercasing independent of the device language. Null becomes "",
        // which then fails the length test below.
        String lower = uuid == null ? "" : uuid.toLowerCase(Locale.ROOT);
        // 36 is the length of the dashed 8-4-4-4-12 text form; undashed or short forms are
        // rejected here.
        if (lower.length() == 36 && lower.startsWith("0000") && lower.endsWith(BASE_UUID_END)) {
            // Characters 4 to 7 hold the 16-bit assigned number, e.g. "2a37" in "00002a37-…".
            String name = NAMES.get(lower.substring(4, 8));
            if (name != null) {
                return name;
            }
        }
        // Reached both when the UUID is not on the base and when its short number is missing from
        // the table.
        return UNKNOWN;
    }
}
