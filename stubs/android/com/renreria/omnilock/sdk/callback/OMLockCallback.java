// Stand-in for the Omnilock lock SDK (not served by any registry): the listener OMLockAPI reports every lock
// operation to, on the main looper. Only the operations the app's BaseActionImp listens to.
package com.renreria.omnilock.sdk.callback;

import com.renreria.omnilock.sdk.entity.Error;
import com.renreria.omnilock.sdk.scanner.OmniLockBluetoothDevice;

public interface OMLockCallback {
    void onFoundDevice(OmniLockBluetoothDevice omniLockBluetoothDevice);
    void onDeviceConnected(OmniLockBluetoothDevice omniLockBluetoothDevice);
    void onDeviceDisconnected(OmniLockBluetoothDevice omniLockBluetoothDevice);
    void onSearchDeviceFeature(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error);
    void onLock(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, long l, Error error);
    void onUnlock(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, long l, Error error);
    void onSetAdminKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error);
    void onSetDeletePassword(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error);
    void onSetMaxNumberOfKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error);
    void onSetDeviceName(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error);
    void onGetDeviceVersion(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, int i3, int i4, Error error);
    void onSearchAutoDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, int i3, Error error);
    void onModifyAutoDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error);
    void onResetKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, long l, Error error);
    void onResetKeyboardPasscodeProgress(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error);
    void onAddAdmin(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, String s1, String s2, String s3, String s4, String s5, long l, String s6, int i, String s7, String s8, String s9, Error error);
    void onGetDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, long l, Error error);
    void onSetDeviceTime(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error);
    void onResetLock(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error);
    void onGetOperateLog(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error);
    void onReadDeviceInfo(OmniLockBluetoothDevice omniLockBluetoothDevice, String manufactor, String model, String infoModel, String softwareVersion, String hardwareVersion);
    void onEnterDFUMode(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error);
    void onClearCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error);
    void onSearchCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, Error error);
    void onAddCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, long l, Error error);
    void onDeleteCard(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, long l, Error error);
    void onModifyCardPeriod(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, long l, long l1, long l2, Error error);
    void onRecoveryData(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error);
    void onSearchPasscodeParam(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, long l, Error error);
    void onSearchPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, String s, Error error);
    void onOperateRemoteUnlockSwitch(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, int i2, int i3, Error error);
    void onGetDeviceSwitchState(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error);
    void onScreenPasscodeOperate(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, int i1, Error error);
    void onAddKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, long l, long l1, Error error);
    void onModifyKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, String s1, Error error);
    void onDeleteOneKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, String s, Error error);
    void onDeleteAllKeyboardPasscode(OmniLockBluetoothDevice omniLockBluetoothDevice, Error error);
    void onResetEKey(OmniLockBluetoothDevice omniLockBluetoothDevice, int i, Error error);
}
