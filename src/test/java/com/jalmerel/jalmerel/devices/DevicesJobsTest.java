/*
 * Drives the device screens from the app's launch, against server data and against BleDevice and
 * OMLockAPI devices that each test puts in range. The tests cover the pending-setup warning and
 * where each step leads, and claiming a device by its code, with a Renreria lock first registered
 * over Bluetooth. They also cover programming and testing a remote, reading the battery on the
 * detail screen, opening a Bluetooth-only lot, the message for each Bluetooth failure, the time
 * window sent to a Renreria lock, and the firmware update service. Each test signs users in and
 * creates lots or devices through the repositories before it launches Host and taps through the
 * screens. OMLockAPI's in-range locks are set through a static call, so resetStatics clears them
 * after every test.
 */
package com.jalmerel.jalmerel.devices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.device.renreria.actions.open.ActionRenreriaOpenAndGetBattery;
import com.jalmerel.jalmerel.device.renreria.actions.open.ActionRenreriaOpenAndGetBatteryImp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.ui.activities.BeaconDetailActivity;
import com.jalmerel.jalmerel.ui.activities.NewParkingActivity;
import com.jalmerel.jalmerel.ui.activities.NewParkingLotActivity;
import com.jalmerel.jalmerel.ui.activities.SyntonizeBeaconStepProgramActivity;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter.MenuOption;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.stubs.device.BleDevice;
import com.jalmerel.stubs.host.Host;
import com.renreria.omnilock.sdk.api.OMLockAPI;
import com.renreria.omnilock.sdk.service.DfuService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The user's devices, from the app's start, against the stand-in server and devices. */
public class DevicesJobsTest extends AppTestCase {

    @After
    public void resetStatics() {
        OMLockAPI.setLocksInRange();
    }

    @Test
    public void theWarningLeadsToMyDevices_eachWithWhatItsSetupStillNeeds_andTheStepLeadsThere() throws Exception {
        signIn("ana@example.com");
        ownLot("JR-RADIO-0001");                                              // lot, remote not synced yet
        new BeaconRepositoryImp().addBeacon("JR-CABLE-0003", token());         // no parking yet
        BeaconWithParking shed = new BeaconRepositoryImp().addBeacon("JR-RADIO-0006", token());
        new ParkingRepositoryImp().newParking("Shed", "Back shed", 40.4, -3.7, "Calle Mayor 2, Madrid", "Europe/Madrid",
                shed.getIdd(), token());                                       // parking, no zone yet
        // Each of the three devices lacks a different setup step (a parking, a zone, a synced
        // remote), so the home screen must show the pending warning.
        Activity drawer = Host.launch();
        settle();
        assertTrue(drawer.findViewById(R.id.viewGroupWarningPendingBeacons).isShown());
        Activity mine = open(drawer, R.id.viewGroupWarningPendingBeacons);
        String screen = Host.screen(mine);
        // For each device the screen text must hold the pending step, then the parking name or
        // "Parking not assigned", then its ID.
        assertTrue(screen, screen.contains("My devices\n  Assign a parking to this device\n  Parking not assigned\n  ID: JR-CABLE-0003\n"));
        assertTrue(screen, screen.contains("  Add a zone to this device's parking\n  Shed\n  ID: JR-RADIO-0006\n"));
        assertTrue(screen, screen.contains("  Sync your remote with this device\n  Garage\n  ID: JR-RADIO-0001\n"));

        // Rows are expected in this order (cable, shed, radio lot), and tapping row i must start
        // the activity for that row's missing step.
        Class<?>[] next = {NewParkingActivity.class, NewParkingLotActivity.class, SyntonizeBeaconStepProgramActivity.class};
        for (int i = 0; i < next.length; i++) {
            cell(mine, i).performClick();
            assertEquals(next[i].getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aDeviceIsClaimedByItsCode_aRenreriaLockIsFirstRegisteredOverBluetooth() throws Exception {
        signIn("bob@example.com");
        // Bob claims JR-RADIO-0007 first, so Ana's later claim of it must hit the already-taken
        // case.
        new BeaconRepositoryImp().addBeacon("JR-RADIO-0007", token());
        signIn("ana@example.com");
        phoneReadyForBluetooth();
        Activity drawer = Host.launch();
        settle();
        menu(drawer, MenuOption.MYBEACONS);
        Activity add = open(drawer, R.id.toolbar_add_button);

        // The empty code gets its own message. The lowercase jr-radio-0007 gets "already taken"
        // rather than "not found", so the lookup matches the code regardless of case.
        assertEquals(drawer.getString(R.string.error_empty_beacon_id), claim(add, ""));
        assertEquals(drawer.getString(R.string.error_add_beacon_not_exists, "support@jalmerel.com"), claim(add, "jr-nope-0000"));
        assertEquals(drawer.getString(R.string.error_add_beacon_already_taken, "support@jalmerel.com"), claim(add, "jr-radio-0007"));
        // The data file's entry is copied with lock.setting_mode set to false, so the lock is in
        // range but not in configuration mode and the claim must be refused.
        JsonObject locked = JsonParser.parseString(device("SX01_5A6B7C")).getAsJsonObject();
        locked.getAsJsonObject("lock").addProperty("setting_mode", false);
        OMLockAPI.setLocksInRange(locked.toString());
        assertEquals(drawer.getString(R.string.device_not_in_configuration_mode), claim(add, "SX01_5A6B7C"));

        // With the entry unchanged the claim succeeds, and the lock key from the entry must be
        // stored on the user's new beacon.
        OMLockAPI.setLocksInRange(device("SX01_5A6B7C"));
        assertEquals(drawer.getString(R.string.beacon_added_ok_message), claim(add, "SX01_5A6B7C"));
        assertEquals("9F1C2E7A4B6D8E03", beacons().get(0).getRenreriaLock().getLockKey());
        // Confirming the success dialog must lead on to creating a parking for the new device.
        confirm();
        assertEquals(NewParkingActivity.class, Host.follow(add).getClass());
    }

    @Test
    public void syncingProgramsTheRemote_andTheTestOpenMarksTheDeviceSynced() throws Exception {
        signIn("ana@example.com");
        ownLot("JR-RADIO-0001");
        phoneReadyForBluetooth();
        // The door device lets the test check whether it entered learning mode, how many remotes
        // it learned and how many times it opened.
        BleDevice door = BleDevice.inRange("1A2B3C4D");
        Activity drawer = Host.launch();
        settle();
        menu(drawer, MenuOption.MYBEACONS);
        // The only device has an unsynced remote, so its row leads to the programming screen.
        cell(drawer, 0).performClick();
        Activity program = Host.follow(drawer);

        program.findViewById(R.id.btnStart).performClick();
        // waitFor gives the Bluetooth exchange time to finish; after Start the device must be
        // learning and the End button must be shown.
        waitFor(2000);
        assertTrue(door.isLearning());
        assertTrue(program.findViewById(R.id.btnEnd).isShown());
        program.findViewById(R.id.btnEnd).performClick();
        waitFor(2000);
        assertEquals(1, door.getRemotesLearned());

        // Ending the learning leads to a test screen, whose open must reach the device and mark
        // the beacon configured on the server.
        Activity test = Host.follow(program);
        test.findViewById(R.id.btnTest).performClick();
        waitFor(2000);
        assertEquals(1, door.getOpens());
        assertEquals(test.getString(R.string.beacon_syntonized_ok_message), dialogMessage());
        assertTrue(beacons().get(0).isConfigured());
    }

    @Test
    public void theDeviceDetailReadsTheBattery_ofAJalmeRelDeviceAndOfARenreriaLock() throws Exception {
        signIn("ana@example.com");
        // A Renreria lock registered from its data entry and a JR device each get a lot, so the
        // list holds one device of each kind.
        String renreria = device("SX01_5A6B7C");
        new BeaconRepositoryImp().addRenreriaDevice("SX01_5A6B7C", lockOf(renreria), token());
        ownLot("SX01_5A6B7C");
        ownLot("JR-CABLE-0003");
        phoneReadyForBluetooth();
        BleDevice.inRange("3C4D5E6F");
        OMLockAPI.setLocksInRange(renreria);
        Activity drawer = Host.launch();
        settle();
        menu(drawer, MenuOption.MYBEACONS);

        List<String> read = new ArrayList<>();
        // Each row opens the detail screen, which must read that device's battery; the results are
        // compared in list order, JR-CABLE first and the lock second.
        for (int i = 0; i < 2; i++) {
            cell(drawer, i).performClick();
            Activity detail = Host.follow(drawer);
            assertEquals(BeaconDetailActivity.class, detail.getClass());
            waitFor(3000);
            read.add(text(detail, R.id.lblBeaconSerial) + " " + text(detail, R.id.lblBateryPercentage));
        }
        assertEquals(List.of("ID: JR-CABLE-0003 100%", "ID: SX01_5A6B7C 80%"), read);
    }

    @Test
    public void aBluetoothOnlyLotOpensOverBluetooth_reportsTheBatteryAndRecordsTheAccess() throws Exception {
        signIn("ana@example.com");
        ParkingLot lot = ownLot("JR-BLE-0002");
        // Storing battery 10 first means the later value of 75 can only come from the reading
        // taken during the open.
        int beacon = beacons().get(0).getIdd();
        new BeaconRepositoryImp().updateBattery(beacon, 10, token());         // an earlier reading
        phoneReadyForBluetooth();
        BleDevice door = BleDevice.inRange("2B3C4D5E");
        Activity drawer = Host.launch();
        settle();
        // Holding the open button on the home screen must open the door once, store the new
        // battery of 75 and add one access record, read here from the first page of the lot's
        // records.
        holdOpen(drawer);
        waitFor(3000);
        assertEquals(1, door.getOpens());
        assertEquals(75, (int) beacons().get(0).getBattery());
        assertEquals(1, new ParkingRepositoryImp().getAccess(lot.getIdd(), 1, 20, token()).size());
    }

    @Test
    public void bluetoothFailuresEachGiveTheirMessage() throws Exception {
        signIn("ana@example.com");
        ownLot("JR-BLE-0002");
        phoneReadyForBluetooth();
        BleDevice door = BleDevice.inRange("2B3C4D5E");
        Activity drawer = Host.launch();
        settle();

        // The failures are set up one after another on the same home screen; a wrong device
        // password must give the generic unknown-error message.
        door.setPassword("FFEEDDCCBBAA9988");
        holdOpen(drawer);
        waitFor(3000);
        assertEquals(drawer.getString(R.string.error_unknown_message), dialogMessage());

        // With the device out of range, the 21-second wait covers the device search before the
        // not-found message appears.
        door.outOfRange();
        holdOpen(drawer);
        waitFor(21000);
        assertEquals(drawer.getString(R.string.error_device_not_found), dialogMessage());

        // With Bluetooth off, the app must ask to enable it through ACTION_REQUEST_ENABLE rather
        // than show a dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        holdOpen(drawer);
        waitFor(500);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(drawer).getNextStartedActivityForResult().intent.getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Location permission is denied, and the denial is passed back with the request code the
        // app used, so the app must explain why it needs the permission. No attempt in this test
        // reaches the door, so its open count stays 0.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        holdOpen(drawer);
        waitFor(500);
        int request = shadowOf(drawer).getLastRequestedPermission().requestCode;
        drawer.onRequestPermissionsResult(request, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(500);
        assertEquals(drawer.getString(R.string.ble_error_need_location_permissions_question), dialogMessage());
        assertEquals(0, door.getOpens());
    }

    @Test
    public void renreriaOpen_anUnknownBatteryIsNotReported_andTheLockKeepsTheTimeWindow() throws Exception {
        signIn("ana@example.com");
        String entry = device("SX01_5A6B7C");
        new BeaconRepositoryImp().addRenreriaDevice("SX01_5A6B7C", lockOf(entry), token());
        ParkingLot lot = ownLot("SX01_5A6B7C");
        // A battery of -1 on the entry makes the open report no battery: the access is still
        // recorded, but the stored battery must stay at 80 rather than become -1.
        JsonObject silent = JsonParser.parseString(entry).getAsJsonObject();
        silent.addProperty("battery", -1);                                   // a lock that reports no battery
        OMLockAPI.setLocksInRange(silent.toString());
        phoneReadyForBluetooth();
        Activity drawer = Host.launch();
        settle();
        holdOpen(drawer);
        waitFor(2000);
        assertEquals(1, new ParkingRepositoryImp().getAccess(lot.getIdd(), 1, 20, token()).size());
        assertEquals(80, (int) beacons().get(0).getBattery());

        // the lot's window (epoch seconds; none = no limit) goes to the lock, which keeps it
        long now = System.currentTimeMillis() / 1000;
        // Four windows: none, one around now, one wholly in the past and one wholly in the future.
        // The first two must open, and the last two must give the out-of-hours message.
        Long[][] windows = {{null, null}, {now - 60, now + 60}, {now - 120, now - 60}, {now + 60, now + 120}};
        List<String> results = new ArrayList<>();
        for (Long[] window : windows) {
            // The open action runs directly on the lock parsed from the entry. Errors go through
            // InteractorErrorConverter and InteractorErrorHandler, so results holds the text the
            // user would see.
            new ActionRenreriaOpenAndGetBatteryImp().execute(lockOf(entry), window[0], window[1], new ActionRenreriaOpenAndGetBattery.Callback() {
                @Override public void openOk(int battery) { results.add("open"); }
                @Override public void openError(RenreriaError e) {
                    results.add(new InteractorErrorHandler().getMessageForError(InteractorErrorConverter.interactorErrorFromRenreriaError(e), drawer));
                }
                @Override public void bluetoothError(BluetoothError e) { results.add(e.getKind().name()); }
            });
            // Each run gets a second before the next starts, so results stay in window order.
            waitFor(1000);
        }
        String outOfHours = drawer.getString(R.string.error_access_out_of_hour);
        assertEquals(List.of("open", "open", outOfHours, outOfHours), results);
    }

    @Test
    public void theLockFirmwareUpdateServiceIsDeclaredAndRuns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the manifest does not declare the
        // service, so this checks the declaration; the service is then created and destroyed to
        // check that its lifecycle runs.
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, DfuService.class), 0));
        Robolectric.buildService(DfuService.class).create().destroy();
    }

    // ------------------------------------------------------------------------------------------

    private static List<BeaconWithParking> beacons() throws Exception {
        // Devices of the signed-in user, read from the server with the current Identity's id and
        // token.
        return new BeaconRepositoryImp().getBeacons(Identity.getIdentity().getIdd(), token());
    }

    /** The devices data file's entry with this code, as JSON. */
    private static String device(String code) {
        // Reads the devices JSON array from the test resources and returns the first entry whose
        // code matches exactly; an unknown code throws IllegalArgumentException.
        for (JsonElement e : JsonParser.parseReader(new InputStreamReader(DevicesJobsTest.class
                .getResourceAsStream("/com/jalmerel/stubs/server/devices.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.toString();
        }
        throw new IllegalArgumentException(code);
    }

    private static RenreriaLock lockOf(String entry) {
        // Only the entry's nested lock object is turned into a RenreriaLock.
        return new Gson().fromJson(JsonParser.parseString(entry).getAsJsonObject().get("lock"), RenreriaLock.class);
    }

    private static View cell(Activity activity, int position) {
        // getChildAt indexes the views that are laid out, not adapter positions, so only rows on
        // screen can be reached this way.
        return ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    /** Types the code on the add device screen, taps Add and returns the message shown. */
    private static String claim(Activity add, String code) {
        type(add, R.id.inputIdentifier, code);
        add.findViewById(R.id.btnAdd).performClick();
        waitFor(1000);
        return dialogMessage();
    }
}
