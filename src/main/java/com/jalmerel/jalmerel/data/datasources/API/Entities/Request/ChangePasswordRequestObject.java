/*
 * Password change body carrying the new password alongside the current one; the constructor takes
 * the new password first.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class ChangePasswordRequestObject {
    private String password;
    private String old_password;

    public ChangePasswordRequestObject(String password, String old_password) {
        this.password = password;
        this.old_password = old_password;
    }
}
