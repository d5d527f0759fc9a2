package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.MarshallerParams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * Marshaller of the OBJECT serialization: each object is written with Java serialization, as a
 * stream of its own.
 */
class ObjectMarshaller extends FlyweightMarshaller {

    ObjectMarshaller(MarshallerParams params, FlyweightInputStream in, FlyweightOutputStream out) {
        super(params, in, out);
    }

    /**
     * The object stream's flush only hands its buffered bytes on: the batch is flushed once, by
     * writeObjects.
     */
    protected void write(Object obj, FlyweightOutputStream out) throws IOException {
        ObjectOutputStream oos = new ObjectOutputStream(new FilterOutputStream(out) {
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            public void flush() {
            }
        });
        oos.writeObject(obj);
        oos.flush();
    }

    /**
     * Only the protocol's objects are read, the CustomSerializable classes the CUSTOM
     * serialization reads too, and arrays of them and of primitives.
     */
    protected Object read(FlyweightInputStream in) throws IOException {
        try {
            return new ObjectInputStream(in) {
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class cls = super.resolveClass(desc);
                    Class type = cls;
                    while (type.isArray())
                        type = type.getComponentType();
                    if (!type.isPrimitive() && !CustomSerializable.class.isAssignableFrom(type))
                        throw new InvalidClassException(desc.getName(), "Not CustomSerializable");
                    return cls;
                }
            }.readObject();
        } catch (ClassNotFoundException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
