/*
 * Lays out the manage screen as a revoke tab and an add tab in a ViewPager joined to a TabLayout.
 * Data holders that hold restore state decide which tab is marked as the default. currentTab
 * follows tab selection, and events go first to that tab's processor, then to this class's
 * processor, then to the superclass. The holder registers with the documents data holder and turns
 * an upload-complete change into WithdrawalDocumentUploadedEvent. Withdrawal-info responses are
 * handed to the current tab.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.ManageWithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.CosmosTabViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.RevokeMethodTabViewHolder;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.google.android.material.tabs.TabLayout;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class ManageWithdrawalViewHolderProvider extends GenericViewHolder<UpdateResponse> implements DataHolderAware {

    private final TabLayout tabLayout;
    private final ViewPager tabPager;
    /**
     * Built in enum order, so a tab's index in this list is its pager and tab position, which
     * onTabSelected relies on.
     */
    private List<CosmosTabViewHolder> tabsList;
    private CosmosTabViewHolder currentTab;

    /**
     * Handles only the upload-complete data name. It returns false for all other names, so onEvent
     * passes those on to the superclass.
     */
    private UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            // The uploaded document's name, the last segment of the stored file path, goes to the current tab.
            if (event.getDataName().equals("withdrawal_document_upload_complete")) {
                String docName = DataHolderProvider.FACTORY.getDocumentsDataHolder(getApp()).getFilePath().getLastPathSegment();
                onEvent(new WithdrawalDocumentUploadedEvent(this).setName(docName));
                return true;
            }
            return false;
        }
    };

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public ManageWithdrawalViewHolderProvider(Context context, View containerView, UIEventListener parent) {
        super(context, containerView, parent);

        // Both views are looked up before initTabs, which needs them.
        tabLayout = containerView.findViewById(ViewIds.manage_payment_tab_layout);
        tabPager = containerView.findViewById(ViewIds.manage_payment_view_pager);

        initTabs();
        // Registration happens after the tabs exist, so change events arriving through this
        // listener find tabsList built.
        DataHolderProvider.FACTORY.getDocumentsDataHolder(getApp()).addListener(this);
    }

    private void initTabs() {
        // Open the add tab when only an add-method form is pending restore
        if (getDataHolder(ManageWithdrawalDataHolder.class).getDefaultTab() == null
                && getDataHolder(RevokeMethodRestoreDataHolder.class).isClear()
                && !getDataHolder(AddMethodRestoreDataHolder.class).isClear()) {
            getDataHolder(ManageWithdrawalDataHolder.class).setDefaultTab(ManageWithdrawalTabEnum.ADD);
        }

        tabsList = new ArrayList<>();
        // Example: with no stored default and only add-form restore state, ADD was set above. The
        // loop then marks REVOKE non-default and ADD default.
        for (final ManageWithdrawalTabEnum tab : ManageWithdrawalTabEnum.values()) {
            CosmosTabViewHolder holder = newTabViewHolder(tab);
            if (holder != null) {
                holder.setTitleId(tab.getTitleId());
                holder.setDefault(getDataHolder(ManageWithdrawalDataHolder.class).getDefaultTab() == tab);
                tabsList.add(holder);
            }
        }
        // Cleared only after every tab has read its default flag.
        getDataHolder(ManageWithdrawalDataHolder.class).clear();

        if (!tabsList.isEmpty()) {
            // Starts at index 0, the revoke tab. It changes only when onTabSelected runs.
            currentTab = tabsList.get(0);
        }
        final ManageWithdrawalPagerAdapter adapter =
                new ManageWithdrawalPagerAdapter(this, getContext(), tabsList);
        tabPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(tabPager);
        // Added before setCurrentItem, so a move away from position 0 selects a tab through
        // setupWithViewPager, updating currentTab and firing that tab's init event.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tabsList.get(tab.getPosition());
                getPerformer().fireEvent(currentTab.getInitEvent());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabPager.setCurrentItem(adapter.getStartPosition());
    }

    /**
     * Both enum values map to a holder. The null case is skipped by the loop in initTabs.
     */
    private CosmosTabViewHolder newTabViewHolder(ManageWithdrawalTabEnum tab) {
        switch (tab) {
            case REVOKE:
                return new RevokeMethodTabViewHolder(this, getApp(), getContext(), this);
            case ADD:
                return new AddMethodTabViewHolder(this, getApp(), getContext(), this);
            default:
                return null;
        }
    }

    @Override
    public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass) {
        return super.getDataHolder(holderClass);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // && binds tighter than ||. The current tab's processor is tried only when a tab exists,
        // then this class's processor, then the superclass.
        return currentTab != null && event.processBy(currentTab.getProcessor()) || event.processBy(processor) ||
                super.onEvent(event);
    }

    /**
     * Declaration order sets the tab order: revoke first, add second.
     */
    public enum ManageWithdrawalTabEnum {
        REVOKE(StringResourceIds.withdrawal_revoke_payment_method),
        ADD(StringResourceIds.withdrawal_add_payment_method);

        private final int titleId;

        ManageWithdrawalTabEnum(int titleId) {
            this.titleId = titleId;
        }

        public int getTitleId() {
            return titleId;
        }
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object newData) {
        return (newData instanceof UpdateResponse) ? (UpdateResponse) newData : null;
    }

    @Override
    public void setDataFromObject(UpdateResponse newData) {
        if (newData instanceof GetWithdrawalInfoResponse) {
            currentTab.setData(newData);
        }
    }
}
