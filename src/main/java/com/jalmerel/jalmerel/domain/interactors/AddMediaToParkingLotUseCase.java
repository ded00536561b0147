/*
 * Contract for attaching files, by path, to a parking lot. The created Media list or an
 * InteractorError comes back through Callback.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface AddMediaToParkingLotUseCase {

    interface Callback {
        void addMediaToParkingLotOk(final List<Media> media);

        void addMediaToParkingLotError(final InteractorError interactorError);
    }

    void execute(int parkingLotId, List<String> filePaths, Callback callback);

}
