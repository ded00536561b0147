/*
 * Shows the parking lots the user may open and lets them open one over the network, with a retry
 * over BLE. It also shows a pending-beacon warning and a what's-new message. On each onStart it
 * loads the granted lots into the adapter, requests a refreshed pending-beacon check and asks for
 * what's-new text. The beacon result reaches the fragment as a bus event, which it receives only
 * while registered on SharedBus between onResume and onPause. Tapping open records the row and lot
 * positions, shows an overlay and calls OpenParkingLotInteractor. If the error asks for it, a
 * dialog offers a BLE retry, which first marks the recorded cell as opening.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.lamarr.util.log.Logger;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.bus.PendingConfigurationBeaconEvent;
import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.ArePendingConfigurationBeaconsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetGrantedAccessParkingLotsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetGrantedAccessParkingLotsUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetWhatsNewInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetWhatsNewUseCase;
import com.jalmerel.jalmerel.domain.interactors.OpenParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.OpenParkingLotUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.BuyJalmeRelActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.ParkingLotDetailActionCommand;
import com.jalmerel.jalmerel.ui.activities.MyBeaconsActivity;
import com.jalmerel.jalmerel.ui.adapters.OpenParkingsAdapter;
import com.jalmerel.jalmerel.ui.customviews.ViewEmptyPurchase;
import com.jalmerel.jalmerel.ui.customviews.cells.OpenParkingCell;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.Transformer;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;
import com.jalmerel.jalmerel.util.logger.DebugLogger;
import com.squareup.otto.Subscribe;

import java.util.List;

public class OpenParkingLotsFragment extends BaseFragment {

    @BindView(R.id.fragmentRootView) ViewGroup rootView;
    @BindView(R.id.list) EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.viewEmpty) ViewEmptyPurchase viewEmpty;

    @BindView(R.id.viewGroupWarningPendingBeacons) ViewGroup warningPendingBeacons;
    @BindView(R.id.imgWarningConfig) ImageView imgWarningConfig;
    @BindView(R.id.imgArrowConfig) ImageView imgArrowConfig;

    @BindView(R.id.viewWaitOpen) View waitViewOpen;


    WaitView waitView;
    OpenParkingsAdapter openParkingsAdapter;

    // Tag of the "can't open on internet" error dialog.
    private static final String DIALOG_ERROR_INTERNET = "error_internet_dialog";

    /**
     * Row position and, within that row, lot position of the last open request. They are set by
     * the adapter callback and read back when the user picks BLE in the dialog, so the right cell
     * is marked. Both are 0 until an open is tapped.
     */
    private int parkingOpeningPosition;
    private int parkingLotOpeningPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_parkinglots, container, false);
        // Binding must happen here, before initView runs in onViewCreated, because initView and
        // tintIcons read the bound views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {

        // Init wait view
        waitView = new WaitViewImp(getActivity().getBaseContext());

        // Init adapter and recycler view
        initParkingAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        emptyRecyclerView.setLayoutManager(linearLayoutManager);
        emptyRecyclerView.setAdapter(openParkingsAdapter);
        emptyRecyclerView.setEmptyView(viewEmpty);

        // Starting warning pending beacons visibility.
        warningPendingBeacons.setVisibility(View.GONE);

        // Handle empty view click
        viewEmpty.setOnButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedButtonEmpty();
            }
        });

        // Adding spacing between items
        int cellSpaceHeight = getResources().getDimensionPixelSize(R.dimen.cell_open_space);
        emptyRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(cellSpaceHeight));

        // tintIcons reads the bound image views, so it runs only after binding.
        tintIcons();
    }

    /**
     * Tint icons for pending beacons info.
     */
    private void tintIcons() {
        // SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its
        // shape. The warning icon gets the accent colour and the arrow gets the primary colour.
        imgWarningConfig.setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
        imgArrowConfig.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    private void initParkingAdapter() {
        this.openParkingsAdapter = new OpenParkingsAdapter();
        // The adapter reports two kinds of tap: info opens the lot detail, and open starts an open
        // request.
        this.openParkingsAdapter.setOnItemClickListener(new OpenParkingsAdapter.OnItemClickListener() {
            @Override public void onItemClickedParkingLotInfo(ParkingLotViewModel parkingLotViewModel) {
                handleClickParkingLotInfo(parkingLotViewModel);
            }

            @Override
            public void onItemClickedParkingLotOpen(ParkingLotViewModel parkingLotViewModel, int position, int parkingLotPosition) {
                // The positions are saved before the request starts because the BLE retry in the
                // dialog needs them later, after this callback has returned.
                parkingOpeningPosition = position;
                parkingLotOpeningPosition = parkingLotPosition;
                // The first attempt always passes false for openOnBLE; BLE is tried only from the
                // error dialog.
                handleClickParkingLotOpen(parkingLotViewModel, false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // All three requests start again on every onStart.
        retrieveParkingLots();
        checkPendingConfigurationBeacons();
        checkWhatsNew();
    }

    @Override
    protected String getScreenTrackName() {
        // This screen is tracked under the home screen's analytics name.
        return getString(R.string.analytics_scren_name_fragments_HomeFragment);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Registering in onResume and unregistering in onPause means bus events, such as the
        // pending-beacon result, are delivered to this fragment only while it is resumed.
        SharedBus.getInstance().register(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        SharedBus.getInstance().unregister(this);
    }

    /**
     * Make the call to the get granted access parking lot interactor and update the UI accordingly.
     */
    private void retrieveParkingLots() {

        waitView.show(rootView);

        GetGrantedAccessParkingLotsInteractor interactor = new GetGrantedAccessParkingLotsInteractor();
        interactor.execute( new GetGrantedAccessParkingLotsUseCase.Callback() {
            @Override public void getGrantedAccessParkingLotsOk(List<Parking> parkingLots, Location sourceLocation, boolean sentInitialSourceLocation) {
                waitView.hide(rootView);

                // Clearing before adding keeps repeated onStart loads from stacking duplicate
                // rows.
                openParkingsAdapter.clear();

                // Convert to view models
                List<ParkingViewModel> parkingViewModels = Transformer.convertToParkingViewModels(parkingLots, sourceLocation);

                openParkingsAdapter.addAll(parkingViewModels);

            }

            @Override public void getGrantedAccessParkingLotsError(InteractorError interactorError) {
                waitView.hide(rootView);
                // The error path also clears the adapter, so a failed reload leaves no rows from
                // an earlier load.
                openParkingsAdapter.clear();

                if (isSafeUpdateView()) {
                    new InteractorErrorHandler().handleInteractorError(interactorError, getActivity(), rootView);
                }
            }
        });
    }

    private void handleClickParkingLotInfo(ParkingLotViewModel parkingLotViewModel) {
        ParkingLotDetailActionCommand actionCommand = new ParkingLotDetailActionCommand(getActivity(), parkingLotViewModel);
        actionCommand.execute();
    }

    private void handleClickParkingLotOpen(final ParkingLotViewModel parkingLotViewModel, boolean openOnBLE) {
        // The overlay is shown before the request and hidden in both callbacks.
        showOpenWaitView();

        OpenParkingLotInteractor interactor = new OpenParkingLotInteractor();
        // Only the lot id and the BLE flag are sent to the interactor.
        interactor.execute(parkingLotViewModel.getId(), openOnBLE, new OpenParkingLotUseCase.Callback() {
            @Override public void openOk() {
                hideOpenWaitView();
                // Success only hides the overlay and logs the lot name.
                DebugLogger.log("tag", "open " + parkingLotViewModel.getName());
            }

            @Override public void openError(InteractorError interactorError, boolean showBleDialog) {
                hideOpenWaitView();

                if (isSafeUpdateView()) {
                    // showBleDialog decides which path runs. For example, an error with
                    // showBleDialog true opens the BLE offer instead of the generic error message.
                    if (showBleDialog) {
                        showErrorCantOpenOnInternet(parkingLotViewModel);
                    } else {
                        new InteractorErrorHandler().handleInteractorError(interactorError, getActivity(), rootView);
                    }
                }
            }
        });
    }

    private void showOpenWaitView() {
        waitViewOpen.setVisibility(View.VISIBLE);
    }

    /**
     * Show dialog to open (or not) with a BLE beacon.
     */
    private void showErrorCantOpenOnInternet(final ParkingLotViewModel parkingLotViewModel) {

        // The lookup by tag keeps a second dialog from stacking on the first. If one is already
        // showing, a new error of this kind shows nothing more.
        ErrorCantOpenInternetDialogFragment dialog = (ErrorCantOpenInternetDialogFragment)
                getFragmentManager().findFragmentByTag(DIALOG_ERROR_INTERNET);

        if (dialog == null) {
            final ErrorCantOpenInternetDialogFragment finalDialogFragment = ErrorCantOpenInternetDialogFragment.newInstance();
            finalDialogFragment.setClickListener(new ErrorCantOpenInternetDialogFragment.OnClickListener() {
                @Override
                public void clickedOpenBle() {

                    // The cell is marked as opening before the retry, using the positions saved
                    // when open was first tapped.
                    setOpening(parkingOpeningPosition, parkingLotOpeningPosition);

                    // The retry goes through the same method with openOnBLE true, so its errors
                    // follow the same two paths.
                    handleClickParkingLotOpen(parkingLotViewModel, true);
                    finalDialogFragment.dismiss();
                }

                @Override
                public void clickedClose() {
                    finalDialogFragment.dismiss();
                }
            });

            finalDialogFragment.show(getFragmentManager(), DIALOG_ERROR_INTERNET);

        }
    }

    public void setOpening(int position, int parkingLotPosition) {

        // A holder is returned only for a row that is currently laid out.
        RecyclerView.ViewHolder holder = emptyRecyclerView.findViewHolderForAdapterPosition(position);

        // The holder is null when the cell is not laid out (e.g. scrolled off screen).
        OpenParkingCell openParkingCell = holder != null ? (OpenParkingCell)holder.itemView : null;

        if (openParkingCell != null) {
            // Inside that row, the lot at parkingLotPosition is switched to its opening state.
            openParkingCell.setOpeningForParkingLotAtPosition(parkingLotPosition);
            Logger.log("set opening", "si hay vista");
        } else {
            Logger.log("set opening", "no hay vista");
        }
    }

    private void hideOpenWaitView() {
        waitViewOpen.setVisibility(View.GONE);
    }

    private void checkPendingConfigurationBeacons() {
        // The result is not returned here; the warning strip changes only through
        // pendingBeaconConfigResponse.
        new ArePendingConfigurationBeaconsInteractor().executeWithForzeRefresh(true);
    }

    @Subscribe
    public void pendingBeaconConfigResponse(PendingConfigurationBeaconEvent event) {
        // This shows the warning strip only when the event reports pending beacons and hides it
        // otherwise, replacing the GONE set in initView.
        warningPendingBeacons.setVisibility(event.isArePendingConfigurationBeacons() ? View.VISIBLE : View.GONE);
    }

    /**
     * Clicks on the warning strip arrive here through the binder's listener and open
     * MyBeaconsActivity.
     */
    @OnClick(R.id.viewGroupWarningPendingBeacons)
    public void clickedPendingBeacons() {
        Intent intent = new Intent(getActivity(), MyBeaconsActivity.class);
        startActivity(intent);
    }

    /**
     * Check what's new to show.
     */
    private void checkWhatsNew() {
        new GetWhatsNewInteractor().execute(new GetWhatsNewUseCase.Callback() {
            @Override public void getWhatsNewOk(String whatsNewText) {
                // The message is shown only while isSafeUpdateView allows it, because it uses
                // getActivity() and rootView.
                if (isSafeUpdateView()) {
                    ShowMessageManagerAlertImp messageManager = new ShowMessageManagerAlertImp();
                    messageManager.showMessage(getActivity(), rootView, getActivity().getString(R.string.whats_new_title), whatsNewText);
                }
            }

            // When there is no text to show, the screen is left as it is.
            @Override public void getWhatsNewNothingToShow() {
                // Nothing to do.
            }
        });
    }

    private void clickedButtonEmpty() {
        // Starts the purchase flow from the empty view's button.
        BuyJalmeRelActionCommand actionCommand = new BuyJalmeRelActionCommand(getActivity());
        actionCommand.execute();
    }
}
