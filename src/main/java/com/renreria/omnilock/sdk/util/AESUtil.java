/*
 * Wraps AES/CBC/PKCS5Padding encryption and decryption of byte arrays behind two public methods
 * that pass the 16-byte key as both key and IV. Every failure ends as a null return, including a
 * null key or one that is not 16 bytes, so callers must check for null.
 */
package com.renreria.omnilock.sdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * Passed as the flag argument to every LogUtil call in this class.
     */
    private static boolean DBG=true;

    /**
     * Returns ciphertext padded to the next multiple of 16 bytes, or null on error; for example, 5
     * bytes becomes 16 and 16 bytes becomes 32.
     */
    public static byte[] aesEncrypt(byte[] src,byte[] aesKey) {
        byte[] encrypted = null;
        try {
            // the key doubles as the IV
            encrypted = AESUtil.Encrypt(src, aesKey, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }


    /**
     * Reverses aesEncrypt with the same key; returns null for an invalid key, bad padding or input
     * whose length is not a multiple of 16.
     */
    public static byte[] aesDecrypt(byte[] src,byte[] aesKey) {
        byte[] decrypted;
        try {
            // the key doubles as the IV
            decrypted = AESUtil.Decrypt(src, aesKey, aesKey);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static byte[] Encrypt(byte[] sSrc, byte[] sKey, byte[] iv) throws Exception {
        if (sKey == null) {
            LogUtil.e("The key is null", DBG);
            return null;
        }
        if (sKey.length != 16) {
            LogUtil.e("The length of the key is not 16", DBG);
            return  null;
        }
        if(iv.length!=16){
            LogUtil.e("The IV array length is not 16", DBG);
            return null;
        }

        SecretKeySpec keyspec = new SecretKeySpec(sKey, "AES");

        // A new Cipher is created on each call, so no cipher state is shared between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        IvParameterSpec ivspec = new IvParameterSpec(iv);

        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

        return cipher.doFinal(sSrc);
    }


    private static byte[]  Decrypt(byte[] sSrc, byte[] sKey, byte[] iv) throws Exception {
            try {
                if (sKey == null) {
                    LogUtil.e("The key is null", DBG);
                    return null;
                }
                if (sKey.length != 16) {
                    LogUtil.e("The length of the key is not 16", DBG);
                    return null;
                }

                SecretKeySpec keyspec = new SecretKeySpec(sKey, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec ivspec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
                byte[]  decrypted=null;
                // The inner catch handles doFinal failures and leaves decrypted null; the outer
                // catch covers setup errors, such as an IV that is not 16 bytes.
                try
                {
                    decrypted = cipher.doFinal(sSrc);
                }
                catch(Exception e)
                {
                    System.out.println(e.toString());
                    LogUtil.w("source=" + DigitUtil.byteArrayToHexString(sSrc), DBG);
                }
                return decrypted;
            }
            catch(Exception ex)
            {
                    System.out.println(ex.toString());
            }

            return null;
    }
}
