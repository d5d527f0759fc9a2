/*
 * Two date-filter choices for position history, each holding the string resource id of its label.
 */
package com.fenvetro.dxmobile.cosmos.enums;

import app.resources.StringResourceIds;

public enum DateOptions {
    ALL(StringResourceIds.position_history_all_dates),
    SELECTED(StringResourceIds.position_history_selected_dates);

    private final int stringResId;

    DateOptions(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
