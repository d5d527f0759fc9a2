/*
 * Drives the quick-quotes search screen on top of the instrument search controller. Each start,
 * stop or visibility change goes through hiddenChanged. That method reapplies the watchlist
 * permission from the vendor factory, adds or removes this controller as a full-screen chart
 * blocker, clears the input, pushes CLEAR_OBJECT to the view holders and, when hiding, closes the
 * keyboard. In the empty-field state the controller pushes LAST_SEARCH instead of search data, so
 * the recent-searches list is shown.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.mobtr.model.LiveObject;

public class QuickQuotesViewController extends InstrumentSearchViewController {

    /**
     * Sentinel pushed through dataChangedImpl. QuickQuotesViewHolder compares against it with
     * equals and clears its input when it matches.
     */
    static final String CLEAR_OBJECT = "CLEAR_OBJECT";

    public QuickQuotesViewController(Context context) {
        super(context);
    }

    public void hiddenChanged(boolean hidden) {
        BaseDataHolderHelper.getQuotesDataHolder(getApp()).setCanModifyWatchlist(getApp().getVendorFactory().isCanModifyWatchlistInQuickQuotes());
        // While the screen is visible, this controller is registered as a blocker with the
        // FullscreenChartDataHolder, and hiding removes it. The add and remove calls stay paired
        // only as long as shown and hidden calls alternate.
        if (!hidden) {
            ((FullscreenChartDataHolder)getApp().getSavedDataHolders().get(FullscreenChartDataHolder.class)).addFullScreenBlocker(this);
        } else {
            ((FullscreenChartDataHolder)getApp().getSavedDataHolders().get(FullscreenChartDataHolder.class)).removeFullScreenBlocker(this);
        }
        // The field is emptied on both show and hide, so a new visit starts with no leftover
        // query.
        setCurrentInput("");
        dataChangedImpl(CLEAR_OBJECT);

        if (hidden) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View parentView) {
        return new GenericViewHolder[] {getApp().getVendorFactory().newQuickQuotesViewHolder(getContext(), parentView, this)};
    }

    @Override
    protected void onInvalidate(State state) {
        switch (state) {
        case EMPTY_FIELD_PROCESSING:
            // Invalidation in the empty-field state re-sends LAST_SEARCH rather than running the
            // parent's handling.
            dataChangedImpl(QuickQuotesViewHolder.LAST_SEARCH);
            break;

        default:
            super.onInvalidate(state);
            break;
        }
    }

    @Override
    protected boolean needProcessDataChanged(LiveObject data, State state) {
        switch (state) {
        // Returning false keeps live data updates from being processed while the field is empty,
        // which leaves the recent-searches list in place.
        case EMPTY_FIELD_PROCESSING:
            return false;

        default:
            return super.needProcessDataChanged(data, state);
        }
    }

    @Override
    protected void onSwitchState(State state) {
        switch (state) {
        case EMPTY_FIELD_PROCESSING:
            dataChangedImpl(QuickQuotesViewHolder.LAST_SEARCH);
            break;

        default:
            super.onSwitchState(state);
            break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop and onStart reuse hiddenChanged, so stopping behaves like hiding and starting
        // behaves like showing.
        hiddenChanged(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hiddenChanged(false);
    }

    @Override
    protected void onApplyChanges(FavoritesManager favoritesManager) {

    }

}
