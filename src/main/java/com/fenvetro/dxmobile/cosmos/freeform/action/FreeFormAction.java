package com.fenvetro.dxmobile.cosmos.freeform.action;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.model.lo.FreeFormLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends a free-form ("REST") call through the session: a request path, parameters, a body and a
 * service name, carried by the FreeFormLO live object. The answer is a FreeFormResponse.
 */
public class FreeFormAction extends AbstractAtomicRequestPerformer {

    private String body;
    private MapTO params;
    private String requestPath;
    private String serviceName;

    public FreeFormAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    public FreeFormAction setBody(String body) {
        this.body = body;
        return this;
    }

    public FreeFormAction setParams(MapTO params) {
        this.params = params;
        return this;
    }

    public FreeFormAction setRequestPath(String requestPath) {
        this.requestPath = requestPath;
        return this;
    }

    public FreeFormAction setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The request's setters turn unset (null) values into "" or MapTO.EMPTY.
        FreeFormRequest request = ((FreeFormLO) liveObject).newFreeFormRequest();
        request.setBody(body);
        request.setParams(params);
        request.setRequestPath(requestPath);
        request.setServiceName(serviceName);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
        return FreeFormLO.getInstance(registry, name);
    }
}
