/*
 * Hosts the watchlist screen: a tabbed pager of quote pages with an empty-state view and a menu
 * action to edit the instrument list. A RemoveInstrumentEvent is handled here by deleting the
 * instrument from the current favorites manager and applying the change, while manage and edit
 * requests are forwarded to the performer. Between onResume and onPause the fragment listens to
 * that favorites manager so subscription changes refresh the empty state. On resume it also shows
 * a loading indication when mini chart data is stale and the pager has created a page.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.spinner.EmptyContainerViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.spinner.GenericTabbedFragment;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.quote.event.RemoveInstrumentEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.library.R;

public class QuoteListFragment extends GenericTabbedFragment implements FavoritesManager.SubscriptionChangeListener {

    /**
     * Views the base fragment treats as content: the pager, its tabs and the empty-content
     * container.
     */
    private final int[] contentIds = {R.id.pager, R.id.pager_tabs, R.id.empty_content};

    /**
     * Only the two event types this screen handles are overridden; returning true marks an event
     * consumed.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(RemoveInstrumentEvent event) {
            // The manager is fetched on each event, so removal always targets whichever favorites
            // manager is current.
            FavoritesManager manager = BaseDataHolderHelper.getQuotesDataHolder(QuoteListFragment.this.getApp()).getCurrentFavoritesManager();
            manager.deleteInstrument(event.getInstrument());
            // Applying follows the deletion so the changed list is what gets applied.
            manager.applySubscriptionChange(QuoteListFragment.this.getContext());
            return true;
        }

        @Override
        public boolean process(StartManageInstrumentsEvent event) {
            return QuoteListFragment.this.getPerformer().forwardEvent(QuoteListFragment.this, event);
        }
    };

    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_quotes_title;
    }

    @Override
    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    protected EmptyContainerViewHolder newEmptyContainerHolder(Context context, View containerView, UIEventListener performer) {
        return new EmptyQuoteListHolder(context, containerView, performer);
    }

    @Override
    protected TabbedPagerAdapter newViewPagerAdapter(Context context) {
        return new QuoteViewPagerAdapter(context);
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        // The local processor gets first chance; the base fragment's handling runs only when it
        // returns false.
        return uiEvent.processBy(processor) || super.onEvent(uiEvent);
    }

    @Override
    protected String getEmptyDataLayoutName() {
        return "empty_watchlist_layout";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 263 is the id given to the edit item in onPrepareOptionsMenu; the two values must stay
        // equal.
        if (item.getItemId() == 263) {
            getPerformer().forwardEvent(this, new StartEditInstrumentsEvent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration in onResume so the listener is attached only while the
        // fragment is resumed.
        BaseDataHolderHelper.getQuotesDataHolder(getApp()).getCurrentFavoritesManager().removeSubscriptionChangeListener(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // No edit item is added while detached or before login info is filled, so the action
        // appears only for a filled login.
        if (getActivity() == null) {
            return;
        }
        if (!getApp().getLoginInfo().isFilled()) {
            return;
        }
        MenuItem item = menu.add(Menu.NONE, 263, Menu.NONE, R.string.edit_instrument_list)
                .setIcon(R.drawable.ic_menu_edit);
        // Show-as-action is set only when hosted by an ActionBarActivity; elsewhere the item stays
        // in the ordinary menu.
        if (getActivity() instanceof ActionBarActivity) {
            ((ActionBarActivity) getActivity()).getActionBarHelper().setShowAsAction(item, ActionBarHelper.ShowAsAction.ALWAYS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseDataHolderHelper.getQuotesDataHolder(getApp()).getCurrentFavoritesManager().addSubscriptionChangeListener(this);
        // The indication is shown only if data is stale and at least one pager page exists; the
        // cast relies on newViewPagerAdapter creating a QuoteViewPagerAdapter.
        if (!MiniChartLO.getInstance(getApp().getRegistry()).isUpToDate()
                && ((QuoteViewPagerAdapter) getPager().getAdapter()).isInited())
            onEvent(new ShowIndicationEvent(this, getDefaultIndicationType()));
    }

    @Override
    public void onSubscriptionChanged(FavoritesManager manager, boolean subscribed) {
        // The subscribed flag is not consulted; the empty state is recomputed on every change.
        updateEmptyState();
    }

}
