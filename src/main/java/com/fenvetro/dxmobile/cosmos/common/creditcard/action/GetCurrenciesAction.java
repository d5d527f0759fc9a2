/*
 * Android-side version of the markets currency-list action: it wraps the context and UI event
 * performer in an AndroidActionData and passes that, with the result listener, to the shared
 * markets superclass.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Action which loads the currencies list.
 */
public class GetCurrenciesAction extends com.fenvetro.dxmobile.markets.model.GetCurrenciesAction {

	public GetCurrenciesAction(Context context, UIEventPerformer performer, LiveObjectListener callback) {
		super(new AndroidActionData(context, performer), callback);
	}

}
