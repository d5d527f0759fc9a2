/*
 * Hosts the my-trading list and swaps it for an empty-state panel whose texts and icon follow the
 * display mode from MyTradingDataHolder. The constructor connects the list's performer to the
 * parent event processor, watches the adapter through an observer, and registers this holder with
 * the data holder. refresh reloads the adapter and then calls updateVisibility, which shows the
 * list when it has items and the empty state when it has none. UI events go to a data listener
 * first and then to the base class, until clearListener detaches the listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cosmos.app.R;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.events.EventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.events.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.events.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.util.StringUtils;
import com.fenvetro.dxmobile.cosmos.model.MyTradingItem;
import com.fenvetro.dxmobile.cosmos.util.CosmosFormatter;

public class MyTradingListViewHolder extends SimpleViewHolder {
    final MyTradingListView listView;
    private View listContainer;
    private View emptyView;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView iconView;
    /**
     * Set to null by clearListener, after which onEvent handles no events.
     */
    private UIEventListener dataListener =  new DataChangeListener(this);

    public MyTradingListViewHolder(Context ctx, View view, EventProcessor processor) {
        super(ctx, view, processor);
        listView = (MyTradingListView) view.findViewById(R.id.my_trading_list);

        listContainer = view.findViewById(R.id.list_container);
        emptyView = view.findViewById(R.id.empty_view);
        titleText = (TextView) view.findViewById(R.id.empty_title);
        subtitleText = (TextView) view.findViewById(R.id.empty_subtitle);
        iconView = (ImageView) view.findViewById(R.id.empty_icon);

        listView.getPerformer().setParent(processor);
        listView.getAdapter().registerDataSetObserver(new AdapterChangeObserver(this));

        final MyTradingDataHolder dataHolder = getDataHolder(MyTradingDataHolder.class);
        dataHolder.setListViewHolder(this);
    }

    /**
     * Takes the display mode; 0 returns at once, leaving the list and empty view as they are even
     * when the adapter is empty.
     */
    private void showEmptyState(int kind) {
        if (kind == 0) {
            return;
        }

        listView.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        int titleResId;
        String subtitle = "";
        int iconSourceId;

        // Modes 1, 2 and 3 select the empty-positions, empty-orders and no-content texts; any
        // other value hides the list but leaves the previous texts and icon in place.
        switch (kind) {
            case 1:
                subtitle = getContext().getString(R.string.empty_positions_message);
                iconSourceId = R.drawable.empty_positions;
                titleResId = R.string.empty_positions_title;
                break;

            case 2:
                subtitle = getContext().getString(R.string.empty_orders_message);
                iconSourceId = R.drawable.empty_orders;
                titleResId = R.string.empty_orders_title;
                break;

            case 3:
                subtitle = getContext().getString(R.string.empty_no_content_message);
                iconSourceId = R.drawable.empty_no_content;
                titleResId = R.string.empty_no_content_title;
                break;

            default:
                iconSourceId = titleResId = -1;
                break;
        }

        // Texts are replaced only when a known mode supplied all three resources.
        if (!StringUtils.isEmpty((subtitle)) && titleResId != -1 && iconSourceId != -1) {
            titleText.setText(titleResId);
            subtitleText.setText(subtitle);
            iconView.setImageResource(iconSourceId);
        }

        // Two spaces are appended and the last one is replaced by the icon span, so the icon sits
        // one space after the message.
        if (kind == 3) {
            // append an inline icon after the message text
            final ImageSpan imageSpan = new ImageSpan(getContext(), CosmosFormatter.getDrawableFromAttr(getContext(), R.attr.empty_hint_icon));
            final SpannableString text = new SpannableString(subtitleText.getText().toString().concat("  "));
            text.setSpan(imageSpan, text.length() - 1, text.length(), 0);
            subtitleText.setText(text);
        }
    }

    final String getFilterKey() {
        final MyTradingDataHolder dataHolder = getDataHolder(MyTradingDataHolder.class);
        return dataHolder.getSelectedInstrument().getSymbol();
    }

    /**
     * Stale when the list is empty, when no valid item is checked (position -1 or past the end),
     * or when the checked item's symbol differs from the selected instrument's, ignoring case.
     */
    final boolean isSelectionStale() {
        final GenericListAdapter<MyTradingItem> adapter = listView.getAdapter();
        if (adapter.isEmpty()) return true;
        if (listView.getCheckedItemPosition() < 0 || listView.getCheckedItemPosition() >= adapter.getCount()) return true;
        return !adapter.getItem(listView.getCheckedItemPosition()).getQuote()
                .getInstrument().getSymbol().equalsIgnoreCase(getFilterKey());
    }

    public void refresh() {
        ((MyTradingAdapter) listView.getAdapter()).reload();
        // Runs after the reload so that visibility reflects the new adapter contents.
        updateVisibility();
    }

    final void updateVisibility() {
        if (listView.getAdapter().isEmpty()) {
            showEmptyState(((MyTradingDataHolder) getDataHolder(MyTradingDataHolder.class)).getDisplayMode());
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // With a null listener this returns false without asking the base class; otherwise the
        // base class sees the event only when the data listener does not accept it.
        return dataListener != null && (event.accept(dataListener) || super.onEvent(event));
    }

    public void clearListener() {
        dataListener = null;
    }
}
