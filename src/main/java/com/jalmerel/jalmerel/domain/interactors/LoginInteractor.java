/*
 * Logs a user in through the user repository with an email, a password and this device's
 * identifier and description. execute stores the callback and credentials and calls
 * runOnBackground. run gathers the device data, calls login, and posts loginOk through
 * getMainThread(); on failure it maps the error to an InteractorError and posts loginError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.info.DeviceInfoDataSource;
import com.jalmerel.jalmerel.device.info.DeviceInfoDataSourceImp;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class LoginInteractor extends BaseInteractor implements LoginUseCase {
    //
    // Interface
    //

    @Override
    public void execute(Callback callback, String email, String password) {
        this.callback = callback;
        this.email = email;
        this.password = password;
        runOnBackground();
    }

    @Override
    public void run() {
        try{
            UserRepository userRepository = new UserRepositoryImp();
            DeviceInfoDataSource deviceInfoDataSource = new DeviceInfoDataSourceImp();
            // The device identifier and description are read on each run and sent along with the
            // credentials.
            String deviceId = deviceInfoDataSource.deviceIdentifier();
            String deviceDescription = deviceInfoDataSource.deviceDescription();

            // No return value is used here; success is signalled only by the absence of a
            // RepositoryError.
            userRepository.login(
                    email,
                    password,
                    deviceId,
                    deviceDescription
            );

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.loginOk();
                }
            });
        } catch (RepositoryError e){
            convertErrorToDomainAndNotify(e);
        }
    }

    //
    // Private
    //

    private LoginUseCase.Callback  callback;
    private String email;
    private String password;

    /**
     * PASSWORDMISSMATCH and USER_NOT_VALIDATED are mapped here to domain kinds of the same name,
     * and every other kind goes to the shared converter. For example, a USER_NOT_VALIDATED
     * repository error becomes an InteractorError with Kind.USER_NOT_VALIDATED.
     */
    private void convertErrorToDomainAndNotify(RepositoryError repositoryError) {
        final InteractorError finalError;
        if (repositoryError.getKind() == RepositoryError.Kind.PASSWORDMISSMATCH) {
            finalError = new InteractorError(
                repositoryError,
                InteractorError.Kind.PASSWORDMISSMATCH
            );
        } else if (repositoryError.getKind() == RepositoryError.Kind.USER_NOT_VALIDATED) {
            finalError = new InteractorError(
                repositoryError,
                InteractorError.Kind.USER_NOT_VALIDATED
            );
        } else {
            finalError = InteractorErrorConverter
                    .interactorErrorFromRepositoryError(repositoryError);
        }
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.loginError(finalError);
            }
        });
    }
}
