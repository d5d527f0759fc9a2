package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.UploadDocumentLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends one chunk of a document (or, for a document given as text such as a national identifier,
 * the whole value) to the server. All the chunks of one upload share its unique id; cancel builds
 * the request that makes the server drop the chunks received so far.
 */
public class UploadDocumentAction extends AbstractAtomicRequestPerformer {

    private final String data;
    private final String documentName;
    private final String uniqueId;
    private final String fileName;
    private final DocumentTypeEnum documentType;
    private final String documentId;
    private final int chunkNumber;
    private final int chunksAmount;
    private final boolean manual;
    private final boolean cancel;
    private final DisconnectDetectionListener disconnectDetectionListener;

    public UploadDocumentAction(AtomicRequestContext context, LiveObjectListener listener, String data, String documentName,
                                String uniqueId, String fileName, DocumentTypeEnum documentType, String documentId,
                                int chunkNumber, int chunksAmount, boolean manual,
                                DisconnectDetectionListener disconnectDetectionListener) {
        this(context, listener, data, documentName, uniqueId, fileName, documentType, documentId, chunkNumber,
                chunksAmount, manual, false, disconnectDetectionListener);
    }

    private UploadDocumentAction(AtomicRequestContext context, LiveObjectListener listener, String data, String documentName,
                                 String uniqueId, String fileName, DocumentTypeEnum documentType, String documentId,
                                 int chunkNumber, int chunksAmount, boolean manual, boolean cancel,
                                 DisconnectDetectionListener disconnectDetectionListener) {
        super(context, listener);
        this.data = data;
        this.documentName = documentName;
        this.uniqueId = uniqueId;
        this.fileName = fileName;
        this.documentType = documentType;
        this.documentId = documentId;
        this.chunkNumber = chunkNumber;
        this.chunksAmount = chunksAmount;
        this.manual = manual;
        this.cancel = cancel;
        this.disconnectDetectionListener = disconnectDetectionListener;
    }

    /**
     * The request that cancels the upload with the given unique id.
     */
    public static UploadDocumentAction cancel(AtomicRequestContext context, LiveObjectListener listener, String uniqueId,
                                              DocumentTypeEnum documentType, String documentId,
                                              DisconnectDetectionListener disconnectDetectionListener) {
        return new UploadDocumentAction(context, listener, "", documentType.name(), uniqueId, "", documentType, documentId,
                0, 0, false, true, disconnectDetectionListener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        UploadDocumentActionRequestTO request = ((UploadDocumentLO) lObject).newUploadDocumentRequest();
        request.setChunk(data);
        request.setName(documentName);
        request.setUniqueId(uniqueId);
        request.setFileName(fileName);
        request.setDocumentType(documentType);
        request.setDocumentId(documentId);
        request.setChunkIndex(chunkNumber);
        request.setChunksAmount(chunksAmount);
        request.setManual(manual);
        request.setCancel(cancel);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return UploadDocumentLO.getInstance(registry, internalId);
    }

    /**
     * The connection was down when the request was to be sent, or the session was reset while it
     * was on its way: the chunk did not reach the server.
     */
    @Override
    protected void onDisconnectDetection(boolean removeListeners) {
        if (disconnectDetectionListener != null) {
            disconnectDetectionListener.onDisconnectDetected(false);
        }
    }
}
