/*
 * Lets the user pick a place by moving a map under a fixed pointer. The map centre is the chosen
 * point, and its address is looked up each time the camera moves; pressing OK returns both as the
 * activity result. Setup happens in onStart only when Google Play services is available. The map
 * starts at the last known location, or at fixed fallback coordinates if that lookup fails. Camera
 * moves asked for before the map is ready are held in pendingCameraUpdate and applied in
 * onMapReady.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GeoreversePositionInteractor;
import com.jalmerel.jalmerel.domain.interactors.GeoreversePositionUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetLastKnownLocationInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetLastKnownLocationUseCase;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class LocateInMapActivity extends BaseActivity {

    public  static final String RESULT_PARAM_LOCATION = "result_param_location";
    /**
     * Callers read the returned Location and address under these two keys.
     */
    public  static final String RESULT_PARAM_ADDRESS = "resulta_param_address";

    private static final double INITIAL__MAP_POINT_LATITUDE = 40.416947;
    private static final double INITIAL_MAP_POINT_LONGITUDE = -3.703528;
    private static final int INITIAL_MAP_ZOOM_LEVEL = 16;

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.textAddress)
    TextView textAddress;

    @BindView(R.id.viewBgLocationPointer)
    View viewBgLocationPointer;

    private GoogleMap map;

    private CameraUpdate pendingCameraUpdate;

    private GeoreversePositionUseCase georeversePositionUseCase;

    /**
     * Counts reverse-geocode requests. Each reply compares its own number with this counter to
     * tell whether it is still the latest.
     */
    private int georeverseRequestId;

    /**
     * Set once the layout has been inflated, so later onStart calls reuse the same view hierarchy
     * instead of inflating it again.
     */
    boolean isContentViewSetted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isContentViewSetted = false;
        georeversePositionUseCase = new GeoreversePositionInteractor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the activity comes back to the foreground, so the view
        // setup and the position lookup repeat. If services are missing, nothing is set up and
        // only the error dialog appears.
        if (checkGooglePlayServices()) {
            initView();
            retrieveUserPosition();
        }
    }

    private boolean checkGooglePlayServices() {
        int checkGooglePlayServices = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(this);
        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {

            GooglePlayServicesUtil.getErrorDialog(checkGooglePlayServices,
                    this, 0).show();
            // Returning false leaves the layout uninflated, so the bound view fields stay unset.
            return false;
        }
        return true;
    }

    private void initView() {
        // Inflating here rather than in onCreate means the layout is only created once Play
        // services has been confirmed available.
        setContentViewIfNeeded();
        ButterKnife.bind(this);
        configureToolbar();
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // map stays null until this callback runs. getMapCenterPosition dereferences it, so it
        // requires the callback to have already fired; moveMap defers its update until then.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        handleCameraChange();
                    }
                });
                // A camera move that arrived before the map existed is applied now and then
                // cleared, so it runs only once.
                if (pendingCameraUpdate != null) {
                    map.animateCamera(pendingCameraUpdate);
                    pendingCameraUpdate = null;
                }
            }
        });
    }

    private void setContentViewIfNeeded() {
        if (!isContentViewSetted) {
            setContentView(R.layout.activity_locate_in_map);
            isContentViewSetted = true;
        }
    }

    private void configureToolbar() {
        customToolbar.setTitle(getString(R.string.locate_place_on_map));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null,this);
    }

    /**
     * Used only as the fallback when the last known location cannot be obtained.
     */
    private void setMapInitialPosition() {
        moveMap(INITIAL__MAP_POINT_LATITUDE, INITIAL_MAP_POINT_LONGITUDE, INITIAL_MAP_ZOOM_LEVEL);
    }

    private void retrieveUserPosition() {
        GetLastKnownLocationUseCase getLastKnownLocationInteractor = new GetLastKnownLocationInteractor();
        // Both callbacks go through moveMap, so they work whether or not the map is ready yet.
        getLastKnownLocationInteractor.execute(new GetLastKnownLocationUseCase.Callback() {
            @Override
            public void getLastKnownLocationOk(Location location) {
                moveMap(location.getLatitude(),  location.getLongitude(), INITIAL_MAP_ZOOM_LEVEL);
            }

            @Override
            public void getLastKnownLocationError(InteractorError interactorError) {
                setMapInitialPosition();
            }
        });
    }

    private void handleCameraChange() {
        Location location = getMapCenterPosition();

        // A new request starts on each camera change. Only the reply to the latest request sets
        // the shown address.
        final int requestId = ++georeverseRequestId;
        georeversePositionUseCase.execute(location.getLatitude(), location.getLongitude(), new GeoreversePositionUseCase.Callback() {
            @Override
            public void georeverseOk(String address) {
                // Example: the camera moves twice, so requests 1 and 2 are in flight and
                // georeverseRequestId is 2. A late reply to request 1 fails this check and is
                // ignored.
                if (requestId == georeverseRequestId) {
                    textAddress.setText(address);
                }
            }

            // An error for the latest request clears the shown address.
            @Override
            public void georeverseError(InteractorError error) {
                if (requestId == georeverseRequestId) {
                    textAddress.setText("");
                }
            }
        });
    }

    private void moveMap(double latitude, double longitude, int zoomLevel) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoomLevel);
        if (map == null) {
            // Only the newest move is kept, so a second call before the map is ready overwrites
            // the first.
            pendingCameraUpdate = cameraUpdate;
            return;
        }
        map.animateCamera(cameraUpdate);
    }

    public Location getMapCenterPosition() {
        return new Location(map.getCameraPosition().target.latitude,map.getCameraPosition().target.longitude);
    }

    public String getCurrentAddress() {
        // Returns whatever text is shown: the latest reverse-geocode result, empty if it failed,
        // or the layout's initial text if none has replied.
        return textAddress.getText().toString();
    }

    @OnClick(R.id.btnOk)
    public void okClicked() {
        Intent intent = new Intent();
        // Location goes in through putExtra, which only accepts it if it is Parcelable or
        // Serializable.
        intent.putExtra(RESULT_PARAM_LOCATION, getMapCenterPosition());
        intent.putExtra(RESULT_PARAM_ADDRESS, getCurrentAddress());
        // okClicked is the only method here that sets a result, and finish then hands it back to
        // the caller.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_LocateInMapActivity);
    }
}
