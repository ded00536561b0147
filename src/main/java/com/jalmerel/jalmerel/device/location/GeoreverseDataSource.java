/*
 * Contract for turning a coordinate pair into one human-readable address line.
 */
package com.jalmerel.jalmerel.device.location;

public interface GeoreverseDataSource {
  String getAddress(double latitude, double longitude) throws GeoreverseDataSourceError;
}
