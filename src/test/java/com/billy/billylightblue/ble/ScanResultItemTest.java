/*
 * Builds advertising bytes by hand to check ScanRecordEntry.parse, which reads length-type-data
 * structures, and ScanResultItem.from, which chooses IBeaconItem. ScanFragmentTest reuses this
 * file's advertisement and its expected UUID.
 */
package com.billy.billylightblue.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.billy.billylightblue.bluetooth.record.ScanRecordEntry;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The reading of advertising data into structures, and the iBeacon layout. */
public class ScanResultItemTest {
    /**
     * The string getProximityUuid is expected to return for the advertisement built below.
     */
    public static final String PROXIMITY_UUID = "e2c56db5-dffb-48d2-b060-d0f5a71096e0";

    /** Flags, then Apple's iBeacon manufacturer data: major 1, minor 65535, the given TX power. */
    public static byte[] iBeaconAdvertisement(int txPower) {
        // 30 bytes in two structures. First a 3-byte flags structure. Then length 0x1A (26),
        // covering type 0xFF plus 25 data bytes: a 2-byte company ID, 0x02 0x15, 16 UUID bytes,
        // major, minor and one TX power byte.
        return bytes(2, 0x01, 0x06, 0x1A, 0xFF, 0x4C, 0x00, 0x02, 0x15,
                0xE2, 0xC5, 0x6D, 0xB5, 0xDF, 0xFB, 0x48, 0xD2, 0xB0, 0x60, 0xD0, 0xF5, 0xA7, 0x10, 0x96, 0xE0,
                0x00, 0x01, 0xFF, 0xFF, txPower);
    }

    /**
     * Takes ints so bytes above 0x7F can be written unsigned; the cast keeps the low 8 bits, so
     * 0xC5 becomes -59.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    @Test
    public void structuresAreReadUntilAZeroLengthOrTheEndOfTheBytes() {
        // Length 3 covers type 0x09 and 'A', 'b' (shown as 0x4162). The zero length then ends
        // parsing, so the trailing 2, 0x0A, 0x04 is never read.
        List<ScanRecordEntry> records = ScanRecordEntry.parse(bytes(2, 0x01, 0x06, 3, 0x09, 'A', 'b', 0, 2, 0x0A, 0x04));
        assertEquals("[Type: 0x01  Data: 0x06, Type: 0x09  Data: 0x4162]", records.toString());
        // Length 5 needs five bytes but only three follow it, so that structure is dropped and the
        // complete one before it is kept.
        List<ScanRecordEntry> cutShort = ScanRecordEntry.parse(bytes(2, 0x01, 0x06, 5, 0x09, 'A', 'b'));
        assertEquals("[Type: 0x01  Data: 0x06]", cutShort.toString());
        // A null advertisement gives an empty list rather than an exception.
        assertTrue(ScanRecordEntry.parse(null).isEmpty());
    }

    @Test
    public void anIBeaconIsDecodedWithUnsignedMajorMinorAndSignedTxPower() {
        // 0xC5 is 197 unsigned, and 197 - 256 = -59 as a signed TX power. Minor bytes FF FF read
        // unsigned give 65535, not -1.
        IBeaconItem item = (IBeaconItem) ScanResultItem.from(null, -70, iBeaconAdvertisement(0xC5));
        assertEquals(PROXIMITY_UUID, item.getProximityUuid());
        assertEquals(1, item.getMajor());
        assertEquals(65535, item.getMinor());
        assertEquals(-59, item.getTxPower());
        assertEquals(2, item.getRecords().size());
        // 0x7F is the largest positive signed byte and stays 127.
        assertEquals(0x7F, ((IBeaconItem) ScanResultItem.from(null, -70, iBeaconAdvertisement(0x7F))).getTxPower());
    }

    @Test
    public void otherOrShortManufacturerDataIsAPlainDevice() {
        byte[] otherMaker = iBeaconAdvertisement(0xC5);
        // Index 5 is the first company-ID byte (after 2, 0x01, 0x06, 0x1A, 0xFF), so the maker no
        // longer matches.
        otherMaker[5] = 0x4D;
        assertFalse(ScanResultItem.from(null, -70, otherMaker) instanceof IBeaconItem);
        // Cutting to 29 drops the TX power byte; the length at index 3 drops to 0x19 so the
        // structure still fits, one byte short of the iBeacon layout.
        byte[] shortData = Arrays.copyOf(iBeaconAdvertisement(0xC5), 29);
        shortData[3] = 0x19;
        assertFalse(ScanResultItem.from(null, -70, shortData) instanceof IBeaconItem);
    }
}
