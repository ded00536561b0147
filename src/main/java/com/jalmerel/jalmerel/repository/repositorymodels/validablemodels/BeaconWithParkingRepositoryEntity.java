/*
 * Extends beacon validation to a beacon that may carry a parking: the beacon's own fields must
 * pass, and an attached parking must pass too.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;

public class BeaconWithParkingRepositoryEntity extends BeaconRepositoryEntity implements ValidableModel {

    BeaconWithParking beaconWithParking;

    public BeaconWithParkingRepositoryEntity(BeaconWithParking BeaconWithParking){
        super(BeaconWithParking);
        this.beaconWithParking = BeaconWithParking;
    }

    @Override
    public Boolean isValid() {
        if(beaconWithParking.getParking()!=null){
            // An attached parking goes through the check that tolerates absent beacon and lot
            // lists; if it fails, && skips the beacon field checks entirely.
            Boolean isValid = new ParkingOptionalBeaconAndParkingLotRepositoryModel(beaconWithParking.getParking()).isValid();
            return isValid && super.isValid();
        }
        return super.isValid();
    }
}
