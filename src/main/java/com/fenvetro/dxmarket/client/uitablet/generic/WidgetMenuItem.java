/*
 * One entry of a widget menu, with an icon, title and click action.
 */
package com.fenvetro.dxmarket.client.uitablet.generic;

import android.graphics.drawable.Drawable;

public interface WidgetMenuItem {
    Drawable getIcon();

    String getTitle();

    void onClick();
}
