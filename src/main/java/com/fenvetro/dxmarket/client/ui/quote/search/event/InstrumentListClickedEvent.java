/*
 * An event that pairs a search section header with the instrument item that was picked; the
 * superclass keeps both, and processBy routes the event to its processor overload.
 */
package com.fenvetro.dxmarket.client.ui.quote.search.event;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.quote.search.SearchHeader;

/**
 * Instrument search list item clicked/tapped event.
 */
public class InstrumentListClickedEvent extends GenericListView.SectionedUIListClickedEvent<SearchHeader, InstrumentTO>
{
    public InstrumentListClickedEvent(Object source, SearchHeader searchHeader, InstrumentTO item) {
        super(source, searchHeader, item);
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        // Java picks the overload from the static type of this, so the processor's handler for
        // this exact class is the one called.
        return eventProcessor.process(this);
    }
}
