/*
 * Event payload with a single flag, set at construction, telling whether beacons are still pending
 * configuration.
 */
package com.jalmerel.jalmerel.domain.bus;

public class PendingConfigurationBeaconEvent {
    private boolean arePendingConfigurationBeacons;

    public PendingConfigurationBeaconEvent(boolean arePendingConfigurationBeacons) {
        this.arePendingConfigurationBeacons = arePendingConfigurationBeacons;
    }


    public boolean isArePendingConfigurationBeacons() {
        return arePendingConfigurationBeacons;
    }
}
