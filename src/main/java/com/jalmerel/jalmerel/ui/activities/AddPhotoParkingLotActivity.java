/*
 * Lets the user attach photos to a parking lot passed in through the intent. It uses the same
 * layout and ManagerImage wiring as the parking photo screen, but with a create-lot title. Loads
 * are bracketed by a modal wait view, the inherited selectionLimit is recomputed from the lot's
 * media count, and tapping an image asks for confirmation before removing it. The next button
 * simply closes the screen.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class AddPhotoParkingLotActivity extends AddPhotosBaseActivity {

    /**
     * Key under which the launcher must place a Serializable ParkingLotViewModel.
     */
    public static final String PARAM_PARKINGLOT_VIEWMODEL = "param_parkinglot_viewmodel";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.managerImage)
    ManagerImage managerImage;

    WaitView waitView;

    private ParkingLotViewModel parkingLotViewModel;

    //----LIFE CYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before binding, and the view model must be read
        // before initView uses it.
        super.onCreate(savedInstanceState);
        // Reuses the parking photo layout, which supplies the ids the binder requires.
        setContentView(R.layout.activity_add_photo_parking);
        ButterKnife.bind(this);
        getIntentParams();
        configureToolbar();
        init();
        initView();
    }

    private void getIntentParams() {
        // Null when the extra is missing; initView then dereferences it unchecked.
        parkingLotViewModel = (ParkingLotViewModel) getIntent().getSerializableExtra(PARAM_PARKINGLOT_VIEWMODEL);
    }

    //----CONFIGURE TOOLBAR

    private void configureToolbar() {
        customToolbar.setTitle(getString(R.string.create_lot));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    //----INIT

    private void init() {

    }

    //----INITVEW

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        managerImage.setDelegate(this, new ManagerImage.onLoadDelegate() {
            @Override
            public void onStartLoad() {
                waitView.show(rootView);
            }

            @Override
            public void onFinishLoad() {
                // Refreshes the remaining-picks count from the lot's media list, then removes the
                // wait view.
                updateSelectionLimit();
                waitView.hide(rootView);
            }

            @Override
            public void onErrorLoad(InteractorError interactorError) {
                // The overlay is removed whether or not uploadError ends up showing anything.
                waitView.hide(rootView);
                uploadError(interactorError);
            }

            @Override
            public void onClickMedia(final MediaViewModel mediaViewModel) {
                // Only the positive button removes the media; cancel, back or an outside tap leave
                // it in place.
                new AlertDialog.Builder(AddPhotoParkingLotActivity.this)
                        .setCancelable(true)
                        .setTitle(getString(R.string.delete_image))
                        .setMessage(getString(R.string.confirm_delete_image))
                        .setPositiveButton(getString(R.string.yes_delete),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        managerImage.removeMedia(mediaViewModel);
                                    }
                                })
                        .setNegativeButton(getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).show();
            }
        });
        // Hands the lot's id and current media to the manager, then derives the initial limit.
        managerImage.setMediasViewModel(parkingLotViewModel.getId(), parkingLotViewModel.getMediasViewModel());
        updateSelectionLimit();
    }

    //-----ACTIONS

    @Override
    protected void handleNewImagesAdded(Uri[] uris) {
        // Hook from the base class for newly picked images; loading them is left to ManagerImage.
        managerImage.load(uris);
    }

    @OnClick(R.id.btnNext)
    public void onClickedNext() {
        uploadComplete();
    }

    private void uploadComplete() {
        // Finishing is all that happens here; no beacon step runs for a lot.
        finish();

    }

    private void uploadError(InteractorError interactorError) {
        // Errors are shown through InteractorErrorHandler against rootView only while
        // isSafeUpdateView holds.
        if (isSafeUpdateView()) {
            InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
            interactorErrorHandler.handleInteractorError(interactorError, this, rootView);
        }
    }

    //-----HELPER
    private void updateSelectionLimit() {
        // Remaining picks equal the inherited maximum minus media already on the lot. Were the
        // maximum 4 with 1 photo attached, 3 would remain.
        selectionLimit = MAX_NUM_PHOTOS - parkingLotViewModel.getMediasViewModel().getMediaList().size();
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_AddPhotoParkingLotActivity);
    }
}
