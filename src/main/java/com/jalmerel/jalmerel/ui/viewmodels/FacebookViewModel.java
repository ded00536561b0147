/*
 * Contract for a Facebook login: start it with login, forward activity results through
 * onActivityResult, and receive the outcome through the delegate.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import android.app.Activity;
import android.content.Intent;

public interface FacebookViewModel {
    public interface FacebookLoginDelegate {
        void onConnect(String accessToken);

        void onCancel();

        void onError();
    }

    void login(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setDelegate(FacebookLoginDelegate delegate);
}
