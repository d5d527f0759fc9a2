/*
 * Event dispatched through the processor's overload for this type. Besides its source it carries
 * one flag, updateTitle, which the one-argument constructor sets to false.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * This event shown that we should to invalidate actionbar for current widget.
 */
public class InvalidateWidgetActionBar extends AbstractUIEvent {

    public boolean isUpdateTitle() {
        return updateTitle;
    }

    private final boolean updateTitle;

    public InvalidateWidgetActionBar(Object source) {
        this(source, false);
    }

    /**
     * GenericListWidget fires this event with updateTitle true each time details open or close.
     */
    public InvalidateWidgetActionBar(Object source, boolean updateTitle) {
        super(source);
        this.updateTitle = updateTitle;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
