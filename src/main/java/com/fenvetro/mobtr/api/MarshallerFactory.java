/*
 * Finds and creates the concrete marshaller factory at run time. The class name comes from a
 * system property, or else from the first line of a service resource on the classpath, or else
 * from a built-in default. The chosen class is loaded by name and built through its no-argument
 * constructor. Subclasses supply createMarshaller(MarshallerParams), while the older no-argument
 * form always throws.
 */
package com.fenvetro.mobtr.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class MarshallerFactory {
    private static final String DEFAULT_FACTORY = "com.fenvetro.mobtr.api.io.DefaultMarshallerFactory";

    /**
     * Class of this abstract type, loaded lazily and cached the first time getInstance runs
     * without the system property; it serves only as the anchor for the resource lookup.
     */
    static Class marshallerFactoryClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns the checked lookup failure into an Error, so callers need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static MarshallerFactory getInstance() {
        String factoryName = System.getProperty(
                "com.fenvetro.mobtr.api.MobileSessionMarshallerFactory");
        // The system property wins; the resource is read only when the property is unset.
        if (factoryName == null) {
            Class clazz = marshallerFactoryClass;
            if (clazz == null) {
                clazz = marshallerFactoryClass
                        = classForName("com.fenvetro.mobtr.api.MarshallerFactory");
            }
            // The name has a leading slash, so Class.getResourceAsStream looks it up from the
            // classpath root.
            InputStream is = clazz.getResourceAsStream(
                    "/META-INF/services/com.fenvetro.mobtr.api.MobileSessionMarshallerFactory");
            if (is != null) {
                try {
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        // Only the first line is used; an empty resource gives null, so the
                        // default class is chosen below.
                        factoryName = reader.readLine();
                    } finally {
                        // Closed in finally so the stream is released even when readLine throws.
                        is.close();
                    }
                } catch (IOException e) {
                    throw new ExceptionInInitializerError(e.toString());
                }
            }
        }
        try {
            // Needs an accessible no-argument constructor; each reflective failure is rethrown as
            // an Error.
            return (MarshallerFactory) Class.forName(factoryName != null ? factoryName
                    : DEFAULT_FACTORY).newInstance();
        } catch (InstantiationException e) {
            throw new ExceptionInInitializerError(e.toString());
        } catch (IllegalAccessException e) {
            throw new ExceptionInInitializerError(e.toString());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e.toString());
        }
    }

    public abstract Marshaller createMarshaller(MarshallerParams params)
            throws UnsupportedMarshallerParamsException;

    /**
     * This is obsolete method that is no longer supported and always throws.
     * @deprecated  Use {@link #createMarshaller(com.fenvetro.mobtr.api.MarshallerParams)} instead.
     */
    public Marshaller createMarshaller() throws UnsupportedMarshallerParamsException {
        throw new UnsupportedMarshallerParamsException(
                "createMarshaller() is no longer supported. Use createMarshaller(MarshallerParams) instead");
    }
}
