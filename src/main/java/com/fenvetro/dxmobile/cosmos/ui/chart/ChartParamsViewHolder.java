/*
 * Controls for the chart's display parameters. Three buttons choose the candle type, and the
 * period label opens a single-choice dialog of aggregation periods. Both write straight into the
 * ChartParams held by the chart data holder, which is looked up again on every access. The holder
 * registers with that data holder and refreshes on each DataHolderChangedEvent. The buttons and
 * label are redrawn from the params in updateViews, not by the click handlers themselves.
 */
package com.fenvetro.dxmobile.cosmos.ui.chart;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.util.DispatchPressedImageButton;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;

import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class ChartParamsViewHolder extends SimpleViewHolder {

    private final DispatchPressedImageButton lines;
    private final DispatchPressedImageButton candles;
    private final DispatchPressedImageButton bars;
	private final TextView period;
    private final ChartParamsStringProvider chartStringProvider;

    public ChartParamsViewHolder(Context context, View view, UIEventListener parentListener) {
        super(context, view, parentListener);
        DataHolderProvider.INSTANCE.getChartDataHolder((MarketsApplication) getApp()).addListener(this);
        lines = (DispatchPressedImageButton) view.findViewById(ViewIds.chart_lines);
        candles = (DispatchPressedImageButton) view.findViewById(ViewIds.chart_candles);
        bars = (DispatchPressedImageButton) view.findViewById(ViewIds.chart_bars);
        // candle types: 2 - lines, 1 - candles, 0 - bars
        lines.setOnClickListener(new TypeClickListener(2));
        candles.setOnClickListener(new TypeClickListener(1));
        bars.setOnClickListener(new TypeClickListener(0));
        chartStringProvider = getApp().getVendorFactory().newChartParamsStringProvider(getApp());
		// Each period's title comes from the same string provider that formats the period label,
		// so dialog rows and label read alike.
		final PopupListAdapter<ChartAggregationPeriodEnum> periodsAdapter = new PopupListAdapter<ChartAggregationPeriodEnum>(context, ChartSettingsUtils.getPeriods()) {
			@Override
			protected String getItemTitle(ChartAggregationPeriodEnum item) {
				return ChartParamsPair.toString(item, chartStringProvider);
			}
		};
		// The dialog is built once and reused for every tap on the label. The row checked at build
		// time is the period in effect then. Picking a row sets that period and dismisses the
		// dialog.
		final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setSingleChoiceItems(periodsAdapter, periodsAdapter.getPosition(getChartParams().getPeriod()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                getChartParams().setPeriod(periodsAdapter.getItem(item));
                dialog.dismiss();
            }
        }).create();
		// The dialog window is flagged full-screen, which hides the status bar while it shows.
		alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        period = (TextView) view.findViewById(ViewIds.chart_period);
		period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				alertDialog.show();
            }
        });
        // Sets the initial button and label state from the current params.
        updateViews();
    }

	private ChartParams getChartParams() {
		return DataHolderProvider.INSTANCE.getChartDataHolder((MarketsApplication) getApp()).getParams();
	}

    private void updateViews() {
        // Exactly one button is selected for candle types 2, 1 or 0; any other value leaves all
        // three unselected.
        lines.setSelected(getChartParams().getCandleType() == 2);
        candles.setSelected(getChartParams().getCandleType() == 1);
        bars.setSelected(getChartParams().getCandleType() == 0);
		period.setText(ChartParamsPair.toString(getChartParams().getPeriod(), chartStringProvider));
    }

    @Override
    public boolean onEvent(UIEvent event) {
		if (event instanceof DataHolderChangedEvent) {
            updateViews();
		}
        // Every event still goes to the superclass, whether or not it caused a refresh.
        return super.onEvent(event);
    }

    /**
     * One instance per button, each writing a fixed candle type into the params when clicked.
     */
    private class TypeClickListener implements View.OnClickListener {
        /**
         * The candle type code set by the constructor: 2 for lines, 1 for candles, 0 for bars.
         */
        final int type;

        @Override
        public void onClick(View view) {
            getChartParams().setCandleType(type);
        }

        private TypeClickListener(int type) {
            this.type = type;
        }
    }
}
