/*
 * Unchecked error that interactors hand to their callbacks, tagged with a Kind naming the failure.
 * One constructor keeps a lower-level exception as its cause. The other has no cause and sets a
 * fixed message. Repository, Bluetooth and Renreria errors are mapped onto these kinds by
 * InteractorErrorConverter and by some interactors.
 */
package com.jalmerel.jalmerel.domain.errors;

public class InteractorError extends RuntimeException {

    private Kind kind;

    public InteractorError(Exception e, Kind kind){
        super(e);
        this.kind = kind;
    }

    /**
     * Used when the kind alone is enough, as for the beacon kinds built in the interactors.
     */
    public InteractorError(Kind kind){
        super("Interactor error");
        this.kind = kind;
    }

    public enum Kind {
        NETWORK,
        UNKNOWN,
        UNAUTHORIZED,
        PASSWORDMISSMATCH,
        DUPLICATEEMAIL,
        USER_NOT_VALIDATED,
        ALREADY_REGISTER_ON_OTHER_APP,
        EMAILNOTFOUND,
        TOOMANYREQUESTS,
        UNKNOWNLOCATION,
        CANTADDUSER_USER_NOT_REGISTERED,
        CANTADDUSER_USER_ALREADY_ADDED,
        CANTOPEN,
        SLOT_LIMIT_REACHED,

        CONNECT_DEVICE_ERROR,
        DEVICE_NOT_FOUND,

        BLUETOOTH_ERROR,
        BLUETOOTH_NOT_ACTIVE,
        BLUETOOTH_NOT_SUPPORTED,
        BLUETOOTH_LOCATION_PERMISSION_REQUIRED,
        BLUETOOTH_LOCATION_SERVICE_DISABLED,
        CONTACT_PERMISSION_NEED,
        BEACON_NOT_EXISTS,
        BEACON_TAKEN,
        OPEN_OUT_OF_HOUR,
        NOT_IN_CONFIGURATION_MODE,
    }

    public Kind getKind(){
        return this.kind;
    }
}
