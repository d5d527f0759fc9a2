/*
 * Shows a user's credit cards that still await approval and lets them either verify one or go on
 * to deposit. Updates arrive through getObjectFromUpdate and setDataFromObject, which drop
 * approved cards and pass the rest to updateUI. updateUI either fills the spinner adapter and
 * shows the verification layout or, when nothing is left to verify, shows the deposit container
 * instead. The verify button reads the spinner's selection and routes a card request through
 * onEvent. The deposit button fires one of two deposit events based on the user's state-machine
 * actions, and several steps along the way report analytics events.
 */
package com.fenvetro.dxmobile.cosmos.ui.creditcards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.CloseEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.creditcards.event.CosmosCreditCardVerificationDepositEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CosmosCreditCardVerificationViewHolder extends GenericViewHolder<UserCreditCardsResponseTO> {

    private final Spinner creditCardsSpinner;
    /**
     * Holds the cards currently offered for verification; its item count is compared in updateUI
     * and onEvent.
     */
    private final PopupListAdapter<CreditCardTO> creditCardsSpinnerAdapter;
    /**
     * Root view kept so updateUI can switch the deposit and verification containers after
     * construction.
     */
    private final View returnView;

    public CosmosCreditCardVerificationViewHolder(Context ctx, View view, UIEventListener listener) {
        super(ctx, view, listener);
        returnView = view;
        creditCardsSpinner = (Spinner) view.findViewById(ViewIds.credit_cards_verif_spinner);
        TextView supportTV = (TextView) view.findViewById(ViewIds.cc_verif_contact_support_txt);


        View depositBtn = view.findViewById(ViewIds.btn_cc_deposit);
        depositBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current user from the registry-scoped singleton on every click, so the
                // state machine and first-deposit flag are the ones current at click time.
                UserInfoResponse userData = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
                // Fires the state-machine deposit event only when a DEPOSIT menu action exists and
                // the user is not on a first deposit; the first such action wins and ends the
                // click. A first-deposit user, or one without a DEPOSIT action, falls through to
                // the generic deposit request below.
                for (StateMachineActionTO action : (List<StateMachineActionTO>) userData.getStateMachine().getMenuActions()) {
                    if (action.getAction().equals(StateMachineActionEnum.DEPOSIT)) {
                        if (!userData.isFirstDeposit()) {
                            getPerformer().fireEvent(new CosmosCreditCardVerificationDepositEvent(CosmosCreditCardVerificationViewHolder.this, action));
                            return;
                        }
                    }
                }


                // The bonus dialog is requested only for a non-first deposit with a non-empty
                // bonus map; a first deposit, for example, gives false whatever the bonus map
                // holds.
                boolean isShowBonusDialog = !userData.isFirstDeposit() && !BonusUtils.isBonusMapEmpty(userData);
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                        StringResourceIds.verifyCreditCardNoDeposit_subCategory,
                        StringResourceIds.action_click_vcc_deposit, null);
                getPerformer().fireEvent(new DepositRequestedEvent(this, isShowBonusDialog));
            }
        });

        View verifyBtn = view.findViewById(ViewIds.verify_credit_card_btn);
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter field is read when the button is clicked, after the constructor
                // below has assigned it. The request goes through this holder's own onEvent, which
                // passes anything other than a CloseEvent to the superclass.
                onEvent(new CreditCardRequestEvent(CosmosCreditCardVerificationViewHolder.class,
                        creditCardsSpinnerAdapter.getItem(creditCardsSpinner.getSelectedItemPosition()).getCreditCardId()));
            }
        });

        creditCardsSpinnerAdapter = new PopupListAdapter<CreditCardTO>(ctx, Collections.<CreditCardTO>emptyList()) {
            @Override
            protected Drawable getItemDrawable(CreditCardTO cc) {
                // Picks an icon by card type; types not listed here, including a null type, get
                // the default icon.
                if (CreditCardTypeEnum.AMERICAN_EXPRESS.equals(cc.getType())) {
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_americanexpress);
                } else if (CreditCardTypeEnum.MASTERCARD.equals(cc.getType())) {
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_mastercard);
                } else if (CreditCardTypeEnum.VISA.equals(cc.getType())) {
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_visa);
                } else if (CreditCardTypeEnum.DINERS.equals(cc.getType())) {
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_diners);
                }
                return getContext().getResources().getDrawable(DrawableIds.ic_cc_default);
            }

            @Override
            protected String getItemTitle(CreditCardTO cc) {
                // Puts a fixed masked prefix before whatever getNumber returns, so a number of
                // "1234" shows as XXXX-XXXX-XXXX-1234.
                return "XXXX-XXXX-XXXX-" + cc.getNumber();
            }
        };
        creditCardsSpinner.setAdapter(creditCardsSpinnerAdapter);
        creditCardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The reported position is 1-based: selecting the first entry (position 0) sends
                // 1.
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                        StringResourceIds.verifyCreditCard_subCategory,
                        StringResourceIds.action_click_vcc_dropdown_list, new String[]{getContext().getString(StringResourceIds.credit_card_selected_position_attribute, position+1)});
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        // Builds the help line from a localized template filled with the support email and renders
        // it as HTML. LinkMovementMethod lets any links in it respond to taps.
        String supportEmail = getApp().getLinksProvider().getSupportEmail();
        String supportStr = getApp().getLocalizationService().getFormattedTextForKey("help_contact", supportEmail);
        supportTV.setText(Utils.fromHtml(supportStr));
        supportTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setDataFromObject(UserCreditCardsResponseTO object) {
        // Only cards that are not yet approved reach the UI; getNotVerifiedCards decides the null
        // and empty cases.
        updateUI(getNotVerifiedCards(object.getCreditCards()));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // A CloseEvent is always consumed here and never reaches the superclass; the back click is
        // tracked only while the adapter holds no cards.
        if (event instanceof CloseEvent) {
            if(creditCardsSpinnerAdapter!=null && creditCardsSpinnerAdapter.getCount()==0){
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.verifyCreditCardNoDeposit_subCategory,
                        StringResourceIds.action_click_vcc_back, null);
            }
            return true;
        }
        return super.onEvent(event);
    }

    /**
     * Returns null, not an empty list, when the input is null or empty. Otherwise it returns a new
     * list of every card whose status is not APPROVED, which is empty when all cards are approved;
     * two cards with one APPROVED yield a list holding just the other.
     */
    private List<CreditCardTO> getNotVerifiedCards(List<CreditCardTO> allCards){
        if (allCards == null || allCards.isEmpty()) {
            return null;
        }

        List<CreditCardTO> finalList = new ArrayList<>();
        for(CreditCardTO ccTO: allCards){
            if(!ccTO.getStatus().equals(CreditCardStatusEnum.APPROVED)){
                finalList.add(ccTO);
            }
        }

        return finalList;
    }
    /**
     * True both when the user has no cards (null) and when every card is approved (empty), so both
     * cases show the deposit container.
     */
    private boolean isVerifiedAllCards(List<CreditCardTO> creditCards){
        return (creditCards == null || creditCards.isEmpty());
    }


    private void updateUI(List<CreditCardTO> creditCards) {
        // A drop from the adapter's count means cards were approved since the last update: an
        // adapter holding 3 cards and a new list of 2 reports the verified event. A null list
        // skips this check.
        if(creditCardsSpinnerAdapter != null && creditCards != null && creditCardsSpinnerAdapter.getCount() > creditCards.size()){
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                    StringResourceIds.verifyCreditCard_subCategory,
                    StringResourceIds.action_server_vcc_verified, null);
        }

        if (isVerifiedAllCards(creditCards)){
            returnView.findViewById(ViewIds.deposit_container).setVisibility(View.VISIBLE);
            returnView.findViewById(ViewIds.verify_layout_container).setVisibility(View.GONE);
        } else {
            returnView.findViewById(ViewIds.deposit_container).setVisibility(View.GONE);
            returnView.findViewById(ViewIds.verify_layout_container).setVisibility(View.VISIBLE);
            // The adapter is refreshed only in this branch; when the deposit container is shown,
            // it keeps its previous cards.
            creditCardsSpinnerAdapter.updateData(creditCards);
        }
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the application to CosmosApplication for the service lookups made throughout
        // this holder.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected UserCreditCardsResponseTO getObjectFromUpdate(Object update) {
        // Any other update type yields null.
        return update instanceof UserCreditCardsResponseTO ? (UserCreditCardsResponseTO) update : null;
    }
}
