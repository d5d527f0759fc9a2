package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class InstrumentTreeItemViewHolder extends GenericViewHolder<InstrumentTreeNodeTO> {

	private InstrumentSearchItemViewHolder subHolder;

	public InstrumentTreeItemViewHolder(Context context, View view, UIEventListener listener) {
		super(context, view, listener);
        subHolder = new InstrumentSearchItemViewHolder(context, view, listener);
	}

    @Override
    public void setDataFromObject(InstrumentTreeNodeTO object) {
        // Only leaf nodes are shown, using their first instrument. Other nodes leave the row as it
        // was.
        if(object.isLeaf()){
            subHolder.setDataFromObject(object.getInstruments().get(0));
        }
    }
}
