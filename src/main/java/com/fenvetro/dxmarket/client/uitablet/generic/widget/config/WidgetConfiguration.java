/*
 * Contract for one kind of tablet widget: it builds the widget wired to an event listener and
 * reports its configuration icon, name resource and grid spans.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.widget.config;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;

public interface WidgetConfiguration {

    TabletWidget buildWidget(Context context, UIEventListener uiEventListener);

    int getConfigurationIconResourceId();

    int getNameResourceId();

    int getXSpan();

    int getYSpan();
}
