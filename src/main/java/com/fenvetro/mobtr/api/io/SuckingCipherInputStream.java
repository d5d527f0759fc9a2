package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.ByteBuffer;
import com.fenvetro.mobtr.api.crypto.CipherInputStream;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypting stream over framed input. suck decrypts what is left of the frame, which ends the
 * frame's cipher message, and keeps the plain bytes: they are read first when the next frame is
 * read, so a stream layered above (the decompressor) loses nothing.
 */
class SuckingCipherInputStream extends CipherInputStream implements SuckingStream {
    private final ByteBuffer rest = new ByteBuffer();
    private int restPos;

    SuckingCipherInputStream(InputStream is, BufferedBlockCipher cipher, CipherParameters params) {
        super(is, cipher, params);
    }

    public int read() throws IOException {
        if (restPos < rest.size()) {
            int b = rest.getByteArray()[restPos++] & 0xFF;
            if (restPos == rest.size()) {
                rest.reset();
                restPos = 0;
            }
            return b;
        }
        return super.read();
    }

    public void suck() throws IOException {
        int b;
        while ((b = super.read()) >= 0)
            rest.write(b);
    }
}
