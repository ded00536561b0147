/*
 * Lets the user edit a parking's name and description and manage its photos. Each time the screen
 * starts, it fetches the parking by the id passed in the intent, rebuilds its view models,
 * reattaches the image grid and fills the fields. Photos picked while the grid is unset are held
 * and loaded once a fetch finishes. Tapping edit copies the fields into the edit view model,
 * validates it and sends name and description to the edit interactor. A modal wait view covers
 * each remote call.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.EditParkingInteractor;
import com.jalmerel.jalmerel.domain.interactors.EditParkingUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetParkingInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetParkingUseCase;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.EditParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class ParkingEditActivity extends AddPhotosBaseActivity{
    /**
     * Intent extra key carrying the id of the parking to edit.
     */
    public static final String PARAM_PARKING_ID = "param_parking_id";
    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.txtDescription)
    EditText txtDescription;
    @BindView(R.id.txtName)
    EditText txtName;

    /**
     * Holds -1 when the intent has no id, and is passed to the fetch as it is.
     */
    private int parkingId;
    /**
     * Set by resetImageManager after each successful fetch and nulled in onStop; while it is null,
     * picked images are queued instead of loaded.
     */
    ManagerImage managerImage;
    ValidatorValidableModel validator;
    EditParkingViewModel editParkingViewModel;
    WaitView waitView;
    /**
     * Uris picked while managerImage is null; a second batch picked in that window replaces the
     * first.
     */
    private Uri[] urisPendingToUpload = null;
    private ParkingViewModel parkingViewModel;
    // region Activity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_parking_edit);
        // Bind views
        ButterKnife.bind(this);
        // Get params
        getIntentParams();
        // Configure toolbar
        configureToolbar();
        // Init fields
        init();
    }

    private void getIntentParams(){
        parkingId = getIntent().getIntExtra(PARAM_PARKING_ID, -1);

    }

    private void configureToolbar(){
        customToolbar.setTitle(getString(R.string.title_activity_parking_edit));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    private void init(){
        validator = new ValidatorValidableModel();
        waitView = new ModalWaitViewImp(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start rebuilds both view models. The text fields keep what the user
        // typed and has not saved.
        loadParking();
    }

    @Override
    protected void onStop() {
        super.onStop();
        managerImage = null;
    }

    private void loadParking(){
        // Hidden again in both callbacks, so every fetch ends with the wait view closed.
        waitView.show(rootView);
        GetParkingInteractor getParkingInteractor = new GetParkingInteractor();
        getParkingInteractor.execute(parkingId, new GetParkingUseCase.Callback() {
            @Override
            public void getParkingOk(Parking parking) {
                // A non-null edit view model means an earlier fetch succeeded, so this call is a
                // reload.
                boolean reload = editParkingViewModel != null;
                parkingViewModel = new ParkingViewModel(parking);
                editParkingViewModel = new EditParkingViewModel(parkingViewModel);
                // A reload keeps what the user has typed and not yet saved.
                if (reload) updateViewModelFromView();
                waitView.hide(rootView);
                // The grid must be set before updateViewFromViewModel and
                // handlePendingImagesAdded, which both call managerImage.
                resetImageManager();
                // On a reload this writes back the text just copied from the fields; on the first
                // fetch it shows the parking's stored values.
                updateViewFromViewModel();
                // Runs last, so queued uris reach the freshly configured grid.
                handlePendingImagesAdded();
            }

            @Override
            public void getParkingError(InteractorError error) {
                waitView.hide(rootView);
                uploadError(error);
            }
        });
    }

    /**
     * Create custom image manager
     */
    private void resetImageManager() {
        // Create managerImage
        managerImage = (ManagerImage) findViewById(R.id.gridview);
        managerImage.setDelegate(this, new ManagerImage.onLoadDelegate() {
            @Override
            public void onStartLoad() {
                waitView.show(rootView);
            }

            @Override
            public void onFinishLoad() {
                // Recomputed after every load, so the picker limit follows the parking's media
                // list.
                updateSelectionLimit();
                waitView.hide(rootView);
            }

            @Override
            public void onErrorLoad(InteractorError error) {
                waitView.hide(rootView);
                uploadError(error);
            }

            @Override
            public void onClickMedia(final MediaViewModel mediaViewModel) {
                // Ask to remove or not
                new AlertDialog.Builder(ParkingEditActivity.this)
                        .setCancelable(true)
                        .setTitle(ParkingEditActivity.this.getString(R.string.delete_image))
                        .setMessage(ParkingEditActivity.this.getString(R.string.confirm_delete_image))
                        .setPositiveButton(ParkingEditActivity.this.getString(R.string.yes_delete), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Media is removed only on the positive answer; the negative
                                // button or a cancel leaves it in place.
                                managerImage.removeMedia(mediaViewModel);
                            }
                        })
                        .setNegativeButton(ParkingEditActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();

            }

        });
    }

    // region view updates
    private void updateViewFromViewModel(){
        // The grid gets the parking id together with its media, before the text fields and the
        // limit are refreshed.
        managerImage.setMediasViewModel(parkingViewModel.getId(), parkingViewModel.getMediasViewModel());
        updateFieldsFromViewModel();
        updateSelectionLimit();
    }

    private void updateFieldsFromViewModel(){
        txtDescription.setText(editParkingViewModel.getDescription());
        txtName.setText(editParkingViewModel.getName());
    }
    // endregion

    // region viewModel updates
    private void updateViewModelFromView(){
        editParkingViewModel.setName(txtName.getText().toString());
        editParkingViewModel.setDescription(txtDescription.getText().toString());
    }

    private void updateSelectionLimit(){
        // update selection limit
        selectionLimit = MAX_NUM_PHOTOS -
                parkingViewModel.getMediasViewModel().getMediaList().size();
    }

    @Override
    protected void handleNewImagesAdded(Uri[] uris) {
        // update list
        if(managerImage == null){
            urisPendingToUpload = uris;
        }else{
            managerImage.load(uris);
        }
    }

    protected void handlePendingImagesAdded(){
        if(urisPendingToUpload != null){
            managerImage.load(urisPendingToUpload);
        }
        // Cleared in both cases, so a later fetch does not load the same uris again.
        urisPendingToUpload = null;
    }
    // endregion viewModel updates

    // region button actions
    @OnClick(R.id.btnEdit)
    public void clickEdit(){
        tryToSend();
    }

    private void tryToSend(){
        // Before the first successful fetch there is no view model, so taps are ignored.
        if (editParkingViewModel == null) {
            return;
        }
        // The fields are copied first, so the validator checks the text as currently typed.
        updateViewModelFromView();
        // check if the entered data is ok
        if (validator.validateViewModelAndShowErrors(editParkingViewModel, this, rootView)) {
            saveData();
        }
    }

    private void saveData(){
        waitView.show(rootView);
        EditParkingInteractor interactor = new EditParkingInteractor();
        // Name and description are read from the fields again; they match the view model because
        // it was just updated from them.
        interactor.execute(parkingViewModel.getId(),
                txtName.getText().toString(),
                txtDescription.getText().toString(),
                new EditParkingUseCase.Callback() {
                    @Override
                    public void editParkingOk(Parking parking) {
                        handleEditDataOk();
                    }

                    @Override
                    public void editParkingError(InteractorError error) {
                        handleEditDataError(error);
                    }
                });
    }

    private void handleEditDataOk(){
        waitView.hide(rootView);
        // Success only shows a message; the screen stays open with the edited values.
        new ShowMessageManagerAlertImp().showMessage(this,rootView, getString(R.string.data_updated), getString(R.string.data_update_message_ok));
    }

    private void handleEditDataError(InteractorError interactorError){
        waitView.hide(rootView);
        // The error is shown only when isSafeUpdateView() allows updating the views.
        if(isSafeUpdateView()){
            new InteractorErrorHandler().handleInteractorError(interactorError,this,  rootView);
        }
    }

    /**
     * Handles failures of the parking fetch and of image loads; each caller hides the wait view
     * before calling this.
     */
    private void uploadError(InteractorError interactorError){
        if(isSafeUpdateView()){
            new InteractorErrorHandler().handleInteractorError(interactorError,this,  rootView);
        }
    }
    // endregion

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_ParkingEditActivity);
    }
    // endregion Activity Methods
}
