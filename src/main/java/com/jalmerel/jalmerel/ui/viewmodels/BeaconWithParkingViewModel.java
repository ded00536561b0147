/*
 * Extends BeaconViewModel with the beacon's parking and configuration status. One constructor
 * derives both from a BeaconWithParking and wraps its parking only when present; the other takes a
 * beacon and a parking directly and fixes the status to CONFIGURED. getName falls back to a
 * localized "not assigned" text when there is no parking, but getAddress and getParkingId have no
 * fallback and need a parking.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;

import java.io.Serializable;

public class BeaconWithParkingViewModel extends BeaconViewModel implements Serializable {
    /**
     * The superclass field is private, so this keeps its own reference to the same beacon.
     */
    private Beacon beacon;
    private ParkingViewModel parkingViewModel;
    private BeaconWithParking.Status beaconStatus;

    public BeaconWithParkingViewModel(BeaconWithParking beacon) {
        super(beacon);
        this.beacon = beacon;

        // With no parking, parkingViewModel stays null and getName uses its fallback text.
        if (beacon.getParking() != null) {
            parkingViewModel = new ParkingViewModel(beacon.getParking());
        }
        beaconStatus = beacon.getStatus();
    }

    public BeaconWithParkingViewModel(Beacon beacon, ParkingViewModel parking) {
        super(beacon);
        this.beacon = beacon;

        this.parkingViewModel = parking;
        // The status is CONFIGURED whatever state the given beacon is in.
        beaconStatus = BeaconWithParking.Status.CONFIGURED;
    }

    @Override
    public String getSerial() {
        return beacon.getSerial();
    }

    @Override
    public String getPassword() {
        return beacon.getPassword();
    }

    public String getName() {
        if (parkingViewModel != null) {
            return parkingViewModel.getName();
        }
        return JalmeRelApp.getContext().getString(R.string.parking_not_asigned);
    }

    public String getAddress() {
        // This throws when the beacon has no parking.
        return parkingViewModel.getFullAddress();
    }

    public Boolean isConfigured() {
        return beaconStatus == BeaconWithParking.Status.CONFIGURED;
    }

    /**
     * Returns 0 for CONFIGURED, meaning there is no hint text. Android resource ids are never 0.
     */
    public int getConfigInfoStringId() {
        // For example, NOSINTONIZED returns record_your_device, while any status other than the
        // three checked here, null included, returns 0.
        if (beaconStatus == BeaconWithParking.Status.NOPARKING) {
            return R.string.asign_parking_to_beacon;
        } else if (beaconStatus == BeaconWithParking.Status.NOPARKINGLOT) {
            return R.string.asign_parkinglot_to_beacon;
        } else if (beaconStatus == BeaconWithParking.Status.NOSINTONIZED) {
            return R.string.record_your_device;
        }

        return 0;
    }

    public int getParkingId() {
        return parkingViewModel.getId();
    }

    public BeaconWithParking.Status getStatus() {
        return beaconStatus;
    }

    public ParkingViewModel getParkingViewModel() {
        return parkingViewModel;
    }
}
