/*
 * Accepts any non-null password of at least six characters: "abcde" fails, "abcdef" passes, and
 * null fails.
 */
package com.jalmerel.jalmerel.data.validators;

public class PasswordValidatorImp implements PasswordValidator {
    @Override
    public Boolean isPasswordValid(String password) {
        if (password==null){
            return false;
        }else if(password.length()>=6){
            return true;
        }
        return false;
    }
}
