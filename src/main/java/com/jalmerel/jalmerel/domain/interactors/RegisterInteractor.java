/*
 * Registers a new user through the user repository and posts either success or a domain error to a
 * Callback through getMainThread(). The three execute overloads narrow into the seven-argument
 * one. That overload reads a language code from the device locale, stores everything in fields and
 * calls runOnBackground; run then passes those fields to register. Duplicate-email and
 * already-registered-on-another-app errors keep their own kinds, and all others go through
 * InteractorErrorConverter.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.locale.DeviceLocale;
import com.jalmerel.jalmerel.device.locale.DeviceLocaleImp;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class RegisterInteractor extends BaseInteractor implements RegisterUseCase {

    private Callback callback;
    private String name;
    private String lastname;
    /**
     * Not a parameter: it is taken from DeviceLocaleImp on each execute call, so it reflects the
     * device locale at that moment.
     */
    private String languageCountryCode;
    private String email;
    private String password;
    /**
     * These are boxed Booleans, but they are filled from the primitive arguments of execute, so
     * they are never null once execute has run.
     */
    private Boolean smsNotice;
    private Boolean emailOffers;

    public RegisterInteractor() {
    }

    @Override
    public void run() {
        try {
            UserRepository repository = new UserRepositoryImp();
            // The repository's argument order differs from execute: email and password come before
            // the language code, and lastname may be null.
            repository.register(name, lastname, email, password, languageCountryCode, smsNotice, emailOffers);
            registerOk();
        } catch (RepositoryError e) {
            convertErrorToDomainAndNotify(e);
        }
    }

    private void convertErrorToDomainAndNotify(RepositoryError e) {
        // Not final here because registerError takes it as a final parameter, and that parameter
        // is what the Runnable captures.
        InteractorError finalError;
        if(e.getKind() == RepositoryError.Kind.DUPLICATEEMAIL){
            finalError = new InteractorError(e, InteractorError.Kind.DUPLICATEEMAIL);
        }
        else if (e.getKind() == RepositoryError.Kind.ALREADY_REGISTER_ON_OTHER_APP){
            finalError = new InteractorError(e, InteractorError.Kind.ALREADY_REGISTER_ON_OTHER_APP);
        }
        else {
            finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        }
        registerError(finalError);
    }

    private void registerOk() {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.registerOk();
            }
        });
    }

    private void registerError(final InteractorError finalError) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.registerError(finalError);
            }
        });
    }

    @Override
    public void execute(Callback callback, String name, String lastname, String email, String password, boolean smsNotice, boolean emailOffers) {
        DeviceLocale deviceLocale = new DeviceLocaleImp();
        this.callback = callback;
        this.name = name;
        this.lastname = lastname;
        this.email = email;
        this.password = password;
        this.smsNotice = smsNotice;
        this.emailOffers = emailOffers;
        this.languageCountryCode = deviceLocale.getLocaleRfc3066();
        runOnBackground();
    }

    @Override
    public void execute(Callback callback, String name, String lastname, String email, String password) {
        execute(callback, name, lastname, email, password, false, false);
    }

    @Override
    public void execute(Callback callback, String name, String email, String password) {
        execute(callback, name, null, email, password);
    }
}
