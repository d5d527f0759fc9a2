/*
 * Fills a container with a message and one action button explaining why a withdrawal cannot be
 * made, based on a GetWithdrawalInfoResponse. When WithdrawalUtils reports withdrawal as
 * available, it returns without touching the container. Otherwise the layout is inflated into the
 * container and one of two variants is chosen. One is a deposit prompt, whose button starts a
 * deposit or, before full registration, shows a pre-registration popup. The other is an account
 * verification prompt, whose button opens document upload.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class WithdrawalUnavailableViewHolder extends GenericViewHolder<GetWithdrawalInfoResponse> {

    /**
     * Host of the inflated message layout; it is cleared before each inflation.
     */
    private final LinearLayout container;

    public WithdrawalUnavailableViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        container = (LinearLayout) view.findViewById(ViewIds.automatic_withdrawal_unavailable_container);
        restoreView();
    }

    /**
     * Only GetWithdrawalInfoResponse objects are passed on; other update types yield null.
     */
    @Override
    protected GetWithdrawalInfoResponse getObjectFromUpdate(Object object) {
        if (object instanceof GetWithdrawalInfoResponse) {
            return (GetWithdrawalInfoResponse) object;
        }

        return null;
    }

    private void restoreView() {
    }

    @Override
    public void setDataFromObject(GetWithdrawalInfoResponse response) {
        ListTO tradingAccounts = response.getTradingAccounts();
        boolean withdrawalAvailable = WithdrawalUtils.isWithdrawalAvailable(response);

        if (withdrawalAvailable) {
            return;
        }

        // Clearing first keeps repeated responses from adding a second copy of the layout.
        container.removeAllViews();
        // With a non-null root, inflate attaches the layout to the container and returns the
        // container itself, so the lookups below search inside it.
        LinearLayout inflatedLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(LayoutIds.withdrawal_unavailable_layout, container);

        inflatedLayout.setVisibility(View.VISIBLE);

        // The deposit variant wins when there are no funds, a deposit is pending, or the user is
        // already compliant. Only a user with funds, no pending deposit and no compliance is asked
        // to verify the account.
        if (!WithdrawalUtils.haveFunds(tradingAccounts) || WithdrawalUtils.havePendingDeposit(tradingAccounts) || response.isUserCompliant()) {
            showDepositView(inflatedLayout);
        } else {
            showVerifyAccountView(inflatedLayout);
        }
    }

    private void showDepositView(final LinearLayout inflatedLayout) {
        Button button = (Button) inflatedLayout.findViewById(ViewIds.withdrawal_unavailable_action_button);
        button.setText(StringResourceIds.deposit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Full registration decides between opening the deposit flow directly and first
                // showing the pre-registration popup.
                if (UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isFullRegistrationCompleted()) {
                    getPerformer().fireEvent(new DepositRequestedEvent(this));
                } else {
                    getPerformer().fireEvent(new ShowPreRegistrationPopupEvent(this, ShowPreRegistrationPopupEvent.PopupType.WITHDRAWAL_DEPOSIT)
                            .addPopupPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog,
                                                    final int which) {
                                    // Confirming the pre-registration popup fires a
                                    // CloseFragmentEvent.
                                    getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                                }
                            }));
                }
            }
        });

        TextView descriptionView = (TextView) inflatedLayout.findViewById(ViewIds.withdrawal_unavailable_description_view);
        descriptionView.setText(StringResourceIds.withdrawal_forbidden_no_funds_description);
    }

    private void showVerifyAccountView(final LinearLayout inflatedLayout) {
        Button button = (Button) inflatedLayout.findViewById(ViewIds.withdrawal_unavailable_action_button);
        button.setText(StringResourceIds.dialog_verify_account_positive_message);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The verify button's only action is to fire an OpenUploadDocumentEvent.
                getPerformer().fireEvent(new OpenUploadDocumentEvent(this));
            }
        });

        TextView descriptionView = (TextView) inflatedLayout.findViewById(ViewIds.withdrawal_unavailable_description_view);
        descriptionView.setText(StringResourceIds.withdrawal_forbidden_verify_account_description);
    }
}
