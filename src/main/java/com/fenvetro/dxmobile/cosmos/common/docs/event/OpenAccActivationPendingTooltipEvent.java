/*
 * A UI event that dispatches itself only to processors implementing MarketsUIEventProcessor,
 * through their overload for this event type.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Open account activation pending tooltip event.
 */
public class OpenAccActivationPendingTooltipEvent extends AbstractUIEvent {

  public OpenAccActivationPendingTooltipEvent(Object source) {
    super(source);
  }

  @Override
  public boolean processBy(UIEventProcessor processor) {
    // The && short-circuits, so a plain UIEventProcessor gets false with no call; otherwise
    // process(this) binds at compile time to the overload taking this event type.
    return processor instanceof MarketsUIEventProcessor
            && ((MarketsUIEventProcessor) processor).process(this);
  }
}
