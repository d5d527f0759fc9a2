/*
 * Live object for client-signature state, seeded with an empty ClientSignatureResponse and shared
 * through the registry by key. newClientSignatureRequest reads the dummy of the request attached
 * to the current response. It then gives the new request the other of the two values "a" and "b".
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.dxmobile.cosmos.api.response.ClientSignatureResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ClientSignatureLO extends AbstractLO {

	protected ClientSignatureLO(String key, UpdateResponse defaultCurrent) {
		super(key, defaultCurrent);
	}

	public static ClientSignatureLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "ClientSignature");
	}

	public ClientSignatureRequest newClientSignatureRequest() {
		ClientSignatureRequest request = (ClientSignatureRequest) newChangeRequest();
		// Toggle rule: a current dummy of "a" yields "b", and any other value, including "b",
		// yields "a". The new dummy therefore never equals the current one.
		request.setDummy(((ClientSignatureRequest) getCurrent().getChangeRequest())
				.getDummy()
				.equals("a") ? "b" : "a");
		return request;
	}

	private ClientSignatureLO(String key) {
		this(key, new ClientSignatureResponse());
	}

	public static ClientSignatureLO getInstance(LiveObjectRegistry registry, String key) {
		ClientSignatureLO result = (ClientSignatureLO) registry.getLiveObject(key);
		if (result == null) {
			result = new ClientSignatureLO(key);
			registry.register(result);
		}

		return result;
	}
}
