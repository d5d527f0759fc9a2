/*
 * Supplies the server URL, socket address and marshaller to transport factories.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.api.Marshaller;

public interface SessionParamProvider {
    String getServerURL();

    String getSocketAddress();

    Marshaller getMarshaller();
}
