/*
 * Shows one parking's details, namely its image, the user's role, name, address and an expandable
 * description, and leads the user on to its owners, parking lots, access logs and rentals. The
 * ParkingViewModel comes from the launching intent and fills the screen once in onCreate. On every
 * onStart it is replaced by a freshly loaded one through GetParkingInteractor. Each of the four
 * section buttons is visible only when the model's lot list for its permission is non-empty.
 * Rentals, access and owners open a lot-picking dialog when more than one lot qualifies and go
 * straight to the single lot otherwise.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetParkingInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetParkingUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.AccessListActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.EditParkingAcionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.ListParkingLotOwnersActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.ListRentalsActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.ParkinglotListActionCommand;
import com.jalmerel.jalmerel.ui.customviews.ViewExpandedText;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.fragments.ParkinglotsDialogFragment;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoader;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

import java.util.ArrayList;

public class ParkingDetailActivity extends BaseActivity {

    /**
     * Intent extra key; its value must be a Serializable ParkingViewModel, which getIntentParams
     * reads.
     */
    public static final String PARAM_PARKING_VIEWMODEL = "param_parking_viewmodel";

    /**
     * These fields are package-visible rather than private because the binder in this package
     * assigns them directly.
     */
    @BindView(R.id.customToolbar) CustomToolbar customToolbar;
    @BindView(R.id.rootView) ViewGroup rootView;

    @BindView(R.id.btnOwners) View btnOwners;
    @BindView(R.id.btnParkingLots) View btnParkingLots;
    @BindView(R.id.btnAccess) View btnAccess;
    @BindView(R.id.btnRentals) View btnRentals;

    @BindView(R.id.imgParking) ImageView imgParking;
    @BindView(R.id.lblRole) TextView lblRole;
    @BindView(R.id.lblParkingName) TextView lblParkingName;
    @BindView(R.id.lblParkingAddress) TextView lblParkingAddress;

    @BindView(R.id.imgArrow) ImageView imgArrowHistory;

    @BindView(R.id.imgIconOwners) ImageView imgIconOwners;
    @BindView(R.id.imgArrowOwners) ImageView imgArrowOwners;

    @BindView(R.id.imgIconRentals) ImageView imgIconRentals;
    @BindView(R.id.imgArrowRentals) ImageView imgArrowRentals;

    @BindView(R.id.imgIconZones) ImageView imgIconZones;
    @BindView(R.id.imgArrowZones) ImageView imgArrowZones;

    @BindView(R.id.viewExpandedTextDescription) ViewExpandedText viewExpandedTextDescription;

    /**
     * Created in init, so it is only usable after onCreate; it covers rootView while a reload is
     * running.
     */
    WaitView waitView;
    private ParkingViewModel parkingViewModel;
    private ImageLoader imageLoader;

    private static final String FRAGMENT_TAG = "main";
    /**
     * Tag under which the lot picker dialog is shown, and later found again so it can be removed.
     */
    private static final String FRAGMENT_DIALOG_LIST_PARKINGLOTS_TAG = "dialog_list_parkinglots";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and binding must come before
        // configureToolbar and initView, which use the bound views.
        setContentView(R.layout.activity_parking_detail);
        ButterKnife.bind(this);
        // The intent model must be read before configureToolbar and populateViewData, because both
        // call into parkingViewModel with no null check.
        getIntentParams();
        configureToolbar();
        // init must come before populateViewData, which uses imageLoader, and before onStart,
        // which uses waitView.
        init();
        initView();
        // The first fill uses the model passed in the intent; onStart then replaces it with
        // freshly loaded data.
        populateViewData();
    }

    private void getIntentParams() {
        parkingViewModel = (ParkingViewModel) getIntent().getSerializableExtra(PARAM_PARKING_VIEWMODEL);
    }

    private void configureToolbar() {
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
        // The edit action is decided once, from the intent model, and is not rechecked after later
        // reloads.
        if (parkingViewModel.canEdit()) {
            customToolbar.showEditAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleEditClick();
                }
            });
        }
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
        imageLoader = new ImageLoaderPicassoImp();
    }

    private void initView() {
        // Tints the arrows and section icons with the primary color; SRC_ATOP keeps each
        // drawable's shape and replaces its colors.
        imgArrowOwners.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        imgArrowHistory.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        imgArrowRentals.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        imgArrowZones.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);

        imgIconOwners.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        imgIconZones.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        imgIconRentals.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * This runs on every return to the screen, so the details and button visibility reflect data
     * that changed while the screen was hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Reload parking info
        loadParking(parkingViewModel.getId());
    }

    private void loadParking(int parkingId) {

        // The wait view stays over rootView until one of the two callbacks hides it.
        waitView.show(rootView);

        GetParkingInteractor getParkingInteractor = new GetParkingInteractor();
        getParkingInteractor.execute(parkingId, new GetParkingUseCase.Callback() {
            @Override
            public void getParkingOk(Parking parking) {
                // The loaded parking replaces the model, so later clicks and visibility checks use
                // its fresh lot lists.
                parkingViewModel = new ParkingViewModel(parking);
                populateViewData();
                waitView.hide(rootView);
            }

            @Override
            public void getParkingError(InteractorError error) {
                // On error only the wait view is hidden, and the screen keeps showing the previous
                // data.
                waitView.hide(rootView);
            }
        });
    }

    private void populateViewData() {

        // The toolbar title and the name label both show the parking name.
        customToolbar.setTitle(parkingViewModel.getName());
        imageLoader.loadImage(parkingViewModel.getURLMainImage(), imgParking, this);

        lblRole.setText(parkingViewModel.getMyParkingsRoleName());
        lblParkingName.setText(parkingViewModel.getName());
        lblParkingAddress.setText(parkingViewModel.getFullAddress());

        viewExpandedTextDescription.setText(parkingViewModel.getDescription());

        // Visibility is recomputed on each fill, so it follows the permissions of the latest
        // model.
        configureViewForUserPermissions();
    }

    private void configureViewForUserPermissions() {
        // A button is shown only when at least one lot grants its permission; for example, an
        // empty show-logs list sets btnAccess to GONE. This is what keeps get(0) in the click
        // handlers from running on an empty list.
        int visibilityAccess = parkingViewModel.parkinglotsCanShowLogs().size() > 0 ? View.VISIBLE : View.GONE;
        int visibilityRentals = parkingViewModel.parkinglotsCanInvite().size() > 0 ? View.VISIBLE : View.GONE;
        int visibilityOwners = parkingViewModel.parkinglotsCanAddOwners().size() > 0 ? View.VISIBLE : View.GONE;
        // The parking lots button is gated on editable lots, although its click handler uses only
        // the parking id.
        int visibilityParkinglots = parkingViewModel.parkinglotsCanEdit().size() > 0 ? View.VISIBLE : View.GONE;
        btnAccess.setVisibility(visibilityAccess);
        btnRentals.setVisibility(visibilityRentals);
        btnOwners.setVisibility(visibilityOwners);
        btnParkingLots.setVisibility(visibilityParkinglots);
    }

    private void handleEditClick() {
        // Only the parking id is passed to the edit command.
        EditParkingAcionCommand acionCommand = new EditParkingAcionCommand(this, parkingViewModel.getId());
        acionCommand.execute();
    }


    @OnClick(R.id.btnRentals)
    public void clickedRentals() {
        // With lots [A, B] the user picks one of them in the dialog; with only [A], the rentals
        // for A open at once. The else branch depends on the button being hidden when the list is
        // empty.
        if (parkingViewModel.parkinglotsCanInvite().size() > 1)
        {
            // The list is copied because the dialog factory takes an ArrayList.
            showParkinglotsDialog(new ArrayList<>(parkingViewModel.parkinglotsCanInvite()), new ParkinglotsDialogFragment.DialogParkinglotsListener() {
                @Override
                public void onItemClicked(int position, ParkingLotViewModel parkingLot) {

                    ListRentalsActionCommand detailsActionCommand = new ListRentalsActionCommand(ParkingDetailActivity.this, parkingLot);
                    detailsActionCommand.execute();

                    // The dialog is removed after the command has run for the picked lot.
                    hideParkinglostDialog();
                }

                @Override
                public void onCancel() {
                    hideParkinglostDialog();
                }
            });
        }
        else {
            ListRentalsActionCommand detailsActionCommand = new ListRentalsActionCommand(this, parkingViewModel.parkinglotsCanInvite().get(0));
            detailsActionCommand.execute();
        }
    }

    @OnClick(R.id.btnAccess)
    public void clickedAccess() {
        // Same pick-or-go rule as clickedRentals, applied to the lots whose access logs can be
        // shown.
        if (parkingViewModel.parkinglotsCanShowLogs().size() > 1)
        {
            showParkinglotsDialog(new ArrayList<>(parkingViewModel.parkinglotsCanShowLogs()), new ParkinglotsDialogFragment.DialogParkinglotsListener() {
                @Override
                public void onItemClicked(int position, ParkingLotViewModel parkingLot) {

                    AccessListActionCommand detailsActionCommand = new AccessListActionCommand(ParkingDetailActivity.this, parkingLot);
                    detailsActionCommand.execute();

                    hideParkinglostDialog();
                }

                @Override
                public void onCancel() {
                    hideParkinglostDialog();
                }
            });
        }
        else {
            AccessListActionCommand detailsActionCommand = new AccessListActionCommand(this, parkingViewModel.parkinglotsCanShowLogs().get(0));
            detailsActionCommand.execute();
        }
    }

    @OnClick(R.id.btnOwners)
    public void clickedOwners() {
        // Same pick-or-go rule, applied to the lots that allow adding owners.
        if (parkingViewModel.parkinglotsCanAddOwners().size() > 1)
        {
            showParkinglotsDialog(new ArrayList<>(parkingViewModel.parkinglotsCanAddOwners()), new ParkinglotsDialogFragment.DialogParkinglotsListener() {
                @Override
                public void onItemClicked(int position, ParkingLotViewModel parkingLot) {

                    ListParkingLotOwnersActionCommand listParkingLotOwnersActionCommand = new ListParkingLotOwnersActionCommand(ParkingDetailActivity.this, parkingLot);
                    listParkingLotOwnersActionCommand.execute();

                    hideParkinglostDialog();
                }

                @Override
                public void onCancel() {
                    hideParkinglostDialog();
                }
            });
        }
        else {
            ListParkingLotOwnersActionCommand listParkingLotOwnersActionCommand = new ListParkingLotOwnersActionCommand(this, parkingViewModel.parkinglotsCanAddOwners().get(0));
            listParkingLotOwnersActionCommand.execute();
        }
    }

    @OnClick(R.id.btnParkingLots)
    public void clickedParkinglots() {
        // Opens the lot list for the whole parking by its id, with no picker, however many lots
        // are editable.
        ParkinglotListActionCommand listParkingLotOwnersActionCommand = new ParkinglotListActionCommand(this, parkingViewModel.getId());
        listParkingLotOwnersActionCommand.execute();
    }

    private void showParkinglotsDialog(ArrayList<ParkingLotViewModel> parkingLots, ParkinglotsDialogFragment.DialogParkinglotsListener listener){
        FragmentManager fm = getFragmentManager();
        // A new dialog is built on every click, and the listener is attached before it is shown.
        ParkinglotsDialogFragment dialogFragment = ParkinglotsDialogFragment.newInstance(parkingLots);
        dialogFragment.setDialogParkinglotsListener(listener);
        dialogFragment.show(fm, FRAGMENT_DIALOG_LIST_PARKINGLOTS_TAG);
    }

    private void hideParkinglostDialog(){
        // The dialog is found by its tag rather than through a kept reference; if no fragment has
        // that tag, nothing is removed.
        Fragment fragment = getFragmentManager().findFragmentByTag(FRAGMENT_DIALOG_LIST_PARKINGLOTS_TAG);
        if (fragment != null) {
            // commit schedules the removal, so the fragment leaves on a later pass of the main
            // thread rather than immediately.
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    protected String getScreenTrackName() {
        // Screen name used for analytics tracking, taken from a string resource.
        return getString(R.string.analytics_scren_name_ParkingDetailActivity);
    }
}
