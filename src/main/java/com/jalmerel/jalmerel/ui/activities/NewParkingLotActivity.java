/*
 * Collects a name and description for a new lot inside the parking passed in the intent, validates
 * them, and submits them with the parking's id through NewParkingLotInteractor. The click handler
 * copies the inputs into a NewParkingLotViewModel and shows a modal wait view while the request
 * runs. On success the callback opens the add-photo step for the created lot and closes the
 * screen. On error it hides the wait view and shows the error.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.NewParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.NewParkingLotUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.AddPhotoParkingLotActionCommand;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.NewParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class NewParkingLotActivity extends BaseActivity{
  /**
   * Intent key under which the caller passes the serializable ParkingViewModel of the parking that
   * will own the lot.
   */
  public static final String PARAM_PARKING_VIEWMODEL = "param_parking_viewmodel";
  NewParkingLotViewModel newParkingLotViewModel;
  ParkingViewModel parkingViewModel;
  WaitView waitView;
  ValidatorValidableModel validator;

  @BindView(R.id.customToolbar)
  CustomToolbar customToolbar;
  @BindView(R.id.rootView)
  ViewGroup rootView;
  @BindView(R.id.inputName)
  EditText inputName;
  @BindView(R.id.inputDescription)
  EditText inputDescription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_new_parkinglot);
    // Views are bound before configureToolbar runs, because it writes to customToolbar.
    ButterKnife.bind(this);
    configureToolbar();
    getParameters();
    init();
    initView();
  }

  private void getParameters(){
    // The cast parking model supplies the id sent with every lot request, and it is paired with
    // the created lot on success.
    parkingViewModel = (ParkingViewModel)getIntent().getSerializableExtra(PARAM_PARKING_VIEWMODEL);
  }

  private void configureToolbar(){
    customToolbar.setTitle(getString(R.string.create_lot));
    customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null, this);
  }

  private void init(){
    newParkingLotViewModel = new NewParkingLotViewModel();
    validator = new ValidatorValidableModel();
    waitView = new ModalWaitViewImp(this);
  }

  private void initView(){

  }

  private void fillViewModel (){
    newParkingLotViewModel.setName(inputName.getText().toString());
    newParkingLotViewModel.setDescription(inputDescription.getText().toString());


  }

  @OnClick(R.id.btnNext)
  public void onClickedButtonNext(){
    fillViewModel ();
    // Nothing is sent or shown as waiting unless the validator accepts the model. On rejection it
    // reports the errors against rootView.
    if(validator.validateViewModelAndShowErrors(newParkingLotViewModel,this,rootView)){
      waitView.show(rootView);
      NewParkingLotInteractor newParkingLoInteractor
        = new NewParkingLotInteractor();
      // Each callback method forwards to a handler below, which keeps the response logic out of
      // the anonymous class.
      newParkingLoInteractor.execute(newParkingLotViewModel.getName(),newParkingLotViewModel.getDescription(),parkingViewModel.getId(),new NewParkingLotUseCase.Callback() {
        @Override public void newParkingLotOk(ParkingLot parkingLot) {
          handleNewParkingLotOk(parkingLot);
        }

        @Override public void newParkingLotError(InteractorError error) {
          handleNewParkingLotError(error);
        }
      });
    }
  }

  private void handleNewParkingLotOk(ParkingLot parkingLot){
    // The new ParkingLotViewModel combines the returned lot with the owning parking model, so the
    // photo step receives both.
    new AddPhotoParkingLotActionCommand(this,new ParkingLotViewModel(parkingLot,parkingViewModel)).execute();
    finish();
  }

  private void handleNewParkingLotError(InteractorError error){
    waitView.hide(rootView);
    InteractorErrorHandler handler = new InteractorErrorHandler();
    handler.handleInteractorError(error,this,rootView);
  }

  @Override protected String getScreenTrackName() {
    return getString(R.string.analytics_scren_name_NewParkingLotActivity);
  }
}
