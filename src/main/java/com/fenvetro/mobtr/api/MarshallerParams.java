/*
 * Holds a marshaller's serialization and encryption choices as separate parts, and moves between
 * those parts and compact strings. Serialization strings take the form
 * framework[-version][/compression], and encryption strings take the form [key/]block. The setters
 * split such a string into fields, and the getters join the fields back together. Constants give
 * the property names and the known values.
 */
package com.fenvetro.mobtr.api;

public class MarshallerParams {

    public static final String SERIALIZATION_PROPERTY = "serialization";
    public static final String ENCRYPTION_PROPERTY = "encryption";

    public static final String BLOCK_ENCRYPTION_AES256 = "AES256";

    public static final String SERIALIZATION_OBJECT = "OBJECT";
    public static final String SERIALIZATION_OBJECT_JZLIB = "OBJECT/JZLIB";
    public static final String SERIALIZATION_CUSTOM = "CUSTOM";
    public static final String SERIALIZATION_COMPRESSION_JZLIB = "JZLIB";

    public static final String DEFAULT_SERIALIZATION = SERIALIZATION_OBJECT;

    /**
     * Evaluates to "RSA/AES256", which setEncryption splits into key part "RSA" and block part
     * "AES256".
     */
    public static final String ENCRYPTION_RSA_AES256 = "RSA/" + BLOCK_ENCRYPTION_AES256;
    public static final String ENCRYPTION_AES256 = BLOCK_ENCRYPTION_AES256;
    public static final String ENCRYPTION_NONE = "NONE";

    public static final String DEFAULT_ENCRYPTION = ENCRYPTION_RSA_AES256;
    public static final String KEY_PROPERTY = "key";
    /**
     * Every part stays null until a setter runs, so the combined getters return null then.
     */
    private String serialization_framework;
    private String serialization_version;
    private String serialization_compression;
    private String key_encryption;
    private String block_encryption;
    private String key;

    public String getBlockEncryption() {
        return block_encryption;
    }

    public String getEncryption() {
        // Key "RSA" with block "AES256" gives "RSA/AES256"; with no key part only the block value
        // is returned.
        return key_encryption == null ? block_encryption
                : key_encryption + "/" + block_encryption;
    }

    public String getKey() {
        return key;
    }

    public String getKeyEncryption() {
        return key_encryption;
    }

    public String getSerialization() {
        String serialization = serialization_framework;
        // Framework "OBJECT", no version, compression "JZLIB" gives "OBJECT/JZLIB".
        if (serialization_version != null) {
            serialization += "-" + serialization_version;
        }
        if (serialization_compression != null) {
            serialization += "/" + serialization_compression;
        }
        return serialization;
    }

    public String getSerializationCompression() {
        return serialization_compression;
    }

    public String getSerializationFramework() {
        return serialization_framework;
    }

    public String getSerializationVersion() {
        return serialization_version;
    }

    public void setEncryption(String value) {
        // A null value is treated as empty, giving an empty block part and no key part.
        if (value == null) {
            value = "";
        }
        // Splits at the first slash only: "RSA/AES256" gives key "RSA" and block "AES256", while
        // "NONE" gives block "NONE" and a null key.
        int slash = value.indexOf('/');
        block_encryption = slash >= 0 ? value.substring(slash + 1) : value;
        key_encryption = slash >= 0 ? value.substring(0, slash) : null;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSerialization(String value) {
        if (value == null) {
            value = "";
        }
        // The slash is found first, and the dash is looked up only in the text before it, so
        // "OBJECT-2/JZLIB" gives framework "OBJECT", version "2" and compression "JZLIB".
        int slash = value.indexOf('/');
        String serialization = slash >= 0 ? value.substring(0, slash) : value;
        String serialization_compression = slash >= 0 ? value.substring(slash + 1) : null;

        int dash = serialization.indexOf('-');
        String serialization_framework = dash >= 0
                ? serialization.substring(0, dash) : serialization;
        String serialization_version = dash >= 0 ? serialization.substring(dash + 1) : null;

        // All three fields are replaced together, so parts that are absent from the new string are
        // cleared to null.
        this.serialization_compression = serialization_compression;
        this.serialization_framework = serialization_framework;
        this.serialization_version = serialization_version;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MarshallerParams{");
        sb.append("serializatoin=").append(getSerialization());
        sb.append(", ");
        sb.append("encryption=").append(getEncryption());
        sb.append(", ");
        sb.append("key=").append(key);
        sb.append("}");
        return sb.toString();
    }

    public void setSerialization(String serialization_framework, String serialization_version, String serialization_compression) {
        // Stores the parts as given, without parsing; only the framework is required.
        if (serialization_framework == null) throw new NullPointerException();
        this.serialization_framework = serialization_framework;
        this.serialization_version = serialization_version;
        this.serialization_compression = serialization_compression;
    }
}
