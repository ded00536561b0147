package com.jalmerel.lamarr.util.config;

/**
 * BLE behaviour of this phone
 */
public class BLEMovileDeviceConfig {

    /**
     * @return true when this phone must scan for a device even if its address is cached
     */
    public boolean forceScan() {
        return false;
    }
}
