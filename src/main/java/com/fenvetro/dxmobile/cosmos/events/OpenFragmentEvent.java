package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Opens the given fragment on top of the current screen.
 */
public class OpenFragmentEvent extends AbstractUIEvent {

    private GenericFragment fragment;
    private boolean closeMenu;

    public OpenFragmentEvent(Object source) {
        super(source);
    }

    /**
     * Whether the home screen is shown before the fragment opens; false unless set.
     */
    public boolean closeMenu() {
        return closeMenu;
    }

    public GenericFragment getFragment() {
        return fragment;
    }

    public OpenFragmentEvent setFragment(GenericFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
