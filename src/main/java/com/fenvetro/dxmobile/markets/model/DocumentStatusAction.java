/*
 * Atomic request performer for document status. constructLiveObject resolves the DocumentsLO for
 * the internal id through the registry. constructActionRequest asks it for a new status request
 * and sets no fields on it.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.DocumentsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the status of the documents the user uploaded for verification.
 */
public class DocumentStatusAction extends AbstractAtomicRequestPerformer {

    public DocumentStatusAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // Casting to DocumentsLO depends on lObject coming from constructLiveObject; another live
        // object type throws ClassCastException.
        DocumentStatusRequestTO request = ((DocumentsLO) lObject).newDocumentStatusRequest();
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return DocumentsLO.getInstance(registry, internalId);
    }
}
