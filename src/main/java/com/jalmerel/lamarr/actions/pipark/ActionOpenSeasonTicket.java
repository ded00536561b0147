package com.jalmerel.lamarr.actions.pipark;

import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Opens a PiPark door for a season ticket
 */
public interface ActionOpenSeasonTicket {
    void execute(String hexSerial, long idUser, long idSeasonTicket, String seasonTicketToken, Callback callback);

    interface Callback {
        void openSeasonTicketOk();

        void openSeasonTicketError(BluetoothError error);
    }
}
