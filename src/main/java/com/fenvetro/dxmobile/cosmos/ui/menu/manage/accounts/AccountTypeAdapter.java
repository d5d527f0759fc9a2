/*
 * Adapts a list of AccountTypeTitle groups to an expandable recycler view. Each group row is an
 * account header with switch and add-funds buttons, and each child row shows that account's
 * figures through AccountDataViewHolder. Header clicks become events sent through the
 * UIEventPerformer passed in, so the actual switching and depositing happen wherever those events
 * are handled.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.util.AccountUtils;

import app.resources.LayoutIds;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class AccountTypeAdapter extends ExpandableRecyclerViewAdapter<AccountTypeViewHolder, AccountDataViewHolder> {
    private CosmosApplication cosmosApplication;
    private UIEventPerformer performer;

    public AccountTypeAdapter(CosmosApplication cosmosApplication, List<? extends ExpandableGroup> groups, UIEventPerformer performer) {
        super(groups);
        this.cosmosApplication = cosmosApplication;
        this.performer = performer;
    }

    @Override
    public AccountDataViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.ma_account_info, parent, false);
        return new AccountDataViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(AccountDataViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast requires every group in the list to be an AccountTypeTitle; childIndex picks
        // the ManageAccountsTO within it.
        ManageAccountsTO manageAccountsTO = ((AccountTypeTitle) group).getItems().get(childIndex);
        holder.onBind(cosmosApplication, manageAccountsTO);
    }

    @Override
    public AccountTypeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.ma_account_info_title, parent, false);
        return new AccountTypeViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(AccountTypeViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The header describes only the group's first item, so a group with no items fails here on
        // get(0).
        ManageAccountsTO manageAccountsTO = ((AccountTypeTitle) group).getItems().get(0);
        holder.setAccountTypeTitle(group);
        // The switch icon is made INVISIBLE when this account's platform id equals the current
        // account code, since the user is already on that account.
        holder.setVisibleSwitchAccountButton(!cosmosApplication.getAccount().getAccountCode().equals(manageAccountsTO.getPlatformAccountId()));
        // Add funds shows only when both this account and the app's current account are real.
        holder.setVisibleAddFundsBtn(
                manageAccountsTO.getTradingAccountType() == TradingAccountTypeEnum.REAL && AccountUtils.isRealAccount(cosmosApplication));
        holder.setOnSwitchAccountListener(v -> {
            // The target id is written into login info before the event fires; the event itself
            // carries only the real/demo choice and the sign-out flag.
            cosmosApplication.getLoginInfo().setTradingAccountId(manageAccountsTO.getPlatformAccountId());
            SwitchAccountRequestedEvent.ForceSwitchAction switchAsDemo = manageAccountsTO.getTradingAccountType() == TradingAccountTypeEnum.REAL ?
                    SwitchAccountRequestedEvent.ForceSwitchAction.REAL :
                    SwitchAccountRequestedEvent.ForceSwitchAction.DEMO;
            // Sign-out is requested when the target has the same type as the current account, real
            // to real or demo to demo. Example: current demo, target real gives REAL with
            // needSignOut false.
            boolean needSignOut = (AccountUtils.isRealAccount(cosmosApplication) && manageAccountsTO.getTradingAccountType() == TradingAccountTypeEnum.REAL) ||
                    (AccountUtils.isDemoAccount(cosmosApplication) && manageAccountsTO.getTradingAccountType() == TradingAccountTypeEnum.DEMO);
            performer.fireEvent(new SwitchAccountRequestedEvent(AccountTypeViewHolder.class, switchAsDemo, needSignOut));
        });
        holder.setOnDepositListener(v -> {
            // The deposit event carries the account id and its currency name, both taken from the
            // ManageAccountsTO captured at bind time.
            performer.fireEvent(new ManageAccountsDepositEvent(this)
                    .setPlatformAccountId(manageAccountsTO.getPlatformAccountId())
                    .setCurrencyName(manageAccountsTO.getCurrency().getCurrencyName()));
        });
    }
}
