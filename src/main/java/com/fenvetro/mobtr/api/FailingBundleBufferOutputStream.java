/*
 * Placeholder buffer for BundleOutputStream that rejects writes with a stored message and emits
 * nothing when written out.
 */
package com.fenvetro.mobtr.api;

class FailingBundleBufferOutputStream extends BundleBufferOutputStream {

    private final String writeError;

    FailingBundleBufferOutputStream(String writeError) {
        this.writeError = writeError;
    }

    public BundleBufferOutputStream prepare() {
        // Once an entry header is written, this placeholder is swapped for a fresh working buffer.
        return new BundleBufferOutputStream();
    }

    /**
     * Because nothing is emitted here, flush, close and startEntry can call this safely before any
     * entry exists.
     */
    public void writeTo(CompactOutputStream out) {
        // do nothing
    }

    public void write(int b) {
        throw new IllegalStateException(writeError);
    }

    public void write(byte[] buf, int off, int len) {
        throw new IllegalStateException(writeError);
    }
}
