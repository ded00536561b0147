/*
 * Maps a Type to the matching AccessViewModel subclass for one Access record.
 */
package com.jalmerel.jalmerel.ui.viewmodels.access;

import com.jalmerel.jalmerel.domain.entities.Access;

public class AccessViewModelFactory {


    public static AccessViewModel build(Type type, Access access){
        switch (type){
            case SHOWUSER:
                return new AccessShowUserViewModel(access);
            case SHOWPARKING:
                return new AccessShowParkingViewModel(access);
        }
        // Not reached with the two current constants; a null type throws NullPointerException at
        // the switch.
        return null;
    }

    public enum Type {
        SHOWUSER, SHOWPARKING
    }
}
