/*
 * Reads a beacon's battery level through a device action chosen by hardware type and reports it to
 * a callback. execute stores the beacon and callback and immediately calls runOnForeground; run is
 * empty and runOnBackground is not called. Each action answers through its own callback. Those
 * answers are posted through getMainThread to getBeaconBateryOk or getBeaconBateryError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.lamarr.actions.jalmerel.battery.ActionGetBattery;
import com.jalmerel.lamarr.actions.jalmerel.battery.ActionGetBatteryImp;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.actions.battery.ActionRenreriaGetBattery;
import com.jalmerel.jalmerel.device.renreria.actions.battery.ActionRenreriaGetBatteryImp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;

public class GetBeaconBateryInteractor extends BaseInteractor implements GetBeaconBateryUseCase {

    GetBeaconBateryUseCase.Callback callback;
    Beacon beacon;

    @Override
    public void execute(Beacon beacon, Callback callback) {
        this.callback = callback;
        this.beacon = beacon;
        // The action is started directly on the thread that called execute. The battery level
        // arrives later through the action's callback, not as a return value.
        runOnForeground();
    }

    @Override
    public void run() {

    }

    /****
     *
     * Privates
     *
     */

    private void runOnForeground() {

        // RENRERIA beacons are read through their Renreria lock. Every other hardware type uses
        // serial and password.
        if (beacon.getHardwareType() == Beacon.HardwareType.RENRERIA) {
            getBatteryFromRenreria();
        } else {
            getBatteryFromJalmerel();
        }
    }

    private void getBatteryFromJalmerel() {

        // This path uses the beacon's serial and password, and a BluetoothError from it goes to
        // convertErrorDeviceToDomainAndNotify.
        ActionGetBattery action = new ActionGetBatteryImp();

        action.execute(beacon.getSerial(), beacon.getPassword(), new ActionGetBattery.Callback() {
            @Override
            public void getBatteryOk(int battery) {
                batteryOk(battery);
            }

            @Override
            public void getBatteryError(BluetoothError e) {
                convertErrorDeviceToDomainAndNotify(e);
            }
        });

    }

    private void getBatteryFromRenreria() {

        ActionRenreriaGetBattery actionRenreriaGetBattery =new ActionRenreriaGetBatteryImp();

        // The Renreria path has two error routes, lock errors and Bluetooth errors, and each has
        // its own converter.
        actionRenreriaGetBattery.execute(beacon.getRenreriaLock(), new ActionRenreriaGetBattery.Callback() {
            @Override
            public void getBatteryOk(int battery) {
                batteryOk(battery);
            }

            @Override
            public void getBatteryError(RenreriaError e) {
                convertErroromnitecToDomainAndNotify(e);
            }

            @Override
            public void bluetoothError(BluetoothError e) {
                convertErrorDeviceToDomainAndNotify(e);
            }
        });

    }

    /**
     * Both hardware paths share this method, so the success callback gets the same int whichever
     * action read it. The anonymous Runnable captures battery, which is effectively final.
     */
    private void batteryOk(int battery){

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getBeaconBateryOk(battery);
            }
        });
    }

    /**
     * Converts the error with InteractorErrorConverter.interactorErrorFromBluetoothError.
     * Bluetooth failures from both hardware paths arrive here.
     */
    private void convertErrorDeviceToDomainAndNotify(BluetoothError e) {

        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromBluetoothError(e);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getBeaconBateryError(finalError);
            }
        });

    }


    /**
     * Only lock errors from the Renreria path arrive here, converted by
     * interactorErrorFromRenreriaError. Both error methods end in getBeaconBateryError, so the
     * callback can tell which converter ran only from the InteractorError it receives.
     */
    private void convertErroromnitecToDomainAndNotify(RenreriaError e) {

        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRenreriaError(e);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getBeaconBateryError(finalError);
            }
        });

    }
}
