/*
 * Base class for Bluetooth actions on OmniLock devices. A subclass starts with
 * performScanToRenreriaWithName; each scan builds a fresh OMLockAPI with its own callback, so
 * omLockApi is null until the first scan and connectToDevice, stopScan and disconnect need one to
 * have started. Two Handlers drive timing: one delays the scan briefly after the BLE service
 * starts, the other ends the scan after a fixed window. SDK callbacks are routed to hooks:
 * readiness failures and scan timeouts go to onBluetoothError, lock-level failures to
 * onRenreriaError, and successes to onLockRegister, onUnlockRenreria or onDeviceInfoRenreria, most
 * of which are optional no-ops.
 */
package com.jalmerel.jalmerel.device.renreria.actions;

import android.os.Handler;

import com.renreria.omnilock.sdk.api.OMLockAPI;
import com.renreria.omnilock.sdk.callback.OMLockCallback;
import com.renreria.omnilock.sdk.entity.Error;
import com.renreria.omnilock.sdk.scanner.OmniLockBluetoothDevice;
import com.jalmerel.lamarr.bluetooth.Bluetooth;
import com.jalmerel.lamarr.bluetooth.BluetoothChecker;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;
import com.jalmerel.jalmerel.util.logger.DebugLogger;

/**
 * Base for Renreria lock actions. The flow is: check Bluetooth readiness, scan for a lock by name,
 * stop at the first match and hand it to onScanFinish, then let the subclass connect and react to
 * SDK callbacks. The completed flag tells an expected disconnect from a failure.
 */
public abstract class BaseActionImp {

  private BluetoothChecker bluetoothChecker;
  /**
   * Holds the scan timeout; set to null once the timeout is cancelled or has fired.
   */
  private Handler timeOutScan;
  /**
   * Kept so stopScan can remove exactly this pending timeout.
   */
  private Runnable timeOutScanRunnable;
  /**
   * Target device name, compared with each scanned device in onFoundDevice.
   */
  private String name;
  protected OMLockAPI omLockApi;
  /**
   * Set to true by disconnect, onUnlock and onAddAdmin, and reset only in the constructor. While
   * it is false, an unexpected disconnect reports an error. Once it is true, later disconnects on
   * the same instance report none.
   */
  protected boolean completed;
  /**
   * Reset to false on each scan and read when the scan timeout fires; DEVICE_NOT_FOUND is reported
   * only while it is false.
   */
  private Boolean foundDevice;
  /**
   * Milliseconds, as postDelayed expects, so the scan window is 10 seconds.
   */
  private static final int TIME_OUT_FOR_SCAN = 10000;
  /**
   * Milliseconds between startBleService and startBTDeviceScan.
   */
  private static final int TIME_TO_WAIT_FOR_INITIALIZE_SDK = 10;

  public BaseActionImp() {
    this.bluetoothChecker = new BluetoothChecker();
    this.completed = false;
    this.foundDevice = false;
  }

  /**
   * Bluetooth readiness is checked asynchronously; if it is not ready, no SDK object is created
   * and only onBluetoothError is called.
   */
  protected void performScanToRenreriaWithName(final String name) {
    DebugLogger.log("Renreria time", "Scan " + String.valueOf(System.currentTimeMillis()));
    this.bluetoothChecker.isDeviceReadyForBleConnection(new Bluetooth.DeviceReadyForBleCallback() {
      @Override
      public void ready() {
        scan(name);
      }

      @Override
      public void notReady(BluetoothError bluetoothError) {
        onBluetoothError(bluetoothError);
      }
    });
  }

  /**
   * createCallBack must run before startBleService because it creates the omLockApi used there.
   * new Handler() binds to the calling thread's Looper, so the timeout fires on the thread that
   * delivered ready().
   */
  private void scan(String deviceName) {
    this.name = deviceName;
    this.foundDevice = false;
    this.timeOutScan = new Handler();
    this.createCallBack();
    this.omLockApi.startBleService(JalmeRelApp.getContext());
    this.startScan();
  }

  /**
   * The timeout is armed only after the scan actually starts, so the full 10-second window counts
   * from startBTDeviceScan, about 10.01 s after startBleService.
   */
  private void startScan() {
    final Handler waitToInitializeSDKHandler= new Handler();
    waitToInitializeSDKHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        omLockApi.startBTDeviceScan();
        startCancelScanTimer();
      }
    }, TIME_TO_WAIT_FOR_INITIALIZE_SDK);
  }

  private void startCancelScanTimer() {
    this.timeOutScanRunnable = new Runnable() {
      @Override
      public void run() {
        scanTimerFinished();
      }
    };

    this.timeOutScan.postDelayed(this.timeOutScanRunnable, TIME_OUT_FOR_SCAN);
  }

  /**
   * The outcome arrives through the SDK callback: onDeviceConnected leads to onConnect, and a
   * failed link leads to onDeviceDisconnected.
   */
  protected void connectToDevice(OmniLockBluetoothDevice device) {
    this.omLockApi.connect(device);
  }

  /**
   * The null check covers the case where the timeout already fired, since scanTimerFinished clears
   * the handler. Removing the runnable keeps a later timeout from reporting DEVICE_NOT_FOUND after
   * a match.
   */
  protected void stopScan() {
    if (null != this.timeOutScan) {
      this.timeOutScan.removeCallbacks(this.timeOutScanRunnable);
    }

    this.omLockApi.stopBTDeviceScan();
    this.timeOutScan = null;
    this.timeOutScanRunnable = null;
  }

  /**
   * Runs only if stopScan has not removed the timeout first, meaning no name matched within the
   * window. Unlike a match, this path also stops the BLE service before reporting the error.
   */
  private void scanTimerFinished() {
    this.omLockApi.stopBTDeviceScan();
    this.timeOutScan = null;
    this.timeOutScanRunnable = null;
    if (!this.foundDevice) {
      this.omLockApi.stopBleService(JalmeRelApp.getContext());
      onBluetoothError(new BluetoothError(BluetoothError.Kind.DEVICE_NOT_FOUND));
    }
  }

  /**
   * completed is set before the SDK disconnect so the resulting onDeviceDisconnected treats it as
   * expected and reports no error.
   */
  protected void disconnect() {
    this.completed = true;
    this.omLockApi.disconnect();
  }

  private void createCallBack() {
    // The anonymous callback reaches the action through BaseActionImp.this. Replacing omLockApi on
    // every scan drops the previous API object and its callback from this instance.
    this.omLockApi = new OMLockAPI(JalmeRelApp.getContext(), new OMLockCallback() {

      @Override
      public void onFoundDevice(OmniLockBluetoothDevice omniLockBluetoothDevice) {
        DebugLogger.log("Renreria time", "onFoundDevice " + String.valueOf(System.currentTimeMillis()));
        // Every scanned device arrives here, and only the first name match acts: stopScan cancels
        // the timeout before the subclass gets the device. For example, the target "LOCK01"
        // matches an advertised "lock01". Devices with other names or no name are ignored.
        if (null != name && isSameDeviceName(name, omniLockBluetoothDevice.getName())) {
          stopScan();
          onScanFinish(omniLockBluetoothDevice);
        }
      }

      @Override
      public void onDeviceConnected(final OmniLockBluetoothDevice omniLockBluetoothDevice) {
        DebugLogger.log("Renreria time", "onDeviceConnected " + String.valueOf(System.currentTimeMillis()));
        onConnect(omniLockBluetoothDevice);
      }

      @Override
      public void onDeviceDisconnected(OmniLockBluetoothDevice omniLockBluetoothDevice) {
        // For example, disconnectStatus 3 or 1 before completion reports DEVICE_NOT_FOUND, status
        // 4 reports nothing, and any other status reports UNKNOWN. Whatever the status, the BLE
        // service is stopped and onDisconnected follows any error.
        if (!completed) {
          if (omniLockBluetoothDevice.disconnectStatus == 3 || omniLockBluetoothDevice.disconnectStatus == 1) {
            BaseActionImp.this.onRenreriaError(new RenreriaError(RenreriaError.Kind.DEVICE_NOT_FOUND));
          } else if (omniLockBluetoothDevice.disconnectStatus != 4) {
            BaseActionImp.this.onRenreriaError(new RenreriaError(RenreriaError.Kind.UNKNOWN));
          }
        }

        BaseActionImp.this.omLockApi.stopBleService(JalmeRelApp.getContext());
        BaseActionImp.this.onDisconnected(omniLockBluetoothDevice);
      }

      @Override
      public void onSearchDeviceFeature(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error) {

      }

      @Override
      public void onLock(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, long l, Error error) {

      }

      @Override
      public void onUnlock(final OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, long l, Error error) {
        // completed is set first so the disconnect after an unlock, whether it succeeded or
        // failed, is not reported as a second error.
        BaseActionImp.this.completed = true;
        DebugLogger.log("Renreria time", "onUnlock " + String.valueOf(System.currentTimeMillis()));
        // A null error counts as success here, just like Error.SUCCESS.
        if (error != null && error != Error.SUCCESS) {
          // Both time-related SDK errors map to OUT_OF_HOUR; every other failure maps to UNKNOWN.
          if (error == Error.LOCK_USER_TIME_INEFFECTIVE || error == Error.LOCK_USER_TIME_EXPIRED) {
            BaseActionImp.this.onRenreriaError(new RenreriaError(RenreriaError.Kind.OUT_OF_HOUR));
          } else {
            BaseActionImp.this.onRenreriaError(new RenreriaError(RenreriaError.Kind.UNKNOWN));
          }
        } else {
          BaseActionImp.this.onUnlockRenreria(omniLockBluetoothDevice);
        }
      }

      @Override
      public void onSetAdminKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error) {

      }

      @Override
      public void onSetDeletePassword(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error) {

      }

      @Override
      public void onSetMaxNumberOfKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error) {

      }

      @Override
      public void onSetDeviceName(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error) {

      }

      @Override
      public void onGetDeviceVersion(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, int i3, int i4, Error error) {

      }

      @Override
      public void onSearchAutoDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, int i3, Error error) {

      }

      @Override
      public void onModifyAutoDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error) {

      }

      @Override
      public void onResetKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, long l, Error error) {

      }

      @Override
      public void onResetKeyboardPasscodeProgress(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error) {

      }

      @Override
      public void onAddAdmin(final OmniLockBluetoothDevice omniLockBluetoothDevice, String s, String s1,
                             String s2, String s3, String s4, String s5, long l, String s6, int i, String s7,
                             String s8, String s9, Error error) {
        // Registration result. Only Error.SUCCESS counts as success here, so a null error falls
        // through to DEVICE_CONNECT_ERROR, unlike in onUnlock.
        BaseActionImp.this.completed = true;
        if (error == Error.SUCCESS) {
          // The positional SDK strings map as follows: s is the lock version, s1 the admin
          // password, s2 the lock key, s3 the admin keyboard password, s4 the delete password, s5
          // the password info, s6 the AES key, and s7 to s9 the model, hardware and firmware
          // revisions. i is the feature value. Reordering these setters would mix up the secrets.
          RenreriaLock lock = new RenreriaLock();
          lock.setMacAddress(omniLockBluetoothDevice.getAddress());
          lock.setName(omniLockBluetoothDevice.getName());
          lock.setLockVersion(s);
          lock.setAesKey(s6);
          lock.setLockKey(s2);
          lock.setAdminPassword(s1);
          lock.setAdminKeyboardPassword(s3);
          lock.setDeletePassword(s4);
          lock.setPasswordInfo(s5);
          lock.setFeature(i);
          lock.setModelNumber(s7);
          lock.setHardwareRevision(s8);
          lock.setFirmwareRevision(s9);
          BaseActionImp.this.onLockRegister(lock);
        } else if (error == Error.LOCK_IS_IN_NO_SETTING_MODE) {
          // LOCK_IS_IN_NO_SETTING_MODE gets its own kind so callers can tell a lock that is not in
          // configuration mode from a generic connect failure.
          BaseActionImp.this.onRenreriaError(new RenreriaError(RenreriaError.Kind.DEVICE_IS_NOT_IN_CONFIGURATION_MODE));
        } else {
          BaseActionImp.this.onRenreriaError(new RenreriaError(RenreriaError.Kind.DEVICE_CONNECT_ERROR));
        }
      }

      @Override
      public void onGetDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, long l, Error error) {

      }

      @Override
      public void onSetDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error) {

      }

      @Override
      public void onResetLock(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error) {

      }

      @Override
      public void onGetOperateLog(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error) {

      }

      @Override
      public void onReadDeviceInfo(final OmniLockBluetoothDevice omniLockBluetoothDevice, String manufactor, String model, String infoModel,
                                   String softwareVersion, String hardwareVersion) {
        // Only the device is passed on; the manufacturer, model and version strings from the SDK
        // are not forwarded.
        BaseActionImp.this.onDeviceInfoRenreria(omniLockBluetoothDevice);
      }

      @Override
      public void onEnterDFUMode(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error) {

      }

      @Override
      public void onClearCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error) {

      }

      @Override
      public void onSearchCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, Error error) {

      }

      @Override
      public void onAddCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, long l, Error error) {

      }

      @Override
      public void onDeleteCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, long l, Error error) {

      }

      @Override
      public void onModifyCardPeriod(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, long l, long l1, long l2, Error error) {

      }

      @Override
      public void onRecoveryData(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error) {

      }

      @Override
      public void onSearchPasscodeParam(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, long l, Error error) {

      }

      @Override
      public void onSearchPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error) {

      }

      @Override
      public void onOperateRemoteUnlockSwitch(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, int i3, Error error) {

      }

      @Override
      public void onGetDeviceSwitchState(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error) {

      }

      @Override
      public void onScreenPasscodeOperate(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error) {

      }

      @Override
      public void onAddKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, long l, long l1,
                                        Error error) {

      }

      @Override
      public void onModifyKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, String s1,
                                           Error error) {

      }

      @Override
      public void onDeleteOneKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, Error error) {

      }

      @Override
      public void onDeleteAllKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error) {

      }

      @Override
      public void onResetEKey(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error) {

      }

      // Case-insensitive equality, true only when compareToIgnoreCase returns 0. name1 is never
      // null here because onFoundDevice checks it first.
      private boolean isSameDeviceName(String name1, String name2) {
        // Scanned devices may advertise no name
        return name2 != null && !(name1.compareToIgnoreCase(name2) != 0);
      }
    });
  }

  /**
   * Receives both Bluetooth readiness failures and the scan-timeout DEVICE_NOT_FOUND.
   */
  protected abstract void onBluetoothError(BluetoothError bluetoothError);
  protected abstract void onConnect(OmniLockBluetoothDevice lockBluetoothDevice);
  /**
   * Called at most once per scan, with the first matching device, after scanning and the timeout
   * have been stopped; connecting is left to the subclass.
   */
  protected abstract void onScanFinish(OmniLockBluetoothDevice omniLockBluetoothDevice);

  /**
   * Optional hooks below default to doing nothing; override only those the action needs.
   */
  protected void onLockRegister(RenreriaLock renreriaLock) {
  }

  protected void onUnlockRenreria(OmniLockBluetoothDevice omniLockBluetoothDevice) {
  }

  protected void onDeviceInfoRenreria(OmniLockBluetoothDevice omniLockBluetoothDevice) {
  }

  /**
   * Called after every SDK disconnect, after any error for that disconnect has been reported and
   * the BLE service stopped.
   */
  protected void onDisconnected(OmniLockBluetoothDevice omniLockBluetoothDevice) {
  }

  /**
   * Receives lock-level failures from unlock, registration and unexpected disconnects; in the
   * disconnect case it is followed by onDisconnected.
   */
  protected abstract void onRenreriaError(RenreriaError renreriaError);
}
