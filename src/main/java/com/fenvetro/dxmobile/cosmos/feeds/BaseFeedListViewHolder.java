/*
 * Base view holder for a feed list screen. It gives a RecyclerView a linear layout, fills it with
 * the items of a feed data holder that subclasses supply, and sends item selection either to a
 * details pane beside the list or to a details fragment opened through an event. Device and
 * property flags are read once in the constructor, and then initContentView is called. A
 * DataHolderChangedEvent named "feed_data_updated" leads to the subclass's applyDataUpdate, which
 * rebuilds the list. On tablets with the old design, sourceSelected also picks a current item and
 * puts its details fragment into a side container.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.ListItemSelectedEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;

import app.resources.BoolResources;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

abstract public class BaseFeedListViewHolder extends SimpleViewHolder implements OnItemSelectListener<String> {
    /**
     * Key for sourceSelected that shows every item from getAllData instead of one source's list
     * from getDataMap.
     */
    public static final String ALL = ".ALL";
    protected final boolean isTablet;
    protected final boolean isNewDesignEnabled;
    protected final FragmentManager fragmentManager;
    protected final RecyclerView feedRecyclerView;

    public BaseFeedListViewHolder(Context context, View base, UIEventListener listener, FragmentManager fragmentManager) {
        super(context, base, listener);
        this.fragmentManager = fragmentManager;

        feedRecyclerView = base.findViewById(ViewIds.feed_list_recycler_view);
        isTablet = context.getResources().getBoolean(BoolResources.isTablet);
        // Read once at construction into a final field, so later changes to this property do not
        // reach this holder.
        isNewDesignEnabled = DataHolderProvider.factory.getPropertiesDataHolder(getApp()).isNewDesignEnabled();

        // Runs last so the recycler view and both flags are set before subclass setup. Because it
        // runs inside this constructor, a subclass's initContentView runs before its own
        // constructor body and field initializers.
        initBaseContentView(base);
    }

    private void initBaseContentView(View viewBase) {
        // The layout manager is set before initContentView so that any adapter attached there has
        // a layout to render into.
        feedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initContentView(viewBase);
    }

    /**
     * The item shown is the data holder's current id. If that id is empty and the list is not, the
     * first item's id is used and stored as current: current "" with list [A, B] makes A current.
     * If both are empty, the empty id is still passed on below.
     */
    protected void initTabletContentView(BaseFeedListAdapter adapter, List<BaseFeedListItemWrapper> list) {
        String defaultItemId = getDataHolder().getCurrentItemId();
        if (TextUtils.isEmpty(defaultItemId) && !list.isEmpty()) {
            defaultItemId = list.get(0).getFeedListItem().getId();
            getDataHolder().setCurrentItemId(defaultItemId);
        }

        //open details for the current item, or the first item in the feed item list
        adapter.updateSelection(defaultItemId);
        // When reached from sourceSelected, both tablet and old design hold, so this stores the id
        // and fires ListItemSelectedEvent instead of opening a new fragment.
        onItemSelected(defaultItemId);

        // A details fragment already registered under the tag is reused, so repeated data updates
        // do not create a new one each time.
        GenericFragment detailsFragment =
                (GenericFragment) fragmentManager.findFragmentByTag(getDetailsFragmentTag());
        if (detailsFragment == null) {
            detailsFragment = createDetailsFragment();
        }
        detailsFragment.setActivityAsListener(true);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(getDetailsContainerId(), detailsFragment, getDetailsFragmentTag());
        // A back-stack entry is added only when the fragment is not yet attached, so later
        // replaces of the same fragment do not stack more entries.
        if (!detailsFragment.isAdded()) {
            fragmentTransaction.addToBackStack(getDetailsFragmentTag());
        }
        fragmentTransaction.commit();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The data name is matched without regard to case. Any other event goes to the superclass.
        if (event instanceof DataHolderChangedEvent
                && "feed_data_updated".equalsIgnoreCase(((DataHolderChangedEvent) event).getDataName())) {
            applyDataUpdate();
            return true;
        }
        return super.onEvent(event);
    }

    abstract protected void applyDataUpdate();

    /**
     * A key that is neither ALL nor present in the map makes get return null, which wrapModelItems
     * turns into an empty list, so the adapter is empty.
     */
    protected void sourceSelected(String sourceKey) {
        List<BaseFeedListItemWrapper> list;
        if (ALL.equals(sourceKey)) {
            list = wrapModelItems(getDataHolder().getAllData());
        } else {
            list = wrapModelItems(getDataHolder().getDataMap().get(sourceKey));
        }

        // A new adapter is built on each call, with this holder, which implements
        // OnItemSelectListener, as its first argument.
        BaseFeedListAdapter adapter = new BaseFeedListAdapter(this, getApp(), list);
        feedRecyclerView.setAdapter(adapter);
        if (!isNewDesignEnabled) {
            if (isTablet) {
                initTabletContentView(adapter, list);
            }
        }
    }

    abstract protected void initContentView(View rootView);

    /**
     * Returns an empty list for null input, so callers never get null. Each model is wrapped in
     * order.
     */
    protected List<BaseFeedListItemWrapper> wrapModelItems(List<FeedListItemModel> list) {
        List<BaseFeedListItemWrapper> wrapItems = new ArrayList<BaseFeedListItemWrapper>();
        if (list != null) {
            for (FeedListItemModel item : list) {
                wrapItems.add(new BaseFeedListItemWrapper(item));
            }
        }
        return wrapItems;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    abstract protected BaseFeedDataHolder getDataHolder();

    abstract protected GenericFragment createDetailsFragment();

    abstract protected int getDetailsContainerId();

    abstract protected String getDetailsFragmentTag();

    @Override
    public void onItemSelected(String itemId) {
        // The id is stored before any event fires, so the data holder already has the new current
        // id when listeners react. Tablet with the old design updates details in place. Every
        // other case opens a newly created details fragment.
        getDataHolder().setCurrentItemId(itemId);
        if (isTablet && !isNewDesignEnabled) {
            getPerformer().fireEvent(new ListItemSelectedEvent(this).setItemId(itemId));
        } else {
            getPerformer().fireEvent(new OpenFragmentEvent(this).setFragment(createDetailsFragment()));
        }
    }
}
