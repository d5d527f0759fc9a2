/*
 * A UI event that never dispatches itself to any processor.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Close event.
 */
public class CloseEvent extends AbstractUIEvent {

  public CloseEvent(Object source) {
    super(source);
  }

  @Override
  public boolean processBy(UIEventProcessor processor) {
    // Returns false without touching the processor, whatever the processor's type.
    return false;
  }
}
