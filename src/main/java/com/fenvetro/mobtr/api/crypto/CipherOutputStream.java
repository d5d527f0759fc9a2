package com.fenvetro.mobtr.api.crypto;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encrypting stream, the counterpart of CipherInputStream. flush ends the cipher message (the last
 * padded block is written) and resets the cipher, so each flushed batch can be decrypted on its
 * own. A flush with nothing written since the last one writes nothing.
 */
public class CipherOutputStream extends OutputStream {
    private final BufferedBlockCipher cipher;
    protected OutputStream out;
    protected boolean pending_data;

    private final byte[] one_byte = new byte[1];
    private byte[] encrypted_buf;

    /**
     * Creates a stream that encrypts data written to the given stream.
     *
     * @param os     the stream encrypted data goes to
     * @param cipher a buffered block cipher, initialized here for encryption
     * @param params the cipher parameters
     */
    public CipherOutputStream(OutputStream os, BufferedBlockCipher cipher, CipherParameters params) {
        this.out = os;
        this.cipher = cipher;
        cipher.init(true, params);
        encrypted_buf = new byte[cipher.getBlockSize() * 2];
    }

    public void write(int b) throws IOException {
        one_byte[0] = (byte) b;
        write(one_byte, 0, 1);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        if (len == 0)
            return;
        ensureBuffer(cipher.getUpdateOutputSize(len));
        int n = cipher.processBytes(b, off, len, encrypted_buf, 0);
        if (n > 0)
            out.write(encrypted_buf, 0, n);
        pending_data = true;
    }

    public void flush() throws IOException {
        if (pending_data) {
            ensureBuffer(cipher.getOutputSize(0));
            try {
                int n = cipher.doFinal(encrypted_buf, 0);
                out.write(encrypted_buf, 0, n);
            } catch (CryptoException ce) {
                throw new IOException(ce.getMessage());
            }
            cipher.reset();
            pending_data = false;
        }
        out.flush();
    }

    public void close() throws IOException {
        flush();
        out.close();
    }

    private void ensureBuffer(int size) {
        if (encrypted_buf.length < size)
            encrypted_buf = new byte[size];
    }
}
