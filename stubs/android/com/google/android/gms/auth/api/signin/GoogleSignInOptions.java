// Stand-in for Google Play services sign-in (no Play services host here): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

/**
 * Holds the email, profile and client-ID requests a sign-in makes, built through Builder.
 */
public class GoogleSignInOptions {
    /**
     * Asks for no profile here, unlike Play services, whose default includes basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, null, null);

    final boolean email;
    final boolean profile;
    final String serverAuthCodeClientId;
    final String idTokenClientId;

    private GoogleSignInOptions(boolean email, boolean profile, String serverAuthCodeClientId, String idTokenClientId) {
        this.email = email;
        this.profile = profile;
        this.serverAuthCodeClientId = serverAuthCodeClientId;
        this.idTokenClientId = idTokenClientId;
    }

    public static final class Builder {
        private boolean email;
        private boolean profile;
        private String serverAuthCodeClientId;
        private String idTokenClientId;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            profile = options.profile;
            serverAuthCodeClientId = options.serverAuthCodeClientId;
            idTokenClientId = options.idTokenClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            serverAuthCodeClientId = serverClientId;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, profile, serverAuthCodeClientId, idTokenClientId);
        }
    }
}
