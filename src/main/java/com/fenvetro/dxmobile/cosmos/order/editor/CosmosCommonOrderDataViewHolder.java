/*
 * Drives the bottom pane of the order editor: it wires the submit and close buttons, the entry
 * limit and stop switches, and the take-profit and stop-loss labels, and it enables submit from
 * the editor model's validity. The model, the submitted flag and the selected account live in the
 * shared order editor data holder, which every lookup re-reads rather than caching. Validation
 * details arrive through getObjectFromUpdate and then setDataFromObject, which reveals the hidden
 * panels and binds the switches. A submit tap either issues the order, defers it behind a risk
 * warning, or, when margin is short, runs account checks and a deposit offer.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.order.editor.ValidationDetailsExtractor;
import com.fenvetro.dxmarket.client.ui.order.editor.ValidityListener;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeNameProvider;
import com.fenvetro.dxmarket.client.ui.order.editor.event.IssueOrderEvent;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenPositionRiskWarningEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosCommonOrderDataViewHolder extends GenericViewHolder<OrderValidationDetailsTO> implements ValidityListener {

    /**
     * Container for the entry switches, the price panels and the take-profit and stop-loss rows
     * that setDataFromObject and the init methods look up.
     */
    private final View preferencesView;

    /**
     * Shown as INVISIBLE, so they keep their layout space, until setDataFromObject makes them
     * VISIBLE on the first validation details.
     */
    private final View[] viewsToHideUntilDataChanged;
    private final TextView submitButton;
    /**
     * These four views are assigned only in setDataFromObject for order types other than 7, so
     * they stay null otherwise.
     */
    private View stopOrderPricePanel;
    private View limitOrderPricePanel;
    private SwitchCompat entryStopCheckBox;
    private SwitchCompat entryLimitCheckBox;
    /**
     * Read by validityChanged, where a missing or blank quantity keeps submit disabled unless the
     * model reports an out-of-trading-hours entry limit or stop.
     */
    private EditText quantityEdit;

    public CosmosCommonOrderDataViewHolder(final Context context, View orderToView, UIEventListener listener) {
        super(context, orderToView, listener);
        preferencesView = orderToView.findViewById(ViewIds.orderPreferences);

        viewsToHideUntilDataChanged = new View[]{
                orderToView.findViewById(ViewIds.order_entry_quantity_panel),
                orderToView.findViewById(ViewIds.order_entry_current_rate_panel),
        };
        for (View v : viewsToHideUntilDataChanged) {
            v.setVisibility(View.INVISIBLE);
        }

        submitButton = (TextView) orderToView.findViewById(ViewIds.order_entry_submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
                // A margin error counts when it is non-empty or null, since "".equals(null) is
                // false; the other trigger is a new order whose required margin exceeds free
                // margin.
                if (!"".equals(getMarginError()) || isInsuredPriceTooBig()) {
                    // The standalone app does nothing on an insufficient-margin tap and offers no
                    // deposit flow.
                    if (getApp().isStandaloneApp()) {
                        return;
                    }
                    // A user without a first deposit gets the no-deposit bonus popup instead of
                    // the deposit offer.
                    if (!userInfo.isFirstDeposit()) {
                        onEvent(new ShowNoDepositPopupEvent(this,
                                ShowNoDepositPopupEvent.PopupType.BONUS_OVER_NO_DEPOSIT));
                    } else if (!(context instanceof UIEventListener) || !(isUploadDocumentRequired()
                            || isCreditCardVerifyRequired() || isTransactionInProgress())) {
                        showMoreFundsRequiredDialog(userInfo);
                    }
                } else {
                    // With the risk-warning feature on and a signature required, the order is
                    // deferred: the holder flags it to be placed after the warning, closes this
                    // editor and only then opens the warning.
                    if (DataHolderProvider.factory.getPropertiesDataHolder(getApp()).isFeatureEnabled("trading.position_risk_warning.enabled")
                            && userInfo.isSignatureRequired()) {
                        DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).setMakeOrderAfterRiskWarning(true);
                        DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).setFirstLaunchOrderScreen(true);
                        getPerformer().fireEvent(new CloseFragmentEvent(CosmosCommonOrderDataViewHolder.this, true));
                        getPerformer().fireEvent(new OpenPositionRiskWarningEvent(this));
                    } else {
	                    // Setting submitted before validityChanged disables the button, so a
	                    // second tap cannot issue another order, unless an out-of-trading-hours
	                    // entry limit or stop keeps it enabled.
	                    DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).setSubmitted(true);
	                    validityChanged(getModel());
	                    DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).setFirstLaunchOrderScreen(true);
	                    getPerformer().fireEvent(new IssueOrderEvent(CosmosCommonOrderDataViewHolder.this));
                    }
                }
            }
        });
        orderToView.findViewById(ViewIds.order_entry_close_button).setOnClickListener(v -> {
            DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).setFirstLaunchOrderScreen(true);
            getPerformer().fireEvent(new CloseFragmentEvent(CosmosCommonOrderDataViewHolder.this, false, false));
        });
        // Order type 7 and a replace context both relabel the button as an update; either test
        // alone is enough.
        if (getOrderData().getOrderType() == 7) {
            submitButton.setText(context.getString(StringResourceIds.update));
        }
        if (getModel().getContext().isReplace()) {
            submitButton.setText(context.getString(StringResourceIds.update));
        }
        quantityEdit = (EditText) orderToView.findViewById(R.id.orderQuantity);
    }

    /**
     * Also shows a dialog as a side effect when it returns true. As && binds tighter than ||, the
     * action test is UNDEFINED, or ECDD_PENDING_PHONE_VERIFICATION with pending deposits of at
     * least 0.01, or DOCUMENTS_GOING_TO_EXPIRE. In every case pending deposits must also be at
     * least 0.01 and free margin below 0.01.
     */
    private boolean isTransactionInProgress() {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        StateMachineActionEnum action = userInfo.getStateMachine().getBannerAction().getAction();
        boolean isTransactionInProgress = (action == StateMachineActionEnum.UNDEFINED ||
                action == StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION &&
                        LongDecimal.toDouble(userInfo.getPendingDeposits()) >= 0.01 ||
                action == StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE) &&
                LongDecimal.toDouble(userInfo.getPendingDeposits()) >= 0.01 &&
                LongDecimal.toDouble(getApp().getAccount().getFreeMargin()) < 0.01;
        if (isTransactionInProgress) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext());
            // The title shows the pending deposit formatted in the account currency.
            dialogBuilder.setTitle(getContext().getString(StringResourceIds.proof_of_payment_deposit_amount_received,
                    getApp().getAccount().formatCurrency(userInfo.getPendingDeposits())));
            dialogBuilder.setMessage(StringResourceIds.proof_of_payment_dialog_message);
            dialogBuilder.setPositiveButton(StringResourceIds.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.show();
        }
        return isTransactionInProgress;
    }

    /**
     * The final operand fires a CheckVerifyAccountEvent to the context and counts its result. It
     * runs only when the banner asks for documents or review, pending deposits are at least 0.01
     * and free margin is below 0.01.
     */
    private boolean isUploadDocumentRequired() {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        StateMachineActionEnum action = userInfo.getStateMachine().getBannerAction().getAction();
        boolean uploadRequired = (action == StateMachineActionEnum.UPLOAD_DOCUMENTS
                || action == StateMachineActionEnum.DOCUMENTS_IN_REVIEW) &&
                LongDecimal.toDouble(userInfo.getPendingDeposits()) >= 0.01 &&
                LongDecimal.toDouble(getApp().getAccount().getFreeMargin()) < 0.01 &&
                ((UIEventListener) getContext()).onEvent(new CheckVerifyAccountEvent(CosmosCommonOrderDataViewHolder.this,
                        CheckVerifyAccountEvent.CheckType.TRY_TRADE_FAIL));
        return uploadRequired;
    }

    /**
     * Mirrors the upload check for the CREDIT_CARD_VERIFY banner, firing the card check type
     * instead; the context must be a UIEventListener.
     */
    private boolean isCreditCardVerifyRequired() {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        StateMachineActionEnum action = userInfo.getStateMachine().getBannerAction().getAction();
        boolean cardVerifyRequired = action == StateMachineActionEnum.CREDIT_CARD_VERIFY &&
                LongDecimal.toDouble(userInfo.getPendingDeposits()) >= 0.01 &&
                LongDecimal.toDouble(getApp().getAccount().getFreeMargin()) < 0.01 &&
                ((UIEventListener) getContext()).onEvent(new CheckVerifyAccountEvent(CosmosCommonOrderDataViewHolder.this,
                        CheckVerifyAccountEvent.CheckType.CREDIT_CARD_VERIFY));
        return cardVerifyRequired;
    }

    // Rounds the missing amount up to a multiple of the minimum deposit, limited to the minimum and maximum deposit.
    private long getDepositAmount(double needed) {
        int minDepositAmount = DataHolderProvider.factory.getDepositAmountsDataHolder(getApp()).getMinAmount();
        int maxDepositAmount = DataHolderProvider.factory.getDepositAmountsDataHolder(getApp()).getMaxAmount();
        long depositAmount = 0;
        // Any need at or below the minimum, zero and negative included, yields the minimum. With
        // min 100 and max 5000, a need of 50 gives 100.
        if (needed <= minDepositAmount) {
            depositAmount = minDepositAmount;
        } else if (needed > minDepositAmount && needed < maxDepositAmount) {
            // An exact multiple is kept as is: a need of 300 gives 300.
            if (needed % minDepositAmount == 0) {
                depositAmount = Double.valueOf(needed).longValue();
            } else {
                // Otherwise rounds up to the next multiple, capped at the maximum: 250 becomes
                // ceil(2.5) × 100 = 300, and with a max of 4990 a need of 4950 rounds to 5000 and
                // is capped to 4990.
                depositAmount = Math.min(Double.valueOf(Math.ceil(needed / minDepositAmount)).longValue() * minDepositAmount,
                        maxDepositAmount);
            }
        } else {
            // A need at or above the maximum is capped to it: 6000 gives 5000.
            depositAmount = maxDepositAmount;
        }
        return depositAmount;
    }

    /**
     * Offers a deposit for the shortfall. The dialog is not cancelable, so the user must pick yes
     * or no, and no closes the editor.
     */
    private void showMoreFundsRequiredDialog(final UserInfoResponse userInfo) {
        String freeAmount = getApp().getAccount().formatCurrency(getApp().getAccount().getFreeMargin());
        // The shortfall is required margin minus free margin; with 1200 required and 150 free it
        // is 1050, which getDepositAmount rounds to 1100 for a minimum of 100.
        double needed = getModel().getRequiredMargin() -
                LongDecimal.toDouble(getApp().getAccount().getFreeMargin());
        final long depositAmount = getDepositAmount(needed);
        // The message shows the unrounded shortfall, while the deposit request uses the rounded
        // amount.
        new MaterialAlertDialogBuilder(getContext())
                .setMessage(getContext().getString(StringResourceIds.oe_more_funds_required_dialog_deposit,
                        freeAmount, getApp().getAccount().formatCurrency(LongDecimal.compose(needed))))
                .setPositiveButton(getContext().getString(StringResourceIds.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Bonus users go through the general deposit event; everyone else gets a
                        // deposit URL fetched for the rounded amount.
                        boolean hasBonus = !userInfo.isFirstDeposit() && !BonusUtils.isBonusMapEmpty(userInfo);
                        dialog.dismiss();
                        if (hasBonus) {
                            getPerformer().fireEvent(new DepositRequestedEvent(CosmosCommonOrderDataViewHolder.this, hasBonus));
                        } else {
                            new CosmosDepositUrlAction(getContext(), null, Long.toString(depositAmount), false,
                                    new SimpleLiveObjectListener() {
                                        @Override
                                        public void dataChanged(LiveObject liveObject) {
                                            DepositUrlResponseTO response = (DepositUrlResponseTO) liveObject.getCurrent();
                                            // When the deposit URL arrives, the editor is closed
                                            // and the URL and amount are passed on in a
                                            // DepositRequestedEvent.
                                            CosmosCommonOrderDataViewHolder.this.onEvent(new CloseFragmentEvent(CosmosCommonOrderDataViewHolder.this, true));
                                            CosmosCommonOrderDataViewHolder.this.onEvent(new DepositRequestedEvent(this, response.getDepositUrl(),
                                                    Long.toString(depositAmount)));
                                        }
                                    }).execute();
                        }
                    }
                })
                .setNegativeButton(getContext().getString(StringResourceIds.no), (dialog, i) -> {
                    dialog.dismiss();
                    getPerformer().fireEvent(new CloseFragmentEvent(CosmosCommonOrderDataViewHolder.this, false, false));
                })
                .setCancelable(false)
                .show();
    }

    private String getMarginError() {
        // Assumes the model's order data is a PriceOrder; the cast fails for any other type.
        return ((PriceOrder) getModel().getOrderData()).getMarginError();
    }

    @Override
    public int[] getContentIds() {
        return new int[]{ViewIds.order_entry_bottom_pane,};
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the application type so the Cosmos-specific services used here are reachable.
        return (CosmosApplication) super.getApp();
    }

    protected OrderEditorModel getModel() {
        // Fetched from the shared data holder on every call, so this holder always sees the model
        // other code has installed.
        return DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).getModel();
    }

    protected OrderData getOrderData() {
        return getModel().getOrderData();
    }

    /**
     * Also called directly from the submit handler after it sets the submitted flag.
     */
    @Override
    public void validityChanged(OrderEditorModel m) {
        // Submit is enabled when order data is valid, the quantity text is non-blank, no order is
        // submitted yet, new positions are allowed and the account is not a demo short of margin.
        // An out-of-trading-hours entry limit or stop overrides all of these.
        submitButton.setEnabled((m.isOrderDataValid() && quantityEdit != null && !TextUtils.isEmpty(quantityEdit.getText().toString().trim())
                && !DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).isSubmitted() && m.isAvailableForNewPositions()
                && (!isDemoAccountAndReqMarginLessFreeMargin())) || m.isOTHEntryLimitOrStopChecked());
    }

	private boolean isInsuredPriceTooBig() {
		double freeMargin = LongDecimal.toDouble(getApp().getAccount().getFreeMargin());
		// Only new orders count, so editing an existing order or position never takes the
		// insufficient-margin path on submit.
		return this.getModel().getRequiredMargin() > freeMargin && this.isNewOrder();
	}

	private boolean isDemoAccountAndReqMarginLessFreeMargin() {
		double freeMargin = LongDecimal.toDouble(getApp().getAccount().getFreeMargin());
		boolean isDemoAccount = getApp().getLoginInfo().getCurrentCredentials().
				getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT);
		// A demo account short of margin gets a disabled button, whereas a live account short of
		// margin reaches the deposit flow on tap.
		return getModel().getRequiredMargin() > freeMargin && isDemoAccount;
	}

	private boolean isNewOrder() {
		// A null order or position and the EMPTY instance are treated alike as absent; both must
		// be absent.
		return (getModel().getOrder() == null || OrderTO.EMPTY.equals(getModel().getOrder())) &&
				(getModel().getPosition() == null || PositionTO.EMPTY.equals(getModel().getPosition()));
	}

	@Override
    protected OrderValidationDetailsTO getObjectFromUpdate(Object obj) {
        // Editor responses are unpacked through a visitor that collects their validation details;
        // any other update falls back to the base conversion.
        if (obj instanceof OrderEditorResponse) {
            ValidationDetailsExtractor extractor = new ValidationDetailsExtractor();
            ((OrderEditorResponse) obj).visitWith(extractor);
            return extractor.getDetails();
        }
        return super.getObjectFromUpdate(obj);
    }

    @Override
    public void setDataFromObject(OrderValidationDetailsTO details) {
        for (View v : viewsToHideUntilDataChanged) {
            v.setVisibility(View.VISIBLE);
        }
        // Order type 7 skips all switch and price-panel wiring, but the account and protection
        // rows below are still set up.
        final int orderType = getOrderData().getOrderType();
        if (orderType != 7) {
            stopOrderPricePanel = preferencesView.findViewById(ViewIds.stop_order_price_panel);
            limitOrderPricePanel = preferencesView.findViewById(ViewIds.limit_order_price_panel);

            entryStopCheckBox = (SwitchCompat) preferencesView.findViewById(ViewIds.entry_stop_check);
            entryLimitCheckBox = (SwitchCompat) preferencesView.findViewById(ViewIds.entry_limit_check);
            // Checking limit asks the model for type 1, and the side effects apply only if the
            // model accepts. Unchecking the stop switch here re-enters the stop listener with
            // false, which leaves the type alone because limit is now checked.
            entryLimitCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                getModel().setEntryLimitChecked(isChecked);
                if (isChecked) {
                    if (getModel().changeOrderType(1)) {
                        updateStopLossTakeProfitOTH(isChecked);
                        buttonView.post(new InvalidateRunnable());
                        entryStopCheckBox.setChecked(false);
                        limitOrderPricePanel.setVisibility(View.VISIBLE);
                        stopOrderPricePanel.setVisibility(View.GONE);
                    }
                } else {
                    // Unchecking reverts to type 0 only if the other switch is also off, so moving
                    // from limit to stop does not pass through type 0.
                    if (!entryStopCheckBox.isChecked()) {
                        if (getModel().changeOrderType(0)) {
                            updateStopLossTakeProfitOTH(isChecked);
                            buttonView.post(new InvalidateRunnable());
                            stopOrderPricePanel.setVisibility(View.GONE);
                            limitOrderPricePanel.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Mirrors the limit listener with type 2, showing the stop panel and clearing the
            // limit switch.
            entryStopCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                getModel().setEntryStopChecked(isChecked);
                if (isChecked) {
                    if (getModel().changeOrderType(2)) {
                        updateStopLossTakeProfitOTH(isChecked);
                        buttonView.post(new InvalidateRunnable());
                        entryLimitCheckBox.setChecked(false);
                        stopOrderPricePanel.setVisibility(View.VISIBLE);
                        limitOrderPricePanel.setVisibility(View.GONE);
                    }
                } else {
                    if (!entryLimitCheckBox.isChecked()) {
                        if (getModel().changeOrderType(0)) {
                            updateStopLossTakeProfitOTH(isChecked);
                            buttonView.post(new InvalidateRunnable());
                            stopOrderPricePanel.setVisibility(View.GONE);
                            limitOrderPricePanel.setVisibility(View.GONE);
                        }
                    }
                }
            });
            preferencesView.findViewById(ViewIds.entry_limit_icon).setOnClickListener((v) -> showInfoDialog(1,
                    ((PriceOrder) getOrderData()).isBuy()));
            preferencesView.findViewById(ViewIds.entry_stop_icon).setOnClickListener((v) -> showInfoDialog(2,
                    ((PriceOrder) getOrderData()).isBuy()));
            // The listeners are attached before these calls, so any state change here runs them
            // and goes through changeOrderType.
            entryStopCheckBox.setChecked(orderType == 2);
            entryLimitCheckBox.setChecked(orderType == 1);
            UIUtils.setVisible(stopOrderPricePanel, orderType == 2);
            UIUtils.setVisible(limitOrderPricePanel, orderType == 1);
            // In a replace context the order type cannot be switched.
            entryStopCheckBox.setEnabled(!getModel().getContext().isReplace());
            entryLimitCheckBox.setEnabled(!getModel().getContext().isReplace());
            PriceOrder ord = (PriceOrder) getOrderData();
            // Copies the price step from the validation details into the order.
            ord.setPriceMinIncrement(LongDecimal.toDouble(details.getMinIncrement()));
            // The side word is below for a buy of type 1 or a sell of type 2, and above otherwise:
            // a buy of type 2 reads above. The same text goes into both the limit and the stop
            // label.
            String limitPriceLabel = getContext().getString(StringResourceIds.oe_edit_order_price,
                    getContext().getString(ord.isBuy() ? StringResourceIds.buy_capital : StringResourceIds.sell_capital),
                    getContext().getString(ord.isBuy() ?
                            (orderType == 1 ? StringResourceIds.oe_below : StringResourceIds.oe_above) :
                            (orderType == 2 ? StringResourceIds.oe_below : StringResourceIds.oe_above)));
            ((TextView) preferencesView.findViewById(ViewIds.limit_price_label)).setText(limitPriceLabel);
            ((TextView) preferencesView.findViewById(ViewIds.stop_price_label)).setText(limitPriceLabel);
        }
        // Takes the first available account, so the list must not be empty; it becomes the shared
        // selected account and supplies the currency symbol for the protection rows.
        AccountTO acc = (AccountTO) details.getAvailableAccounts().get(0);
        DataHolderProvider.factory.getOrderEditorDataHolder(getApp()).setSelectedAccount(acc);
        initTakeProfitItem(acc);
        initStopLossItem(acc);
    }

    private void initTakeProfitItem(AccountTO acc) {
        TextView amountText = (TextView) preferencesView.findViewById(ViewIds.take_profit_pl_amount_text);
        String currencySymbol = PriceUtils.getCurrencySymbol(acc);
        // A layout without this text view skips the whole row, the tooltip icon included.
        if (amountText != null) {
            // With gross/net P&L enabled, the text comes from the localization service and a
            // tooltip icon is shown; otherwise a string resource is used and the icon is hidden.
            amountText.setText(getApp().getProperties().isGrossNetPnLEnabled(getApp())
                    ? getApp().getLocalizationService()
                    .getFormattedTextForKey("order_form_protection_profit_mobile_format", currencySymbol)
                    : getContext().getString(StringResourceIds.oe_protect_amount_take_profit, currencySymbol));
            ImageView questionIcon = (ImageView) preferencesView.findViewById(ViewIds.take_profit_pl_question);
            if (getApp().getProperties().isGrossNetPnLEnabled(getApp())) {
                questionIcon.setVisibility(View.VISIBLE);
                questionIcon.setOnClickListener(v -> {
	                DialogBuilder ib = new DialogBuilder(getContext());
	                ib.setMessage(getApp().getLocalizationService()
                          .getTextForKey("position_gross_p_l_take_profit_tooltip"));
                ib.setDefaultPositiveButton().build().show();
                });
            } else {
                questionIcon.setVisibility(View.GONE);
            }
        }
    }

    private void initStopLossItem(AccountTO acc) {
        TextView amountText = (TextView) preferencesView.findViewById(ViewIds.stop_loss_pl_amount_text);
        String currencySymbol = PriceUtils.getCurrencySymbol(acc);
        // Same scheme as the take-profit row, using the stop-loss keys and views.
        if (amountText != null) {
            amountText.setText(getApp().getProperties().isGrossNetPnLEnabled(getApp())
                    ? getApp().getLocalizationService().
                    getFormattedTextForKey("order_form_protection_loss_mobile_format", currencySymbol)
                    : getContext().getString(StringResourceIds.oe_protect_amount_stop_loss, currencySymbol));
            ImageView questionIcon = (ImageView) preferencesView.findViewById(ViewIds.stop_loss_pl_question);
            if (getApp().getProperties().isGrossNetPnLEnabled(getApp())) {
                questionIcon.setVisibility(View.VISIBLE);
                questionIcon.setOnClickListener(v -> {
	                DialogBuilder ib = new DialogBuilder(getContext());
	                ib.setMessage(getApp().getLocalizationService()
                          .getTextForKey("position_gross_p_l_stop_loss_tooltip"));
                    ib.setDefaultPositiveButton().build().show();
                });
            } else {
                questionIcon.setVisibility(View.GONE);
            }
        }
    }

    private void updateStopLossTakeProfitOTH(boolean isChecked) {
        // Outside trading hours, the switch state sets both the stop-loss and take-profit OTH
        // flags; during trading hours they are left unchanged. Assumes the order data is a
        // ProtectedOrder.
        if (InstrumentUtils.isOutOfTradingHours(getModel().getInstrument())) {
            ((ProtectedOrder) getOrderData()).setOthStopLossEnabled(isChecked);
            ((ProtectedOrder) getOrderData()).setOthTakeProfitEnabled(isChecked);
        }
    }

    private void showInfoDialog(int orderType, boolean isBuy) {
        // Type 2 picks the stop hints and any other type the limit hints, each split by side.
        final String hintMessage = getContext().getString(
                orderType == 2 ? (isBuy ? StringResourceIds.oe_advanced_hint_stop_buy :
                        StringResourceIds.oe_advanced_hint_stop_sell) :
                        isBuy ? StringResourceIds.oe_advanced_hint_limit_buy : StringResourceIds.oe_advanced_hint_limit_sell
        );
        // The title combines the vendor's name for the order type with the side text.
        OrderTypeNameProvider ordProvider = getApp().getVendorFactory().getOrderTypeNameProvider();
        String hintTitle = getContext().getString(StringResourceIds.oe_advanced_hint_title,
                getContext().getString(ordProvider.resourceFromType(orderType)), OrderUtils.getOrderSideString(getContext(),
                        isBuy));
        new MaterialAlertDialogBuilder(getContext()).setTitle(hintTitle)
                .setMessage(hintMessage).setCancelable(true).setPositiveButton(StringResourceIds.ok, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Posted to the switch's view, so the invalidate event fires on a later UI loop pass, after
     * the listener has finished its remaining steps such as clearing the other switch and toggling
     * the panels.
     */
    private class InvalidateRunnable implements Runnable {

        @Override
        public void run() {
            getPerformer().fireEvent(new InvalidateEvent(CosmosCommonOrderDataViewHolder.this));
        }
    }
}
