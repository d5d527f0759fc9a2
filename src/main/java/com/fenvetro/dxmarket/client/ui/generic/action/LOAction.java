package com.fenvetro.dxmarket.client.ui.generic.action;

import com.fenvetro.mobtr.model.LiveObject;

/**
 * UI action that sends a request through a live object; the result comes in that live object.
 */
public interface LOAction<L extends LiveObject> extends UIAction {

    L getLO();
}
