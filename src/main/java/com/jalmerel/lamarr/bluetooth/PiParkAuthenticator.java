/*
 * Authenticates with a PiParkDevice through a challenge and response. Each auth method stores a
 * login type, the user id, a second id and hex-decoded token bytes in fields, then asks the device
 * for random bytes. The random bytes, the user id and the second id form a 16-byte block that is
 * AES-encrypted with the token as key. The first 16 ciphertext bytes are written back to the
 * device. The outcome reaches Callback. Because every call overwrites the shared fields, an
 * instance handles one authentication at a time.
 */
package com.jalmerel.lamarr.bluetooth;

import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.lamarr.util.HexByte;

import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PiParkAuthenticator {
    private static final int INT_SIZE = 4;
    private PiParkDevice piParkDevice;
    private Callback callback;
    private LoginType loginType;
    private long idBooking;
    private long idUser;
    private long idSeasonTicket;
    private byte[] seasonTicketTokenBytes;
    private byte[] bookingTokenBytes;
    private long idVehicle;
    private byte[] userTokenBytes;

    /**
     * The second id is the season-ticket id; the token is a hex string that becomes the AES key.
     */
    public void authSesonTicket(PiParkDevice piParkDevice, long idSeasonTicket, long idUser, String token, Callback callback) {
        this.loginType = LoginType.SeasonTicket;
        this.piParkDevice = piParkDevice;
        this.callback = callback;
        this.idSeasonTicket = idSeasonTicket;
        this.idUser = idUser;
        this.seasonTicketTokenBytes = HexByte.hexStringToByteArray(token);
        getRamdom();
    }

    /**
     * The second id in the block is the booking id, keyed with the booking token.
     */
    public void authBooking(PiParkDevice piParkDevice, long idBooking, long idUser, String tokenBooking, Callback callback) {
        this.loginType = LoginType.Booking;
        this.piParkDevice = piParkDevice;
        this.idBooking = idBooking;
        this.idUser = idUser;
        this.bookingTokenBytes = HexByte.hexStringToByteArray(tokenBooking);
        this.callback = callback;
        getRamdom();
    }

    /**
     * The second id in the block is the vehicle id, keyed with the user token.
     */
    public void authRotation(PiParkDevice piParkDevice, long idVehicle, long idUser, String tokenUser, Callback callback) {
        this.loginType = LoginType.Rotation;
        this.piParkDevice = piParkDevice;
        this.idVehicle = idVehicle;
        this.idUser = idUser;
        this.userTokenBytes = HexByte.hexStringToByteArray(tokenUser);
        this.callback = callback;
        getRamdom();
    }


    /**
     * A failed random read reports CONNECTION_ERROR; the write step reports AUTH_ERROR, so callers
     * can tell the two stages apart.
     */
    private void getRamdom() {
        piParkDevice.getRandom(new JalmeRelDevice.ReadRandomDelegate() {
            @Override
            public void randomOk(byte[] randomBytes) {
                writeAuth(randomBytes);
            }

            @Override
            public void randomError() {
                callback.authError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
            }
        });
    }

    private void writeAuth(byte[] randomBytes) {
        byte[] authBytes = generateAuth(randomBytes);

        piParkDevice.writeAuth(authBytes, new PiParkDevice.AuthDelegate() {
            @Override
            public void writeAuthOk() {
                callback.authOk();
            }

            @Override
            public void writeAuthError() {
                callback.authError(new BluetoothError(BluetoothError.Kind.AUTH_ERROR));
            }
        });
    }

    /**
     * Any login type other than SeasonTicket or Booking is built as Rotation.
     */
    private byte[] generateAuth(byte[] randomBytes) {
        if (loginType == LoginType.SeasonTicket) {
            return generateAuthSeasonTicket(randomBytes);
        } else if (loginType == LoginType.Booking) {
            return generateAuthBooking(randomBytes);
        } else {
            return generateAuthRotation(randomBytes);
        }
    }

    /**
     * Block layout: random bytes at offset 0, then idUser and idSeasonTicket as 4-byte big-endian
     * ints right after them. The random bytes must be at most 8 long. With 8 bytes and idUser 258,
     * bytes 8 to 11 are 00 00 01 02. Shorter random data leaves zero bytes at the end.
     */
    private byte[] generateAuthSeasonTicket(byte[] randomBytes) {
        byte[] data = new byte[16];
        System.arraycopy(randomBytes, 0, data, 0, randomBytes.length);
        System.arraycopy(toByte((int) idUser), 0, data, randomBytes.length, INT_SIZE);
        System.arraycopy(toByte((int) idSeasonTicket), 0, data, randomBytes.length + INT_SIZE, INT_SIZE);

        byte[] key = new byte[16];
        // The key is always 16 bytes (AES-128): a longer token is cut to its first 16 bytes, and a
        // shorter one is zero-padded at the end.
        int maxLen = seasonTicketTokenBytes.length > 16 ? 16 : seasonTicketTokenBytes.length;
        System.arraycopy(seasonTicketTokenBytes, 0, key, 0, maxLen);

        byte[] auth = new byte[16];
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));

            // With PKCS5 padding, a full 16-byte block encrypts to 32 bytes (data plus one padding
            // block). Under ECB the first 16 bytes depend only on the data, and those are kept.
            byte[] enc = cipher.doFinal(data);
            System.arraycopy(enc, 0, auth, 0, auth.length);


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return auth;
    }

    /**
     * Same layout as the season-ticket block, with the booking id in the last 4 bytes and the
     * booking token as key.
     */
    private byte[] generateAuthBooking(byte[] randomBytes) {
        byte[] data = new byte[16];
        System.arraycopy(randomBytes, 0, data, 0, randomBytes.length);
        System.arraycopy(toByte((int) idUser), 0, data, randomBytes.length, INT_SIZE);
        System.arraycopy(toByte((int) idBooking), 0, data, randomBytes.length + INT_SIZE, INT_SIZE);

        byte[] key = new byte[16];
        int maxLen = bookingTokenBytes.length > 16 ? 16 : bookingTokenBytes.length;
        System.arraycopy(bookingTokenBytes, 0, key, 0, maxLen);

        byte[] auth = new byte[16];
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));

            byte[] enc = cipher.doFinal(data);
            System.arraycopy(enc, 0, auth, 0, auth.length);


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return auth;
    }


    /**
     * Same layout again, with the vehicle id in the last 4 bytes and the user token as key.
     */
    private byte[] generateAuthRotation(byte[] randomBytes) {
        byte[] data = new byte[16];
        System.arraycopy(randomBytes, 0, data, 0, randomBytes.length);
        // The (int) casts keep only the low 32 bits of each long id.
        System.arraycopy(toByte((int) idUser), 0, data, randomBytes.length, INT_SIZE);
        System.arraycopy(toByte((int) idVehicle), 0, data, randomBytes.length + INT_SIZE, INT_SIZE);

        byte[] key = new byte[16];
        int maxLen = userTokenBytes.length > 16 ? 16 : userTokenBytes.length;
        System.arraycopy(userTokenBytes, 0, key, 0, maxLen);

        byte[] auth = new byte[16];
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));

            byte[] enc = cipher.doFinal(data);
            System.arraycopy(enc, 0, auth, 0, auth.length);


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return auth;
    }


    /**
     * ByteBuffer defaults to big-endian, so 258 becomes 00 00 01 02.
     */
    private byte[] toByte(int val) {
        ByteBuffer b = ByteBuffer.allocate(INT_SIZE);
        b.putInt(val);
        byte[] result = b.array();
        return result;
    }


    private enum LoginType {
        SeasonTicket,
        Booking,
        Rotation
    }

    public interface Callback {
        void authOk();

        void authError(BluetoothError error);
    }

}
