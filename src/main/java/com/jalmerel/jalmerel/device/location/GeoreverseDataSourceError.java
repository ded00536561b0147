/*
 * Checked exception for reverse geocoding: INTERNET for I/O failure, UNKNOWNLOCATION when no
 * address matches.
 */
package com.jalmerel.jalmerel.device.location;

public class GeoreverseDataSourceError extends Exception {

  public enum Kind {
    INTERNET, UNKNOWNLOCATION
  }

  private Kind kind;

  public GeoreverseDataSourceError(Kind kind) {
    this.kind = kind;
  }

  public Kind getKind() {
    return this.kind;
  }
}
