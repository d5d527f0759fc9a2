package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads the objects CustomOutputStream writes: the tag and class header, then a new instance of
 * the class reads its own fields (readSelf). An enum is replaced by the constant of its class with
 * the same name and ordinal, so enums read back are the canonical instances.
 */
public class CustomInputStream extends CompactInputStream {
    private static final Hashtable CONSTRUCTORS = new Hashtable();
    private static final Hashtable ENUM_CONSTANTS = new Hashtable();

    private final int protocolVersion;
    private final Vector classes = new Vector();

    public CustomInputStream(InputStream in, int protocolVersion) {
        super(in);
        this.protocolVersion = protocolVersion;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public Object readCustomSerializable() throws IOException {
        int tag = readCompactInt();
        if (tag == CustomOutputStream.TAG_NULL)
            return null;
        Class cls;
        if (tag == CustomOutputStream.TAG_NEW_CLASS) {
            String name = readString();
            try {
                cls = Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new InvalidObjectException("Unknown class: " + name);
            }
            if (!CustomSerializable.class.isAssignableFrom(cls))
                throw new InvalidObjectException("Not CustomSerializable: " + name);
            classes.addElement(cls);
        } else if (tag > 0 && tag <= classes.size()) {
            cls = (Class) classes.elementAt(tag - 1);
        } else {
            throw new InvalidObjectException("Broken object header: " + tag);
        }
        CustomSerializable object = newInstance(cls);
        object.readSelf(this);
        if (object instanceof BaseEnum)
            return canonical((BaseEnum) object);
        return object;
    }

    public Object readObjectUnsafe() throws IOException {
        return readCustomSerializable();
    }

    /**
     * Uses the no-argument constructor, or else the constructor with the fewest parameters, given
     * nulls, zeros and false: readSelf then sets the fields.
     */
    private static CustomSerializable newInstance(Class cls) throws IOException {
        try {
            Constructor constructor = (Constructor) CONSTRUCTORS.get(cls);
            if (constructor == null) {
                Constructor[] constructors = cls.getDeclaredConstructors();
                for (int i = 0; i < constructors.length; i++) {
                    if (constructor == null
                            || constructors[i].getParameterTypes().length < constructor.getParameterTypes().length)
                        constructor = constructors[i];
                }
                constructor.setAccessible(true);
                CONSTRUCTORS.put(cls, constructor);
            }
            Class[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == Boolean.TYPE)
                    args[i] = Boolean.FALSE;
                else if (types[i] == Character.TYPE)
                    args[i] = Character.valueOf((char) 0);
                else if (types[i].isPrimitive())
                    args[i] = Byte.valueOf((byte) 0);
            }
            return (CustomSerializable) constructor.newInstance(args);
        } catch (Exception e) {
            throw new InvalidObjectException("Cannot create " + cls.getName() + ": " + e);
        }
    }

    /**
     * Returns the public static constant of the enum's class with the same name and ordinal, or
     * the enum itself when the class has none.
     */
    private static BaseEnum canonical(BaseEnum value) {
        Class cls = value.getClass();
        Hashtable constants = (Hashtable) ENUM_CONSTANTS.get(cls);
        if (constants == null) {
            constants = new Hashtable();
            Field[] fields = cls.getFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                if (Modifier.isStatic(field.getModifiers())
                        && BaseEnum.class.isAssignableFrom(field.getType())) {
                    try {
                        BaseEnum constant = (BaseEnum) field.get(null);
                        if (constant != null && constant.getClass() == cls)
                            constants.put(constant.name(), constant);
                    } catch (IllegalAccessException ignore) {
                    }
                }
            }
            ENUM_CONSTANTS.put(cls, constants);
        }
        BaseEnum constant = (BaseEnum) constants.get(value.name());
        return constant != null && constant.ordinal() == value.ordinal() ? constant : value;
    }
}
