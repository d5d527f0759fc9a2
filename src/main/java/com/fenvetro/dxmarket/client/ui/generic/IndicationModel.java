package com.fenvetro.dxmarket.client.ui.generic;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the indications that are shown and displays the one with the highest priority (the latest
 * shown among equal ones) through its view provider. When the last one is hidden, the provider
 * hides the indication.
 */
public class IndicationModel {

    /**
     * Displays an indication: a message, with or without a progress.
     */
    public interface IndicationViewProvider {

        void hideIndication();

        void showIndication(String message, boolean indicate);
    }

    private final DXMarketApplication app;
    private final IndicationViewProvider viewProvider;
    private final List<IndicationType> shown = new ArrayList<IndicationType>();

    public IndicationModel(DXMarketApplication app, IndicationViewProvider viewProvider) {
        this.app = app;
        this.viewProvider = viewProvider;
    }

    public void hide(IndicationType type) {
        shown.remove(type);
        update();
    }

    public boolean isIndicationShown() {
        return !shown.isEmpty();
    }

    public void show(IndicationType type) {
        shown.remove(type);
        shown.add(type);
        update();
    }

    private void update() {
        IndicationType top = null;
        for (IndicationType type : shown) {
            if (top == null || type.getPriority() >= top.getPriority()) {
                top = type;
            }
        }
        if (top == null) {
            viewProvider.hideIndication();
        } else {
            viewProvider.showIndication(top.getMessageId() != 0 ? app.getString(top.getMessageId()) : "", top.isShowProgress());
        }
    }
}
