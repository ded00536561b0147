/*
 * Turns door actions into Bluetooth writes and reports each outcome through a small delegate
 * interface. writeAuth sends the given bytes to DeviceProtocol.AUTH through the inherited write,
 * while the three open methods build a frame with openCommand and hand it to the inherited
 * command. Each inherited callback is turned into one call on the caller's delegate, and every
 * open failure is reported as CONNECTION_ERROR whatever its cause. The class keeps no state of its
 * own beyond what its constructor passes to JalmeRelDevice.
 */
package com.jalmerel.lamarr.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jalmerel.lamarr.error.BluetoothError;

import java.nio.ByteBuffer;

/**
 * A PiPark door: authenticates with PiParkAuthenticator and opens bookings, rotations and season tickets
 */
public class PiParkDevice extends JalmeRelDevice {

    public PiParkDevice(BluetoothDevice bluetoothDevice, byte[] serial) {
        super(bluetoothDevice, serial);
    }

    /**
     * The bytes the device returns in value are ignored; only the ok flag decides which delegate
     * method runs.
     */
    public void writeAuth(byte[] auth, final AuthDelegate delegate) {
        write(DeviceProtocol.AUTH, auth, new GattDelegate() {
            @Override
            public void done(boolean ok, byte[] value) {
                if (ok) {
                    delegate.writeAuthOk();
                } else {
                    delegate.writeAuthError();
                }
            }
        });
    }

    public void openBooking(long idBooking, long idUser, final OpenBookingDelegate delegate) {
        command(openCommand(DeviceProtocol.OPEN_BOOKING, idBooking, idUser, null), new CommandDelegate() {
            @Override
            public void commandOk() {
                delegate.openBookingOk();
            }

            @Override
            public void commandError() {
                delegate.openBookingError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
            }
        });
    }

    /**
     * idWallet may be null; a non-null wallet makes the frame four bytes longer.
     */
    public void openRotation(long idVehicle, long idUser, Long idWallet, final OpenRotationDelegate delegate) {
        command(openCommand(DeviceProtocol.OPEN_ROTATION, idVehicle, idUser, idWallet), new CommandDelegate() {
            @Override
            public void commandOk() {
                delegate.openRotationOk();
            }

            @Override
            public void commandError() {
                delegate.openRotationError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
            }
        });
    }

    public void openSeasonticket(long idSeasonTicket, long idUser, final OpenSeasonTicketDelegate delegate) {
        command(openCommand(DeviceProtocol.OPEN_SEASON_TICKET, idSeasonTicket, idUser, null), new CommandDelegate() {
            @Override
            public void commandOk() {
                delegate.openSeasonTicketOk();
            }

            @Override
            public void commandError() {
                delegate.openSeasonTicketError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
            }
        });
    }

    private byte[] openCommand(byte opcode, long id, long idUser, Long idWallet) {
        // Frame size is one opcode byte plus four bytes per id: 9 without a wallet, 13 with one.
        ByteBuffer command = ByteBuffer.allocate(idWallet == null ? 9 : 13);
        // Each id is cast to int and written big-endian, ByteBuffer's default order; for example
        // id 5 and user 7 give the opcode byte, then 00 00 00 05, then 00 00 00 07.
        command.put(opcode).putInt((int) id).putInt((int) idUser);
        if (idWallet != null) {
            command.putInt(idWallet.intValue());
        }
        return command.array();
    }

    public interface AuthDelegate {
        void writeAuthOk();

        void writeAuthError();
    }

    public interface OpenBookingDelegate {
        void openBookingOk();

        void openBookingError(BluetoothError error);
    }

    public interface OpenRotationDelegate {
        void openRotationOk();

        void openRotationError(BluetoothError error);
    }

    public interface OpenSeasonTicketDelegate {
        void openSeasonTicketOk();

        void openSeasonTicketError(BluetoothError error);
    }
}
