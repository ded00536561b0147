/*
 * Validates a ParkingLot before repository use: it needs a non-empty name and description, a
 * positive idd and a non-null media list.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

public class ParkingLotRepositoryEntity implements ValidableModel{

    private ParkingLot parkingLot;

    public ParkingLotRepositoryEntity(ParkingLot parkingLot){
        this.parkingLot = parkingLot;
    }

    @Override
    public Boolean isValid() {
        Validator validator = new Validator();

        if(validator.isStringEmpty(parkingLot.getName())) return false;
        if(validator.isStringEmpty(parkingLot.getDescription())) return false;
        if(!validator.isIntPositiveNumber(parkingLot.getIdd())) return false;
        // Only a null medias list fails; an empty list passes, and its items are not checked.
        if(parkingLot.getMedias()==null) return false;
        return true;
    }
}
