/*
 * Shows how many orders and positions belong to the instrument currently in the chart.
 * getObjectFromUpdate reads that instrument from the chart holder. For an orders or positions
 * response, it walks the nested lists and counts the items whose symbol matches. It returns a
 * typed CounterValue, which setDataFromObject writes into the matching TextView. Orders are
 * counted only when they are editable.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;

public class OrdersAndPositionsCounterViewHolder extends GenericViewHolder<CounterValue> {
    private final TextView orderCounter;
    private final TextView positionCounter;

    public OrdersAndPositionsCounterViewHolder(Context context, View convertView, UIEventListener handler) {
        super(context, convertView, handler);
        orderCounter = (TextView) convertView.findViewById(R.id.orders_count);
        positionCounter = (TextView) convertView.findViewById(R.id.positions_count);
    }

    /**
     * objects is a list of lists, and every inner item is tested. For example, inner lists of 3
     * and 2 items with 1 and 2 matches give a count of 3.
     */
    private static CounterValue fromListTO(int type, ListTO objects, InstrumentTO currentInstrument, SectionedResponseHelper.Condition filter) {
        int result = 0;
        for (int i = 0; i < objects.size(); i++) {
            ListTO list = (ListTO) objects.get(i);
            for (int j = 0; j < list.size(); j++) {
                if (filter.satisfiedBy(currentInstrument, list.get(j)))
                    result++;
            }
        }
        return new CounterValue(type, result);
    }

    @Override
    protected CounterValue getObjectFromUpdate(Object updatedObj) {
        ChartDataHolder holder = getDataHolder(ChartDataHolder.class);
        InstrumentTO currentSymbol = holder.getParams().getInstrument();
        // With no instrument, null is returned, and setDataFromObject ignores it, so both labels
        // keep their text.
        if (currentSymbol == null) {
            return null;
        }
        // Any other update type leaves the result null.
        CounterValue result = null;
        if (updatedObj instanceof OrdersResponseTO) {
            result = fromListTO(CounterValue.ORDERS, ((OrdersResponseTO) updatedObj).getOrders(), currentSymbol, new OrderAndInstrumentCondition() {
                @Override
                protected InstrumentTO fromItem(OrderTO orderTO) {
                    return orderTO.getInstrument();
                }
            });
        } else if (updatedObj instanceof PositionsResponseTO) {
            result = fromListTO(CounterValue.POSITIONS, ((PositionsResponseTO) updatedObj).getPositions(), currentSymbol, new InstrumentCondition<PositionTO>() {
                @Override
                protected InstrumentTO fromItem(PositionTO positionTO) {
                    return positionTO.getInstrument();
                }
            });
        }
        return result;
    }

    @Override
    public void setDataFromObject(CounterValue counterValue) {
        if (counterValue == null) {
            return;
        }
        // A count updates only its own label; a type other than the two constants changes nothing.
        switch (counterValue.type) {
            case CounterValue.ORDERS:
                orderCounter.setText(String.valueOf(counterValue.count));
                break;
            case CounterValue.POSITIONS:
                positionCounter.setText(String.valueOf(counterValue.count));
        }
    }

    private static abstract class OrderAndInstrumentCondition implements SectionedResponseHelper.Condition<InstrumentTO, OrderTO> {
        @Override
        public boolean satisfiedBy(InstrumentTO testWith, OrderTO item) {
            // Symbols are compared ignoring case, so "eurusd" matches "EURUSD", and the order must
            // also be editable.
            return testWith.getSymbol().equalsIgnoreCase(fromItem(item).getSymbol()) && item.isEditable();
        }
        protected abstract InstrumentTO fromItem(OrderTO orderTO);
    }

    /**
     * Matches any item type on symbol alone, ignoring case; positions are counted with this
     * condition.
     */
    private static abstract class InstrumentCondition<T> implements SectionedResponseHelper.Condition<InstrumentTO, T> {
        @Override
        public boolean satisfiedBy(InstrumentTO testWith, T item) {
            return testWith.getSymbol().equalsIgnoreCase(fromItem(item).getSymbol());
        }
        protected abstract InstrumentTO fromItem(T object);
    }
}
