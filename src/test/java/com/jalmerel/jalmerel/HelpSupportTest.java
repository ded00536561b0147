/*
 * Drives the help pages, the contact screen and the recovery paths for Bluetooth, the location
 * permission and the location service through the app's own activities. Each test starts from the
 * launcher via Host.launch and moves between screens by tapping visible text or menu options. It
 * then checks the text Host.screen gives, or the last intent the activity started.
 * homeWithABluetoothDoor builds the signed-in state the recovery tests share. lastStarted reads
 * and empties the started-activity queue, so each check sees only what the latest action started.
 */
package com.jalmerel.jalmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalmerel.jalmerel.ui.activities.HelpContentActivity;
import com.jalmerel.jalmerel.ui.activities.HelpListActivity;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter.MenuOption;
import com.jalmerel.stubs.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** Help pages, contact support and Bluetooth/location recovery, from the start. */
public class HelpSupportTest extends AppTestCase {

    @Test
    public void helpFromTheTutorialAndTheDrawerListsTheSectionsAndOpensSubMenusAndPages() throws Exception {
        Activity tutorial = Host.launch();
        tap(tutorial, "More information");
        Activity help = Host.follow(tutorial);
        settle();
        assertTrue(Host.screen(help), Host.screen(help).endsWith("  Help\n  My account\n  How to use it\n  Technical information\n"
                + "  The device\n  Safety\n  I need more help\n"));
        // Rebuilding the help activity from its own intent and recreating it stands for a
        // rotation; the two screens must match, which catches sections added twice.
        ActivityController<? extends Activity> turned = Robolectric.buildActivity(help.getClass(), help.getIntent()).setup().recreate();
        settle();
        assertEquals("turning the phone shows the sections once", Host.screen(help), Host.screen(turned.get()));
        tap(help, "My account");
        Activity section = Host.follow(help);
        assertEquals(HelpListActivity.class, section.getClass());
        assertTrue(Host.screen(section).contains("  My account\n  Update my profile\n  Change my password\n"));
        tap(section, "Change my password");
        assertTrue(Host.screen(Host.follow(section)).endsWith("  Change my password\n  In your account, choose Change password,"
                + " type the old one and the new one twice, then save.\n"));
        tap(section, "Use the app on another phone");
        assertTrue(Host.screen(Host.follow(section)).contains("  Use the app on another phone\n  Install the app on the other phone"));

        // The second half needs a signed-in user, because only then does the launcher open the
        // drawer, where Help is a menu option.
        signIn("ana@example.com");
        Activity drawer = Host.launch();
        settle();
        menu(drawer, MenuOption.HELP);
        settle();
        assertTrue(Host.screen(drawer), Host.screen(drawer).contains("  My account\n  How to use it\n"));
        tap(drawer, "I need more help");
        Activity page = Host.follow(drawer);
        assertEquals(HelpContentActivity.class, page.getClass());
        assertTrue(Host.screen(page).contains("  Write to us from Contact us in the menu"));
    }

    @Test
    public void contactOpensTheSupportScreenWithTheUserAndDeviceInformation() throws Exception {
        signIn("ana@example.com");
        Activity drawer = Host.launch();
        settle();
        menu(drawer, MenuOption.CONTACT);
        // the camera (for attachments) is asked for; the screen opens even when the user refuses it
        ShadowActivity.PermissionsRequest asked = shadowOf(drawer).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The contact screen is prefilled from the signed-in account, whose surname signIn sets to
        // Tester, followed by an app and device information line.
        drawer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("ContactZendeskActivity\n  ana Tester\n  ana@example.com\n  Contact from the app\n"
                + "  App version: 2.0, Device info: Android || robolectric || robolectric || robolectric || 35\n  [Message]\n  Send\n",
                Host.screen(Host.follow(drawer)));
    }

    @Test
    public void openingWithBluetoothOffNoPermissionOrLocationOffLeadsToWhereItIsFixed() throws Exception {
        Activity home = homeWithABluetoothDoor();

        // With Bluetooth off, holding open must start the system request to turn Bluetooth on.
        BluetoothAdapter.getDefaultAdapter().disable();
        holdOpen(home);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, lastStarted(home).getAction());

        BluetoothAdapter.getDefaultAdapter().enable();
        // Bluetooth is now on, but homeWithABluetoothDoor denied location, so holding open asks
        // for fine location first.
        holdOpen(home);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // After the refusal a question dialog appears; confirming it must open this app's details
        // page in the system settings, picked out by the package: data URI.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        confirm();
        Intent started = lastStarted(home);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + home.getPackageName(), started.getDataString());

        // Third case: permission granted but the location service off; confirming that dialog
        // leads to the location source settings.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        holdOpen(home);
        confirm();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, lastStarted(home).getAction());
    }

    /**
     * Declining the permission question starts nothing, but cancelling the location-service
     * question still opens the location settings, so the two dialogs handle a dismissal
     * differently.
     */
    @Test
    public void dismissingTheQuestionsStillOffersTheLocationSettingsButNotTheAppSettings() throws Exception {
        Activity home = homeWithABluetoothDoor();
        BluetoothAdapter.getDefaultAdapter().enable();
        holdOpen(home);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        // Empties the queue of anything the hold and the permission request started, so the null
        // checked below really comes from the negative button.
        lastStarted(home);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.ble_error_need_location_permissions_question),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertNull(lastStarted(home));

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        holdOpen(home);
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.ble_error_location_service_disabled_question),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        // cancel closes the dialog without pressing any button, yet the app still starts the
        // location settings, as asserted next.
        question.cancel();
        settle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, lastStarted(home).getAction());
    }

    /** Signed in, with a Bluetooth-only door on HOME, on a phone with Bluetooth LE but no location permission yet, and a settings app. */
    private static Activity homeWithABluetoothDoor() throws Exception {
        signIn("ana@example.com");
        // ownLot claims this device code and creates one parking with one lot, so home shows the
        // lot whose open button holdOpen presses.
        ownLot("JR-BLE-0002");
        Activity home = Host.launch();
        settle();
        // phoneReadyForBluetooth grants location, which is why the next line takes that permission
        // back to start from a denied state.
        phoneReadyForBluetooth();
        shadowOf(home.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Registers an activity that answers ACTION_APPLICATION_DETAILS_SETTINGS with a package:
        // URI, so the app's request for its own details page resolves on this phone.
        ComponentName settingsApp = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(settingsApp);
        IntentFilter details = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("package");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(settingsApp, details);
        return home;
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing {@code text} (or so described), as a finger would. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(text + " not shown", !found.isEmpty());
        // The last match is used, and the loop then climbs to the nearest clickable ancestor,
        // stopping at a direct child of an AdapterView, because list rows are clicked through
        // their list.
        View view = found.get(found.size() - 1);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        // Moves the main looper one second ahead so work the tap posted finishes before the caller
        // reads the screen; unlike the base tap, no settle runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent lastStarted(Activity activity) {
        // Returns null when nothing was started; emptying the queue afterwards means the next call
        // reports only later starts.
        Intent last = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        return last;
    }
}
