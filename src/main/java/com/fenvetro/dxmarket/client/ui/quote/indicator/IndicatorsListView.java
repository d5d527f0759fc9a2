/*
 * Lists StudyTO items using the details divider and the indicator_list_item layout, and creates
 * rows through IndicatorsListViewAdapter. Row clicks are reported as
 * IndicatorListItemClickedEvent, which carries the clicked position alongside the study.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.library.R;

public class IndicatorsListView extends GenericListView<StudyTO> {

	/**
	 * Besides the clicked position, the event carries an owner object that stays null until
	 * setDataHoldersOwner is called. processBy passes this exact type to the processor so the
	 * matching overload is chosen.
	 */
	public static class IndicatorListItemClickedEvent extends GenericListView.UIListClickedEvent<StudyTO> {

		private final int index;
		private Object dataHoldersOwner;

		public IndicatorListItemClickedEvent(Object sender, StudyTO data, int index) {
			super(sender, data);
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		@Override
		public boolean processBy(UIEventProcessor processor) {
			return processor.process(this);
		}

		public Object getDataHoldersOwner() {
			return dataHoldersOwner;
		}

		public void setDataHoldersOwner(Object dataHoldersOwner) {
			this.dataHoldersOwner = dataHoldersOwner;
		}
	}

	public IndicatorsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public GenericListAdapter<StudyTO> newAdapter(int width) {
		return new IndicatorsListViewAdapter(getContext(), width, this);
	}

	/**
	 * The cast assumes the adapter set on this list came from newAdapter.
	 */
	@Override
	public IndicatorsListViewAdapter getAdapter() {
		return (IndicatorsListViewAdapter)super.getAdapter();
	}

	@Override
	protected int getDividerResource() {
		return R.drawable.details_divider;
	}

	@Override
	protected String getDefaultListItemLayoutName() {
		return "indicator_list_item";
	}

	@Override
	protected UIListClickedEvent<StudyTO> newUIListClickedEvent(StudyTO data, int pos) {
		return new IndicatorListItemClickedEvent(this, data, pos);
	}
}
