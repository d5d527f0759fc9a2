package com.fenvetro.dxmarket.client.ui.generic.event;

/**
 * An object which fires its UI events through a performer that others can listen to.
 */
public interface UIEventPerformerHolder {

    UIEventPerformer getPerformer();
}
