/*
 * Builds and maintains the side-menu list. It decides which navigation rows are shown for the
 * current account, feature flags and feed data, and keeps them in step with the adapter. Every
 * rebuild clears and refills one insertion-ordered map of top-level items to their child rows. The
 * map is then flattened into a single list for the adapter, with each row's children placed
 * directly after it. Data-holder events and incoming user-info or instrument responses trigger a
 * rebuild. Expand and collapse requests are animated against the row positions in that flattened
 * list.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.event.PositionsTakeTourEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.feeds.commentary.CommentaryListFragment;
import com.fenvetro.dxmobile.cosmos.feeds.news.NewsListFragment;
import com.fenvetro.dxmobile.cosmos.helpers.impl.MenuConfiguration;
import com.fenvetro.dxmobile.cosmos.platform.settings.ui.TimeZoneFragment;
import com.fenvetro.dxmobile.cosmos.platform.timezones.data.TimeZonesDataHolder;
import com.fenvetro.dxmobile.cosmos.position.history.PositionHistoryFragment;
import com.fenvetro.dxmobile.cosmos.ui.chat.LiveChatFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosOrdersFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosPendingBonusFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CosmosNavigationAdapter;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.NavigationItemsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.ChangePasswordFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.CustomerInformationFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.LeverageSettingsFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.NotificationSettingsFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.SpreadRebateFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.AccountClassificationFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountsMainFragment;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.util.AccountUtils;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Side-menu view holder. It listens to its own list view's events, rebuilds the menu from account
 * state and feature flags, and drives expand and collapse animations for rows that have children.
 */
public class MenuListViewHolder extends SimpleViewHolder {

    /**
     * Top-level rows in display order, each mapped to the child rows shown beneath it. Insertion
     * order is display order, so the order of put calls in updateNavigationMap sets the menu
     * layout. An empty list means a row with no children, or an expandable row that is currently
     * collapsed.
     */
    private final LinkedHashMap<NavigationItem<?>, List<NavigationItem>> settingsNavigationItems = new LinkedHashMap<>();

    protected NavigationItem liveChatNavigationItem;
    private NavigationItem manageAccountsItem;
    private MenuNavigationListView navigationListView;
    private CosmosNavigationAdapter navAdapter;
    private NavigationItem contactUsNavigationItem;
    private NavigationItem logoutNavigationItem;
    private NavigationItem internalLegalDocumentsNavigationItem;
    private NavigationItem externalLegalDocumentsNavigationItem;
    private NavigationItem ordersNavigationItem;
    private NavigationItem withdrawalNavigationItem;
    private NavigationItem accountSettingsNavigationItem;
    private NavigationItem changePasswordNavigationItem;
    private NavigationItem leverageSettingsNavigationItem;
    private NavigationItem notificationSettingsNavigationItem;
    private NavigationItem customerInformationNavigationItem;
    private NavigationItem accountClassificationNavigationItem;
    private NavigationItem tradingAnnouncementsItem;
    private NavigationItem supportNavigationItem;
    private NavigationItem faqNavigationItem;
    private NavigationItem autoWithdrawalNavigationItem;
    private FragmentedNavigationItem pendingBonusNavigationItem;
    protected NavigationItem compliantNavigationItem;
    private NavigationItem spreadRebateNavigationItem;
    private NavigationItem tradingToolsNavigationItem;
    private NavigationItem commentaryNavigationItem;
    private NavigationItem newsNavigationItem;
    private FragmentedNavigationItem positionsNavigationItem;
    /**
     * Total pending orders across all instruments, shown in the orders row label. It starts at 0,
     * so a first response that also sums to 0 causes no rebuild.
     */
    private int orderCounter = 0;
    private NavigationItem positionsTakeTour;
    private NavigationItem timeZoneNavigationItem;
    private NavigationItem switchAccountNavigationItem;
    private NavigationItem alertsNavigationItem;
    /**
     * Menu actions from the last user-info response. The list stays empty until setDataFromObject
     * receives a UserInfoResponse, so no deposit or other action rows appear before then.
     */
    private List<StateMachineNavigationItem> stateMachineMenuItems = Collections.emptyList();

    public MenuListViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);

        // The holder registers itself with the list view's performer, so list events such as
        // data-holder changes reach onEvent here.
        navigationListView = (MenuNavigationListView) view.findViewById(ViewIds.right_side_menu);
        navigationListView.getPerformer().addListener(this);
        navAdapter = (CosmosNavigationAdapter) navigationListView.getAdapter();
        // Every item must exist before updateItems runs, because the map rebuild puts these fields
        // into the map as keys and children.
        initNavigationItems();

        updateItems();
    }

    private void addAccountSettingsItems() {
        // Demo accounts get no account settings row at all, not even a collapsed one, because the
        // map entry is never added.
        if (!getAccountType().equals(AccountTypeEnum.REAL_ACCOUNT)) {
            return;
        }

        List<NavigationItem> list = new ArrayList<>();

        NavigationItemsDataHolder dataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
        // Child rows are built only while the account settings row is expanded. Otherwise it is
        // stored with an empty list, so it shows as a single row.
        if (dataHolder.isExpandItem(accountSettingsNavigationItem.getId())) {
            PropertiesDataHolder propertiesDataHolder = getApp().getProperties();
            // In the standalone app, customer information, password and notification settings are
            // left out. Account classification, spread rebate and time zone still depend only on
            // their own flags.
            if (!getApp().isStandaloneApp()) {
                list.add(customerInformationNavigationItem);
            }
            // Needs both the user-level elective professional setting and the feature flag. If
            // either is off, the classification row is hidden.
            boolean showAccountClassification = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isElectiveProfessionalEnabled() && propertiesDataHolder.isFeatureEnabled("account-settings.account_classification.enabled");
            if (showAccountClassification) {
                list.add(accountClassificationNavigationItem);
            }
            if (getApp().getAccount().isSpreadRebateEnabled() && propertiesDataHolder.isFeatureEnabled("account-settings.spread-rebate.enabled")) {
                list.add(spreadRebateNavigationItem);
            }
            if (propertiesDataHolder.isFeatureEnabled("account-settings.password.enabled") && !getApp().isStandaloneApp()) {
                list.add(changePasswordNavigationItem);
            }
            if (propertiesDataHolder.isFeatureEnabled("account-settings.notifications.enabled") && !getApp().isStandaloneApp()) {
                list.add(notificationSettingsNavigationItem);
            }
            if (propertiesDataHolder.isFeatureEnabled("user.timezone.enabled")) {
                TimeZonesDataHolder timeZonesDataHolder = DataHolderProvider.factory.getTimeZonesDataHolder(getApp());
                // The time zone description is refreshed on every rebuild, so the row shows the
                // current display time zone under its label.
                timeZoneNavigationItem.setDescription(timeZonesDataHolder.getDisplayTimeZone());
                list.add(timeZoneNavigationItem);
            }
        }
        settingsNavigationItems.put(accountSettingsNavigationItem, list);
    }

    private void addAnnouncementItem() {
        PropertiesDataHolder propertiesDataHolder = getApp().getProperties();
        // Announcements have no children. The row is added with an empty list only when its
        // support flag is on.
        boolean enabled = propertiesDataHolder.isFeatureEnabled("support.trading.announcement.link.enabled");
        if (enabled) {
            settingsNavigationItems.put(tradingAnnouncementsItem, Collections.<NavigationItem>emptyList());
        }
    }

    private void addLeverageItem(PropertiesDataHolder propertiesDataHolder) {
        // Leverage settings require a completed full registration as well as the leverage flag.
        // The caller only reaches here for real accounts outside the standalone app.
        boolean pendingLeverage = isFullRegisteredAccount() && propertiesDataHolder.isFeatureEnabled("account-settings.leverage.enabled");
        if (pendingLeverage) {
            settingsNavigationItems.put(leverageSettingsNavigationItem, Collections.emptyList());
        }
    }

    private void addPendingBonusItem(PropertiesDataHolder propertiesDataHolder) {
        // The bonuses row appears only while the pending bonus response reports a bonus still in
        // progress.
        boolean pendingBonus = BonusUtils.isBonusStatusInProgress(
                DataHolderProvider.factory.getCosmosBannerDataHolder(getApp()).getPendingBonusResponse());
        if (pendingBonus) {
            settingsNavigationItems.put(pendingBonusNavigationItem, Collections.emptyList());
        }
    }

    private void addSupportItems() {
        // The standalone app has no support section at all.
        if (getApp().isStandaloneApp()) {
            return;
        }

        // This same list object goes into the map straight away, and the ready listener adds to it
        // later. Sub-items show up only in lists flattened after onReady has run.
        final List<NavigationItem> list = new ArrayList<>();

        final PropertiesDataHolder propertiesDataHolder = DataHolderProvider.factory.getPropertiesDataHolder(getApp());
        // the support sub-items are filled once the properties are ready
        propertiesDataHolder.addPropertiesReadyListener(new PropertiesDataHolder.PropertiesReadyListener() {
            @Override
            public void onReady() {
                NavigationItemsDataHolder dataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
                // Sub-items are added only if support is expanded at the time onReady runs. A
                // collapsed support row keeps an empty list.
                if (dataHolder.isExpandItem(supportNavigationItem.getId())) {

                    list.add(contactUsNavigationItem);
                    list.add(faqNavigationItem);
                    if (propertiesDataHolder.isFeatureEnabled("live.chat.enabled")) {
                        list.add(liveChatNavigationItem);
                        UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
                        liveChatNavigationItem.updateNavigationItemTexId(StringResourceIds.live_chat_menu_item);
                    }
                    if (propertiesDataHolder.isFeatureEnabled("file.complaint.enabled")) {
                        list.add(compliantNavigationItem);
                    }

                    // Exactly one legal documents row is added: the external one when its flag is
                    // on, otherwise the internal one.
                    if (propertiesDataHolder.isFeatureEnabled("external.legal_documents.enabled")) {
                        list.add(externalLegalDocumentsNavigationItem);
                    } else {
                        list.add(internalLegalDocumentsNavigationItem);
                    }
                    // The positions tour row is offered only with the new design enabled. It fires
                    // PositionsTakeTourEvent when run.
                    if (propertiesDataHolder.isNewDesignEnabled()) {
                        list.add(positionsTakeTour);
                    }
                }
            }
        });

        settingsNavigationItems.put(supportNavigationItem, list);
    }

    private void addTradingToolsItems() {
        PropertiesDataHolder propertiesDataHolder = DataHolderProvider.factory.getPropertiesDataHolder(getApp());
        List<NavigationItem> list = new ArrayList<NavigationItem>();
        // Feeds that have data are collected here apart from the children list. This lets the
        // parent row be shown even while collapsed, as long as at least one feed has data.
        List<NavigationItem> availableNavigationItems = new ArrayList<NavigationItem>();

        if (propertiesDataHolder.isFeatureEnabled("commentary.enabled")) {
            boolean dataAvailable = DataHolderProvider.factory.getCommentaryFeedDataHolder(getApp()).isDataAvailable();
            if (dataAvailable) {
                availableNavigationItems.add(commentaryNavigationItem);
            }
        }
        if (propertiesDataHolder.isFeatureEnabled("news.enabled")) {
            boolean dataAvailable = DataHolderProvider.factory.getNewsFeedDataHolder(getApp()).isDataAvailable();
            if (dataAvailable) {
                availableNavigationItems.add(newsNavigationItem);
                // The news label uses the localized "news_title" text, falling back to the bundled
                // string resource when no localized text exists.
                String title = getApp().getLocalizationService().getTextWithDefault("news_title",
                        getApp().getString(StringResourceIds.news_title));
                newsNavigationItem.updateNavigationItemText(title);
            }
        }
        NavigationItemsDataHolder dataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
        // Children are attached only while trading tools is expanded. For example, with both feeds
        // ready but the row collapsed, the row appears with an empty child list.
        if (dataHolder.isExpandItem(tradingToolsNavigationItem.getId())) {
            list.addAll(availableNavigationItems);
        }
        // If neither feed has data, no trading tools row is added. onEvent rebuilds on feed data,
        // so the row appears once a feed delivers.
        if (!availableNavigationItems.isEmpty()) {
            settingsNavigationItems.put(tradingToolsNavigationItem, list);
        }
    }

    private void addWithdrawalItem(final PropertiesDataHolder propertiesDataHolder) {
        // The withdrawal entry is put into the map inside the ready listener, not during the
        // rebuild itself. Because the map keeps insertion order, where it lands in the menu
        // follows the moment onReady runs.
        propertiesDataHolder.addPropertiesReadyListener(new PropertiesDataHolder.PropertiesReadyListener() {
            @Override
            public void onReady() {
                // With automatic withdrawal enabled, the expandable automatic withdrawal row
                // replaces the plain withdrawal row. Its make, manage and history children come
                // from the menu configuration, and are added only while it is expanded.
                if (propertiesDataHolder.isFeatureEnabled("automatic.withdrawal.enabled")) {
                    List<NavigationItem> lst = new ArrayList<>();
                    NavigationItemsDataHolder dataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
                    if (dataHolder.isExpandItem(autoWithdrawalNavigationItem.getId())) {
                        lst.add(getApp().getMenuConfiguration().getMakeWithdrawalNavigationItem(getPerformer()));
                        lst.add(getApp().getMenuConfiguration().getManageWithdrawalNavigationItem(getPerformer()));
                        lst.add(getApp().getMenuConfiguration().getWithdrawalHistoryNavigationItem(getPerformer()));
                    }
                    settingsNavigationItems.put(autoWithdrawalNavigationItem, lst);
                } else {
                    settingsNavigationItems.put(withdrawalNavigationItem, Collections.<NavigationItem>emptyList());
                }
            }
        });
    }

    /**
     * Opens a row that was requested ahead of time, for example from outside the menu. It looks
     * the id up in the freshly flattened list and fires a click event with position 0. If the id
     * is unknown or absent, nothing happens.
     */
    private void checkNavigationItemClickRequested() {
        NavigationItemsDataHolder dataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
        String itemId = dataHolder.getRequestedItemId();
        if (itemId != null) {
            NavigationItem item = findNavigationItem(itemId);
            if (item != null) {
                getPerformer().fireEvent(new NavigationListClickedEvent(this, item, 0));
            }
        }
    }

    /**
     * Searches the full flattened list, children included, and rebuilds the map on the way through
     * getNavigationList. Returns null when no row has the id.
     */
    private NavigationItem findNavigationItem(String id) {
        for (NavigationItem item : getNavigationList().getItemList()) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Account type comes from the credentials currently logged in. Several rows and labels switch
     * on it.
     */
    private AccountTypeEnum getAccountType() {
        return getApp().getLoginInfo().getCurrentCredentials().getAccountType();
    }

    /**
     * Only top-level rows are searched, since expand and collapse ids refer to parent rows. A
     * child id returns null.
     */
    private NavigationItem getItemById(String id) {
        for (NavigationItem<?> item : settingsNavigationItems.keySet()) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Linear search of the adapter's current rows by equality. Returns -1 when the item is not
     * shown.
     */
    private int getItemIndex(NavigationItem<?> item) {
        for (int i = 0; i < navAdapter.getCount(); ++i) {
            if (navAdapter.getItem(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Creates every navigation item once. Later rebuilds only choose which of these instances go
     * into the map. Child items pass the id of the expandable row they are listed under
     * (".account_settings", ".support" or ".trading_tools") as their last argument.
     */
    private void initNavigationItems() {
        final MenuConfiguration menuConfiguration = getApp().getMenuConfiguration();

        positionsNavigationItem = new FragmentedNavigationItem(
                ".position_history",
                0,
                StringResourceIds.dashboard_positions,
                PositionHistoryFragment.class);
        // The price alerts row comes from the menu configuration. It is placed in the menu only
        // for real accounts with price alerts enabled.
        alertsNavigationItem = getApp().getMenuConfiguration().getPriceAlertNavigationItem(this);
        ordersNavigationItem = new FragmentedNavigationItem(".orders", 0,
                "", CosmosOrdersFragment.class, ".orders_tag") {
            @Override
            public CharSequence getTextStr() {
                // The label is recomputed on every read, so after orderCounter changes to 3 and
                // the list refreshes, it shows the orders text followed by " (3)".
                return getContext().getString(StringResourceIds.orders_tab) + " (" + orderCounter + ")";
            }

            @Override
            public void prepareFragment(GenericFragment fragment, AbstractActivityHelper<?> activityHelper) {
                MyTradingDataHolder myTradingDataHolder = DataHolderProvider.factory.getMyTradingDataHolder(getApp());
                myTradingDataHolder.setFilter(2);
                myTradingDataHolder.setType(TradingInstrumentsTypeEnum.FAVORITES);

                BaseDataHolderHelper.getOpenPositionSourceDataHolder(getApp())
                        .setOpenPositionSource(OpenPositionSource.ORDERS);
            }
        };
        withdrawalNavigationItem = getApp().getVendorFactory().newWithdrawalNavigationItem(getContext());
        autoWithdrawalNavigationItem = getApp().getMenuConfiguration().getAutomaticWithdrawalItem(getContext());
        leverageSettingsNavigationItem = new FragmentedNavigationItem(
                ".leverage",
                0,
                StringResourceIds.my_account_settings_leverage,
                LeverageSettingsFragment.class);

        pendingBonusNavigationItem = new FragmentedNavigationItem(
                ".bonuses",
                0,
                StringResourceIds.dashboard_bonuses_page,
                CosmosPendingBonusFragment.class);

        // For a low-scored demo account the click action is null. The row still shows, but
        // triggers nothing.
        switchAccountNavigationItem = new NavigationItem(
                null, DrawableIds.ic_switch, -1, -1, AccountUtils.isLowScoredDemoAccount(getApp()) ? null
                : new Runnable() {
                    @Override
                    public void run() {
                        onEvent(new SwitchAccountRequestedEvent(switchAccountNavigationItem));
                    }
                }
        ) {
            @Override
            public int getIconId() {
                // The switch icon is shown only for a demo account that is not low-scored.
                // Otherwise -1 is returned.
                return getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT) && !AccountUtils.isLowScoredDemoAccount(getApp()) ?
                        DrawableIds.switch_demo_real : -1;
            }

            @Override
            public CharSequence getTextStr() {
                // A demo account is offered the switch to real, and any other account type the
                // switch to demo.
                return getContext().getString(getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT) ? StringResourceIds.switch_to_real : StringResourceIds.switch_to_demo);
            }

            @Override
            public int getTitleColor() {
                // Demo accounts get grey text when low-scored and blue text otherwise. Other
                // account types return 0.
                return getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT) ?
                        AccountUtils.isLowScoredDemoAccount(getApp()) ? ColorResources.text_color_grey : ColorResources.selectable_blue_text : 0;
            }
        };
        // Expandable parent row. Whether its children are listed is decided at each rebuild from
        // the expansion state held in NavigationItemsDataHolder.
        accountSettingsNavigationItem = new ExpandableNavigationItem(".account_settings", 0,
                getContext().getString(StringResourceIds.account_settings_menu_item));
        customerInformationNavigationItem = new FragmentedNavigationItem(
                ".customer_info",
                StringResourceIds.my_account_settings_customer_information,
                CustomerInformationFragment.class,
                ".account_settings");
        accountClassificationNavigationItem = new FragmentedNavigationItem(
                ".account_classification",
                StringResourceIds.account_classification_title,
                AccountClassificationFragment.class,
                ".account_settings");
        spreadRebateNavigationItem = new FragmentedNavigationItem(
                ".spread_rebate",
                StringResourceIds.my_account_settings_spread_rebate,
                SpreadRebateFragment.class,
                ".account_settings");


        changePasswordNavigationItem = new FragmentedNavigationItem(
                ".change_password",
                StringResourceIds.my_account_settings_change_password,
                ChangePasswordFragment.class,
                ".account_settings");
        notificationSettingsNavigationItem = new FragmentedNavigationItem(
                ".notification",
                StringResourceIds.my_account_settings_notification,
                NotificationSettingsFragment.class,
                ".account_settings");
        timeZoneNavigationItem = new FragmentedNavigationItem(".time_zone",
                StringResourceIds.my_account_settings_time_zone, TimeZoneFragment.class, ".account_settings");

        // Support is another expandable parent. Its contact, FAQ and legal document children come
        // from the menu configuration and carry the ".support" parent id.
        supportNavigationItem = new ExpandableNavigationItem(".support", 0,
                getContext().getString(StringResourceIds.support_menu_item_title));
        contactUsNavigationItem = menuConfiguration.getContactUsNavigationItem(getContext(), getApp(), ".support");
        faqNavigationItem = menuConfiguration.getFaqNavigationItem(getContext(), getApp(), ".support");


        liveChatNavigationItem = new FragmentedNavigationItem(
                ".live_chat",
                StringResourceIds.live_chat_menu_item,
                LiveChatFragment.class,
                ".support");
        // Runs no fragment. Clicking shows a message dialog with the localized complaint title and
        // its HTML-formatted body text.
        compliantNavigationItem = new NavigationItem<>(null, 0, StringResourceIds.how_to_file_a_complaint,
                null, -1, -1, ".support", new Runnable() {
            @Override
            public void run() {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(
                        getApp().getLocalizationService().getTextForKey("how_to_file_a_complaint"),
                        Utils.fromHtml(getApp().getLocalizationService().getTextForKey("how_to_file_a_complaint_a")), false, null);
            }
        });
        internalLegalDocumentsNavigationItem = menuConfiguration.getInternalLegalDocumentsNavigationItem(
                getApp(), getContext());
        externalLegalDocumentsNavigationItem = menuConfiguration.getExternalLegalDocumentsNavigationItem(
                getApp(), this);

        tradingAnnouncementsItem = getApp().getMenuConfiguration().getTradingAnnouncementItem(getContext(), getApp());

        tradingToolsNavigationItem = new ExpandableNavigationItem(".trading_tools", 0,
                getContext().getString(StringResourceIds.trading_tools_menu_item_title));
        commentaryNavigationItem = new FragmentedNavigationItem(
                ".commentary",
                StringResourceIds.commentary_title,
                CommentaryListFragment.class,
                ".trading_tools");
        newsNavigationItem = new FragmentedNavigationItem(
                ".news",
                StringResourceIds.news_title,
                NewsListFragment.class,
                ".trading_tools");

        manageAccountsItem = new FragmentedNavigationItem(".manage_accounts",
                0, getApp().getLocalizationService().getTextForKey("manage_accounts"), ManageAccountsMainFragment.class, null);
        // Logout and the positions tour route their clicks back through onEvent, so the event
        // travels the same path as events from the list view.
        logoutNavigationItem = new NavigationItem<>(null, 0, StringResourceIds.logout, -1, new Runnable() {
            @Override
            public void run() {
                onEvent(new LogoutRequestedEvent(logoutNavigationItem));
            }
        });
        positionsTakeTour = new NavigationItem<>(".positions_take_tour", 0, 0,
                getApp().getLocalizationService().getTextForKey("positions_take_tour"), -1, -1,
                ".support", new Runnable() {
            @Override
            public void run() {
                onEvent(new PositionsTakeTourEvent(positionsNavigationItem));
            }
        });
    }

    private boolean isFullRegisteredAccount() {
        return UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isFullRegistrationCompleted();
    }

    /**
     * When a collapse is pending, the new, shorter list is not applied yet. animateNavigationItems
     * swaps it in only after the collapse animation ends, so the departing child rows stay visible
     * while they animate out.
     */
    private void updateItems() {
        NavigationItemsDataHolder dataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
        if (dataHolder.getCollapsedItem().isEmpty()) {
            navigationListView.getAdapter().setListDataContainer(getNavigationList());
            navAdapter.notifyDataSetChanged();
        }
        animateNavigationItems();
    }

    private void updateStateMachineActions(UserInfoResponse response) {
        // Each server action becomes one menu item, kept in server order. The previous list is
        // replaced, not merged.
        List<StateMachineActionTO> menuTOs = response.getStateMachine().getMenuActions();
        stateMachineMenuItems = new ArrayList<>(menuTOs.size());
        for (StateMachineActionTO actionTO : menuTOs) {
            stateMachineMenuItems.add(new StateMachineNavigationItem(actionTO));
        }
    }

    protected void animateNavigationItems() {
        boolean isExpandAction;
        String itemId;
        NavigationItemsDataHolder dataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
        // An expand request takes precedence over a collapse request. With neither pending, there
        // is nothing to animate.
        if (!dataHolder.getExpandItem().isEmpty()) {
            itemId = dataHolder.getExpandItem();
            isExpandAction = true;
        } else if (!dataHolder.getCollapsedItem().isEmpty()) {
            itemId = dataHolder.getCollapsedItem();
            isExpandAction = false;
        } else {
            return;
        }
        NavigationItem item = getItemById(itemId);
        int itemIndex = getItemIndex(item);
        // On expand, the map was just rebuilt with the new children, so this is the count being
        // revealed. On collapse, the rebuild was skipped, so it is the count still on screen. For
        // example, support at index 9 with 5 children animates the 5 rows starting at position 10.
        int childCount = settingsNavigationItems.get(item) != null ? settingsNavigationItems.get(item).size() : 0;
        final boolean finalIsExpandAction = isExpandAction;
        // Children sit directly after their parent in the flattened list, so the animated range
        // starts one past the parent's index.
        navAdapter.setupAnimationItems(itemIndex + 1, childCount, ViewIds.animatable_layout, isExpandAction,
                new Runnable() {
                    @Override
                    public void run() {
                        if (!finalIsExpandAction) {
                            // Only after a collapse finishes is the shortened list installed.
                            // Expansion already installed its list in updateItems.
                            navigationListView.getAdapter().setListDataContainer(getNavigationList());
                            navAdapter.notifyDataSetChanged();
                        }
                        navAdapter.resetAnimation();
                    }
                });
        if (!isExpandAction) {
            navAdapter.notifyDataSetChanged();
        }
        // The request is cleared so that later rebuilds do not replay the same animation.
        dataHolder.clearAnimationItems();
    }

    /**
     * Rebuilds the map and then flattens it: each top-level row, then its children, in map order,
     * all under the single key "". For example, an expanded support row with contact and FAQ
     * yields support, contact, FAQ in that order.
     */
    protected MappedListDataContainer<String, NavigationItem> getNavigationList() {
        updateNavigationMap();
        Map<String, List<NavigationItem>> map = new HashMap<>();
        List<NavigationItem> list = new ArrayList<>();
        for (NavigationItem item : settingsNavigationItems.keySet()) {
            list.add(item);
            list.addAll(settingsNavigationItems.get(item));
        }
        map.put("", list);

        return new MappedListDataContainer<>(map, null);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Every data-holder change is consumed here, but only an expansion change and a feed's
        // new data (the trading tools row shows once a feed has data) rebuild the menu.
        if (event instanceof DataHolderChangedEvent) {
            String dataName = ((DataHolderChangedEvent)event).getDataName();
            if (dataName.equals("item_expansion_changed") || dataName.equals(BaseFeedDataHolder.FEED_DATA)) {
                updateItems();
            }
            return true;
        } else {
            // Non-data-holder events, such as the switch, logout and tour events raised by the
            // menu items, go to the base class.
            return super.onEvent(event);
        }
    }

    @Override
    public void setDataFromObject(Object obj) {
        // Instrument responses trigger a rebuild only when the summed order count changed, which
        // keeps the orders label current without extra refreshes.
        if (obj instanceof TradingInstrumentsResponse) {
            if (updateOrderCounter((TradingInstrumentsResponse)obj)) {
                updateItems();
            }
        } else if (obj instanceof UserInfoResponse) {
            // The state-machine items must be refreshed before the rebuild so that deposit and
            // action rows reflect the new response. The requested click runs last, so it finds
            // rows from this response.
            updateStateMachineActions((UserInfoResponse)obj);
            updateItems();
            checkNavigationItemClickRequested();
        } else {
            super.setDataFromObject(obj);
        }
    }

    protected void updateNavigationMap() {
        // Each rebuild starts from an empty map. Items are re-added in display order from the
        // current account type, flags and expansion state.
        settingsNavigationItems.clear();

        // Manage accounts is listed first, and only when the account is not a low-scored demo, the
        // flag is on and the app is not standalone.
        if (!AccountUtils.isLowScoredDemoAccount(getApp())
                && getApp().getProperties().isFeatureEnabled("manage.accounts.menu.enabled")
                && !getApp().isStandaloneApp()) {
            settingsNavigationItems.put(manageAccountsItem, Collections.<NavigationItem>emptyList());
        }

        AccountTypeEnum accountType = getAccountType();

        boolean enable = accountType.equals(AccountTypeEnum.REAL_ACCOUNT);
        UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();

        settingsNavigationItems.put(positionsNavigationItem, Collections.<NavigationItem>emptyList());

        if (AccountUtils.isRealAccount(getApp()) && getApp().getProperties().isFeatureEnabled("pricealerts.enabled")) {
            settingsNavigationItems.put(alertsNavigationItem, Collections.emptyList());
        }
        // The orders row is shown only with the old design.
        if (!DataHolderProvider.factory.getPropertiesDataHolder(getApp()).isNewDesignEnabled()) {
            settingsNavigationItems.put(ordersNavigationItem, Collections.emptyList());
        }

        StateMachineNavigationItem depositItem = null;
        if (!getApp().isStandaloneApp()) {
            // The first action with id ".deposit" is placed near the top, right after positions,
            // alerts and orders.
            for (StateMachineNavigationItem item : stateMachineMenuItems) {
                if (".deposit".equals(item.getId())) {
                    depositItem = item;
                    break;
                }
            }
            if (depositItem != null) {
                settingsNavigationItems.put(depositItem, Collections.<NavigationItem>emptyList());
            }
        }

        addTradingToolsItems();

        PropertiesDataHolder propertiesDataHolder = null;
        // Withdrawal, leverage and pending bonus rows are considered only for real accounts
        // outside the standalone app.
        if (enable && !getApp().isStandaloneApp()) {
            propertiesDataHolder = DataHolderProvider.factory.getPropertiesDataHolder(getApp());
            addWithdrawalItem(propertiesDataHolder);
            addLeverageItem(propertiesDataHolder);
            addPendingBonusItem(propertiesDataHolder);
        }
        // The switch account row is always present. Its label, icon and colour adapt to the
        // account type at draw time.
        settingsNavigationItems.put(switchAccountNavigationItem, Collections.<NavigationItem>emptyList());

        addAccountSettingsItems();

        // Deposit is skipped here because it was already placed near the top. Every other action
        // is added after the account settings (credit card verification only for a real account),
        // and none are added in the standalone app.
        for (StateMachineNavigationItem item : stateMachineMenuItems) {
            if (enable && ".verify_credit_card".equals(item.getId()) && !getApp().isStandaloneApp()) {
                settingsNavigationItems.put(item, Collections.<NavigationItem>emptyList());
            } else if (!".deposit".equals(item.getId()) && !".verify_credit_card".equals(item.getId())
                    && !getApp().isStandaloneApp()) {
                settingsNavigationItems.put(item, Collections.<NavigationItem>emptyList());
            }
        }
        // Announcements and support come after the state-machine actions, so they sit near the
        // bottom of the menu.
        addAnnouncementItem();
        addSupportItems();

        // Logout is the last row put during the rebuild itself.
        settingsNavigationItems.put(logoutNavigationItem, Collections.<NavigationItem>emptyList());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication)super.getApp();
    }

    /**
     * Sums the orders of every instrument. For example, three instruments with 2, 0 and 1 orders
     * give 3. It returns true only when the sum differs from the stored count, which it then
     * replaces.
     */
    public boolean updateOrderCounter(TradingInstrumentsResponse instrumentsResponse) {
        int counter = 0;
        for (TradingInstrumentItemTO itemTO : instrumentsResponse.getInstruments()) {
            counter += itemTO.getOrders().size();
        }
        if (orderCounter == counter) {
            return false;
        } else {
            orderCounter = counter;
            return true;
        }
    }
}
