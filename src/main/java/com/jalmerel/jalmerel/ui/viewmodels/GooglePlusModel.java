/*
 * Contract for Google sign-in: connectAndGetToken starts it, onActivityResult takes the activity's
 * result, and the delegate's onConnect receives the id token and id, or onCancel is called. It
 * also exposes the connection state, disconnect and revocation.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

public interface GooglePlusModel {
    interface GooglePlusLoginDelegate {

        void onConnect(String idToken, String id);

        void onCancel();
    }

    public interface googlePlusMeDelegate {
        void onResponse();
    }

    void connectAndGetToken(Activity activity);

    ConnectionResult getConnectionResult();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void revokeAccess(boolean onCompleteListener);

    void disconnect();

    boolean isConnected();

    void setDelegate(GooglePlusLoginDelegate delegate);
}
