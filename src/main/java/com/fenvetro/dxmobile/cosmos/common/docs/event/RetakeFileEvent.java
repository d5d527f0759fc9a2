/*
 * Carries the choose method, camera or file browser, which a markets event processor reads through
 * getMethod to pick the document again. processBy returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * The user rejected the previewed document: pick it again the same way (camera or file).
 */
public class RetakeFileEvent extends AbstractUIEvent {

    /**
     * Not checked here, so a null method would reach whoever calls getMethod.
     */
    private final DocumentsDataHolder.ChooseMethod method;

    public RetakeFileEvent(Object source, DocumentsDataHolder.ChooseMethod method) {
        super(source);
        this.method = method;
    }

    public DocumentsDataHolder.ChooseMethod getMethod() {
        return method;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
