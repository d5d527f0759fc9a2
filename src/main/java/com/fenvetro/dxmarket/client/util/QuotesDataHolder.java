/*
 * Holds state for the quotes screen. It has the application-wide favorites manager used as the
 * current watchlist, and two flags that callers set and read: whether the watchlist was updated
 * and whether it may be edited. It defines no columns of its own, and clear does nothing.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.library.R;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class QuotesDataHolder extends GenericListDataHolder {

    private final FavoritesManager currentWatchlist;
    private boolean watchlistUpdated;
    /**
     * Starts as true until a caller turns editing off.
     */
    private boolean canModifyWatchlist = true;

    public boolean canModifyWatchlist() {
        return canModifyWatchlist;
    }

    public void setCanModifyWatchlist(boolean canModifyWatchlist) {
        this.canModifyWatchlist = canModifyWatchlist;
    }

    public QuotesDataHolder(DXMarketApplication app) {
        super(app);
        currentWatchlist = app.getGlobalFavoritesManager();
    }

    @Override
    public void clear() {

    }

    @Override
    protected Collection<DataColumn> getAllColumns() {
        return Collections.emptyList();
    }

    public FavoritesManager getCurrentFavoritesManager() {
        return currentWatchlist;
    }

    @Override
    protected List<String> getInitialColumnsIdList() {
        return Collections.emptyList();
    }

    @Override
    public int getTitleColumnStringId() {
        return R.string.column_title_symbol;
    }

    public boolean isWatchlistUpdated() {
        return watchlistUpdated;
    }

    /**
     * Resets the favorites manager first and only then applies the subscription change with the
     * given context. The manager is the one taken from the application in the constructor.
     */
    public void requestUpdateFavorites(Context context) {
        currentWatchlist.reset();
        currentWatchlist.applySubscriptionChange(context);
    }

    public void setWatchlistUpdated(boolean watchlistUpdated) {
        this.watchlistUpdated = watchlistUpdated;
    }

}
