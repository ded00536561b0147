/*
 * Same flow as the parking-lot variant but aimed at a parking: load converts URIs to strings and
 * sends them under the given id through AddMediaToParkingInteractor. Success or failure is relayed
 * via uploadComplete or uploadError to the base class's delegate.
 */
package com.jalmerel.jalmerel.ui.viewmodels.ManagerImage;

import android.net.Uri;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.AddMediaToParkingInteractor;
import com.jalmerel.jalmerel.domain.interactors.AddMediaToParkingUseCase;

import java.util.List;

public class DelegateParkingManagerImageImp extends DelegateManagerImageImp {

    public  void load(int jalmeRelId, Uri[] uris) {

        List<String> images = convertUris(uris);

        new AddMediaToParkingInteractor().execute(jalmeRelId, images, new AddMediaToParkingUseCase.Callback() {
            @Override
            public void addMediaToParkingOk(List<Media> medias) {
                uploadComplete(medias);
            }

            @Override
            public void addMediaToParkingError(InteractorError error) {
                uploadError(error);
            }
        });
    }
}
