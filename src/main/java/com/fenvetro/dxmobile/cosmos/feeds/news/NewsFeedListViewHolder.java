/*
 * Adds a source picker on top of the shared feed list view holder for the news feed. When the
 * layout has a source container, it sets up a spinner controller and fills it with the keys of the
 * data holder's map, preselecting the holder's current source. Choosing an entry stores it as the
 * current source and then calls sourceSelected. Layouts without that container skip the picker and
 * select the all-sources value directly. Details open in a news details fragment under a fixed
 * tag.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class NewsFeedListViewHolder extends BaseFeedListViewHolder {
    /**
     * Stays null when the layout has no source container, which turns applyDataUpdate into a
     * no-op.
     */
    private SpinnerController<String> controller;

    public NewsFeedListViewHolder(Context context, View root, UIEventListener listener, FragmentManager fm) {
        super(context, root, listener, fm);
        getDataHolder().addListener(this);
    }

    private void initSelectionContainer(View containerView) {
        TextView titleView = (TextView) containerView.findViewById(ViewIds.feed_source_spinner_title_view);
        // Localized text is preferred, and the string resource is the fallback.
        titleView.setText(getApp().getLocalizationService().getTextWithDefault("news_source_selection_title", getApp().getString(StringResourceIds.news_source_selection_title)));
        controller = new SpinnerController<>(getContext());

        Spinner sourceSpinner = (Spinner) containerView.findViewById(ViewIds.feed_source_spinner);
        controller.setSpinner(sourceSpinner);
        controller.setDefaultSelection(true);
    }

    @Override
    protected void applyDataUpdate() {
        // Guards against data updates that arrive for a layout without a picker, or before
        // initSelectionContainer has run.
        if (controller == null) return;

        ArrayList<String> sources = new ArrayList<>();
        // Spinner entries are the map keys in the map's iteration order, and each entry's title is
        // the key itself.
        sources.addAll(getDataHolder().getDataMap().keySet());

        controller.applyData(sources, new SpinnerSelectCallBack<String>() {

            @Override
            public void onItemSelected(String item) {
                // The source is stored in the data holder before sourceSelected runs, so anything
                // that reads the current source sees the new value.
                NewsFeedListViewHolder.this.getDataHolder().setCurrentSource(item);
                NewsFeedListViewHolder.this.sourceSelected(item);
            }

            @Override
            public String getTitle(String item) {
                return item;
            }
        }, getDataHolder().getCurrentSource());
    }

    @Override
    protected GenericFragment createDetailsFragment() {
        return new NewsDetailsFragment();
    }

    @Override
    protected int getDetailsContainerId() {
        return ViewIds.news_details_container;
    }

    @Override
    protected void initContentView(View viewRoot) {
        View topSelectionParent = viewRoot.findViewById(ViewIds.feed_source_container);
        if (topSelectionParent != null) {
            initSelectionContainer(topSelectionParent);
            // Fills the spinner right after setup so that it reflects data the holder already has.
            applyDataUpdate();
        } else {
            sourceSelected(".ALL");
        }
    }

    @Override
    protected NewsFeedDataHolder getDataHolder() {
        return DataHolderProvider.factory.getNewsFeedDataHolder(getApp());
    }

    @Override
    protected String getDetailsFragmentTag() {
        return "~NewsDetailsFragmentTag";
    }

}
