// Stand-in for Google Play services location (no Play services host here): a request for positions.
package com.google.android.gms.location;

public class LocationRequest {

    public static LocationRequest create() {
        return new LocationRequest();
    }
}
