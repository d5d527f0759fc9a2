package com.fenvetro.mobtr.api.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One layer of a marshaller's output chain: writes go through the wrapped stream (an encrypting or
 * compressing stream over the next layer), while the target stream is set on the bottom layer.
 */
class ChainedOutputStream extends FlyweightOutputStream {
    private final FlyweightOutputStream next;

    ChainedOutputStream(OutputStream wrapped, FlyweightOutputStream next) {
        super(wrapped);
        this.next = next;
    }

    public OutputStream getOutputStream() {
        return next.getOutputStream();
    }

    public void setOutputStream(OutputStream out) {
        next.setOutputStream(out);
    }

    public void write(int b) throws IOException {
        out.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    /**
     * Flushing the wrapped stream pushes the data through every layer below.
     */
    public void flush() throws IOException {
        out.flush();
    }
}
