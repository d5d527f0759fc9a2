package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.ErrorTO;

/**
 * Progress and outcome of a DocumentUploader upload.
 */
public interface DocumentUploaderListener {

    /**
     * A chunk could not be sent (nothing to read, or the connection was lost); the upload ended.
     */
    void onChunkSendFailed();

    /**
     * The server acknowledged chunk chunkNumber (zero-based) of chunksAmount.
     */
    void onChunkUploaded(int chunkNumber, int chunksAmount);

    void onUploadCanceled();

    /**
     * The server rejected a chunk; the upload ended.
     */
    void onUploadErrorOccurred(ErrorTO error);

    /**
     * The last chunk was acknowledged; documentId is the server's id of the stored document.
     */
    void onUploadFinished(String documentId);

    void onUploadStarted();
}
