/*
 * Checks how CharacteristicItem turns a characteristic's property bits into its words and its
 * read, write and notify flags.
 */
package com.billy.billylightblue.ble;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGattCharacteristic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class CharacteristicItemTest {
    /**
     * UUID and permissions stay fixed, so only the property bits vary between cases.
     */
    private static CharacteristicItem item(int properties) {
        return new CharacteristicItem(new BluetoothGattCharacteristic(UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), properties, 0));
    }

    /** The words, then whether it reads, writes and notifies. */
    private static String describe(int properties) {
        CharacteristicItem item = item(properties);
        return item.getValue() + " " + item.isRead() + " " + item.isWrite() + " " + item.isNotify();
    }

    @Test
    public void eachPropertyBitHasItsWordAndItsSection() {
        assertEquals("BROADCAST false false false", describe(0x01));
        assertEquals("READ true false false", describe(0x02));
        assertEquals("WRITE_NO_RESPONSE false true false", describe(0x04));
        assertEquals("WRITE false true false", describe(0x08));
        assertEquals("NOTIFY false false true", describe(0x10));
        assertEquals("INDICATE false false true", describe(0x20));
        assertEquals("SIGNED_WRITE false false false", describe(0x40));
        assertEquals("EXTENDED_PROPS false false false", describe(0x80));
        // 0x1A is 0x02 | 0x08 | 0x10, so its words appear in bit order, separated by spaces.
        assertEquals("READ WRITE NOTIFY true true true", describe(0x1A));
        // With no bits the words are empty, so the described string begins with the separating
        // space.
        assertEquals(" false false false", describe(0));
    }
}
