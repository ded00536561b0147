/*
 * Android Base64 wrapper that encodes without line breaks and decodes leniently.
 */
package com.jalmerel.jalmerel.data.base64enconder;

import android.util.Base64;

public class Base64EncoderImp implements Base64Encoder {

    @Override
    public byte[] encode(byte[] input) {
        // NO_WRAP keeps the output on a single line, as a header value needs.
        return Base64.encode(input, Base64.NO_WRAP);
    }

    @Override
    public byte[] decode(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
