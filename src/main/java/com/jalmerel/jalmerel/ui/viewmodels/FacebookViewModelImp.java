/*
 * Runs a Facebook login through the Facebook SDK and reports the outcome to a
 * FacebookLoginDelegate. The constructor initializes the SDK and registers a callback with the
 * shared LoginManager through this object's CallbackManager. login starts the flow, and the host
 * must forward its activity results to onActivityResult so that the CallbackManager can deliver
 * the outcome. The private handlers then pass it to the delegate when one is set, and drop it
 * otherwise.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

public class FacebookViewModelImp implements FacebookViewModel {
    Activity context;

    CallbackManager callbackManager;
    LoginButton loginButton;

    FacebookLoginDelegate facebookLoginDelegate;

    public FacebookViewModelImp(Activity context) {
        FacebookSdk.sdkInitialize(context.getApplicationContext());

        this.context = context;
        callbackManager = CallbackManager.Factory.create();
        // LoginManager is a single shared instance, and the callback is tied to this object's
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        FacebookViewModelImp.this.onSuccess(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        FacebookViewModelImp.this.onCancel();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        FacebookViewModelImp.this.onError(exception);
                    }
                });
    }

    @Override
    public void login(Activity activity) {
        // A null activity falls back to the one given to the constructor.
        if (activity == null) {
            activity = context;
        }
        // Any existing session is logged out first, so every login runs the full flow and yields a
        // fresh token.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        // Asks for these three read permissions.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email", "user_friends"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setDelegate(FacebookLoginDelegate delegate) {
        this.facebookLoginDelegate = delegate;
    }

    private void onSuccess(LoginResult loginResult) {
        if (facebookLoginDelegate != null) {
            // Only the token string is passed on, and the rest of the login result is dropped.
            facebookLoginDelegate.onConnect(loginResult.getAccessToken().getToken());
        }
    }

    private void onCancel() {
        if (facebookLoginDelegate != null) {
            facebookLoginDelegate.onCancel();
        }
    }

    private void onError(FacebookException exception) {
        if (facebookLoginDelegate != null) {
            // The exception's detail is not passed to the delegate.
            facebookLoginDelegate.onError();
        }
    }
}
