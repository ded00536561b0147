/*
 * Validates a User for repository use: name, access token and email must be non-empty, idd
 * positive, and the social-login flag set.
 */
package com.jalmerel.jalmerel.repository.repositorymodels.validablemodels;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

public class UserRepositoryEntity implements ValidableModel {
    private User user;

    public UserRepositoryEntity(User user){
        this.user = user;
    }

    @Override
    public Boolean isValid() {
        Validator validator = new Validator();

        if(validator.isStringEmpty(user.getName())) return false;
        if(validator.isStringEmpty(user.getAccessToken())) return false;
        if(validator.isStringEmpty(user.getEmail())) return false;
        if(!validator.isIntPositiveNumber(user.getIdd())) return false;
        // The flag is a nullable wrapper; false passes, and only a missing value fails.
        if(user.isLoginSocial()==null) return false;

        return true;
    }
}
