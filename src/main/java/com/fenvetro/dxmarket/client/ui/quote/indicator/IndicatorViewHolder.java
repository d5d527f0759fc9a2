/*
 * Binds one row of the indicator list: a multi-color swatch for the study, its full name and a
 * comma-separated summary of its parameter values. The delete control fires a RemoveIndicatorEvent
 * carrying the index last given through setCurrentIndex. The list must set that index for the
 * event to name the right row; until then the event carries -1.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.studies.StudyParameterTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultRectangleChartPalette;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndexedViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.color.MultiColorView;
import com.fenvetro.dxmarket.client.ui.misc.color.StudyMultiColorViewAdapter;
import com.fenvetro.dxmarket.client.ui.quote.indicator.event.RemoveIndicatorEvent;
import com.fenvetro.dxmarket.library.R;

public class IndicatorViewHolder extends GenericViewHolder<StudyTO> implements IndexedViewHolder {
	private final MultiColorView colorView;
	private final TextView indicatorNameView;
	private final TextView indicatorParamsSummaryView;
	private int lastIndex = -1;

	public IndicatorViewHolder(Context context, View view, UIEventListener performer) {
		super(context, view, performer);
		colorView = (MultiColorView) view.findViewById(R.id.color_view);
		indicatorNameView = (TextView) view.findViewById(R.id.study_name);
		indicatorParamsSummaryView = (TextView) view.findViewById(R.id.study_params_summary);
		View deleteControl = view.findViewById(R.id.remove_indicator);
		deleteControl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				getPerformer().fireEvent(new RemoveIndicatorEvent(IndicatorViewHolder.this, lastIndex));
			}
		});
	}

	/**
	 * Joins parameter values in order with ", ": values 14, 2 and close give "14, 2, close", and a
	 * study with no parameters gives an empty string.
	 */
	protected String paramsToString(StudyTO indicator) {
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < indicator.getParametersCount(); i++) {
			StudyParameterTO param = indicator.getParameter(i);
			if (builder.length() > 0) {
				builder.append(", ");
			}
			builder.append(param.getValue());
		}
		return builder.toString();
	}

	public void setCurrentIndex(int index) {
		lastIndex = index;
	}

	public void setDataFromObject(StudyTO indicator) {
		// Each bind builds a new adapter and palette, so the swatch reflects the study passed in
		// and not an earlier one.
		colorView.setAdapter(new StudyMultiColorViewAdapter(indicator, new DefaultRectangleChartPalette()));
		indicatorNameView.setText(indicator.getFullName());
		indicatorParamsSummaryView.setText(paramsToString(indicator));
	}
}
