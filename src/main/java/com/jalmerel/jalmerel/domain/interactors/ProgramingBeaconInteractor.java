/*
 * Runs a Bluetooth programming session for a beacon identified by serial and password. execute
 * starts an ActionProgramming right away on the calling thread rather than through
 * runOnBackground, and relays each event to the callback on getMainThread(). When the device asks
 * for the remote code, the caller is told to activate the remote and later calls
 * userInteractionFinished to continue. cancelPrograming stops the current session.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.lamarr.actions.jalmerel.program.ActionProgramming;
import com.jalmerel.lamarr.actions.jalmerel.program.ActionProgrammingImp;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;

public class ProgramingBeaconInteractor extends BaseInteractor implements ProgramingBeaconUseCase {

    ProgramingBeaconUseCase.Callback callback;
    ActionProgramming actionProgramming;
    @Override
    public void execute(final String serial, String password, final ProgramingBeaconUseCase.Callback callback) {
        this.callback  = callback;
        // A new action is created on each execute and replaces the previous one, so later calls
        // act on the latest session.
        this.actionProgramming = new ActionProgrammingImp();
        actionProgramming.startProgramming(serial, password, new ActionProgramming.Callback() {
            @Override
            public void programmingError(BluetoothError e) {
                convertErrorDeviceToDomainAndNotify(e);
            }

            @Override
            public void userCanSendRemoteCode() {
                getMainThread().post(new Runnable() {
                    public void run() {
                        callback.userMustActivateRemote();
                    }
                });
            }

            @Override
            public void programmingFinishedOk() {
                getMainThread().post(new Runnable() {
                    public void run() {
                        callback.programmingFinishedOk();
                    }
                });
            }
        });
    }

    @Override
    public void run() {

    }

    /**
     * Must follow execute; before that, actionProgramming is null and this call throws
     * NullPointerException.
     */
    @Override
    public void userInteractionFinished() {
        actionProgramming.userFinishedSendingRemoteCode();
    }

    @Override
    public void cancelPrograming() {
        // The null check lets cancel be called before any execute without error.
        if (actionProgramming != null)
            actionProgramming.cancel();
    }

    private void convertErrorDeviceToDomainAndNotify(final BluetoothError e) {
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromBluetoothError(e);
        getMainThread().post(new Runnable() {
            public void run() {
                callback.programingError(finalError);
            }
        });
    }
}
