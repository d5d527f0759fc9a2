/*
 * The Android-side form of the shared companies action: it wraps the context and UI event
 * performer in AndroidActionData and hands them, with the listener, to the base action.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class GetCompaniesAction extends com.fenvetro.dxmobile.markets.model.actions.GetCompaniesAction {
  public GetCompaniesAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
    super(new AndroidActionData(context, performer), listener);
  }
}
