/*
 * Media list view model for parkings: it keeps the base class's list handling and only supplies a
 * parking image-manager delegate.
 */
package com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.viewmodels.ManagerImage.DelegateParkingManagerImageImp;

import java.util.List;

public class ParkingMediasViewModel extends MediasViewModel {
    public ParkingMediasViewModel(List<Media> mediaList) {
        super(mediaList);
    }


    /**
     * A new delegate object is created on each call.
     */
    @Override
    public ManagerImage.DelegateManagerImage getDelegateManagerImage() {


        return  new DelegateParkingManagerImageImp();
    }
}
