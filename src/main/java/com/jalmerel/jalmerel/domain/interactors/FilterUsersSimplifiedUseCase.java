/*
 * Contract for filtering UserSimplified entries: execute takes the callback, the list to search
 * and the filter text; the callback receives the matching entries or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface FilterUsersSimplifiedUseCase {

    interface Callback {
        void getUserSimplifiedFilterdOk(List<UserSimplified> userSimplifiedList);
        void getUserSimplifiedFilteredError(InteractorError error);
    }

    void execute(Callback callback, List<UserSimplified> userSimplifiedList, String filter);
}
