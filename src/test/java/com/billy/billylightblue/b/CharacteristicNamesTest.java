/*
 * Checks CharacteristicNames.getName. A standard number in the base UUID is named in either hex
 * case. Anything else gives "Unknown Characteristic": an unlisted number, a changed base digit or
 * a custom UUID.
 */
package com.billy.billylightblue.b;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharacteristicNamesTest {
    @Test
    public void aStandardNumberInTheBaseUuidIsNamedInEitherCase() {
        assertEquals("Battery Level", CharacteristicNames.getName("00002a19-0000-1000-8000-00805f9b34fb"));
        assertEquals("Battery Level", CharacteristicNames.getName("00002A19-0000-1000-8000-00805F9B34FB"));
    }

    @Test
    public void anyOtherUuidIsUnknown() {
        assertEquals("Unknown Characteristic", CharacteristicNames.getName("0000ffe1-0000-1000-8000-00805f9b34fb"));
        // The number is a known one but the final digit breaks the base UUID, so the whole UUID
        // must match for a name.
        assertEquals("Unknown Characteristic", CharacteristicNames.getName("00002a19-0000-1000-8000-00805f9b34fc"));
        assertEquals("Unknown Characteristic", CharacteristicNames.getName("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
    }
}
