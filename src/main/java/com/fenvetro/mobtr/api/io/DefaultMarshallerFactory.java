/*
 * Builds a marshaller over a pair of flyweight streams, first filling in missing encryption and
 * serialization settings from system properties. Unless encryption is "NONE", an AES-CBC cipher
 * layer with padding is added to both streams. The AES key is either generated and then published
 * in the params in encrypted hex form, or decoded and decrypted from the params. An optional JZLIB
 * layer is then placed around those streams, so output is compressed before it is encrypted and
 * input is decrypted before it is decompressed. The serialization framework name picks the object
 * or custom marshaller.
 */
package com.fenvetro.mobtr.api.io;

import org.bouncycastle.crypto.CipherKeyGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipher;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipherFactory;
import com.fenvetro.mobtr.api.crypto.CipherOutputStream;
import com.fenvetro.mobtr.api.zip.CompressFactory;

import java.security.SecureRandom;

/**
 * Marshaller factory is Factory class for getting a Marshaller class with a capability
 * to define own marshaller type, serialization method and compression type.
 */
public class DefaultMarshallerFactory extends MarshallerFactory {
	
	//
	// methods
	//

	private static PaddedBufferedBlockCipher createAESBlockCipher() {
		// A new cipher on each call, so the input and output sides do not share cipher state.
		return new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESFastEngine()));
	}

    private static String getSystemPropertyWithDefault(String name, String def) {
        String res = System.getProperty(name);
        return res != null ? res : def;
    }

    /**
     * Creates a marshaller according to the specified MarshallerParams.
     * Missing encryption and serialization settings are taken from the
     * "marshaller.encryption" and "marshaller.serialization" system properties.
     *
     * @param params marshaller parameters
     * @return the marshaller that employs data streaming
     * @throws UnsupportedMarshallerParamsException if the parameters are not supported
     */

    public Marshaller createMarshaller(MarshallerParams params) throws UnsupportedMarshallerParamsException {
        // The defaults are written back into params, so the caller sees the settings that were
        // actually used.
        if (params.getEncryption() == null)
            params.setEncryption(getSystemPropertyWithDefault("marshaller.encryption", "RSA/AES256"));
        if (params.getSerialization() == null)
            params.setSerialization(getSystemPropertyWithDefault("marshaller.serialization", "OBJECT"));

    	FlyweightInputStream in = new FlyweightInputStream();
    	FlyweightOutputStream out = new FlyweightOutputStream();
    	String encryption = params.getEncryption();
        String blockEncryption = params.getBlockEncryption();

    	// object handling
        String serializationFramework = params.getSerializationFramework();
        String serializationCompression = params.getSerializationCompression();
        // Any encryption value other than "NONE" requires "AES256" block encryption; otherwise
        // creation fails.
        if (!"NONE".equals(encryption)) {
            if (!"AES256".equals(blockEncryption))
            	throw new UnsupportedMarshallerParamsException("encryption=" + encryption);

            AsymmetricCipher asymmetricCipher = AsymmetricCipherFactory.createAsymmetricCipher(params.getKeyEncryption());
            KeyParameter aesKey;
            if (params.getKey() == null) {
                // generate AES symmetric key, pass it on encrypted
                CipherKeyGenerator keyGen = new CipherKeyGenerator();
                // Generates a random 256-bit AES key.
                keyGen.init(new KeyGenerationParameters(new SecureRandom(), 256));
                byte[] key = keyGen.generateKey();
                byte[] encryptedKey = asymmetricCipher.encrypt(key);
                // Stores the key, encrypted with the asymmetric cipher, as hex in params so it can
                // be sent to the other side; the plain key is used only locally.
                params.setKey(new String(Hex.encode(encryptedKey)));
                aesKey = new KeyParameter(key);
            } else {
            	// Use externally specified AES symmetric key
                byte[] key = Hex.decode(params.getKey());
                // The hex key from params holds the asymmetrically encrypted key, so it is
                // decrypted before use as the AES key.
                key = asymmetricCipher.decrypt(key);
                aesKey = new KeyParameter(key);
            }
            in = new ChainedInputStream(new SuckingCipherInputStream(in, createAESBlockCipher(), aesKey), in);
            out = new ChainedOutputStream(new CipherOutputStream(out, createAESBlockCipher(), aesKey), out);
        }
        if (serializationCompression != null) {
            if (!"JZLIB".equals(serializationCompression))
            	throw new UnsupportedMarshallerParamsException("compression=" + serializationCompression);

            // use JZLIB compression algorithm (compression type 2)
            in = new ChainedInputStream(CompressFactory.createInputStream(2, in), in);
            out = new ChainedOutputStream(CompressFactory.createOutputStream(2, out), out);
        }
        if ("OBJECT".equals(serializationFramework))
            return new ObjectMarshaller(params, in, out);
        // Any framework name that begins with "CUSTOM" selects the custom marshaller, while
        // "OBJECT" must match exactly.
        if (serializationFramework.startsWith("CUSTOM"))
            return new CustomMarshaller(params, in, out);
        throw new UnsupportedMarshallerParamsException("serialialization=" + serializationFramework);
    }
}
