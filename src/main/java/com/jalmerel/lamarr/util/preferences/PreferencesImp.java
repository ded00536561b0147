/*
 * Stores and reads the BLE address found for each beacon serial in a private SharedPreferences
 * file, with one string entry per serial.
 */
package com.jalmerel.lamarr.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmerel.lamarr.Lamarr;

/**
 * Preferences kept in the library's SharedPreferences: the BLE address found for each beacon serial
 */
public class PreferencesImp implements Preferences {
    private static final String NAME = "lamarr";
    /**
     * Keys are this prefix followed by the serial, so saving and reading must pass the same serial
     * string.
     */
    private static final String BLE_IDENTIFIER = "ble_identifier_";

    private SharedPreferences sharedPreferences() {
        return Lamarr.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getBLEIdentifierForBeaconSerial(String serial) {
        // Returns null when no address has been saved for that serial.
        return sharedPreferences().getString(BLE_IDENTIFIER + serial, null);
    }

    @Override
    public void saveBLEIdentifierForBeaconSerial(String bleAddress, String serialHex) {
        // apply writes to disk in the background, but a read made right after it already sees the
        // new value.
        sharedPreferences().edit().putString(BLE_IDENTIFIER + serialHex, bleAddress).apply();
    }
}
