/*
 * Exercises the lamarr Bluetooth library through its public actions against BleDevice doors, with
 * Robolectric shadows. Scans, PiPark opens, login and auth report through one Results object,
 * which records each callback as a string in the order received. Byte-level tests use FakeDevice
 * to capture what would be written and check it against AES from javax.crypto, computed here. Time
 * only moves when run idles the main looper, so scan timeouts such as the 21 s waits happen when
 * the test calls for them.
 */
package com.jalmerel.lamarr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.lamarr.actions.LoginAction;
import com.jalmerel.lamarr.actions.jalmerel.scan.ActionScan;
import com.jalmerel.lamarr.actions.jalmerel.scan.ActionScanImp;
import com.jalmerel.lamarr.actions.pipark.ActionOpenBooking;
import com.jalmerel.lamarr.actions.pipark.ActionOpenBookingImp;
import com.jalmerel.lamarr.actions.pipark.ActionOpenRotation;
import com.jalmerel.lamarr.actions.pipark.ActionOpenRotationImp;
import com.jalmerel.lamarr.actions.pipark.ActionOpenSeasonTicket;
import com.jalmerel.lamarr.actions.pipark.ActionOpenSeasonTicketImp;
import com.jalmerel.lamarr.bluetooth.Bluetooth;
import com.jalmerel.lamarr.bluetooth.PiParkAuthenticator;
import com.jalmerel.lamarr.bluetooth.PiParkDevice;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.lamarr.util.HexByte;
import com.jalmerel.lamarr.util.preferences.PreferencesImp;
import com.jalmerel.stubs.device.BleDevice;
import com.jalmerel.stubs.device.BleDevice.Advertisement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The lamarr library through its public actions, on the stand-in device; and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LamarrTest {
    private static final String SERIAL = "1A2B3C4D"; // JR-RADIO-0001 in devices.json
    private static final String PIPARK = "7A8B9CAD";
    private static final String TOKEN = "00112233445566778899AABBCCDDEEFF0102";
    /**
     * The random bytes FakeDevice returns. They form the second half of the login key and the
     * first eight bytes of auth data.
     */
    private static final byte[] RANDOM = HexByte.hexStringToByteArray("0102030405060708");

    private final Application app = RuntimeEnvironment.getApplication();
    private final Results results = new Results();

    @Before
    public void phoneReady() {
        AppTestCase.phoneReadyForBluetooth();
    }

    @Test
    public void scanFindsBeaconBySerial() {
        BleDevice.inRange(SERIAL);
        new ActionScanImp().execute(SERIAL, results);
        // Idles the looper so the scan can see the advertisement and call back.
        run(Duration.ofSeconds(1));
        assertEquals(List.of("found"), results.list);
    }

    @Test
    public void piParkOpensBookingRotationAndSeasonTicket() {
        BleDevice door = BleDevice.piParkInRange(PIPARK, TOKEN, Advertisement.IBEACON);
        // User 7 and booking 501, as the door's open log below confirms. Rotation adds wallet 9;
        // the season ticket is 12.
        new ActionOpenBookingImp().execute(PIPARK, 7, 501, TOKEN, results);
        run(Duration.ofSeconds(1));
        new ActionOpenRotationImp().execute(PIPARK, 7, 33, 9L, TOKEN, results);
        run(Duration.ofSeconds(1));
        new ActionOpenSeasonTicketImp().execute(PIPARK, 7, 12, TOKEN, results);
        run(Duration.ofSeconds(1));
        assertEquals(List.of("booking ok", "rotation ok", "season ticket ok"), results.list);
        assertEquals(List.of("booking 501 user 7", "rotation 33 user 7 wallet 9", "season_ticket 12 user 7"),
                door.getPiParkOpens());
    }

    /** The serial read from FE89 service data; only the asked serial is found; its MAC is kept and used later. */
    @Test
    public void serialFromServiceDataAndCachedMacPerSerial() {
        BleDevice device = BleDevice.inRange(SERIAL, Advertisement.SERVICE_DATA);
        new ActionScanImp().execute("2B3C4D5E", results);
        // Long enough for the scan to give up on a serial that is not advertising.
        run(Duration.ofSeconds(21));
        new ActionScanImp().execute(SERIAL, results);
        run(Duration.ofSeconds(1));
        assertEquals(List.of("SCAN_DEVICE_NOT_IN_RANGE", "found"), results.list);
        // The found device's address is stored per serial in preferences.
        assertEquals(device.getAddress(), new PreferencesImp().getBLEIdentifierForBeaconSerial(SERIAL));

        device.outOfRange();
        // Cleared so only this search's callbacks are compared.
        results.list.clear();
        new Bluetooth().searchDeviceBySerial(SERIAL, true, results);
        assertEquals(List.of("detected " + device.getAddress() + " " + SERIAL, "scan finished"), results.list);
    }

    /** Login: AES-128-ECB of F0 EF … E1 under password ‖ random, first block; each failed step is a connection error. */
    @Test
    public void loginBytesAndErrors() throws Exception {
        FakeDevice device = new FakeDevice(true, true);
        new LoginAction().doLogin(device, "0011223344556677", results);
        // The 8-byte password followed by the 8 random bytes gives a 16-byte AES-128 key.
        byte[] key = HexByte.hexStringToByteArray("0011223344556677" + "0102030405060708");
        assertArrayEquals(aes(key, HexByte.hexStringToByteArray("F0EFEEEDECEBEAE9E8E7E6E5E4E3E2E1")), device.written);

        // A failed random read and a rejected write both end as CONNECTION_ERROR. The first
        // login's "login ok" leads the list.
        new LoginAction().doLogin(new FakeDevice(false, true), "0011223344556677", results);
        new LoginAction().doLogin(new FakeDevice(true, false), "0011223344556677", results);
        assertEquals(List.of("login ok", "CONNECTION_ERROR", "CONNECTION_ERROR"), results.list);
    }

    /** PiPark auth: AES-ECB under the token cut/padded to 16 bytes of random ‖ idUser ‖ id (booking, vehicle, ticket). */
    @Test
    public void piParkAuthBytes() throws Exception {
        // TOKEN is 36 hex digits, 18 bytes, cut to 16. "A1B2C3" is 3 bytes, padded with 13 zero
        // bytes by copyOf.
        byte[] longKey = Arrays.copyOf(HexByte.hexStringToByteArray(TOKEN), 16);
        byte[] shortKey = Arrays.copyOf(HexByte.hexStringToByteArray("A1B2C3"), 16);
        FakeDevice device = new FakeDevice(true, true);
        new PiParkAuthenticator().authBooking(device, 501, 7, TOKEN, results);
        // The call passes booking then user, but the bytes hold the user id first.
        assertArrayEquals(aes(longKey, authData(7, 501)), device.written);
        new PiParkAuthenticator().authRotation(device, 33, 7, "A1B2C3", results);
        assertArrayEquals(aes(shortKey, authData(7, 33)), device.written);
        new PiParkAuthenticator().authSesonTicket(device, 12, 7, TOKEN, results);
        assertArrayEquals(aes(longKey, authData(7, 12)), device.written);
        // A rejected write is reported as AUTH_ERROR.
        new PiParkAuthenticator().authBooking(new FakeDevice(true, false), 501, 7, TOKEN, results);
        assertEquals(List.of("auth ok", "auth ok", "auth ok", "AUTH_ERROR"), results.list);
    }

    /** What the phone lacks, in the order it is checked. */
    @Test
    public void phoneNotReadyErrorKinds() {
        // Each step adds one more missing piece while the earlier ones stay missing. So each newly
        // reported kind is checked before the previous one: BLE support, adapter, permission, then
        // location service.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        new ActionScanImp().execute(SERIAL, results);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new ActionScanImp().execute(SERIAL, results);
        shadowOf(adapter()).setEnabled(false);
        new ActionScanImp().execute(SERIAL, results);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        new ActionScanImp().execute(SERIAL, results);
        run(Duration.ofSeconds(1));
        assertEquals(List.of("BLUETOOTH_LOCATION_SERVICE_DISABLED", "BLUETOOTH_LOCATION_PERMISSION_REQUIRED",
                "BLUETOOTH_NOT_ACTIVE", "BLUETOOTH_NOT_SUPPORTED"), results.list);
    }

    /** A door out of range is not found; a wrong token is an auth error, also on an action that opened before. */
    @Test
    public void piParkErrorKinds() {
        BleDevice door = BleDevice.piParkInRange(PIPARK, TOKEN, Advertisement.SERVICE_DATA);
        ActionOpenBooking booking = new ActionOpenBookingImp();
        booking.execute(PIPARK, 7, 501, TOKEN, results);
        run(Duration.ofSeconds(1));
        booking.execute(PIPARK, 7, 502, "FFEE", results);
        run(Duration.ofSeconds(1));
        door.outOfRange();
        new ActionOpenSeasonTicketImp().execute(PIPARK, 7, 12, TOKEN, results);
        run(Duration.ofSeconds(21));
        assertEquals(List.of("booking ok", "AUTH_ERROR", "DEVICE_NOT_FOUND"), results.list);
        // The wrong-token attempt, booking 502, never reached the door's log.
        assertEquals(List.of("booking 501 user 7"), door.getPiParkOpens());
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private static void run(Duration time) {
        // Moves Robolectric's main-looper clock forward, running every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static byte[] authData(int idUser, int id) {
        // Eight random bytes, then both ids as 4-byte big-endian ints, 16 bytes in all. For
        // example, authData(7, 501) ends 00000007 000001F5.
        return ByteBuffer.allocate(16).put(RANDOM).putInt(idUser).putInt(id).array();
    }

    private static byte[] aes(byte[] key, byte[] block) throws Exception {
        // NoPadding needs input in whole 16-byte blocks; every block passed here is exactly 16
        // bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(block);
    }

    /** A device that gives RANDOM (or fails the read) and keeps what is written to it (or rejects it). */
    private static class FakeDevice extends PiParkDevice {
        private final boolean randomOk;
        private final boolean writeOk;
        /**
         * Holds only the most recent write; each call replaces it.
         */
        byte[] written;

        FakeDevice(boolean randomOk, boolean writeOk) {
            super(null, null);
            this.randomOk = randomOk;
            this.writeOk = writeOk;
        }

        @Override
        public void getRandom(ReadRandomDelegate delegate) {
            // Hands out a copy, so a change by the caller does not alter RANDOM.
            if (randomOk) delegate.randomOk(RANDOM.clone());
            else delegate.randomError();
        }

        @Override
        public void writePassword(byte[] password, WritePasswordDelegate delegate) {
            // Recorded even when the write is rejected.
            written = password;
            if (writeOk) delegate.writePasswordOk();
            else delegate.writePasswordError();
        }

        @Override
        public void writeAuth(byte[] auth, AuthDelegate delegate) {
            written = auth;
            if (writeOk) delegate.writeAuthOk();
            else delegate.writeAuthError();
        }
    }

    /** What the library's callbacks told, in order: "… ok"/"found" or the error kind. */
    private static class Results implements ActionScan.Callback, ActionOpenBooking.Callback, ActionOpenRotation.Callback,
            ActionOpenSeasonTicket.Callback, LoginAction.Callback, PiParkAuthenticator.Callback, Bluetooth.searchDeviceCallback {
        final List<String> list = new ArrayList<>();

        /**
         * Records the kind's enum name, as the expected lists spell it.
         */
        private void error(BluetoothError error) { list.add(error.getKind().name()); }
        @Override public void beaconFound() { list.add("found"); }
        @Override public void scanError(BluetoothError error) { error(error); }
        @Override public void openBookingOk() { list.add("booking ok"); }
        @Override public void openBookingError(BluetoothError error) { error(error); }
        @Override public void openRotationOk() { list.add("rotation ok"); }
        @Override public void openRotationError(BluetoothError error) { error(error); }
        @Override public void openSeasonTicketOk() { list.add("season ticket ok"); }
        @Override public void openSeasonTicketError(BluetoothError error) { error(error); }
        @Override public void loginOk() { list.add("login ok"); }
        @Override public void loginError(BluetoothError error) { error(error); }
        @Override public void authOk() { list.add("auth ok"); }
        @Override public void authError(BluetoothError error) { error(error); }
        @Override public void detected(BluetoothDevice device, byte[] serial) {
            // The address plus the serial as a hex string, so the detected device can be matched
            // to the cached MAC.
            list.add("detected " + device.getAddress() + " " + HexByte.byteArrayToHexString(serial));
        }
        @Override public void scanFail() { list.add("scan failed"); }
        @Override public void scanFinish() { list.add("scan finished"); }
    }
}
