package com.fenvetro.dxmarket.client.ui.generic.activity;

/**
 * Gets the back key before the activity handles it.
 */
public interface OnBackPressedListener {

    /**
     * @return true if the back press was consumed
     */
    boolean onBackPressed();
}
