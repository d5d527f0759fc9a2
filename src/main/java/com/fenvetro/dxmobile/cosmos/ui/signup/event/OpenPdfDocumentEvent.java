/*
 * Event carrying a title resource id and a document address from a sign-up screen to a Cosmos
 * event processor; getUrl hands out the address wrapped in an embedded online viewer link.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenPdfDocumentEvent extends AbstractUIEvent {

    private final int titleId;
    private final String url;

    public OpenPdfDocumentEvent(Object source, int titleId, String url) {
        super(source);
        this.titleId = titleId;
        this.url = url;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getUrl() {
        // Only this getter reads the url field, so callers always get the wrapped form: the stored
        // value is appended as-is after the viewer prefix.
        return "https://docs.google.com/gview?embedded=true&url=" + url;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for any processor that is not a CosmosUIEventProcessor; otherwise returns
        // what its process overload returns.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
