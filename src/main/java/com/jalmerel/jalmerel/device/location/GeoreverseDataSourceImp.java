/*
 * Reverse-geocodes with the platform Geocoder, created once with the application context.
 * getAddress delegates to georeverse, which asks for at most one match and maps an I/O failure or
 * an empty result to the two error kinds; getAddress then returns only the first line of that
 * match.
 */
package com.jalmerel.jalmerel.device.location;

import android.location.Address;
import android.location.Geocoder;

import com.jalmerel.jalmerel.JalmeRelApp;

import java.io.IOException;
import java.util.List;

public class GeoreverseDataSourceImp implements GeoreverseDataSource {

  private Geocoder geocoder;

  public GeoreverseDataSourceImp() {
    this.geocoder = new Geocoder(JalmeRelApp.getContext());
  }

  @Override public String getAddress(double latitude, double longitude) throws GeoreverseDataSourceError {
    return georeverse(latitude, longitude).getAddressLine(0);
  }

  private Address georeverse(double latitude, double longitude) throws GeoreverseDataSourceError {
    try {
      // getFromLocation may block on network I/O, and maxResults of 1 keeps only the best match.
      List<Address> addresses = this.geocoder.getFromLocation(latitude, longitude, 1);
      if (addresses != null && addresses.size() > 0) {
        return addresses.get(0);
      } else {
        throw new GeoreverseDataSourceError(GeoreverseDataSourceError.Kind.UNKNOWNLOCATION);
      }
    } catch (IOException e) {
      // Geocoder throws IOException when the network is unavailable or another I/O problem occurs,
      // so every I/O failure becomes INTERNET.
      throw new GeoreverseDataSourceError(GeoreverseDataSourceError.Kind.INTERNET);
    }
  }
}
