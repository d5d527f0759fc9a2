package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;

/**
 * Writes the notification of one trade event.
 */
public interface EventMessageBuilder {

    void writeMessage(CharSequenceBuilder builder);

    void writeTitle(CharSequenceBuilder builder);
}
