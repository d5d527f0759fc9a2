/*
 * Deprecated autostarting live object for the category list, registered under "CosmosCategories"
 * by default. It overrides newChangeRequest so that every request carries the same fixed dummy
 * value.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesRequest;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

@Deprecated
public class CategoriesLO extends AbstractAutostartLO {

	protected CategoriesLO(String key) {
		super(key, new CategoriesResponse());
	}

	public static CategoriesLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "CosmosCategories");
	}

	@Override
	public synchronized ChangeRequest newChangeRequest() {
		CategoriesRequest request = (CategoriesRequest) super.newChangeRequest();
		// The dummy is constant, so requests built one after another carry identical values.
		// CategoriesTreeLO uses a random value instead.
		request.setDummy("a");
		return request;
	}

	public static CategoriesLO getInstance(LiveObjectRegistry registry, String key) {
		CategoriesLO result = (CategoriesLO) registry.getLiveObject(key);
		if (result == null) {
			result = new CategoriesLO(key);
			registry.register(result);
		}

		return result;
	}

}
