/*
 * Translates errors from the repository, the Bluetooth library and the Renreria device into
 * InteractorError kinds. Each method tests the source kind against a fixed list in order, returns
 * at the first match, and keeps the original error as cause. Any kind not listed falls through to
 * UNKNOWN. The methods are static and keep no state, so interactors call them directly, some after
 * their own checks for more specific kinds.
 */
package com.jalmerel.jalmerel.domain.errors;

import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class InteractorErrorConverter {

    /**
     * Only NETWORK, UNAUTHORIZED and OPEN_OUT_OF_TIME get their own kinds here. A BEACON_TAKEN
     * error reaching this method comes out as UNKNOWN, which is why the beacon interactors test
     * those kinds before calling it.
     */
    public static InteractorError interactorErrorFromRepositoryError(RepositoryError repositoryError){
        if(repositoryError.getKind() == RepositoryError.Kind.NETWORK){
            return new InteractorError(repositoryError, InteractorError.Kind.NETWORK);
        }

        if(repositoryError.getKind() == RepositoryError.Kind.UNAUTHORIZED){
            return new InteractorError(repositoryError, InteractorError.Kind.UNAUTHORIZED);
        }

        // The repository's OPEN_OUT_OF_TIME and Renreria's OUT_OF_HOUR both become
        // OPEN_OUT_OF_HOUR, so callers handle the two alike.
        if(repositoryError.getKind() == RepositoryError.Kind.OPEN_OUT_OF_TIME){
            return new InteractorError(repositoryError, InteractorError.Kind.OPEN_OUT_OF_HOUR);
        }


        // The UNKNOWN result still carries repositoryError as its cause.
        return new InteractorError(repositoryError, InteractorError.Kind.UNKNOWN);
    }

    /**
     * Six Bluetooth kinds are matched. DEVICE_CONNECT_ERROR becomes CONNECT_DEVICE_ERROR, and the
     * other five keep their names.
     */
    public static InteractorError interactorErrorFromBluetoothError(BluetoothError e) {
        if(e.getKind() == BluetoothError.Kind.BLUETOOTH_NOT_SUPPORTED){
            return new InteractorError(e, InteractorError.Kind.BLUETOOTH_NOT_SUPPORTED);
        }

        if(e.getKind() == BluetoothError.Kind.BLUETOOTH_NOT_ACTIVE){
            return new InteractorError(e, InteractorError.Kind.BLUETOOTH_NOT_ACTIVE);
        }

        if(e.getKind() == BluetoothError.Kind.DEVICE_NOT_FOUND){
            return new InteractorError(e, InteractorError.Kind.DEVICE_NOT_FOUND);
        }

        if(e.getKind() == BluetoothError.Kind.DEVICE_CONNECT_ERROR){
            return new InteractorError(e, InteractorError.Kind.CONNECT_DEVICE_ERROR);
        }

        if(e.getKind() == BluetoothError.Kind.BLUETOOTH_LOCATION_PERMISSION_REQUIRED){
            return new InteractorError(e, InteractorError.Kind.BLUETOOTH_LOCATION_PERMISSION_REQUIRED);
        }

        if(e.getKind() == BluetoothError.Kind.BLUETOOTH_LOCATION_SERVICE_DISABLED){
            return new InteractorError(e, InteractorError.Kind.BLUETOOTH_LOCATION_SERVICE_DISABLED);
        }

        return new InteractorError(e, InteractorError.Kind.UNKNOWN);
    }

    /**
     * Four Renreria kinds are matched. DEVICE_NOT_FOUND and DEVICE_CONNECT_ERROR land on the same
     * kinds the Bluetooth mapping uses.
     */
    public static InteractorError interactorErrorFromRenreriaError(RenreriaError e) {
        if(e.getKind() == RenreriaError.Kind.DEVICE_NOT_FOUND){
            return new InteractorError(e, InteractorError.Kind.DEVICE_NOT_FOUND);
        }

        if(e.getKind() == RenreriaError.Kind.DEVICE_CONNECT_ERROR){
            return new InteractorError(e, InteractorError.Kind.CONNECT_DEVICE_ERROR);
        }

        if(e.getKind() == RenreriaError.Kind.OUT_OF_HOUR){
            return new InteractorError(e, InteractorError.Kind.OPEN_OUT_OF_HOUR);
        }

        // A new Renreria kind needs its own branch here, or callers receive it as UNKNOWN.
        if(e.getKind() == RenreriaError.Kind.DEVICE_IS_NOT_IN_CONFIGURATION_MODE){
            return new InteractorError(e, InteractorError.Kind.NOT_IN_CONFIGURATION_MODE);
        }

        return new InteractorError(e, InteractorError.Kind.UNKNOWN);
    }
}
