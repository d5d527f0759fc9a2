/*
 * Live object for risk-caution acceptance, seeded with an empty RiskCautionAcceptResponse and
 * shared through the registry by key. newRiskCautionAcceptRequest builds a request whose dummy is
 * the opposite of the one on the current response's request, switching between "a" and "b".
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.RiskCautionAcceptRequest;
import com.fenvetro.dxmobile.cosmos.api.response.RiskCautionAcceptResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RiskCautionAcceptLO extends AbstractLO {

	protected RiskCautionAcceptLO(String key, UpdateResponse defaultCurrent) {
		super(key, defaultCurrent);
	}

	public static RiskCautionAcceptLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "RiskCautionAccept");
	}

	public RiskCautionAcceptRequest newRiskCautionAcceptRequest() {
		RiskCautionAcceptRequest request = (RiskCautionAcceptRequest) newChangeRequest();
		// Toggle rule: a current "a" becomes "b", and every other value, including "b", becomes
		// "a". Consecutive requests built against an updated current response therefore alternate.
		request.setDummy(((RiskCautionAcceptRequest) getCurrent().getChangeRequest())
				.getDummy()
				.equals("a") ? "b" : "a");
		return request;
	}

	private RiskCautionAcceptLO(String key) {
		this(key, new RiskCautionAcceptResponse());
	}

	public static RiskCautionAcceptLO getInstance(LiveObjectRegistry registry, String key) {
		RiskCautionAcceptLO result = (RiskCautionAcceptLO) registry.getLiveObject(key);
		if (result == null) {
			result = new RiskCautionAcceptLO(key);
			registry.register(result);
		}

		return result;
	}
}
