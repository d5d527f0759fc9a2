/*
 * Each constant pairs a string resource shown as the message, a priority, and whether a progress
 * indicator shows with it.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import com.fenvetro.dxmarket.library.R;

/**
 * Indication types of the generic screens.
 */
public enum DefaultIndicationTypes implements IndicationType {

    DEFAULT(R.string.loading, 1, true),
    /**
     * Same message as DEFAULT; only its priority, 2, differs.
     */
    DEFAULT_P2(R.string.loading, 2, true),
    ORDER_CANCEL_LOADING(R.string.please_wait, 1, true),
    ORDER_ISSUE_LOADING(R.string.order_issue_loading, 1, true),
    POSITION_CLOSE_LOADING(R.string.please_wait, 1, true),
    SEARCH_LOADING(R.string.searching, 1, true),
    /**
     * This and the other entries with false show the message without a progress indicator.
     */
    NOT_FOUND_ERROR(R.string.quick_quotes_not_found, 1, false),
    RECENT_SEARCHES_EMPTY(R.string.quick_quotes_empty_recent_searches, 1, false),
    AWAITING_INDICATORS(R.string.awaiting_indicators, 1, true),
    SELECT_SYMBOL(R.string.select_symbol, 1, false);

    private final int messageId;
    private final int priority;
    private final boolean showProgress;

    DefaultIndicationTypes(int messageId, int priority, boolean showProgress) {
        this.messageId = messageId;
        this.priority = priority;
        this.showProgress = showProgress;
    }

    @Override
    public int getMessageId() {
        return messageId;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isShowProgress() {
        return showProgress;
    }
}
