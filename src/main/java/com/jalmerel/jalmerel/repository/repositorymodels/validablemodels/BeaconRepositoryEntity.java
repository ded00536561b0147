/*
 * Wraps a Beacon so repository code can check it through ValidableModel: a beacon passes only with
 * a non-empty serial and password and a positive idd.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

public class BeaconRepositoryEntity implements ValidableModel {

    Beacon beacon;

    public BeaconRepositoryEntity(Beacon beacon){
        this.beacon = beacon;
    }

    @Override
    public Boolean isValid() {
        Validator validator = new Validator();

        // Checks run in order and stop at the first one that fails.
        if(validator.isStringEmpty(beacon.getSerial())) return false;
        if(validator.isStringEmpty(beacon.getPassword())) return false;
        if(!validator.isIntPositiveNumber(beacon.getIdd())) return false;

        return true;
    }
}
