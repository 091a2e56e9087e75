package com.billy.billylightblue.c;

import java.nio.charset.StandardCharsets;

/**
 * How a typed value becomes the bytes written to a characteristic.
 */
public class ValueEncodings {
    public enum Encoding {
        /** Hex digits, two a byte; spaces are allowed anywhere. */
        BYTE_ARRAY,
        /** The characters, in UTF-8. */
        TEXT
    }

    /**
     * @throws IllegalArgumentException when the value is not one its encoding can read
     */
    public static byte[] encode(String value, Encoding encoding) {
        if (encoding == Encoding.TEXT) {
            return value.getBytes(StandardCharsets.UTF_8);
        }
        String digits = value.replace(" ", "");
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("An odd number of hex digits: " + value);
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex byte: " + digits.substring(2 * i, 2 * i + 2));
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
