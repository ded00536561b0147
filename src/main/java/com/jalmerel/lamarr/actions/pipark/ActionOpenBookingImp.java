/*
 * Opens a booking on a PiPark device: connects by serial through the base class, authenticates the
 * booking with the user id and token, then sends the open command. Success or failure after
 * connecting ends with a disconnect, and onDisconnected turns the completed flag and the stored
 * errorToNotify into one callback. Failures before a connection exists arrive through
 * connectedError instead.
 */
package com.jalmerel.lamarr.actions.pipark;

import android.util.Log;

import com.jalmerel.lamarr.actions.BaseActionImp;
import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.bluetooth.PiParkAuthenticator;
import com.jalmerel.lamarr.bluetooth.PiParkDevice;
import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Class for open bookings
 */
public class ActionOpenBookingImp extends BaseActionImp implements ActionOpenBooking{

    private String bookingToken;
    private long idUser;
    private long idBooking;
    private PiParkDevice piParkDevice;
    private PiParkAuthenticator piParkAuthenticator;
    private Callback callback;
    private boolean completed;
    private BluetoothError errorToNotify;

    /**
     * Realize the opening of reservation
     *
     * @param hexSerial Serial
     * @param idUser User Id
     * @param idBooking Id of booking
     * @param bookingToken User token
     * @param callback  Callback to notify
     */
    @Override
    public void execute(String hexSerial, long idUser,long idBooking,String bookingToken, Callback callback){
        // Both outcome fields are reset so the previous run's result does not leak into this one;
        // a fresh authenticator is made each run.
        completed=false;
        errorToNotify=null;
        piParkAuthenticator= new PiParkAuthenticator();
        this.idBooking=idBooking;
        this.idUser=idUser;
        this.bookingToken=bookingToken;
        this.callback=callback;
        performConnectionToJalmeRelDeviceWithSerial(hexSerial, DeviceType.PiPark);
    }


    @Override
    protected void onConnected(JalmeRelDevice jalmeRelDevice) {
        // The cast holds because execute requests DeviceType.PiPark, for which the base class
        // builds a PiParkDevice.
        piParkDevice=(PiParkDevice)jalmeRelDevice;
        piParkAuthenticator.authBooking(piParkDevice, idBooking, idUser, bookingToken, new PiParkAuthenticator.Callback() {
            @Override
            public void authOk() {
                Log.e("auth","ok");
                openBooking();
            }

            @Override
            public void authError(BluetoothError error) {
                // The error is stored rather than reported, since the disconnect that follows
                // delivers it through onDisconnected.
                errorToNotify=error;
                piParkDevice.disconnect();
            }
        });
    }

    private void openBooking(){
        piParkDevice.openBooking(idBooking, idUser, new PiParkDevice.OpenBookingDelegate() {
            @Override
            public void openBookingOk() {
                completed=true;
                piParkDevice.disconnect();
            }

            @Override
            public void openBookingError(BluetoothError error) {
                errorToNotify=error;
                piParkDevice.disconnect();
            }
        });
    }



    @Override
    protected void connectedError(BluetoothError error) {
        callback.openBookingError(error);
    }

    @Override
    protected void onDisconnected() {
        // A disconnect with neither success nor a stored error is reported as CONNECTION_ERROR;
        // the stored error is then cleared so it is not reported again.
        if (completed){
            callback.openBookingOk();
        } else {
            if (errorToNotify == null) {
                errorToNotify = new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR);
            }
            callback.openBookingError(errorToNotify);
            errorToNotify = null;

        }
    }
}
