// Stand-in for Google Play services location settings (no Play services host here): what a settings check is for.
// The stand-in's check looks only at whether location is on, so the request keeps nothing.
package com.google.android.gms.location;

public class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
