package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes marshaller params as the first message of a session, so the peer can make the matching
 * marshaller: a compact count, then name and value strings for serialization, encryption and key
 * (those that are set).
 */
public final class MarshallerParamsStorer {
    private MarshallerParamsStorer() {
    }

    public static void writeParams(OutputStream out, MarshallerParams params) throws IOException {
        String[] names = {MarshallerParams.SERIALIZATION_PROPERTY, MarshallerParams.ENCRYPTION_PROPERTY,
                MarshallerParams.KEY_PROPERTY};
        String[] values = {params.getSerialization(), params.getEncryption(), params.getKey()};
        int count = 0;
        for (int i = 0; i < values.length; i++)
            if (values[i] != null)
                count++;
        CompactOutputStream cout = new CompactOutputStream(out);
        cout.writeCompactInt(count);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                cout.writeString(names[i]);
                cout.writeString(values[i]);
            }
        }
        cout.flush();
    }

    /**
     * Reads params written by writeParams. Unknown names are skipped.
     */
    public static MarshallerParams readParams(InputStream in) throws IOException {
        CompactInputStream cin = new CompactInputStream(in);
        MarshallerParams params = new MarshallerParams();
        int count = cin.readCompactInt();
        for (int i = 0; i < count; i++) {
            String name = cin.readString();
            String value = cin.readString();
            if (MarshallerParams.SERIALIZATION_PROPERTY.equals(name))
                params.setSerialization(value);
            else if (MarshallerParams.ENCRYPTION_PROPERTY.equals(name))
                params.setEncryption(value);
            else if (MarshallerParams.KEY_PROPERTY.equals(name))
                params.setKey(value);
        }
        return params;
    }
}
