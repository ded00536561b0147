/*
 * Serializable access record holding a user, parking and lot names, and a time in epoch
 * milliseconds that getDate wraps in a new Date on every call.
 */
package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;
import java.util.Date;

public class Access implements Serializable {
    private long accessTimeInMilis;
    private String parkingName;
    private String parkingLotName;
    private UserSimplified user;

    public Date getDate() {
        return new Date(accessTimeInMilis);
    }

    public UserSimplified getUser() {
        return user;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }
}
