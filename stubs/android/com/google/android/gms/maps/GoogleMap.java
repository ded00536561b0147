// Stand-in for Google Maps (no Play services host here): keeps the camera and the markers it is given, tells the
// camera listener of every move, and shows them as text in the plain view of its map fragment.
// getMarkers() lets a run see the markers.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private OnCameraChangeListener onCameraChangeListener;
    private TextView view;

    void setView(TextView view) {
        this.view = view;
        render();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        render();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    /** The stand-in does not animate: the camera ends where it would. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        render();
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    private void render() {
        if (view != null) {
            view.setText(String.format(Locale.US, "%.5f, %.5f (zoom %.0f), %d marker(s)",
                    cameraPosition.target.latitude, cameraPosition.target.longitude, cameraPosition.zoom, markers.size()));
        }
    }
}
