package com.jalmerel.lamarr.bluetooth;

import java.util.UUID;

/**
 * The GATT protocol of JalmeRel and PiPark devices, in one place.
 *
 * Service SERVICE holds the characteristics:
 * - RANDOM (read): 8 random bytes, new on every connection, used by the login and the PiPark auth.
 * - PASSWORD (write): the 16 login bytes of LoginAction.
 * - AUTH (write, PiPark): the 16 auth bytes of PiParkAuthenticator.
 * - COMMAND (write, after login/auth): opcode followed by its arguments, ints big endian:
 *   OPEN; LEARNING_START / LEARNING_END (the device learns the remote's code in between);
 *   OPEN_BOOKING idBooking idUser; OPEN_ROTATION idVehicle idUser [idWallet]; OPEN_SEASON_TICKET idSeasonTicket idUser.
 * - BATTERY (read, after login): one unsigned byte, the battery percentage 0-100.
 * The device answers each write and read with its GATT status: GATT_SUCCESS when done, REJECTED otherwise.
 */
public class DeviceProtocol {
    public static final UUID SERVICE = UUID.fromString("0000fe89-0000-1000-8000-00805f9b34fb");
    public static final UUID RANDOM = characteristic(1);
    public static final UUID PASSWORD = characteristic(2);
    public static final UUID AUTH = characteristic(3);
    public static final UUID COMMAND = characteristic(4);
    public static final UUID BATTERY = characteristic(5);

    public static final byte OPEN = 0x01;
    public static final byte LEARNING_START = 0x02;
    public static final byte LEARNING_END = 0x03;
    public static final byte OPEN_BOOKING = 0x11;
    public static final byte OPEN_ROTATION = 0x12;
    public static final byte OPEN_SEASON_TICKET = 0x13;

    public static final int RANDOM_LENGTH = 8;
    public static final int REJECTED = 0x80;

    private static UUID characteristic(int number) {
        return UUID.fromString(String.format("4a52%04x-6c61-6d61-7272-4a616c6d6552", number));
    }

    public static int batteryFromValue(byte[] value) {
        return value[0] & 0xFF;
    }

    public static byte[] valueFromBattery(int battery) {
        return new byte[]{(byte) battery};
    }
}
