/*
 * Binds one row of the favourite-timescales list: it shows the pair's period and range as full
 * labels and removes the pair when the row's remove icon is tapped. The list sets the row's
 * position through setCurrentIndex, and the remove click reads that position only at click time. A
 * reused holder therefore removes the favourite at the position it is showing at that moment.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndexedViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class TimescalesViewHolder extends GenericViewHolder<ChartParamsPair> implements IndexedViewHolder {
    private int index;
    /**
     * Used only to turn the period and range into their full display labels.
     */
    private final ChartParamsStringProvider chartStringProvider = getApp().getVendorFactory().newChartParamsStringProvider(getApp());
    private TextView period;
    private TextView range;

    public TimescalesViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
        period = (TextView)view.findViewById(R.id.chart_period);
        range = (TextView)view.findViewById(R.id.chart_range);

        view.findViewById(R.id.chart_remove_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by position rather than by value, so index must already match this row's
                // place in the manager's favourites.
                getApp().getTimescalesManager().removeFavorite(index);
            }
        });
    }

    @Override
    public void setCurrentIndex(int index) {
        this.index = index;
    }

    @Override
    public void setDataFromObject(ChartParamsPair value) {
        period.setText(ChartParamsPair.toFullString(value.getCandlePeriod(), chartStringProvider));
        range.setText(ChartParamsPair.toFullString(value.getChartRange(), chartStringProvider));
    }
}
