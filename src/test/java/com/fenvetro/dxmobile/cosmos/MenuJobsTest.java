package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.idle;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.screenshot;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.position.history.PositionHistoryFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.chat.LiveChatFragment;
import com.fenvetro.dxmobile.cosmos.ui.menu.MenuFragment;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;
import ua.gartevan.cosmos.repository.BaseDataRepository;
import ua.gartevan.cosmos.ui.menu.MenuChildItem;
import ua.gartevan.cosmos.ui.menu.MenuParentItem;
import ua.gartevan.cosmos.ui.menu.MenuViewModel;

/**
 * The main screen's account menu: the toolbar's menu button opens it with its rows and the
 * account's figures; each row opens what it names (a screen, its child rows, a link or a popup);
 * Logout leads back to the login screen. Writes target/app-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class MenuJobsTest {
    /** The toolbar's menu button (MyTradingMainViewController's options item). */
    private static final int MENU_BUTTON = 768;

    private static TradingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TradingServer.start();
        TradingServer.connectApp();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null)
            server.stop();
    }

    @After
    public void stopKoin() {
        AppUser.quit();
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void theMenuButtonOpensTheAccountMenuWhoseRowsOpenTheirScreensAndLogoutLeadsToTheLoginScreen() throws Exception {
        Activity main = AppUser.toMainScreen();
        View root = root(main);
        ListView menu = openMenu(main);
        await(() -> rows(menu).contains(main.getString(StringResourceIds.logout)));
        // the trading tools row once the feeds have come
        await(() -> rows(menu).contains(main.getString(StringResourceIds.trading_tools_menu_item_title)));
        List<String> rows = rows(menu);
        System.out.println("Menu rows: " + rows);
        assertTrue(rows.containsAll(Arrays.asList(main.getString(StringResourceIds.dashboard_positions),
                main.getString(StringResourceIds.switch_to_real), main.getString(StringResourceIds.support_menu_item_title))));
        // the account's figures under the rows: the demo account's balance, equity and free margin
        await(() -> texts(root).stream().filter("$10 000.00"::equals).count() >= 3);
        screenshot(root, "target/app-menu.png");
        assertTrue(onScreen(root, main.getString(StringResourceIds.free_margin)));
        // the figures' title opens them all
        assertTrue(main.findViewById(ViewIds.account_fm_title).performClick());
        idle(1000);
        assertTrue(onScreen(root, main.getString(StringResourceIds.margin_level)));

        // The positions row opens the closed-positions screen with its filters.
        tapRow(menu, main.getString(StringResourceIds.dashboard_positions));
        idle(1000);
        assertTrue(shownFragment(main) instanceof PositionHistoryFragment);
        assertTrue(main.findViewById(ViewIds.position_history_direction_spinner).isShown());
        // Back to the menu, whose Logout leads to the login form.
        main.onBackPressed();
        idle(1000);
        assertTrue(menu(main) != null);
        tapRow(menu(main), main.getString(StringResourceIds.logout));
        Activity login = AppUser.follow(main, CosmosLoginActivity.class);
        idle(1000);
        assertTrue(login.findViewById(ViewIds.login_authbutton).isShown());
    }

    /**
     * Every row of the demo account's menu, and after logout every row of the real account's, is
     * shown as the server's feature switches and the trader's info turn it on, and opens what it
     * names without an exception.
     */
    @Test
    public void everyMenuRowOpensWhatItNamesForTheDemoAndTheRealAccount() throws Exception {
        Activity demo = AppUser.toMainScreen();
        List<String> common = Arrays.asList(localized(demo, "manage_accounts"),
                demo.getString(StringResourceIds.dashboard_positions),
                demo.getString(StringResourceIds.trading_tools_menu_item_title),
                demo.getString(StringResourceIds.commentary_title),
                localized(demo, "news_title"),
                demo.getString(StringResourceIds.trading_announcement),
                demo.getString(StringResourceIds.support_menu_item_title),
                demo.getString(StringResourceIds.contact_us_menu_item_title),
                demo.getString(StringResourceIds.faq),
                demo.getString(StringResourceIds.live_chat_menu_item),
                demo.getString(StringResourceIds.how_to_file_a_complaint),
                demo.getString(StringResourceIds.legal_documents_popup_title),
                demo.getString(StringResourceIds.logout));
        List<String> demoRows = new ArrayList<>(common);
        demoRows.add(demo.getString(StringResourceIds.switch_to_real));
        tapEveryRow(demo, demoRows);
        // the groups opened are closed again (they would stay open for the next session)
        for (int id : new int[]{StringResourceIds.trading_tools_menu_item_title, StringResourceIds.support_menu_item_title}) {
            int rows = rows(menu(demo)).size();
            tapRow(menu(demo), demo.getString(id));
            idle(1000);
            assertTrue(rows(menu(demo)).size() < rows);
        }

        tapRow(menu(demo), demo.getString(StringResourceIds.logout));
        Activity login = AppUser.follow(demo, CosmosLoginActivity.class);
        stopFinished(demo);
        idle(1000);
        AppUser.typeLogin(login, false, "real@finq.local", "Real1234");
        Activity real = AppUser.follow(login, CosmosSideNavigationActivity.class);
        await(() -> find(root(real), t -> t.equals("EUR/USD")) != null);
        // the real trader's after-login prompt comes a moment later: put off as a user may
        idle(3000);
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            dialog.dismiss();
        List<String> realRows = new ArrayList<>(common);
        for (int id : new int[]{StringResourceIds.dashboard_alerts, StringResourceIds.withdrawal_menu_item,
                StringResourceIds.withdrawal_menu_item_withdraw, StringResourceIds.withdrawal_menu_item_manage,
                StringResourceIds.withdrawal_menu_item_history, StringResourceIds.my_account_settings_leverage,
                StringResourceIds.switch_to_demo, StringResourceIds.account_settings_menu_item,
                StringResourceIds.my_account_settings_customer_information, StringResourceIds.account_classification_title,
                StringResourceIds.my_account_settings_spread_rebate, StringResourceIds.my_account_settings_change_password,
                StringResourceIds.my_account_settings_notification, StringResourceIds.my_account_settings_time_zone,
                StringResourceIds.verification_center})
            realRows.add(real.getString(id));
        tapEveryRow(real, realRows);
    }

    /**
     * The new design's menu model builds its legal-documents row after the same switch: while
     * external.legal_documents.enabled is off (the stand-in's value) it opens the internal screen,
     * not the link.
     */
    @Test
    public void theNewMenuModelsLegalDocumentsRowOpensTheScreenItsSwitchNames() throws Exception {
        Activity main = AppUser.toMainScreen();
        MenuViewModel model = new MenuViewModel((CosmosApplication) main.getApplication(),
                KoinJavaComponent.get(BaseDataRepository.class));
        await(() -> model.getMenuItems().getValue() != null);
        MenuParentItem support = model.getMenuItems().getValue().stream()
                .filter(item -> item.getId().equals("menu_item_support")).findFirst().get();
        MenuChildItem legal = support.getChildren().stream()
                .filter(item -> item.getLabel().equals("menu_item_legal_documents")).findFirst().get();
        model.onMenuItemClicked(legal.getId(), false);
        assertTrue(model.getLegalDocumentsEvent().getValue() != null);
        assertTrue(model.getIntentEvent().getValue() == null);
    }

    /**
     * Opens the menu, waits for the rows that come with the server's data, then taps each row in
     * turn (the switch and logout rows aside) and checks it opens what it names.
     */
    private static void tapEveryRow(Activity activity, List<String> expected) {
        openMenu(activity);
        await(() -> rows(menu(activity)).contains(activity.getString(StringResourceIds.logout)));
        Set<String> seen = new LinkedHashSet<>(), tapped = new LinkedHashSet<>();
        String next;
        do {
            ListView menu = menu(activity);
            List<String> rows = rows(menu);
            seen.addAll(rows);
            next = null;
            for (String row : rows)
                if (!tapped.contains(row) && !row.startsWith(activity.getString(StringResourceIds.switch_to_real))
                        && !row.startsWith(activity.getString(StringResourceIds.switch_to_demo))
                        && !row.equals(activity.getString(StringResourceIds.logout))) {
                    next = row;
                    break;
                }
            if (next != null) {
                tapped.add(next);
                NavigationItem<?> item = (NavigationItem<?>) menu.getAdapter().getItem(rows.indexOf(next));
                tapRow(menu, next);
                idle(1000);
                assertOpened(activity, item, next, rows);
                backToMenu(activity);
            }
        } while (next != null);
        System.out.println("Menu rows of " + activity.getApplication().getClass().getSimpleName() + ": " + seen);
        assertTrue("rows " + seen, seen.containsAll(expected));
    }

    /** The row shows its child rows, opens its screen, its link or its popup. */
    private static void assertOpened(Activity activity, NavigationItem<?> item, String row, List<String> rowsBefore) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        Dialog dialog = null;
        for (Dialog shownDialog : ShadowDialog.getShownDialogs())
            if (shownDialog.isShowing() && texts(shownDialog.getWindow().getDecorView()).contains(row))
                dialog = shownDialog;
        Fragment shown = shownFragment(activity);
        if (item instanceof ExpandableNavigationItem) {
            // its child rows show (another group may close meanwhile)
            await(() -> menu(activity) != null);
            List<String> after = rows(menu(activity));
            assertTrue(row + " shows its rows: " + rowsBefore + " -> " + after, !rowsBefore.containsAll(after));
        } else if (item instanceof FragmentedNavigationItem) {
            Class<?> screen = ((FragmentedNavigationItem) item).newDefaultFragment().getClass();
            await(() -> shownFragment(activity) != null && shownFragment(activity).getClass() == screen);
            shown = shownFragment(activity);
            assertEquals(row, screen, shown.getClass());
            // the live chat's window opens once the server has given the trader's details
            if (shown instanceof LiveChatFragment)
                await(() -> activity.getFragmentManager().findFragmentByTag(".live_chat") != null);
        } else if (started != null) {
            assertEquals(row, Intent.ACTION_VIEW, started.getAction());
        } else if (dialog != null) {
            System.out.println(row + ": " + texts(dialog.getWindow().getDecorView()));
        } else {
            assertTrue(row + " opens a screen", shown != null && !(shown instanceof MenuFragment));
        }
        System.out.println(row + " opened " + (shown == null ? null : shown.getClass().getSimpleName()));
    }

    private static void backToMenu(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            dialog.dismiss();
        for (int i = 0; i < 3 && menu(activity) == null; i++) {
            activity.onBackPressed();
            idle(1000);
        }
        if (menu(activity) == null)
            openMenu(activity);
    }

    /** Android stops an activity that has finished (here the host only builds them). */
    private static void stopFinished(Activity activity) {
        assertTrue(activity.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
    }

    private static ListView openMenu(Activity activity) {
        View button = activity.findViewById(MENU_BUTTON);
        assertTrue(button != null && button.isShown());
        assertTrue(button.performClick());
        idle(1000);
        ListView menu = menu(activity);
        assertTrue("the menu shows", menu != null);
        return menu;
    }

    private static ListView menu(Activity activity) {
        View list = activity.findViewById(ViewIds.right_side_menu);
        return list != null && list.isShown() ? (ListView) list : null;
    }

    /** The rows' texts, as the menu's adapter holds them (shown or scrolled away). */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            NavigationItem<?> item = (NavigationItem<?>) list.getAdapter().getItem(i);
            rows.add(item.getTextStr() != null ? item.getTextStr().toString()
                    : item.getTextId() > 0 ? list.getContext().getString(item.getTextId()) : "");
        }
        return rows;
    }

    /** Scrolls the row into view and taps it. */
    private static void tapRow(ListView list, String text) {
        List<String> rows = rows(list);
        int position = rows.indexOf(text);
        assertTrue("no row " + text + " in " + rows, position >= 0);
        // rows that come with the server's data (the trader's state-machine rows) may move it
        // meanwhile: it is tapped where it is shown then
        int scrolled;
        do {
            scrolled = position;
            list.setSelection(position);
            idle(300);
            position = rows(list).indexOf(text);
            assertTrue("no row " + text + " in " + rows(list), position >= 0);
        } while (position != scrolled);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue(list.performItemClick(row, position, list.getAdapter().getItemId(position)));
    }

    /** Whether the text shows within the screen. */
    private static boolean onScreen(View root, String text) {
        View view = find(root, text::equals);
        return view != null && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static Fragment shownFragment(Activity activity) {
        Fragment shown = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (fragment.isVisible())
                shown = fragment;
        return shown;
    }

    private static String localized(Activity activity, String key) {
        LocalizationService localization = ((CosmosApplication) activity.getApplication()).getLocalizationService();
        return key.equals("news_title") ? localization.getTextWithDefault(key, activity.getString(StringResourceIds.news_title))
                : localization.getTextForKey(key);
    }
}
