/*
 * Declares how a beacon is programmed: execute starts it with a serial and password,
 * userInteractionFinished and cancelPrograming steer it, and Callback reports that the remote must
 * be activated, an error, or success.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface ProgramingBeaconUseCase {

    void execute(String beaconSerial, String beaconPassword, Callback callback);
    void userInteractionFinished();
    void cancelPrograming();

    interface Callback{
        void userMustActivateRemote();
        void programingError(InteractorError interactorError);
        void programmingFinishedOk();
    }
}
