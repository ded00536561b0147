/*
 * Registers a Renreria lock in two stages. First execute asks ActionRenreriaRegisterLockImp to
 * register the device by name, and only on registerOk does it store the returned lock and call
 * runOnBackground. run() then sends the name and lock to BeaconRepositoryImp.addRenreriaDevice
 * with the user's access token. Renreria and Bluetooth failures from the first stage are converted
 * by InteractorErrorConverter, and repository failures are first checked for beacon kinds.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.actions.register.ActionRenreriaRegisterLock;
import com.jalmerel.jalmerel.device.renreria.actions.register.ActionRenreriaRegisterLockImp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepository;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class AddRenreriaDeviceInteractor extends BaseInteractor implements AddRenreriaDeviceUseCase {

    /**
     * These fields are reassigned on every execute and registerOk, so one instance serves one
     * registration at a time.
     */
    String name;
    Callback callback;
    RenreriaLock renreriaLock;
    ActionRenreriaRegisterLock actionRenreriaRegisterLock;

    @Override
    public void execute(String name, final Callback callback) {
        this.name = name;
        this.callback = callback;
        // A new registration action is built for each execute and held in a field while its
        // callback is pending.
        actionRenreriaRegisterLock = new ActionRenreriaRegisterLockImp();
        actionRenreriaRegisterLock.execute(name, new ActionRenreriaRegisterLock.Callback() {
            @Override
            public void registerOk(RenreriaLock renreriaLock) {
                // The qualified this is needed because a plain this here is the anonymous
                // Callback. The lock is stored before runOnBackground so run() can read it.
                AddRenreriaDeviceInteractor.this.renreriaLock = renreriaLock;
                runOnBackground();
            }

            @Override
            public void registerError(RenreriaError e) {
                // A failure at this stage means runOnBackground is never called, so the repository
                // is never contacted.
                convertErrorRenreriaToDomainAndNotify(e);

            }

            @Override
            public void bluetoothError(BluetoothError e) {
                // Bluetooth failures also end the flow here and reach the callback through the
                // same error path.
                convertErrorDeviceToDomainAndNotify(e);

            }
        });

    }

    /**
     * Runs only after registerOk, so name and renreriaLock are both set by then.
     */
    @Override
    public void run() {
        // Each run builds its own repository.
        BeaconRepository beaconRepository = new BeaconRepositoryImp();
        User user = Identity.getIdentity();
        try {
            BeaconWithParking beaconWithParking = beaconRepository.addRenreriaDevice(name, renreriaLock, user.getAccessToken());
            notifySuccess(beaconWithParking);
        }catch (RepositoryError e){
            // Only RepositoryError is caught. Any other exception leaves run() without notifying
            // the callback.
            notifyInteractorError(convertToInteractorError(e));
        }



    }

    /**
     * Uses the same beacon checks as AddBeaconInteractor, because the shared converter would turn
     * BEACON_NOT_EXISTS and BEACON_TAKEN into UNKNOWN.
     */
    private InteractorError convertToInteractorError(RepositoryError e) {
        if(e.getKind() == RepositoryError.Kind.BEACON_NOT_EXISTS){
            return new InteractorError(InteractorError.Kind.BEACON_NOT_EXISTS);
        }

        if(e.getKind() == RepositoryError.Kind.BEACON_TAKEN){
            return new InteractorError(InteractorError.Kind.BEACON_TAKEN);
        }

        return InteractorErrorConverter.interactorErrorFromRepositoryError(e);
    }

    /**
     * Matched Bluetooth kinds such as BLUETOOTH_NOT_ACTIVE keep their meaning, and unlisted kinds
     * arrive as UNKNOWN.
     */
    private void convertErrorDeviceToDomainAndNotify(BluetoothError e){
        notifyInteractorError(InteractorErrorConverter.interactorErrorFromBluetoothError(e));
    }

    /**
     * Maps OUT_OF_HOUR to OPEN_OUT_OF_HOUR and the configuration-mode kind to
     * NOT_IN_CONFIGURATION_MODE before notifying.
     */
    private void convertErrorRenreriaToDomainAndNotify(RenreriaError e){
        notifyInteractorError(InteractorErrorConverter.interactorErrorFromRenreriaError(e));
    }


    /**
     * Posts the saved beacon to the main thread so addRenreriaDeviceOk runs there.
     */
    private void notifySuccess(final BeaconWithParking beaconWithParking){
        this.getMainThread().post(new Runnable() {
            public void run() {
                callback.addRenreriaDeviceOk(beaconWithParking);
            }
        });
    }

    /**
     * Errors from all three sources come through here and reach the callback via MainThread.post:
     * Renreria, Bluetooth and the repository.
     */
    private void notifyInteractorError(final InteractorError interactorError){
        this.getMainThread().post(new Runnable() {
            public void run() {
                callback.addRenreriaDeviceError(interactorError);
            }
        });
    }
}
