package com.fenvetro.dxmarket.client.ui.generic;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

/**
 * Shows and hides the indications (progress and messages) of a screen. As a listener it handles
 * Show/HideIndicationEvent.
 */
public interface IndicationManager extends UIEventListener {

    /**
     * Gives the views that an indication is shown on.
     */
    interface IndicationDataProvider {

        View[] getContentViews();

        IndicationType getDefaultIndicationType();

        TextView getMessageView();

        View[] getProgressViews();

        View getView();
    }

    /**
     * Gives the visibility that content views take while an indication is shown.
     */
    interface HideVisibilityProvider {

        int getHideVisibility();
    }

    void hideDefaultIndication();

    void hideIndication(IndicationType type);

    boolean isIndicationShown();

    void showDefaultIndication();

    void showIndication(IndicationType type);
}
