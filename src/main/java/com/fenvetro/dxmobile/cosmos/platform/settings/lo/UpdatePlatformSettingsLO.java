/*
 * Live object for changing platform settings: getInstance finds or registers it in the registry by
 * key, and newRequest gives the update request sent through it.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdatePlatformSettingsLO extends AbstractLO {

	protected UpdatePlatformSettingsLO(String key) {
		// Each instance starts with its own default-constructed update response.
		super(key, new UpdatePlatformSettingsResponse());
	}

	public UpdatePlatformSettingsRequest newRequest() {
		// The cast relies on the base creating an UpdatePlatformSettingsRequest for this object;
		// any other type throws ClassCastException.
		return (UpdatePlatformSettingsRequest) newChangeRequest();
	}

	/**
	 * Creates and registers an instance only when none exists for the key; later calls return that
	 * one.
	 */
	public static UpdatePlatformSettingsLO getInstance(LiveObjectRegistry registry, String key) {
		// A different live object type registered under this key throws ClassCastException here.
		UpdatePlatformSettingsLO result = (UpdatePlatformSettingsLO) registry.getLiveObject(key);
		if (result == null) {
			result = new UpdatePlatformSettingsLO(key);
			registry.register(result);
		}

		return result;
	}
}
