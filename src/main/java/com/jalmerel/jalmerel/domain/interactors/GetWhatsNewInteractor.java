/*
 * Decides whether a what's-new message should be shown, using the app version info model, and
 * reports through GetWhatsNewUseCase.Callback. run posts exactly one of getWhatsNewOk or
 * getWhatsNewNothingToShow through getMainThread(); there is no error path.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.models.AppVersionInfo;
import com.jalmerel.jalmerel.domain.models.AppVersionInfoImp;

public class GetWhatsNewInteractor extends BaseInteractor implements GetWhatsNewUseCase {
    //
    // Interface
    //

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        AppVersionInfo appVersionInfo = new AppVersionInfoImp();
        if (appVersionInfo.needsToShowWhatsNew()) {
            // Mark whats new as readed
            String whatsNewString = appVersionInfo.getWhatsNewText();
            // The text is read first and the message is marked as read before the null check, so
            // it is marked even when the text is null and nothing is shown.
            appVersionInfo.markWhatsNewReaded();
            if (whatsNewString != null) {
                notifyNeedsToShowMessage(whatsNewString);
            } else {
                // Message empty, don't show anything
                notifyNothingToShow();
            }
        } else {
            notifyNothingToShow();
        }
    }

    //
    // Private
    //

    Callback callback;

    /**
     * The message parameter is final so that the posted Runnable can capture it.
     */
    private void notifyNeedsToShowMessage(final String message) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getWhatsNewOk(message);
            }
        });
    }

    private void notifyNothingToShow() {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getWhatsNewNothingToShow();
            }
        });
    }
}
