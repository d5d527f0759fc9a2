/*
 * Growable byte array with a fill count: content lives in buf[0..count), and the array is replaced
 * by a larger copy whenever writes or reads need room. Equality, hashing, copying and slicing all
 * look only at the filled part.
 */
package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteBuffer {

    public ByteBuffer() {
        this(32);
    }

    public static byte[] copyOf(byte[] original, int newLength) {
        // Every allocation asks the overflow handler with the requested length first.
        CharArrayOverflowHandler.INSTANCE.handle(newLength);
        byte[] copy = new byte[newLength];
        System.arraycopy(original, 0, copy, 0, Math.min(original.length, newLength));
        return copy;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ByteBuffer)) return false;
        ByteBuffer other = (ByteBuffer) obj;
        // Only the first count bytes are compared, so buffers with different capacities but equal
        // content are equal.
        if (count != other.count)
            return false;
        boolean ret = true;
        for (int i = 0; i < count && ret; i++)
            if (buf[i] != other.buf[i])
                ret = false;
        return ret;
    }

    public int hashCode() {
        int h = 1;
        for (int i = 0; i < count; i++)
            h = 31 * h + buf[i];
        return h;
    }

    public byte[] getByteArray() {
        // Returns the internal array itself, which may be longer than size().
        return buf;
    }

    public InputStream getStreamForRead() {
        return new ByteBufferInputStream(this);
    }

    public OutputStream getStreamForWrite() {
        return new ByteBufferOutputStream(this);
    }

    public void readFrom(InputStream is, int len) throws IOException {
        // Grows by exactly len when short: a length of 32 with count 30 and len 10 becomes 42.
        if (buf.length < count + len)
            buf = copyOf(buf, buf.length + len);
        do {
            int n = is.read(buf, count, len);
            // Throws EOFException if the stream ends before len bytes arrive; bytes already read
            // stay counted.
            if (n == -1)
                throw new EOFException();
            count += n;
            len -= n;
        } while (len > 0);
    }

    public ByteBuffer reset() {
        count = 0;
        return this;
    }

    public int size() {
        return count;
    }

    public byte[] toByteArray() {
        return copyOf(buf, count);
    }

    public ByteBuffer toByteBuffer(int off) {
        return toByteBuffer(off, count - off);
    }

    public String toString() {
        // Decodes with the platform default charset.
        return new String(buf, 0, count);
    }

    public void write(int b) {
        int newCnt = count + 1;
        if (newCnt > buf.length)
            buf = copyOf(buf, Math.max(buf.length << 1, newCnt));
        buf[count] = (byte) b;
        count = newCnt;
    }

    public void writeTo(OutputStream os) throws IOException {
        os.write(buf, 0, count);
    }

    public ByteBuffer(int sz) {
        if (sz <= 0)
            throw new IllegalArgumentException("size of the buffer should be positive: " + sz);
        CharArrayOverflowHandler.INSTANCE.handle(sz);
        buf = new byte[sz];
    }

    public ByteBuffer toByteBuffer(int off, int len) {
        if (off < 0 || len < 0 || off + len > count)
            throw new IllegalArgumentException();
        // Uses capacity 1 for an empty slice because the constructor rejects zero.
        ByteBuffer ret = new ByteBuffer(len == 0 ? 1 : len);
        System.arraycopy(buf, off, ret.buf, 0, len);
        ret.count = len;
        return ret;
    }

    public int readFrom(InputStream is) throws IOException {
        int cnt = count;
        int n = 0;
        do {
            // The first pass adds n = 0. The array doubles whenever it is full, and the loop stops
            // only at end of stream; the result is the number of bytes appended.
            count += n;
            if (count == buf.length)
                buf = copyOf(buf, buf.length << 1);
            n = is.read(buf, count, buf.length - count);
        } while (n != -1);
        return count - cnt;
    }

    public void write(byte[] buf) {
        write(buf, 0, buf.length);
    }

    public void write(byte[] buf, int ofs, int len) {
        if (ofs < 0 || ofs > buf.length || len < 0 || ofs + len > buf.length || ofs + len < 0)
            throw new IndexOutOfBoundsException();
        if (len == 0)
            return;
        int newCnt = count + len;
        if (newCnt > this.buf.length)
            this.buf = copyOf(this.buf, Math.max(this.buf.length << 1, newCnt));
        System.arraycopy(buf, ofs, this.buf, count, len);
        count = newCnt;
    }

    int count;
    byte[] buf;
}
