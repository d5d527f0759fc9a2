/*
 * Shows each managed account as its own expandable group in a vertical RecyclerView and opens the
 * group for a chosen account. The view holder registers with the shared ManageAccountsDataHolder.
 * It builds the list right away if a response is already stored; otherwise it waits for the
 * "UPDATE_UI_WITH_ACCOUNTS_DATA" change event. Every rebuild turns the data holder's account list
 * into titled groups, installs a fresh AccountTypeAdapter, and then defers the scroll and expand
 * to the next layout pass. The account to open comes from the application's current account code
 * at construction, and from the data holder's real trading platform account id after an update.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.ViewIds;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManageAccountsInformationViewHolder extends SimpleViewHolder {
    /**
     * Reused across rebuilds: it is cleared and refilled from the data holder before each new
     * adapter is created.
     */
    private List<AccountTypeTitle> accountsList;
    private RecyclerView manageAccountsRecyclerView;

    ManageAccountsInformationViewHolder(Context context, View parent, UIEventListener performer) {
        super(context, parent, performer);
        accountsList = new ArrayList<>();

        manageAccountsRecyclerView = (RecyclerView) (parent.findViewById(ViewIds.manage_accounts_recyclerView));
        manageAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getDataHolder().addListener(this);
        // With no stored response, the list stays empty until a data change event arrives through
        // onEvent.
        if (getDataHolder().getManageAccountsResponse() != null) {
            updateUI();
            openAccountView(getApp().getAccount().getAccountCode());
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    protected ManageAccountsDataHolder getDataHolder() {
        return getDataHolder(ManageAccountsDataHolder.class);
    }

    /**
     * Produces "<account type> - <TradingAccountType name> - <platform id>", for example "Type -
     * REAL - 123"; getGroupPosition depends on the id staying last after " - ".
     */
    private String getAccountTypeTitle(ManageAccountsTO account) {
        return ManageAccountUtils.getAccountType(account.getTradingAccountInstrumentType(), getApp(), getContext()) + " - " +
                account.getTradingAccountType().name() + " - " + account.getPlatformAccountId();
    }

    /**
     * Returns -1 when no adapter is set or no title ends with " - " + str. Matching is by the whole
     * id at the end of the title, so "12" does not match a title ending in "123".
     */
    private int getGroupPosition(String str) {
        AccountTypeAdapter accountTypeAdapter = (AccountTypeAdapter) manageAccountsRecyclerView.getAdapter();
        if (accountTypeAdapter == null) {
            return -1;
        }

        // The first matching group wins, so an id shared by two accounts always opens the earlier
        // one.
        for (int i = 0; i < accountTypeAdapter.getGroups().size(); i++) {
            ExpandableGroup group = accountTypeAdapter.getGroups().get(i);
            if (group.getTitle().endsWith(" - " + str)) {
                return i;
            }
        }
        return -1;
    }

    private void openAccountView(String str) {
        // Scrolling and expanding need laid-out rows, so the work waits for the first global
        // layout after the new adapter has been set.
        manageAccountsRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int groupPosition = getGroupPosition(str);
                if (manageAccountsRecyclerView.getLayoutManager() != null) {
                    ((LinearLayoutManager) (manageAccountsRecyclerView.getLayoutManager())).scrollToPositionWithOffset(groupPosition, 0);
                }
                AccountTypeAdapter accountTypeAdapter = (AccountTypeAdapter) manageAccountsRecyclerView.getAdapter();
                // toggleGroup expands a collapsed group, and each rebuild starts from a new
                // adapter, so this opens the matched account.
                if (accountTypeAdapter != null && (groupPosition != -1) && accountTypeAdapter.getGroups().size() >= groupPosition) {
                    accountTypeAdapter.toggleGroup(accountTypeAdapter.getGroups().get(groupPosition));
                }

                // Run only on the first layout pass
                manageAccountsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void updateAccountsList() {
        if (!accountsList.isEmpty()) accountsList.clear();
        for (ManageAccountsTO account : getDataHolder().getManageAccountsList()) {
            // Each group holds exactly one child: the account it is titled after.
            accountsList.add(new AccountTypeTitle(getAccountTypeTitle(account), Arrays.asList(account)));
        }
    }

    @Override
    public boolean onEvent(UIEvent operation) {
        if (operation instanceof DataHolderChangedEvent) {
            // Only this data name triggers a rebuild; the comparison ignores case, and every event
            // still goes to super.
            if (((DataHolderChangedEvent) operation).getDataName().equalsIgnoreCase("UPDATE_UI_WITH_ACCOUNTS_DATA")) {
                updateUI();
                openAccountView(getDataHolder().getRealTradingPlatformAccountId());
            }
        }
        return super.onEvent(operation);
    }

    @Override
    protected void updateUI() {
        updateAccountsList();
        // A new adapter drops any groups the user had expanded, which is why callers follow
        // updateUI with openAccountView.
        AccountTypeAdapter myRecyclerViewAdapter = new AccountTypeAdapter(getApp(), accountsList, getPerformer());
        manageAccountsRecyclerView.setAdapter(myRecyclerViewAdapter);
    }

}
