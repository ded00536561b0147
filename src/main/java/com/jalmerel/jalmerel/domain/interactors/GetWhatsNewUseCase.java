/*
 * Contract for the what's-new check: the callback gets either the text or a nothing-to-show
 * notice.
 */
package com.jalmerel.jalmerel.domain.interactors;

public interface GetWhatsNewUseCase {
    interface Callback {
        void getWhatsNewOk(String whatsNewText);
        void getWhatsNewNothingToShow();
    }
    void execute(Callback callback);
}
