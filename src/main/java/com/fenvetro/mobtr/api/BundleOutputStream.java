/*
 * Writes entries in the layout BundleInputStream reads. startEntry first emits any data buffered
 * for the previous entry, then a -1 marker, the entry name and its parameter pairs; later writes
 * go into a per-entry buffer.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

public class BundleOutputStream extends OutputStream {

    /**
     * Until startEntry succeeds, every write throws with this message.
     */
    private BundleBufferOutputStream buffer = new FailingBundleBufferOutputStream("call startEntry() before write!");

    public BundleOutputStream(OutputStream out) {
        this.out = new CompactOutputStream(out);
    }

    private CompactOutputStream out;

    public void close() throws IOException {
        try {
            buffer.writeTo(out);
            out.close();
        } finally {
            // This runs even when the final write fails, so any write after close throws.
            buffer = new FailingBundleBufferOutputStream("Stream is already closed!");
        }
    }

    public void flush() throws IOException {
        buffer.writeTo(out);
        buffer.reset();
        out.flush();
    }

    public void startEntry(BundleEntry e) throws IOException {
        try {
            buffer.writeTo(out);
            out.writeCompactInt(-1);
            out.writeString(e.getName());
            String[] pn = e.getParameterNames();
            out.writeCompactInt(pn.length);
            for (int i = 0; i < pn.length; i++) {
                out.writeString(pn[i]);
                out.writeString(e.getParameterValue(pn[i]));
            }
        } catch (IOException ioe) {
            // After a failed header, later writes throw with the I/O error's message.
            buffer = new FailingBundleBufferOutputStream(ioe.getMessage());
            throw ioe;
        }
        buffer = buffer.prepare();
    }

    public void write(int b) {
        buffer.write(b);
    }

    public void write(byte[] buf, int ofs, int len) {
        buffer.write(buf, ofs, len);
    }

    @Override
    public void write(byte[] buf) {
        buffer.write(buf);
    }
}
