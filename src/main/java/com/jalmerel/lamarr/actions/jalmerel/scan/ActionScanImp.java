/*
 * Checks Bluetooth readiness, then scans for one serial and reports to the callback: beaconFound
 * on detection, SCAN_DEVICE_NOT_IN_RANGE when the scan ends without one, UNKNOWN when the scan
 * fails, or the readiness error when Bluetooth is not ready.
 */
package com.jalmerel.lamarr.actions.jalmerel.scan;

import android.bluetooth.BluetoothDevice;

import com.jalmerel.lamarr.bluetooth.Bluetooth;
import com.jalmerel.lamarr.bluetooth.BluetoothChecker;
import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Class responsible for do an scan
 */

public class ActionScanImp implements ActionScan {

	private ActionScan.Callback callback;
	private String beaconSerial;
	private boolean found;
	
	private Bluetooth bluetooth;

	/**
	 * Class constructor
	 */
	public ActionScanImp(){
		bluetooth=new Bluetooth();
	}

	private	BluetoothChecker bluetoothChecker= new BluetoothChecker();

	@Override
	public void execute(String beaconSerial, final Callback callback){
		this.beaconSerial = beaconSerial;
		this.callback = callback;

		bluetoothChecker.isDeviceReadyForBleConnection(new Bluetooth.DeviceReadyForBleCallback() {
			@Override
			public void ready() {
				performScan();
			}

			@Override
			public void notReady(BluetoothError error) {
				notifyError(error);
			}
		});

	}

	private void performScan(){

		// Reset on each scan so a detection from an earlier run cannot suppress the not-in-range
		// error.
		found = false;
		bluetooth.searchDeviceBySerial(beaconSerial, false, new Bluetooth.searchDeviceCallback() {
			@Override
			public void detected(BluetoothDevice bluetoothDevice, byte[] manufacturerSpecific) {
				found = true;
				notifyOk();
			}

			@Override
			public void scanFinish() {
				// A scan that already reported beaconFound ends without a second callback.
				if(!found){
					notifyError(new BluetoothError(BluetoothError.Kind.SCAN_DEVICE_NOT_IN_RANGE));
				}
			}

			@Override
			public void scanFail() {
				notifyError(new BluetoothError(BluetoothError.Kind.UNKNOWN));
			}
		});
	}


	private void notifyError(BluetoothError error){
		callback.scanError(error);
	}

	private void notifyOk(){
		callback.beaconFound();
	}

}
