package com.fenvetro.dxmarket.client.uitablet.layout;

/**
 * Implementations get the new state; true means edit mode was just enabled.
 */
public interface EditModeListener {

    /**
     * Called when edit mode state changed
     */
    void onEditModeToggled(boolean editModeEnabled);

}
