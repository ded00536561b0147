/*
 * Searches by BLE scan for one device whose advertised serial matches a hex string, and reports
 * the result through searchDeviceCallback. searchDeviceBySerial first tries an address cached in
 * preferences, then starts the scanner for the running Android version. Every advertisement goes
 * through proccessScanRecord, which checks the name and pulls a 4-byte serial from an iBeacon
 * structure or from service data. The scan ends either on a match, after caching the address, or
 * when a 20-second main-looper timer fires. mScanning makes sure scanFinish fires once per scan.
 */
package com.jalmerel.lamarr.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.neovisionaries.bluetooth.ble.advertising.ADPayloadParser;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.IBeacon;
import com.neovisionaries.bluetooth.ble.advertising.UUIDs;
import com.jalmerel.lamarr.Lamarr;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.lamarr.util.HexByte;
import com.jalmerel.lamarr.util.config.BLEMovileDeviceConfig;
import com.jalmerel.lamarr.util.log.Logger;
import com.jalmerel.lamarr.util.preferences.Preferences;
import com.jalmerel.lamarr.util.preferences.PreferencesImp;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class Bluetooth {
    private static final String PIPARK_DEVICE_NAME = "aarkingDoor";
    // The different name jalmerel devices have
    private static final String[] DEVICE_VALID_NAMES = {"Wombat Internet SL", "JalmeRel", PIPARK_DEVICE_NAME};

    /**
     * Scan timeout in milliseconds (20 s), used by startStopScanTimer.
     */
    public static final long SCAN_PERIOD = 20000;
    private static final String TAG = "ble";
    private static final byte[] MASK            = new byte[] {
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
    };
    /**
     * Service UUID that getSerialFromScanRecordBLEAdvertise looks for in UUID-list structures
     * before it reads the serial from service data.
     */
    private static final String SERVICE = "0000fe89-0000-1000-8000-00805f9b34fb";
    /**
     * Index in the iBeacon structure's data where the 4 serial bytes start (indices 20 to 23).
     */
    private static final int BYTE_MAJOR_IBEACON = 20;
    /**
     * Used as an AD structure type (22), not as an index: structures of this type are checked for
     * the serial in the service-data path.
     */
    private static final int BYTE_MINOR_IBEACON = 22;

    private BluetoothManager bluetoothManager = null;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * True while a scan is running. It is set before a scan starts and cleared by compareAndSet in
     * performStopScan, so a match and the timeout cannot both stop the scan.
     */
    private AtomicBoolean mScanning;
    private  searchDeviceCallback mSearchDeviceCallback;
    private BLEMovileDeviceConfig deviceConfig;
    private BluetoothLeScanner scanner;

    private ScanCallback scanCallback;
    private BluetoothAdapter.LeScanCallback leScanCallback;
    /**
     * Bound to the main looper, so the timeout runs on the main thread whatever thread started the
     * scan.
     */
    private final Handler stopScanHandler = new Handler(Looper.getMainLooper());
    /**
     * Serial being searched for, as a hex string, compared exactly against each advertisement's
     * decoded serial.
     */
    String serial;

    Preferences pref;

    public Bluetooth() {
        this.deviceConfig = new BLEMovileDeviceConfig();
        this.bluetoothManager = (BluetoothManager) Lamarr.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
        this.mBluetoothAdapter = bluetoothManager.getAdapter();
        this.mScanning = new AtomicBoolean(false);
        this.scanCallback = null;
        this.leScanCallback = null;
        this.pref = new PreferencesImp();
    }

    /**
     * On a cache hit the callback gets detected then scanFinish synchronously, with no scan and
     * mScanning untouched. Otherwise the serial and callback are stored for the scan callbacks to
     * use. A new call replaces both, so one instance tracks only one search at a time.
     */
    public  void searchDeviceBySerial(String serial, boolean tryWithCache, searchDeviceCallback callback){
        Logger.log("HILO","Bluetooth->searchDeviceBySerial hilo:"+Thread.currentThread().getName());
        this.serial = serial;
        this.mSearchDeviceCallback = callback;
        // The cache is skipped when the config forces a scan or the caller opts out. The cached
        // address is written by detected() after an earlier successful scan.
        if (!deviceConfig.forceScan() && tryWithCache) {
            String bleIdentifier = pref.getBLEIdentifierForBeaconSerial(serial);
            if (bleIdentifier != null) {
                notifyDetected(mBluetoothAdapter.getRemoteDevice(bleIdentifier), HexByte.hexStringToByteArray(serial));
                this.mSearchDeviceCallback.scanFinish();
                return;
            }
        }

        // API 21 (Lollipop) added BluetoothLeScanner; older versions use the adapter's deprecated
        // startLeScan.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            searchDeviceBySerial_api21();
        } else {
            searchDeviceBySerial_api18();
        }

    }

    /**
     * Stops a running scan and fires scanFinish. If no scan is running, it only logs, because
     * performStopScan's compareAndSet fails.
     */
    public void stopScan() {
        performStopScan();
    }


    // Devices with API >= 21 use a new scanner
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void searchDeviceBySerial_api21() {
        // The empty filter list lets every advertisement through; name and serial matching happen
        // later, in proccessScanRecord.
        List<ScanFilter> filters = new ArrayList<>();
        Search_api21(filters);
    }

    // Devices with API < 21 use older scan
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void searchDeviceBySerial_api18() {
        Search_api18();
    }

    // Scan with API >= 21
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void Search_api21(List<ScanFilter> filter) {
        // The scan record's name is passed along, so filtering uses the advertised name rather
        // than a cached device name.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                Logger.log("HILO","found");
                Logger.log("HILO","Bluetooth->onScanResult hilo:"+Thread.currentThread().getName()+"("+Thread.currentThread().getId()+")");
                byte[] bytes = result.getScanRecord().getBytes();
                BluetoothDevice mDevice = result.getDevice();
                String deviceName = result.getScanRecord().getDeviceName();
                proccessScanRecord(bytes, mDevice, deviceName);
            }
        };

        scanner = mBluetoothAdapter.getBluetoothLeScanner();

        // Set before startScan, so a result that arrives at once can already be stopped by
        // detected().
        mScanning.set(true);

        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

        Logger.log(TAG, String.format("empiezo scaneo search for %s",serial));
        scanner.startScan(filter, settings, scanCallback);

        // Only a started scan arms the timeout; scanFinish follows when it fires unless a match
        // stopped the scan first.
        startStopScanTimer();
    }

    // Scan with API < 21
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void Search_api18() {
        // Set before startLeScan, so the failure branch must reset it and the stop path can use
        // compareAndSet.
        this.mScanning.set(true);
        this.leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {

                Logger.log(TAG, "encontrado");
                Logger.log(TAG, String.format("thread %s %s", Thread.currentThread().getId(), Thread.currentThread().getName()));

                proccessScanRecord(bytes, bluetoothDevice, bluetoothDevice.getName());
            }
        };

        Logger.log(TAG, String.format("empiezo scaneo search for %s thread %s %s", serial, Thread.currentThread().getId(), Thread.currentThread().getName()));

        // If the old API cannot start, the caller gets scanFail instead of scanFinish and no timer
        // is armed.
        if (!mBluetoothAdapter.startLeScan(leScanCallback)) {
            Logger.log(TAG, "error en scanning");
            this.mScanning.set(false);
            mSearchDeviceCallback.scanFail();
        } else {
            startStopScanTimer();
        }


    }

    /**
     * Advertisements with an unknown name are dropped before any parsing. A serial that is null or
     * empty means none was found.
     */
    private void proccessScanRecord(byte[] scanRecord, BluetoothDevice device, String deviceName) {
        if (isJalmeRelDevice(deviceName)) {
            byte[] serialBytes = getSerialFromScanRecord(scanRecord);

            if (serialBytes != null && serialBytes.length > 0) {
                String serialScan = HexByte.byteArrayToHexString(serialBytes);
                Logger.log("HILO",String.format("found serial %s",serialScan));

                // The match is an exact string compare, so the requested serial must use the same
                // hex form that HexByte.byteArrayToHexString produces.
                if (serial.equals(serialScan) && device != null) {
                    detected(device, serialBytes);
                }
            }
        }
    }

    /**
     * Exact, case-sensitive match against DEVICE_VALID_NAMES; a missing name never matches.
     */
    private boolean isJalmeRelDevice(String deviceName) {
        if (deviceName == null)
            return false;

        for (String name : DEVICE_VALID_NAMES) {
            if (deviceName.equals(name))
                return true;
        }
        return false;
    }

    /**
     * Saves the address under the serial for later cache hits, notifies, then stops the scan, so
     * the caller sees detected before scanFinish.
     */
    private void detected(BluetoothDevice device, byte[] serialBytes) {
        Logger.log(TAG, String.format("device %s model %s manufacturer %s", Build.DEVICE, Build.MODEL, Build.MANUFACTURER));
        pref.saveBLEIdentifierForBeaconSerial(device.getAddress(), HexByte.byteArrayToHexString(serialBytes));
        notifyDetected(device, serialBytes);
        performStopScan();
    }

    private void notifyDetected(BluetoothDevice device, byte[] serialBytes) {
        mSearchDeviceCallback.detected(device, serialBytes);
    }

    /**
     * Removing all pending messages first keeps at most one timeout queued on this handler when
     * scans are restarted.
     */
    private void startStopScanTimer() {
        stopScanHandler.removeCallbacksAndMessages(null);

        stopScanHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                performStopScan();
            }
        }, SCAN_PERIOD);
    }

    /**
     * Whichever caller wins compareAndSet stops the scan for its API level and fires scanFinish.
     * The timer, a match and stopScan can all call it, but scanFinish fires once per scan.
     */
    private void performStopScan() {

        Logger.log(TAG, "end scan");

        if (Build.VERSION.SDK_INT >= 21) {
            if (this.mScanning.compareAndSet( true, false)) {
                if (this.scanner != null)
                    this.scanner.stopScan(scanCallback);
                mSearchDeviceCallback.scanFinish();
            }
        } else {
            if (this.mScanning.compareAndSet(true, false)) {
                this.mBluetoothAdapter.stopLeScan(leScanCallback);
                mSearchDeviceCallback.scanFinish();
            }
        }
    }

    /**
     * The iBeacon form takes priority. The service-data fallback returns an empty array, not null,
     * when it finds nothing.
     */
    private byte[] getSerialFromScanRecord(byte[] scanRecord) {
        byte[] serialBytes = getSerialFromIBeaconAdvertise(scanRecord);

        //if no serialNumber use other advertise otherwise use iBeacon
        if (serialBytes == null)
            serialBytes = getSerialFromScanRecordBLEAdvertise(scanRecord);

        return serialBytes;
    }

    /**
     * Works in two passes. First it finds a UUID-list structure that contains SERVICE and keeps
     * its raw data. Then it finds a type-22 structure whose first two data bytes equal those, and
     * returns that structure's bytes 2 to 5 as the serial.
     */
    private byte[] getSerialFromScanRecordBLEAdvertise(byte[] scanRecord) {
        List<ADStructure> structures = ADPayloadParser.getInstance().parse(scanRecord);
        byte vendorBytes[] = new byte[0];

        for (int index = 0; index < structures.size(); index++) {
            if (structures.get(index) instanceof UUIDs) {
                UUID[] uuids = ((UUIDs) structures.get(index)).getUUIDs();
                for (int index2 = 0; index2 < uuids.length; index2++) {
                    // If several UUID-list structures contain SERVICE, the last one's data is
                    // used.
                    if (uuids[index2].compareTo(UUID.fromString(SERVICE)) == 0) {
                        //we found the UUID from the beacon that is a service
                        vendorBytes = ((UUIDs) structures.get(index)).getData();
                    }
                }
            }
        }

        if (vendorBytes.length > 0) {
            for (int j = 0; j < structures.size(); j++) {
                if (structures.get(j).getType() == BYTE_MINOR_IBEACON) {
                    byte[] values = structures.get(j).getData();
                    // Assumes vendorBytes holds at least 2 bytes and the matched structure at
                    // least 6.
                    if (values[0] == vendorBytes[0] && values[1] == vendorBytes[1]) {
                        //we found the beacon
                        return new byte[]{values[2], values[3], values[4], values[5]};
                    }
                }
            }
        }
        // An empty array, not null, tells proccessScanRecord that no serial was found.
        return new byte[0];
    }

    /**
     * Returns the first iBeacon structure's 4 bytes at indices 20 to 23, or null if the record has
     * no iBeacon structure.
     */
    private byte[] getSerialFromIBeaconAdvertise(byte[] scanRecord) {

        List<ADStructure> structures = ADPayloadParser.getInstance().parse(scanRecord);

        for (int i = 0; i < structures.size(); i++) {
            if (structures.get(i) instanceof IBeacon) {
                IBeacon element = (IBeacon) structures.get(i);

                // The four bytes are copied one by one in their original order, so the serial
                // reads as hex in advertised byte order.
                ByteBuffer astByte = ByteBuffer.allocate(4);
                astByte.put(element.getData()[BYTE_MAJOR_IBEACON]);
                astByte.put(element.getData()[BYTE_MAJOR_IBEACON + 1]);
                astByte.put(element.getData()[BYTE_MAJOR_IBEACON + 2]);
                astByte.put(element.getData()[BYTE_MAJOR_IBEACON + 3]);

                return astByte.array();
            }
        }
        return null;
    }

    /**
     * On a match, detected then scanFinish. On timeout, scanFinish alone. scanFail is only sent
     * when the pre-Lollipop scan fails to start.
     */
    public interface searchDeviceCallback {
        void detected(BluetoothDevice device, byte[] scanResult);

        void scanFail();

        void scanFinish();
    }

    /**
     * Result of BluetoothChecker.isDeviceReadyForBleConnection: either ready or notReady with the
     * reason.
     */
    public interface DeviceReadyForBleCallback {
        void ready();

        void notReady(BluetoothError error);
    }
}
