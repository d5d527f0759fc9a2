package com.fenvetro.dxmarket.client.ui.generic.action;

/**
 * Action started by the UI.
 */
public interface UIAction {

    /**
     * @param uiCallback run when the action has prepared what the UI shows next; may be null
     * @return true if the action was started
     */
    boolean execute(Runnable uiCallback);
}
