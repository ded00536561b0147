/*
 * Request body for creating a parking, combining descriptive text, coordinates, a street address,
 * a time zone name and a beacon id; every field is set once by the constructor and has no getter.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

/**
 * Objeto JSON para requests con nuevo park
 */
public class ApiNewParkingRequestObject {
    private String name;
    private String description;

    /**
     * Boxed Doubles, so a coordinate can be passed as null rather than a number.
     */
    private Double latitude;
    private Double longitude;

    private String address;

    private String time_zone_name;

    private Integer id_beacon;

    public ApiNewParkingRequestObject(String name, String description, Double latitude, Double longitude, String address, String time_zone_name, Integer id_beacon) {
        this.name = name;
        this.description = description;

        this.latitude = latitude;
        this.longitude = longitude;

        this.address = address;

        this.time_zone_name = time_zone_name;

        this.id_beacon = id_beacon;
    }
}
