/*
 * Drives the credit card verification screen. It is a details controller bound to the user's
 * credit cards live object and shows one view holder. UI events go first to an embedded processor:
 * a credit card request starts a CreditCardVerificationAction. That action reports through
 * liveObjectListener, which points to this controller only between onStart and onStop. A loading
 * indication is shown when the live object falls out of date and hidden when it becomes inactive.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.action.CreditCardVerificationAction;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class CreditCardVerificationViewController extends DetailsViewController {

    private final IndicationManager mIndicationManager;
    private final MarketsUIEventProcessor processor = new DefaultMarketsUIEventProcessor() {

        @Override
        public boolean process(OpenSmsVerificationEvent event) {
            return false;
        }

        @Override
        public boolean process(CreditCardRequestEvent event) {
            // The listener is read at this moment: it is this controller while started and null
            // after onStop.
            CreditCardVerificationAction action = new CreditCardVerificationAction(CreditCardVerificationViewController.this.getContext(),
                    CreditCardVerificationViewController.this.getPerformer(), liveObjectListener, event.getCreditCardId());
            action.execute();
            // Returning true keeps super.onEvent from also handling the request.
            return true;
        }

    };

    private LiveObjectListener liveObjectListener;

    public CreditCardVerificationViewController(Context context) {
        super(context);
        // The manager is built with this controller, and getIndicationManager hands the same
        // instance to the base class.
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // Checking first makes repeated inactive notifications no-ops.
        if (mIndicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // Shows the indication only once, however many out-of-date notifications arrive.
        if (!mIndicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.verify_credit_card_fragment;
    }

    @Override
    protected LiveObject getLiveObject() {
        return UserCreditCardsLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View contentView) {
        return new GenericViewHolder[] { new CreditCardVerificationViewHolder(getContext(), contentView, this) };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuits, so super.onEvent runs only when the processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onNetworkConnected() {
        // Sends a request with card id 0L through onEvent, so it takes the same processor path as
        // any other request.
        onEvent(new CreditCardRequestEvent(this, 0L));
    }

    @Override
    protected void onStart() {
        // Set before super.onStart(), so a request issued during the base start already gets this
        // controller as listener.
        liveObjectListener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop(), so actions started during or after stopping receive a
        // null listener.
        liveObjectListener = null;
        super.onStop();
    }
}
