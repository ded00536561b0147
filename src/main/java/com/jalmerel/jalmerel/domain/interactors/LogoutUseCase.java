/*
 * Contract for signing out; it needs an Android Context and reports only success.
 */
package com.jalmerel.jalmerel.domain.interactors;

import android.content.Context;

public interface LogoutUseCase {
    interface Callback {
        void logoutOk();
    }

    void execute(Context context, Callback callback);
}
