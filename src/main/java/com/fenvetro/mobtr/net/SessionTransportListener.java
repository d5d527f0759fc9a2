/*
 * Callback a session transport invokes when responses become available to read.
 */
package com.fenvetro.mobtr.net;

public interface SessionTransportListener {

    void onResponseAvailable();

}
