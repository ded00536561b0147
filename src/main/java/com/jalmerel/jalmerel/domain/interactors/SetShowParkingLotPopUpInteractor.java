/*
 * Records in preferences that the pop-up for an open parking lot should not be shown for a given
 * lot id. It then posts showParkingLotPopUpChanged to the Callback through getMainThread().
 * execute stores its arguments and calls runOnBackground.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.data.datasources.preferences.PreferencesImp;

public class SetShowParkingLotPopUpInteractor extends BaseInteractor implements SetShowParkingLotPopUpUseCase {

    private int parkingLotId;
    private boolean display;
    private SetShowParkingLotPopUpUseCase.Callback callback;

    @Override
    public void execute(int parkingLotId, boolean display, Callback callback) {
        this.parkingLotId = parkingLotId;
        this.display = display;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        PreferencesImp preferencesDataSource = new PreferencesImp();
        preferencesDataSource.setNotShowPopUpForOpenParkingLot(parkingLotId);
        // The callback carries no value; it only signals that the preferences write has returned.
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.showParkingLotPopUpChanged();
            }
        });
    }
}
