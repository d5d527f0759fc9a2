/*
 * OutputStream adapter that appends every byte to a ByteBuffer, either a new one or one supplied
 * and shared by the caller.
 */
package com.fenvetro.mobtr.api;

import java.io.OutputStream;

public class ByteBufferOutputStream extends OutputStream {

    private final ByteBuffer buffer;

    public ByteBufferOutputStream() {
        this(new ByteBuffer());
    }

    public ByteBufferOutputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer buffer() {
        return buffer;
    }

    public ByteBufferOutputStream reuse() {
        // Sets the shared buffer's count to zero so the same stream can be refilled, and returns
        // itself for chaining.
        buffer.reset();
        return this;
    }

    public void write(int b) {
        buffer.write(b);
    }

    public void write(byte[] buf, int ofs, int len) {
        buffer.write(buf, ofs, len);
    }
}
