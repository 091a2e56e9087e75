/*
 * Builds a characteristic row (view type 2) from a BluetoothGattCharacteristic. The title comes
 * from CharacteristicNames and the subtitle is the UUID string. The constructor turns the property
 * bits into a space-separated word string once. The is* methods test the characteristic's live
 * properties mask through has.
 */
package com.billy.billylightblue.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.billy.billylightblue.b.CharacteristicNames;

/**
 * A characteristic row: its name, its UUID, and its properties as words, such as
 * "READ WRITE NOTIFY".
 */
public class CharacteristicItem extends BaseItem {
    /**
     * PROPERTY_BITS and PROPERTY_WORDS are parallel arrays: the word at index i names the bit at
     * index i. Both must change together and keep the same length, or the loop pairs bits with the
     * wrong words or runs past the shorter array.
     */
    private static final int[] PROPERTY_BITS = {
            BluetoothGattCharacteristic.PROPERTY_BROADCAST,
            BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE,
            BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS};
    private static final String[] PROPERTY_WORDS = {
            "BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE", "SIGNED_WRITE", "EXTENDED_PROPS"};

    private final BluetoothGattCharacteristic characteristic;
    private final String value;

    public CharacteristicItem(BluetoothGattCharacteristic characteristic) {
        super(CharacteristicNames.getName(characteristic.getUuid().toString()), characteristic.getUuid().toString(), 2);
        this.characteristic = characteristic;
        StringBuilder words = new StringBuilder();
        // Example: properties 0x12 (READ 0x02 plus NOTIFY 0x10) gives "READ NOTIFY". Word order
        // follows the arrays, not the bit values. No properties set gives "".
        for (int i = 0; i < PROPERTY_BITS.length; i++) {
            if ((characteristic.getProperties() & PROPERTY_BITS[i]) != 0) {
                // A space is added only once a word is already present, so the result has no
                // leading or trailing space.
                words.append(words.length() > 0 ? " " : "").append(PROPERTY_WORDS[i]);
            }
        }
        this.value = words.toString();
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public String getValue() {
        return value;
    }

    public boolean isRead() {
        return has(BluetoothGattCharacteristic.PROPERTY_READ);
    }

    public boolean isWrite() {
        // True when either kind of write is set, with or without a response.
        return has(BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
    }

    public boolean isNotify() {
        // Indicate counts as notify here, as it does in BleManager.setNotify, which falls back to
        // indications.
        return has(BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE);
    }

    /**
     * True when any bit of the mask is set, not only when all of them are.
     */
    private boolean has(int properties) {
        return (characteristic.getProperties() & properties) != 0;
    }
}
