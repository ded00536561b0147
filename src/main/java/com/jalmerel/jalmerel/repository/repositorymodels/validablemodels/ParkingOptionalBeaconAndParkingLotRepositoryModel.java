/*
 * Validates a Parking whose beacon and lot lists may be absent. Each present list is wrapped item
 * by item in BeaconRepositoryEntity or ParkingLotRepositoryEntity and handed to
 * RepositoryValidator, which requires every item to pass. A null list is skipped rather than
 * failing, which is what separates this from ParkingRepositoryEntity;
 * BeaconWithParkingRepositoryEntity uses it for a beacon's attached parking.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class ParkingOptionalBeaconAndParkingLotRepositoryModel implements ValidableModel {

    Parking parking;

    public ParkingOptionalBeaconAndParkingLotRepositoryModel(Parking parking){
        this.parking = parking;
    }

    @Override
    public Boolean isValid() {
        Validator validator = new Validator();
        RepositoryValidator repositoryValidator = new RepositoryValidator();

        // Both lists are converted before the name and idd checks, so the getters run even when
        // those checks then fail.
        List<BeaconRepositoryEntity> beaconRepositoryModels = convertBeaconsToRepositoryEntities(parking.getBeacons());
        List<ParkingLotRepositoryEntity> parkingLotRepositoryModels = convertParkingLotsToRepositoryEntities(parking.getAllParkingLots());

        if (validator.isStringEmpty(parking.getName())) return false;
        if (!validator.isIntPositiveNumber(parking.getIdd())) return false;
        // Null here means getBeacons returned null; an empty list still reaches the validator and
        // passes.
        if(beaconRepositoryModels!=null){
            if (!repositoryValidator.isValidArrayOfObjects(beaconRepositoryModels)) return false;
        }

        if(parkingLotRepositoryModels!=null){
            if (!repositoryValidator.isValidArrayOfObjects(parkingLotRepositoryModels)) return false;
        }

        return true;
    }

    /**
     * Returns null for a null input so the caller can tell an absent list from an empty one.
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
