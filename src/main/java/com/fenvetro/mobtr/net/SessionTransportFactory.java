package com.fenvetro.mobtr.net;

/**
 * SessionTransportFactory knows how to create SessionTransports on demand.
 */
public interface SessionTransportFactory {

    /**
     * Builds a transport configured from the provider's parameters.
     */
    SessionTransport createTransport(SessionParamProvider param_provider);

}
