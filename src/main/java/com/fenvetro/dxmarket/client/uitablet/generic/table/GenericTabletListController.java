/*
 * Builds a RelativeLayout with an optional column header on top and a subclass-supplied list view
 * below it, and keeps the header in step with the list's column setup. createView inflates the
 * header only when showHeader() is true, wraps it in ListHeaderViewHolder, and places the list
 * under it through HEADER_ID. While started, the header holder listens to the list data holder
 * directly, and the controller redraws the header after every global layout pass. onStart needs
 * createView to have run, because it uses headerViewHolder and getView(), and each onStart must be
 * paired with onStop. Events from the list reach onEvent: a "columns_property" change requests a
 * new layout, and other events fall through to processDefault, which forwards them to the
 * performer.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.library.R;

/**
 * View controller with header and list of special type of table
 */
public abstract class GenericTabletListController<T> extends ViewController implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Fixed id given to the header so that the list's BELOW rule in createView can refer to it.
     */
    private static final int HEADER_ID = 1000;

    private final UIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // Only column changes matter here. requestLayout leads to a global layout pass, then
            // onGlobalLayout, then updateHeader, which rebuilds the header cells. Returning false
            // leaves the event unconsumed.
            if (event.getDataName().equals("columns_property")) {
                getView().requestLayout();
            }
            return false;
        }

        @Override
        protected boolean processDefault(UIEvent event) {
            // Passes the controller itself as the source, so the performer sees events as coming
            // from this controller.
            return getPerformer().forwardEvent(GenericTabletListController.this, event);
        }
    };

    /**
     * Stays null when showHeader() is false. Every use is guarded by showHeader(), so an override
     * must return the same value for the controller's whole life.
     */
    private ListHeaderViewHolder headerViewHolder;


    public GenericTabletListController(Context context) {
        super(context);
    }


    /**
     * Hook for subclasses; returning false drops the header and the listener registration tied to
     * it.
     */
    protected boolean showHeader() {
        return true;
    }


    /**
     * The null row data is passed on purpose: the header holder ignores its data and rebuilds the
     * titles and widths from the list holder's current columns.
     */
    private void updateHeader() {
        if (showHeader()) {
            headerViewHolder.setDataFromObject(null);
        }
    }

    @Override
    protected View createView() {
        Context context = getContext();
        RelativeLayout wrapperLayout = new RelativeLayout(context);

        if (showHeader()) {
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflated against wrapperLayout but not attached, so the XML layout params become
            // RelativeLayout params; the view is added explicitly below.
            View header = inflater.inflate(R.layout.tablet_list_header, wrapperLayout, false);
            header.setId(HEADER_ID);

            // The controller acts as the header's performer, so header events reach onEvent.
            headerViewHolder = new ListHeaderViewHolder(context, header, this);
            wrapperLayout.addView(header);
        }

        GenericListView<T> listView = newTabletListView(context);
        // Registers the controller on the list's performer, so list events are routed through
        // onEvent and processor.
        listView.getPerformer().addListener(this);

        RelativeLayout.LayoutParams wrapperLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list takes the space left under the header.
        wrapperLayoutParams.addRule(RelativeLayout.BELOW, HEADER_ID);

        wrapperLayout.addView(listView, wrapperLayoutParams);

        return wrapperLayout;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor);
    }

    @Override
    public void onGlobalLayout() {
        // Runs after each layout pass while started, so the header column weights are recomputed
        // after size or column changes.
        updateHeader();
    }

    /**
     * Used by the header holder to look up the data holder whose columns and title column drive
     * the header.
     */
    protected abstract Class<? extends GenericListDataHolder> getListHolderClass();


    protected abstract GenericListView<T> newTabletListView(Context context);


    @Override
    public void onStart() {
        if (showHeader()) {
            // The header listens to the list holder itself while started, so column changes redraw
            // it without going through the controller.
            headerViewHolder.getListHolder().addListener(headerViewHolder);
        }
        updateHeader();
        // Registered last, after the header has been filled; onStop removes it first, reversing
        // this order.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onStop() {
        // Undoes onStart in reverse order, so no layout callbacks reach a stopped controller.
        getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (showHeader()) {
            headerViewHolder.getListHolder().removeListener(headerViewHolder);
        }
    }

    /**
     * Reuses the row holder with data that is always null: cells show column titles instead of
     * values, and the background is never the selected one.
     */
    private class ListHeaderViewHolder extends GenericTabletListItemViewHolder<Object> {

        /**
         * Looked up on every call rather than cached. It is also used during the base constructor,
         * before this holder's own fields exist.
         */
        private GenericListDataHolder getListHolder() {
            return getDataHolder(getListHolderClass());
        }

        public ListHeaderViewHolder(Context context, View itemView, UIEventListener performer) {
            super(context, itemView, performer);
        }

        @Override
        protected GenericListDataHolder getHolder() {
            return getListHolder();
        }

        @Override
        protected int getNormalDrawableId() {
            return R.drawable.table_header_background;
        }

        @Override
        protected CharSequence getValueForSubTitle(Object data) {
            return "";
        }

        @Override
        protected CharSequence getValueForMainTitle(Object data) {
            // The main title is the string resource named by the list holder's title column id.
            return getContext().getResources().getText(getListHolder().getTitleColumnStringId());
        }

        @Override
        protected boolean isSelected(Object data) {
            return false;
        }

        /**
         * Left empty so that fillData writes no values into header cells; setViewAndTag supplies
         * the titles instead.
         */
        @Override
        protected void setDataForColumn(View v, DataColumn column, Object data) {
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // Receives events directly from the list holder while registered in onStart. A column
            // change refills the header, and returning true marks the event as consumed.
            if (event instanceof DataHolderChangedEvent) {
                if (((DataHolderChangedEvent) event).getDataName().equals("columns_property")) {
                    setDataFromObject(null);
                    return true;
                }
            }

            return false;
        }

        /**
         * This override never sets the cell tag, so checkTheView sees a null tag and calls it on
         * every fill. That is why an existing TextView is reused instead of inflated again, while
         * its title and alignment are still refreshed each time.
         */
        @Override
        protected void setViewAndTag(ViewGroup viewGroup, DataColumn column) {
            TextView textView;

            if (viewGroup.getChildCount() == 0) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflated without a parent; the FrameLayout cell supplies default layout params
                // when the view is added.
                textView = (TextView) inflater.inflate(R.layout.default_text_column, null);

                viewGroup.addView(textView);
            } else {
                textView = (TextView) viewGroup.getChildAt(0);
            }

            textView.setTextAppearance(getContext(), R.style.TableHeaderText);
            textView.setText(column.getTitle());
            textView.setGravity(column.getAlignment().toGravity());
        }
    }

}
