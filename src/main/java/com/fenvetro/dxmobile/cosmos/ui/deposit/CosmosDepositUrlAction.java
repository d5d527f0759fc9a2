/*
 * Wraps DepositUrlAction so Cosmos screens can build a deposit URL action from an Android Context
 * and a UIEventPerformer, which are bundled into AndroidActionData. Each constructor only forwards
 * to the matching super constructor, moving the listener to second place.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.model.DepositUrlAction;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CosmosDepositUrlAction extends DepositUrlAction {

    /**
     * amount and openAmount pass through unchanged, and no trading account id is given.
     */
    public CosmosDepositUrlAction(Context context, UIEventPerformer eventSource,
                                  String amount, boolean openAmount, LiveObjectListener listener) {
        super(new AndroidActionData(context, eventSource), listener, amount, openAmount);
    }

    public CosmosDepositUrlAction(Context context, UIEventPerformer eventSource,
                                  String amount, boolean openAmount, String tradingAccountId,
                                  LiveObjectListener listener) {
        super(new AndroidActionData(context, eventSource), listener, amount, openAmount,
                tradingAccountId);
    }

    /**
     * Builds the action from a bonus request type instead of an amount.
     */
    public CosmosDepositUrlAction(Context context, UIEventPerformer eventSource,
                                  DepositBonusRequestTypeEnum requestType, LiveObjectListener listener) {
        super(new AndroidActionData(context, eventSource), listener, requestType);
    }
}
