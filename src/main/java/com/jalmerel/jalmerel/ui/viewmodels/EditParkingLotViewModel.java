package com.jalmerel.jalmerel.ui.viewmodels;

/**
 * Form state for editing a parking lot: the new-lot form, starting from the name and description of
 * the given lot.
 */
public class EditParkingLotViewModel extends NewParkingLotViewModel {

    public EditParkingLotViewModel(ParkingLotViewModel parkingLotViewModel) {
        setName(parkingLotViewModel.getName());
        setDescription(parkingLotViewModel.getDescription());
    }
}
