/*
 * Contract for deleting a media item; on success it hands back the id that was passed to execute.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface DeleteMediaUseCase {

    void execute(int mediaId, DeleteMediaUseCase.Callback callback);

    public interface Callback {
        void deleteMediaOk(int mediaId);
        void deleteMediaError(InteractorError repositoryError);
    }
}
