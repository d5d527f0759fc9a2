/*
 * Keeps one process-wide RSA key pair in static fields that loadRSAKey fills and dropRSAKey
 * clears, and hands out ciphers by key encryption name. A cipher made by createAsymmetricCipher
 * holds no key: each encrypt or decrypt call looks up the current key through getKey, so loading
 * or dropping a key also affects ciphers already handed out. The public and private halves are
 * loaded separately, so one may be present without the other, and a missing half fails only when a
 * cipher needs it.
 */
package com.fenvetro.mobtr.api.crypto;

import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

import java.io.IOException;
import java.io.StringReader;

/**
 * Makes the cipher that protects the session key. "RSA" encrypts with the loaded public key and
 * decrypts with the loaded private key (PKCS#1 v1.5 padding); no key encryption passes the key as
 * it is.
 */
public final class AsymmetricCipherFactory {
    public static final String RSA = "RSA";

    /**
     * Each half is set on its own by loadRSAKey and is null until loaded and after dropRSAKey;
     * every access goes through a synchronized static method, so the class lock guards both.
     */
    private static CipherParameters rsaPublicKey;
    private static CipherParameters rsaPrivateKey;

    private AsymmetricCipherFactory() {
    }

    /**
     * Forgets the loaded RSA keys.
     */
    public static synchronized void dropRSAKey() {
        rsaPublicKey = null;
        rsaPrivateKey = null;
    }

    /**
     * Loads a PEM key: "PUBLIC KEY" (X.509 SubjectPublicKeyInfo) replaces the public key and
     * "PRIVATE KEY" (PKCS#8) replaces the private key.
     *
     * @throws IllegalArgumentException if the text holds no such key
     */
    public static synchronized void loadRSAKey(String key) {
        try {
            // Only the first PEM object in the text is read; null means the text held no PEM
            // block.
            PemObject pem = new PemReader(new StringReader(key)).readPemObject();
            if (pem == null)
                throw new IllegalArgumentException("No PEM key found");
            if ("PUBLIC KEY".equals(pem.getType()))
                rsaPublicKey = PublicKeyFactory.createKey(pem.getContent());
            else if ("PRIVATE KEY".equals(pem.getType()))
                rsaPrivateKey = PrivateKeyFactory.createKey(pem.getContent());
            else
                throw new IllegalArgumentException("Unsupported key type: " + pem.getType());
        } catch (IOException e) {
            // Key content that the key factories can't parse also lands here, so bad key text
            // always surfaces as IllegalArgumentException.
            throw new IllegalArgumentException("Cannot read RSA key: " + e);
        }
    }

    public static AsymmetricCipher createAsymmetricCipher(String keyEncryption)
            throws UnsupportedMarshallerParamsException {
        if (keyEncryption == null)
            return new PlainCipher();
        // The name must match exactly; any other non-null name, such as lowercase "rsa", falls
        // through to the exception.
        if (RSA.equals(keyEncryption))
            return new RSACipher();
        throw new UnsupportedMarshallerParamsException("key encryption=" + keyEncryption);
    }

    private static synchronized CipherParameters getKey(boolean forEncryption)
            throws UnsupportedMarshallerParamsException {
        // Encryption needs the public half and decryption the private half.
        CipherParameters key = forEncryption ? rsaPublicKey : rsaPrivateKey;
        if (key == null)
            throw new UnsupportedMarshallerParamsException(
                    "No RSA " + (forEncryption ? "public" : "private") + " key loaded");
        return key;
    }

    private static class RSACipher implements AsymmetricCipher {
        public byte[] encrypt(byte[] data) throws UnsupportedMarshallerParamsException {
            return process(true, data);
        }

        public byte[] decrypt(byte[] data) throws UnsupportedMarshallerParamsException {
            return process(false, data);
        }

        private byte[] process(boolean forEncryption, byte[] data) throws UnsupportedMarshallerParamsException {
            // A fresh padded engine on each call, so ciphers in use at the same time share no
            // engine state, only the key.
            AsymmetricBlockCipher cipher = new PKCS1Encoding(new RSAEngine());
            cipher.init(forEncryption, getKey(forEncryption));
            try {
                // The whole input is processed as one RSA block and is never split, so it must fit
                // within the key's block size.
                return cipher.processBlock(data, 0, data.length);
            } catch (InvalidCipherTextException e) {
                // Padding failures, as when data was encrypted with a different key, are reported
                // as unsupported params.
                throw new UnsupportedMarshallerParamsException("Invalid key: " + e.getMessage());
            }
        }
    }

    private static class PlainCipher implements AsymmetricCipher {
        public byte[] encrypt(byte[] data) {
            // Returns the same array that was passed in.
            return data;
        }

        public byte[] decrypt(byte[] data) {
            return data;
        }
    }
}
