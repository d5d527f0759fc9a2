/*
 * Wraps a FreeFormAction in a chainable builder for REST calls: the add methods set the body,
 * params, path and service name, and execute sends the request. Replies come through a
 * MultiLiveObjectListener, which casts the live object's current value to FreeFormResponse and
 * passes it to the parser if one is set. The action is built with the result of adding the
 * caller's listener to that same multi-listener. Subclasses set the parser with setParser, and
 * setParseListener has effect only after that.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class BaseRestAction<T> {
    protected final FreeFormAction action;
    /**
     * Its callback reads the parser field each time data changes, so a reply that arrives while no
     * parser is set does not reach a parser.
     */
    protected final MultiLiveObjectListener multiLOListener = new MultiLiveObjectListener() {
        @Override
        public void dataChangedImpl(LiveObject base) {
            FreeFormResponse response = (FreeFormResponse) base.getCurrent();
            if (parser != null) {
                parser.handleResponse(response);
            }
        }
    };
    protected CustomJsonParser<T> parser;

    public BaseRestAction(AtomicRequestContext context, LiveObjectListener listener) {
        // Field initializers run before the constructor body, so multiLOListener already exists
        // here.
        action = new FreeFormAction(context, multiLOListener.addListener(listener));
    }

    /**
     * These return the raw type, so a chain that goes on to setParseListener works on a raw
     * BaseRestAction.
     */
    public BaseRestAction addBody(String bodyJsonTO) {
        action.setBody(bodyJsonTO);
        return this;
    }

    public BaseRestAction addParams(MapTO map) {
        action.setParams(map);
        return this;
    }

    public BaseRestAction addPath(String requestPath) {
        action.setRequestPath(requestPath);
        return this;
    }

    public BaseRestAction addServiceName(String name) {
        action.setServiceName(name);
        return this;
    }

    public boolean execute() {
        // Returns the action's own result; replies arrive later through multiLOListener.
        return action.execute();
    }

    /**
     * This class never calls it.
     */
    protected abstract CustomJsonParser<T> prepareDefaultParser();

    public BaseRestAction<T> setParseListener(JsonParseListener<T> parseListener) {
        // With no parser yet, the given listener is ignored, so the parser must be set first.
        if (parser != null) {
            parser.setParseListener(parseListener);
        }
        return this;
    }

    protected void setParser(CustomJsonParser<T> parser) {
        this.parser = parser;
    }
}
