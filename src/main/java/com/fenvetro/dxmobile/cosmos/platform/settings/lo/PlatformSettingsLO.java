/*
 * Live object for the platform settings: getInstance finds or registers it in the registry by key,
 * and newRequest gives the request sent through it.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PlatformSettingsLO extends AbstractLO {

	protected PlatformSettingsLO(String key) {
		// Each instance starts with its own default-constructed response.
		super(key, new PlatformSettingsResponse());
	}

	public PlatformSettingsRequest newRequest() {
		// The cast relies on the base creating a PlatformSettingsRequest for this object; any
		// other type throws ClassCastException.
		return (PlatformSettingsRequest) newChangeRequest();
	}

	/**
	 * Creates and registers an instance only when none exists for the key; later calls return that
	 * one.
	 */
	public static PlatformSettingsLO getInstance(LiveObjectRegistry registry, String key) {
		// A different live object type registered under this key throws ClassCastException here.
		PlatformSettingsLO result = (PlatformSettingsLO) registry.getLiveObject(key);
		if (result == null) {
			result = new PlatformSettingsLO(key);
			registry.register(result);
		}

		return result;
	}
}
