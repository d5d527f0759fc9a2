package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * Collects the data of a bundle entry; writeTo sends it as one chunk: its compact size, then the
 * bytes (nothing for an empty buffer).
 */
class BundleBufferOutputStream extends ByteBufferOutputStream {

    /**
     * Returns a buffer ready for the next entry.
     */
    public BundleBufferOutputStream prepare() {
        reset();
        return this;
    }

    public void reset() {
        buffer().reset();
    }

    public void writeTo(CompactOutputStream out) throws IOException {
        int size = buffer().size();
        if (size == 0)
            return;
        out.writeCompactInt(size);
        buffer().writeTo(out);
    }

    public void write(byte[] buf) {
        write(buf, 0, buf.length);
    }
}
