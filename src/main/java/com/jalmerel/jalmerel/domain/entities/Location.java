package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;

/**
 * The constructor takes primitives, so both coordinates are non-null once built.
 */
public class Location implements Serializable {
    private Double latitude;
    private Double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
