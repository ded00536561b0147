// Stand-in for the Omnilock lock SDK (not served by any registry): the lock API the app calls. The locks are
// devices; this keeps the ones "in range" (a test or run puts them there with setLocksInRange, using the lock data
// of the devices file the backend stand-in reads) and answers from them: a scan finds them by name, unlock checks
// the lock key and the time window against the clock, add-admin hands out the lock's keys, the battery is the
// lock's. Every answer is posted to the callback on the main looper.
package com.renreria.omnilock.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renreria.omnilock.sdk.callback.OMLockCallback;
import com.renreria.omnilock.sdk.entity.Error;
import com.renreria.omnilock.sdk.scanner.OmniLockBluetoothDevice;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OMLockAPI {

    private static final int DISCONNECT_NOT_FOUND = 1;
    private static final int DISCONNECT_LINK_LOST = 3;
    private static final int DISCONNECT_CLOSED = 4;

    private static final List<JSONObject> locksInRange = new ArrayList<>();

    private final OMLockCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean scanning;
    private OmniLockBluetoothDevice connected;

    /**
     * Replaces the locks in range; none leaves nothing in range. Each is the JSON of a device entry of the devices
     * file: its "battery" and its "lock" (name, mac_address, lock_version, admin_password, lock_key, aes_key,
     * admin_keyboard_password, delete_password, password_info, feature, model_number, hardware_revision,
     * firmware_revision, and optionally setting_mode: false makes the lock refuse add-admin; default true).
     */
    public static synchronized void setLocksInRange(String... devices) {
        locksInRange.clear();
        try {
            for (String device : devices) {
                JSONObject entry = new JSONObject(device);
                JSONObject lock = new JSONObject(entry.getJSONObject("lock").toString());
                lock.put("battery", entry.getInt("battery"));
                locksInRange.add(lock);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static synchronized JSONObject lockWithAddress(String address) {
        for (JSONObject lock : locksInRange) {
            if (lock.optString("mac_address").equals(address)) {
                return lock;
            }
        }
        return null;
    }

    private static synchronized List<JSONObject> locksInRange() {
        return new ArrayList<>(locksInRange);
    }

    public OMLockAPI(Context context, OMLockCallback callback) {
        this.callback = callback;
    }

    public void startBleService(Context context) {
    }

    public void stopBleService(Context context) {
        scanning = false;
    }

    public void startBTDeviceScan() {
        scanning = true;
        for (final JSONObject lock : locksInRange()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (scanning) {
                        callback.onFoundDevice(deviceOf(lock));
                    }
                }
            });
        }
    }

    public void stopBTDeviceScan() {
        scanning = false;
    }

    public void connect(final OmniLockBluetoothDevice device) {
        if (lockWithAddress(device.getAddress()) == null) {
            device.disconnectStatus = DISCONNECT_NOT_FOUND;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onDeviceDisconnected(device);
                }
            });
            return;
        }
        connected = device;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onDeviceConnected(device);
            }
        });
    }

    public void disconnect() {
        final OmniLockBluetoothDevice device = connected;
        if (device == null) {
            return;
        }
        connected = null;
        device.disconnectStatus = DISCONNECT_CLOSED;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onDeviceDisconnected(device);
            }
        });
    }

    public void addAdmin(final OmniLockBluetoothDevice device) {
        final JSONObject lock = connectedLock(device);
        if (lock == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!lock.optBoolean("setting_mode", true)) {
                    callback.onAddAdmin(device, null, null, null, null, null, null, 0, null, 0, null, null, null,
                            Error.LOCK_IS_IN_NO_SETTING_MODE);
                    return;
                }
                callback.onAddAdmin(device, lock.optString("lock_version"), lock.optString("admin_password"),
                        lock.optString("lock_key"), lock.optString("admin_keyboard_password"),
                        lock.optString("delete_password"), lock.optString("password_info"),
                        System.currentTimeMillis(), lock.optString("aes_key"), lock.optInt("feature"),
                        lock.optString("model_number"), lock.optString("hardware_revision"),
                        lock.optString("firmware_revision"), Error.SUCCESS);
            }
        });
        // The lock closes the link itself once it has answered add-admin.
        disconnect();
    }

    /**
     * start and end are in milliseconds, 0 for no limit.
     */
    public void userUnlock(final OmniLockBluetoothDevice device, final int uid, String lockVersion, long start, long end,
                           String lockKey, int flagPos, String aesKey, int timezoneOffset) {
        final JSONObject lock = connectedLock(device);
        if (lock == null) {
            return;
        }
        final long now = System.currentTimeMillis();
        final Error result;
        if (!lock.optString("lock_key").equals(lockKey) || !lock.optString("aes_key").equals(aesKey)) {
            result = Error.LOCK_KEY_INVALID;
        } else if (start != 0 && now < start) {
            result = Error.LOCK_USER_TIME_INEFFECTIVE;
        } else if (end != 0 && now > end) {
            result = Error.LOCK_USER_TIME_EXPIRED;
        } else {
            result = Error.SUCCESS;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onUnlock(device, uid, device.getBatteryCapacity(), now, result);
            }
        });
    }

    /**
     * The lock behind a connected device, or null after reporting the link lost when it left range.
     */
    private JSONObject connectedLock(final OmniLockBluetoothDevice device) {
        JSONObject lock = lockWithAddress(device.getAddress());
        if (device != connected || lock == null) {
            connected = null;
            device.disconnectStatus = DISCONNECT_LINK_LOST;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onDeviceDisconnected(device);
                }
            });
            return null;
        }
        return lock;
    }

    private static OmniLockBluetoothDevice deviceOf(JSONObject lock) {
        return new OmniLockBluetoothDevice(lock.optString("name"), lock.optString("mac_address"),
                lock.optInt("battery"));
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
