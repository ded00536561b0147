/*
 * Contract for paged loading of a parking lot's access records: execute starts from the first page
 * and nextPage requests the following one; each success delivers an access list.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetAccessUseCase {


    interface Callback{
        void getAccessOk(List<Access> accessList);
        void getAccessError(final InteractorError e);
    }

    void execute(int parkingLotId, Callback callback);
    void nextPage();

}
