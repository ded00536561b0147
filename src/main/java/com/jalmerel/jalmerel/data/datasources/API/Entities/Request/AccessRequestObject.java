/*
 * Request body carrying a parking lot id and an access time.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class AccessRequestObject {
    private Integer id_parking_lot;
    private Long access_time; //tiempo de acceso en unix timestamp

    public AccessRequestObject(Integer id_parking_lot, Long access_time) {
        this.id_parking_lot = id_parking_lot;
        // Input is milliseconds and integer division truncates, so 1500 becomes 1 second; a null
        // argument throws on unboxing.
        this.access_time = access_time/1000;
    }
}
