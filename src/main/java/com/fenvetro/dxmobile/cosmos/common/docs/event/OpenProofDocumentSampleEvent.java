/*
 * A UI event that, like the tooltip event, is handled only by MarketsUIEventProcessor instances
 * through their own overload for it.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Open proof document sample screen event.
 */
public class OpenProofDocumentSampleEvent extends AbstractUIEvent {
  public OpenProofDocumentSampleEvent(Object source) {
    super(source);
  }

  @Override
  public boolean processBy(UIEventProcessor processor) {
    // With DefaultMarketsUIEventProcessor this yields false, because its overload for this event
    // returns false without delegating.
    return processor instanceof MarketsUIEventProcessor
            && ((MarketsUIEventProcessor) processor).process(this);
  }
}
