/*
 * Signs the current user out. execute disconnects the GooglePlusModel if it is connected and then
 * calls runOnBackground. run clears the stored identity, posts logoutOk, and only afterwards asks
 * the user repository to log out the old access token.
 */
package com.jalmerel.jalmerel.domain.interactors;

import android.content.Context;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;
import com.jalmerel.jalmerel.ui.viewmodels.GooglePlusModel;
import com.jalmerel.jalmerel.ui.viewmodels.GooglePlusModelImp;

public class LogoutInteractor extends BaseInteractor implements LogoutUseCase {
    //
    // Interface
    //

    @Override
    public void execute(Context context, Callback callback) {
        this.context = context;
        GooglePlusModel googlePlusModel = new GooglePlusModelImp(context);
        if (googlePlusModel.isConnected()) {
            googlePlusModel.disconnect();
        }
        runOnBackground();
        this.callback = callback;
    }

    @Override
    public void run() {
        // The identity is read before it is deleted so that its access token is still available
        // for the repository logout call.
        User user = Identity.getIdentity();
        UserRepository userRepository = new UserRepositoryImp();
        Identity.deleteIdentity();
        // logoutOk is posted before the network logout, so the caller is notified whatever the
        // outcome of that call.
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.logoutOk();
            }
        });
        try {
            userRepository.logout(user.getAccessToken());
        } catch (RepositoryError repositoryError) {
            // We do nothig because we already deleted the identity.
        }
    }

    //
    // Private
    //

     Context context;
     LogoutUseCase.Callback callback;

}
