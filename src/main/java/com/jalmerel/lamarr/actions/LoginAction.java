/*
 * Logs in to a connected device by reading a random value from it, deriving a 16-byte response
 * from the password and that value, and writing the response back. doLogin sets the device,
 * password and callback fields that the asynchronous steps read, so it starts the chain. Either a
 * failed read or a failed write ends in loginError with CONNECTION_ERROR; a successful write ends
 * in loginOk.
 */
package com.jalmerel.lamarr.actions;

import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.lamarr.util.HexByte;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class responsible for login device
 */
public class LoginAction {
    private JalmeRelDevice jalmeRelDevice;
    private byte[] password;
    private Callback callback;
    /**
     * Fixed 16-byte block that is encrypted under the derived key to form the response.
     */
    private static final byte[] TEXTOCLARO = {(byte)0xF0,(byte)0xEF,(byte)0xEE,(byte)0xED,
            (byte)0xEC,(byte)0xEB,(byte)0xEA,(byte)0xE9,
            (byte)0xE8,(byte)0xE7,(byte)0xE6,(byte)0xE5,
            (byte)0xE4,(byte)0xE3,(byte)0xE2,(byte)0xE1};


    /**
     * Class constructor
     */
    public LoginAction(){

    }

    /**
     * Allows you to do the login on the device
     *
     * @param jalmeRelDevice JalmeRelDevice object used for login on device
     * @param password Password used for login
     * @param callback  callback to notify
     */
    public void doLogin(JalmeRelDevice jalmeRelDevice,String password, Callback callback){
        // The password arrives as hex text and is converted to raw bytes, which form the first
        // part of the AES key.
        this.password = HexByte.hexStringToByteArray(password);
        this.jalmeRelDevice=jalmeRelDevice;
        this.callback=callback;
        getRamdom();
    }


    private void writeLogin(final byte[] random) {
        byte[] passwordCrypt =generatePassword(random);
        jalmeRelDevice.writePassword(passwordCrypt, new JalmeRelDevice.WritePasswordDelegate() {
            @Override
            public void writePasswordOk() {
                callback.loginOk();
            }

            @Override
            public void writePasswordError() {
                callback.loginError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
            }
        });

    }

    private void getRamdom(){
       jalmeRelDevice.getRandom(new JalmeRelDevice.ReadRandomDelegate() {
           @Override
           public void randomOk(byte[] ramdom) {
               writeLogin(ramdom);
           }

           @Override
           public void randomError() {
               callback.loginError(new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR));
           }
       });
    }

    /**
     * The key is the password bytes followed by the random bytes; their combined length must not
     * exceed 16, or arraycopy throws before the try block. For example, a 6-byte password and a
     * 10-byte random value fill the key exactly.
     */
    private byte[] generatePassword(final byte[] random){
        byte[] texto = new byte[16];
        byte[] key = new byte[16];
        byte[] result = new byte[16];
        System.arraycopy(password,0, key,0,password.length);
        System.arraycopy(random,0, key,password.length,random.length);

        try {

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // With PKCS5 padding, a 16-byte input gains a full padding block, so doFinal returns
            // 32 bytes and only the first 16 are kept.
            texto = cipher.doFinal(TEXTOCLARO);
            System.arraycopy(texto, 0, result, 0, result.length);
            return result;
        } catch (Exception e) {
            // On any cipher failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Interface with the possible callbacks when used login
     */
    public interface Callback{
        void loginOk();
        void loginError(BluetoothError error);
    }

}
