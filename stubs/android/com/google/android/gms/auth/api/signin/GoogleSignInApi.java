// Stand-in for Google Play services sign-in (no Play services host here). getSignInIntent asks the host to sign
// the user in (action ACTION_SIGN_IN, extras EXTRA_SERVER_CLIENT_ID and EXTRA_EMAIL/EXTRA_PROFILE as requested);
// the host answers with a result intent whose extras EXTRA_ID_TOKEN ("idToken") and EXTRA_SERVER_AUTH_CODE
// ("serverAuthCode") carry what the options asked for. No result intent, or one without an id token, is a failed
// sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PROFILE = "profile";
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_SERVER_AUTH_CODE = "serverAuthCode";

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        Intent intent = new Intent(ACTION_SIGN_IN);
        if (options != null) {
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.idTokenClientId != null ? options.idTokenClientId : options.serverAuthCodeClientId);
            intent.putExtra(EXTRA_EMAIL, options.email);
            intent.putExtra(EXTRA_PROFILE, options.profile);
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID_TOKEN) == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_SERVER_AUTH_CODE)));
    }

    /** The stand-in host keeps no session of its own, so signing out and revoking only answer success. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
