/*
 * Checks ValueEncodings.encode, which turns typed text into the bytes to send: BYTE_ARRAY reads
 * pairs of hex digits, and TEXT takes the characters unchanged.
 */
package com.billy.billylightblue.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.billy.billylightblue.c.ValueEncodings.Encoding;

import org.junit.Test;

public class ValueEncodingsTest {
    @Test
    public void aByteArrayIsHexDigitsInEitherCaseWithSpacesAllowed() {
        // 0xAB is outside byte range, so it needs the cast; the pair "AB" must give this same
        // byte, -85.
        byte[] expected = {0x01, (byte) 0xAB, 0x7F};
        assertArrayEquals(expected, ValueEncodings.encode("01AB7F", Encoding.BYTE_ARRAY));
        // Leading, trailing and inner spaces are all dropped before the digits are paired.
        assertArrayEquals(expected, ValueEncodings.encode(" 01 ab 7f ", Encoding.BYTE_ARRAY));
        // Empty input gives an empty array, not an error.
        assertArrayEquals(new byte[0], ValueEncodings.encode("", Encoding.BYTE_ARRAY));
    }

    @Test
    public void anOddNumberOfDigitsOrANonHexCharacterCannotBeRead() {
        // Three digits leave one unpaired; the two cases after it fail because 'G' and 'x' are not
        // hex digits.
        assertThrows(IllegalArgumentException.class, () -> ValueEncodings.encode("01A", Encoding.BYTE_ARRAY));
        assertThrows(IllegalArgumentException.class, () -> ValueEncodings.encode("0G", Encoding.BYTE_ARRAY));
        assertThrows(IllegalArgumentException.class, () -> ValueEncodings.encode("0x01", Encoding.BYTE_ARRAY));
    }

    @Test
    public void textIsSentAsItsCharacters() {
        // The "0G" rejected as hex above passes through unchanged as text.
        assertArrayEquals(new byte[]{'h', 'i', ' ', '0', 'G'}, ValueEncodings.encode("hi 0G", Encoding.TEXT));
    }
}
