/*
 * Carries a request to show the action bar, along with the drawable resource id for its
 * background. It dispatches itself to the process(ActionBarShowEvent) overload of a
 * UIEventProcessor.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.library.R;

/**This event should be processed by the UI component that has the action bar
 *
 */
public class ActionBarShowEvent extends AbstractUIEvent {

    private final int backgroundDrawableId;

    /**
     * When the caller gives no background, R.drawable.ab_default is used.
     */
    public ActionBarShowEvent(Object source) {
        this(source, R.drawable.ab_default);
    }

    public ActionBarShowEvent(Object source, int backgroundDrawableId) {
        super(source);
        this.backgroundDrawableId = backgroundDrawableId;
    }

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
