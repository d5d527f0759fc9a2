/*
 * Extends the default order message for fills with a line about the order's insurance state,
 * separated by an HTML line break. Only writeDefault is overridden, so the open-position text and
 * the title get no insurance line.
 */
package com.fenvetro.dxmarket.client.model.event.builder.order;

import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStateTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;

public class FilledOrderEventBuilder extends DefaultOrderEventBuilder {

    public FilledOrderEventBuilder(OrderEventTO event, NotificationEventTO notificationEvent, EventStringProvider provider) {
        super(event, notificationEvent, provider);
    }

    @Override
    protected void writeDefault(CharSequenceBuilder sb) {
        // The insurance line follows the position code, which the default text writes last.
        super.writeDefault(sb);

        writeInsurance(sb);
    }

    protected void writeInsurance(CharSequenceBuilder sb) {
        InsuranceStateTO insuranceState = event.getOrder().getInsuranceState();
        // EMPTY is compared by reference, and a status of UNKNOWN also skips the whole section.
        if (insuranceState != InsuranceStateTO.EMPTY &&
            insuranceState.getStatus() != InsuranceStatusEnum.UNKNOWN) {
            // The separator is appended before the status is checked, so a status other than the
            // five below yields a trailing "<BR>" with no text.
            sb.append("<BR>");
            if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN) {
                sb.append(provider.getTradeGuardOpen());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN_ERROR) {
                sb.append(provider.getTradeGuardOpenError());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_EXPIRED) {
                sb.append(provider.getTradeGuardCloseExpired());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_PROFIT) {
                sb.append(provider.getTradeGuardCloseWithProfit());
            } else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_LOSS) {
                sb.append(provider.getTradeGuardCloseWithLoss());
            }
        }
    }

}
