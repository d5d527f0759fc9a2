package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Helper class for sending documents to server.
 * Used for sending files in multiple chunks.
 * Supports connection lose detection and cancellation.
 */
public class DocumentUploader implements LiveObjectListener, DisconnectDetectionListener {

    private final AtomicRequestContext context;
    private final DocumentUploaderListener listener;

    /**
     * In IDLE a new upload can start. In IN_PROGRESS each response triggers the next chunk. In
     * CANCELED the next response ends the upload.
     */
    private final int STATE_IDLE = 0; // if not in progress
    private final int STATE_IN_PROGRESS = 1;
    private final int STATE_CANCELED = 2;
    private int state;

    private DocumentChunkProvider provider;
    private DocumentTypeEnum typeEnum;
    private String documentId;
    private String uniqueId;
    private String fileName;
    private boolean manual;

    /**
     * Index of the next chunk to send. It equals the chunk count once the last chunk has gone out.
     */
    private int nextChunk = 0;

    public DocumentUploader(AtomicRequestContext context, DocumentUploaderListener listener) {
        typeEnum = DocumentTypeEnum.UNKNOWN;
        this.manual = false;
        this.context = context;
        this.listener = listener;
        this.state = STATE_IDLE;
    }

    /**
     * Should be called if it was impossible to send next chunk of file to server.
     */
    private void chunkSendFailed() {
        clear();
        listener.onChunkSendFailed();
    }

    /**
     * Returns to IDLE so later responses are ignored and a new upload can start. The provider
     * reference is kept, but the provider is told to clear.
     */
    private void clear() {
        state = STATE_IDLE;
        typeEnum = DocumentTypeEnum.UNKNOWN;
        documentId = "";
        uniqueId = null;
        fileName = null;
        if (provider != null) {
            provider.clear();
        }
    }

    /**
     * Sends next chunk of file to server.
     *
     */
    private boolean performNextAction() {
        // A null chunk means the provider has nothing to give, and the caller treats that as a
        // send failure.
        String nextChunk = provider.nextChunk();
        if (nextChunk == null) {
            return false;
        }
        // Post-increment sends the chunk with its zero-based index: the first chunk goes with 0
        // and leaves the counter at 1.
        return new UploadDocumentAction(context, this, nextChunk, typeEnum.name(), uniqueId, fileName, typeEnum, documentId,
                this.nextChunk++, provider.getChunksAmount(), manual, this).execute();
    }

    /**
     * Cancels document sending process.
     *
     * @return false if there is no ongoing upload task.
     */
    public boolean cancel() {
        if (state == STATE_IN_PROGRESS) {
            UploadDocumentAction.cancel(context, this,
                    uniqueId, typeEnum, documentId, this).execute();
            // The state changes only after the cancel request is issued. The next response then
            // reports the cancellation instead of sending another chunk.
            state = STATE_CANCELED;
            return true;
        }
        return false;
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
    }

    /**
     * Receives response from UploadDocumentAction objects.
     * Calls next UploadDocumentAction or reports about failure or task completion to listener.
     *
     * @param liveObject the changed LiveObject
     */
    @Override
    public void dataChanged(LiveObject liveObject) {
        if (state == STATE_CANCELED) {
            clear();
            listener.onUploadCanceled();
        } else if (state == STATE_IN_PROGRESS) {
            // Every chunk has been sent, so this response answers the last one and carries the
            // document id.
            if (nextChunk == provider.getChunksAmount()) {
                UploadDocumentActionResponseTO response = (UploadDocumentActionResponseTO) liveObject.getCurrent();
                ErrorTO lastError = response.getError();
                clear();
                if (lastError.isEmpty()) {
                    listener.onUploadFinished(response.getDocumentId());
                } else {
                    listener.onUploadErrorOccurred(lastError);
                }
            } else {
                // The counter was already advanced, so nextChunk - 1 is the chunk just
                // acknowledged, e.g. 0 of 3 after the first response.
                listener.onChunkUploaded(nextChunk -1, provider.getChunksAmount());
                ErrorTO errorTO = ((UploadDocumentActionResponseTO) liveObject.getCurrent()).getError();
                if (errorTO.isEmpty()) {
                    if (!performNextAction()) {
                        chunkSendFailed();
                    }
                } else {
                    clear();
                    listener.onUploadErrorOccurred(errorTO);
                }
            }
        }
    }

    @Override
    public void onDisconnectDetected(boolean wasConnected) {
        // Only a disconnect with wasConnected false aborts, and it is reported as a chunk failure
        // whatever the state.
        if (!wasConnected) {
            chunkSendFailed();
        }
    }

    /**
     * Tries to start uploading a document
     *
     * @param fileName name of file
     * @param provider object for providing chunks of file
     * @param docType type of file
     * @param companyName issuer name or branchIdentifier
     *         in case when branch is selected
     *
     * @return false if another upload is ongoing
     *          or if it was impossible to send first file chunk to server
     */
    public boolean sendDocument(String fileName, DocumentChunkProvider provider, DocumentTypeEnum docType, String companyName) {
        return sendDocument(fileName, provider, docType, companyName, false);
    }

    /**
     * Tries to start uploading a document
     *
     * @param fileName name of file
     * @param provider object for providing chunks of file
     * @param docType type of file
     * @param companyName issuer name or branchIdentifier
     *         in case when branch is selected
     * @param manual  regulation flag
     *
     * @return false if another upload is ongoing
     *          or if it was impossible to send first file chunk to server
     */
    public boolean sendDocument(String fileName, DocumentChunkProvider provider, DocumentTypeEnum docType, String companyName, boolean manual) {
        if (state != STATE_IDLE) {
            return false; // another document upload is ongoing
        }

        this.provider = provider;
        this.typeEnum = docType;
        this.documentId = companyName;
        this.fileName = fileName;
        // The file name plus the current millis, e.g. "scan.pdf" at 1234 gives "scan.pdf1234".
        this.uniqueId = fileName + System.currentTimeMillis();
        nextChunk = 0;
        // Set before the first chunk goes out so that its response is handled as part of this
        // upload.
        state = STATE_IN_PROGRESS;
        this.manual = manual;

        if (performNextAction()) {
            listener.onUploadStarted();
            return true;
        } else {
            // An empty provider or a failed first send resets to IDLE and reports the failure.
            chunkSendFailed();
            return false;
        }
    }
}
