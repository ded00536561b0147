/*
 * Rental creation body naming the renter by email, with a start timestamp and an optional end
 * timestamp that stays null when none is given.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class NewRentalRequestObject {
    private String email;
    private Long start_timestamp;
    private Long end_timestamp;

    public NewRentalRequestObject(String email, Long start_timestamp, Long end_timestamp) {
        this.email = email;
        this.start_timestamp = start_timestamp;
        if(end_timestamp!=null)
            this.end_timestamp = end_timestamp;
    }
}
