/*
 * Decrypts a stream one cipher block at a time with a buffered block cipher. Each refill reads
 * exactly one whole encrypted block and writes the cipher output to the start of the decrypted
 * buffer. read then hands bytes from that buffer to the caller. At end of input, doFinal runs once
 * to append the bytes the cipher still holds back, and after that read returns -1.
 */
package com.fenvetro.mobtr.api.crypto;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import com.fenvetro.mobtr.util.ArrayOverflowHandler;

import java.io.IOException;
import java.io.InputStream;

public class CipherInputStream
    extends InputStream
{
    private BufferedBlockCipher cipher;
    protected InputStream in;
    /**
     * True after a block has been processed and before doFinal has run, so doFinal runs only once
     * at the end of input.
     */
    protected boolean pending_data;

    private byte[] decrypted_buf, encrypted_buf;
    private int decrypted_len, pos;

    /***
     * Creates a stream that decrypts data read from the given stream.
     *
     * @param is
     *     The InputStream to be read.
     * @param cipher
     *     A buffered block cipher, initialized here for decryption.
     * @param params
     *     The cipher parameters.
     */
    public CipherInputStream(
        InputStream is,
        BufferedBlockCipher cipher, CipherParameters params) {
    	this.in = is;
    	this.cipher = cipher;
        cipher.init(false, params);
        ArrayOverflowHandler.INSTANCE.handle(cipher.getBlockSize() * 2);
    	// Room for two blocks, so output from processBytes plus the bytes appended by doFinal fit
    	// in the buffer.
    	decrypted_buf = new byte[cipher.getBlockSize() * 2];
    	encrypted_buf = new byte[cipher.getBlockSize()];
    }

    public void close() throws IOException {
        in.close();
    }

    protected void fillBuffer() throws IOException {
    	int read = in.read(encrypted_buf, 0, encrypted_buf.length);
        if (read < 0) {
            if (pending_data) {
                try {
                    // doFinal output is appended at pos, after the bytes already returned, and
                    // decrypted_len grows by that amount.
                    decrypted_len += cipher.doFinal(decrypted_buf, pos);
                	cipher.reset();
                    pending_data = false;
                } catch (CryptoException ce) {
                    throw new IOException(ce.getMessage());
                }
            }
            return;
        }
        // A refill overwrites the buffer from offset 0, so every decrypted byte must already have
        // been consumed.
        if (pos != decrypted_len)
            throw new IllegalStateException();
        // Keeps reading until a whole block is in hand; input that ends in the middle of a block
        // is reported as corruption.
        while (read < encrypted_buf.length) {
            int n = in.read(encrypted_buf, read, encrypted_buf.length - read);
            if (n <= 0)
                throw new IOException("Cipher stream corrupted -- cannot read complete cipher block");
            read += n;
        }
        decrypted_len = cipher.processBytes(encrypted_buf, 0, encrypted_buf.length, decrypted_buf, 0);
        pos = 0;
        pending_data = true;
    }

    /**
     * {@inheritDoc}
     */
    public int read() throws IOException {
        // Loops because a processed block can yield zero output bytes, in which case another block
        // must be read before a byte is available.
        while (pos >= decrypted_len) {
            fillBuffer();
            if (!pending_data && pos >= decrypted_len)
                return -1;
        }
        // Masks to return 0..255, so that a byte value is never mistaken for the -1 end marker.
        return decrypted_buf[pos++] & 0xFF;
    }
}
