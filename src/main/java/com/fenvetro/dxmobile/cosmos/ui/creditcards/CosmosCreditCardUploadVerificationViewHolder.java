/*
 * Adds a deposit button and a document chooser step to the base verification view holder. A
 * deposit click reads the cached user info and fires one of two events. A
 * CosmosCreditCardVerificationDepositEvent carries the first DEPOSIT menu action. Otherwise a
 * DepositRequestedEvent carries a bonus flag. Choosing a document stores the type in the shared
 * documents holder, then fires a ChooseDocumentEvent tagged with the verification fragment's TAG.
 */
package com.fenvetro.dxmobile.cosmos.ui.creditcards;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationViewHolder;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.creditcards.event.CosmosCreditCardVerificationDepositEvent;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;
import java.util.List;

public class CosmosCreditCardUploadVerificationViewHolder extends CreditCardVerificationViewHolder {

    public CosmosCreditCardUploadVerificationViewHolder(Context context, View holder, UIEventListener eventListener) {
        super(context, holder, eventListener);

        // The layout must contain btn_cc_deposit; if the lookup returns null, setting the listener
        // throws.
        View depositButton = holder.findViewById(ViewIds.btn_cc_deposit);
        depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
                // Menu actions are scanned in order, and the first DEPOSIT action wins and ends
                // the click. When isFirstDeposit is true, no action qualifies and control falls
                // through to the generic deposit event.
                for (final StateMachineActionTO action : (List<StateMachineActionTO>) userInfoResponse.getStateMachine().getMenuActions()) {
                    if (action.getAction().equals(StateMachineActionEnum.DEPOSIT) && userInfoResponse.isFirstDeposit() == false) {
                        getPerformer().fireEvent(new CosmosCreditCardVerificationDepositEvent(CosmosCreditCardUploadVerificationViewHolder.this, action));
                        return;
                    }
                }

                // The flag is true only when this is not the first deposit and the bonus map is
                // not empty. With isFirstDeposit true, the flag stays false whatever the bonus map
                // holds.
                boolean bonusTransactionFlag = false;
                if (userInfoResponse.isFirstDeposit() == false) {
                    if (!BonusUtils.isBonusMapEmpty(userInfoResponse)) {
                        bonusTransactionFlag = true;
                    }
                }

                getPerformer().fireEvent(new DepositRequestedEvent(this, bonusTransactionFlag));
            }
        });
    }

    @Override
    protected void openDocumentChooserScreen(DocumentTypeEnum selectedDocumentType) {
        // The event carries only the fragment TAG, not the document type, so the type travels
        // through the shared documents data holder and is set before the event fires.
        DataHolderProvider.INSTANCE.getDocumentsDataHolder((MarketsApplication) getApp()).setSelectedDocument(selectedDocumentType);
        getPerformer().fireEvent(new ChooseDocumentEvent(this, CosmosCreditCardVerificationFragment.TAG));
    }
}
