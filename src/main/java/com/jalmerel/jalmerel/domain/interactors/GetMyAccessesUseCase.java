/*
 * Contract for paged loading of the user's accesses: execute starts from the first page and
 * nextPage requests the following one, each reporting through Callback.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetMyAccessesUseCase {

    void execute(Callback callback);
    void nextPage();

    interface Callback {

        void getMyAccessOk(List<Access> accesses);

        void getMyAccessError(InteractorError interactorError);
    }

}
