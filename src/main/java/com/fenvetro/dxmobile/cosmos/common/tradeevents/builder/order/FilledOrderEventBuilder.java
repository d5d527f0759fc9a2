/*
 * Extends the default order builder so that the default layout for filled orders ends with a
 * trade-guard line taken from the order's insurance state. The open-position and SB template
 * layouts do not call writeDefault, so they get no such line. Each listed insurance status maps to
 * one provider string.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStateTO;
import com.fenvetro.dxmarket.api.insurance.InsuranceStatusEnum;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;

public class FilledOrderEventBuilder extends DefaultOrderEventBuilder {

	public FilledOrderEventBuilder(CosmosApplication cosmosApplication, OrderEventTO event, NotificationEventTO notificationEvent,
			EventStringProvider provider) {
		super(cosmosApplication, event, notificationEvent, provider);
	}

	@Override
	protected void writeDefault(CharSequenceBuilder builder) {
		super.writeDefault(builder);
		writeInsurance(builder);
	}

	protected void writeInsurance(CharSequenceBuilder builder) {
		InsuranceStateTO insuranceState = event.getOrder().getInsuranceState();
		// EMPTY is compared by reference; that state and an UNKNOWN status add nothing, not even
		// the break.
		if (insuranceState == InsuranceStateTO.EMPTY || insuranceState.getStatus() == InsuranceStatusEnum.UNKNOWN) {
			return;
		}
		// The literal "<BR>" tag comes before the status text; a status not matched below leaves
		// the break with no text after it.
		builder.append("<BR>");
		if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN) {
			builder.append(provider.getTradeGuardOpen());
		} else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_OPEN_ERROR) {
			builder.append(provider.getTradeGuardOpenError());
		} else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_EXPIRED) {
			builder.append(provider.getTradeGuardCloseExpired());
		} else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_PROFIT) {
			builder.append(provider.getTradeGuardCloseWithProfit());
		} else if (insuranceState.getStatus() == InsuranceStatusEnum.INSURANCE_CLOSE_WITH_LOSS) {
			builder.append(provider.getTradeGuardCloseWithLoss());
		}
	}

}
