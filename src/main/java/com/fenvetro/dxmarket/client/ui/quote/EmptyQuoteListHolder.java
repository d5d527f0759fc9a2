/*
 * Empty-state holder for the quote list. It counts as empty when the current favorites manager has
 * no subscriptions. Its add-instrument button fires StartEditInstrumentsEvent through the
 * performer.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.spinner.EmptyContainerViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;

public class EmptyQuoteListHolder extends EmptyContainerViewHolder {

	public EmptyQuoteListHolder(Context context, View view, UIEventListener performer) {
		super(context, view, performer);
		// The layout must contain addInstrumentButton, because the listener is set without a null
		// check.
		View addInstrumentButton = view.findViewById(R.id.addInstrumentButton);
		addInstrumentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Here this is the anonymous click listener, so the listener, not the holder, is
				// the event source.
				getPerformer().fireEvent(new StartEditInstrumentsEvent(this));
			}
		});
	}

	@Override
	public boolean isEmpty() {
		// The list is queried on each call, so empty means exactly zero subscriptions at that
		// moment.
		return BaseDataHolderHelper.getQuotesDataHolder(getApp()).getCurrentFavoritesManager().getSubscriptionsList().size() == 0;
	}

}
