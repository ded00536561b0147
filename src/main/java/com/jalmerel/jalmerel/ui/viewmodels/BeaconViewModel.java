/*
 * Wraps a Beacon and answers each getter by delegating to it, so a null beacon makes every getter
 * except getBeacon throw. Java serialization succeeds only if the wrapped Beacon is serializable
 * as well.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.domain.entities.Beacon;

import java.io.Serializable;

public class BeaconViewModel implements Serializable {

    private Beacon beacon;

    public BeaconViewModel(Beacon beacon) {
        this.beacon = beacon;
    }

    public int getIdd() {
        return beacon.getIdd();
    }

    public Beacon getBeacon() {
        return beacon;
    }

    public String getSerial() {
        return beacon.getSerial();
    }

    public String getPassword() {
        return beacon.getPassword();
    }

    public boolean canSyntonice() {
        return beacon.canSyntonize();
    }

    public String getCodeLink() {
        return beacon.getCodeToLink();
    }
}
