/*
 * Turns Serializable objects into text and back: toString writes the object with Java
 * serialization and passes the bytes through Base64EncoderImp.encode, and fromString reverses both
 * steps. Any failure, including a null input string, is rethrown as SerializerError.
 */
package com.jalmerel.jalmerel.data.serializer;

import com.jalmerel.jalmerel.data.base64enconder.Base64Encoder;
import com.jalmerel.jalmerel.data.base64enconder.Base64EncoderImp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

@SuppressWarnings("IOStreamConstructor")
public class SerializerImp implements Serializer {

    @Override
    public Object fromString(String s) throws SerializerError {
        Object o;
        Base64Encoder encoder = new Base64EncoderImp();
        try {
            // Expects text in the form toString returns; the string is read as UTF-8 bytes before
            // decoding.
            byte[] by = encoder.decode(s.getBytes("UTF-8"));
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(by));
            o = ois.readObject();
            ois.close();
            return o;
        } catch (Exception e) {
            throw new SerializerError(e);
        }
    }

    @Override
    public String toString(Serializable o) throws SerializerError {
        String s;
        ByteArrayOutputStream baos;
        ObjectOutputStream oos;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(o);
            oos.close();

            Base64Encoder encoder = new Base64EncoderImp();
            // new String here uses the platform default charset, while fromString reads the text
            // back as UTF-8.
            s = new String(encoder.encode(baos.toByteArray()));
        } catch (Exception e) {
            throw new SerializerError(e);
        }
        return s;
    }

}
