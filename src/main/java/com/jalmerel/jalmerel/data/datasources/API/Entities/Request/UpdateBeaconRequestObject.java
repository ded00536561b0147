/*
 * Beacon update body holding either a battery level or a sintonized flag; each constructor sets
 * one and leaves the other null, and UpdateBeaconSerializer omits the null one.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class UpdateBeaconRequestObject {
    Integer battery;
    Boolean sintonized;

    public UpdateBeaconRequestObject(int battery) {
        this.battery = battery;
    }

    public UpdateBeaconRequestObject(boolean sintonized) {
        this.sintonized = sintonized;
    }

    public Integer getBattery() {
        return battery;
    }

    public Boolean getSintonized() {
        return sintonized;
    }
}
