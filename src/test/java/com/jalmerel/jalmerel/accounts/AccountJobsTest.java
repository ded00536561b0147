/*
 * Runs each account task from the launcher through the app's screens. Each test checks the dialogs
 * shown and, where it matters, what the server then holds, read back through UserRepositoryImp.
 * The local register helper leaves accounts unvalidated so the not-validated path can be seen,
 * while signIn from the base class validates and logs in. account opens the account fragment from
 * the drawer header. dialogMessage closes each dialog it reads, so consecutive checks see fresh
 * dialogs.
 */
package com.jalmerel.jalmerel.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;

import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;
import com.jalmerel.jalmerel.ui.activities.ChangePasswordActivity;
import com.jalmerel.jalmerel.ui.activities.DrawerActivity;
import com.jalmerel.jalmerel.ui.activities.LoginActivity;
import com.jalmerel.jalmerel.ui.activities.RecoverPasswordActivity;
import com.jalmerel.jalmerel.ui.activities.RegisterActivity;
import com.jalmerel.jalmerel.ui.activities.TutorialActivity;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter.MenuOption;
import com.jalmerel.jalmerel.ui.fragments.AccountFragment;
import com.jalmerel.stubs.host.Host;
import com.jalmerel.stubs.server.ApiServer;

import org.junit.Test;

/** The account jobs, each from the launcher through the app's screens. */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void registerANewAccountAndARefusedDuplicate() throws Exception {
        Activity tutorial = Host.launch();
        // The same form is sent twice with the same email: the first round must be accepted and
        // the second refused as a duplicate.
        for (int round = 0; round < 2; round++) {
            Activity register = open(tutorial, R.id.btnRegister);
            assertEquals(RegisterActivity.class, register.getClass());
            type(register, R.id.txt_name, "Eva");
            type(register, R.id.txt_lastname, "Luna");
            type(register, R.id.txt_email, "eva@example.com");
            type(register, R.id.txt_password, PASSWORD);
            ((CheckBox) register.findViewById(R.id.checkConditions)).setChecked(true);
            tap(register, R.id.btnRegister);
            if (round == 0) {
                assertEquals(register.getString(R.string.register_ok_message), dialogMessage());
                confirm();
                // Confirming the success dialog finishes the register screen, which is why round
                // two opens a fresh one from the tutorial.
                assertTrue(register.isFinishing());
            } else {
                assertEquals(register.getString(R.string.error_duplicateemail_message), dialogMessage());
            }
        }
        // A validation link exists for the email, so the first registration reached the server.
        assertTrue(ApiServer.lastValidationLink("eva@example.com") != null);
    }

    @Test
    public void logInOnceValidatedAfterWrongPasswordAndNotValidatedMessages() throws Exception {
        // The account is registered but not validated, so even the right password is refused until
        // the link is opened.
        register("eva@example.com");
        Activity tutorial = Host.launch();
        Activity login = open(tutorial, R.id.btnLogin);
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.txt_email, "eva@example.com");
        type(login, R.id.txt_password, "wrong-one");
        tap(login, R.id.btnLogin);
        // The password is checked before validation: the not-validated message only appears once
        // the password is right.
        assertEquals(login.getString(R.string.error_passwordmissmatch_message), dialogMessage());
        type(login, R.id.txt_password, PASSWORD);
        tap(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.error_usernotvalidated_message), dialogMessage());
        // Opening the link validates the account on the server; the same login screen then
        // succeeds without retyping.
        openLink(ApiServer.lastValidationLink("eva@example.com"));
        tap(login, R.id.btnLogin);
        Activity drawer = Host.follow(login);
        assertEquals(DrawerActivity.class, drawer.getClass());
        // The drawer header joins the first name and last name given at registration.
        assertEquals("Eva Luna", text(drawer, R.id.lblMenuName));
        assertEquals("eva@example.com", text(drawer, R.id.lblMenuEmail));
    }

    @Test
    public void recoverThePasswordOfAKnownEmailOnly() throws Exception {
        register("eva@example.com");
        Activity login = open(Host.launch(), R.id.btnLogin);
        Activity recover = open(login, R.id.btnRecover);
        assertEquals(RecoverPasswordActivity.class, recover.getClass());
        // An unknown email is refused, a known one accepted, and an immediate second request for
        // it refused as too many requests.
        type(recover, R.id.txt_email, "nobody@example.com");
        tap(recover, R.id.btnRecover);
        assertEquals(recover.getString(R.string.error_emailnotfound_message), dialogMessage());
        type(recover, R.id.txt_email, "eva@example.com");
        tap(recover, R.id.btnRecover);
        assertEquals(recover.getString(R.string.recover_ok), dialogMessage());
        tap(recover, R.id.btnRecover);
        assertEquals(recover.getString(R.string.error_toomanyrequests_recoverypassword_message), dialogMessage());
    }

    @Test
    public void signInWithFacebook() throws Exception {
        Activity tutorial = Host.launch();
        tutorial.findViewById(R.id.btnFacebook).performClick();
        // The app starts sign-in as an activity for a result; receiveResult hands back a token as
        // if the user had signed in, and the app finishes the login with it.
        Intent asked = shadowOf(tutorial).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.login.LOGIN", asked.getAction());
        shadowOf(tutorial).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token-1"));
        settle();
        Activity drawer = Host.follow(tutorial);
        assertEquals(DrawerActivity.class, drawer.getClass());
        assertEquals("Facebook User", text(drawer, R.id.lblMenuName));
    }

    @Test
    public void signInWithGoogle() throws Exception {
        Activity tutorial = Host.launch();
        tap(tutorial, R.id.btnGoogle);
        // Same pattern, with an id token and a server auth code as the result extras.
        Intent asked = shadowOf(tutorial).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", asked.getAction());
        shadowOf(tutorial).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("idToken", "g-id-1").putExtra("serverAuthCode", "g-code-1"));
        settle();
        Activity drawer = Host.follow(tutorial);
        assertEquals(DrawerActivity.class, drawer.getClass());
        assertEquals("Google User", text(drawer, R.id.lblMenuName));
    }

    @Test
    public void seeAndEditTheNameKeepingTheNewsPreference() throws Exception {
        signIn("eva@example.com");
        Activity drawer = account();
        assertEquals("eva@example.com", text(drawer, R.id.lblEmail));
        // signIn registers with the part of the email before @ as the first name, so the field
        // starts with that part.
        assertEquals("eva", text(drawer, R.id.inputName));
        // The news switch is flipped before the name is saved; the check below shows that saving
        // the name keeps it on.
        tap(drawer, R.id.switchNews);
        type(drawer, R.id.inputName, "Evangelina");
        tap(drawer, R.id.btnSendChanges);
        assertEquals(drawer.getString(R.string.user_data_changed_ok_message), dialogMessage());
        // A fresh login reads the account back from the server, not from the app's cached user.
        User seen = new UserRepositoryImp().login("eva@example.com", PASSWORD, "test-device", "Robolectric");
        assertEquals("Evangelina", seen.getName());
        assertTrue(new UserRepositoryImp().getUserPreferences(seen.getAccessToken()).getActiveEmailOffers());
    }

    @Test
    public void switchTheTwoNotificationPreferences() throws Exception {
        signIn("eva@example.com");
        Activity drawer = account();
        Switch news = drawer.findViewById(R.id.switchNews), access = drawer.findViewById(R.id.switchAccessNotifications);
        // Defaults after signIn: news off, access notifications on.
        assertFalse(news.isChecked());
        assertTrue(access.isChecked());
        // Settling after each click lets the background work it starts finish before the
        // preferences are read below.
        news.performClick();
        settle();
        access.performClick();
        settle();
        UserPreferences held = new UserRepositoryImp().getUserPreferences(token());
        assertTrue(held.getActiveEmailOffers());
        assertFalse(held.getAccessEmailNotifications());
    }

    @Test
    public void changeThePasswordAfterAWrongCurrentOneIsRefused() throws Exception {
        signIn("eva@example.com");
        Activity drawer = account();
        Activity change = open(drawer, R.id.btnChangePassword);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        type(change, R.id.inputCurrentPassword, "not-mine");
        type(change, R.id.inputNewPassword, "newsecret");
        type(change, R.id.inputRepeatPassword, "newsecret");
        tap(change, R.id.btnChangePassword);
        // The new passwords match each other, so the refusal comes from the wrong current one;
        // retyping only the current field is enough for the second attempt.
        assertEquals(change.getString(R.string.change_password_error_message_password_missmatch), dialogMessage());
        type(change, R.id.inputCurrentPassword, PASSWORD);
        tap(change, R.id.btnChangePassword);
        assertEquals(change.getString(R.string.change_password_ok_message), dialogMessage());
        // This login must not throw, which proves the server now holds the new password.
        new UserRepositoryImp().login("eva@example.com", "newsecret", "test-device", "Robolectric");
    }

    @Test
    public void logOutFromTheDrawerBackToTheTutorial() throws Exception {
        signIn("eva@example.com");
        String token = token();
        Activity drawer = Host.launch();
        settle();
        ListView list = drawer.findViewById(R.id.listLeftDrawer);
        // LOGOUT is pinned to index 7 of the drawer list, so reordering the menu breaks this
        // check.
        assertEquals(MenuOption.LOGOUT, ((MenuOptionsAdapter) list.getAdapter()).getMenuOption(7));
        menu(drawer, MenuOption.LOGOUT);
        assertEquals(drawer.getString(R.string.confirm_logout_message), dialogMessage());
        confirm();
        assertEquals(TutorialActivity.class, Host.follow(drawer).getClass());
        // Launching again also lands on the tutorial, so the stored login was removed and not just
        // the screen changed.
        assertEquals(TutorialActivity.class, Host.launch().getClass());
        // The old token must now be refused with UNAUTHORIZED; success or any other error kind
        // fails the test.
        try {
            new UserRepositoryImp().getUserPreferences(token);
            throw new AssertionError("the session is still open on the server");
        } catch (RepositoryError e) {
            assertEquals(RepositoryError.Kind.UNAUTHORIZED, e.getKind());
        }
    }

    @Test
    public void aRefusedSessionLogsOutBackToTheTutorial() throws Exception {
        signIn("eva@example.com");
        ApiServer.reset(); // the server no longer knows the stored session
        Activity drawer = Host.launch();
        settle();
        // The launcher still finds the stored login and opens the drawer; the server refuses that
        // session, and confirming the unauthorized message logs out.
        assertEquals(drawer.getString(R.string.message_unauthorized), dialogMessage());
        confirm();
        assertEquals(TutorialActivity.class, Host.follow(drawer).getClass());
        assertEquals(TutorialActivity.class, Host.launch().getClass());
    }

    /** An account registered (not yet validated) through the app's repository. */
    private static void register(String email) throws Exception {
        new UserRepositoryImp().register("Eva", "Luna", email, PASSWORD, null, true, false);
    }

    /** The drawer with the account screen open from its header, as a user opens it. */
    private Activity account() throws Exception {
        Activity drawer = Host.launch();
        settle();
        // Tapping the drawer header swaps the account fragment into the drawer's container; the
        // assertion stops every caller from going on with the wrong screen.
        tap(drawer, R.id.viewMenuAccount);
        assertTrue(drawer.getFragmentManager().findFragmentById(R.id.drawerContainerFragment) instanceof AccountFragment);
        return drawer;
    }
}
