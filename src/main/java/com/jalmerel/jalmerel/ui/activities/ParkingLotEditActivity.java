/*
 * Screen for editing a parking lot's name, description and photos. onCreate binds the views, reads
 * the lot id from the intent, sets up the toolbar, and creates the validator and the wait view.
 * Each onStart then fetches the parking and lot through GetParkingLotInteractor, builds the view
 * models, rebuilds the image grid manager and fills the fields. Photos picked through
 * AddPhotosBaseActivity reach handleNewImagesAdded and are held until managerImage exists. The
 * edit button copies the fields into editParkingLotViewModel, validates it and sends the name and
 * description through EditParkingLotInteractor, with a modal wait view during each request and
 * errors shown through InteractorErrorHandler.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.EditParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.EditParkingLotUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetParkingLotUseCase;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.EditParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class ParkingLotEditActivity extends AddPhotosBaseActivity {

    //region Param Keys
    public static final String PARAM_PARKINGLOT_ID = "param_parkinglot_id";
    //endregion

    //region UI
    ManagerImage managerImage;
    //endregion

    @BindView(R.id.customToolbar) CustomToolbar customToolbar;
    /**
     * Container the wait view and the error and message popups are attached to.
     */
    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.txtDescription) EditText txtDescription;
    @BindView(R.id.txtName) EditText txtName;
    @BindView(R.id.viewSubHeader) ViewSubHeader viewSubHeader;
    /**
     * Stays null until the first load succeeds; trySend and the reload check in loadParkingLot
     * both depend on that.
     */
    EditParkingLotViewModel editParkingLotViewModel;
    ValidatorValidableModel validator;
    WaitView waitView;

    /**
     * Is -1 when the intent carries no id; that value goes to the interactor unchanged.
     */
    private int parkingLotId;
    /**
     * Built from the fetched parking and lot; source of the subheader texts, the photo list and
     * the selection limit.
     */
    private ParkingLotViewModel parkingLotViewModel;

    /**
     * Holds photos that arrive while managerImage is null, for example after onStop, until the
     * next load completes.
     */
    private Uri[] urisPendingToUpload = null;

    //region Life Cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkinglot_edit);
        // Binding must follow setContentView so the views exist; init and configureToolbar use the
        // bound fields right after.
        ButterKnife.bind(this);
        getIntentParams();
        configureToolbar();
        init();
    }

    //region Private Methods
    private void getIntentParams() {
        parkingLotId = getIntent().getIntExtra(PARAM_PARKINGLOT_ID, -1);
    }

    private void configureToolbar() {
        customToolbar.setTitle(getString(R.string.edit_zone));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK , null , this);
    }

    private void init(){
        validator = new ValidatorValidableModel();
        waitView = new ModalWaitViewImp(this);
        viewSubHeader.hideTitle();
    }
    //endregion

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on each start so the screen shows current data, and so managerImage is rebuilt
        // after onStop cleared it. Unsaved text in the fields is kept.
        loadParkingLot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the manager makes handleNewImagesAdded queue photos instead of loading them
        // into a grid that will be replaced on the next onStart.
        managerImage = null;
    }

    private void loadParkingLot(){
        // Both callbacks hide the wait view, so it never stays up after a load ends.
        waitView.show(rootView);
        new GetParkingLotInteractor().execute(parkingLotId, new GetParkingLotUseCase.Callback() {
            @Override
            public void getParkingLotOk(Parking parking, ParkingLot parkingLot) {
                // True only when an earlier load already built the view model, which means the
                // fields may hold user edits.
                boolean reload = editParkingLotViewModel != null;
                parkingLotViewModel = new ParkingLotViewModel(parkingLot, new ParkingViewModel(parking));
                editParkingLotViewModel = new EditParkingLotViewModel(parkingLotViewModel);
                // A reload keeps what the user has typed and not yet saved.
                if (reload) updateViewModelFromView();
                waitView.hide(rootView);
                // Must run before updateViewFromViewModel and handlePendingImagesAdded, because
                // both use managerImage right away.
                resetImageManager();
                updateViewFromViewModel();
                handlePendingImagesAdded();
            }

            @Override
            public void getParkingLotError(InteractorError interactorError) {
                waitView.hide(rootView);
                // The wait view was already hidden, so only the error display is left to do.
                uploadError(interactorError);
            }
        });
    }

    private void resetImageManager(){
        // The grid is looked up again on each load because onStop nulls the field; the delegate is
        // replaced each time.
        managerImage = (ManagerImage) this.findViewById(R.id.gridview);
        managerImage.setDelegate(this, new ManagerImage.onLoadDelegate() {

            @Override
            public void onStartLoad() {
                waitView.show(rootView);
            }

            @Override
            public void onFinishLoad() {
                // After a load the photo count may have changed, so the limit on new picks is
                // recomputed.
                updateSelectionLimit();
                waitView.hide(rootView);

            }

            @Override
            public void onErrorLoad(InteractorError interactorError) {
                waitView.hide(rootView);
                uploadError(interactorError);
            }

            @Override
            public void onClickMedia(final MediaViewModel media) {
                new AlertDialog.Builder(ParkingLotEditActivity.this)
                        .setCancelable(true)
                        .setTitle(getString(R.string.delete_image))
                        .setMessage(getString(R.string.confirm_delete_image))
                        .setPositiveButton(getString(R.string.yes_delete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Runs only on the confirm button; cancelling or dismissing leaves
                                // the photo in place.
                                managerImage.removeMedia(media);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
    }

    private void updateViewFromViewModel(){
        // Passes the lot id with the media so the manager can tie uploads and removals to this
        // lot.
        managerImage.setMediasViewModel(parkingLotViewModel.getId(), parkingLotViewModel.getMediasViewModel());
        viewSubHeader.setSubtitleText(parkingLotViewModel.getParkingName());
        viewSubHeader.setCaptionText(parkingLotViewModel.getFullAddress());
        updateFieldsFromViewModel();
        updateSelectionLimit();
    }

    private void updateFieldsFromViewModel(){
        txtName.setText(editParkingLotViewModel.getName());
        txtDescription.setText(editParkingLotViewModel.getDescription());
    }

    private void updateViewModelFromView(){
        editParkingLotViewModel.setName(txtName.getText().toString());
        editParkingLotViewModel.setDescription(txtDescription.getText().toString());
    }

    private void updateSelectionLimit() {
        // Remaining photo slots. For example, a cap of 6 with 4 photos already in the lot leaves 2
        // picks.
        selectionLimit = MAX_NUM_PHOTOS - parkingLotViewModel.getMediasViewModel().getMediaList().size();
    }

    @Override
    protected void handleNewImagesAdded(Uri[] uris) {
        // Before the first load completes, or after onStop, there is no grid to load into, so the
        // photos wait in urisPendingToUpload.
        if (managerImage == null) {
            urisPendingToUpload = uris;
        } else {
            managerImage.load(uris);
        }
    }

    protected void handlePendingImagesAdded() {
        if (urisPendingToUpload != null){
            managerImage.load(urisPendingToUpload);
        }
        // Cleared in both branches so each queued batch loads at most once.
        urisPendingToUpload = null;
    }
    //actionButton
    @OnClick (R.id.btnEdit)
    public void clickEdit() {
        trySend();
    }

    private void trySend(){
        // Editing before the first load has succeeded does nothing, since there is no model to
        // validate.
        if (editParkingLotViewModel == null) {
            return;
        }
        // The fields are copied first so validation sees what is on screen, not the values from
        // the last load.
        updateViewModelFromView();
        if (validator.validateViewModelAndShowErrors(editParkingLotViewModel, this,rootView)) {
            sendData();
        }
    }

    private void sendData() {
        waitView.show(rootView);
        // Name and description are read from the fields again; they match what was just copied and
        // validated.
        new EditParkingLotInteractor().execute(parkingLotViewModel.getId(), txtName.getText().toString(), txtDescription.getText().toString(), new EditParkingLotUseCase.Callback() {
            @Override
            public void editParkingLotOk(Pair<Parking, ParkingLot> parkingParkingLotPair) {
                // Only the confirmation message is shown; the view models are rebuilt by the next
                // onStart load.
                handleEditDataOk();
            }

            @Override
            public void editParkingLotError(InteractorError interactorError) {
                handleEditDataError(interactorError);
            }
        });
    }

    private void handleEditDataOk() {
        waitView.hide(rootView);
        new ShowMessageManagerAlertImp().showMessage(this ,rootView, getString(R.string.data_updated), getString(R.string.data_update_message_ok));
    }

    private void handleEditDataError(InteractorError interactorError) {
        waitView.hide(rootView);
        // The error is shown only when isSafeUpdateView returns true; the wait view is hidden in
        // either case.
        if (isSafeUpdateView()) {
            new InteractorErrorHandler().handleInteractorError(interactorError, this ,rootView);
        }
    }

    /**
     * Used for load errors from the interactor and from the image manager. Callers hide the wait
     * view before calling.
     */
    private void uploadError(InteractorError interactorError) {
        if (isSafeUpdateView()) {
            new InteractorErrorHandler().handleInteractorError(interactorError, this ,rootView);
        }
    }



    //endregion

    //region Abstract methods
    @Override
    protected String getScreenTrackName() {
        // Name this screen is reported under for analytics, as the base class requires.
        return getString(R.string.analytics_scren_name_ParkingLotEditActivity);
    }
    //endregion
}
