/*
 * Opens a season ticket on a PiPark device: connects by serial through the base class,
 * authenticates the ticket with the user id and token, then sends the open command. Success and
 * failure after connecting both end with a disconnect, and onDisconnected sends one callback based
 * on completed and errorToNotify. Failures before a connection exists come through connectedError.
 */
package com.jalmerel.lamarr.actions.pipark;

import android.util.Log;

import com.jalmerel.lamarr.actions.BaseActionImp;
import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.bluetooth.PiParkAuthenticator;
import com.jalmerel.lamarr.bluetooth.PiParkDevice;
import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Implements the openSeasonTicket action
 */

public class ActionOpenSeasonTicketImp extends BaseActionImp implements ActionOpenSeasonTicket {
    private Callback callback;
    private long idSeasonTicket;
    private long idUser;
    private String seasonTicketToken;
    private PiParkDevice piParkDevice;
    private PiParkAuthenticator piParkAuthenticator;
    private boolean completed=false;
    private BluetoothError errorToNotify=null;


    /**
     * Constructor of Class
     */
    public ActionOpenSeasonTicketImp() {
    }


    @Override
    public void execute(String hexSerial, long idUser, long idSeasonTicket, String seasonTicketToken, Callback callback) {
        // Outcome fields and the authenticator are reset on each call so results from a previous
        // run do not carry over.
        errorToNotify=null;
        piParkAuthenticator = new PiParkAuthenticator();
        this.idUser=idUser;
        this.idSeasonTicket=idSeasonTicket;
        this.seasonTicketToken=seasonTicketToken;
        this.callback=callback;
        completed=false;
        performConnectionToJalmeRelDeviceWithSerial(hexSerial, DeviceType.PiPark);

    }

    @Override
    protected void onConnected(JalmeRelDevice jalmeRelDevice) {
        // The cast relies on DeviceType.PiPark being passed in execute, which makes the base class
        // build a PiParkDevice.
        piParkDevice=(PiParkDevice)jalmeRelDevice;
        piParkAuthenticator.authSesonTicket(piParkDevice, idSeasonTicket, idUser, seasonTicketToken, new PiParkAuthenticator.Callback() {
            @Override
            public void authOk() {
                Log.e("auth","ok");
                openSeasonTicket();
            }

            @Override
            public void authError(BluetoothError error) {
                // Stored instead of reported here, since the disconnect that follows triggers
                // onDisconnected, which reports it.
                errorToNotify=error;
                piParkDevice.disconnect();
            }
        });


    }

    private void openSeasonTicket(){
        piParkDevice.openSeasonticket(idSeasonTicket,idUser,new PiParkDevice.OpenSeasonTicketDelegate() {
            @Override
            public void openSeasonTicketOk() {
                completed=true;
                piParkDevice.disconnect();
            }

            @Override
            public void openSeasonTicketError(BluetoothError error) {
                errorToNotify=error;
                piParkDevice.disconnect();
            }
        });

    }



    @Override
    protected void connectedError(BluetoothError error) {
        callback.openSeasonTicketError(error);

    }

    @Override
    protected void onDisconnected() {
        // A disconnect with no success and no stored error becomes CONNECTION_ERROR; the stored
        // error is cleared afterwards so it is not repeated.
        if(completed){
            callback.openSeasonTicketOk();
        }else{
            if(errorToNotify==null){
                errorToNotify=new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR);
            }
            callback.openSeasonTicketError(errorToNotify);
            errorToNotify=null;
        }
    }
}
