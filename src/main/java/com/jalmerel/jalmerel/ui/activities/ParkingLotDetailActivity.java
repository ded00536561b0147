/*
 * Shows one parking lot's details and lets the user open it. The lot id comes from the intent, and
 * each onStart shows a modal wait view and fetches parking and lot through
 * GetParkingLotInteractor. On success both are wrapped in a ParkingLotViewModel that fills the
 * toolbar, map, images, description, address, timetable and either the open button or a
 * coming-soon label. Pressing open registers the activity on the shared bus and runs
 * OpenParkingLotInteractor, and the button learns the outcome from an OpenDoorResultEvent.
 * onDestroy unregisters if that result is still pending.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.bus.OpenDoorResultEvent;
import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetParkingLotUseCase;
import com.jalmerel.jalmerel.domain.interactors.OpenParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.OpenParkingLotUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.DirectionsActionComand;
import com.jalmerel.jalmerel.ui.actioncommands.MediaGalleryActionCommand;
import com.jalmerel.jalmerel.ui.customviews.OpenButton;
import com.jalmerel.jalmerel.ui.customviews.SliderMedias;
import com.jalmerel.jalmerel.ui.customviews.ViewExpandedText;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.fragments.ErrorCantOpenInternetDialogFragment;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoader;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.util.logger.DebugLogger;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;

public class ParkingLotDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the lot id; readParams falls back to -1 when it is absent and that -1
     * is passed on to the load unchanged.
     */
    public final static String PARAM_PARKINGLOT_ID = "param_parkinglot_id";
    /**
     * Tag used to look up an already attached error dialog, so repeated failures do not stack
     * dialogs.
     */
    private static final String DIALOG_ERROR_INTERNET = "error_internet_dialog";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    /**
     * Not bound from the layout; init creates it as a modal wait view that covers rootView while
     * the lot loads.
     */
    WaitView waitView;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.imgLot)
    ImageView imgLot;
    @BindView(R.id.btnOpen)
    OpenButton btnOpen;
    @BindView(R.id.lblCommingSoon)
    TextView lblCommingSoon;
    @BindView(R.id.slider_medias)
    SliderMedias sliderMedias;
    @BindView(R.id.viewExpandedTextDescription)
    ViewExpandedText viewExpandedTextDescription;
    @BindView(R.id.lblTimetable)
    TextView lblTimetable;
    @BindView(R.id.viewTimetable)
    LinearLayout viewTimetable;
    @BindView(R.id.lblParkingAddress)
    TextView lblParkingAddress;
    @BindView(R.id.btnDirections)
    Button btnDirections;
    /**
     * Overlay shown while an open request is in flight and hidden by either open callback.
     */
    @BindView(R.id.viewWaitOpen)
    View waitViewOpen;

    /**
     * Read once in onCreate and reused by every onStart reload.
     */
    private int parkingLotId;
    /**
     * True from setOpening until openResult, so onDestroy knows whether an unregister is still
     * owed; Otto throws when asked to unregister an object that is not registered.
     */
    private boolean registeredOnBus;
    /**
     * Null until the first successful load, which is why clickedDirections checks it before use.
     */
    private ParkingLotViewModel parkingLotViewModel;
    private ImageLoader imageLoader;

    /**
     * Looked up in initView; showLocationOnMap relies on it being there.
     */
    SupportMapFragment mapFragment;

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_ParkingLotDetailActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView touches btnOpen and btnDirections, and readParams
        // must set the id before onStart loads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkinglot_detail);
        // Bind views
        ButterKnife.bind(this);
        readParams();
        init();
        initView();
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
        imageLoader = new ImageLoaderPicassoImp();
    }

    private void initView() {
        configureToolbar();
        btnOpen.setClickListener(new OpenButton.ClickListener() {
            @Override
            public void clickedOpen() {
                // A press on the button always passes byBle false; only the error dialog retries
                // with true.
                openParkingLot(false);
            }
        });

        tintIcons();
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
    }

    private void configureToolbar() {
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    /**
     * Colors every non-null compound drawable of the directions button; SRC_ATOP keeps each icon's
     * shape and replaces its color with the primary color.
     */
    private void tintIcons() {
        // Tint directions icon
        for (Drawable drawable : btnDirections.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen fetches the lot again and redraws it.
        loadParkingLot(parkingLotId);
    }

    private void loadParkingLot(int parkingLotId) {
        // The wait view stays up until one of the two callbacks hides it.
        waitView.show(rootView);
        GetParkingLotInteractor getParkingLotInteractor = new GetParkingLotInteractor();
        getParkingLotInteractor.execute(parkingLotId, new GetParkingLotUseCase.Callback() {
            @Override
            public void getParkingLotOk(Parking parking, ParkingLot parkingLot) {
                onLoadParkingLot(parking, parkingLot);
            }

            @Override
            public void getParkingLotError(InteractorError error) {
                // Clears the wait view and shows the error. The previous content stays as it was.
                waitView.hide(rootView);
                // The wait view is hidden either way, but the error is shown only when
                // isSafeUpdateView returns true.
                if (isSafeUpdateView()) {
                    InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
                    interactorErrorHandler.handleInteractorError(error, ParkingLotDetailActivity.this, rootView);
                }
            }
        });
    }

    private void onLoadParkingLot(Parking parking, ParkingLot parkingLot) {
        // The view model is stored before the isSafeUpdateView check, so directions and open can
        // use it even when this redraw is skipped.
        parkingLotViewModel = new ParkingLotViewModel(parkingLot, new ParkingViewModel(parking));
        waitView.hide(rootView);
        if (isSafeUpdateView())
            updateViewInfo();
    }

    private void readParams() {
        parkingLotId = getIntent().getIntExtra(PARAM_PARKINGLOT_ID, -1);
    }

    private void updateViewInfo() {
        customToolbar.setTitle(parkingLotViewModel.getName());
        showLocationOnMap(parkingLotViewModel.getLatitude(), parkingLotViewModel.getLongitude());
        fillImages();
        viewExpandedTextDescription.setText(parkingLotViewModel.getDescription());
        lblParkingAddress.setText(parkingLotViewModel.getFullAddress());
        showCommingSoonOrOpen();
        // A null timetable hides the whole section; any non-null text, even empty, shows it.
        if (parkingLotViewModel.getTimetableDescription() == null)
            viewTimetable.setVisibility(View.GONE);
        else {
            viewTimetable.setVisibility(View.VISIBLE);
            lblTimetable.setText(parkingLotViewModel.getTimetableDescription());
        }
    }

    private void showLocationOnMap(final double latitude, final double longitude) {
        // The map is configured only once getMapAsync reports it ready, so the coordinates are
        // captured as final locals.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // With scrolling off the map stays on the lot; the camera jumps there at zoom 15
                // without animation.
                googleMap.getUiSettings().setScrollGesturesEnabled(false);
                LatLng location = new LatLng(latitude, longitude);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

                googleMap.addMarker(new MarkerOptions()
                        .position(location)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pointermap)));
            }
        });

    }

    private void fillImages() {

        imageLoader.loadImage(parkingLotViewModel.getURLMainImage(), imgLot, this);

        // The slider is shown only for a non-empty media list; tapping an item opens the gallery
        // at that item's position.
        if (parkingLotViewModel.getListMedias().size() > 0) {
            sliderMedias.setVisibility(View.VISIBLE);
            sliderMedias.fillSlider(parkingLotViewModel.getListMedias());
            sliderMedias.setOnItemClickListener(new SliderMedias.OnItemClickListener() {
                @Override
                public void onItemClicked(int position) {
                    goToGallery(position);
                }
            });
        } else {
            sliderMedias.setVisibility(View.GONE);
        }
    }

    private void goToGallery(int position) {
        // Passes the whole media list and the tapped index, so the gallery starts on the item that
        // was clicked.
        MediaGalleryActionCommand command = new MediaGalleryActionCommand(this, parkingLotViewModel.getListMedias(), position, parkingLotViewModel.getName());
        command.execute();
    }

    private void showCommingSoonOrOpen() {
        // Exactly one of the coming-soon label and the open button ends up visible.
        if (parkingLotViewModel.showCommingSoonButton()) {
            lblCommingSoon.setVisibility(View.VISIBLE);
            btnOpen.setVisibility(View.GONE);
            fillCommingSoonText();
        } else {
            lblCommingSoon.setVisibility(View.GONE);
            btnOpen.setVisibility(View.VISIBLE);
        }

    }

    private void fillCommingSoonText() {
        // Both formatters use the default locale and time zone, giving the day-month-year and
        // hour-minute of the same opening date for the two placeholders of comming_soon_text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");

        String text = String.format(getString(R.string.comming_soon_text), simpleDateFormat.format(parkingLotViewModel.getDateCanOpen()), simpleTimeFormat.format(parkingLotViewModel.getDateCanOpen()));
        lblCommingSoon.setText(text);
    }

    private void openParkingLot(final boolean byBle) {
        // The overlay and the bus registration in setOpening come before the request, so a result
        // event posted while it runs is received.
        waitViewOpen.setVisibility(View.VISIBLE);
        setOpening();
        OpenParkingLotInteractor openParkingInteractor = new OpenParkingLotInteractor();
        // The callback's own byBle parameter shadows the outer one, so the branch in openError
        // follows the value the interactor reports.
        openParkingInteractor.execute(parkingLotViewModel.getId(), byBle, new OpenParkingLotUseCase.Callback() {
            @Override
            public void openOk() {
                // openOk only hides the overlay and logs; the button's final state comes from
                // openResult over the bus.
                waitViewOpen.setVisibility(View.GONE);
                DebugLogger.log("tag", "open " + parkingLotViewModel.getName());
            }

            @Override
            public void openError(InteractorError error, boolean byBle) {
                waitViewOpen.setVisibility(View.GONE);
                if (isSafeUpdateView()) {
                    // Only a failure reported with byBle true shows the retry dialog; every other
                    // error goes to the shared error handler.
                    if (byBle)
                        showErrorCantOpenOnInternet();
                    else {
                        InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
                        interactorErrorHandler.handleInteractorError(error, ParkingLotDetailActivity.this, rootView);
                    }
                }
            }
        });
    }

    private void showErrorCantOpenOnInternet() {
        FragmentManager fm = getFragmentManager();
        ErrorCantOpenInternetDialogFragment oldDialogFragment = (ErrorCantOpenInternetDialogFragment) fm.findFragmentByTag(DIALOG_ERROR_INTERNET);
        // When a dialog with this tag is already attached nothing new is shown.
        if (oldDialogFragment == null) {
            final ErrorCantOpenInternetDialogFragment finalDialogFragment = ErrorCantOpenInternetDialogFragment.newInstance();
            finalDialogFragment.setClickListener(new ErrorCantOpenInternetDialogFragment.OnClickListener() {
                @Override
                public void clickedOpenBle() {
                    // Retries the open with byBle true before closing the dialog.
                    openParkingLot(true);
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


    @OnClick(R.id.btnDirections)
    public void clickedDirections() {
        ShowMessageManagerAlertImp message = new ShowMessageManagerAlertImp();
        // The positive button starts navigation and the cancel button passes no listener.
        message.showMessage(this, rootView, getString(R.string.start_navigation), getString(R.string.start_navigation_text), getString(R.string.start_navigation), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A confirm that comes before the first load finishes does nothing.
                if (parkingLotViewModel == null)
                    return;
                DirectionsActionComand directionsActionComand = new DirectionsActionComand(ParkingLotDetailActivity.this, parkingLotViewModel.getLatitude(), parkingLotViewModel.getLongitude());
                directionsActionComand.execute();
            }
        }, getString(R.string.cancel), null);
    }

    public void setOpening() {
        // Registration happens only when the button exists, so registeredOnBus stays false
        // otherwise and onDestroy skips the unregister.
        if (btnOpen != null) {
            SharedBus.getInstance().register(this);
            registeredOnBus = true;
            btnOpen.setOpening();
        }
    }

    @Subscribe
    public void openResult(OpenDoorResultEvent event) {
        // Unregisters on the first result, so each open attempt handles one event; the next open
        // registers again through setOpening.
        SharedBus.getInstance().unregister(this);
        registeredOnBus = false;

        if (btnOpen != null)
            btnOpen.openingResult(event.isSuccess());
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when an open result is still pending, which keeps the bus from holding
        // a destroyed activity.
        if (registeredOnBus) {
            SharedBus.getInstance().unregister(this);
            registeredOnBus = false;
        }
        super.onDestroy();
    }
}
