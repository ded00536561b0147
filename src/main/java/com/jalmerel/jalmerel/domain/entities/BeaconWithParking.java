/*
 * Beacon with its parking attached, whose setup status is the first unmet step.
 */
package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;

public class BeaconWithParking extends Beacon implements Serializable {
    private Parking parking;

    public Parking getParking() {
        return parking;
    }

    /**
     * Checks run in this order: no parking, then no editable lot, then a RADIO beacon that is not
     * syntonized, where null counts as not syntonized. A CABLE beacon with an editable lot is
     * CONFIGURED whatever syntonized holds.
     */
    public Status getStatus() {
        if (parking == null) {
            return Status.NOPARKING;
        }

        if (parking.getParkinglotsCanEdit().size() == 0) {
            return Status.NOPARKINGLOT;
        }

        if (connectionType == Beacon.ConnectionType.RADIO && !Boolean.TRUE.equals(syntonized)) {
            return Status.NOSINTONIZED;
        }

        return Status.CONFIGURED;
    }

    public boolean isConfigured() {
        return getStatus() == Status.CONFIGURED;
    }

    public enum Status {NOPARKING, NOPARKINGLOT, NOSINTONIZED, CONFIGURED}
}
