package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;

import java.io.IOException;

/**
 * Marshaller of the CUSTOM serialization: every object writes and reads its own fields through
 * CustomOutputStream and CustomInputStream, for the protocol version given by the serialization
 * version ("CUSTOM-170" is version 170, no version is 0). The class numbers of the object header
 * count per top-level object.
 */
class CustomMarshaller extends FlyweightMarshaller {
    private final int protocolVersion;

    CustomMarshaller(MarshallerParams params, FlyweightInputStream in, FlyweightOutputStream out)
            throws UnsupportedMarshallerParamsException {
        super(params, in, out);
        String version = params.getSerializationVersion();
        try {
            protocolVersion = version == null ? 0 : Integer.parseInt(version);
        } catch (NumberFormatException e) {
            throw new UnsupportedMarshallerParamsException("serialization version=" + version);
        }
    }

    protected void write(Object obj, FlyweightOutputStream out) throws IOException {
        new CustomOutputStream(out, protocolVersion).writeCustomSerializable((CustomSerializable) obj);
    }

    protected Object read(FlyweightInputStream in) throws IOException {
        return new CustomInputStream(in, protocolVersion).readCustomSerializable();
    }
}
