package com.fenvetro.dxmobile.cosmos.rest;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;

/**
 * Request context for calls made outside a screen: the context alone, with a performer of its own
 * that runs the request's events in arrival order.
 */
public class DefaultRequestContext extends AndroidActionData {

    public DefaultRequestContext(Context context) {
        super(context, new FifoUIEventPerformer());
    }
}
