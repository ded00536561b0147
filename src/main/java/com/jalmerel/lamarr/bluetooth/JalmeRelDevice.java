/*
 * Wraps one scanned Bluetooth device as a GATT client for the DeviceProtocol service. connect
 * opens the link, discovers services and tells the DeviceDelegate whether the service was found.
 * Each read or write then goes through a single pending GattDelegate slot that the Android
 * callback answers, so callers must chain operations, starting the next from the previous answer.
 * On disconnection the GATT handle is closed, and the delegate hears disconnected or connectFail
 * depending on whether the service had been confirmed.
 */
package com.jalmerel.lamarr.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.jalmerel.lamarr.Lamarr;
import com.jalmerel.lamarr.util.log.Logger;

import java.util.UUID;

/**
 * A JalmeRel device found by the scan: connection over GATT and the operations of DeviceProtocol.
 * One operation at a time: each one waits for the answer of the previous one.
 */
public class JalmeRelDevice {
    private static final String TAG = "ble";

    private BluetoothDevice bluetoothDevice;
    private byte[] serial;
    private BluetoothGatt gatt;
    private DeviceDelegate deviceDelegate;
    /**
     * True only after services were discovered with the protocol service present; it decides
     * whether a later disconnect is reported as disconnected or as connectFail.
     */
    private boolean connected;
    /**
     * The one operation waiting for an answer; null when idle.
     */
    private GattDelegate pending;

    public JalmeRelDevice(BluetoothDevice bluetoothDevice, byte[] serial) {
        this.bluetoothDevice = bluetoothDevice;
        this.serial = serial;
    }

    public void connect(DeviceDelegate deviceDelegate) {
        this.deviceDelegate = deviceDelegate;
        this.connected = false;
        gatt = bluetoothDevice.connectGatt(Lamarr.getAppContext(), false, gattCallback);
        // connectGatt can return null, and then failure is reported at once because no GATT
        // callback was registered.
        if (gatt == null) {
            deviceDelegate.connectFail();
        }
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void getRandom(final ReadRandomDelegate delegate) {
        read(DeviceProtocol.RANDOM, new GattDelegate() {
            @Override
            public void done(boolean ok, byte[] value) {
                // The random must be exactly RANDOM_LENGTH bytes; a missing or wrong-length value
                // counts as a failed read.
                if (ok && value != null && value.length == DeviceProtocol.RANDOM_LENGTH) {
                    delegate.randomOk(value);
                } else {
                    delegate.randomError();
                }
            }
        });
    }

    public void writePassword(byte[] password, final WritePasswordDelegate delegate) {
        write(DeviceProtocol.PASSWORD, password, new GattDelegate() {
            @Override
            public void done(boolean ok, byte[] value) {
                if (ok) {
                    delegate.writePasswordOk();
                } else {
                    delegate.writePasswordError();
                }
            }
        });
    }

    public void open(CommandDelegate delegate) {
        command(new byte[]{DeviceProtocol.OPEN}, delegate);
    }

    public void startRemoteLearning(CommandDelegate delegate) {
        command(new byte[]{DeviceProtocol.LEARNING_START}, delegate);
    }

    public void endRemoteLearning(CommandDelegate delegate) {
        command(new byte[]{DeviceProtocol.LEARNING_END}, delegate);
    }

    public void getBattery(final BatteryDelegate delegate) {
        read(DeviceProtocol.BATTERY, new GattDelegate() {
            @Override
            public void done(boolean ok, byte[] value) {
                // Only the first byte is used, read as unsigned, so 0xFF gives 255 rather than -1.
                if (ok && value != null && value.length > 0) {
                    delegate.batteryOk(DeviceProtocol.batteryFromValue(value));
                } else {
                    delegate.batteryError();
                }
            }
        });
    }

    protected void command(byte[] command, final CommandDelegate delegate) {
        write(DeviceProtocol.COMMAND, command, new GattDelegate() {
            @Override
            public void done(boolean ok, byte[] value) {
                if (ok) {
                    delegate.commandOk();
                } else {
                    delegate.commandError();
                }
            }
        });
    }

    protected void write(UUID uuid, byte[] value, GattDelegate delegate) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
        // pending is set before the GATT call so a synchronous failure answers this same delegate;
        // if setValue or writeCharacteristic refuses, no Android callback comes, so the delegate
        // hears false at once.
        pending = delegate;
        if (characteristic == null || !characteristic.setValue(value) || !gatt.writeCharacteristic(characteristic)) {
            answer(false, null);
        }
    }

    private void read(UUID uuid, GattDelegate delegate) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
        pending = delegate;
        if (characteristic == null || !gatt.readCharacteristic(characteristic)) {
            answer(false, null);
        }
    }

    private BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        // Called only with an open connection, since gatt is used directly.
        BluetoothGattService service = gatt.getService(DeviceProtocol.SERVICE);
        return service == null ? null : service.getCharacteristic(uuid);
    }

    private void answer(boolean ok, byte[] value) {
        // The slot is cleared before the delegate runs, so the delegate can start the next read or
        // write, which fills the slot again.
        GattDelegate delegate = pending;
        pending = null;
        if (delegate != null) {
            delegate.done(ok, value);
        }
    }

    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.log(TAG, String.format("connection state %d status %d", newState, status));
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Services are discovered right after connecting; if discovery cannot start, the
                // disconnect that follows reaches the disconnected branch with connected still
                // false, which reports connectFail.
                if (!gatt.discoverServices()) {
                    gatt.disconnect();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The handle is closed, and any waiting operation is dropped without an answer.
                gatt.close();
                pending = null;
                DeviceDelegate delegate = deviceDelegate;
                // Taking and clearing the delegate makes each connection report its end once; a
                // missing delegate means the end was already reported.
                deviceDelegate = null;
                if (delegate == null) {
                    return;
                }
                if (connected) {
                    connected = false;
                    delegate.disconnected();
                } else {
                    delegate.connectFail();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && gatt.getService(DeviceProtocol.SERVICE) != null) {
                connected = true;
                deviceDelegate.connected();
            } else {
                // Clearing the delegate before disconnecting makes the coming disconnect event
                // return early, so the caller gets deviceNotFound only, not connectFail as well.
                DeviceDelegate delegate = deviceDelegate;
                deviceDelegate = null;
                gatt.disconnect();
                delegate.deviceNotFound();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A read succeeds only with GATT_SUCCESS; any other status, such as REJECTED, answers
            // false along with the value as received.
            answer(status == BluetoothGatt.GATT_SUCCESS, characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Writes carry no value back; only the status matters.
            answer(status == BluetoothGatt.GATT_SUCCESS, null);
        }
    };

    /**
     * The internal answer to one read or write: whether it succeeded and, for reads, the bytes
     * received.
     */
    protected interface GattDelegate {
        void done(boolean ok, byte[] value);
    }

    public interface DeviceDelegate {
        void connected();

        void disconnected();

        void connectFail();

        void deviceNotFound();
    }

    public interface ReadRandomDelegate {
        void randomOk(byte[] random);

        void randomError();
    }

    public interface WritePasswordDelegate {
        void writePasswordOk();

        void writePasswordError();
    }

    public interface CommandDelegate {
        void commandOk();

        void commandError();
    }

    public interface BatteryDelegate {
        void batteryOk(int battery);

        void batteryError();
    }
}
