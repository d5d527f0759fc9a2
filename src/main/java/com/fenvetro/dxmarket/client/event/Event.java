/*
 * Builds the query-string part of a tracking request, starting at "/trackEvent?" and adding one
 * "key=value&" pair per call, so new EventBuilder().addCategory("login").addAction("tap") yields
 * "/trackEvent?category=login&action=tap&". Values go in as given, through String.format. build()
 * hands the builder's buffer to the Event together with the force-send flag.
 */
package com.fenvetro.dxmarket.client.event;

public class Event {

    private final StringBuilder event;
    private boolean forceSend = false;

    public StringBuilder getEvent() {
        return this.event;
    }

    public boolean isForceSend() {
        return forceSend;
    }

    private Event(EventBuilder eventBuilder) {
        // The buffer itself is shared, not copied, so later appends through the builder, or by
        // EventsHub, show up in this Event.
        this.event = eventBuilder.event;
        this.forceSend = eventBuilder.forceSend;
    }

    public static class EventBuilder {

        private final String trackEvent = "/trackEvent?";

        private final String category = "category=%s&";
        private final String subCategory = "subCategory=%s&";
        private final String action = "action=%s&";
        private final String customParameters = "%s&";
        private boolean forceSend = false;

        private StringBuilder event;

        public EventBuilder() {
            event = new StringBuilder(trackEvent);
        }

        public EventBuilder addCategory(String category) {
            event.append(String.format(this.category, category));
            return this;
        }

        public EventBuilder addSubCategory(String subCategory) {
            event.append(String.format(this.subCategory, subCategory));
            return this;
        }

        public EventBuilder addAction(String action) {
            event.append(String.format(this.action, action));
            return this;
        }

        public EventBuilder addCustomParameters(String... customParameters) {
            // Each value becomes its own "value&" segment, so a caller passes whole "key=value"
            // strings; an empty array adds nothing.
            for (int i = 0; i < customParameters.length; i++)
                event.append(String.format(this.customParameters, customParameters[i]));
            return this;
        }

        public EventBuilder setForceSend(boolean forceSend) {
            this.forceSend = forceSend;
            return this;
        }

        public Event build() {
            return new Event(this);
        }
    }

}
