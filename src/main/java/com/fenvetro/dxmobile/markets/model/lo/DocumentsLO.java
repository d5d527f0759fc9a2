/*
 * Keeps one document-status live object per registry name. getInstance returns the object already
 * registered under that name, or creates one seeded with an empty DocumentStatusResponseTO and
 * registers it. requestDocumentStatusUpdate builds a status request with newDocumentStatusRequest
 * and passes it to the inherited requestChange.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusRequestTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class DocumentsLO extends AbstractLO {

    protected DocumentsLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static DocumentsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "marketsDocumentsLO");
    }

    /**
     * Returns the registered object for name, or creates and registers a new one. If another type
     * is registered under that name, the cast throws ClassCastException.
     */
    public static DocumentsLO getInstance(LiveObjectRegistry registry, String name) {
        DocumentsLO instance = (DocumentsLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new DocumentsLO(name);
            registry.register(instance);
        }
        return instance;
    }

    /**
     * Flips the dummy on the request just built, not on the current response's request. "a"
     * becomes "b", and "b" or any other value becomes "a". A null dummy makes equals throw
     * NullPointerException.
     */
    public DocumentStatusRequestTO newDocumentStatusRequest() {
        DocumentStatusRequestTO changeRequest = (DocumentStatusRequestTO) newChangeRequest();
        String dummy = changeRequest.getDummy();
        changeRequest.setDummy(dummy.equals("a")? "b" : "a");
        return changeRequest;
    }

    public void requestDocumentStatusUpdate() {
        requestChange(newDocumentStatusRequest());
    }

    private DocumentsLO(String name) {
        super(name, new DocumentStatusResponseTO());
    }
}
