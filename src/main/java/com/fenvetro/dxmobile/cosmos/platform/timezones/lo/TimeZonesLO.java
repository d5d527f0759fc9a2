/*
 * Holds the time zones reply as a live object that starts from an empty TimeZonesResponse, and
 * newRequest hands out its change request typed as a TimeZonesRequest.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesRequest;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class TimeZonesLO extends AbstractLO {

	protected TimeZonesLO(String key) {
		super(key, new TimeZonesResponse());
	}

	public TimeZonesRequest newRequest() {
		return (TimeZonesRequest) newChangeRequest();
	}

	public static TimeZonesLO getInstance(LiveObjectRegistry registry, String key) {
		TimeZonesLO result = (TimeZonesLO) registry.getLiveObject(key);
		// A new object is created and registered only when none is registered under the key yet,
		// so later calls with the same key share one object.
		if (result == null) {
			result = new TimeZonesLO(key);
			registry.register(result);
		}

		return result;
	}
}
