/*
 * Validates a Parking whose beacon and lot lists must both be present. It wraps each beacon and
 * lot in its repository entity, then requires a non-empty name, a positive idd, and that
 * RepositoryValidator accepts both wrapped lists. The converters pass null through and
 * RepositoryValidator rejects null, so a parking with no beacon list fails while one with an empty
 * list passes.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class ParkingRepositoryEntity implements  ValidableModel {
    Parking parking;

    public ParkingRepositoryEntity(Parking parking){
        this.parking = parking;
    }

    @Override
    public Boolean isValid() {
        Validator validator = new Validator();
        RepositoryValidator repositoryValidator = new RepositoryValidator();

        List<BeaconRepositoryEntity> beaconRepositoryModels = convertBeaconsToRepositoryEntities(parking.getBeacons());
        List<ParkingLotRepositoryEntity> parkingLotRepositoryModels = convertParkingLotsToRepositoryEntities(parking.getAllParkingLots());

        if (validator.isStringEmpty(parking.getName())) return false;
        if (!validator.isIntPositiveNumber(parking.getIdd())) return false;
        // Null from the converter fails here; for example a parking with two valid lots whose
        // getBeacons returns null is invalid.
        if (!repositoryValidator.isValidArrayOfObjects(beaconRepositoryModels)) return false;
        if (!repositoryValidator.isValidArrayOfObjects(parkingLotRepositoryModels)) return false;

        return true;
    }

    /**
     * Wraps without checking, one entity per beacon in list order; each item is checked later by
     * its own isValid.
     */
    private List<BeaconRepositoryEntity> convertBeaconsToRepositoryEntities(List<Beacon> beacons) {
        if(beacons == null) return null;
        List<BeaconRepositoryEntity> beaconRepositoryEntities = new ArrayList<>(beacons.size());

        for (Beacon beacon : beacons){
            beaconRepositoryEntities.add(new BeaconRepositoryEntity(beacon));
        }

        return beaconRepositoryEntities;
    }

    private List<ParkingLotRepositoryEntity> convertParkingLotsToRepositoryEntities(List<ParkingLot> parkingLots) {
        if(parkingLots == null) return null;
        List<ParkingLotRepositoryEntity> parkingLotRepositoryEntities = new ArrayList<>(parkingLots.size());

        for (ParkingLot parkingLot : parkingLots){
            parkingLotRepositoryEntities.add(new ParkingLotRepositoryEntity(parkingLot));
        }

        return parkingLotRepositoryEntities;
    }
}
