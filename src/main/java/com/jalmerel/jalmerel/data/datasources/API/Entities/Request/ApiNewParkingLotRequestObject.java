package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

/**
 * Objeto JSON para requests con nuevo parking lot
 */
public class ApiNewParkingLotRequestObject {
    /**
     * Field names are the JSON keys; both values are sent as given.
     */
    private String name;
    private String description;

    public ApiNewParkingLotRequestObject(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
