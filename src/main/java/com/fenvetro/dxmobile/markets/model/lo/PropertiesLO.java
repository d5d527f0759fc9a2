/*
 * Holds a properties live object per registry name, with "Properties" as the default name, seeded
 * with an empty PropertiesResponse. Its newChangeRequest override flips the dummy relative to the
 * current request. newPropertiesRequest only casts that result.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.PropertiesRequest;
import com.fenvetro.dxmobile.markets.api.PropertiesResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PropertiesLO extends AbstractLO {

	protected PropertiesLO(String name, PropertiesResponse initialResponse) {
		super(name, initialResponse);
	}

	public static PropertiesLO getInstance(LiveObjectRegistry registry) {
	    return getInstance("Properties", registry);
    }

	/**
	 * Takes the name first and the registry second, the reverse of the other live objects'
	 * getInstance.
	 */
	public static PropertiesLO getInstance(String name, LiveObjectRegistry registry) {
	    PropertiesLO liveObject = (PropertiesLO) (registry.getLiveObject(name));
        if (liveObject == null) {
            liveObject = new PropertiesLO(name);
            registry.register(liveObject);
        }
        return liveObject;
    }

	/**
	 * Public, so callers can build an instance without registering it.
	 */
	public PropertiesLO(String name) {
		this(name, new PropertiesResponse());
	}
	
	/**
	 * "a" on the current response's request gives "b" on the copy, and any other value gives "a".
	 * A null dummy there throws NullPointerException.
	 */
	@Override
	public synchronized ChangeRequest newChangeRequest() {
		PropertiesRequest copy = (PropertiesRequest)super.newChangeRequest();
		copy.setDummy(((PropertiesRequest)getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a");
		return copy;
	}
	public PropertiesRequest newPropertiesRequest() {
		return (PropertiesRequest) newChangeRequest();
	}
}
