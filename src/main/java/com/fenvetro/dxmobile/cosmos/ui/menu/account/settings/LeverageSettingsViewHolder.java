/*
 * Renders the leverage choices, the current-leverage title, an info message and the save-state
 * indicators for the leverage settings screen. Each LeverageResponseTO update rebuilds the list
 * from enabled or active items plus a footer, selects the active row, and shows or hides the info
 * text. Clicking a row may first ask for confirmation through a warning dialog; it then raises a
 * LeverageRequestEvent and shows the saving indicator. The controller later reports completion
 * through LeverageDataHolder, and onEvent swaps that indicator for the saved or failed view. The
 * stored error and the first-launch flag in the data holder are shared with the controller.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageAdapter;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnLeverageItemClickListener;
import com.fenvetro.dxmobile.cosmos.ui.leverage.view.LeverageRecyclerView;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ViewIds;
import app.resources.ResourceIntegers;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class LeverageSettingsViewHolder extends GenericViewHolder<LeverageResponseTO> {
    private final TextView title;
    private final LeverageRecyclerView leverageRecyclerView;
    private final TextView leverageSettingsSaveViewError;
    private final View savingChangesIndicator;
    private final View changesSavedView;
    private final View changesSavedFailedView;
    private final TextView leverageModifyInfoView;

    /**
     * Value of the row that was selected after the last update. It stays empty until an update
     * finds a selection, and handleLeverageItemClick compares clicks against it.
     */
    private String activeLeverage = "";


    public LeverageSettingsViewHolder(Context context, View container, UIEventListener eventListener) {
        super(context, container, eventListener);
        title = (TextView) container.findViewById(ViewIds.acc_settings_leverage_title);
        leverageRecyclerView = (LeverageRecyclerView) container.findViewById(ViewIds.leverage_list);
        leverageSettingsSaveViewError = (TextView) container.findViewById(ViewIds.txt_error);
        savingChangesIndicator = container.findViewById(ViewIds.acc_settings_saving_indicator);
        changesSavedView = container.findViewById(ViewIds.acc_settings_saving_completed);
        changesSavedFailedView = container.findViewById(ViewIds.acc_settings_saving_failed);
        leverageModifyInfoView = (TextView) container.findViewById(ViewIds.acc_settings_leverage_error);
        // Registration lets the data holder's completion event arrive in onEvent. The
        // hideSaveIndicators call that follows also clears any stored error.
        getDataHolder().addListener(this);
        hideSaveIndicators();
    }

    /**
     * Clears the first-launch flag so the controller fires the completion event for this request's
     * response, and the flag stays cleared even if the dialog is cancelled. Items with
     * isShowWarning go through an accept/cancel dialog first; all other items are requested at
     * once.
     */
    private void checkLeverageRiskyLevel(final LeverageItemTO leverageItemTO) {
        if (getDataHolder().isFirstLaunch())
            getDataHolder().setFirstLaunch(false);

        if (leverageItemTO.isShowWarning()) {
            getApp().getVendorFactory().
                    newDefaultMessageDisplayer(getContext()).showMessage(
                    getContext().getString(StringResourceIds.leverage_select_update_warning_popup_titile),
                    Utils.fromHtml(getApp().getLocalizationService().getLeverageSelectUpdateWarningPopupText()),
                    getContext().getString(StringResourceIds.accept),
                    getContext().getString(StringResourceIds.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Accept sends the request with this item's ratio. It then clears the
                            // old indicators and stored error and shows the saving indicator.
                            onEvent(new LeverageRequestEvent(LeverageSettingsViewHolder.this, leverageItemTO.getRatio()));
                            hideSaveIndicators();
                            UIUtils.setVisible(savingChangesIndicator, true);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel sends no request and passes the adapter's current selection
                            // back to selectItem. When no row is selected, nothing happens.
                            LeverageAdapter adapter = leverageRecyclerView.getAdapter();
                            if (adapter.getSelectedItem() != null)
                                adapter.selectItem(adapter.getSelectedItem());
                        }
                    },
                    null,
                    true
            );
        } else {
            onEvent(new LeverageRequestEvent(LeverageSettingsViewHolder.this, leverageItemTO.getRatio()));
            hideSaveIndicators();
            UIUtils.setVisible(savingChangesIndicator, true);
        }
    }

    /**
     * Items that are neither enabled nor active are dropped. Every kept row gets the account's
     * currency symbol, a sample multiplier read from resources according to bonus eligibility, and
     * the response's modifiability. A non-modifiable footer wrapping LeverageItemTO.EMPTY is
     * always appended last. For example, three items with one disabled and inactive give two rows
     * plus the footer, three in all.
     */
    private List<LeverageItemWrapper> getLeverageList(LeverageResponseTO change) {
        int multiplier;
        if (UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isEligableForBonus())
            multiplier = getContext().getResources().getInteger(ResourceIntegers.leverage_eligible_multiplier);
        else
            multiplier = getContext().getResources().getInteger(ResourceIntegers.leverage_non_eligible_multiplier);
        String currencySign = PriceUtils.getCurrencySymbol(getApp().getAccount());

        List<LeverageItemWrapper> leverageListWrappers = new ArrayList<LeverageItemWrapper>();
        // The cast requires the response's list to hold LeverageItemTO elements.
        for (LeverageItemTO item : (Iterable<LeverageItemTO>) change.getLeverageList())
            if (item.isEnabled() || item.isActive()) {
                LeverageItemWrapper wrapper = new LeverageItemWrapper(item, LeverageAdapter.DEFAULT_SETTINGS_ITEM);
                wrapper.setCurrencySign(currencySign);
                wrapper.setSampleMultiplier(multiplier);
                wrapper.setIsModifiable(change.isLeverageModifiable());
                leverageListWrappers.add(wrapper);
            }

        LeverageItemWrapper emptyItem = new LeverageItemWrapper(LeverageItemTO.EMPTY, LeverageAdapter.FOOTER);
        emptyItem.setIsModifiable(false);
        leverageListWrappers.add(emptyItem);

        return leverageListWrappers;
    }

    private void handleError(LeverageResponseTO changing) {
        ErrorTO errorTO = changing.getError();
        // Only an INFO-type error is shown, in the info view. Any other type clears and hides that
        // view.
        if (errorTO.getType() == ErrorTypeEnum.INFO) {
            String errorString = DynamicStringResourceSupplier.getErrorString(getApp(), errorTO);
            leverageModifyInfoView.setVisibility(View.VISIBLE);
            leverageModifyInfoView.setText(errorString);
        } else {
            leverageModifyInfoView.setText("");
            leverageModifyInfoView.setVisibility(View.GONE);
        }
    }

    private void handleLeverageItemClick(LeverageItemWrapper leverageItemWrapper) {
        // With a single leverage item besides the trailing empty one and a click on the value
        // already active, only an informational dialog is shown and no request is made.
        if (leverageRecyclerView.getAdapter().getItemCount() == 2
                && leverageItemWrapper.getItem().getValue().equals(activeLeverage)) {

            getApp().getVendorFactory().
                    newDefaultMessageDisplayer(getContext()).
                    getDialogBuilder().
                    setMessage(getContext().getString(StringResourceIds.leverage_dialog_default_value, activeLeverage)).
                    setPositiveButtonMessage(StringResourceIds.column_close).
                    build().
                    show();
            return;
        }

        LeverageItemTO leverageItemTO = leverageItemWrapper.getItem();

        // Requires a selected row, because its value is read below for the analytics event.
        LeverageItemWrapper lastSelected = leverageRecyclerView.getSelectedItem();
        // The change is tracked in analytics right after this call, so it is recorded even if the
        // warning dialog is later cancelled.
        checkLeverageRiskyLevel(leverageItemTO);

        // The parameters are the formatted new value, the formatted old value and the view source,
        // in that order.
        String[] eventParams = new String[] {
                getContext().getString(StringResourceIds.new_leverage_value, leverageItemTO.getValue()),
                getContext().getString(StringResourceIds.old_leverage_value, lastSelected.getItem().getValue()),
                getContext().getString(StringResourceIds.viewSource_account_settings)};
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.tradingPlatform_category, StringResourceIds.accountSettings_subCategory,
                StringResourceIds.action_client_leverage_changed, eventParams);
    }

    /**
     * Resetting the stored error to EMPTY here keeps an error from an earlier request from showing
     * the failed view on the next completion. It is called at construction and before each
     * request.
     */
    private void hideSaveIndicators() {
        getDataHolder().setErrorTO(ErrorTO.EMPTY);
        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, false);
        UIUtils.setVisible(changesSavedFailedView, false);
    }

    private OnLeverageItemClickListener newLeverageItemClickListener() {
        return new OnLeverageItemClickListener() {
            @Override
            public void onLeverageItemClicked(View view, LeverageItemWrapper leverageWrapperItem, int position) {
                handleLeverageItemClick(leverageWrapperItem);
            }
        };
    }

    private void updateTitle(LeverageItemTO selection) {
        title.setVisibility(View.VISIBLE);
        title.setText(getContext().getString(StringResourceIds.account_settings_current_leverage, selection.getValue()));
    }

    private void updateUI(LeverageResponseTO changed) {
        // The rows are built from the response's change(), with its leverage list replaced by that
        // list's change().
        LeverageResponseTO changing = (LeverageResponseTO) changed.change();
        changing.setLeverageList((ListTO) changing.getLeverageList().change());

        LeverageAdapter adapter = new LeverageAdapter(getApp(), getLeverageList(changing));
        // A new adapter, layout manager and click listener are installed on every update.
        leverageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        leverageRecyclerView.setLeverageItemClickListener(newLeverageItemClickListener());
        leverageRecyclerView.setAdapter(adapter);

        leverageRecyclerView.selectActiveItem();
        LeverageItemWrapper selectedItem = adapter.getSelectedItem();
        // When the adapter reports no selection, the title and activeLeverage keep their earlier
        // values.
        if (selectedItem != null) {
            updateTitle(selectedItem.getItem());
            activeLeverage = selectedItem.getItem().getValue();
        }

        handleError(changing);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected LeverageResponseTO getObjectFromUpdate(Object object) {
        // Updates of any other type give null.
        return object instanceof LeverageResponseTO ? (LeverageResponseTO) object : null;
    }

    public LeverageDataHolder getDataHolder() {
        return getDataHolder(LeverageDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        // For the completion event, the saving indicator is replaced by the saved view when the
        // stored error is empty, or by the failed view showing that error's text otherwise.
        if (uiEvent instanceof DataHolderChangedEvent) {
            if (LeverageDataHolder.UPDATE_LEVERAGE_COMPLETED_EVENT.equals(((DataHolderChangedEvent) uiEvent).getDataName())) {
                UIUtils.setVisible(savingChangesIndicator, false);
                if (getDataHolder().getErrorTO().isEmpty())
                    UIUtils.setVisible(changesSavedView, true);
                else {
                    leverageSettingsSaveViewError.setText(DynamicStringResourceSupplier.getErrorString(getApp(), getDataHolder().getErrorTO()));
                    UIUtils.setVisible(changesSavedFailedView, true);
                }
            }
        }

        // Every event, handled here or not, still goes to the superclass.
        return super.onEvent(uiEvent);
    }

    @Override
    public void setDataFromObject(LeverageResponseTO leverageResponseTO) {
        updateUI(leverageResponseTO);
    }
}
