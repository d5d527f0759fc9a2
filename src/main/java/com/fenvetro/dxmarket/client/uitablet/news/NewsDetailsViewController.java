/*
 * Drives the news details pane from NewsDetailsDataHolder. onStart registers this controller as a
 * listener and pushes the current item into its single NewsDetailsViewHolder. After that, each
 * CURRENT_NEWS change event pushes the new item. onStop unregisters and pushes NewsMessage.EMPTY
 * to blank the pane, and onDestroy sends the DESTROY_WEB_VIEW marker so the holder tears down its
 * WebView.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;
import com.fenvetro.dxmarket.library.R;

public class NewsDetailsViewController extends DetailsViewController {

    /**
     * Returns true for every DataHolderChangedEvent, including other data names, so those events
     * never fall through to the base class.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            if (event.getDataName().equals(NewsDetailsDataHolder.CURRENT_NEWS)) {
                NewsDetailsDataHolder dataHolder = getDataHolder(NewsDetailsDataHolder.class);
                dataChangedImpl(dataHolder.getCurrentNews());
            }
            return true;
        }
    };


    public NewsDetailsViewController(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.news_details;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View v) {
        return new GenericViewHolder[] {
                new NewsDetailsViewHolder(getContext(), v, this)
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The destroy marker is sent only when view holders exist.
        if (getViewHolders() != null) {
            dataChangedImpl(NewsDetailsViewHolder.DESTROY_WEB_VIEW);
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The base class sees the event only when the processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();

        NewsDetailsDataHolder dataHolder = getDataHolder(NewsDetailsDataHolder.class);
        dataHolder.addListener(this);
        dataChangedImpl(dataHolder.getCurrentNews());
    }

    @Override
    public void onStop() {
        // The listener is removed before the pane is blanked, so no change event arrives after it
        // has been emptied.
        getDataHolder(NewsDetailsDataHolder.class).removeListener(this);
        dataChangedImpl(NewsMessage.EMPTY);
        super.onStop();
    }
}
