/*
 * Lets the user pick a withdrawal method from a spinner, then fires an event that opens the
 * withdrawal form for the chosen method. The spinner's entries come from feature flags read in
 * onCreate. onCreate builds an ordered, read-only map from each enabled method to its label string
 * resource before calling super.onCreate. The inner view controller uses that map for both the
 * spinner items and their titles. When the controller starts and the user info's isFirstDeposit
 * flag is false, a message is shown whose button closes this screen and requests a deposit
 * instead.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.DepositForWithdrawalRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class WithdrawalChooseMethodFragment extends ViewControllerFragment {


    /**
     * Maps each enabled method to its label string resource, in display order. It is null until
     * onCreate assigns it, and the spinner adapter reads it for both items and titles.
     */
    private Map<WithdrawalMethodEnum, Integer> withdrawalMethodsMap;

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.withdrawal_menu_item;
    }

    @Override
    protected ViewController newViewController() {
        return new WithdrawalChooseMethodViewController(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackWithdrawalMethod();
        getApp().getVendorFactory().getAnalyticsManager().trackMyAccountScreenWithdrawalBtn();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // LinkedHashMap keeps insertion order, so the spinner lists methods in the order of the
        // checks below. For example, with wire transfer and PayPal both enabled, wire transfer is
        // listed first. If no flag is enabled, the map and the spinner are empty.
        Map<WithdrawalMethodEnum, Integer> map = new LinkedHashMap<>();
        if(getApp().getProperties().isFeatureEnabled("withdrawal.wire_transfer.enabled")) {
            map.put(WithdrawalMethodEnum.WIRE_TRANSFER, StringResourceIds.withdrawal_method_wire_transfer);
        }
        if(getApp().getProperties().isFeatureEnabled("withdrawal.credit_debit_card.enabled")) {
            map.put(WithdrawalMethodEnum.CREDIT_CARD, StringResourceIds.withdrawal_method_credit_card);
        }
        if(getApp().getProperties().isFeatureEnabled("withdrawal.paypal.enabled")) {
            map.put(WithdrawalMethodEnum.PAY_PAL, StringResourceIds.withdrawal_method_pay_pal);
        }

        // When the wiretransfer-only flag is enabled, the four methods in this block are left out
        // whatever their own flags say. The three methods above and globepay below are still
        // checked as usual.
        if(!getApp().getProperties().isFeatureEnabled("withdrawal.wiretransfer-only.enabled")) {
            if(getApp().getProperties().isFeatureEnabled("withdrawal.moneybookers.enabled")) {
                map.put(WithdrawalMethodEnum.MONEY_BOOKERS, StringResourceIds.withdrawal_method_skrill);
            }
            if(getApp().getProperties().isFeatureEnabled("withdrawal.neteller.enabled")) {
                map.put(WithdrawalMethodEnum.NETELLER, StringResourceIds.withdrawal_method_net_teller);
            }
            if(getApp().getProperties().isFeatureEnabled("withdrawal.union_pay.enabled")) {
                map.put(WithdrawalMethodEnum.UNION_PAY, StringResourceIds.withdrawal_method_union_pay);
            }
            if(getApp().getProperties().isFeatureEnabled("withdrawal.sea_solution.enabled")) {
                map.put(WithdrawalMethodEnum.SEA_SOLUTION, StringResourceIds.withdrawal_method_sea_solution);
            }
        }

        if(getApp().getProperties().isFeatureEnabled("withdrawal.globepay.enabled")) {
            map.put(WithdrawalMethodEnum.GLOBEPAY, StringResourceIds.withdrawal_method_globepay);
        }
        // Wrapped read-only so the spinner items and title lookups share one fixed set. It is
        // assigned before super.onCreate, so it is already set for anything that call triggers.
        withdrawalMethodsMap = Collections.unmodifiableMap(map);
        super.onCreate(savedInstanceState);
    }


    /**
     * Inner, non-static class, so it can read withdrawalMethodsMap and fire events that name the
     * outer fragment as their source.
     */
    private class WithdrawalChooseMethodViewController extends ViewController {

        public WithdrawalChooseMethodViewController(Context context) {
            super(context);
        }

        @Override
        protected View createView() {
            View view = LayoutInflater.from(getContext()).inflate(LayoutIds.withdrawal_method_chooser, null);
            final Spinner methodSpinner = (Spinner) view.findViewById(ViewIds.withdrawal_method_spinner);
            // The items are the map keys in insertion order. Each title is found by looking up the
            // string resource mapped to that method, so every item always has a label entry.
            methodSpinner.setAdapter(new PopupListAdapter<WithdrawalMethodEnum>(getContext(), new ArrayList<WithdrawalMethodEnum>(withdrawalMethodsMap.keySet())) {
                @Override
                protected String getItemTitle(WithdrawalMethodEnum wme) {
                    return context.getString(withdrawalMethodsMap.get(wme));
                }
            });
            view.findViewById(ViewIds.withdrawal_continue_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The method currently selected in the spinner is handed on as the one whose
                    // form should open.
                    getPerformer().fireEvent(new OpenWithdrawalScreenEvent(WithdrawalChooseMethodFragment.this,
                            (WithdrawalMethodEnum) methodSpinner.getSelectedItem()));
                }
            });

            // The disclosure text is formatted with six arguments, and each one is the brand name
            // from the links provider.
            FormatTextUtils.initTextForView(view, ViewIds.withdrawal_disclosure_view, StringResourceIds.withdrawal_disclosure,
                    getApp().getLinksProvider().getBrandName(),
                    getApp().getLinksProvider().getBrandName(),
                    getApp().getLinksProvider().getBrandName(),
                    getApp().getLinksProvider().getBrandName(),
                    getApp().getLinksProvider().getBrandName(),
                    getApp().getLinksProvider().getBrandName());

            return view;
        }

        @Override
        protected void onStart() {
            UserInfoLO lo = UserInfoLO.getInstance(getApp().getRegistry());
            // The prompt appears only when isFirstDeposit is false. Its button first closes this
            // fragment and then asks for the deposit screen, so the deposit screen does not open
            // on top of this chooser.
            if (!lo.getUserInfo().isFirstDeposit()) {
                String msg = WithdrawalChooseMethodFragment.this.getString(StringResourceIds.deposit_withdrawal_message);
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(null,
                        msg, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPerformer().fireEvent(new CloseFragmentEvent(WithdrawalChooseMethodFragment.this, false));
                        // Here this is the anonymous dialog click listener, not the fragment, so
                        // the listener is the event's source.
                        getPerformer().fireEvent(new DepositForWithdrawalRequestedEvent(this));
                    }
                });
            }
        }

        /**
         * Left empty because onStart registers nothing that needs undoing.
         */
        @Override
        protected void onStop() {
        }
    }

    /**
     * Narrows the base application to MarketsApplication, which gives access to feature
     * properties, the links provider and the vendor factory used above. A cast failure here means
     * the app is not that type.
     */
    @Override
    protected MarketsApplication getApp() {
        return (MarketsApplication) super.getApp();
    }

}
