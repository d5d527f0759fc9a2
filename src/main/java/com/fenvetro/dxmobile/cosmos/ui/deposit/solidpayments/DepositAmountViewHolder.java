/*
 * Drives the deposit-amount screen. It fills localized labels and the account currency, and checks
 * the typed amount against the minimum from DepositAmountsDataHolder. On continue it runs
 * CosmosDepositUrlAction, and when the URL arrives it closes the fragment and emits a
 * DepositRequestedEvent. The wire-transfer button appears only when its feature flag is on, and it
 * closes the fragment before asking to open the wire-transfer flow. The amount field's watcher
 * controls whether the continue button is enabled.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.solidpayments;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.ViewIds;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.OpenWireTransferEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.mobtr.model.LiveObject;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DepositAmountViewHolder extends SimpleViewHolder {

    private final TextView onlineTransfer;
    private final TextView amountInfo;
    private final TextView currency;
    private final EditText amount;
    private final TextView amountDesc;
    private final Button continueBtn;
    private final TextView onlineTransferLabel;
    private final Button wireTransferBtn;
    /**
     * A non-empty value means this is a first deposit. Continue passes that as the bonus-approval
     * flag to CosmosDepositUrlAction.
     */
    private final String firstDepositAmount;

    public DepositAmountViewHolder(Context ctx, View rootView, UIEventListener eventListener, String firstAmount) {
        super(ctx, rootView, eventListener);

        onlineTransfer = rootView.findViewById(ViewIds.deposit_sp_online_transfer);
        amountInfo = rootView.findViewById(ViewIds.deposit_sp_amount_info);
        currency = rootView.findViewById(ViewIds.deposit_sp_currency);
        amount = rootView.findViewById(ViewIds.deposit_sp_amount);
        amountDesc = rootView.findViewById(ViewIds.deposit_sp_amount_desc);
        continueBtn = rootView.findViewById(ViewIds.deposit_sp_continue_btn);
        onlineTransferLabel = rootView.findViewById(ViewIds.deposit_sp_transfer_includes);
        wireTransferBtn = rootView.findViewById(ViewIds.deposit_sp_wire_transfer_btn);

        this.firstDepositAmount = firstAmount;

        // Field initializers such as textWatcher and the click listeners run before this body, so
        // they are already non-null here. fillTexts must come first so that the initial setText
        // runs validation before listeners are attached.
        fillTexts(firstAmount);
        initListeners();
    }

    private void fillTexts(String firstAmount) {
        this.onlineTransfer.setText(getApp().getLocalizationService().getTextForKey("deposit_page_online_transfer"));
        this.amountInfo.setText(getApp().getLocalizationService().getTextForKey("deposit_page_amount_info"));
        this.currency.setText(ManageAccountUtils.getAccountCurrencySymbol(getApp(), getDataHolder().getTradingAccountId()));
        this.amount.setHint(getApp().getLocalizationService().getTextForKey("deposit_page_enter_amount"));
        // The watcher is attached before setText, so the prefilled amount is validated right away
        // and the button state and hint colour match it.
        this.amount.addTextChangedListener(this.textWatcher);
        // An empty or null first amount falls back to the holder's default; for example, a default
        // of 250 prefills "250".
        this.amount.setText(TextUtils.isEmpty(firstAmount) ? String.valueOf(getDefaultAmount()) : firstAmount);
        // The localized text is a format string that receives the currency symbol and then the
        // integer minimum.
        final String amountText =
                String.format(getApp().getLocalizationService().getTextForKey("deposit_page_min_amount"),
                        ManageAccountUtils.getAccountCurrencySymbol(getApp(), getDataHolder().getTradingAccountId()),
                        getMinAmount());
        this.amountDesc.setText(amountText);
        this.continueBtn.setText(getApp().getLocalizationService().getTextForKey("deposit_page_btn_name"));
        this.onlineTransferLabel.setText(getApp().getLocalizationService().getTextForKey("deposit_page_online_transfer_label"));
        this.wireTransferBtn.setText(getApp().getLocalizationService().getTextForKey("deposit_page_wire_transfer"));
    }

    private DepositAmountsDataHolder getDataHolder() {
        // The holder is looked up from the provider on every call; nothing is cached in this
        // class.
        return DataHolderProvider.factory.getDepositAmountsDataHolder(getApp());
    }

    private int getDefaultAmount() {
        return getDataHolder().getDefaultAmount();
    }

    private int getMinAmount() {
        return getDataHolder().getMinAmount();
    }

    private void initListeners() {
        continueBtn.setOnClickListener(continueBtnListener);

        if (getApp().getProperties().isFeatureEnabled("deposit.wire_transfer.enabled")) {
            wireTransferBtn.setVisibility(View.VISIBLE);
            wireTransferBtn.setOnClickListener(wireTransferBtnListener);
        } else {
            wireTransferBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private View.OnClickListener continueBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Disabling the button blocks repeat submissions while the action runs. It is
            // re-enabled when data arrives or when the watcher sees a valid edit.
            continueBtn.setEnabled(false);

            // Passes the raw field text, the first-deposit flag and the current trading account id
            // to the action.
            new CosmosDepositUrlAction(DepositAmountViewHolder.this.getContext(), DepositAmountViewHolder.this.getPerformer(),
                    amount.getText().toString(),
                    !TextUtils.isEmpty(DepositAmountViewHolder.this.firstDepositAmount),
                    getDataHolder().getTradingAccountId(),
                    new SimpleLiveObjectListener() {
                        @Override
                        public void dataChanged(LiveObject data) {
                            // The live object's current value is assumed to be a
                            // DepositUrlResponseTO.
                            DepositUrlResponseTO urlResponse = (DepositUrlResponseTO) data.getCurrent();
                            // The fragment is closed before the deposit URL is handed on. The
                            // DepositRequestedEvent's source is this anonymous listener, not the
                            // view holder.
                            DepositAmountViewHolder.this.onEvent(new CloseFragmentEvent(DepositAmountViewHolder.this, true));
                            DepositAmountViewHolder.this.onEvent(new DepositRequestedEvent(this, urlResponse.getDepositUrl()));
                            continueBtn.setEnabled(true);
                        }
                    }).execute();

        }
    };

    private View.OnClickListener wireTransferBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the amount screen first, then asks for the wire-transfer flow. The event's
            // source is the anonymous click listener.
            onEvent(new CloseFragmentEvent(DepositAmountViewHolder.this, true));
            onEvent(new OpenWireTransferEvent(this));

        }
    };


    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            String currAmount = s.toString();

            // The text is parsed as a long and compared with the minimum. With a minimum of 100,
            // "50" or an empty field turns the hint red and disables continue, while "150" turns
            // it white and enables it.
            if (!currAmount.isEmpty() && Long.valueOf(currAmount) >= getMinAmount()) {
                amountDesc.setTextColor(Color.WHITE);
                continueBtn.setEnabled(true);
            } else {
                amountDesc.setTextColor(Color.RED);
                continueBtn.setEnabled(false);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Each pass drops one leading zero. Because setText fires the watcher again, "007"
            // becomes "07" and then "7", and a lone "0" becomes empty, which then fails
            // validation.
            if (amount.getText().toString().startsWith("0")) {
                amount.setText(amount.getText().toString().substring(1));
            }
        }

    };


}
