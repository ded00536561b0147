/*
 * Tests a beacon by running an open-and-get-battery action with the beacon's serial and password.
 * It reports success, or a converted Bluetooth error, to the Callback through getMainThread().
 * execute stores the inputs and starts the action directly from the calling thread instead of
 * through runOnBackground, so run has no work of its own.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.lamarr.actions.jalmerel.open.ActionOpenAndGetBattery;
import com.jalmerel.lamarr.actions.jalmerel.open.ActionOpenAndGetBatteryImp;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;

public class TestBeaconSyntonizedInteractor extends BaseInteractor implements TestBeaconSyntonizedUseCase {

    private TestBeaconSyntonizedUseCase.Callback callback;
    private String beaconSerial;
    private String beaconPassword;

    @Override
    public void execute(String beaconSerial, String beaconPassword, Callback callback) {
        this.beaconSerial = beaconSerial;
        this.beaconPassword = beaconPassword;
        this.callback = callback;
        // The fields must be set before openBeacon, because the action reads the serial and
        // password from them and the callback is needed later to report the result.
        openBeacon();
    }

    @Override
    public void run(){

    }

    private void openBeacon() {
        ActionOpenAndGetBattery actionOpenAndGetBattery = new ActionOpenAndGetBatteryImp();
        actionOpenAndGetBattery.execute(beaconSerial,beaconPassword, new ActionOpenAndGetBattery.Callback() {
            @Override
            public void openOk(int battery) {
                // The battery level is not used; a successful open alone counts as a passed test.
                notifyTestOK();
            }

            @Override
            public void openError(BluetoothError bluetoothError) {
                convertErrorDeviceToDomainAndNotify(bluetoothError);
            }
        });
    }

    private void notifyTestOK() {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.testBeaconOk();
            }
        });
    }

    private void convertErrorDeviceToDomainAndNotify(BluetoothError e) {
        // Converted before posting, on the thread that delivered openError; the Runnable captures
        // the final converted value.
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromBluetoothError(e);
        getMainThread().post(
                new Runnable() {
                    @Override
                    public void run() {
                        callback.testBeaconError(finalError);
                    }
                }
        );
    }
}
