/*
 * Declares the beacon operations: listing a parking's beacons, reporting battery level, setting a
 * beacon syntonized, and registering beacons or Renreria lock devices. Each operation takes an
 * auth token and fails with RepositoryError.
 */
package com.jalmerel.jalmerel.repository;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;

import java.util.List;

public interface BeaconRepository {

    List<BeaconWithParking> getBeacons(int parkingId, String token) throws RepositoryError;
    void updateBattery(int beaconId, int batteryLevel, String token) throws RepositoryError;
    void setSyntonized(int beaconId, String token) throws RepositoryError;
    BeaconWithParking addBeacon(String beaconId, String token) throws RepositoryError;
    BeaconWithParking addRenreriaDevice(String beaconId, RenreriaLock renreriaLock, String token) throws RepositoryError;

}
