/*
 * Renders one instrument-tree node as a list row. The row shows the node's path as the label and
 * an arrow icon that depends on whether the node is a leaf. Leaf rows also show a star for
 * watchlist membership. Tapping the star or its surrounding layout toggles the node's first
 * instrument in the current favorites manager and then applies the change. When the manager
 * reports a subscription change, the holder redraws the star. The holder registers with the
 * favorites manager that is current at construction time.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;

import app.resources.DrawableIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CategoryItemViewHolder extends GenericViewHolder<InstrumentTreeNodeTO> implements
	FavoritesManager.SubscriptionChangeListener {

    /**
     * Starts as EMPTY rather than null, so a subscription change that arrives before the first
     * bind still has an item to check.
     */
    private InstrumentTreeNodeTO item = InstrumentTreeNodeTO.EMPTY;
    private final ImageView star;
    private final ImageView arrow;
    private final TextView name;

    private final View starLayout;

    public CategoryItemViewHolder(Context context, View view, final UIEventListener parentListener) {
        super(context, view, parentListener);
        name = (TextView) view.findViewById(ViewIds.category_label);
        star = (ImageView) view.findViewById(ViewIds.star);
        starLayout = view.findViewById(ViewIds.star_layout);
        arrow = (ImageView) view.findViewById(ViewIds.category_arrow);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watchlist and instrument are looked up at click time, so the toggle acts on
                // the node bound now and the current favorites manager.
                FavoritesManager watchlist = getCurrentWatchlist();
                InstrumentTO instrument = getCurrentInstrument();
                if (watchlist.hasInstrument(instrument))
                    watchlist.deleteInstrument(instrument);
                else
                    watchlist.addInstrument(instrument);
                // The add or delete is only applied after this call.
                watchlist.applySubscriptionChange(getContext());
            }
        };
        starLayout.setOnClickListener(listener);
        star.setOnClickListener(listener);

        getCurrentWatchlist().addSubscriptionChangeListener(this);
    }

    private InstrumentTO getCurrentInstrument() {
        // Expects a leaf node with at least one instrument; only the first instrument is used.
        return item.getInstruments().get(0);
    }

    private FavoritesManager getCurrentWatchlist() {
        return DataHolderProvider.INSTANCE.getQuotesDataHolder((MarketsApplication) getApp()).getCurrentFavoritesManager();
    }

    private void updateStarState() {
        // The star is shown only for leaves. For a category the && short-circuits, so
        // getCurrentInstrument is never called on it.
        UIUtils.setVisible(starLayout, item.isLeaf());
        if (item.isLeaf() && getCurrentWatchlist().hasInstrument(getCurrentInstrument()))
            star.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_star_active));
        else
            star.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_star_normal));
    }

    @Override
    public void onSubscriptionChanged(FavoritesManager source, boolean structureChanged) {
        updateStarState();
    }

    @Override
    public void setDataFromObject(InstrumentTreeNodeTO object) {
        item = object;
        name.setText(item.getPath());
        // Category rows get a wrap-content label. The width check avoids a needless requestLayout
        // when the width is already set. Leaf rows keep whatever width they have.
        if (!item.isLeaf() && name.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            name.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            name.requestLayout();
        }
        arrow.setImageResource(item.isLeaf() ? DrawableIds.right_arrow_icon : DrawableIds.categories_arrow_icon);

        updateStarState();
    }
}
