package com.fenvetro.dxmarket.client.ui.quote.details.chart;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.data.AbstractChartViewModel;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Model of a chart view on a screen: an order dragged on the chart asks, through the screen's
 * performer, to edit the order at its new price.
 */
public class BaseChartViewModel extends AbstractChartViewModel {

    private final UIEventPerformer performer;

    public BaseChartViewModel(ChartParams params, ChartDataSource chartDataSource, UIEventPerformer performer) {
        super(params, chartDataSource);
        this.performer = performer;
    }

    @Override
    public void orderChanged(OrderTO order, boolean buy, double approximatePrice) {
        performer.fireEvent(new ConfirmChartOrderEditEvent(this, order, LongDecimal.compose(approximatePrice)));
    }
}
