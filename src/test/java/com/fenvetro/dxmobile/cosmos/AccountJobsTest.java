package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.awaitDialog;
import static com.fenvetro.dxmobile.cosmos.AppUser.fields;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.idle;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.screenshot;
import static com.fenvetro.dxmobile.cosmos.AppUser.tap;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager;

import app.resources.ViewIds;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * The account screens, each from the app's start (login on the login form, the main screen) as a
 * user reaches them through the account menu, against the stand-in trading server.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class AccountJobsTest {
    private static final String SETTINGS = "Account settings menu item";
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

    /** Each test is a new process of the app: no dialog manager of an earlier Application. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(DialogManager.class, "instance", null);
    }

    @After
    public void stopKoin() {
        AppUser.quit();
        ContextFunctionsKt.stopKoin();
    }

    /**
     * Customer information shows the trader's details; a notification turned on and a time zone
     * chosen are kept by the server (shown again when the screens open anew, the zone on the menu);
     * the spread rebate screen shows the program's dates and refunds, and leaving it is confirmed.
     */
    @Test
    public void accountSettingsShowAndKeepTheTradersChoices() throws Exception {
        Activity main = login(false, "real@finq.local", "Real1234");
        View root = root(main);
        openMenu(main);
        tapRow(root, SETTINGS);

        tapRow(root, "My account settings customer information");
        awaitTexts(root, "R7002", "real@finq.local", "Rory", "Real", "United Kingdom");
        back(main);

        tapRow(root, "My account settings notification");
        CheckBox marginCall = main.findViewById(ViewIds.margin_call_email_checkbox);
        await(marginCall::isChecked);
        CheckBox promotions = main.findViewById(ViewIds.promotions_email_checkbox);
        assertFalse(promotions.isChecked());
        promotions.performClick();
        tap(root, "Account settings save");
        awaitTexts(root, "Account settings changes saved");
        back(main);
        tapRow(root, "My account settings notification");
        CheckBox promotionsAgain = main.findViewById(ViewIds.promotions_email_checkbox);
        await(promotionsAgain::isChecked);
        back(main);

        tapRow(root, "My account settings time zone");
        awaitTexts(root, "Dubai GMT +4");
        Spinner zones = main.findViewById(ViewIds.platform_feature_time_zone_spinner);
        zones.setSelection(position(zones, "Tokyo GMT +9"));
        idle(500);
        back(main);
        tapRow(root, "Tokyo GMT +9");
        awaitTexts(root, "Tokyo GMT +9");
        back(main);

        tapRow(root, "My account settings spread rebate");
        awaitTexts(root, "$0.00", "My account spread rebate s leave program");
        clickSpan(main.findViewById(ViewIds.spread_rebate_leave_program));
        tap(awaitDialog("My account spread rebate s leave program message."), "OK");
        tap(awaitDialog("My account spread rebate s leave program success"), "OK");
        screenshot(root, "target/account-settings.png");
    }

    /**
     * The server asks the trader for a new password after login; a wrong current password is
     * refused, the new one is taken and opens the next login, and the menu's password change runs
     * the same way.
     */
    @Test
    public void aNewPasswordOpensTheNextLogin() throws Exception {
        Activity main = login(false, "forced@finq.local", "Forced123");
        View root = root(main);
        awaitTexts(root, "Forgot password", "Account settings current password");
        changePassword(root, "Wrong123", "Forced456");
        awaitTexts(root, "The current password is not correct");
        changePassword(root, "Forced123", "Forced456");
        await(() -> find(root, "Forgot password"::equals) == null);

        openMenu(main);
        tapRow(root, "Logout");
        Activity form = AppUser.follow(main, CosmosLoginActivity.class);
        AppUser.typeLogin(form, false, "forced@finq.local", "Forced123");
        System.out.println("Login with the old password: " + texts(root(form)));
        AppUser.typeLogin(form, false, "forced@finq.local", "Forced456");
        main = AppUser.follow(form, CosmosSideNavigationActivity.class);
        View next = root(main);
        await(() -> find(next, t -> t.equals("EUR/USD")) != null);
        assertTrue(find(next, "Forgot password"::equals) == null);

        openMenu(main);
        tapRow(next, SETTINGS);
        tapRow(next, "My account settings change password");
        changePassword(next, "Forced456", "Forced789");
        awaitTexts(next, "Account settings changes saved");
    }

    /**
     * Manage accounts lists the person's trading accounts with their figures; money moves from one
     * real account to another (an amount over the balance is refused) and both balances change;
     * a new real account is opened.
     */
    @Test
    public void manageAccountsMovesMoneyAndOpensAnAccount() throws Exception {
        Activity main = login(false, "real@finq.local", "Real1234");
        View root = root(main);
        openMenu(main);
        tapRow(root, "Manage accounts");
        awaitTexts(root, "Account type CFD - REAL - R7002", "Account type CFD - DEMO - D7006",
                "Account type CFD - REAL - R7008", "$2 500.00");

        tap(root, "Funds transfer");
        pick(main.findViewById(ViewIds.origin_account_exposed_dropdown), "Account type CFD - R7002");
        pick(main.findViewById(ViewIds.destination_account_exposed_dropdown), "Account type CFD - R7008");
        EditText amount = ((TextInputLayout) main.findViewById(ViewIds.amount_textinput_layout)).getEditText();
        amount.setText("3000");
        tap(root, "Transfer");
        tap(awaitDialog("Manage accounts funds transfer error customer has insufficient balance"), "OK");
        amount.setText("1000");
        tap(root, "Transfer");
        tap(awaitDialog("Funds transfer successful"), "OK");

        back(main);
        tapRow(root, "Manage accounts");
        tap(root, "Account type CFD - REAL - R7008");
        awaitTexts(root, "Account type CFD - REAL - R7002", "$1 500.00", "Account type CFD - REAL - R7008");
        assertEquals(2 * 3, texts(root).stream().filter("$1 500.00"::equals).count());

        tap(root, "Create new account");
        pick(main.findViewById(ViewIds.ma_currency_dropdown), "EUR");
        tap(root, "Create");
        awaitTexts(root, "Account type CFD - REAL - R7009");
        screenshot(root, "target/manage-accounts.png");
    }

    /**
     * From the demo account, the main screen's switch-to-real banner reconnects the app to the
     * live platform, where it logs in to the trader's real account; the menu's switch row goes back
     * to the demo account on the demo platform.
     */
    @Test
    public void switchingLogsInToTheTradersAccountOnTheOtherPlatform() throws Exception {
        Activity main = login(true, "demo@finq.local", "Demo1234");
        View root = root(main);
        tap(root, "Banner switch to real");
        tap(awaitDialog("Switch to real message."), "Yes");
        await(() -> find(root, "Banner switch to real"::equals) == null);
        openMenu(main);
        awaitTexts(root, "Switch to demo", "$5 000.00", "Account settings menu item");

        tapRow(root, "Switch to demo");
        tap(awaitDialog("Switch to demo message."), "Yes");
        openMenu(main);
        awaitTexts(root, "Switch to real", "$10 000.00");
        screenshot(root, "target/switch.png");
    }

    /**
     * The menu's leverage row shows the account's leverage among those it may choose; a lower one
     * tapped is saved and shown as the current one, and the server keeps it (shown again when the
     * screen opens anew).
     */
    @Test
    public void aLeverageChosenFromTheMenuIsKept() throws Exception {
        Activity main = login(false, "real@finq.local", "Real1234");
        View root = root(main);
        openMenu(main);
        tapRow(root, "My account settings leverage");
        awaitTexts(root, "Account settings current leverage: 1:30", "1:2", "1:5", "1:10", "1:20");
        tap(root, "1:10");
        awaitTexts(root, "Account settings current leverage: 1:10", "Account settings changes saved");
        back(main);
        tapRow(root, "My account settings leverage");
        awaitTexts(root, "Account settings current leverage: 1:10");
    }

    /**
     * Client classification shows the trader as retail; applying to be an elective professional
     * leads through the description and the questionnaire's pages (a page left unanswered is
     * refused) to the last page, which closes to the main screen; the classification then shows
     * the request in review.
     */
    @Test
    public void anElectiveProfessionalRequestIsSentAndShownInReview() throws Exception {
        Activity main = login(false, "real@finq.local", "Real1234");
        View root = root(main);
        openMenu(main);
        tapRow(root, SETTINGS);
        tapRow(root, "Account classification");
        awaitTexts(root, "Account classification type retail", "Account classification type retail description.");
        tap(root, "Account classification apply now");
        awaitTexts(root, "Elective professional description page description.");
        tap(root, "Account classification apply now");

        awaitTexts(root, "10 or more", "Questionnaire next");
        tap(root, "Questionnaire next");
        awaitTexts(root, "Please answer this question");
        choose(root, "10 or more");
        tap(root, "Questionnaire next");
        choose(root, "over 500 000 EUR");
        choose(root, "Yes");
        tap(root, "Questionnaire submit");
        awaitTexts(root, "Elective professional last page description.");
        // closed: back to the account menu it was opened from
        tap(root, "Close");
        awaitTexts(root, "My account");
        tapRow(root, "Account classification");
        awaitTexts(root, "Account classification app status in review");
        screenshot(root, "target/classification.png");
    }

    // ---- what a user does ----

    /** On a password form: the current, new and repeated new password typed, then saved. */
    private static void changePassword(View root, String current, String password) {
        List<EditText> fields = fields(root);
        fields.get(0).setText(current);
        fields.get(1).setText(password);
        fields.get(2).setText(password);
        tap(root, "Account settings save");
    }


    /** From the app's start: the login form's demo or real tab, the login, to the main screen with its prices. */
    private static Activity login(boolean demo, String login, String password) throws Exception {
        Activity form = AppUser.toLoginScreen();
        AppUser.typeLogin(form, demo, login, password);
        Activity main = AppUser.follow(form, CosmosSideNavigationActivity.class);
        View root = root(main);
        await(() -> find(root, t -> t.equals("EUR/USD")) != null);
        return main;
    }

    /** The main screen's menu button opens the account menu. */
    private static void openMenu(Activity main) {
        assertTrue(shadowOf(main).clickMenuItem(768));
        awaitTexts(root(main), "My account");
    }

    private static void back(Activity main) {
        main.onBackPressed();
        idle(500);
    }

    /** Waits until all these texts show. */
    private static void awaitTexts(View root, String... shown) {
        long end = System.currentTimeMillis() + 30_000;
        while (!texts(root).containsAll(List.of(shown))) {
            assertTrue("not shown: " + List.of(shown) + " in " + texts(root), System.currentTimeMillis() < end);
            idle(100);
        }
    }

    /** Taps the list row showing this text as a user does, scrolling the list to it (the list's item click). */
    private static void tapRow(View root, String text) {
        await(() -> listShowing(root) != null);
        ListView list = listShowing(root);
        for (int i = 0; find(root, text::equals) == null && i < list.getCount(); i++) {
            list.setSelection(i);
            idle(50);
        }
        await(() -> find(root, text::equals) != null);
        View view = find(root, text::equals);
        while (!(view.getParent() instanceof AdapterView))
            view = (View) view.getParent();
        AdapterView<?> adapterView = (AdapterView<?>) view.getParent();
        int position = adapterView.getPositionForView(view);
        assertTrue("tap " + text, adapterView.performItemClick(view, position, adapterView.getItemIdAtPosition(position)));
        idle(300);
    }

    /** The first list view shown under the view. */
    private static ListView listShowing(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listShowing(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The position of the spinner's entry that shows this text, once the entries are there. */
    private static int position(Spinner spinner, String text) {
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View item = spinner.getAdapter().getView(i, null, spinner);
            if (find(item, text::equals) != null)
                return i;
            entries.append(texts(item));
        }
        throw new AssertionError("no " + text + " in the spinner: " + entries);
    }

    /** Picks the entry with this text from an exposed dropdown, as a tap on its list does. */
    private static void pick(android.widget.AutoCompleteTextView dropdown, String text) {
        await(() -> dropdown.getAdapter() != null && dropdown.getAdapter().getCount() > 0);
        for (int i = 0; i < dropdown.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(dropdown.getAdapter().getItem(i)))) {
                // what the dropdown's list does on a tap: the entry's text, then the item click
                dropdown.setText(text, false);
                dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
                idle(300);
                return;
            }
        }
        throw new AssertionError("no " + text + " to pick");
    }

    /** Taps the radio button showing this text, which is then checked. */
    private static void choose(View root, String text) {
        await(() -> find(root, text::equals) != null);
        CompoundButton button = (CompoundButton) find(root, text::equals);
        button.performClick();
        assertTrue(text, button.isChecked());
        idle(300);
    }

    /** Taps the link in a text view. */
    private static void clickSpan(TextView view) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        idle(300);
    }
}
