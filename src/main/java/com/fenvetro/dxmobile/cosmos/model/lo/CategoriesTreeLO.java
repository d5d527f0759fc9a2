/*
 * Live object for the category tree, created with an empty CategoriesTreeResponse and shared
 * through the registry by key. newCategoriesTreeRequest builds a request whose dummy is a fresh
 * random UUID string.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeRequest;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.UUID;

public class CategoriesTreeLO extends AbstractLO {

	protected CategoriesTreeLO(String key) {
		super(key, new CategoriesTreeResponse());
	}

	public static CategoriesTreeLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "CategoriesTree");
	}

	public CategoriesTreeRequest newCategoriesTreeRequest() {
		CategoriesTreeRequest request = (CategoriesTreeRequest) super.newChangeRequest();
		// A new random UUID on each call makes this request's dummy differ from earlier ones, with
		// overwhelming likelihood. CategoriesLO uses a fixed "a" here.
		request.setDummy(UUID.randomUUID().toString());
		return request;
	}

	public static CategoriesTreeLO getInstance(LiveObjectRegistry registry, String key) {
		CategoriesTreeLO result = (CategoriesTreeLO) registry.getLiveObject(key);
		if (result == null) {
			result = new CategoriesTreeLO(key);
			registry.register(result);
		}

		return result;
	}
}
