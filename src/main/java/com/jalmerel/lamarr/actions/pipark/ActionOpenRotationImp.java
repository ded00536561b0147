/*
 * Opens a rotation for a vehicle on a PiPark device: connects by serial through the base class,
 * authenticates the vehicle and user with the token, then sends the open command with the optional
 * wallet id. Each outcome after connecting ends with a disconnect, and onDisconnected reports
 * success or the stored error. Errors before a connection exists go through connectedError.
 */
package com.jalmerel.lamarr.actions.pipark;

import android.util.Log;

import com.jalmerel.lamarr.actions.BaseActionImp;
import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.bluetooth.PiParkAuthenticator;
import com.jalmerel.lamarr.bluetooth.PiParkDevice;
import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Implement the behaviour of open a Rotation
 */
public class ActionOpenRotationImp extends BaseActionImp implements ActionOpenRotation {

    private long idUser;
    private long idVehicle;
    private Long idWallet;
    private String userToken;
    private PiParkDevice piParkDevice;
    private PiParkAuthenticator piParkAuthenticator;
    private ActionOpenRotation.Callback callback;
    private boolean completed;
    private BluetoothError errorToNotify;

    /**
     * Default constructor
     */
    public ActionOpenRotationImp() {
    }


    @Override
    public void execute(String hexSerial, long idUser,long idVehicle, Long idWallet, String userToken,ActionOpenRotation.Callback callback) {
        // Outcome fields are reset and a new authenticator is created so an earlier run cannot
        // affect this one.
        completed = false;
        this.idUser=idUser;
        this.idVehicle=idVehicle;
        this.idWallet=idWallet;
        this.userToken=userToken;
        this.callback=callback;
        errorToNotify=null;
        piParkAuthenticator= new PiParkAuthenticator();
        performConnectionToJalmeRelDeviceWithSerial(hexSerial, DeviceType.PiPark);

    }

    @Override
    protected void onConnected(JalmeRelDevice jalmeRelDevice) {
        // Safe to cast because execute passes DeviceType.PiPark, so the base class builds a
        // PiParkDevice.
        piParkDevice=(PiParkDevice)jalmeRelDevice;
        piParkAuthenticator.authRotation(piParkDevice,idVehicle,idUser, userToken, new PiParkAuthenticator.Callback() {
            @Override
            public void authOk() {
                Log.e("auth","ok");
                openRotation();
            }

            @Override
            public void authError(BluetoothError error) {
                // Kept for onDisconnected, which reports it once the disconnect completes.
                errorToNotify=error;
                piParkDevice.disconnect();
            }
        });

    }

    private void openRotation(){
        // idWallet is a boxed Long and is passed through as received.
        piParkDevice.openRotation(idVehicle, idUser,idWallet, new PiParkDevice.OpenRotationDelegate() {
            @Override
            public void openRotationOk() {
                completed=true;
                piParkDevice.disconnect();
            }

            @Override
            public void openRotationError(BluetoothError error) {
                errorToNotify=error;
                piParkDevice.disconnect();
            }
        });
    }


    @Override
    protected void connectedError(BluetoothError error) {
        callback.openRotationError(error);
    }

    @Override
    protected void onDisconnected() {
        // Without success or a stored error, the disconnect is reported as CONNECTION_ERROR; the
        // stored error is cleared after it is sent.
        if (completed){
            callback.openRotationOk();
        } else {
            if (errorToNotify == null) {
                errorToNotify = new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR);
            }
            callback.openRotationError(errorToNotify);
            errorToNotify = null;

        }

    }
}
