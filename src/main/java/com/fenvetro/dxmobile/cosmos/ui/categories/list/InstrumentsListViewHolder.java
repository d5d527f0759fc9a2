/*
 * The instruments counterpart of CategoriesListViewHolder. It accepts an instrument-tree response
 * only when the first sub-node is a leaf, then passes all sub-nodes to the list adapter. The
 * holder adds itself as a listener of the list's performer, so events from the list reach it.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories.list;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;

import app.resources.ViewIds;

public class InstrumentsListViewHolder extends GenericViewHolder<InstrumentTreeResponseTO> {

    protected CategoriesListView listView;

    public InstrumentsListViewHolder(Context context, View view, UIEventListener parentListener) {
        super(context, view, parentListener);
        listView = (CategoriesListView) view.findViewById(ViewIds.instruments);
        listView.getPerformer().addListener(this);
    }

    @Override
    protected InstrumentTreeResponseTO getObjectFromUpdate(Object object) {
		if (!(object instanceof InstrumentTreeResponseTO))
			return null;
		InstrumentTreeResponseTO res = (InstrumentTreeResponseTO) object;
		// Empty responses and responses whose first sub-node is a category give null; the first
		// node decides for the whole list.
		return res.getSubNodes().size() == 0 || !((InstrumentTreeNodeTO) res.getSubNodes().get(0)).isLeaf() ? null : res;
    }

    @Override
    public void setDataFromObject(InstrumentTreeResponseTO object) {
        listView.getAdapter().setListDataContainer(new SimpleListDataContainer<InstrumentTreeNodeTO>(object.getSubNodes()));
    }

}
