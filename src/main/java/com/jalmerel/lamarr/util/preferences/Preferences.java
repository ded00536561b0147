package com.jalmerel.lamarr.util.preferences;

/**
 * Values the library keeps between runs
 */
public interface Preferences {
    String getBLEIdentifierForBeaconSerial(String serial);

    void saveBLEIdentifierForBeaconSerial(String bleAddress, String serialHex);
}
