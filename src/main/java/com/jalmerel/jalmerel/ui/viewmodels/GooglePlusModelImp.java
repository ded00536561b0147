/*
 * Runs Google sign-in through a GoogleApiClient and reports the outcome to a
 * GooglePlusLoginDelegate. Calling connectAndGetToken connects the client, and onConnected then
 * launches the sign-in screen from the stored activity. The host activity must pass its results to
 * onActivityResult, which either hands the ID token and server auth code to the delegate or
 * disconnects and calls onCancel. A connection failure either opens a resolution screen, whose
 * result also returns through onActivityResult and reconnects on success, or ends in onCancel. The
 * activity and the delegate are shared state that must be set before these callbacks run.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.jalmerel.jalmerel.config.FlavorConfigImp;

public class GooglePlusModelImp implements GooglePlusModel, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for resolution screens. It is public so the host activity can recognise it;
     * onActivityResult reconnects only when that screen returns RESULT_OK.
     */
    public static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    /**
     * Request code for the sign-in screen launched in onConnected; its result carries the
     * signed-in account.
     */
    private static final int REQUEST_CODE_SIGNIN = 1000;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last failure seen by onConnectionFailed, kept so startResolutionForResult can retry it
     * later. It is null until a failure happens, and again after a successful resolution.
     */
    private ConnectionResult mConnectionResult;
    /**
     * Activity used to start the sign-in and resolution screens. When the object is built from a
     * plain Context, this stays null until connectAndGetToken is called.
     */
    private Activity activity;
    private GooglePlusLoginDelegate delegate;


    public GooglePlusModelImp(Context context) {
        FlavorConfigImp config = new FlavorConfigImp();
        String serverClientId = config.getGoogleSignServerClientId();
        // The same server client id is used for both the server auth code and the ID token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestServerAuthCode(serverClientId)
                .requestIdToken(serverClientId)
                .build();
        this.mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public GooglePlusModelImp(Activity activity) {
        this((Context) activity);
        this.activity = activity;
    }

    public void setDelegate(GooglePlusLoginDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void connectAndGetToken(Activity activity) {
        // Stored before connecting because onConnected and onConnectionFailed run later and need
        // it to launch screens.
        this.activity = activity;
        // When the client is already connected, no new onConnected follows, so this call launches
        // no sign-in screen.
        if (!mGoogleApiClient.isConnected() ) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public boolean isConnected() {
        return this.mGoogleApiClient.isConnected();
    }

    @Override
    public ConnectionResult getConnectionResult() {
        return mConnectionResult;
    }

    @Override
    public void onConnected(Bundle bundle) {

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        activity.startActivityForResult(signInIntent,REQUEST_CODE_SIGNIN);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting leads to onConnected again, which launches the sign-in screen once more.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // There are three outcomes. A resolvable failure with an activity opens the resolution
        // screen; error code 2 shows the platform error dialog and then cancels; anything else
        // cancels. The delegate must be set for the last two.
        if (connectionResult.hasResolution() && activity != null) {
            try {
                connectionResult.startResolutionForResult(activity, REQUEST_CODE_RESOLVE_ERR);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, the client simply tries to connect
                // again.
                mGoogleApiClient.connect();
            }
        } else if (connectionResult.getErrorCode() == 2) {
            GoogleApiAvailability.getInstance().getErrorDialog(activity, connectionResult.getErrorCode(), 0).show();
            this.delegate.onCancel();
        } else {
            this.delegate.onCancel();
        }
        // Stored after handling, so it reflects the most recent failure.
        mConnectionResult = connectionResult;
    }

    @Override
    public void disconnect() {
        // Does nothing when not connected. Otherwise it signs out while the client is still
        // connected, then disconnects.
        if (this.isConnected()) {
            Auth.GoogleSignInApi.signOut(this.mGoogleApiClient);
            this.mGoogleApiClient.disconnect();
        }
    }

    /**
     * Retries the failure stored by onConnectionFailed, so call it only after one has been
     * recorded, since getConnectionResult is null otherwise. If the intent cannot be sent, the
     * stored failure is dropped.
     */
    public void startResolutionForResult(Activity activity) {
        try {
            this.getConnectionResult().startResolutionForResult(activity, REQUEST_CODE_RESOLVE_ERR);
        } catch (IntentSender.SendIntentException e) {
            mConnectionResult = null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes other than the two defined here are ignored.
        if (requestCode == REQUEST_CODE_RESOLVE_ERR) {
            if (resultCode == Activity.RESULT_OK) {
                // Clearing the stored failure before reconnecting marks it handled; a new failure
                // will be stored again by onConnectionFailed.
                mConnectionResult = null;
                this.mGoogleApiClient.connect();
            } else {
                this.disconnectAndNotifyCancel();
            }
        }else if(requestCode == REQUEST_CODE_SIGNIN){
            // A successful result carries the ID token and server auth code requested in the
            // constructor; they reach the delegate as token first, then auth code.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(result.isSuccess()){
                GoogleSignInAccount acct = result.getSignInAccount();
                String authCode = acct.getServerAuthCode();
                String token = acct.getIdToken();
                this.delegate.onConnect(token, authCode);
            }else{
                this.disconnectAndNotifyCancel();
            }
        }

    }

    /**
     * Shared by every failed or cancelled screen result, so the client is torn down before the
     * delegate is told.
     */
    private void disconnectAndNotifyCancel() {
        this.mGoogleApiClient.disconnect();
        this.delegate.onCancel();
    }

    @Override
    public void revokeAccess(final boolean reconnect){
        if(this.mGoogleApiClient.isConnected()){
            Auth.GoogleSignInApi.revokeAccess(this.mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    mGoogleApiClient.disconnect();
                    if (reconnect) {
                        mGoogleApiClient.connect();
                    }
                }
            });
        }else if(reconnect){
            this.mGoogleApiClient.connect();
        }
    }

}
