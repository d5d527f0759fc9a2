package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Requests the chart of an instrument for a range, aggregation and studies (StudyTO list) from
 * the server.
 */
public interface ChartRequester {

    void request(InstrumentTO instrument, ChartRangeEnum range, ChartAggregationPeriodEnum period, ListTO studies);
}
