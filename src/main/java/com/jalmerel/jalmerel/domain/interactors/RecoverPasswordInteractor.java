/*
 * Asks the user repository to recover the password for an email and reports the outcome to a
 * Callback, posting it through getMainThread(). execute stores the callback and email in fields
 * and then calls runOnBackground; run reads those fields, so a second execute before run reads
 * them replaces both. Repository errors are mapped to domain errors before they are posted.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class RecoverPasswordInteractor extends BaseInteractor implements RecoverPasswordUseCase{

    private RecoverPasswordUseCase.Callback callback;
    private String email;

    public void execute(Callback callback, String email) {
        this.callback = callback;
        this.email = email;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            UserRepository repository = new UserRepositoryImp();
            // Success is notified only if recoverPassword returns without throwing a
            // RepositoryError.
            repository.recoverPassword(this.email);
            notifyRecoverOk();
        } catch (RepositoryError e) {
            convertErrorToDomainAndNotify(e);
        }
    }

    private void notifyRecoverOk() {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.recoverOk();
            }
        });
    }

    /**
     * Email-not-found and too-many-requests keep their own domain kinds. Every other repository
     * kind goes through the shared InteractorErrorConverter.
     */
    private void convertErrorToDomainAndNotify(RepositoryError e) {
        // Declared final so that the anonymous Runnable below can capture it.
        final InteractorError finalError;
        if(e.getKind() == RepositoryError.Kind.EMAILNOTFOUND){
            finalError = new InteractorError(e, InteractorError.Kind.EMAILNOTFOUND);
        }
        else if(e.getKind() == RepositoryError.Kind.TOOMANYREQUESTS) {
            finalError = new InteractorError(e, InteractorError.Kind.TOOMANYREQUESTS);
        }
        else {
            finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        }
        getMainThread().post(
                new Runnable() {
                    @Override
                    public void run() {
                        callback.recoverError(finalError);
                    }
                }
        );
    }
}
