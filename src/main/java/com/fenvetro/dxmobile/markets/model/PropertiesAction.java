package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.PropertiesRequest;
import com.fenvetro.dxmobile.markets.model.lo.PropertiesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests properties for a specified {@link ListTO} of keys.
 */
public class PropertiesAction extends AbstractAtomicRequestPerformer {

    /**
     * Stays null when the two-argument constructor is used, and is then sent as null.
     */
    private ListTO keysList;

    /**
     * Creates an action without a keys list.
     *
     * @param context  - atomic request context
     * @param listener - live object listener
     */
    public PropertiesAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast holds because constructLiveObject always supplies a PropertiesLO.
        PropertiesLO lo = (PropertiesLO) lObject;
        PropertiesRequest propertiesRequest = lo.newPropertiesRequest();
        propertiesRequest.setKeysList(keysList);
        return propertiesRequest;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        // Unlike the other live objects here, this getInstance takes the id before the registry.
        return PropertiesLO.getInstance(internalId, registry);
    }

    /**
     * @param context  - atomic request context
     * @param listener - live object listener
     * @param keysList - a list of keys representing property values one is interested in.
     */
    public PropertiesAction(AtomicRequestContext context, LiveObjectListener listener, ListTO keysList) {
        super(context, listener);
        this.keysList = keysList;
    }
}
