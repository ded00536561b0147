/*
 * Collects name, description and address for a new parking tied to the beacon held in
 * SharedBeaconForConfigure. It lets the user pick a location on a map, validates the form and
 * submits it through NewParkingInteractor. Form text and the map result meet in a
 * NewParkingViewModel: updateViewModel copies the inputs into it before each action, and
 * updateView copies it back after the map screen returns. A successful submission opens the
 * add-photo flow for the created parking and closes this screen. A failure hides the wait view and
 * shows the error.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.NewParkingInteractor;
import com.jalmerel.jalmerel.domain.interactors.NewParkingUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.AddPhotoParkingActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.LocateInMapActionCommand;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.NewParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.SharedBeaconForConfigure;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

/**
 * Clase encargada de introducir los datos para dar de alta un parking
 */
public class NewParkingActivity extends BaseActivity{
  /**
   * Request code matched in onActivityResult to recognise the map screen's reply.
   */
  private static final int REQUEST_CODE_LOCATION_ACTIVITY = 1;
  @BindView(R.id.customToolbar)
  CustomToolbar customToolbar;
  @BindView(R.id.inputName)
  EditText inputName;
  @BindView(R.id.inputDescription)
  EditText inputDescription;
  @BindView(R.id.inputAddress)
  EditText inputAddress;
  @BindView(R.id.rootView)
  ViewGroup rootView;
  ValidatorValidableModel validator;
  WaitView waitView;

  private BeaconViewModel beaconViewModel;
  private NewParkingViewModel newParkingViewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_new_parking);
    // Without a beacon to configure, the activity finishes before binding or creating the view
    // model, so binding, init and initView run only when a beacon is present.
    if(obtainBeaconToConfigure()) {
      ButterKnife.bind(this);
      configureToolbar();
      init();
      initView();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other request code, or a cancelled result, leaves the form untouched.
    if(requestCode == REQUEST_CODE_LOCATION_ACTIVITY && resultCode == Activity.RESULT_OK){
      newParkingViewModel.setLocation((Location)data.getSerializableExtra("result_param_location"));
      newParkingViewModel.setAddress(data.getStringExtra("resulta_param_address"));
      // updateView rewrites all three inputs from the view model, which is why clickedLocateInMap
      // saved the typed name and description first.
      updateView();
    }
  }

  private void configureToolbar(){
    customToolbar.setTitle(R.string.bing_to_place);
    customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null,this);

  }

  private void init(){
    // The new parking carries the configured beacon's id from the start.
    newParkingViewModel = new NewParkingViewModel(beaconViewModel.getIdd());
    validator = new ValidatorValidableModel();
  }

  private void initView(){
    waitView = new ModalWaitViewImp(this);
  }


  public boolean obtainBeaconToConfigure(){
    beaconViewModel = SharedBeaconForConfigure.shared().getBeaconToConfigure();
    if(beaconViewModel == null){
      finish();
      return false;
    }else{
     return true;
    }
  }

  private void updateView(){
    inputName.setText(newParkingViewModel.getName());
    inputDescription.setText(newParkingViewModel.getDescription());
    inputAddress.setText(newParkingViewModel.getAddress());
  }

  private void updateViewModel(){
    newParkingViewModel.setName(inputName.getText().toString());
    newParkingViewModel.setDescription(inputDescription.getText().toString());
    newParkingViewModel.setAddress(inputAddress.getText().toString());
  }

  @OnClick(R.id.btnLocateInMap)
  public void clickedLocateInMap(View view){
     // Saves the typed text into the view model before leaving, so the values survive being
     // written back by updateView on return.
     updateViewModel();
     LocateInMapActionCommand command = new LocateInMapActionCommand(this,REQUEST_CODE_LOCATION_ACTIVITY);
     command.execute();
  }

  @OnClick(R.id.btnNext)
  public void clickedNext(View view){
    updateViewModel();
    // Only a valid model shows the modal wait view and gets submitted. Otherwise the validator
    // shows the errors against rootView.
    if(validator.validateViewModelAndShowErrors(newParkingViewModel,this,rootView)){
      waitView.show(rootView);
      sendNewParking();
    }
  }

  private void sendNewParking(){
    updateViewModel();
    NewParkingInteractor interactor = new NewParkingInteractor();
    // Latitude and longitude come from the location set by the map screen.
    interactor.execute(newParkingViewModel.getName(),
      newParkingViewModel.getDescription(),
      newParkingViewModel.getLocation().getLatitude(),
      newParkingViewModel.getLocation().getLongitude(),
      newParkingViewModel.getAddress(),
      newParkingViewModel.getIdBeacon(),
      new NewParkingUseCase.Callback() {
        @Override public void newParkingOk(Parking parking) {
          handleNewParkingOk(parking);
        }

        @Override public void newParkingError(InteractorError error) {
          handleNewParkingError(error);
        }
      });
  }

  private void handleNewParkingOk(Parking parking){
    waitView.hide(rootView);
    // The wait view is hidden first. Then the photo step starts with a ParkingViewModel built from
    // the returned parking, and this screen finishes.
    AddPhotoParkingActionCommand command = new AddPhotoParkingActionCommand(this,new ParkingViewModel(parking));
    command.execute();
    finish();
  }

  private void handleNewParkingError(InteractorError error){
    waitView.hide(rootView);
    // Showing the error is skipped when isSafeUpdateView reports that the views can't be updated,
    // but the wait view is hidden either way.
    if(isSafeUpdateView()){
      InteractorErrorHandler handler = new InteractorErrorHandler();
      handler.handleInteractorError(error,this, rootView);
    }
  }



  @Override protected String getScreenTrackName() {
    return getString(R.string.analytics_scren_name_NewParkingActivity);
  }
}
