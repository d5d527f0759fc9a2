package com.fenvetro.dxmarket.client.ui.quote.details.event;

import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks for the data sources of a chart view: the processor puts the chart data source and the
 * trades (orders and positions) source in the request, and the chart reads them after firing.
 */
public class ChartViewDataSourceRequestEvent extends AbstractUIEvent {

    private ChartDataSource dataSource;
    private PortfolioDataSource tradesSource;

    public ChartViewDataSourceRequestEvent(Object source) {
        super(source);
    }

    public ChartDataSource getDataSource() {
        return dataSource;
    }

    public PortfolioDataSource getTradesSource() {
        return tradesSource;
    }

    public void setDataSource(ChartDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setTradesSource(PortfolioDataSource tradesSource) {
        this.tradesSource = tradesSource;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
