package com.fenvetro.dxmobile.markets.model;

/**
 * Told by an UploadDocumentAction when its request could not reach the server.
 */
public interface DisconnectDetectionListener {

    /**
     * @param wasConnected whether the connection was still up; false means the request was lost
     */
    void onDisconnectDetected(boolean wasConnected);
}
