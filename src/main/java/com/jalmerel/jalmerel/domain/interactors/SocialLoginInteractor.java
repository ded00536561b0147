/*
 * Logs in with a social provider token. execute stores the token, an optional code, the provider
 * type and the callback, then calls runOnBackground. run adds the device identifier and
 * description and calls socialLogin on the user repository. Success is posted to the Callback
 * through getMainThread(); a password-mismatch error keeps its kind, and other errors go through
 * InteractorErrorConverter.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.info.DeviceInfoDataSource;
import com.jalmerel.jalmerel.device.info.DeviceInfoDataSourceImp;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class SocialLoginInteractor extends BaseInteractor implements SocialLoginUseCase {

    private String code;
    private String token;
    private TypeSocialLogin type;

    private SocialLoginUseCase.Callback callback;


    public SocialLoginInteractor() {}

    /**
     * Only this overload takes a code.
     */
    public void execute(Callback callback, String token, String code, TypeSocialLogin type) {
        this.callback = callback;
        this.token = token;
        this.type = type;
        this.code = code;
        runOnBackground();
    }

    @Override
    public void execute(Callback callback, String token, TypeSocialLogin type) {
        this.callback = callback;
        this.token = token;
        this.type = type;
        // Cleared explicitly because the same instance may still hold a code from an earlier
        // four-argument call; without this line, that old code would be sent again.
        this.code = null;
        runOnBackground();
    }

    public void run() {
        try {
            UserRepository repository = new UserRepositoryImp();
            DeviceInfoDataSource deviceInfoDataSource = new DeviceInfoDataSourceImp();
            // Device identity is read inside run on each login rather than kept in a field.
            String deviceId = deviceInfoDataSource.deviceIdentifier();
            String deviceDescription = deviceInfoDataSource.deviceDescription();
            // code is null here when the three-argument execute was used.
            repository.socialLogin(token, code, type, deviceId, deviceDescription);
            notifyLoginOk();
        } catch (RepositoryError e) {
            convertErrorToDomainAndNotify(e);
        }
    }

    private void notifyLoginOk() {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.loginOk();
            }
        });
    }

    private void convertErrorToDomainAndNotify(RepositoryError e) {
        // Declared final so that the anonymous Runnable below can capture it.
        final InteractorError finalError;
        if(e.getKind() == RepositoryError.Kind.PASSWORDMISSMATCH){
            finalError = new InteractorError(e, InteractorError.Kind.PASSWORDMISSMATCH);
        }
        else {
            finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        }
        getMainThread().post(
                new Runnable() {
                    @Override
                    public void run() {
                        callback.loginError(finalError);
                    }
                }
        );
    }
}
