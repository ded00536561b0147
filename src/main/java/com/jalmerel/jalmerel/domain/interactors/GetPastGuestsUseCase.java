/*
 * Contract for listing the current user's past guests: execute needs only a callback, which gets
 * the UserSimplified list or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetPastGuestsUseCase {
    interface Callback {
        void getPastGuestsOk(List<UserSimplified> userSimplifieds);
        void getPastGuestsError(InteractorError error);
    }

    void execute(Callback callback);
}
