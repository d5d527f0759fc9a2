/*
 * Turns a ManageAccountsResponse into the tab pager of the manage-accounts screen. Each update
 * stores the response in ManageAccountsDataHolder and copies its ATM options and deposit amounts
 * into the deposit amounts data holder. It then rebuilds the pager from rules that read that data
 * holder. The manage-accounts tab is always present. Funds transfer is added when there are at
 * least two REAL accounts, and create account when regulation configs exist and the user has
 * completed full registration. An "UPDATE_UI_WITH_ACCOUNTS_DATA" change also rebuilds the pager
 * and animates back to the first tab.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.google.android.material.tabs.TabLayout;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class ManageAccountsMainViewHolder extends GenericViewHolder<ManageAccountsResponse> {
    private FragmentManager fragmentManager;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * updateUI runs on every update while the ViewPager stays the same, so this flag makes sure
     * only one page change listener is ever attached.
     */
    private boolean pageChangeListenerAdded;

    public ManageAccountsMainViewHolder(Context context, View parent, FragmentManager fragmentManager, UIEventListener performer) {
        super(context, parent, performer);
        this.fragmentManager = fragmentManager;

        viewPager = (ViewPager) parent.findViewById(ViewIds.manage_accounts_pager);
        tabLayout = (TabLayout) parent.findViewById(ViewIds.manage_accounts_tab_layout);

        getDataHolder().addListener(this);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(ManageAccountsResponse response) {
        updateData(response);
    }

    @Override
    protected ManageAccountsResponse getObjectFromUpdate(Object object) {
        // Any update that is not a ManageAccountsResponse maps to null.
        return (object instanceof ManageAccountsResponse)
                ? (ManageAccountsResponse) object
                : null;
    }

    /**
     * The order of titles defines tab positions, and the pager adapter relies on it. For example,
     * with two REAL accounts and no create tab the result is [manage accounts, funds transfer].
     * Each title uses the localized text and falls back to the string resource.
     */
    private String[] getTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getApp().getLocalizationService()
                .getTextWithDefault("tab_manage_accounts", getContext().getString(StringResourceIds.tab_manage_accounts)));
        if (isEnabledFundsTransferTab()) {
            tabTitles.add(getApp().getLocalizationService()
                    .getTextWithDefault("tab_funds_transfer", getContext().getString(StringResourceIds.tab_funds_transfer)));
        }
        if (isEnabledAccountCreateTab()) {
            tabTitles.add(getApp().getLocalizationService()
                    .getTextWithDefault("tab_create_new_account", getContext().getString(StringResourceIds.tab_create_new_account)));
        }
        return tabTitles.toArray(new String[0]);
    }

    private boolean isEnabledAccountCreateTab() {
        // Both conditions are required; an empty regulation config list hides the tab even for a
        // fully registered user.
        return !getDataHolder().getRegulationConfigTOList().isEmpty() && isFullRegisteredAccount();
    }

    private boolean isEnabledFundsTransferTab() {
        // Counts REAL accounts only; one REAL account plus one of any other type gives 1, so the
        // tab stays hidden.
        int realAccountCountMoThanOne = 0;
        for (ManageAccountsTO account : getDataHolder().getManageAccountsList()) {
            if (account.getTradingAccountType() == TradingAccountTypeEnum.REAL){
                realAccountCountMoThanOne++;
            }
        }
        return realAccountCountMoThanOne >= 2;
    }

    private boolean isFullRegisteredAccount() {
        return UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isFullRegistrationCompleted();
    }

    private void updateData(ManageAccountsResponse response) {
        // The response is stored before updateUI because the tab rules read the account and
        // regulation lists from the data holder.
        getDataHolder().setManageAccountsResponse(response);
        DataHolderProvider.factory.getDepositAmountsDataHolder(getApp()).setTradingAccountsAtmOptions(response.getTradingAccountsAtmOptions());
        DataHolderProvider.factory.getDepositAmountsDataHolder(getApp()).setTradingAccountsDepositAmounts(response.getTradingAccountsDepositAmounts());
        updateUI();
    }

    protected ManageAccountsDataHolder getDataHolder() {
        return getDataHolder(ManageAccountsDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent operation) {
        if (operation instanceof DataHolderChangedEvent) {
            if (((DataHolderChangedEvent) operation).getDataName().equalsIgnoreCase("UPDATE_UI_WITH_ACCOUNTS_DATA")) {
                updateUI();
                // This runs after the pager gets its new adapter, so position 0 always refers to
                // the manage-accounts tab.
                viewPager.setCurrentItem(0, true);
            }
        }
        return super.onEvent(operation);
    }

    @Override
    protected void updateUI() {
        // The funds-transfer flag lets the adapter tell which fragment sits at position 1 when
        // there are only two tabs.
        ManageAccountsPagerAdapter adapter = new ManageAccountsPagerAdapter(fragmentManager, isEnabledFundsTransferTab(), getTabTitles());
        viewPager.setAdapter(adapter);
        // Re-linking the TabLayout rebuilds its tabs from the new adapter's count and page titles.
        tabLayout.setupWithViewPager(viewPager);
        if (pageChangeListenerAdded) {
            return;
        }
        pageChangeListenerAdded = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hides the keyboard on every tab switch, so input left open on one page does not
                // carry over to the next.
                getApp().hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
