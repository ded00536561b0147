/*
 * Serializable latitude and longitude pair compared by value.
 */
package com.jalmerel.jalmerel.domain.entities;

import java.io.Serializable;

public class Location implements Serializable {
    private Double latitude;
    private Double longitude;

    /**
     * The boxed fields are filled from primitives here, which is why equals and hashCode call them
     * without null checks.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location = (Location) o;

        // Double.equals compares bit patterns, so 0.0 and -0.0 are not equal, while NaN equals
        // NaN.
        return latitude.equals(location.latitude) && longitude.equals(location.longitude);
    }

    @Override
    public int hashCode() {
        return 31 * latitude.hashCode() + longitude.hashCode();
    }
}
