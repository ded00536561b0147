// Stand-in for the Omnilock lock SDK (not served by any registry): a lock seen by a scan, as OMLockAPI hands it out.
package com.renreria.omnilock.sdk.scanner;

public class OmniLockBluetoothDevice {

    private final String name;
    private final String address;
    private final int batteryCapacity;
    /**
     * Why the link ended, set before onDeviceDisconnected: 1 lock not found, 3 link lost, 4 closed (by the app,
     * or by the lock after add-admin).
     */
    public int disconnectStatus;

    public OmniLockBluetoothDevice(String name, String address, int batteryCapacity) {
        this.name = name;
        this.address = address;
        this.batteryCapacity = batteryCapacity;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getBatteryCapacity() {
        return batteryCapacity;
    }
}
