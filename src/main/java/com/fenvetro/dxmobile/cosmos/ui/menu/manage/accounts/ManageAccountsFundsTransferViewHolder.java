/*
 * Builds and runs the funds-transfer form: origin and destination dropdowns listing REAL accounts
 * from ManageAccountsDataHolder, an amount field and a transfer button. The constructor localizes
 * every label, subscribes to the data holder and draws once. Every UPDATE_UI_WITH_ACCOUNTS_DATA
 * change then rebuilds the form through updateUI. Choosing an origin shows its available amount
 * and rebuilds the destination list without it. The ids parsed back from the chosen labels, plus
 * the amount, form the request sent up as an AccountsFundsTransferEvent. A response given to
 * setDataFromObject either resets the form and shows a success dialog, or shows an error dialog.
 * For lost bonuses, that dialog can resend the request with loseBonuses set.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.localization.KeyJoiner;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent;
import com.fenvetro.mobtr.api.LongDecimal;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ManageAccountsFundsTransferViewHolder extends SimpleViewHolder {

    private TextInputLayout amountTextInputLayout;

    private AutoCompleteTextView originAccountsExposedDropdown;
    private AutoCompleteTextView destinationAccountsExposedDropdown;

    /**
     * Labels currently shown in each dropdown, in "type - platformAccountId" form. The item-click
     * listeners index these arrays by position, so each must stay the same array its adapter was
     * built from.
     */
    private String[] originAccountsList;
    private String[] destinationAccountsList;

    private TextView  tvAvailableForTransfer;
    private TextView tvCurrencySign;

    /**
     * Empty until the user picks an account. The transfer button stays disabled while either one
     * is empty.
     */
    private String originAccountPlatformId = "";
    private String destinationAccountPlatformId = "";

    private Button btnTransferFunds;

    /**
     * Guards against adding another TextWatcher each time updateUI runs.
     */
    private boolean amountWatcherAdded;

    public ManageAccountsFundsTransferViewHolder(Context context, View itemView, UIEventListener listener) {
        super(context, itemView, listener);

        amountTextInputLayout = itemView.findViewById(ViewIds.amount_textinput_layout);
        originAccountsExposedDropdown = itemView.findViewById(ViewIds.origin_account_exposed_dropdown);

        TextView tvManageAccountsFundsTransferDisclaimer = itemView.findViewById(ViewIds.tv_ma_funds_transfer_disclaimer);
        TextView tvManageAccountsOriginAccount = itemView.findViewById(ViewIds.tv_ma_origin_account);
        TextView tvManageAccountsDestinationAccount = itemView.findViewById(ViewIds.tv_ma_destination_account);

        TextInputLayout textInputLayoutOriginAccount = itemView.findViewById(ViewIds.til_origin_account);
        TextInputLayout textInputLayoutDestinationAccount = itemView.findViewById(ViewIds.til_destination_account);

        destinationAccountsExposedDropdown = itemView.findViewById(ViewIds.destination_account_exposed_dropdown);

        tvAvailableForTransfer = itemView.findViewById(ViewIds.tv_ma_available_for_transfer);
        tvCurrencySign = itemView.findViewById(ViewIds.tv_ma_currency_sign);

        btnTransferFunds = itemView.findViewById(ViewIds.btn_ma_transfer);

        // Each text is looked up by localization key, with the bundled string resource as the
        // default.
        tvManageAccountsFundsTransferDisclaimer.setText(getApp().getLocalizationService().getTextWithDefault("ma_funds_transfer_disclaimer",
                getContext().getString(StringResourceIds.ma_funds_transfer_disclaimer)));
        amountTextInputLayout.setHint(getApp().getLocalizationService().getTextWithDefault("ma_amount",
                getContext().getString(StringResourceIds.ma_amount)));
        tvAvailableForTransfer.setText(getApp().getLocalizationService().getTextWithDefault("ma_amount",
                getContext().getString(StringResourceIds.ma_amount)));
        tvManageAccountsOriginAccount.setText(getApp().getLocalizationService().getTextWithDefault("ma_origin_account",
                getContext().getString(StringResourceIds.ma_origin_account)));
        textInputLayoutOriginAccount.setHint(getApp().getLocalizationService().getTextWithDefault("please_select",
                getContext().getString(StringResourceIds.please_select)));
        tvManageAccountsDestinationAccount.setText(getApp().getLocalizationService().getTextWithDefault("ma_destination_account",
                getContext().getString(StringResourceIds.ma_destination_account)));
        textInputLayoutDestinationAccount.setHint(getApp().getLocalizationService().getTextWithDefault("please_select",
                getContext().getString(StringResourceIds.please_select)));
        btnTransferFunds.setText(getApp().getLocalizationService().getTextWithDefault("ma_transfer",
                getContext().getString(StringResourceIds.ma_transfer)));


        // Subscribes to the holder's changes, which come back as DataHolderChangedEvent through
        // onEvent.
        getDataHolder().addListener(this);

        // The holder starts this response at EMPTY rather than null, so the form is drawn at
        // construction unless the getter returns null.
        if (getDataHolder().getManageAccountsResponse() != null)
            updateUI();
    }

    /**
     * Builds a label like "CFD - 12345" for platform id 12345. The dropdown listeners split on " -
     * " and take element 1 to get the id back. That works as long as the type text itself holds no
     * " - ".
     */
    private String getAccountTypeTitle(ManageAccountsTO accountsDatum) {
        return ManageAccountUtils.getAccountType(accountsDatum.getTradingAccountInstrumentType(), getApp(), getContext()) +
                " - " +
                accountsDatum.getPlatformAccountId();
    }

    /**
     * Collects labels of REAL accounts only, in the holder's list order, and skips the account
     * whose platform id equals the omitted one. With "" nothing is skipped unless an account has
     * an empty id. For example, REAL accounts A, B and C with B omitted give labels for A and C.
     */
    private String[] getAccountsArray(String omittedAccountPlatformId) {
        List<String> destinationAccountsList = new ArrayList<>();

        for (ManageAccountsTO listMember : getDataHolder().getManageAccountsList()) {
            if (listMember.getTradingAccountType() == TradingAccountTypeEnum.REAL && !listMember.getPlatformAccountId().equals(omittedAccountPlatformId)) {
                destinationAccountsList.add(getAccountTypeTitle(listMember));
            }
        }

        return destinationAccountsList.toArray(new String[destinationAccountsList.size()]);
    }

    private ArrayAdapter<String> getAdapter(String[] lst) {
        return new ArrayAdapter<>(getContext(),
                LayoutIds.dropdown_menu_popup_item, lst);
    }

    /**
     * Trims and parses the amount text. Empty or non-numeric text gives 0.0, so "12.5 " gives 12.5
     * and "12,5" gives 0.0.
     */
    private double getAmountToTransfer() {
        String amount = amountTextInputLayout.getEditText().getText().toString().trim();

        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException nfe) {
            return 0.0;
        }
    }

    /**
     * The test asks whether the fixed key contains the error code, so a code that is part of a key
     * matches it. "insufficient_balance" picks the first branch, and an empty code also matches
     * the first branch. Anything else gets the generic message.
     */
    private String getDefaultText(String errorCode) {
        String defaultText;

        if ("manage_accounts_funds_transfer_error_customer_has_insufficient_balance".contains(errorCode)) {
            defaultText = getContext().getString(StringResourceIds.manage_accounts_funds_transfer_error_customer_has_insufficient_balance);
        }
        else if ("manage_accounts_funds_transfer_error_unused_margin_validation".contains(errorCode)) {
            defaultText = getContext().getString(StringResourceIds.manage_accounts_funds_transfer_error_unused_margin_validation);
        }
        else if ("manage_accounts_funds_transfer_error_untraded_bonuses_confirmation".contains(errorCode)) {
            defaultText = getContext().getString(StringResourceIds.manage_accounts_funds_transfer_error_untraded_bonuses_confirmation);
        }
        else {
            defaultText = getContext().getString(StringResourceIds.generic_error_message);
        }

        return defaultText;
    }

    /**
     * Uses the same contains test: codes that are part of the untraded-bonuses key get that title,
     * and all others get the generic error title.
     */
    private String getDefaultTitleText(String errorCode) {
        String defaultTitleText;

        if ("manage_accounts_funds_transfer_error_untraded_bonuses_confirmation".contains(errorCode)) {
            defaultTitleText = getContext().getString(StringResourceIds.manage_accounts_funds_transfer_error_untraded_bonuses_confirmation_title);
        }
        else {
            defaultTitleText = getContext().getString(StringResourceIds.manage_accounts_funds_transfer_error_title);
        }

        return defaultTitleText;
    }

    /**
     * Returns the first account with this platform id, or ManageAccountsTO.EMPTY when none
     * matches.
     */
    private ManageAccountsTO getManageAccountByPlatformCode(String platformAccountId) {
        ManageAccountsTO result = ManageAccountsTO.EMPTY;
        for (ManageAccountsTO listMember : getDataHolder().getManageAccountsList()) {
            if (listMember.getPlatformAccountId().equals(platformAccountId)) {
                result = listMember;
                break;
            }
        }

        return result;
    }

    /**
     * The error's message text serves as the error code for both the localization keys and the
     * default texts. When the response flags lost bonuses, the dialog adds a cancel button, and
     * its positive button resends with loseBonuses true, built from the field values at the moment
     * of the click. Otherwise a plain dialog appears, but only if the code is non-empty. Its
     * message key is built from getErrorCode, while its default still comes from the message.
     */
    private void handleErrorResponse(AccountsFundsTransferResponse accountsFundsTransferResponse) {
        String errorCode = accountsFundsTransferResponse.getError().getMessage();

        if (accountsFundsTransferResponse.isLoseBonuses()) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                    .getDialogBuilder()
                    .setTitle(getApp().getLocalizationService()
                            .getTextWithDefault("manage_accounts_funds_transfer_error_untraded_bonuses_confirmation_title",
                            getDefaultTitleText(errorCode)))
                    .setMessage(getApp().getLocalizationService()
                            .getTextWithDefault(KeyJoiner.join("manage_accounts", errorCode), getDefaultText(errorCode)))
                    .setDefaultPositiveButton()
                    .setNegativeButtonMessage(StringResourceIds.cancel)
                    .setPositiveButtonClickHandler((dlg, btn) -> onEvent(new AccountsFundsTransferEvent(this, prepareAccountFundsTransferRequestTO(true))))
                    .build()
                    .show();
        } 
        else if (!TextUtils.isEmpty(errorCode))
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                    .getDialogBuilder()
                    .setTitle(getApp()
                            .getLocalizationService().getTextWithDefault("manage_accounts_funds_transfer_error_title", getDefaultTitleText(errorCode)))
                    .setMessage(getApp()
                            .getLocalizationService()
                            .getTextWithDefault(KeyJoiner.join("manage_accounts", accountsFundsTransferResponse.getError().getErrorCode()), getDefaultText(errorCode)))
                    .setDefaultPositiveButton()
                    .build()
                    .show();
    }

    /**
     * An empty error means success. The form is reset first, and the confirmation is shown only
     * when MessageDisplayer allows display for this context.
     */
    private void handleResponsePopup(AccountsFundsTransferResponse accountsFundsTransferResponse) {
        if (accountsFundsTransferResponse.getError().isEmpty()) {
            initFields();

            if (MessageDisplayer.isDisplayAllowed(getContext()))
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setMessage(getApp()
                                .getLocalizationService().getTextWithDefault("ma_funds_transfer_successful_text",
                                getContext().getString(StringResourceIds.ma_funds_transfer_successful_text)))
                        .setDefaultPositiveButton()
                        .build()
                        .show();
        } else
            handleErrorResponse(accountsFundsTransferResponse);
    }

    /**
     * Restores the form to its unselected state: both lists hold every REAL account and both ids
     * are cleared. Clearing the amount text fires the watcher from updateAmountEdit once it is
     * installed, which then disables the button.
     */
    private void initFields() {
        originAccountsList = getAccountsArray("");
        destinationAccountsList = getAccountsArray("");

        originAccountsExposedDropdown.setText("");
        destinationAccountsExposedDropdown.setText("");

        amountTextInputLayout.getEditText().setText("");

        tvAvailableForTransfer.setVisibility(View.GONE);

        originAccountsExposedDropdown.setAdapter(getAdapter(originAccountsList));
        destinationAccountsExposedDropdown.setAdapter(getAdapter(destinationAccountsList));

        originAccountPlatformId = "";
        destinationAccountPlatformId = "";
    }

    private void initFundsTransferButton() {
        // Each click reads the current fields afresh and sends a request with loseBonuses false.
        btnTransferFunds.setOnClickListener(view -> onEvent(new AccountsFundsTransferEvent(ManageAccountsFundsTransferViewHolder.this, prepareAccountFundsTransferRequestTO(false))));
    }

    /**
     * Amount text that does not parse is sent as 0, because the button only checks that the text
     * is non-empty.
     */
    private AccountFundsTransferRequestTO prepareAccountFundsTransferRequestTO(boolean loseBonuses) {
        AccountFundsTransferRequestTO accountFundsTransferRequestTO = new AccountFundsTransferRequestTO();

        accountFundsTransferRequestTO.setFromPlatformAccountId(originAccountPlatformId);
        accountFundsTransferRequestTO.setToPlatformAccountId(destinationAccountPlatformId);
        accountFundsTransferRequestTO.setAmount(LongDecimal.compose(getAmountToTransfer()));
        accountFundsTransferRequestTO.setLoseBonuses(loseBonuses);

        return accountFundsTransferRequestTO;
    }

    private void updateAmountEdit() {
        // Runs its body once per holder, since updateUI calls it on every refresh.
        if (amountWatcherAdded)
            return;
        amountWatcherAdded = true;
        amountTextInputLayout
                .getEditText()
                .addTextChangedListener(
                        new TextWatcher() {
                            @Override public void afterTextChanged(Editable s) {}
                            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Typing clears any error shown on the amount field and rechecks
                                // whether the button may be enabled.
                                amountTextInputLayout.setErrorEnabled(false);
                                updateStateOfTransferButton();
                            }
                        }
                );
    }

    /**
     * Called after each origin choice. It clears the destination and rebuilds its list without the
     * origin, so the same account cannot be both. The new listener reads the field
     * destinationAccountsList, which now holds the array built here.
     */
    private void updateDestinationAccountDropdown() {
        destinationAccountsExposedDropdown.setText("");
        destinationAccountsList = getAccountsArray(originAccountPlatformId);
        destinationAccountsExposedDropdown.setAdapter(getAdapter(destinationAccountsList));
        destinationAccountPlatformId = "";

        destinationAccountsExposedDropdown.setOnItemClickListener((adapterView, dropDownView, position, long_id) -> {
            String selected = destinationAccountsList[position];
            // Recovers the platform id from the chosen "type - id" label.
            destinationAccountPlatformId = selected.split(" - ")[1].trim();

            updateStateOfTransferButton();
        });
    }

    /**
     * On an origin pick, parses its id and finds the account, then shows its currency and
     * formatted available-for-withdrawal amount. It then rebuilds the destination list, which
     * resets any earlier destination, and rechecks the button.
     */
    private void updateOriginAccountDropdown() {
        originAccountsExposedDropdown.setOnItemClickListener((adapterView, dropDownView, position, long_id) -> {
            String selected = originAccountsList[position];
            originAccountPlatformId = selected.split(" - ")[1].trim();
            ManageAccountsTO origin = getManageAccountByPlatformCode(originAccountPlatformId);

            tvCurrencySign.setText(origin.getCurrency().getCurrencyName());
            tvAvailableForTransfer.setVisibility(View.VISIBLE);
            tvAvailableForTransfer.setText(getApp().getLocalizationService().getFormattedTextWithDefaultForKey("ma_available_for_transfer", new String[] {
                    ValueFormatUtils.formatCurrency(origin.getAvailableForWithdrawal(), origin.getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp()))},
                    getContext().getString(StringResourceIds.ma_available_for_transfer)));

            updateDestinationAccountDropdown();
            updateStateOfTransferButton();
        });
    }

    private void updateStateOfTransferButton() {

        // All three are required. The amount is only checked for being non-empty, not for parsing.
        boolean isEnabled = !TextUtils.isEmpty(amountTextInputLayout.getEditText().getText()) &&
                !TextUtils.isEmpty(originAccountPlatformId) &&
                !TextUtils.isEmpty(destinationAccountPlatformId);

        btnTransferFunds.setEnabled(isEnabled);
    }

    /**
     * Fetches the shared ManageAccountsDataHolder by class from the app's holders.
     */
    protected ManageAccountsDataHolder getDataHolder() {
        return getDataHolder(ManageAccountsDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Only the UPDATE_UI_WITH_ACCOUNTS_DATA name triggers a rebuild, and the rebuild discards
        // the user's current selections and amount. Every event still goes on to super.onEvent.
        if (event instanceof DataHolderChangedEvent)
            if (((DataHolderChangedEvent) event).getDataName().equalsIgnoreCase(ManageAccountsDataHolder.UPDATE_UI_WITH_ACCOUNTS_DATA)) {
                updateUI();
            }

        return super.onEvent(event);
    }

    @Override
    public void setDataFromObject(Object object) {
        // Only transfer responses are acted on, and other objects are ignored.
        if (object instanceof AccountsFundsTransferResponse)
            handleResponsePopup((AccountsFundsTransferResponse) object);
    }

    @Override
    protected void updateUI() {
        // The order matters: the lists and ids are reset before the listeners are attached. The
        // final check then starts the button disabled, because both ids are empty.
        initFields();
        updateAmountEdit();
        updateOriginAccountDropdown();
        updateDestinationAccountDropdown();
        initFundsTransferButton();

        updateStateOfTransferButton();
    }

    @Override
    protected AccountsFundsTransferResponse getObjectFromUpdate(Object update) {
        // Passes on only transfer responses, and gives null for any other update.
        return update instanceof AccountsFundsTransferResponse ? (AccountsFundsTransferResponse) update : null;
    }

    @Override
    protected CosmosApplication getApp() { return (CosmosApplication) super.getApp(); }
}
