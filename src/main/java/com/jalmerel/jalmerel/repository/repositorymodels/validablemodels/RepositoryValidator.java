/*
 * Requires every model in a list to pass: null fails, empty passes, and checking stops at the
 * first invalid item.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

import java.util.List;

public class RepositoryValidator {
    public Boolean isValidArrayOfObjects(List<? extends ValidableModel> list){
        if(list==null) return false;

        for(ValidableModel validableModel : list){
            if(!validableModel.isValid()) return false;
        }
        return true;
    }
}
