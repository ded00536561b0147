/*
 * Event payload pairing a parking lot id with whether opening its door succeeded; both values are
 * fixed at construction.
 */
package com.jalmerel.jalmerel.domain.bus;

public class OpenDoorResultEvent {
    private int parkingLotId;
    private boolean success;

    public OpenDoorResultEvent(int parkingLotId, boolean success) {
        this.parkingLotId = parkingLotId;
        this.success = success;
    }

    public int getParkingLotId() {
        return parkingLotId;
    }

    public boolean isSuccess() {
        return success;
    }
}
