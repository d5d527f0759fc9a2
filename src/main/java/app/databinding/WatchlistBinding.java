/*
 * Abstract base holding the watchlist screen's views and the WatchlistViewModel field. A subclass
 * supplies the views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.instrument.grid.watchlist.WatchlistViewModel;

public abstract class WatchlistBinding extends ViewDataBinding {
    protected WatchlistViewModel mViewModel;

    public final Group group;

    public final ImageView imageView;

    public final RecyclerView watchlist;

    public final TextView titleView;

    /**
     * titleView comes before watchlist here, unlike the field order. Subclasses must pass the
     * views in parameter order.
     */
    protected WatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, ImageView imageView, TextView titleView,
        RecyclerView watchlist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.imageView = imageView;
        this.titleView = titleView;
        this.watchlist = watchlist;
    }

    public abstract void setViewModel(WatchlistViewModel viewModel);

}
