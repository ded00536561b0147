/*
 * Checks the account forms' validators and how failures are turned into error kinds, with no
 * screen involved. Each form test sets fields one at a time and calls assertFirstError, which
 * asserts that the form is invalid and that the first message in its list is the expected
 * localized string. The steps run in order, so each step fixes the previous error and exposes the
 * next one. The error test drives the user repository and the Retrofit error handler directly,
 * then passes the handler's result through both converters to reach the interactor's kind.
 */
package com.jalmerel.jalmerel.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceError;
import com.jalmerel.jalmerel.data.datasources.API.RetrofitErrorHandler;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.interactors.SocialLoginUseCase;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.RepositoryErrorConverter;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;
import com.jalmerel.jalmerel.ui.viewmodels.EditPasswordViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.EditUserDataViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.LoginViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.RecoverPasswordViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.RegisterViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.UserDataViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidableModel;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Response;

/** The rules the account jobs rest on: the forms' validators and the error kinds of HTTP statuses. */
public class AccountRulesTest extends AppTestCase {

    @Test
    public void loginAndRecoverFormsCheckEmailAndPassword() {
        LoginViewModel login = new LoginViewModel();
        // The email is given with surrounding spaces; the getter checked below returns it trimmed.
        login.setEmail("  eva@example.com ");
        login.setPassword(" 12345 ");
        // The padded five-digit password must fail on length while the padded six-digit one
        // passes, which pins the login form's minimum between those two inputs.
        assertFirstError(login, R.string.login_min_length_password);
        login.setPassword(" 123456 ");
        assertTrue(login.isValid());
        assertEquals("eva@example.com", login.getEmail());
        login.setEmail("");
        assertFirstError(login, R.string.login_empty_mail);
        // With the email cleared, the form must report exactly two messages, and the empty-mail
        // one must come first.
        assertEquals(2, login.getErrorMessages().size());

        RecoverPasswordViewModel recover = new RecoverPasswordViewModel();
        // An address with no dot after the at sign is reported as invalid rather than empty.
        recover.setEmail("eva@example");
        assertFirstError(recover, R.string.invalid_email);
        recover.setEmail("eva@example.com");
        assertTrue(recover.isValid());
        // After a failed check, a passing isValid leaves no stale messages behind.
        assertTrue(recover.getErrorMessages().isEmpty());
    }

    @Test
    public void registerFormNeedsNameEmailPasswordAndTheConditions() {
        RegisterViewModel register = new RegisterViewModel();
        register.setEmail("eva@example.com");
        register.setPassword(PASSWORD);
        register.setConditions(true);
        // Email, password and conditions are all set, so the missing name is the first and only
        // complaint here.
        assertFirstError(register, R.string.validate_name_empty);
        register.setName("Eva");
        // The register form rejects "12345" with the bad-password message, whereas the login form
        // reports a short password with its own minimum-length message.
        register.setPassword("12345");
        assertFirstError(register, R.string.login_bad_password);
        register.setPassword(PASSWORD);
        // Unticked conditions alone make an otherwise complete form fail.
        register.setConditions(false);
        assertFirstError(register, R.string.error_conditions);
        register.setConditions(true);
        assertTrue(register.isValid());
    }

    @Test
    public void profileAndPasswordFormsCheckNameAndRepeatedNewPassword() throws Exception {
        // The edit form starts from the signed-in user's data, so both names are cleared by hand;
        // the empty-name message must lead.
        EditUserDataViewModel profile = new EditUserDataViewModel(new UserDataViewModel(signIn("eva@example.com")));
        profile.setName("");
        profile.setLastName("");
        assertFirstError(profile, R.string.validate_name_empty);
        profile.setName("Eva");
        assertTrue(profile.isValid());
        assertTrue(profile.canChangePassword());
        // A user who arrived through Facebook social login gets an edit form that refuses password
        // changes, unlike the email user above.
        User social = new UserRepositoryImp().socialLogin("fb-1", null, SocialLoginUseCase.TypeSocialLogin.FACEBOOK, "d", "m");
        assertFalse(new EditUserDataViewModel(new UserDataViewModel(social)).canChangePassword());

        EditPasswordViewModel password = new EditPasswordViewModel();
        password.setNewPassword("newsecret");
        password.setRepeatNewPassword("newsecret");
        // The new and repeated passwords match, but the current password is missing, so that
        // message comes first.
        assertFirstError(password, R.string.change_password_empty_current);
        password.setCurrentPassword(PASSWORD);
        // The repeat differs only in the case of one letter and is still a mismatch, so the
        // comparison is case-sensitive.
        password.setRepeatNewPassword("newsecreT");
        assertFirstError(password, R.string.change_password_repeat_missmatch);
        password.setNewPassword("short");
        password.setRepeatNewPassword("short");
        // Matching but short new passwords fail with the same bad-password message that the
        // register form uses.
        assertFirstError(password, R.string.login_bad_password);
        password.setNewPassword("newsecret");
        password.setRepeatNewPassword("newsecret");
        assertTrue(password.isValid());
    }

    /** The statuses the account screens meet are asserted in AccountJobsTest; these are the others. */
    @Test
    public void httpStatusesAndNetworkFailuresBecomeErrorKinds() throws Exception {
        UserRepositoryImp users = new UserRepositoryImp();
        // An empty social id surfaces as PASSWORDMISSMATCH, and an unknown session token as
        // UNAUTHORIZED.
        assertKind(RepositoryError.Kind.PASSWORDMISSMATCH, () -> users.socialLogin("", null, SocialLoginUseCase.TypeSocialLogin.FACEBOOK, "d", "m"));
        assertKind(RepositoryError.Kind.UNAUTHORIZED, () -> users.getUserPreferences("no-such-session"));

        RetrofitErrorHandler handler = new RetrofitErrorHandler();
        // A refused connection becomes the NETWORK kind at the API layer and is still NETWORK
        // after the repository and interactor converters.
        JalmeRelAPIDataSourceError offline = (JalmeRelAPIDataSourceError) handler.handleError(
                RetrofitError.networkError("http://127.0.0.1:18080/v1/logins", new IOException("refused")));
        assertEquals(JalmeRelAPIDataSourceError.Kind.NETWORK, offline.getKind());
        assertEquals(InteractorError.Kind.NETWORK, InteractorErrorConverter.interactorErrorFromRepositoryError(
                RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(offline)).getKind());
        // An arbitrary status such as 460 comes back as the generic HTTP kind with its code kept,
        // so callers can still branch on the number.
        JalmeRelAPIDataSourceError status = (JalmeRelAPIDataSourceError) handler.handleError(RetrofitError.httpError(
                "u", new Response("u", 460, "", Collections.emptyList(), null), null, null));
        assertEquals(JalmeRelAPIDataSourceError.Kind.HTTP, status.getKind());
        assertEquals(460, status.getHTTPStatusCode());
    }

    /**
     * Lets a lambda throw the checked RepositoryError, which Runnable cannot do.
     */
    private interface Call {
        void run() throws RepositoryError;
    }

    /**
     * Passes only when the call throws a RepositoryError of the given kind; a different kind fails
     * the equality check, and a normal return reaches the AssertionError.
     */
    private static void assertKind(RepositoryError.Kind kind, Call call) {
        try {
            call.run();
        } catch (RepositoryError e) {
            assertEquals(kind, e.getKind());
            return;
        }
        throw new AssertionError("no error, expected " + kind);
    }

    /**
     * Compares against the string resolved through the app context, so the check follows the
     * resource in use; only the first message is examined.
     */
    private static void assertFirstError(ValidableModel form, int message) {
        assertFalse(form.isValid());
        assertEquals(JalmeRelApp.getContext().getString(message), form.getErrorMessages().get(0));
    }
}
