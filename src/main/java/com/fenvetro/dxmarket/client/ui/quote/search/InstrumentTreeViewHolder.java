/*
 * Shows the sub-nodes of an instrument tree response in an InstrumentTreeListView and forwards
 * every list event upward. Any change in the list's scroll state hides the keyboard. An update
 * that is not a tree response fires an InvalidateEvent, which the parent search holder handles by
 * dropping this holder and building one that fits the new data.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.library.R;

public class InstrumentTreeViewHolder extends GenericViewHolder<InstrumentTreeResponseTO> {

	private InstrumentTreeListView searchResultListView;

	public InstrumentTreeViewHolder(Context context, View view, UIEventListener listener) {
		super(context, view, listener);
		searchResultListView = (InstrumentTreeListView) view.findViewById(R.id.quotes_manage_search_result);
        // Subscribing to the list's performer routes its events into onEvent, which passes them on
        // unchanged.
        searchResultListView.getPerformer().addListener(this);
        searchResultListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                ((InputMethodManager) getApp().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchResultListView.getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
	}

	@Override
	public boolean onEvent(UIEvent uiEvent) {
        return getPerformer().forwardEvent(this, uiEvent);
	}

    /**
     * Any other update type fires an InvalidateEvent and yields null, which setDataFromObject then
     * ignores.
     */
    @Override
    protected InstrumentTreeResponseTO getObjectFromUpdate(Object update) {
        if(update instanceof InstrumentTreeResponseTO){
            return (InstrumentTreeResponseTO) update;
        } else {
            getPerformer().fireEvent(new InvalidateEvent(this));
        }
        return null;
    }

    @Override
    public void setDataFromObject(InstrumentTreeResponseTO object) {
        if(object == null){
            return;
        }
        // An empty sub-node list leaves the rows already shown in place instead of clearing the
        // list.
        if(object.getSubNodes().isEmpty()){
            return;
        }
        searchResultListView.getAdapter().setListDataContainer(SimpleListDataContainer.newContainerForTO(object.getSubNodes(), InstrumentTreeNodeTO.class));
    }
}
