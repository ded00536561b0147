/*
 * Uploads images for a parking lot: load converts the picked URIs to strings and passes them with
 * the lot id to AddMediaToParkingLotInteractor. The created Media list or the error goes to the
 * base class, which forwards it to the registered delegate.
 */
package com.jalmerel.jalmerel.ui.viewmodels.ManagerImage;

import android.net.Uri;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.AddMediaToParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.AddMediaToParkingLotUseCase;

import java.util.List;

public class DelegateParkingLotManagerImageImp extends DelegateManagerImageImp {

    @Override
    public void load(int parkingLotId, Uri[] uris) {
        List<String> images = convertUris(uris);

        new AddMediaToParkingLotInteractor().execute(parkingLotId, images, new AddMediaToParkingLotUseCase.Callback() {
            @Override
            public void addMediaToParkingLotOk(List<Media> medias) {
                uploadComplete(medias);
            }

            @Override
            public void addMediaToParkingLotError(InteractorError error) {
                uploadError(error);
            }
        });
    }

}
