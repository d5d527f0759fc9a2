/*
 * Drives the categories screen, which shows a category list pane and an instruments pane backed by
 * the instrument tree live object. On start it requests the root path stored in
 * CategoriesDataHolder. The first data update then does one of two things: it requests the first
 * sub-node's path when the response holds categories, or it hides the category pane when the
 * response holds only instruments. Category clicks request the clicked path and report it to
 * analytics. The globalLoading flag is cleared once the live object is up to date, and it switches
 * which content and message views the base controller shows.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.dxmarket.client.model.lo.InstrumentTreeLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.categories.list.CategoriesListView;
import com.fenvetro.dxmobile.cosmos.ui.categories.list.CategoriesListViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.categories.list.InstrumentsListViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class CategoriesViewController extends DetailsViewController {

    private IndicationManager indicationManager = null;

    /**
     * Stays true until the first becomeUpToDate. getContentViewIds and getMessageViewId read this
     * flag.
     */
    private boolean globalLoading = true;
    /**
     * Reset in onStart so that only the first data update after each start runs the root-level
     * check.
     */
    private boolean firstUpdate = true;

    private CategoriesListViewHolder leftPane;

    public CategoriesViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected LiveObject getLiveObject() {
        return InstrumentTreeLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View mainContent) {
        // leftPane is captured here so that dataChangedImpl can hide it later.
        return new GenericViewHolder[]{
            this.leftPane = new CategoriesListViewHolder(getContext(), mainContent, this),
            new InstrumentsListViewHolder(getContext(), mainContent, this),
        };
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }


    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {

        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
        super.becomeUpToDate(liveObject);
        globalLoading = false;
    }

    /**
     * A response counts as categories when it has at least one sub-node and the first one is not a
     * leaf. A null or empty response counts as not categories, which leads dataChangedImpl to hide
     * the left pane.
     */
    private boolean isCategories(InstrumentTreeResponseTO data) {
        return data != null && data.getSubNodes().size() != 0 &&
                !((InstrumentTreeNodeTO) data.getSubNodes().get(0)).isLeaf();
    }

    @Override
    protected void dataChangedImpl(Object newData) {
        super.dataChangedImpl(newData);

        InstrumentTreeResponseTO latestTO = (InstrumentTreeResponseTO) newData;
        if(firstUpdate) {
            if(isCategories(latestTO)) {
                //Check if we are in root category and if it doesn't contain only instruments, update categories list
                new CategoriesRequestAction(((InstrumentTreeNodeTO) latestTO.getSubNodes().get(0)).getPath(), getApp()).execute(null);
            } else {
                leftPane.hide();
            }
            // The flag is cleared whether or not a request was sent, so later updates skip this
            // branch, including the response to the request just issued.
            firstUpdate = false;
        }
    }
    @Override
    protected int[] getContentViewIds() {
        //While global loading show only the message view. In other cases show the instruments pane.
        return globalLoading ? super.getContentViewIds() : new int[] { ViewIds.instruments };
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.categories_fragment;
    }

    @Override
    protected int getMessageViewId() {
        // During global loading the base controller's message view is used; after that, messages
        // go to the progress_message view.
        return globalLoading ? super.getMessageViewId() : ViewIds.progress_message;
    }


    /**
     * Overrides the category list click handling inherited from DefaultCosmosEventProcessor.
     */
    private CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(CategoriesListView.CategoryListClickedEvent event) {
            InstrumentTreeNodeTO categoryClicked = event.getItemClicked();
            String path = categoryClicked.getPath();
            if(!categoryClicked.isLeaf() && !path.equals("")){//categories with an empty path are skipped
                new CategoriesRequestAction(path, CategoriesViewController.this.getApp()).execute(null);
                CategoriesViewController.this.getApp().getVendorFactory().getAnalyticsManager().trackCategoryCurrencies(path);
            } else if(categoryClicked.isLeaf()) {
                return false;
            }
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent event) {
        // The processor sees the event first; super.onEvent runs only when processBy returns
        // false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        // Reset before the root request so that its response goes through the first-update check
        // in dataChangedImpl.
        firstUpdate = true;
        new CategoriesRequestAction(getDataHolder(CategoriesDataHolder.class).getRootPath(), getApp())
                .execute(null);
        super.onStart();
    }

    @Override
    protected CosmosApplication getApp() {
        // The narrowed return type lets the click handler reach getVendorFactory. The cast throws
        // ClassCastException if the application is not a CosmosApplication.
        return (CosmosApplication)super.getApp();
    }

}
