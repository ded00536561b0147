/*
 * Opens ParkingLotDetailActivity for a parking lot and passes only the lot's id, not the whole
 * view model.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.ParkingLotDetailActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class ParkingLotDetailActionCommand implements ActionCommand {
    private Activity activity;
    private ParkingLotViewModel parkingLotViewModel;

    public ParkingLotDetailActionCommand(Activity activity, ParkingLotViewModel parkingLotViewModel){
        this.activity = activity;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute()
    {
        Intent intent = new Intent(this.activity, ParkingLotDetailActivity.class);
        // getId is called at execute time rather than at construction, so the view model must be
        // non-null then, and its id at that moment is what gets sent.
        intent.putExtra("param_parkinglot_id", this.parkingLotViewModel.getId());
        this.activity.startActivity(intent);
    }
}
