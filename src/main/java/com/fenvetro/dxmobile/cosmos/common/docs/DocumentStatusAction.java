/*
 * Android entry point for the model's DocumentStatusAction: it wraps the context and the UI event
 * performer in an AndroidActionData and passes that, with the model listener, to the superclass.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class DocumentStatusAction extends com.fenvetro.dxmobile.markets.model.DocumentStatusAction {

    public DocumentStatusAction(Context context, UIEventPerformer performer, LiveObjectListener modelListener) {
        super(new AndroidActionData(context, performer), modelListener);
    }
}
