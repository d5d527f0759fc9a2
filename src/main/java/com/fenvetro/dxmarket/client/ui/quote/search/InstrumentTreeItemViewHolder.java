/*
 * Binds one instrument tree node into a list row. For leaf nodes it hands the first instrument to
 * an InstrumentSearchItemViewHolder built on the same row view.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class InstrumentTreeItemViewHolder extends GenericViewHolder<InstrumentTreeNodeTO> {

	/**
	 * Shares the row view with this holder, so it writes to the same child views that the non-leaf
	 * branch resets.
	 */
	private InstrumentSearchItemViewHolder subHolder;
	private final View view;

	public InstrumentTreeItemViewHolder(Context context, View view, UIEventListener listener) {
		super(context, view, listener);
		this.view = view;
        subHolder = new InstrumentSearchItemViewHolder(context, view, listener);
	}

    @Override
    public void setDataFromObject(InstrumentTreeNodeTO object) {
        // Leaf nodes are shown through their first instrument. Other nodes show their name alone,
        // so a reused row keeps nothing of the instrument it showed before.
        if(object.isLeaf()){
            // A leaf must hold at least one instrument, because get(0) throws on an empty list.
            subHolder.setDataFromObject(object.getInstruments().get(0));
        } else {
            ((TextView) view.findViewById(R.id.instrument_symbol)).setText(object.getName());
            ((TextView) view.findViewById(R.id.instrument_ticker)).setText("");
            view.findViewById(R.id.description).setVisibility(View.GONE);
            // INVISIBLE keeps the checkbox's space in the layout, so group rows stay aligned with
            // instrument rows.
            view.findViewById(R.id.checkbox_instrument_container).setVisibility(View.INVISIBLE);
        }
    }
}
