/*
 * Media list view model for parking lots: it keeps the base class's list handling and only
 * supplies a parking-lot image-manager delegate.
 */
package com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.viewmodels.ManagerImage.DelegateParkingLotManagerImageImp;

import java.util.List;

public class ParkingLotMediasViewModel extends  MediasViewModel {
    public ParkingLotMediasViewModel(List<Media> mediaList) {
        super(mediaList);
    }


    /**
     * A new delegate object is created on each call.
     */
    @Override
    public ManagerImage.DelegateManagerImage getDelegateManagerImage() {


        return  new DelegateParkingLotManagerImageImp();
    }
}
