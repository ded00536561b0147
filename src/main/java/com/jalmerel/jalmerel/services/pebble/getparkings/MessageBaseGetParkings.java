/*
 * Fetches the parking lots the user may access and passes the outcome to two hook methods that
 * subclasses override to reply to the device. handleMessageWithDelegate stores the delegate, then
 * runs the use case. On success, the parkings and the user location are turned into view models
 * before the success hook runs. On error, the error hook runs with no details. The base hooks are
 * empty, so this class on its own sends nothing.
 */
package com.jalmerel.jalmerel.services.pebble.getparkings;

import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetGrantedAccessParkingLotsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetGrantedAccessParkingLotsUseCase;
import com.jalmerel.jalmerel.services.pebble.ExternalDeviceMessageBase;
import com.jalmerel.jalmerel.services.pebble.PebbleMessageHandlerDelegate;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.util.Transformer;

import java.util.List;

public class MessageBaseGetParkings extends ExternalDeviceMessageBase {

    PebbleMessageHandlerDelegate delegate;

    @Override
    public void handleMessageWithDelegate(PebbleMessageHandlerDelegate delegate) {
        // Assigned before execute so the delegate is already in place whenever the callbacks reach
        // the hooks.
        this.delegate = delegate;

        GetGrantedAccessParkingLotsUseCase useCase = new GetGrantedAccessParkingLotsInteractor();
        useCase.execute(new GetGrantedAccessParkingLotsUseCase.Callback() {
            @Override
            public void getGrantedAccessParkingLotsOk(List<Parking> parkingList, Location userLocation, boolean updatedFromNetwork) {
                List<ParkingViewModel> parkings = Transformer.convertToParkingViewModels(parkingList, userLocation);
                processGrantedAccessParkingLotsOk(parkings, userLocation);
            }


            @Override
            public void getGrantedAccessParkingLotsError(InteractorError error) {
                processGrantedAccessParkingLotsError();
            }
        });
    }

    protected  void processGrantedAccessParkingLotsOk(List<ParkingViewModel> grantedParkings, Location location){

    }

    protected  void processGrantedAccessParkingLotsError() {

    }
}
