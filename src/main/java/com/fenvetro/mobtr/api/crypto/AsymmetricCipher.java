package com.fenvetro.mobtr.api.crypto;

import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;

/**
 * Protects the session key sent in the marshaller params.
 */
public interface AsymmetricCipher {
    byte[] encrypt(byte[] data) throws UnsupportedMarshallerParamsException;

    byte[] decrypt(byte[] data) throws UnsupportedMarshallerParamsException;
}
