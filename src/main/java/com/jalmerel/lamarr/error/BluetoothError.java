package com.jalmerel.lamarr.error;

/**
 * Error reported by the Bluetooth actions, with its kind
 */
public class BluetoothError extends RuntimeException {

    private Kind kind;

    public BluetoothError(Kind kind) {
        super(kind.name());
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * The possible kinds of Bluetooth errors
     */
    public enum Kind {
        UNKNOWN,
        CONNECTION_ERROR,
        AUTH_ERROR,
        BLUETOOTH_NOT_SUPPORTED,
        BLUETOOTH_NOT_ACTIVE,
        BLUETOOTH_LOCATION_PERMISSION_REQUIRED,
        BLUETOOTH_LOCATION_SERVICE_DISABLED,
        DEVICE_NOT_FOUND,
        DEVICE_CONNECT_ERROR,
        SCAN_DEVICE_NOT_IN_RANGE
    }
}
