/*
 * execute takes the serial, user id, booking id and booking token; the callback reports success or
 * a BluetoothError.
 */
package com.jalmerel.lamarr.actions.pipark;

import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Opens a PiPark door for a booking
 */
public interface ActionOpenBooking {
    void execute(String hexSerial, long idUser, long idBooking, String bookingToken, Callback callback);

    interface Callback {
        void openBookingOk();

        void openBookingError(BluetoothError error);
    }
}
