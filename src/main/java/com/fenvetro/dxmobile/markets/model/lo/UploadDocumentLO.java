/*
 * Keeps an upload-document live object per registry name, with "marketsUploadDocumentLO" as the
 * default name. getInstance creates one seeded with an empty UploadDocumentActionResponseTO and
 * registers it when the name is unregistered. newUploadDocumentRequest casts the inherited change
 * request to UploadDocumentActionRequestTO.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionRequestTO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UploadDocumentLO extends AbstractLO {

    protected UploadDocumentLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static UploadDocumentLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "marketsUploadDocumentLO");
    }

    /**
     * Another type registered under name makes the cast throw ClassCastException. A match is
     * returned as is.
     */
    public static UploadDocumentLO getInstance(LiveObjectRegistry registry, String name) {
        UploadDocumentLO instance = (UploadDocumentLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new UploadDocumentLO(name);
            registry.register(instance);
        }
        return instance;
    }

    public UploadDocumentActionRequestTO newUploadDocumentRequest() {
        return (UploadDocumentActionRequestTO) newChangeRequest();
    }

    private UploadDocumentLO(String name) {
        super(name, new UploadDocumentActionResponseTO());
    }
}
