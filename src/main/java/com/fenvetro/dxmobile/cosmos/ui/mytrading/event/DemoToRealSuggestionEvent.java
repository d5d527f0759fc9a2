/*
 * Carries an EventReason whose title and message string ids a CosmosUIEventProcessor can use to
 * fill a prompt. Other processor types decline the event.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

import app.resources.StringResourceIds;

public class DemoToRealSuggestionEvent extends AbstractUIEvent {

    public enum EventReason {
        CLOSED_POSITION_POSITIVE_PL(StringResourceIds.congrats_you_made_profit, StringResourceIds.demo_popup_message_1),
        EVERY_5_POSITIONS(StringResourceIds.ready_to_start_trading, StringResourceIds.demo_popup_message_2);

        private int titleTextId;
        private int messageTextId;

        EventReason(int titleTextId, int messageTextId) {
            this.titleTextId = titleTextId;
            this.messageTextId = messageTextId;
        }

        public int getMessageTextId() {
            return messageTextId;
        }

        public int getTitleTextId() {
            return titleTextId;
        }
    }

    /**
     * Stays null when the single-argument constructor is used, so getEventReason can return null
     * and callers need a null check before reading its ids.
     */
    private EventReason eventReason;

    public DemoToRealSuggestionEvent(Object sender) {
        super(sender);
    }

    public EventReason getEventReason() {
        return eventReason;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

    /**
     * Use this constructor whenever the processor must read title or message ids, since the other
     * constructor leaves the reason unset.
     */
    public DemoToRealSuggestionEvent(Object sender, EventReason eventReason) {
        super(sender);
        this.eventReason = eventReason;
    }
}
