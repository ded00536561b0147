/*
 * Rental edit body with a start timestamp and an optional end timestamp; the end is assigned only
 * when non-null, otherwise it stays null.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class EditRentalRequestObject {
    private Long start_timestamp;
    private Long end_timestamp;

    public EditRentalRequestObject(Long start_timestamp, Long end_timestamp) {
        this.start_timestamp = start_timestamp;
        if(end_timestamp!=null)
            this.end_timestamp = end_timestamp;
    }
}
