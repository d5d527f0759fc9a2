/*
 * Event whose source must be a TabletWidget, so processors can read the widget directly from
 * getSource.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;

public class ShowFullscreenWidgetEvent extends AbstractUIEvent {

    public ShowFullscreenWidgetEvent(TabletWidget source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

    /**
     * This covariant override casts the source back to the TabletWidget type that the constructor
     * requires.
     */
    @Override
    public TabletWidget getSource() {
        return (TabletWidget)super.getSource();
    }
}
