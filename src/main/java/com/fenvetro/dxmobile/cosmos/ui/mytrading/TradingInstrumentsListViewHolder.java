/*
 * Controls the trading screen's list area: the instrument list, the bottom drawer and an
 * empty-state panel. A DataSetObserver keeps the list's checked row on the holder's current
 * instrument after each data change. Holder change events can trigger a scroll to the checked row
 * and always recheck whether the empty state should be shown. updateListView rebuilds the adapter
 * from outside. onDestroy detaches the holder listeners and the observer, after which onEvent
 * handles nothing.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.Attr;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class TradingInstrumentsListViewHolder extends SimpleViewHolder {

    private final TradingInstrumentsListView listView;
    private View bottomChartView;
    private View emptyStateView;
    private TextView emptyStateMainTextView;
    private TextView emptyStateDescriptionTextView;
    private ImageView emptyStateMainImageView;
    /**
     * Kept so onDestroy can unregister it; it is set to null once that is done.
     */
    private DataSetObserver dataSetObserver;

    /**
     * Not final, because onDestroy clears it to stop event handling.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            // Only the data name "Scroll" scrolls to the checked row, but every change event
            // rechecks the empty state.
            if (event.getDataName().equals("Scroll")) {
                listView.smoothScrollToPosition(listView.getCheckedItemPosition());
            }
            checkEmptyState();
            return true;
        }
    };

    public TradingInstrumentsListViewHolder(Context context, View base, UIEventListener uiEventListener) {
        super(context, base, uiEventListener);
        listView = (TradingInstrumentsListView) base.findViewById(ViewIds.my_trading_list_view);
        bottomChartView = base.findViewById(ViewIds.bottom_drawer);
        emptyStateView = base.findViewById(ViewIds.empty_state);
        emptyStateMainTextView = (TextView) base.findViewById(ViewIds.empty_state_main_text);
        emptyStateDescriptionTextView = (TextView) base.findViewById(ViewIds.empty_state_description_text);
        emptyStateMainImageView = (ImageView) base.findViewById(ViewIds.empty_state_image);

        // Forwards the list's own events, such as item clicks, to the outer listener.
        listView.getPerformer().addListener(uiEventListener);

        // After each data change, if the checked row no longer shows the current symbol, the first
        // row whose symbol matches it, ignoring case, is checked. If no row matches, the checked
        // position stays as it was.
        listView.getAdapter().registerDataSetObserver(dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                if (currentNotChecked()) {
                    for (int i = 0; i < listView.getAdapter().getCount(); i++) {
                        if (listView.getAdapter().getItem(i).getQuote().getInstrument().getSymbol()
                                .equalsIgnoreCase(getCurrentSymbol())) {
                            listView.setItemChecked(i, true);
                            break;
                        }
                    }
                }
            }
        });
        // Registers this holder for the holder's change events; the holder is used here without a
        // null check.
        DataHolderProvider.factory.getMyTradingDataHolder(getApp()).addListener(this);
    }

    private void checkEmptyState() {
        // An empty adapter hands the holder's current filter to the empty-state logic. Otherwise
        // the list and bottom drawer are shown and the panel is hidden.
        if (listView.getAdapter().isEmpty()) {
            showEmptyStateView(DataHolderProvider.factory.getMyTradingDataHolder(getApp()).getFilter());
        } else {
            emptyStateView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            bottomChartView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The short-circuit order matters: getItem is reached only when the checked position is within
     * 0 and the count, for example not -1 and not past the end after the list has shrunk.
     */
    private boolean currentNotChecked() {
        GenericListAdapter<TradingInstrumentItemTO> adapter = listView.getAdapter();
        return adapter.isEmpty() ||
            listView.getCheckedItemPosition() < 0 ||
            listView.getCheckedItemPosition() >= adapter.getCount() ||
            !adapter.getItem(listView.getCheckedItemPosition()).getQuote().getInstrument().getSymbol()
                .equalsIgnoreCase(getCurrentSymbol());
    }

    /**
     * Read from the holder on every call, so it always reflects the holder's current instrument.
     */
    private String getCurrentSymbol() {
        MyTradingDataHolder holder = DataHolderProvider.factory.getMyTradingDataHolder(getApp());
        return holder.getInstrument().getSymbol();
    }

    private void showEmptyStateView(int filter) {
        // With filter 0 nothing changes, so an empty list keeps its current visibility.
        if (filter == 0) {
            return;
        }
        listView.setVisibility(View.GONE);
        bottomChartView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        int mainText = -1;
        String descriptionText = "";
        int mainImage = -1;
        // Filters 1, 2 and 3 select the resources named for positions, orders and favorites. Any
        // other value shows the panel but leaves its texts and image as they were.
        switch (filter) {
            case 1:
                mainText = StringResourceIds.empty_state_positions_main_text;
                descriptionText = getContext().getString(StringResourceIds.empty_state_positions_description_text);
                mainImage = DrawableIds.empty_state_positions;
                break;
            case 2:
                mainText = StringResourceIds.empty_state_orders_main_text;
                descriptionText = getContext().getString(StringResourceIds.empty_state_orders_description_text);
                mainImage = DrawableIds.empty_state_orders;
                break;
            case 3:
                mainText = StringResourceIds.empty_state_favorites_main_text;
                descriptionText = getContext().getString(StringResourceIds.empty_state_favorites_description_text);
                mainImage = DrawableIds.empty_state_favorites;
                break;
        }
        if (!TextUtils.isEmpty(descriptionText) && mainText != -1 && mainImage != -1) {
            emptyStateMainTextView.setText(mainText);
            emptyStateDescriptionTextView.setText(descriptionText);
            emptyStateMainImageView.setImageResource(mainImage);
        }
        // Two spaces are appended to the description, and the last one is replaced by the star
        // icon resolved from the theme attribute.
        if (filter == 3) {
            ImageSpan is = new ImageSpan(getContext(),
                CosmosUtils.resolveDrawableIdFromAttr(getContext(), Attr.star_icon));
            SpannableString sb = new SpannableString(emptyStateDescriptionTextView.getText().toString()
                .concat("  "));
            sb.setSpan(is, sb.length() - 1, sb.length(), 0);
            emptyStateDescriptionTextView.setText(sb);
        }
    }

    /**
     * Removes this holder and the adapter from the holder's listeners, then unregisters the data
     * observer once.
     */
    public void onDestroy() {
        processor = null;
        DataHolderProvider.factory.getMyTradingDataHolder(getApp()).removeListener(this);
        // The list's adapter registered with the holder when it first built its rows.
        DataHolderProvider.factory.getMyTradingDataHolder(getApp()).removeListener((TradingInstrumentsListAdapter) listView.getAdapter());
        // MyTradingFragment destroys its controller at destroy view and again at destroy, so the
        // observer is unregistered once.
        if (dataSetObserver != null) {
            listView.getAdapter().unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // After onDestroy this returns false for every event, so super.onEvent is skipped as well.
        return processor != null && (event.processBy(processor) || super.onEvent(event));
    }

    /**
     * Rebuilds the rows against the current live object, then brings the empty-state panel in line
     * with the result.
     */
    public void updateListView() {
        ((TradingInstrumentsListAdapter) listView.getAdapter()).notifyDataSetChangedInternal();
        checkEmptyState();
    }
}
