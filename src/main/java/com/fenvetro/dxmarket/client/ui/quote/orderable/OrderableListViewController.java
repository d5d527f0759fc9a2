/*
 * Controller for the screen that reorders and edits favorite instruments, supplying
 * DetailsViewController with its layout, live object and a single page view holder. It adds an add
 * item to the options menu, shown always in the action bar when the host is an ActionBarActivity,
 * which forwards a StartManageInstrumentsEvent to open symbol adding. onStart checks the
 * FavoritesManager's direct modification list: when it is empty, the first start opens symbol
 * adding, and any later start with the list still empty closes the screen.
 */
package com.fenvetro.dxmarket.client.ui.quote.orderable;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

public class OrderableListViewController extends DetailsViewController {
    /**
     * Set once symbol adding has been opened automatically for an empty list; nothing here resets
     * it, so the automatic opening happens at most once per controller.
     */
    private boolean mReturned;

    public OrderableListViewController(Context context) {
        super(context);
    }

    private void openAddSymbols() {
        // The controller is both the sender passed to forwardEvent and the source inside the
        // event.
        getPerformer().forwardEvent(this, new StartManageInstrumentsEvent(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orderable_instrument_list;
    }

    @Override
    protected LiveObject getLiveObject() {
        return InstrumentsLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        return new GenericViewHolder[]{new OrderableListViewHolder(getContext(), root, this)};
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ITEM_ADD_INSTRUMENTS) {
            openAddSymbols();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Menu id shared by onPrepareOptionsMenu, which assigns it, and onOptionsItemSelected, which
     * matches it; both must use this constant.
     */
    private final static int MENU_ITEM_ADD_INSTRUMENTS = 256;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Added each time the menu is prepared, after the superclass has added its own items.
        MenuItem add = menu.add(0, MENU_ITEM_ADD_INSTRUMENTS, 0, R.string.add_new_symbols);
        add.setIcon(R.drawable.ic_menu_add);
        // If the context is not an ActionBarActivity, no show-as-action request is made and the
        // item keeps its default placement.
        if (getContext() instanceof ActionBarActivity) {
            ActionBarActivity activityContext = (ActionBarActivity) getContext();
            activityContext.getActionBarHelper().setShowAsAction(add, ActionBarHelper.ShowAsAction.ALWAYS);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        QuotesDataHolder dataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
        FavoritesManager favoritesManager = dataHolder.getCurrentFavoritesManager();
        // Only the size matters; with one or more instruments this start does nothing beyond the
        // superclass.
        int orderInstrumentNumber = favoritesManager.getDirectModificationList().size();
        if (orderInstrumentNumber == 0) {
            // with an empty list, open symbol adding once; close the screen when it is started again
            if (mReturned) {
                // A second start with the list still empty means symbol adding left no instrument,
                // so the screen closes instead of showing an empty list.
                getPerformer().fireEvent(new CloseFragmentEvent(this, false, false));
            } else {
                openAddSymbols();
                mReturned = true;
            }
        }
    }

}
