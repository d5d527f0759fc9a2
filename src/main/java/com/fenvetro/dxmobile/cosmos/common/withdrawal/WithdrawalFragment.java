/*
 * Shows the withdrawal form for the method stored in WithdrawalDataHolder, using that method to
 * choose both the layout and a method-specific view holder, plus a shared footer holder. Form
 * events go through an event processor. A validation event asks the data holder for its result. A
 * withdrawal request runs WithdrawalAction with the holder's transfer object, then either closes
 * the screen with a success message or shows the returned error. For the credit card method, the
 * controller observes the user's card live object and requests card verification once the network
 * is connected, either at start or later through an application state listener.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.creditcard.action.CreditCardVerificationAction;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.action.WithdrawalAction;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalCreditCardViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalFooterViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalGlobepayViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalMoneyBookersViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalNetellerViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalPayPalViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalSeaSolutionViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalUnionPayViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalWebMoneyViewHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalWireTransferViewHolder;
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO;
import com.fenvetro.dxmobile.markets.model.lo.WithdrawalLO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class WithdrawalFragment extends ViewControllerFragment {

    /**
     * Points at the active view controller between onStart and onStop and is null otherwise. It is
     * the listener given to CreditCardVerificationAction.
     */
    private LiveObjectListener liveObjectListener;

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.withdrawal_menu_item;
    }

    @Override
    protected ViewController newViewController() {
        return new WithdrawalViewController(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackWithdrawalInfo();
    }

    private class WithdrawalViewController extends DetailsViewController implements ApplicationStateListener {

        private final IndicationManager mIndicationManager;

        /**
         * Picks the view holder for the method. Any method not matched above, including UNION_PAY,
         * falls through to the union pay holder. This chain must stay in step with getLayoutId so
         * each holder finds the views of its own layout.
         */
        private GenericViewHolder createViewHolderByMethod(WithdrawalMethodEnum method, View view, UIEventListener listener) {
            if (method.equals(WithdrawalMethodEnum.CREDIT_CARD))
                return new WithdrawalCreditCardViewHolder(getContext(), view, listener);
            if (method.equals(WithdrawalMethodEnum.PAY_PAL))
                return new WithdrawalPayPalViewHolder(getContext(), view, listener);
            if (method.equals(WithdrawalMethodEnum.MONEY_BOOKERS))
                return new WithdrawalMoneyBookersViewHolder(getContext(), view, listener);
            if (method.equals(WithdrawalMethodEnum.NETELLER))
                return new WithdrawalNetellerViewHolder(getContext(), view, listener);
            if (method.equals(WithdrawalMethodEnum.WEB_MONEY))
                return new WithdrawalWebMoneyViewHolder(getContext(), view, listener);
            if (method.equals(WithdrawalMethodEnum.WIRE_TRANSFER))
                return new WithdrawalWireTransferViewHolder(getContext(), view, listener);
            if (method.equals(WithdrawalMethodEnum.GLOBEPAY))
                return new WithdrawalGlobepayViewHolder(getContext(), view, listener);
            if (method.equals(WithdrawalMethodEnum.SEA_SOLUTION))
                return new WithdrawalSeaSolutionViewHolder(getContext(), view, listener);
            return new WithdrawalUnionPayViewHolder(getContext(), view, listener);
        }

        public WithdrawalViewController(Context context) {
            super(context);
            // Built with this controller as its owner. The indication callbacks below check it to
            // avoid showing or hiding the indicator twice.
            mIndicationManager = new DefaultIndicationManagerImpl(context, this);
        }

        @Override
        protected IndicationManager getIndicationManager() {
            return mIndicationManager;
        }

        @Override
        protected int getLayoutId() {
            // Same order and fallback as createViewHolderByMethod. For example, GLOBEPAY gives
            // withdrawal_globepay, and any unmatched method gives the union pay layout.
            BaseEnum method = getDataHolder(WithdrawalDataHolder.class).getMethod();
            if (method.equals(WithdrawalMethodEnum.CREDIT_CARD))
                return LayoutIds.withdrawal_credit_card;
            if (method.equals(WithdrawalMethodEnum.PAY_PAL))
                return LayoutIds.withdrawal_pay_pal;
            if (method.equals(WithdrawalMethodEnum.MONEY_BOOKERS))
                return LayoutIds.withdrawal_money_bookers;
            if (method.equals(WithdrawalMethodEnum.NETELLER))
                return LayoutIds.withdrawal_net_teller;
            if (method.equals(WithdrawalMethodEnum.WEB_MONEY))
                return LayoutIds.withdrawal_web_money;
            if (method.equals(WithdrawalMethodEnum.WIRE_TRANSFER))
                return LayoutIds.withdrawal_wire_transfer;
            if (method.equals(WithdrawalMethodEnum.GLOBEPAY))
                return LayoutIds.withdrawal_globepay;
            if (method.equals(WithdrawalMethodEnum.SEA_SOLUTION))
                return LayoutIds.withdrawal_sea_solution;
            return LayoutIds.withdrawal_union_pay;
        }

        @Override
        protected LiveObject getLiveObject() {
            // Only the credit card method observes the user's card live object. Every other method
            // returns null here.
            return isNeedUserCreditCards() ? UserCreditCardsLO.getInstance(getApp().getRegistry()) : null;
        }

        private boolean isNeedUserCreditCards() {
            return getDataHolder(WithdrawalDataHolder.class).getMethod().equals(WithdrawalMethodEnum.CREDIT_CARD);
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            // Two holders: the method-specific one first, then the footer. This controller is
            // passed as their listener, so events they raise reach onEvent.
            return new GenericViewHolder[]{createViewHolderByMethod(getDataHolder(WithdrawalDataHolder.class).getMethod(),
                    view, this), new WithdrawalFooterViewHolder(getContext(), view, this)};
        }

        /**
         * Each override returns true to mark its event as handled, so onEvent does not pass that
         * event to the base controller.
         */
        private final MarketsUIEventProcessor processor = new DefaultMarketsUIEventProcessor() {

            @Override
            public boolean process(WithdrawalRequestedEvent event) {
                WithdrawalDataHolder holder = getDataHolder(WithdrawalDataHolder.class);
                // The transfer object is read when the request is processed, so whatever the form
                // holds at that moment is what gets submitted.
                AbstractWithdrawalMethodTO to = holder.getWithdrawalTO();
                new WithdrawalAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
                    @Override
                    public void dataChanged(LiveObject lo) {
                        WithdrawalLO withdrawalLO = (WithdrawalLO) lo;
                        ErrorTO errorTO = withdrawalLO.getWithdrawal().getError();
                        // An empty error means success. The success path records a successful
                        // analytics result, closes the screen and shows a success message.
                        // Otherwise a failure is recorded and the error itself is shown.
                        if (errorTO.isEmpty()) {
                            // close current fragment
                            getApp().getVendorFactory().getAnalyticsManager().trackWithdrawalResult(true);
                            // The close event fires before the success message is shown, and the
                            // message uses this controller's context.
                            getPerformer().fireEvent(new CloseFragmentEvent(WithdrawalFragment.this, "default"));
                            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(StringResourceIds.withdrawal_success_title,
                                    StringResourceIds.withdrawal_success_message);
                        } else {
                            getApp().getVendorFactory().getAnalyticsManager().trackWithdrawalResult(false);
                            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(errorTO);
                        }
                    }
                }, to).execute();
                return true;
            }

            @Override
            public boolean process(MarketsValidateEvent event) {
                WithdrawalDataHolder dataHolder = getDataHolder(WithdrawalDataHolder.class);
                Pair<Boolean, EditTextFieldContainer> validateResult = dataHolder.validate();
                // Only the boolean outcome is reported back on the event.
                event.setValidationSuccess(validateResult.first);
                return true;
            }

            @Override
            public boolean process(CreditCardRequestEvent event) {
                // The listener passed is the fragment field, which holds this controller only
                // while it is started.
                new CreditCardVerificationAction(getContext(), getPerformer(), WithdrawalFragment.this.liveObjectListener, 0L).execute();
                return true;
            }
        };

        @Override
        public boolean onEvent(UIEvent event) {
            // The processor is tried first, and the base controller only sees events the processor
            // does not handle.
            return event.processBy(processor) || super.onEvent(event);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Set before the network check, so a verification action started just below already
            // receives this controller as its listener.
            WithdrawalFragment.this.liveObjectListener = this;
            // If the network is connected, the card request goes out immediately. Otherwise the
            // controller registers for state changes and stateChanged makes the request once the
            // network connects.
            if (getApp().getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED) {
                if (isNeedUserCreditCards()) {
                    onEvent(new CreditCardRequestEvent(WithdrawalFragment.this, 0L));
                }
            } else {
                getApp().getState().addStateListener(this);
            }
        }

        @Override
        protected void onStop() {
            super.onStop();
            WithdrawalFragment.this.liveObjectListener = null;
            // The listener is removed whether or not onStart registered it, which covers both
            // start paths.
            getApp().getState().removeStateListener(this);
        }

        @Override
        protected void onViewCreated(View containerView) {
            // Drops validation containers and defaults left from a previous view. The chosen
            // method is kept, because clear does not touch it.
            getDataHolder(WithdrawalDataHolder.class).clear();
        }

        @Override
        public void becomeInactive(LiveObject changedLO) {
            // Hides only an indicator that is showing, so repeated inactive notices do nothing
            // extra.
            if (mIndicationManager.isIndicationShown()) {
                hideDefaultIndication();
            }
        }

        @Override
        public void becomeNotUpToDate(LiveObject changedLO) {
            // Shows the indicator only if it is not already visible, so repeated not-up-to-date
            // notices do not stack.
            if (!mIndicationManager.isIndicationShown()) {
                showDefaultIndication();
            }
        }

        @Override
        public void stateChanged(int prevState, int state) {
            // getNetState pulls the network part out of the combined state. The listener stays
            // registered until onStop, so each change into the connected state while started sends
            // a new card request when the method is credit card.
            if (ApplicationStateHolder.getNetState(state) == ApplicationStateHolder.NET_CONNECTED) {
                if (isNeedUserCreditCards()) {
                    onEvent(new CreditCardRequestEvent(WithdrawalFragment.this, 0L));
                }
            }
        }
    }

}
