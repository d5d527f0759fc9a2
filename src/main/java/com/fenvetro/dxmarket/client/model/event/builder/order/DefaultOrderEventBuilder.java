/*
 * Writes the title and message text for one order event into a CharSequenceBuilder, taking
 * localized words from the string provider. writeMessage picks a short open-position text when the
 * notification action is a position open on a filled order, and a longer default text otherwise.
 * writeTitle writes a popup title only in that same case. The text pieces are protected methods so
 * a subclass can extend a section, as the filled-order builder does with writeDefault.
 */
package com.fenvetro.dxmarket.client.model.event.builder.order;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilder;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

public class DefaultOrderEventBuilder implements EventMessageBuilder {

    protected final EventStringProvider provider;

    protected final OrderEventTO event;
    /**
     * Must be non-null whenever writeMessage or writeTitle runs, since both read its action.
     */
    protected NotificationEventTO notificationEvent;

    public DefaultOrderEventBuilder(OrderEventTO event, NotificationEventTO notificationEvent, EventStringProvider provider) {
        this.event = event;
        this.notificationEvent = notificationEvent;
        this.provider = provider;
    }

    /**
     * Compares ordinals rather than the constants themselves; both the notification action and the
     * event type must match.
     */
    private boolean isPositionOpenedEvent() {
        return notificationEvent.getAction().ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal()
                && EventTypeEnum.FILLED_ORDER_EVENT.ordinal() == event.getEventType().ordinal();
    }

    protected void at(CharSequenceBuilder sb) {
        sb.append(" @ ");
    }

    protected void colon(CharSequenceBuilder sb) {
        sb.append(": ");
    }

    protected void space(CharSequenceBuilder sb) {
        sb.append(" ");
    }

    /**
     * Produces text shaped like "<event type> <buy|sell> <quantity> <symbol> @ <price> <order
     * type>: <position code>", with " @ <price>" dropped under the condition below.
     */
    protected void writeDefault(CharSequenceBuilder sb) {
        writeEventType(sb);
        space(sb);

        writeDirection(sb);
        space(sb);
        writeQuantity(sb);
        space(sb);
        writeSymbol(sb);

        // "@price" is omitted for MARKET orders and rejected events, unless the event is a fill
        if (!event.getOrder().getType().equals(OrderTypeEnum.MARKET) && !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT) ||
                event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT)) {

            // Because && binds tighter than ||, a filled MARKET order still shows its price, while
            // a placed MARKET order and a rejected non-market order do not.
            at(sb);
            writePrice(sb);
        }
        space(sb);

        writeOrderType(sb);
        colon(sb);
        writePositionCode(sb);
    }

    protected void writeDirection(CharSequenceBuilder sb) {
        // A positive size is written as buy; zero or a negative size is written as sell.
        sb.append(event.getOrder().getSize() > 0 ? provider.getOrderBuy() : provider.getOrderSell());
    }

    protected void writeEventType(CharSequenceBuilder sb) {
        sb.append(provider.getEventType(event.getEventType()));
    }

    @Override
    public void writeMessage(CharSequenceBuilder sb) {
        if (isPositionOpenedEvent()) {
            writeOpenPositionText(sb);
        } else {
            writeDefault(sb);
        }
    }

    /**
     * Unlike writeDefault, this omits the event type, order type and position code and adds the
     * units word after the quantity.
     */
    protected void writeOpenPositionText(CharSequenceBuilder sb) {
        writeDirection(sb);
        space(sb);
        writeQuantity(sb);
        space(sb);
        writeUnits(sb);
        space(sb);
        writeSymbol(sb);
        // "@price" is omitted for MARKET orders and rejected events, unless the event is a fill
        if (!event.getOrder().getType().equals(OrderTypeEnum.MARKET) && !event.getEventType().equals(EventTypeEnum.REJECTED_ORDER_EVENT) ||
                event.getEventType().equals(EventTypeEnum.FILLED_ORDER_EVENT)) {
            at(sb);
            writePrice(sb);
        }

    }

    protected void writeOrderType(CharSequenceBuilder sb) {
        sb.append(provider.getOrderType(event.getOrder()));
    }

    protected void writePositionCode(CharSequenceBuilder sb) {
        sb.append(event.getOrder().getPositionCode());
    }

    protected void writePrice(CharSequenceBuilder sb) {
        sb.append(LongDecimal.toString(event.getOrder().getPrice()));
    }

    protected void writeQuantity(CharSequenceBuilder sb) {
        // Lot size keeps its fractional part, so a lot size below 1 scales the quantity down.
        // E.g. 2.5 lots with lot size 1000 shows 2500 at the order's size precision.
        final double lotSize = LongDecimal.toDouble(event.getOrder().getInstrument().getLotSize());
        // The absolute size is used because direction is written separately; a sell of -3 lots
        // with lot size 1000 shows as 3000.
        final double orderSize = LongDecimal.toDouble(LongDecimal.abs(event.getOrder().getSize()));
        final int precision = event.getOrder().getSizePrecision();

        sb.append(QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(orderSize * lotSize, precision)));
    }

    protected void writeSymbol(CharSequenceBuilder sb) {
        sb.append(TextUtils.getInstrumentDisplayName(event.getOrder().getInstrument()));
    }

    @Override
    public void writeTitle(CharSequenceBuilder sb) {
        // Any other event leaves the builder untouched, so the title stays empty.
        if (isPositionOpenedEvent()) {
            sb.append(provider.getPopupTitle(notificationEvent.getAction()));
        }
    }

    protected void writeUnits(CharSequenceBuilder sb) {
        sb.append(provider.getUnits());
    }
}
