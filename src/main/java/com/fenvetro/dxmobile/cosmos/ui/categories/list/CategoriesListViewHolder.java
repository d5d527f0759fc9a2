/*
 * Binds an instrument-tree response to the categories list, but only when the response holds
 * subcategories. getObjectFromUpdate filters each update, and setDataFromObject then hands the
 * sub-nodes to the list's adapter. The list starts in single-choice mode with its first row
 * checked. The holder adds itself as a listener of the list's performer, so events from the list
 * reach it.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories.list;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.UIUtils;

import app.resources.ViewIds;

public class CategoriesListViewHolder extends GenericViewHolder<InstrumentTreeResponseTO> {

    private final CategoriesListView listView;

    public CategoriesListViewHolder(Context context, View view, UIEventListener parentListener) {
        super(context, view, parentListener);
        listView = (CategoriesListView) view.findViewById(ViewIds.categories);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // Row 0 is checked before any data arrives.
        listView.setItemChecked(0,  true);
	    listView.getPerformer().addListener(this);
    }
	
	public void hide() {
		UIUtils.hide(listView);
	}

    @Override
    protected InstrumentTreeResponseTO getObjectFromUpdate(Object object) {
        if (!(object instanceof InstrumentTreeResponseTO))
            return null;
        InstrumentTreeResponseTO res = (InstrumentTreeResponseTO) object;
        // Yields null for an empty response or one whose first sub-node is a leaf. For example, a
        // response that lists only instruments is left to InstrumentsListViewHolder, which applies
        // the opposite test.
        return res.getSubNodes().size() == 0 || ((InstrumentTreeNodeTO) res.getSubNodes().get(0)).isLeaf() ? null : res;
    }

    @Override
    public void setDataFromObject(InstrumentTreeResponseTO object) {
        listView.getAdapter().setListDataContainer(new SimpleListDataContainer<InstrumentTreeNodeTO>(object.getSubNodes()));
    }

}
