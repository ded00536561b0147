// Stand-in for the hardware BLE door device (a JalmeRel/WiPark beacon or a PiPark door), for Robolectric tests.
// While in range it advertises its serial every 100 ms on the main looper to the phone's active scans (iBeacon
// major/minor or service data of UUID FE89, with its local name) and answers GATT through Robolectric's Bluetooth
// shadows as com.jalmerel.lamarr.bluetooth.DeviceProtocol says: login checked against its password and the random of
// the connection, open, battery, remote learning start/end, PiPark auth checked against its token and the three opens.
// Device data (serial, password, hardware type, battery) come from the devices data file of the backend stand-in.
package com.jalmerel.stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmerel.lamarr.bluetooth.DeviceProtocol;
import com.jalmerel.lamarr.util.HexByte;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BleDevice {
    public enum Advertisement { IBEACON, SERVICE_DATA }

    private static final String DEVICES = "/com/jalmerel/stubs/server/devices.json";
    private static final long ADVERTISING_INTERVAL = 100;
    private static final byte[] IBEACON_UUID = HexByte.hexStringToByteArray("4A616C6D6552656C426561636F6E0001");
    // What LoginAction encrypts with password ‖ random
    private static final byte[] LOGIN_TEXT = HexByte.hexStringToByteArray("F0EFEEEDECEBEAE9E8E7E6E5E4E3E2E1");

    private final String serial;
    private String password;
    private final byte[] tokenKey;
    private final String name;
    private final Advertisement advertisement;
    private final int battery;
    private final String mac;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inRange;

    private byte[] random;
    private boolean loggedIn;
    private int authUser;
    private int authId;
    private boolean learning;

    private int opens;
    private int remotesLearned;
    private final List<String> piParkOpens = new ArrayList<>();

    /** Puts the device of the devices data file with this serial in range, advertising as an iBeacon. */
    public static BleDevice inRange(String serial) {
        return inRange(serial, Advertisement.IBEACON);
    }

    public static BleDevice inRange(String serial, Advertisement advertisement) {
        for (JsonElement element : JsonParser.parseReader(new InputStreamReader(
                BleDevice.class.getResourceAsStream(DEVICES), StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject data = element.getAsJsonObject();
            if (data.get("serial").getAsString().equals(serial)) {
                String name = "jalmerel".equals(data.get("hardware_type").getAsString()) ? "JalmeRel" : "Wombat Internet SL";
                return new BleDevice(serial, data.get("password").getAsString(), null, name, advertisement,
                        data.get("battery").getAsInt());
            }
        }
        throw new IllegalArgumentException("no device " + serial + " in " + DEVICES);
    }

    /** Puts a PiPark door in range that accepts the auth made with this token (hex). */
    public static BleDevice piParkInRange(String serial, String token, Advertisement advertisement) {
        return new BleDevice(serial, null, Arrays.copyOf(HexByte.hexStringToByteArray(token), 16), "aarkingDoor",
                advertisement, 100);
    }

    private BleDevice(String serial, String password, byte[] tokenKey, String name, Advertisement advertisement, int battery) {
        this.serial = serial;
        this.password = password;
        this.tokenKey = tokenKey;
        this.name = name;
        this.advertisement = advertisement;
        this.battery = battery;
        this.mac = ("4A52" + serial).replaceAll("(..)(?!$)", "$1:");
        adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setGattConnectionInterceptor(this::connecting);
        inRange = true;
        handler.post(advertise);
    }

    /** The device gets another password (as when it is reset): logins with the old one fail. */
    public void setPassword(String password) {
        this.password = password;
    }

    public void outOfRange() {
        inRange = false;
        handler.removeCallbacks(advertise);
    }

    public String getAddress() {
        return mac;
    }

    public int getOpens() {
        return opens;
    }

    public int getRemotesLearned() {
        return remotesLearned;
    }

    public boolean isLearning() {
        return learning;
    }

    /** PiPark opens done: "booking ID user ID", "rotation ID user ID [wallet ID]", "season_ticket ID user ID". */
    public List<String> getPiParkOpens() {
        return piParkOpens;
    }

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                // The signal strength is always -60 dBm, whatever the distance, where a real scan
                // reports an RSSI that changes.
                ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisingData()), -60,
                        SystemClock.elapsedRealtimeNanos());
                // Every registered scan callback gets each advertisement as
                // CALLBACK_TYPE_ALL_MATCHES, whatever filters or settings its scan was started
                // with. Android reports a result to a scan only when it matches that scan's
                // filters.
                for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
            handler.postDelayed(this, ADVERTISING_INTERVAL);
        }
    };

    private byte[] advertisingData() {
        byte[] serialBytes = HexByte.hexStringToByteArray(serial);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        structure(data, 0x01, new byte[]{0x06});
        if (advertisement == Advertisement.IBEACON) {
            ByteBuffer iBeacon = ByteBuffer.allocate(25).put(new byte[]{0x4C, 0x00, 0x02, 0x15}).put(IBEACON_UUID);
            structure(data, 0xFF, iBeacon.put(serialBytes).put((byte) 0xC5).array());
        } else {
            structure(data, 0x03, new byte[]{(byte) 0x89, (byte) 0xFE});
            structure(data, 0x16, ByteBuffer.allocate(6).put((byte) 0x89).put((byte) 0xFE).put(serialBytes).array());
        }
        structure(data, 0x09, name.getBytes(StandardCharsets.UTF_8));
        return data.toByteArray();
    }

    private static void structure(ByteArrayOutputStream data, int type, byte[] value) {
        data.write(value.length + 1);
        data.write(type);
        data.write(value, 0, value.length);
    }

    /** The phone calls connectGatt: a new connection with a new random. */
    private void connecting(BluetoothGatt gatt) {
        if (!inRange) {
            return;
        }
        random = new byte[DeviceProtocol.RANDOM_LENGTH];
        new Random().nextBytes(random);
        loggedIn = false;
        learning = false;
        BluetoothGattService service = new BluetoothGattService(DeviceProtocol.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(service, DeviceProtocol.RANDOM, random);
        characteristic(service, DeviceProtocol.PASSWORD, null);
        characteristic(service, DeviceProtocol.AUTH, null);
        characteristic(service, DeviceProtocol.COMMAND, null);
        characteristic(service, DeviceProtocol.BATTERY, DeviceProtocol.valueFromBattery(battery));
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.setGattCallback(new Link(shadowGatt.getGattCallback()));
        handler.post(() -> shadowGatt.notifyConnection(mac));
    }

    private static void characteristic(BluetoothGattService service, UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = value != null
                ? new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
                : new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(value);
        service.addCharacteristic(characteristic);
    }

    /** The device's side of the connection: answers the phone's reads and writes with its GATT status. */
    private class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;

        Link(BluetoothGattCallback phone) {
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                loggedIn = false;
                learning = false;
            }
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            boolean allowed = loggedIn || !characteristic.getUuid().equals(DeviceProtocol.BATTERY);
            phone.onCharacteristicRead(gatt, characteristic, value, allowed ? status : DeviceProtocol.REJECTED);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            boolean done = written(characteristic.getUuid(), characteristic.getValue());
            phone.onCharacteristicWrite(gatt, characteristic, done ? status : DeviceProtocol.REJECTED);
        }
    }

    private boolean written(UUID uuid, byte[] value) {
        if (uuid.equals(DeviceProtocol.PASSWORD) && password != null) {
            byte[] key = ByteBuffer.allocate(16).put(HexByte.hexStringToByteArray(password)).put(random).array();
            loggedIn = Arrays.equals(decrypt(key, value), LOGIN_TEXT);
            return loggedIn;
        }
        if (uuid.equals(DeviceProtocol.AUTH) && tokenKey != null) {
            ByteBuffer auth = ByteBuffer.wrap(decrypt(tokenKey, value));
            byte[] authRandom = new byte[DeviceProtocol.RANDOM_LENGTH];
            auth.get(authRandom);
            loggedIn = Arrays.equals(authRandom, random);
            authUser = auth.getInt();
            authId = auth.getInt();
            return loggedIn;
        }
        return uuid.equals(DeviceProtocol.COMMAND) && loggedIn && command(ByteBuffer.wrap(value));
    }

    private boolean command(ByteBuffer command) {
        byte opcode = command.get();
        if (tokenKey == null) {
            if (opcode == DeviceProtocol.OPEN) {
                opens++;
                return true;
            } else if (opcode == DeviceProtocol.LEARNING_START) {
                learning = true;
                return true;
            } else if (opcode == DeviceProtocol.LEARNING_END && learning) {
                learning = false;
                remotesLearned++;
                return true;
            }
            return false;
        }
        int id = command.getInt();
        int user = command.getInt();
        if (id != authId || user != authUser) {
            return false;
        }
        String open = " " + id + " user " + user;
        if (opcode == DeviceProtocol.OPEN_BOOKING) {
            piParkOpens.add("booking" + open);
        } else if (opcode == DeviceProtocol.OPEN_SEASON_TICKET) {
            piParkOpens.add("season_ticket" + open);
        } else if (opcode == DeviceProtocol.OPEN_ROTATION) {
            piParkOpens.add("rotation" + open + (command.hasRemaining() ? " wallet " + command.getInt() : ""));
        } else {
            return false;
        }
        return true;
    }

    private static byte[] decrypt(byte[] key, byte[] value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(value);
        } catch (Exception e) {
            return new byte[16];
        }
    }
}
