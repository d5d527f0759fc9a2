package com.fenvetro.mobtr.api.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * One layer of a marshaller's input chain: reads go through the wrapped stream (a decrypting or
 * decompressing stream over the next layer), while the source stream is set on the bottom layer.
 * The end of a frame reads as -1 even when the wrapped stream reports it as EOFException, and the
 * wrapped stream stays usable for the next frame.
 */
class ChainedInputStream extends FlyweightInputStream {
    private final FlyweightInputStream next;

    ChainedInputStream(InputStream wrapped, FlyweightInputStream next) {
        super(wrapped);
        this.next = next;
    }

    public InputStream getInputStream() {
        return next.getInputStream();
    }

    public void setInputStream(InputStream in) {
        next.setInputStream(in);
    }

    public int read() throws IOException {
        try {
            return in.read();
        } catch (EOFException e) {
            return -1;
        }
    }

    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return in.read(b, off, len);
        } catch (EOFException e) {
            return -1;
        }
    }

    public void suck() throws IOException {
        if (in instanceof SuckingStream)
            ((SuckingStream) in).suck();
        next.suck();
    }
}
