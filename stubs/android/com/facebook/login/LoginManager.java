// Stand-in for the Facebook SDK (a sign-in service these machines cannot reach). A login starts the host's login
// screen for a result: action ACTION_LOGIN ("com.facebook.login.LOGIN"), request code REQUEST_CODE (0xface),
// extra EXTRA_PERMISSIONS (string list). The host answers: RESULT_OK with extra EXTRA_ACCESS_TOKEN
// ("access_token") is a success; RESULT_OK with EXTRA_ERROR ("error") or without a token is an error; any other
// result code is a cancel. No host on the phone is an error too.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_ERROR = "error";
    public static final int REQUEST_CODE = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else if (token == null || data.hasExtra(EXTRA_ERROR)) {
                    callback.onError(new FacebookException(data != null && data.hasExtra(EXTRA_ERROR) ? data.getStringExtra(EXTRA_ERROR) : "no access token"));
                } else {
                    AccessToken accessToken = new AccessToken(token);
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken));
                }
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new FacebookException("no Facebook login on this phone"));
            }
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
