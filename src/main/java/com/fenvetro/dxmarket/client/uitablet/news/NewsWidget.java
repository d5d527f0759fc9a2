/*
 * Tablet widget that pairs the news list with a details pane and a popup for choosing which news
 * categories are listed. Clicking a list item sets it as the current news in
 * NewsDetailsDataHolder. If that changes the stored item the details pane opens; otherwise it
 * closes. The columns-setup action opens the categories popup, at most one at a time, and onStop
 * dismisses it if it is showing.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.news.NewsListView;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericListWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;
import com.fenvetro.dxmarket.client.uitablet.generic.table.ListDetailsLayout;
import com.fenvetro.dxmarket.client.util.WidgetTitle;
import com.fenvetro.dxmarket.library.R;

public class NewsWidget extends GenericListWidget<NewsMessage> {

    /**
     * Created once in the constructor and reused to build each new popup.
     */
    private final ProvidersListViewHolder providersPopupHolder;

    /**
     * Non-null only while a popup is open; the dismiss listener resets it to null.
     */
    private PopupWindow mPopup;

    private SiblingUIEventProcessor mProcessor = new SiblingUIEventProcessor() {
        @Override
        public boolean process(NewsListView.NewsListViewClickedEvent event) {
            // setCurrentNews returns false when the holder reports no change, and in that case the
            // details pane is closed instead of opened.
            if (getDetailsDataHolder().setCurrentNews(event.getItemClicked())) {
                openDetails();
            } else {
                closeDetails();
            }

            return true;
        }
    };

    @Override
    protected NewsDetailsDataHolder getDetailsDataHolder() {
        return getDataHolders().getHolder(NewsDetailsDataHolder.class);
    }

    @Override
    protected NewsListDataHolder getListDataHolder() {
        return getDataHolders().getHolder(NewsListDataHolder.class);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    public NewsWidget(Context context, String name, int order, int size) {
        super(context, name, order, size);

        // Registers the processor so list click events reach mProcessor.
        setHelperEventProcessor(mProcessor);

        providersPopupHolder = new ProvidersListViewHolder(getContext(), null, this);
    }

    @Override
    public Drawable getIcon() {
        return getContext().getResources().getDrawable(R.drawable.ic_news);
    }

    @Override
    protected boolean needShowColumnsSetup() {
        // The setup action is offered only when there are at least two categories to choose
        // between.
        return super.needShowColumnsSetup() && providersPopupHolder.getCategoriesCount() > 1;
    }

    @Override
    protected ViewController newDetailsController() {
        return new NewsDetailsViewController(getContext());
    }

    @Override
    protected ViewGroup.LayoutParams newDetailsLayoutParams() {
        return new ListDetailsLayout.ListDetailsLayoutParams(0, false, false);
    }

    @Override
    protected GenericTabletListController<NewsMessage> newListController() {
        return new NewsListController(getContext());
    }

    @Override
    protected void openColumnsSetup() {

        // Guards against stacking a second popup while one is open.
        if (mPopup != null) {
            return;
        }

        mPopup = providersPopupHolder.getPopupWindow();
        // The popup takes the container's width.
        mPopup.setWidth(getContainer().getWidth());
        // showAsDropDown places the popup below its anchor. A y offset of minus the container
        // height lifts it so its top lines up with the container's top.
        mPopup.showAsDropDown(getContainer(), 0, -getContainer().getHeight());
        // Clearing mPopup on dismiss lets the next openColumnsSetup build a fresh popup.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopup = null;
            }
        });
    }

    @Override
    public View getTitle() {
        return WidgetTitle.create(getContext(), R.string.widget_news);
    }
}
