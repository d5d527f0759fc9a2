/*
 * Drives the main screen's account menu in four tests, each from a fresh launch through AppUser.
 * They cover the live chat's address, the news and commentary lists and their details, a
 * commentary details request made directly, and the support and legal links. Before each test the
 * DialogManager singleton is cleared, and after it the transport services and Koin are ended; the
 * TradingServer lives for the whole class. openMenu waits until the menu fragment is current and
 * resumed. tapRow scrolls the right-side list until the row's text shows, then clicks that row.
 * opened reads the link intent Robolectric recorded.
 */
package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.dialog;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.follow;
import static com.fenvetro.dxmobile.cosmos.AppUser.idle;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.tap;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryDetailsAction;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;
import com.livechatinc.inappchat.ChatWindowFragment;

import ua.gartevan.cosmos.utils.DataHolderProvider;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * Content jobs from the account menu, from the program's start: live chat, news and commentary,
 * and the support and legal links with the texts and links of the server's dictionary.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class ContentJobsTest {
    /**
     * Each support row and legal link is expected to open this base followed by its own key, for
     * example SUPPORT + "faq".
     */
    private static final String SUPPORT = "http://127.0.0.1:8080/support/";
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

    /**
     * The dialog manager is one per process and keeps the Application it first saw; each test
     * here has an Application of its own, so each starts with no manager, as a process does.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // A null receiver is enough for set because the field is static, and setAccessible lets
        // the test write it whatever its access.
        Field instance = DialogManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopKoin() {
        AppUser.quit();
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void liveChatAsksForThePremiumGroupAndOpensTheChatWithTheTradersDetails() throws Exception {
        Activity login = AppUser.toLoginScreen();
        // Passing false makes typeLogin tap the real tab before it types the credentials.
        AppUser.typeLogin(login, false, "real@finq.local", "Real1234");
        Activity main = follow(login, CosmosSideNavigationActivity.class);
        // the real trader's documents prompt comes first after login: closed
        View prompt = AppUser.awaitDialog(main.getString(StringResourceIds.dialog_verify_account_negative_message));
        // tap walks up from the text to its nearest clickable parent, so the dialog's button is
        // hit and not just its label.
        tap(prompt, main.getString(StringResourceIds.dialog_verify_account_negative_message));
        openMenu(main);
        tapRow(main, main.getString(StringResourceIds.support_menu_item_title));
        tapRow(main, main.getString(StringResourceIds.live_chat_menu_item));

        // Looked up by tag in the framework FragmentManager and polled, since the fragment
        // transaction runs on the main looper.
        await(() -> main.getFragmentManager().findFragmentByTag(".live_chat") != null);
        ChatWindowFragment chat = (ChatWindowFragment) main.getFragmentManager().findFragmentByTag(".live_chat");
        // The chat address comes from the fragment's arguments. Its query is percent-encoded, so
        // the email's @ reads %40 and the customer id sits inside an encoded parameter with %3D.
        String page = chat.getArguments().getString("chat_url");
        System.out.println("Live chat: " + page);
        // the MARKETSX trader's premium group (1) is online at the stand-in
        assertTrue(page, page.contains("group=1"));
        assertTrue(page, page.contains("email=real%40finq.local"));
        assertTrue(page, page.contains("customerId%3D7002"));
    }

    @Test
    public void newsAndCommentaryListTheServersItemsAndOpenTheirDetails() throws Exception {
        Activity main = AppUser.toMainScreen();
        // the trading tools row shows once the feeds fetched after login have items
        CosmosApplication app = (CosmosApplication) main.getApplication();
        // Both holders are polled, not just one, because the loop below opens news first and then
        // commentary.
        await(() -> DataHolderProvider.INSTANCE.getNewsFeedDataHolder(app).isDataAvailable()
                && DataHolderProvider.INSTANCE.getCommentaryFeedDataHolder(app).isDataAvailable());
        openMenu(main);
        tapRow(main, main.getString(StringResourceIds.trading_tools_menu_item_title));
        for (int title : new int[]{StringResourceIds.news_title, StringResourceIds.commentary_title}) {
            // the trading tools row stays expanded when the menu opens again
            if (title == StringResourceIds.commentary_title)
                openMenu(main);
            tapRow(main, main.getString(title));
            // the lists hold the stand-in's items, written from the market's moves (the biggest first)
            String move = ".+ (up|down|gains|slips) \\d.*";
            await(() -> find(root(main), t -> t.matches(move)) != null);
            String item = find(root(main), t -> t.matches(move)).getText().toString();
            // For "Gold up 1.2%" this leaves "Gold ". The kept space stops a longer name that
            // starts with the same word from counting as a match below.
            String name = item.replaceAll(" (up|down|gains|slips) .*", " ");
            System.out.println(main.getString(title) + ": " + texts(root(main)));
            tap(root(main), item);
            // The details screen is taken as shown once some text holds one of the two phrases the
            // details are written with.
            await(() -> find(root(main), t -> t.contains(" moved from ") || t.contains(" opened the day at ")) != null);
            List<String> details = texts(root(main));
            System.out.println(main.getString(title) + " details: " + details);
            // the item's title (figures move on: the details are asked for afresh) and its text
            assertTrue(details.toString(), details.stream().anyMatch(t -> t.startsWith(name)));
            ((CosmosSideNavigationActivity) main).showRoot();
            idle(500);
        }
    }

    @Test
    public void commentaryDetailsActionHandsItsParseListenerTheParsedItem() throws Exception {
        CosmosApplication app = (CosmosApplication) AppUser.toMainScreen().getApplication();
        BaseFeedDataHolder feed = DataHolderProvider.INSTANCE.getCommentaryFeedDataHolder(app);
        await(feed::isDataAvailable);
        // Takes the first item's id, read once the holder reports data.
        String id = feed.getAllData().get(0).getId();
        AtomicReference<FeedItemDetailsModel> parsed = new AtomicReference<>();
        // The action runs straight from the test with a listener that does nothing. Only
        // onParseFinish records a result, so an error or no content ends in await's 30-second
        // timeout.
        new GetCommentaryDetailsAction(new DefaultRequestContext(app), new SimpleLiveObjectListener() {})
                .addCommentaryId(id).setParseListener(new JsonParseListener<FeedItemDetailsModel>() {
                    public void onActionError() {}
                    public void onNoContent() {}
                    public void onParseException() {}
                    public void onParseFinish(FeedItemDetailsModel item) { parsed.set(item); }
                }).execute();
        await(() -> parsed.get() != null);
        // The parsed item must carry the same id that was asked for.
        assertEquals(id, parsed.get().getId());
    }

    @Test
    public void supportRowsAndLegalDocumentsOpenTheDictionarysLinksAndTexts() throws Exception {
        Activity main = AppUser.toMainScreen();
        openMenu(main);
        tapRow(main, main.getString(StringResourceIds.support_menu_item_title));

        // the demo trader counts as funded (first deposit made)
        assertEquals(SUPPORT + "contact_us_funded", opened(main, main.getString(StringResourceIds.contact_us_menu_item_title)));
        assertEquals(SUPPORT + "faq", opened(main, main.getString(StringResourceIds.faq)));
        assertEquals(SUPPORT + "trading_announcements", opened(main, main.getString(StringResourceIds.trading_announcement)));

        tapRow(main, main.getString(StringResourceIds.how_to_file_a_complaint));
        View complaint = AppUser.awaitDialog("How to file a complaint");
        assertTrue(texts(complaint).toString(), find(complaint, t -> t.startsWith("Write to complaints@finq.local")) != null);
        // Dismissed so that the next awaitDialog, which reads only the latest dialog, sees the
        // legal documents popup.
        dialog().dismiss();

        tapRow(main, main.getString(StringResourceIds.legal_documents_popup_title));
        View legal = AppUser.awaitDialog(main.getString(StringResourceIds.legal_documents_popup_title));
        System.out.println("Legal documents: " + texts(legal));
        String[][] links = {
                {"Risk disclosure statement", "risk_disclosure"}, {"Conflict of interest policy", "conflict_of_interest"},
                {"Privacy policy", "privacy_policy"}, {"Terms and conditions", "terms_and_conditions"},
                {"Bonus terms and conditions", "bonus_terms"}};
        for (String[] link : links) {
            TextView view = find(legal, link[0]::equals);
            URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), URLSpan.class);
            // Each title must hold exactly one URLSpan. Clicking it starts an ACTION_VIEW intent,
            // and getNextStartedActivity removes that intent, so the next title's check sees only
            // its own.
            assertEquals(link[0], 1, spans.length);
            spans[0].onClick(view);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(SUPPORT + link[1], intent.getDataString());
        }
    }

    /** The main screen's menu button (the options item the trading screen adds) opens the account menu. */
    private static void openMenu(Activity main) {
        // The menu item id is passed as it stands, and Robolectric dispatches it to the activity's
        // options item handling.
        shadowOf(main).clickMenuItem(768);
        // The click only starts the change. The menu counts as open once MenuFragment is the
        // stack's current fragment and is resumed.
        await(() -> {
            GenericFragment current = ((CosmosSideNavigationActivity) main).getStackManager().currentFragment();
            return current != null && current.getClass().getSimpleName().equals("MenuFragment") && current.isResumed();
        });
        idle(500);
    }

    /** Taps the menu row showing this text, scrolled to as a user scrolls the menu, as a user taps a list row. */
    private static void tapRow(Activity main, String text) {
        AdapterView<?> list = (AdapterView<?>) main.findViewById(ViewIds.right_side_menu);
        await(() -> list.getCount() > 0);
        // An AdapterView builds views only for rows on screen, so positions are selected one by
        // one until the text shows or every position has been tried.
        for (int i = 0; find(list, text::equals) == null && i < list.getCount(); i++) {
            list.setSelection(i);
            idle(100);
        }
        View row = find(list, text::equals);
        assertTrue("no row " + text + " in " + texts(list), row != null);
        // Climbs from the text view to the list's direct child, which is the row view that
        // performItemClick takes along with its position.
        while (row.getParent() != list)
            row = (View) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick returns false when the list has no item click listener, so this
        // assertion catches a row that does nothing.
        assertTrue(text, list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        idle(500);
    }

    /** The row opens a link as a web page: its address. */
    private static String opened(Activity main, String row) {
        tapRow(main, row);
        // The recorded intent is taken and removed, so each successive call sees only its own
        // row's intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(row, Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
