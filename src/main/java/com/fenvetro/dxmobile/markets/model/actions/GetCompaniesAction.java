/*
 * Requests the sign-up companies through a private live object that this class creates itself,
 * instead of taking one from a shared LO class. constructLiveObject reuses the object already
 * registered under the internal id, or registers a new CompaniesLO, so all actions with the same
 * id share one object. constructActionRequest then has that object make the request.
 */
package com.fenvetro.dxmobile.markets.model.actions;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyRequest;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the companies a new client can register with, and the default one for the user's
 * country. The request carries the current time, so each request differs from the last.
 */
public class GetCompaniesAction extends AbstractAtomicRequestPerformer {

    public GetCompaniesAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        SignUpCompanyRequest request = (SignUpCompanyRequest) lObject.newChangeRequest();
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        // This is a get-or-create step: registering only when the lookup returns null keeps one
        // CompaniesLO per internal id, so a second call with that id returns the object made by
        // the first.
        LiveObject instance = registry.getLiveObject(internalId);
        if (instance == null) {
            instance = new CompaniesLO(internalId);
            registry.register(instance);
        }
        return instance;
    }

    private static class CompaniesLO extends AbstractLO {
        CompaniesLO(String name) {
            super(name, new SignUpCompanyResponse());
        }
    }
}
