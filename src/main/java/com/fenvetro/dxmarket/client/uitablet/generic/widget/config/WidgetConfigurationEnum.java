/*
 * Each constant describes one kind of tablet widget: its grid size in columns (xSpan) and rows
 * (ySpan), and its name string. buildWidget calls the constant's own newWidget override with the
 * stored spans, and each override passes the constant's name() to the widget. It then registers
 * the caller's listener on the new widget's performer. The constructor picks the configuration
 * icon from the span pair, and constants given only a name string are 1x1.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.widget.config;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.news.NewsWidget;
import com.fenvetro.dxmarket.client.uitablet.orders.OrdersListWidget;
import com.fenvetro.dxmarket.client.uitablet.positions.PositionWidget;
import com.fenvetro.dxmarket.client.uitablet.quotes.QuotesListWidget;
import com.fenvetro.dxmarket.client.uitablet.quotes.details.SymbolDetailsWidget;
import com.fenvetro.dxmarket.library.R;

public enum WidgetConfigurationEnum implements WidgetConfiguration {

    /**
     * One column wide and two rows tall, so it gets the vertical double icon.
     */
    QUOTES                          (1, 2, R.string.widget_watchlist) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new QuotesListWidget(context, name(), xSpan, ySpan);
        }
    },

    /**
     * WIDE_ORDERS and ORDERS build the same widget class and differ only in spans, icon and name
     * string.
     */
    WIDE_ORDERS                     (2, 1, R.string.widget_orders_w) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new OrdersListWidget(context, name(), xSpan, ySpan);
        }
    },

    /**
     * The single-argument constructor makes this 1x1, so it gets the single icon.
     */
    ORDERS                          (    R.string.widget_orders) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new OrdersListWidget(context, name(), xSpan, ySpan);
        }
    },

    WIDE_POSITIONS                  (2, 1, R.string.widget_positions_w) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new PositionWidget(context, name(), xSpan, ySpan);
        }
    },

    POSITIONS                       (    R.string.widget_positions) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new PositionWidget(context, name(), xSpan, ySpan);
        }
    },

    SYMBOL_DETAILS                  (    R.string.widget_symbol_details) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new SymbolDetailsWidget(context, name(), xSpan, ySpan);
        }
    },

    NEWS                            (1, 2, R.string.widget_news) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new NewsWidget(context, name(), xSpan, ySpan);
        }
    },

    NEWS_SMALL                      (1, 1, R.string.widget_news_small) {
        @Override
        protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
            return new NewsWidget(context, name(), xSpan, ySpan);
        }
    },

    /**
     * This semicolon ends the constant list; the fields and methods below are shared by every
     * constant.
     */
    ;

    private final int xSpan;
    private final int ySpan;
    private final int textId;
    /**
     * Derived in the constructor from the span pair, never passed in.
     */
    private final int iconId;

    @Override
    public TabletWidget buildWidget(Context context, UIEventListener uiEventListener) {
        // Spans come from this constant's fields, so a widget's size always matches its
        // configuration entry.
        TabletWidget widget = newWidget(context, xSpan, ySpan);
        // The listener is added after construction, so every widget built here reports its UI
        // events to the given listener.
        widget.getPerformer().addListener(uiEventListener);
        return widget;
    }

    @Override
    public int getConfigurationIconResourceId() {
        return iconId;
    }

    @Override
    public int getNameResourceId() {
        return textId;
    }

    @Override
    public int getXSpan() {
        return xSpan;
    }

    @Override
    public int getYSpan() {
        return ySpan;
    }

    /**
     * Fallback for a constant without an override; the exception message is the constant's name.
     * Every constant listed above overrides it.
     */
    protected TabletWidget newWidget(Context context, int xSpan, int ySpan) {
        throw new IllegalStateException(name());
    }

    /**
     * Default size is one cell: delegates with xSpan = ySpan = 1.
     */
    WidgetConfigurationEnum(int textId) {
        this(1, 1, textId);
    }

    WidgetConfigurationEnum(int xSpan, int ySpan, int textId) {
        this.xSpan = xSpan;
        this.ySpan = ySpan;
        this.textId = textId;
        // Examples: (1,1) gives the single icon, (2,1) horizontal double, (1,2) vertical double;
        // any other pair, such as (2,2), falls through to the fourfold icon.
        this.iconId = xSpan == 1 && ySpan == 1 ?
                R.drawable.ic_widget_single :

                xSpan == 2 && ySpan == 1 ?
                        R.drawable.ic_widget_double_horizontal :

                        xSpan == 1 && ySpan == 2 ?
                                R.drawable.ic_widget_double_vertical :

                                R.drawable.ic_widget_fourfold;
    }
}
