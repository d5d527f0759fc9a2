/*
 * Contract for showing a warning message in one of three colours on an editor field, and for
 * clearing warnings.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.widget.EditText;

public interface WarningHandler {

    public void setWarningToField(EditText field, String message, WarningColor color);
    public void clear();
    public void clear(EditText field);

    public enum WarningColor {
        GREEN,
        RED,
        YELLOW
    }
}
