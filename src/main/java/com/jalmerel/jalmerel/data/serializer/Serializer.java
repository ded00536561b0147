/*
 * Contract for converting objects to strings and back; SerializerError is unchecked and carries
 * the underlying exception as its cause.
 */
package com.jalmerel.jalmerel.data.serializer;

import java.io.Serializable;

public interface Serializer {
    Object fromString(String string) throws SerializerError;

    String toString(Serializable obj) throws SerializerError;

    class SerializerError extends RuntimeException {
        public SerializerError(Exception e) {
            super(e);
        }
    }
}
