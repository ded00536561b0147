/*
 * Connects to a BLE device by serial: checks that Bluetooth is ready, scans for the serial, builds
 * a device object of the requested type, connects on the main thread and reports through three
 * abstract hooks that subclasses implement. Callers start with
 * performConnectionToJalmeRelDeviceWithSerial. cancelConnection may follow at any time and sets
 * controlledDisconnection, which later scan and connection callbacks check so that hooks stay
 * quiet after a cancel.
 */
package com.jalmerel.lamarr.actions;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jalmerel.lamarr.bluetooth.Bluetooth;
import com.jalmerel.lamarr.bluetooth.BluetoothChecker;
import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.bluetooth.PiParkDevice;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.lamarr.util.log.Logger;

/**
 * Class that is responsible of implementing the way to connect to a device
 */

public abstract class BaseActionImp{
	private static final String TAG = "ble";
	private boolean scanning = false;
	private boolean found = false;

	/**
	 * Boxed flag that is true after cancelConnection; performConnectionToJalmeRelDeviceWithSerial
	 * sets it to false before any scan callback reads it.
	 */
	private Boolean controlledDisconnection;


	protected int errors = 0;

	protected Bluetooth bluetooth;
	private JalmeRelDevice jalmeRelDevice;

	private DeviceType deviceType;

	/**
	 * Class constructor
	 */
	public BaseActionImp(){
		bluetooth=new Bluetooth();

	}

	/**
	 * Types of devices that are being possible to connect
	 */
	public enum DeviceType {
		Jalmerel,
		PiPark
	}

	private	BluetoothChecker bluetoothChecker = new BluetoothChecker();


	/**
	 * Resets the flags before the readiness check, so a cancel from an earlier attempt does not
	 * silence this one; a not-ready result goes to connectedError without scanning.
	 */
	public void performConnectionToJalmeRelDeviceWithSerial(final String serial, DeviceType deviceType) {
		//Reset the flags to a clean state
		controlledDisconnection=false;
		found=false;

		this.deviceType=deviceType;
		final String myThreadName = Thread.currentThread().getName();
		Logger.log("HILO", "ActionBluetoothImp->execute hilo:"+myThreadName);

		bluetoothChecker.isDeviceReadyForBleConnection(new Bluetooth.DeviceReadyForBleCallback() {
			@Override
			public void ready() {
				performScan(serial);
			}

			@Override
			public void notReady(BluetoothError error) {
				connectedError (error);
			}
		});
	}

	/**
	 * The flag is set first, so disconnect or scan-end callbacks that follow are dropped instead
	 * of reaching the hooks.
	 */
	public void cancelConnection(){
		controlledDisconnection=true;
		if(jalmeRelDevice!=null) {
			jalmeRelDevice.disconnect();
		}
		bluetooth.stopScan();
	}

	protected abstract void onConnected (final JalmeRelDevice jalmeRelDevice);
	protected abstract void onDisconnected ();
	protected abstract void connectedError (BluetoothError error);

	private void performScan(final String serial) {
		scanning = true;
		bluetooth.searchDeviceBySerial(serial, false, new Bluetooth.searchDeviceCallback() {
			@Override
			public void detected(final BluetoothDevice bluetoothDevice, final byte[] manufacturerSpecific) {
				// Marking found here keeps scanFinish from reporting DEVICE_NOT_FOUND after a
				// detection.
				found = true;
				if(!controlledDisconnection) {
					final String myThreadName2 = Thread.currentThread().getName();
					Logger.log("HILO", "ActionBluetoothImp->run hilo predetect:" + myThreadName2);

					jalmeRelDevice = createDevice(bluetoothDevice,manufacturerSpecific);
					Handler mainHandler = new Handler(Looper.getMainLooper());

					// The connect is posted to the main looper so it runs on the main thread
					// whatever thread delivered the scan result; the flag is checked again because
					// a cancel can land between posting and running.
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							jalmeRelDevice=BaseActionImp.this.jalmeRelDevice;
							if(!controlledDisconnection) {
								connectToDevice(jalmeRelDevice);
							}
						}
					});
				}

			}

			// Reports DEVICE_NOT_FOUND only when the scan ends with no detection and no cancel.
			@Override
			public void scanFinish() {
				//On scan stop, if we didn't find the device, the flow must stop on DeviceNotFound
				scanning = false;
				if (!found && !controlledDisconnection) {
					connectedError(new BluetoothError(BluetoothError.Kind.DEVICE_NOT_FOUND));
				}
			}

			@Override
			public void scanFail() {
				scanning=false;
				if(!controlledDisconnection){
					connectedError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
				}
			}
		});
	}

	/**
	 * PiPark yields a PiParkDevice, which subclasses cast to in onConnected; any other value,
	 * including null, yields a plain JalmeRelDevice.
	 */
	private JalmeRelDevice createDevice(BluetoothDevice bluetoothDevice, byte[] manufacturerSpecific){
		if(deviceType==DeviceType.PiPark){
			return new PiParkDevice(bluetoothDevice,manufacturerSpecific);
		}else {
			return new JalmeRelDevice(bluetoothDevice,manufacturerSpecific);
		}
	}

	/**
	 * Maps the device delegate onto the hooks: connected reaches onConnected even after a cancel,
	 * while disconnected, connectFail and deviceNotFound are dropped after one.
	 */
	private void connectToDevice(final JalmeRelDevice jalmeRelDevice) {
		jalmeRelDevice.connect(new JalmeRelDevice.DeviceDelegate() {
			@Override
			public void connected() {
				onConnected(jalmeRelDevice);
			}

			@Override
			public void disconnected() {
				if(!controlledDisconnection) {
					onDisconnected();
				}
			}

			@Override
			public void connectFail() {
				if(!controlledDisconnection) {
					connectedError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
				}
			}

			@Override
			public void deviceNotFound() {
				if(!controlledDisconnection) {
					connectedError(new BluetoothError(BluetoothError.Kind.DEVICE_NOT_FOUND));
				}
			}
		});
	}


}
