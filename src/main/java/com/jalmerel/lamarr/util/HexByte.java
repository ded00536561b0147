/*
 * Converts between hexadecimal text and byte arrays, two characters per byte in each direction.
 */
package com.jalmerel.lamarr.util;

/**
 * Conversions between hex strings and bytes
 */
public class HexByte {

    public static byte[] hexStringToByteArray(String hex) {
        // An odd-length string loses its last character, since length / 2 rounds down.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF keeps a negative byte in 0 to 255, so -1 prints as FF.
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
