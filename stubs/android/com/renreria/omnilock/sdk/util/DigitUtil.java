// Stand-in for the Omnilock lock SDK (not served by any registry): its digit helper, the member AESUtil calls.
package com.renreria.omnilock.sdk.util;

public class DigitUtil {

    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
