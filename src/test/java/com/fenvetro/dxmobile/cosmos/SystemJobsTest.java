/*
 * Robolectric tests that drive the app's start-up paths against a local trading server: browser
 * links, push messages, launcher shortcuts, the prompts and campaigns after login, exit,
 * maintenance and the mandatory update. Most tests call startServer with key/value overrides, then
 * reach a screen through the AppUser helpers or through launch and start, which send every intent
 * through the activity the manifest resolves it to. Waits poll predicates with await or pass time
 * with idle, and dialogs, started intents and notifications are read back from Robolectric
 * shadows. The two push tests at the end start no server and drive the messaging service alone.
 */
package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.follow;
import static com.fenvetro.dxmobile.cosmos.AppUser.idle;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.tap;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.provider.Browser;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.model.lo.EventLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmobile.cosmos.common.docs.UploadDocumentFragment;
import com.fenvetro.dxmobile.cosmos.firebase.CosmosFirebaseMessagingService;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosOrdersFragment;
import com.fenvetro.dxmobile.cosmos.ui.quote.CosmosQuoteDetailsFragment;
import com.fenvetro.dxmobile.markets.model.push.actions.UpdatePushNotificationDataAction;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Properties;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * System jobs from the program's start: deep links, push and shortcuts; the prompts and campaigns
 * after login; leaving the app; maintenance and the forced update. Each test starts the stand-in
 * with the settings it needs.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class SystemJobsTest {
    /**
     * The support page that a faq link leads to, compared with the data string of the view intent
     * that the deep-link test and the push test each wait for.
     */
    private static final String FAQ = "http://127.0.0.1:8080/support/faq";
    /**
     * Set only by startServer, so it stays null in the push-only tests, and stop() checks that
     * before stopping it.
     */
    private TradingServer server;

    /**
     * Arguments are read as key/value pairs laid over the server's default settings:
     * startServer("account.real.balance", "0") sets one property; with no arguments the defaults
     * are used unchanged.
     */
    private void startServer(String... settings) throws Exception {
        Properties properties = TradingServer.settings();
        // An odd number of arguments makes settings[i + 1] fall outside the array on the last
        // pair.
        for (int i = 0; i < settings.length; i += 2)
            properties.setProperty(settings[i], settings[i + 1]);
        // The server starts before connectApp, so the app connects to a server that is already
        // running with these settings.
        server = TradingServer.start(properties);
        TradingServer.connectApp();
    }

    /**
     * The dialog manager is one per process and keeps the Application it first saw; each test
     * here has an Application of its own, so each starts with no manager, as a process does.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // The field is static, so set is given a null target and writes null into it.
        Field instance = DialogManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stop() {
        // Runs even in tests that started no server; the server is stopped only if one was
        // started.
        AppUser.quit();
        if (server != null)
            server.stop();
        // Stops the global Koin context, so the next test's Application can start Koin again.
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void aDeepLinkWaitsForTheLoginThenOpensItsScreenAndOpensItAtOnceWhenLoggedIn() throws Exception {
        // No overrides: the default server, with the user still logged out when the link arrives.
        startServer();
        // start follows the splash through to the login form and skips the showcase, so the link
        // is still pending when the login is typed.
        Activity login = start(browserLink("finq://position_history"));
        assertTrue(login instanceof CosmosLoginActivity);
        // a link opened while a form shows goes to that form, which one login finishes
        ActivityInfo form = login.getPackageManager().getActivityInfo(new ComponentName(login, CosmosLoginActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, form.launchMode);
        AppUser.typeLogin(login, true, AppUser.DEMO_LOGIN, AppUser.DEMO_PASSWORD);
        Activity main = follow(login, CosmosSideNavigationActivity.class);
        // the link named the closed-positions history, a screen of the account menu
        String loading = main.getString(StringResourceIds.loading);
        // The spinner must be present and shown, and no loading text may appear anywhere on
        // screen, so the screenshot is not taken while the history is still loading.
        await(() -> main.findViewById(ViewIds.position_history_direction_spinner) != null
                && main.findViewById(ViewIds.position_history_direction_spinner).isShown() && find(root(main), loading::equals) == null);
        AppUser.screenshot(root(main), "target/deep-link-history.png");

        // logged in: instrument details without a chart period, with the instrument's prices
        Activity details = follow(launch(browserLink("finq://instrument_details?symbol=GBPUSD")), CosmosSideNavigationActivity.class);
        await(() -> {
            GenericFragment shown = ((CosmosSideNavigationActivity) details).getStackManager().currentFragment();
            // The pattern matches a quote such as "1.2734": a 1, a point, then four or more
            // digits, so the screen counts only once the instrument's prices have arrived.
            return shown instanceof CosmosQuoteDetailsFragment && find(shown.getView(), t -> t.matches("1\\.\\d{4,}")) != null;
        });
        AppUser.screenshot(root(details), "target/deep-link-details.png");

        // logged in now: Android starts the app again with another link, the support page
        Activity again = follow(launch(browserLink("finq://faq")), CosmosSideNavigationActivity.class);
        // awaitStarted also checks that the started intent is a view intent.
        assertEquals(FAQ, awaitStarted(again).getDataString());
    }

    @Test
    public void aPushShowsItsNotificationThatOpensItsScreenAndTheShortcutsOpenTheirs() throws Exception {
        startServer();
        Activity main = realTraderLoggedIn();
        await(() -> find(root(main), "EUR/USD"::equals) != null);
        CosmosApplication app = (CosmosApplication) main.getApplication();
        // The service is created by Robolectric and fed intents with the messaging library's
        // actions through onStartCommand, as the platform would deliver them.
        CosmosFirebaseMessagingService messaging = Robolectric.buildService(CosmosFirebaseMessagingService.class).create().get();
        // a new push token: the app sends its push registration to the server, which answers it
        messaging.onStartCommand(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"), 0, 1);
        // The two waits go in this order: first until a registration live object appears, then
        // until it is gone, which means the server answered. Without the first wait, the second
        // could pass before anything was sent.
        await(() -> pushRegistrationPending(app));
        await(() -> !pushRegistrationPending(app));

        messaging.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Questions?").putExtra("gcm.notification.body", "Our help centre has the answers")
                .putExtra("url", "finq://faq"), 0, 2);
        Notification notification = notification(main, "Questions?");
        assertEquals("Our help centre has the answers", notification.extras.getString(Notification.EXTRA_TEXT));
        // The intent saved in the notification's PendingIntent is what a tap would deliver, and
        // here it goes through the same manifest resolution as a link.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        Activity fromPush = follow(launch(opened), CosmosSideNavigationActivity.class);
        assertEquals(FAQ, awaitStarted(fromPush).getDataString());

        // the shortcuts the app set up after login; open positions opens that tab
        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        // Four dynamic shortcuts are expected once the real trader has logged in.
        assertEquals(4, shortcuts.getDynamicShortcuts().size());
        ShortcutInfo positions = shortcuts.getDynamicShortcuts().stream()
                .filter(s -> s.getId().equals("openPositionsShortCut")).findFirst().get();
        assertEquals(main.getString(StringResourceIds.my_trading_positions), positions.getShortLabel().toString());
        // A copy is launched because launch sets the class name on the intent it is given.
        Activity fromShortcut = follow(launch(new Intent(positions.getIntent())), CosmosSideNavigationActivity.class);
        String noPositions = main.getString(StringResourceIds.empty_state_positions_main_text);
        // The real account in the default settings has no open positions, so the positions tab
        // shows its empty-state text.
        await(() -> find(root(fromShortcut), noPositions::equals) != null);
    }

    @Test
    public void theDocumentsPromptShowsOnceAfterLoginAndLeadsToTheUpload() throws Exception {
        startServer();
        Activity main = realTraderLoggedIn();
        String verify = main.getString(StringResourceIds.dialog_verify_account_btn_verify);
        // The dialog's decor view is the root for text lookups and taps inside it.
        View prompt = awaitShown(verify).getWindow().getDecorView();
        assertTrue(texts(prompt).contains(main.getString(StringResourceIds.dialog_verify_account_title)));
        tap(prompt, verify);
        await(() -> ((CosmosSideNavigationActivity) main).getStackManager().currentFragment() instanceof UploadDocumentFragment);
        // later user info updates bring no second prompt
        idle(3000);
        // ShadowDialog keeps every dialog shown during the test, including ones already dismissed,
        // so a second prompt would be counted even after it closed.
        long prompts = ShadowDialog.getShownDialogs().stream().filter(d -> find(d.getWindow().getDecorView(), verify::equals) != null).count();
        assertEquals(1, prompts);
        // the server's events are polled after login, and answered
        CosmosApplication app = (CosmosApplication) main.getApplication();
        // The current server time stays at zero or below until the events response has been
        // answered.
        await(() -> EventLO.getInstance(app.getRegistry()).getEventResponse().getCurrentServerTime() > 0);
    }

    @Test
    public void aTraderWhoHasNotDepositedIsAskedToDepositInsteadAndLedToTheDeposit() throws Exception {
        // A zero real balance marks the trader as not yet deposited.
        startServer("account.real.balance", "0");
        Activity main = realTraderLoggedIn();
        View prompt = awaitShown(main.getString(StringResourceIds.no_deposit_popup_login_message)).getWindow().getDecorView();
        tap(prompt, main.getString(StringResourceIds.deposit));
        await(() -> ((CosmosSideNavigationActivity) main).getStackManager().currentFragment() instanceof CosmosFirstDepositFragment);
        // one prompt after login: the documents one stays away
        String verify = main.getString(StringResourceIds.dialog_verify_account_btn_verify);
        // The check runs over every dialog shown in the test, not only the ones still open.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> find(d.getWindow().getDecorView(), verify::equals) != null));
    }

    @Test
    public void theCampaignFromTheCampaignsServiceShowsAfterLoginAndLeadsToItsPage() throws Exception {
        // The campaigns setting names the campaign the server offers, here the welcome page.
        startServer("campaigns", "welcome");
        Activity main = AppUser.toMainScreen();
        String page = "http://127.0.0.1/icampaigns/pages/welcome";
        // A one-slot array holds the result, because the lambda can only assign into an
        // effectively final holder; the wait's condition stores the dialog it finds.
        Dialog[] campaign = new Dialog[1];
        await(() -> (campaign[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(ViewIds.message_webview) != null).findFirst().orElse(null)) != null);
        WebView content = campaign[0].findViewById(ViewIds.message_webview);
        // The shadow records the last URL loaded into the message's webview.
        assertEquals(page, shadowOf(content).getLastLoadedUrl());
        // performClick returns true only when a click listener handled the click.
        assertTrue(campaign[0].findViewById(ViewIds.message_clicker).performClick());
        await(() -> ((CosmosSideNavigationActivity) main).getStackManager().currentFragment() instanceof DefaultWebFragment);
        GenericFragment browser = ((CosmosSideNavigationActivity) main).getStackManager().currentFragment();
        // The web fragment receives its page under the url_string argument.
        assertEquals(page, browser.getArguments().getString("url_string"));
    }

    @Test
    public void anInternalCampaignLeadsToItsScreenInTheApp() throws Exception {
        // This campaign's message links to a screen inside the app rather than to a web page.
        startServer("campaigns", "orders");
        Activity main = AppUser.toMainScreen();
        Dialog[] campaign = new Dialog[1];
        await(() -> (campaign[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(ViewIds.message_webview) != null).findFirst().orElse(null)) != null);
        // a touch on the message: its link, finq://orders, names the orders screen of the account menu
        AppUser.screenshot(campaign[0].getWindow().getDecorView(), "target/campaign-message.png");
        // The touch goes to the webview's parent, dispatched through the window as a real finger
        // would be, rather than by calling a click method.
        touch((View) campaign[0].findViewById(ViewIds.message_webview).getParent());
        String noOrders = main.getString(StringResourceIds.empty_state_orders_main_text);
        await(() -> ((CosmosSideNavigationActivity) main).getStackManager().currentFragment() instanceof CosmosOrdersFragment
                && find(root(main), noOrders::equals) != null);
        AppUser.screenshot(root(main), "target/campaign-orders.png");
        // back through the account menu: the main screen's list again
        main.onBackPressed();
        // The pause lets the first back press finish popping the orders screen before the second
        // one leaves the account menu.
        idle(500);
        main.onBackPressed();
        // Both must hold: the main list is back, and the orders empty state is gone from the
        // screen.
        await(() -> find(root(main), "EUR/USD"::equals) != null && find(root(main), noOrders::equals) == null);
    }

    @Test
    public void confirmingExitOnTheMainScreenLeavesTheApp() throws Exception {
        startServer();
        Activity main = AppUser.toMainScreen();
        main.onBackPressed();
        // Back on the main screen asks for confirmation first, and only yes finishes the activity.
        tap(AppUser.awaitDialog(main.getString(StringResourceIds.confirm_exit)), main.getString(StringResourceIds.yes));
        await(main::isFinishing);
        // nor does the launcher's splash, which handed on, stay in the task below to open it again
        ActivityInfo splash = main.getPackageManager().getActivityInfo(new ComponentName(main, CosmosSplashscreenActivity.class), 0);
        assertTrue((splash.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
    }

    @Test
    public void underMaintenanceTheLoginLeadsToTheMaintenancePage() throws Exception {
        // A status value of 0 puts the server under maintenance.
        startServer("status.value", "0");
        Activity login = AppUser.toLoginScreen();
        AppUser.typeLogin(login, true, AppUser.DEMO_LOGIN, AppUser.DEMO_PASSWORD);
        // awaitStarted takes the next started intent off the queue, so the later
        // getNextStartedActivity sees only what came after the maintenance page; null there means
        // no main screen was started.
        Intent page = awaitStarted(login);
        assertEquals("http://127.0.0.1:8080/maintenance", page.getDataString());
        // and no main screen
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aMandatoryUpdateInTheHandshakeShowsTheUpdateDialog() throws Exception {
        // The handshake reports a mandatory update before any login is typed.
        startServer("update.mandatory", "true");
        Activity login = AppUser.toLoginScreen();
        String update = login.getString(StringResourceIds.mandatory_update_link_text);
        Dialog dialog = awaitShown(login.getString(StringResourceIds.mandatory_update_message));
        // A dialog that cannot be cancelled cannot be dismissed by back or by an outside touch.
        assertFalse(shadowOf(dialog).isCancelable());
        tap(dialog.getWindow().getDecorView(), update);
        // The update link opens the app's store page as a view intent.
        assertEquals("market://details?id=com.finq.android", awaitStarted(login).getDataString());
    }

    @Test
    public void aPushWithoutABodyShowsNothing() {
        // No server and no login: only the messaging service is created.
        CosmosFirebaseMessagingService messaging = Robolectric.buildService(CosmosFirebaseMessagingService.class).create().get();
        messaging.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Title only").putExtra("url", "finq://faq"), 0, 1);
        NotificationManager notifications = (NotificationManager) messaging.getSystemService(Context.NOTIFICATION_SERVICE);
        // With a title but no body, no notification is posted at all.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void twoPushesWithDifferentLinksEachOpenTheirOwn() {
        CosmosFirebaseMessagingService messaging = Robolectric.buildService(CosmosFirebaseMessagingService.class).create().get();
        messaging.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.title", "Questions?")
                .putExtra("gcm.notification.body", "Our help centre has the answers").putExtra("url", "finq://faq"), 0, 1);
        // A short pause between the two pushes so that each is handled in turn.
        idle(100);
        messaging.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.title", "Your orders")
                .putExtra("gcm.notification.body", "One of them was filled").putExtra("url", "finq://orders"), 0, 2);
        // Each notification's saved intent is checked for its own url extra, which shows that the
        // second push did not overwrite the first one's link.
        assertEquals("finq://faq", shadowOf(notification(messaging, "Questions?").contentIntent).getSavedIntent().getStringExtra("url"));
        assertEquals("finq://orders", shadowOf(notification(messaging, "Your orders").contentIntent).getSavedIntent().getStringExtra("url"));
    }

    // ---- helpers ----

    /** A link opened from a browser, as Android starts the app for it (the browser names itself). */
    private static Intent browserLink(String link) {
        // The browsable category and the browser's application id extra make the intent look like
        // one Android builds when a link is opened in a browser.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome");
    }

    /** A finger's tap at the middle of the view, given to its window as a touch is. */
    private static void touch(View view) {
        // getLocationInWindow fills the array with the view's window x and y.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A hidden or zero-sized view could not receive a tap at its centre, so the test fails
        // here first.
        assertTrue("a view to touch", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // The centre in window coordinates: a view at (20, 100) that is 200 wide and 80 high gives
        // x = 120 and y = 140.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // The events go to the root view because the coordinates are window-relative; down at time
        // 0 and up at 50 ms, at the same point, make a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Half a second lets whatever the tap started run before the caller checks the result.
        idle(500);
    }

    /** Starts the activity the manifest resolves the intent to, as Android does. */
    private static Activity launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager matches the intent against the manifest's filters, as the system
        // does.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        // Every intent these tests launch is expected to land on the splash activity.
        assertEquals(CosmosSplashscreenActivity.class.getName(), target.activityInfo.name);
        intent.setClassName(app, target.activityInfo.name);
        // setup() takes the activity through create, start and resume with this intent.
        return Robolectric.buildActivity(CosmosSplashscreenActivity.class, intent).setup().get();
    }

    /** The program's start from this intent (the host binds the transport service) to the login form. */
    private static Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The transport service is bound before the first activity starts, as the host does.
        AppUser.bindTransport(app);
        Activity login = follow(launch(intent), CosmosLoginActivity.class);
        DXMarketApplication dx = (DXMarketApplication) app;
        // The showcase check waits until the app reports it is connected, plus a second for the
        // login form to settle.
        await(() -> dx.getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED);
        idle(1000);
        View skip = login.findViewById(ViewIds.showcase_skip_button);
        // The showcase may or may not appear; it is skipped only when it is present and shown.
        if (skip != null && skip.isShown()) {
            skip.performClick();
            idle(1000);
        }
        return login;
    }

    private static Activity realTraderLoggedIn() throws Exception {
        Activity login = AppUser.toLoginScreen();
        // Logs in with the real account's details rather than the demo ones.
        AppUser.typeLogin(login, false, "real@finq.local", "Real1234");
        return follow(login, CosmosSideNavigationActivity.class);
    }

    /** Waits for a dialog showing this text (others may show after it); the dialog. */
    private static Dialog awaitShown(String text) {
        Dialog[] found = new Dialog[1];
        // Every shown dialog is checked on each poll, and the last one showing the text wins, so a
        // dialog already found stays found.
        await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text::equals) != null)
                    found[0] = dialog;
            return found[0] != null;
        });
        return found[0];
    }

    /** The next activity this one starts (a web page, a store page), waited for. */
    private static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        return started[0];
    }

    /** The push registration the app sent waits for the server's answer. */
    private static boolean pushRegistrationPending(CosmosApplication app) {
        // A pending registration is any live object whose id starts with the simple name of the
        // push-data update action.
        return app.getRegistry().getLiveObjects().stream()
                .anyMatch(lo -> ((LiveObject) lo).getId().startsWith(UpdatePushNotificationDataAction.class.getSimpleName()));
    }

    /**
     * Waits until a notification with this exact title has been posted through the context's
     * notification manager; if several match, the last one listed is returned.
     */
    private static Notification notification(Context context, String title) {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] found = new Notification[1];
        await(() -> {
            for (Notification n : shadowOf(notifications).getAllNotifications())
                if (title.equals(n.extras.getString(Notification.EXTRA_TITLE)))
                    found[0] = n;
            return found[0] != null;
        });
        return found[0];
    }
}
