package com.fenvetro.dxmarket.client.ui.generic;

/**
 * Told which button of a confirmation dialog the user pressed.
 */
public interface DialogButtonClickListener {

    void onNegativeButtonClick();

    void onPositiveButtonClick();
}
