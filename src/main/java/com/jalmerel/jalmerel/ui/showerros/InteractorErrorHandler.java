/*
 * Turns an InteractorError into a user-facing response on an activity. Bluetooth off, location
 * services off and missing location permission each start their own fix-up flow. Unauthorized
 * shows a message and then logs out, and every other kind shows an alert with the message from
 * getMessageForError. Dialogs go through a ShowMessageManager. The request codes let the hosting
 * activity recognize the results of the Bluetooth and location flows in onActivityResult.
 */
package com.jalmerel.jalmerel.ui.showerros;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.LogoutInteractor;
import com.jalmerel.jalmerel.domain.interactors.LogoutUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.AuthFlowActionCommand;

public class InteractorErrorHandler {

    /**
     * Request codes passed to startActivityForResult and startResolutionForResult. The activity
     * must compare these values to tell which flow returned.
     */
    public static final int ACTIVITY_RESULT_REQUEST_ENABLE_BT = 1;
    public static final int ACTIVITY_RESULT_REQUEST_ENABLE_LOCATION = 2;


    ShowMessageManager showMessageManager = new ShowMessageManagerAlertImp();

    /**
     * Reassigned on each location-settings request, and read from the connection callbacks that
     * the most recent request registered.
     */
    GoogleApiClient googleApiClient;

    /**
     * Short form for callers who need no extra listeners, so a plain OK just closes the alert.
     */
    public void handleInteractorError(final InteractorError error, final Activity activity, ViewGroup rootView) {
        handleInteractorError(error, activity, rootView, null, null);
    }

        /**
         * Each branch checks the kind once, and the order matters only because each kind has its
         * own branch. cantopenListener is used only by the generic alert, and noBleAllowedListener
         * only by the permission-denied path.
         */
        public void handleInteractorError(final InteractorError error, final Activity activity, final ViewGroup rootView, DialogInterface.OnClickListener cantopenListener, DialogInterface.OnClickListener noBleAllowedListener) {
        final String message = getMessageForError(error, activity);

        // Bluetooth off skips the message and goes straight to the system prompt to enable it.
        if (error.getKind() == InteractorError.Kind.BLUETOOTH_NOT_ACTIVE) {
            resolveBluetoothNotActiveError(activity);
        } else if (error.getKind() == InteractorError.Kind.BLUETOOTH_LOCATION_SERVICE_DISABLED) {
            resolveLocationServiceDisabledError(activity, rootView, message);
        } else if (error.getKind() == InteractorError.Kind.BLUETOOTH_LOCATION_PERMISSION_REQUIRED) {
            resolveNotGrantedLocationPermissionsError(activity, rootView, message, noBleAllowedListener);
        } else if (error.getKind() == InteractorError.Kind.UNAUTHORIZED) {
            // Both OK and a cancel by back or an outside tap lead to logout, so an unauthorized
            // user can't stay in the current screen.
            showMessageManager.showMessage(activity, rootView,
                    null,
                    message,
                    activity.getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doLogout(activity);
                        }
                    },
                    new ShowMessageManager.OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            doLogout(activity);
                        }
                    });
        } else {
            // Fallback for every other kind, including network and device errors, showing only the
            // mapped message and an OK button.
            showMessageManager.showMessage(activity, rootView, null, message, activity.getString(R.string.ok), cantopenListener, null);

        }

    }

    private void resolveBluetoothNotActiveError(final Activity activity) {
        // The system asks the user to turn Bluetooth on, and the answer comes back to the activity
        // with ACTIVITY_RESULT_REQUEST_ENABLE_BT.
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ACTIVITY_RESULT_REQUEST_ENABLE_BT);
    }


    /**
     * The question dialog uses its own resource string rather than the passed message, and both OK
     * and cancel move on to the location-settings check.
     */
    private void resolveLocationServiceDisabledError(final Activity activity, final ViewGroup rootView, String message) {
        showMessageManager.showMessage(activity, rootView,
                activity.getString(R.string.warning),
                activity.getString(R.string.ble_error_location_service_disabled_question),
                activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestLocationPermision(activity, rootView);
                    }
                },
                new ShowMessageManager.OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        requestLocationPermision(activity, rootView);
                    }
                });
    }

    private void requestLocationPermision(final Activity activity, final ViewGroup rootView) {
            // A new client is built on every call, and the settings check can only run once
            // onConnected has fired.
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            LocationRequest locationRequest = LocationRequest.create();
                            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                                    .addLocationRequest(locationRequest);

                            // Asks the settings API to show its enable dialog even when the user
                            // has declined it before.
                            builder.setAlwaysShow(true);

                            PendingResult<LocationSettingsResult> result =
                                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                                @Override
                                public void onResult(LocationSettingsResult result) {
                                    final Status status = result.getStatus();

                                    // When settings already satisfy the request, neither case
                                    // matches and nothing happens.
                                    switch (status.getStatusCode()) {
                                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                            try {
                                                // Show the dialog by calling startResolutionForResult(), and check the result
                                                // in onActivityResult().
                                                status.startResolutionForResult(activity, ACTIVITY_RESULT_REQUEST_ENABLE_LOCATION);
                                            } catch (IntentSender.SendIntentException e) {
                                                showMessageManager.showMessage(activity, rootView, activity.getString(R.string.error_location_enable_resolution));
                                            }
                                            break;
                                        // This code means the system can't offer a fix, so the
                                        // user only sees an error message.
                                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                            showMessageManager.showMessage(activity, rootView, activity.getString(R.string.error_location_enable_resolution));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // Reconnecting after a suspension lets the pending settings check run
                            // again once onConnected fires.
                            googleApiClient.connect();
                        }
                    }).addApi(LocationServices.API).build();

             googleApiClient.connect();
    }

    /**
     * Sends the user to this app's system settings page, where the permission can be granted by
     * hand. The negative button hands control to noBleAllowedListener.
     */
    private void resolveNotGrantedLocationPermissionsError(final Activity activity, final ViewGroup rootView, String message, DialogInterface.OnClickListener noBleAllowedListener) {
        showMessageManager.showMessage(activity, rootView,
                activity.getString(R.string.warning),
                activity.getString(R.string.ble_error_need_location_permissions_question),
                activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent appDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI scheme opens the details page of this specific app.
                        appDetailsIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                        // The check keeps startActivity from throwing when no activity can handle
                        // the settings intent.
                        if (appDetailsIntent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(appDetailsIntent);
                        }
                    }
                },
                activity.getString(R.string.cancel), noBleAllowedListener);
    }

    private void doLogout(final Activity activity) {
        // The auth flow opens only after logoutOk; no other callback is handled here.
        new LogoutInteractor().execute(activity, new LogoutUseCase.Callback() {
            @Override
            public void logoutOk() {
                showAuthFlow(activity);
            }
        });
    }

    private void showAuthFlow(Activity activity) {
        new AuthFlowActionCommand(activity).execute();
        // Finishing every activity in the task after starting the auth flow means back can't
        // return to a signed-out screen.
        activity.finishAffinity();
    }

    /**
     * Maps each error kind to a localized string, and any kind not listed falls back to the
     * unknown-error message.
     */
    public String getMessageForError(InteractorError error, Context context) {
        if (error.getKind() == InteractorError.Kind.UNAUTHORIZED) {
            return context.getString(R.string.message_unauthorized);

        } else  if (error.getKind() == InteractorError.Kind.NETWORK) {
            return context.getString(R.string.error_message_internet);

        } else if (error.getKind() == InteractorError.Kind.BLUETOOTH_ERROR || error.getKind() == InteractorError.Kind.CONNECT_DEVICE_ERROR) {
                return context.getString(R.string.error_unknown_message);
        } else if (error.getKind() == InteractorError.Kind.BLUETOOTH_NOT_ACTIVE) {
            return context.getString(R.string.error_bluetooth_off);
        } else if (error.getKind() == InteractorError.Kind.DEVICE_NOT_FOUND) {
            return context.getString(R.string.error_device_not_found);
        } else if (error.getKind() == InteractorError.Kind.BLUETOOTH_NOT_SUPPORTED) {
            return context.getString(R.string.error_bluetooth_not_supported);
        } else if (error.getKind() == InteractorError.Kind.CANTOPEN) {
            return context.getString(R.string.error_cant_open);
        } else if (error.getKind() == InteractorError.Kind.BLUETOOTH_LOCATION_PERMISSION_REQUIRED) {
            return context.getString(R.string.ble_error_need_location_permissions);
        } else if (error.getKind() == InteractorError.Kind.BLUETOOTH_LOCATION_SERVICE_DISABLED) {
            return context.getString(R.string.ble_error_location_service_disabled);
        } else if (error.getKind() == InteractorError.Kind.OPEN_OUT_OF_HOUR) {
            return context.getString(R.string.error_access_out_of_hour);
        } else if (error.getKind() == InteractorError.Kind.SLOT_LIMIT_REACHED) {
            return context.getString(R.string.slot_limit_reached_message);
        } else {
            return context.getString(R.string.error_unknown_message);
        }
    }
}
