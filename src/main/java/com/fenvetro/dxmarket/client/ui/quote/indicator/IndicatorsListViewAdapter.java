/*
 * Supplies the list adapter for indicator rows and creates an IndicatorViewHolder for each row
 * view with the given context and event listener. IndicatorsListView passes its width as
 * constraintsKey, which goes to the generic adapter unchanged.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;

public class IndicatorsListViewAdapter extends GenericListAdapter<StudyTO> {
	public IndicatorsListViewAdapter(Context context, int constraintsKey, UIEventListener performer) {
		super(context, constraintsKey, performer);
	}

	@Override
	protected GenericViewHolder<? extends StudyTO> newViewHolder(Context context, View view, UIEventListener performer) {
		return new IndicatorViewHolder(context, view, performer);
	}
}
