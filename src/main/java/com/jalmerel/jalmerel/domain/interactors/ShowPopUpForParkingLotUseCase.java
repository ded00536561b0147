/*
 * Contract for asking whether a parking lot's pop-up should be shown; the answer comes back as a
 * boolean.
 */
package com.jalmerel.jalmerel.domain.interactors;

public interface ShowPopUpForParkingLotUseCase {

    void execute(int parkingLotId, Callback callback);

    interface Callback {
        void showPopUpForParkingLotResult(boolean showPopUp);
    }
}
