package com.fenvetro.mobtr.api.zip;

import com.jcraft.jzlib.Deflater;
import com.jcraft.jzlib.DeflaterOutputStream;
import com.jcraft.jzlib.InflaterInputStream;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Factory for creation wrapped zip stream.
 *
 */
public final class CompressFactory {
    private CompressFactory() {
    }

    /**
     * JZLIB compression.
     */
    public static final int JZLIB = 2;

    /**
     * JZLIB is the only type createInputStream and createOutputStream accept, so the default can
     * never be rejected.
     */
    public static final int DEFAULT = JZLIB;

    /**
     * Creates a new compressed input stream.
     *
     * @param inputStream input stream.
     * @return wrapped input stream.
     */
    public static InputStream createInputStream(InputStream inputStream) {
        return createInputStream(DEFAULT, inputStream);
    }

    /**
     * Creates a new compressed output stream.
     *
     * @param outputStream output stream
     * @return wrapped output stream.
     */
    public static OutputStream createOutputStream(OutputStream outputStream) {
        return createOutputStream(DEFAULT, outputStream);
    }

    /**
     * Creates a new compressed input stream.
     *
     * @param compressType compression type
     * @param inputStream  input stream.
     * @return wrapped input stream
     */
    public static InputStream createInputStream(int compressType, InputStream inputStream) {
        // Any value other than JZLIB throws IllegalArgumentException rather than returning the
        // stream unwrapped.
        switch (compressType) {
            case JZLIB:
                try {
                    return new BatchInflaterInputStream(inputStream);
                } catch (IOException e) {
                    throw new IllegalStateException(e.toString());
                }
            default:
                throw new IllegalArgumentException("Unknown compression type");
        }
    }

    /**
     * Creates a new compressed output stream.
     *
     * @param compressType compression type
     * @param outputStream output stream.
     * @return wrapped output stream.
     */
    public static OutputStream createOutputStream(int compressType, OutputStream outputStream) {
        switch (compressType) {
            case JZLIB:
                DeflaterOutputStream deflaterOutputStream;
                // jzlib 1.1 ends a flushed batch with a sync flush (1.0's ZOutputStream did so on
                // every write with flush mode 1), so the peer can inflate all of it at once.
                try {
                    deflaterOutputStream = new DeflaterOutputStream(outputStream, new Deflater(9), 512, true);
                } catch (IOException e) {
                    throw new IllegalStateException(e.toString());
                }
                deflaterOutputStream.setSyncFlush(true);
                // Writes pass through a 4096-byte buffer, so callers must flush or close the
                // returned stream before the wrapped stream holds all the data.
                return new BufferedOutputStream(deflaterOutputStream, 4096);
            default:
                throw new IllegalArgumentException("Unknown compress_type!");
        }
    }

    /**
     * Inflates a session-long stream that arrives in batches: the end of a batch's input is not
     * the end of the data. jzlib 1.1 asks for input before it hands out what it has already
     * inflated, so an end of input is only reported when no output came since the previous one.
     */
    private static final class BatchInflaterInputStream extends InflaterInputStream {
        private boolean ended;
        private long endedAtTotalOut;

        BatchInflaterInputStream(InputStream in) throws IOException {
            super(in);
        }

        protected void fill() throws IOException {
            int len = in.read(buf, 0, buf.length);
            if (len < 0) {
                if (ended && inflater.getTotalOut() == endedAtTotalOut)
                    throw new EOFException("End of batch");
                ended = true;
                endedAtTotalOut = inflater.getTotalOut();
                len = 0;
            } else {
                ended = false;
            }
            inflater.setInput(buf, 0, len, true);
        }
    }
}
