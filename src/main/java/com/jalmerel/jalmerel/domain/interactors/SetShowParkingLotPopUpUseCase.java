/*
 * Contract for changing whether a parking lot's pop-up is shown, answered by a single change
 * notification.
 */
package com.jalmerel.jalmerel.domain.interactors;

public interface SetShowParkingLotPopUpUseCase {

    void execute(int parkingLotId, boolean display, Callback callback);

    interface Callback{
        void showParkingLotPopUpChanged();
    }
}
