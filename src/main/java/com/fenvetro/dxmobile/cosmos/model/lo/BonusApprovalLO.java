/*
 * Live object for bonus-approval state, seeded with an empty BonusApprovalResponse and shared
 * through the registry by key. Callers get the instance through getInstance and then build
 * requests with newBonusApprovalRequest.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class BonusApprovalLO extends AbstractLO {

	protected BonusApprovalLO(String key, UpdateResponse defaultCurrent) {
		super(key, defaultCurrent);
	}

	public static BonusApprovalLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "BonusApproval");
	}

	public BonusApprovalRequest newBonusApprovalRequest() {
		// The cast holds only if the inherited factory produces a BonusApprovalRequest. Unlike its
		// sibling objects, this one sets no dummy value.
		return (BonusApprovalRequest) newChangeRequest();
	}

	private BonusApprovalLO(String key) {
		this(key, new BonusApprovalResponse());
	}

	public static BonusApprovalLO getInstance(LiveObjectRegistry registry, String key) {
		// The cast fails if the registry holds an object of another class under this key.
		BonusApprovalLO result = (BonusApprovalLO) registry.getLiveObject(key);
		if (result == null) {
			result = new BonusApprovalLO(key);
			registry.register(result);
		}

		return result;
	}
}
