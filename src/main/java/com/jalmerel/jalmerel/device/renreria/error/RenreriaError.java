/*
 * Unchecked exception carrying a Kind that tells callers which failure occurred; it either wraps a
 * cause or uses a fixed message.
 */
package com.jalmerel.jalmerel.device.renreria.error;

public class RenreriaError extends RuntimeException {

    private Kind kind;

    /**
     * As RuntimeException(Throwable) does, the message comes from the cause's toString.
     */
    public RenreriaError(Exception exception, Kind kind) {
        super(exception);
        this.kind = kind;
    }

    public RenreriaError(Kind kind) {
        super("Renreria error");
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    public enum Kind {
        UNKNOWN,
        BLUETOOTH_NOT_ACTIVE,
        BLUETOOTH_NOT_SUPPORTED,
        BLUETOOTH_LOCATION_PERMISSION_REQUIRED,
        BLUETOOTH_LOCATION_SERVICE_DISABLED,
        DEVICE_CONNECT_ERROR,
        DEVICE_NOT_FOUND,
        SCAN_ERROR,
        CONNECTION_ERROR,
        OUT_OF_HOUR,
        DEVICE_IS_NOT_IN_CONFIGURATION_MODE,
    }
}
