/*
 * Builds a categories tree request for the base atomic performer, which asks for the live object
 * first and then for the request made from it.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.model.lo.CategoriesTreeLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the instrument categories tree through the CategoriesTreeLO live object.
 */
public class CategoriesTreeAction extends AbstractAtomicRequestPerformer {

    public CategoriesTreeAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // No fields are set on the request here, so every call asks for the same tree; the cast
        // relies on constructLiveObject having returned a CategoriesTreeLO.
        return ((CategoriesTreeLO) liveObject).newCategoriesTreeRequest();
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
        // The name is the registry key, so repeated actions with the same name share one live
        // object.
        return CategoriesTreeLO.getInstance(registry, name);
    }
}
