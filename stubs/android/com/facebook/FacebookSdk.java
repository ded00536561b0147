// Stand-in for the Facebook SDK (a sign-in service these machines cannot reach): initialising; the stand-in needs
// no set-up, since the login host is reached through activity intents.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
