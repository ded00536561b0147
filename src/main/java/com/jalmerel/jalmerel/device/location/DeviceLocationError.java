/*
 * Checked exception for a failed position lookup, carrying a Kind; the message is fixed and
 * UNKNOWN is the only kind.
 */
package com.jalmerel.jalmerel.device.location;

public class DeviceLocationError extends Exception {

  private Kind kind;

  public DeviceLocationError(Kind kind) {
    super("Device Location Error");
    this.kind = kind;
  }

  public Kind getKind() {
    return this.kind;
  }

  public enum Kind {
    UNKNOWN
  }
}
