/*
 * Lets the user add photos to a parking taken from the launching intent, shown and edited through
 * a ManagerImage. onCreate must inflate and bind the views and read the view model before
 * initView, which dereferences both. The delegate shows a modal wait view during loads, recomputes
 * the inherited selectionLimit from the parking's media count, and asks for confirmation before
 * removing a tapped image. The next button may syntonize the shared beacon, then closes the
 * screen.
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
import com.jalmerel.jalmerel.ui.actioncommands.SyntonizeBeaconActionCommand;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.SharedBeaconForConfigure;

public class AddPhotoParkingActivity extends AddPhotosBaseActivity {

    /**
     * Intent extra key; the caller must put a Serializable ParkingViewModel under it.
     */
    public static final String PARAM_PARKINGVIEWMODEL = "param_parkingviewmodel";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.managerImage)
    ManagerImage managerImage;

    /**
     * Created in initView and shared by the delegate callbacks, which show and hide it over
     * rootView.
     */
    WaitView waitView;

    private ParkingViewModel parkingViewModel;

    //----LIFE CYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo_parking);
        ButterKnife.bind(this);
        getIntentParams();
        configureToolbar();
        init();
        initView();
    }

    private void getIntentParams() {
        // getSerializableExtra returns null when the extra is absent, and initView dereferences
        // the result without a check, so the extra is required.
        parkingViewModel = (ParkingViewModel) getIntent().getSerializableExtra(PARAM_PARKINGVIEWMODEL);
    }

    //----CONFIGURE TOOLBAR

    private void configureToolbar() {
        customToolbar.setTitle(getString(R.string.bing_to_place));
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
                // Recomputes the limit from the current media count before dismissing the wait
                // view.
                updateSelectionLimit();
                waitView.hide(rootView);
            }

            @Override
            public void onErrorLoad(InteractorError interactorError) {
                // The wait view is hidden before reporting, so it is not left showing when the
                // load fails.
                waitView.hide(rootView);
                uploadError(interactorError);
            }

            @Override
            public void onClickMedia(final MediaViewModel mediaViewModel) {
                // Removal happens only on the positive button. The negative button, and back or an
                // outside tap because the dialog is cancelable, dismiss it without removing
                // anything.
                new AlertDialog.Builder(AddPhotoParkingActivity.this)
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
        // Seeds the manager with the parking's id and existing media, then sets the first limit
        // from that count.
        managerImage.setMediasViewModel(parkingViewModel.getId(), parkingViewModel.getMediasViewModel());
        updateSelectionLimit();
    }

    //-----ACTIONS

    @Override
    protected void handleNewImagesAdded(Uri[] uris) {
        // Override hook: hands the newly picked image URIs to the ManagerImage to load.
        managerImage.load(uris);
    }

    @OnClick(R.id.btnNext)
    public void onClickedNext() {
        uploadComplete();
    }

    /**
     * The beacon comes from the shared SharedBeaconForConfigure instance, not from this parking.
     * The screen closes right after starting the command, whether or not syntonizing runs.
     */
    private void uploadComplete() {
        // Sintonizar el beacon si se puede
        if (SharedBeaconForConfigure.shared().getBeaconToConfigure().canSyntonice()) {
            new SyntonizeBeaconActionCommand(this, SharedBeaconForConfigure.shared().getBeaconToConfigure()).execute();
        }
        //Cerrar
        finish();

    }

    private void uploadError(InteractorError interactorError) {
        // isSafeUpdateView is inherited; when it is false the error is dropped without being
        // shown.
        if (isSafeUpdateView()) {
            InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
            interactorErrorHandler.handleInteractorError(interactorError, this, rootView);
        }
    }

    //-----HELPER
    private void updateSelectionLimit() {
        // selectionLimit and MAX_NUM_PHOTOS come from the base class. For example, were the
        // maximum 5 with 2 photos already attached, 3 more could be picked.
        selectionLimit = MAX_NUM_PHOTOS - parkingViewModel.getMediasViewModel().getMediaList().size();
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_AddPhotoParkingActivity);
    }
}
