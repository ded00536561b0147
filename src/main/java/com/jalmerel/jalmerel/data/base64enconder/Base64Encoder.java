package com.jalmerel.jalmerel.data.base64enconder;

/**
 * Base64 of raw bytes, as used for the serialized key chain values and the Basic auth header.
 */
public interface Base64Encoder {

    byte[] encode(byte[] input);

    byte[] decode(byte[] input);
}
