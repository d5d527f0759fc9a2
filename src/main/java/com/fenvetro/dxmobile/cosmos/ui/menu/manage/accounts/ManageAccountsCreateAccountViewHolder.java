/*
 * Drives the create-account form: three dropdowns (instrument type, currency, leverage) and a
 * create button, all filled from ManageAccountsDataHolder. updateUI reads the regulation configs
 * and then refreshes the dropdowns in dependency order. Picking an instrument type restricts the
 * currencies to that type's config, and leverages come from the manage-accounts response. The
 * button builds a CreateTradingAccountRequestTO from the chosen texts and sends it as a
 * ManageAccountsCreateAccountEvent. A CreateTradingAccountResponse that arrives later either shows
 * a generic error dialog or writes the new account data back into the data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse;
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ManageAccountsCreateAccountViewHolder extends SimpleViewHolder {
    private Button btnCreateAccount;
    private AutoCompleteTextView tradingInstrumentsAccountInstrumentTypeDropdown;
    private AutoCompleteTextView currencyDropdown;
    private AutoCompleteTextView leverageDropdown;
    /**
     * Null until getConfiguration runs; every method that iterates it needs updateUI to have
     * called getConfiguration first.
     */
    private List<RegulationConfigTO> regulationConfigTOList;
    /**
     * Parallel to the labels in the instrument dropdown adapter: index n holds the enum for the
     * label at position n, so a click position maps directly to an enum.
     */
    private final List<TradingAccountInstrumentTypeEnum> tradingInstrumentsAccountInstrumentTypesList = new ArrayList<>();
    /**
     * Stays UNDEFINED until a type is chosen or auto-selected, and keeps that value across later
     * updateUI calls.
     */
    private TradingAccountInstrumentTypeEnum selectedTradingAccountInstrumentTypeEnum = TradingAccountInstrumentTypeEnum.UNDEFINED;

    public ManageAccountsCreateAccountViewHolder(Context context, View rootView, UIEventListener eventHandler) {
        super(context, rootView, eventHandler);

        tradingInstrumentsAccountInstrumentTypeDropdown = rootView.findViewById(ViewIds.trading_instruments_account_instrument_dropdown);
        currencyDropdown = rootView.findViewById(ViewIds.ma_currency_dropdown);
        leverageDropdown = rootView.findViewById(ViewIds.ma_leverage_dropdown);

        TextView tvTradingAccount = rootView.findViewById(ViewIds.tv_ma_trading_account);
        TextInputLayout tilTradingAccounts = rootView.findViewById(ViewIds.tilTradingAccount);

        TextView tvDisclaimer = rootView.findViewById(ViewIds.tv_ma_create_acc_disclaimer);

        TextView tvCurrency = rootView.findViewById(ViewIds.tv_ma_currency);
        TextInputLayout tilCurrency = rootView.findViewById(ViewIds.tilCurrency);

        TextView tvLeverage = rootView.findViewById(ViewIds.tv_ma_leverage);
        TextInputLayout tilLeverage = rootView.findViewById(ViewIds.tilLeverage);

        btnCreateAccount = rootView.findViewById(ViewIds.btn_ma_create_account);

        tvTradingAccount.setText(getApp().getLocalizationService().getTextWithDefault("ma_trading_account",
                getContext().getString(StringResourceIds.ma_trading_account)));
        tilTradingAccounts.setHint(getApp().getLocalizationService().getTextWithDefault("please_select",
                getContext().getString(StringResourceIds.please_select)));
        tvDisclaimer.setText(getApp().getLocalizationService().getTextWithDefault("ma_account_create_disclaimer",
                getContext().getString(StringResourceIds.ma_account_create_disclaimer)));
        tvCurrency.setText(getApp().getLocalizationService().getTextWithDefault("ma_currency",
                getContext().getString(StringResourceIds.ma_currency)));
        tilCurrency.setHint(getApp().getLocalizationService().getTextWithDefault("please_select",
                getContext().getString(StringResourceIds.please_select)));
        tvLeverage.setText(getApp().getLocalizationService().getTextWithDefault("ma_leverage",
                getContext().getString(StringResourceIds.ma_leverage)));
        tilLeverage.setHint(getApp().getLocalizationService().getTextWithDefault("please_select",
                getContext().getString(StringResourceIds.please_select)));
        btnCreateAccount.setText(getApp().getLocalizationService().getTextWithDefault("ma_create",
                getContext().getString(StringResourceIds.ma_create)));

        // Registers before the first fill so later data holder changes also reach onEvent.
        getDataHolder().addListener(this);
        // The form is filled immediately only when the manage-accounts response is already
        // present; otherwise the fill waits for an UPDATE_UI_WITH_ACCOUNTS_DATA change event.
        if(getDataHolder().getManageAccountsResponse() != null ){
            updateUI();
        }
    }

    private ArrayAdapter<String> getAdapter(String[] items){
        return new ArrayAdapter<>(getContext(), LayoutIds.dropdown_menu_popup_item, items);
    }

    private void getConfiguration() {
        regulationConfigTOList = getDataHolder().getRegulationConfigTOList();
    }

    /**
     * Only the first config whose instrument type matches is used; the break skips any later
     * config for the same type. No match gives an empty array.
     */
    private String[] getCurrenciesArray(TradingAccountInstrumentTypeEnum instrumentType){
        List<String> result= new ArrayList<>();

        for(RegulationConfigTO regulationConfigTO: regulationConfigTOList) {
            if(regulationConfigTO.getInstrumentType() != instrumentType){
                continue;
            }

            List<CurrencyTO> currencies = regulationConfigTO.getCurrencies();
            for (CurrencyTO currency : currencies) {
                result.add(currency.getCurrencyName());
            }

            // Leaves the scan after the first matching config even if it had no currencies.
            break;
        }

        return result.toArray(new String[0]);
    }

    /**
     * Matches the currency by exact name within the first config for the type and returns
     * CurrencyTO.EMPTY when the name or type is not found, for example when the currency text is
     * still empty.
     */
    private CurrencyTO getCurrency(TradingAccountInstrumentTypeEnum instrumentType, String currencyName){
        CurrencyTO result = CurrencyTO.EMPTY;

        for(RegulationConfigTO regulationConfigTO: regulationConfigTOList) {
            if(regulationConfigTO.getInstrumentType() != instrumentType){
                continue;
            }

            List<CurrencyTO> currencies = regulationConfigTO.getCurrencies();
            for (CurrencyTO currency : currencies) {
                if(currency.getCurrencyName().equals(currencyName)){
                    result = currency;
                    break;
                }
            }

            break;
        }
        return result;
    }

    /**
     * Maps a displayed leverage value back to its ratio; text that matches no available leverage
     * gives -1.
     */
    private long getLeverage(String leverage){
        long result = -1;

        List<LeverageItemTO> availableLeverages = getDataHolder().getManageAccountsResponse().getAvailableLeverages();
        for(LeverageItemTO leverageItemTO: availableLeverages){
            if(leverage.equals(leverageItemTO.getValue())){
                result = leverageItemTO.getRatio();
                break;
            }
        }

        return result;
    }

    private String[] getLeverageArray(){
        List<String> result= new ArrayList<>();

        List<LeverageItemTO> availableLeverages = getDataHolder().getManageAccountsResponse().getAvailableLeverages();
        for(LeverageItemTO leverageItemTO: availableLeverages){
            result.add(leverageItemTO.getValue());
        }
        return result.toArray(new String[0]);
    }

    /**
     * Clears and rebuilds the parallel enum list on every call, so the labels and the enum list
     * always come from the same pass over the configs.
     */
    private String[] getTradingInstrumentsAccountInstrumentTypesArray(){
        List<String> result= new ArrayList<>();
        tradingInstrumentsAccountInstrumentTypesList.clear();

        for(RegulationConfigTO regulationConfigTO: regulationConfigTOList){

            tradingInstrumentsAccountInstrumentTypesList.add(regulationConfigTO.getInstrumentType());
            result.add(ManageAccountUtils.getAccountType(regulationConfigTO.getInstrumentType(), getApp(), this.getContext()));
        }
        return result.toArray(new String[0]);
    }

    /**
     * A non-empty error string means failure; the dialog appears only when MessageDisplayer allows
     * display for this context, otherwise the failure is silent.
     */
    private void handleResponse(CreateTradingAccountResponse createTradingAccountResponse) {
        if (!createTradingAccountResponse.getError().isEmpty()) {
            if (MessageDisplayer.isDisplayAllowed(getContext())) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                        .setMessage(getApp().getLocalizationService().getTextWithDefault("generic_error_message",
                                getContext().getString(StringResourceIds.generic_error_message)))
                        .setDefaultPositiveButton()
                        .build()
                        .show();
            }
        } else {
            // On success the new real and demo account ids, configuration and account list all
            // replace the data holder's current values.
            getDataHolder().setRealTradingPlatformAccountId(createTradingAccountResponse.getRealTradingPlatformAccountId());
            getDataHolder().setDemoTradingPlatformAccountId(createTradingAccountResponse.getDemoTradingPlatformAccountId());
            getDataHolder().setManageAccountsConfigurationTO(createTradingAccountResponse.getConfiguration());
            getDataHolder().setManageAccountsList(createTradingAccountResponse.getAccounts());
        }
    }

    /**
     * True only for exactly one config; a null or empty list counts as "not one".
     */
    private boolean isOneAccountToCreate() {
        return regulationConfigTOList != null && regulationConfigTOList.size() == 1;
    }

    /**
     * Replaces the click listener on each updateUI; the request values are read at click time, not
     * when the listener is set.
     */
    private void updateCreateAccountButton(){
        btnCreateAccount.setOnClickListener(v ->
        {
            String selectedCreatedAccountCurrency = currencyDropdown.getText().toString().trim();
            String selectedLeverage = leverageDropdown.getText().toString().trim();
            CreateTradingAccountRequestTO createTradingAccountRequestTO = new CreateTradingAccountRequestTO();
            createTradingAccountRequestTO.setTradingAccountInstrumentType(selectedTradingAccountInstrumentTypeEnum);
            // Currency and leverage are resolved from the visible dropdown text, so typed or stale
            // text can produce CurrencyTO.EMPTY or a leverage of -1.
            createTradingAccountRequestTO.setCurrency(getCurrency(selectedTradingAccountInstrumentTypeEnum,
                    selectedCreatedAccountCurrency));
            createTradingAccountRequestTO.setLeverage(this.getLeverage(selectedLeverage));
            onEvent(new ManageAccountsCreateAccountEvent(this, createTradingAccountRequestTO));
        });
    }

    /**
     * The currency field is editable only when a type is chosen and it has more than one currency.
     */
    private void updateCurrenciesDropdown() {
        currencyDropdown.setEnabled(selectedTradingAccountInstrumentTypeEnum != TradingAccountInstrumentTypeEnum.UNDEFINED
                && getCurrenciesArray(selectedTradingAccountInstrumentTypeEnum).length > 1);

        // With exactly one currency the field is prefilled and the adapter is left as it was; the
        // leverage step is then triggered from here.
        if(getCurrenciesArray(selectedTradingAccountInstrumentTypeEnum).length == 1){
            currencyDropdown.setText(getCurrenciesArray(selectedTradingAccountInstrumentTypeEnum)[0]);
            updateLeveragesDropdown();
            updateStateOfCreateAccountButton();
            return;
        }

        // Otherwise the old currency is cleared so a value from a previous instrument type cannot
        // be submitted.
        currencyDropdown.setText("");
        currencyDropdown.setAdapter(getAdapter(getCurrenciesArray(selectedTradingAccountInstrumentTypeEnum)));
        currencyDropdown.setOnItemClickListener((parent, view, position, id) -> {
            updateStateOfCreateAccountButton();
        });
    }

    /**
     * The leverage field is editable only when a type is chosen and more than one leverage exists.
     */
    private void updateLeveragesDropdown() {
        leverageDropdown.setEnabled(selectedTradingAccountInstrumentTypeEnum != TradingAccountInstrumentTypeEnum.UNDEFINED
                && getLeverageArray().length > 1);

        // With no leverages the text is left unchanged and no adapter or listener is installed.
        if(getLeverageArray().length == 0){
            return;
        }
        // The first available leverage is preselected, so the button can become enabled without a
        // leverage choice.
        leverageDropdown.setText(getLeverageArray()[0]);
        leverageDropdown.setAdapter(getAdapter(getLeverageArray()));
        updateStateOfCreateAccountButton();
        leverageDropdown.setOnItemClickListener((parent, view, position, id) -> updateStateOfCreateAccountButton());
    }

    /**
     * Enabled only when a real type is selected and both the currency and leverage texts are
     * non-empty.
     */
    private void updateStateOfCreateAccountButton() {
        boolean isEnabled = selectedTradingAccountInstrumentTypeEnum != null
                && selectedTradingAccountInstrumentTypeEnum != TradingAccountInstrumentTypeEnum.UNDEFINED
                && !TextUtils.isEmpty(currencyDropdown.getText())
                && !TextUtils.isEmpty(leverageDropdown.getText());
        btnCreateAccount.setEnabled(isEnabled);
    }

    /**
     * With a single config the type dropdown is disabled and the type is auto-selected; otherwise
     * the user picks from an adapter.
     */
    private void updateTradingAccountsDropdown(){
        tradingInstrumentsAccountInstrumentTypeDropdown.setEnabled(!isOneAccountToCreate());

        if(isOneAccountToCreate()){
            // The array call must come before get(0), because it is what fills the parallel enum
            // list.
            tradingInstrumentsAccountInstrumentTypeDropdown.setText(getTradingInstrumentsAccountInstrumentTypesArray()[0]);
            selectedTradingAccountInstrumentTypeEnum = tradingInstrumentsAccountInstrumentTypesList.get(0);
            updateCurrenciesDropdown();
            updateLeveragesDropdown();
            updateStateOfCreateAccountButton();
            return;
        }

        tradingInstrumentsAccountInstrumentTypeDropdown.setAdapter(getAdapter(getTradingInstrumentsAccountInstrumentTypesArray()));

        // The click position indexes the enum list built by the same array call that produced the
        // adapter labels.
        tradingInstrumentsAccountInstrumentTypeDropdown.setOnItemClickListener((parent, view, position, id) -> {
            selectedTradingAccountInstrumentTypeEnum = tradingInstrumentsAccountInstrumentTypesList.get(position);
            updateCurrenciesDropdown();
            updateLeveragesDropdown();
            updateStateOfCreateAccountButton();
        });
    }

    protected ManageAccountsDataHolder getDataHolder() {
        return getDataHolder(ManageAccountsDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        // Only the UPDATE_UI_WITH_ACCOUNTS_DATA change, compared case-insensitively, refreshes the
        // form; every event, including that one, is still passed to super.onEvent.
        if(uiEvent instanceof DataHolderChangedEvent){
            String dataName = ((DataHolderChangedEvent) uiEvent).getDataName();
            if(dataName.equalsIgnoreCase("UPDATE_UI_WITH_ACCOUNTS_DATA")) {
                updateUI();
            }
        }

        return super.onEvent(uiEvent);
    }

    @Override
    public void setDataFromObject(Object data) {
       // Other data objects are ignored.
       if(data instanceof CreateTradingAccountResponse) {
           handleResponse((CreateTradingAccountResponse) data);
       }
    }

    @Override
    protected void updateUI() {
        // Must run first, since every dropdown update below reads regulationConfigTOList.
        getConfiguration();
        updateTradingAccountsDropdown();
        updateCurrenciesDropdown();
        updateLeveragesDropdown();
        updateCreateAccountButton();
        updateStateOfCreateAccountButton();
    }

    @Override
    protected CosmosApplication getApp() {
        return ((CosmosApplication) super.getApp());
    }

    /**
     * Returns null for any item that is not a create-account response.
     */
    @Override
    protected CreateTradingAccountResponse getObjectFromUpdate(Object dataItem) {
        if (dataItem instanceof CreateTradingAccountResponse)
            return (CreateTradingAccountResponse) dataItem;
        else
            return null;
    }
}
