/*
 * Base controller for a feed list screen. Subclasses supply the data holder, the details fragment
 * and the update request. On network connect it starts a repeating cycle on the main thread: it
 * requests an update, then posts itself again one minute later, until onStop removes the pending
 * post. Events go first to an inner processor. A list item selection either notifies the holder on
 * tablets or opens the details fragment on phones, and anything it does not handle goes to the
 * superclass.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.events.ListItemSelectedEvent;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;

import app.resources.BoolResources;

public abstract class BaseFeedListViewController extends DetailsViewController {

    private final Handler uiHandler;
    protected final FragmentManager fragmentManager;

    /**
     * A single Runnable instance is needed so removeCallbacks can match the one that was posted.
     */
    private final Runnable autoRefresh = this::runAutoUpdate;


    protected DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(ListItemSelectedEvent event) {
            // The isTablet resource decides whether the details are shown in place or in a
            // separate fragment.
            if (BaseFeedListViewController.this.getContext().getResources().getBoolean(BoolResources.isTablet)) {
                BaseFeedListViewController.this.getDataHolder().notifyCurrentItemChanged();
            } else {
                BaseFeedListViewController.this.onEvent(new OpenFragmentEvent(this)
                        .setFragment(BaseFeedListViewController.this.getDetailsFragment()));
            }
            return true;
        }
    };

    public BaseFeedListViewController(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        // Bound to the main looper, so every requestUpdate from the cycle runs on the UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    private void runAutoUpdate() {
        requestUpdate();
        // Re-posting from inside the cycle keeps it going every 60,000 ms until the callbacks are
        // removed.
        uiHandler.postDelayed(autoRefresh, BaseFeedDataHolder.REAL_TIME_UPDATE_PERIOD);
    }


    @Override
    public boolean onEvent(UIEvent event) {
        // The superclass only sees events that the inner processor did not handle.
        return event.processBy(processor) ? true : super.onEvent(event);
    }

    protected abstract BaseFeedDataHolder getDataHolder();

    protected abstract GenericFragment getDetailsFragment();

    protected abstract void requestUpdate();

    @Override
    protected final void onNetworkConnected() {
        // Each connect restarts the single chain of updates. removeCallbacks in onStop drops every pending
        // post of autoRefresh.
        uiHandler.removeCallbacks(autoRefresh);
        // Runs the first update at once instead of after a full period.
        runAutoUpdate();
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // Stops the cycle; only a later onNetworkConnected starts it again.
        uiHandler.removeCallbacks(autoRefresh);
    }
}
