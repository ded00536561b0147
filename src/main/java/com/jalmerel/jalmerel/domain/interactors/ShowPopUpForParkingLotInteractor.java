/*
 * Reads from preferences whether the open-parking-lot pop-up should be shown for a lot id, and
 * posts that boolean to the Callback through getMainThread(). execute stores the id and callback
 * and then calls runOnBackground.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.data.datasources.preferences.PreferencesImp;

public class ShowPopUpForParkingLotInteractor extends BaseInteractor implements ShowPopUpForParkingLotUseCase {

    private ShowPopUpForParkingLotUseCase.Callback callback;
    private int parkingLotId;

    @Override
    public void execute(int parkingLotId, Callback callback) {
        this.parkingLotId = parkingLotId;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        PreferencesImp preferencesDataSource = new PreferencesImp();
        // Final so that the posted Runnable can capture the value read inside run.
        final boolean showPopUp = preferencesDataSource.showPopUpForOpenParkingLot(parkingLotId);

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.showPopUpForParkingLotResult(showPopUp);
            }
        });
    }
}
