/*
 * Contract for attaching files, by path, to a single parking. The created Media list or an
 * InteractorError comes back through Callback.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface AddMediaToParkingUseCase {

    void execute(int parkingId, List<String> listFilePath, AddMediaToParkingUseCase.Callback callback);

    interface Callback{
        void addMediaToParkingOk(final List<Media> media);

        void addMediaToParkingError(final InteractorError interactorError);
    }

}
