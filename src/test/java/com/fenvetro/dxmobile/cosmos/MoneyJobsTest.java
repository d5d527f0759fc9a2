package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.idle;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.tap;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryItemTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;

import com.fenvetro.dxmobile.cosmos.common.docs.DocumentPreviewViewController;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosDepositAmountFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.DepositWebFragment;
import com.fenvetro.dxmobile.cosmos.withdrawal.WithdrawalHistoryAdapter;
import com.fenvetro.dxmobile.markets.model.DocumentChunkProvider;

import app.resources.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * The money screens from the program's start, logged in with a real account: a deposit through the
 * amounts screen to the stand-in's cashier, which declines it, and wire transfer's bank details;
 * automatic withdrawals (one over the available amount refused; made, listed, cancelled), payment
 * methods added and revoked, a classic withdrawal with its form's errors; documents uploaded from a
 * picked file and a call booked; a credit card verified; a bonus approved and the pending bonuses
 * with their progress. Each test starts the stand-in afresh, so what one test's requests change the
 * next doesn't see.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class MoneyJobsTest {
    private TradingServer server;

    @After
    public void stop() {
        AppUser.quit();
        if (server != null)
            server.stop();
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void aDepositOpensTheCashierForTheAccountAndAmountWhichDeclinesIt() throws Exception {
        Activity main = login("real@finq.local", "Real1234");
        View root = root(main);
        menu(main, "Deposit");
        // The amounts offered; the cashier opens for the one chosen.
        tap(root, "$500");
        DepositWebFragment web = awaitFragment(main, DepositWebFragment.class);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://solidpay-cashier.localhost:"));
        // The web view's engine: the cashier's page loads with the account and amount; its Pay takes
        // no payment and goes on to the deposit error page, which the deposit screen catches.
        web.webClient.onPageStarted(web.webView, url, null);
        String[] page = http(url, null);
        assertTrue(page[2], page[2].contains("R7002") && page[2].contains("value=\"500\""));
        String[] paid = http(url.replaceAll("\\?.*", "/pay"), "token=" + token(page[2]) + "&amount=500&card=4111111111111111");
        assertEquals("303", paid[0]);
        assertTrue(web.webClient.shouldOverrideUrlLoading(web.webView, paid[1]));
        // The deposit screen's error: cancel closes the cashier, back to the account menu.
        tap(AppUser.awaitDialog("Deposit action error."), "Cancel small");
        AppUser.await(() -> find(root, "My account"::equals) != null);

        // Wire transfer: another amount, then the bank details of the account's currency.
        menu(main, "Deposit");
        tap(root, "Other");
        AppUser.await(() -> find(root, "Continue to the cashier"::equals) != null);
        tap(root, "Wire transfer");
        look(1000);
        assertTrue(texts(root).contains("Bank: CBA\nBeneficiary: client funds account (USD)\nAccount number: 00000000\nSWIFT/BIC: CBAXXXXX\nReference: your payment reference"));
        assertTrue(texts(root).contains("Wire transfer payment reference: R7002"));
    }

    @Test
    public void theDepositAmountScreenKeepsItsTitleWhenAndroidMakesItAgain() throws Exception {
        Activity main = login("real@finq.local", "Real1234");
        menu(main, "Deposit");
        tap(root(main), "Other");
        assertEquals("Deposit funds", awaitFragment(main, CosmosDepositAmountFragment.class).getTitle());
        // A turn of the screen: Android makes the activity and its fragments again from their state.
        org.robolectric.android.controller.ActivityController<?> screen = org.robolectric.util.ReflectionHelpers.getField(shadowOf(main), "controller");
        screen.recreate();
        look(1000);
        assertEquals("Deposit funds", awaitFragment(screen.get(), CosmosDepositAmountFragment.class).getTitle());
    }

    @Test
    public void aWithdrawalIsMadeListedAndCancelled() throws Exception {
        Activity main = login("trader@finq.local", "Trader1234");
        View root = root(main);
        menu(main, "Withdrawal menu item");
        row(root, "Withdrawal menu item withdraw");
        // The account, its methods and available amount; a card method and an amount.
        AppUser.await(() -> find(root, "Cosmos R7003 (USD)"::equals) != null);
        choose(main.findViewById(ViewIds.withdrawal_method_chooser_spinner), "Visa 4242");
        // More than the $8 000.00 available is refused, and the dialog tells why.
        fill(main, ViewIds.automatic_withdrawal_amount_input_field, "9000");
        tap(root, "Withdrawal submit");
        AppUser.awaitDialog("Amount not available");
        closeDialog();
        fill(main, ViewIds.automatic_withdrawal_amount_input_field, "100");
        tap(root, "Withdrawal submit");
        AppUser.awaitDialog("Withdrawal request success");
        closeDialog();
        // Listed in the history while in process, then cancelled there.
        menu(main, "Withdrawal menu item history");
        AppUser.await(() -> find(root, "Withdrawal cancel request"::equals) != null);
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("Cosmos R7003 (USD)", "100.00 USD", "Visa 4242", "Withdrawal status in process")));
        link(find(root, "Withdrawal cancel request"::equals));
        tap(AppUser.awaitDialog("Yes"), "Yes");
        AppUser.awaitDialog("Withdrawal cancel request success");
        closeDialog();
        AppUser.await(() -> find(root, "Withdrawal status cancelled"::equals) != null);
        assertTrue(find(root, "Withdrawal cancel request"::equals) == null);
    }

    @Test
    public void theHistorysPlaceholderRowGivesWayToTheFirstRequestAndComesBackAfterTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        WithdrawalHistoryAdapter adapter = new WithdrawalHistoryAdapter(new java.util.ArrayList<>(), event -> true, activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        look(300);
        WithdrawalHistoryItemTO request = new WithdrawalHistoryItemTO();
        request.setStatus(WithdrawalStatus.COMPLETED);
        adapter.add(0, request);
        look(500);
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof WithdrawalHistoryAdapter.NormalViewHolder);
        adapter.remove(0);
        look(500);
        assertEquals(1, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof WithdrawalHistoryAdapter.EmptyViewHolder);
    }

    @Test
    public void aPaymentMethodIsAddedWithItsDocumentAndRevoked() throws Exception {
        Activity main = login("trader@finq.local", "Trader1234");
        View root = root(main);
        menu(main, "Withdrawal menu item");
        row(root, "Withdrawal menu item manage");
        tap(root, "Withdrawal add payment method");
        View add = page(main, ViewIds.add_withdrawal_method_button);
        choose(add.findViewById(ViewIds.withdrawal_method_chooser_spinner), "Withdrawal method wire transfer");
        // The wire transfer's bank country list says what it asks for, as the fields' hints do.
        assertTrue(texts(add).containsAll(java.util.Arrays.asList("Withdrawal bank name", "Withdrawal bank country")));
        choose(add.findViewById(ViewIds.withdrawal_method_chooser_spinner), "Withdrawal method skrill");
        assertTrue(texts(add).containsAll(java.util.Arrays.asList("Withdrawal skrill email", "Withdrawal beneficiary name", "Withdrawal comment")));
        ((EditText) add.findViewById(ViewIds.email_view)).setText("tara@skrill.example");
        ((EditText) add.findViewById(ViewIds.beneficiary_name_view)).setText("Tara Trader");
        // Not without the document.
        tap(add, "Withdrawal add method");
        assertTrue(texts(add).contains("Withdrawal error file required"));
        // The document that shows the account is hers, picked from a file and uploaded.
        tap(add, "Withdrawal browse");
        pick(main, ViewIds.upload_front_browse_files_container);
        tap(root, "Upload document upload");
        AppUser.await(() -> find(root, "Upload documents status uploaded"::equals) != null);
        tap(root, "Withdrawal add method");
        // The new method is offered for a withdrawal.
        AppUser.await(() -> find(root, "Cosmos R7003 (USD)"::equals) != null);
        choose(main.findViewById(ViewIds.withdrawal_method_chooser_spinner), "tara@skrill.example");

        menu(main, "Withdrawal menu item manage");
        View revoke = page(main, ViewIds.revoke_withdrawal_method_button);
        AppUser.await(() -> ((android.widget.Spinner) revoke.findViewById(ViewIds.withdrawal_method_chooser_spinner)).getAdapter() != null);
        choose(revoke.findViewById(ViewIds.withdrawal_method_chooser_spinner), "tara@skrill.example");
        tap(revoke, "Withdrawal browse");
        pick(main, ViewIds.upload_front_browse_files_container);
        tap(root, "Upload document upload");
        AppUser.await(() -> find(root, "Upload documents status uploaded"::equals) != null);
        assertTrue(main.findViewById(ViewIds.revoke_withdrawal_method_button).performClick());
        tap(AppUser.awaitDialog("Yes"), "Yes");
        look(2000);
        android.widget.Spinner methods = page(main, ViewIds.revoke_withdrawal_method_button).findViewById(ViewIds.withdrawal_method_chooser_spinner);
        AppUser.await(() -> !offers(methods, "tara@skrill.example") && offers(methods, "Visa 4242"));
    }

    @Test
    public void aClassicWithdrawalShowsItsFormsErrorsForAnEmptyAmountAndOneOverTheFreeBalance() throws Exception {
        Activity main = login("real@finq.local", "Real1234", "property.automatic.withdrawal.enabled", "false");
        View root = root(main);
        menu(main, "Withdrawal menu item");
        // Wire transfer is the first method offered.
        tap(root, "Withdrawal continue");
        tap(root, "Withdrawal submit");
        assertTrue(texts(root).contains("Sign up validation empty error: Withdrawal amount"));
        fill(main, ViewIds.withdrawal_bank_name, "Barclays");
        fill(main, ViewIds.withdrawal_bank_address, "1 Churchill Place, London");
        fill(main, ViewIds.withdrawal_account_number, "12345678");
        fill(main, ViewIds.withdrawal_iban, "GB29NWBK60161331926819");
        fill(main, ViewIds.withdrawal_aba_swift_number, "BARCGB22");
        fill(main, ViewIds.withdrawal_name, "Rory Real");
        // The account has $2 500.00 free.
        fill(main, ViewIds.withdrawal_amount, "3000");
        tap(root, "Withdrawal submit");
        assertTrue(texts(root).contains("Withdrawal amount error."));
        assertTrue(AppUser.dialog() == null);
        fill(main, ViewIds.withdrawal_amount, "100");
        tap(root, "Withdrawal submit");
        AppUser.awaitDialog("Withdrawal success");
        closeDialog();
        // The amount has left the balance.
        openMenu(main);
        AppUser.await(() -> texts(root).contains("$2 400.00"));
    }

    @Test
    public void aDocumentPickedFromAFileIsUploadedAndACallBooked() throws Exception {
        Activity main = login("real@finq.local", "Real1234");
        View root = root(main);
        tap(root, "Banner upload documents new");
        AppUser.await(() -> find(root, "Upload document type proof of ID"::equals) != null);
        assertTrue(main.findViewById(ViewIds.upload_proof_of_id_btn).performClick());
        look(800);
        pick(main, ViewIds.upload_front_browse_files_container);
        // The preview of the picked file, then its upload; its status shows back on the list.
        assertTrue(texts(root).contains("Upload document upload prefix Upload document type proof of ID"));
        tap(root, "Upload document upload");
        AppUser.await(() -> find(root, "Upload documents status in review"::equals) != null);
        // A call on Mondays from 9:00 to 20:00.
        ((android.widget.CompoundButton) main.findViewById(ViewIds.schedule_day_mon_switch)).setChecked(true);
        assertTrue(main.findViewById(ViewIds.schedule_day_mon_end).performClick());
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) AppUser.dialog();
        time.updateTime(20, 0);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(texts(main.findViewById(ViewIds.schedule_container)).contains("20:00"));
        assertTrue(main.findViewById(ViewIds.save_btn).performClick());
        AppUser.await(() -> find(root, "Account settings changes saved"::equals) != null);
    }

    @Test
    public void anUploadedDocumentKeepsItsLastBytes() throws Exception {
        // 19 bytes: the last one does not fill a group of three that base64 writes at once
        byte[] document = "Proof of ID, page 1".getBytes(StandardCharsets.US_ASCII);
        Constructor<?> provider = Class.forName(DocumentPreviewViewController.class.getName() + "$DocumentChunkProviderImpl")
                .getDeclaredConstructor(InputStream.class, long.class);
        provider.setAccessible(true);
        DocumentChunkProvider chunks = (DocumentChunkProvider) provider.newInstance(new ByteArrayInputStream(document), (long) document.length);
        // as the uploader sends them: every chunk, then the provider cleared
        StringBuilder sent = new StringBuilder();
        for (int i = 0; i < chunks.getChunksAmount(); i++)
            sent.append(chunks.nextChunk());
        chunks.clear();
        assertEquals("Proof of ID, page 1", new String(Base64.decode(sent.toString(), Base64.DEFAULT), StandardCharsets.US_ASCII));
    }

    @Test
    public void aCreditCardIsVerifiedWithPicturesOfBothSides() throws Exception {
        Activity main = login("trader@finq.local", "Trader1234");
        View root = root(main);
        tap(root, "Banner verify credit card");
        // The account's cards; the one still to verify.
        AppUser.await(() -> find(root, "XXXX-XXXX-XXXX-4242"::equals) != null);
        choose(main.findViewById(ViewIds.credit_cards_verif_spinner), "XXXX-XXXX-XXXX-5454");
        assertTrue(texts(root).contains("Not verified please upload"));
        assertTrue(main.findViewById(ViewIds.upload_credit_card_front).performClick());
        look(800);
        pick(main, ViewIds.upload_front_browse_files_container);
        tap(root, "Upload document upload");
        AppUser.await(() -> find(root, "Credit card verification info."::equals) != null);
        choose(main.findViewById(ViewIds.credit_cards_verif_spinner), "XXXX-XXXX-XXXX-5454");
        assertTrue(texts(root).contains("Credit card verification status in review"));
        assertTrue(main.findViewById(ViewIds.upload_credit_card_back).performClick());
        look(800);
        pick(main, ViewIds.upload_front_browse_files_container);
        tap(root, "Upload document upload");
        // Both sides in: every card is verified and the screen offers a deposit.
        AppUser.await(() -> find(root, "Credit card verification make deposit"::equals) != null);
    }

    @Test
    public void aBonusIsApprovedAndThePendingBonusesShowTheirProgress() throws Exception {
        Activity main = login("bonus@finq.local", "Bonus1234");
        View root = root(main);
        // The bonus awaiting approval is offered after login.
        tap(AppUser.awaitDialog("Confirm award: $25"), "Accept");
        look(1000);
        // The banner of the bonus in progress leads to the pending bonuses.
        tap(root, "Pending bonus congratulations amount: $50");
        AppUser.await(() -> find(root, "Dashboard pending bonus"::equals) != null);
        java.util.List<String> texts = texts(root);
        assertTrue(texts.containsAll(java.util.Arrays.asList("Manual bonus reason first deposit bonus",
                "Bonus account earn bonus: $50", "30", "100", "Bonus account earn bonus: $25", "0", "50")));
        // The sections' support texts show only with their empty texts: none here.
        assertTrue(texts.contains("Bonus account empty completed bonuses") && !texts.contains("Bonus account contact support"));
    }

    // ---- helpers ----

    /** A photo of a document, as a file the picker hands back. */
    private static File image() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(30, 120, 200));
        File file = File.createTempFile("document", ".png");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Hands back, as Android's picker does, a picked file for the chooser's browse button. */
    private static void pick(Activity main, int browse) throws Exception {
        assertTrue(main.findViewById(browse).performClick());
        look(500);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        look(1000);
    }

    /** Selects the spinner's item that shows this text. */
    private static void choose(View view, String text) {
        android.widget.Spinner spinner = (android.widget.Spinner) view;
        AppUser.await(() -> offers(spinner, text));
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View item = spinner.getAdapter().getView(i, null, spinner);
            if (texts(item).contains(text)) {
                spinner.setSelection(i);
                look(300);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the list");
    }

    /** The tab page that holds this button (with its own method list). */
    private static View page(Activity main, int button) {
        View page = main.findViewById(button);
        while (page.findViewById(ViewIds.withdrawal_method_chooser_spinner) == null)
            page = (View) page.getParent();
        return page;
    }

    private static void fill(Activity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
        look(200);
    }

    /** Taps the link in the text. */
    private static void link(android.widget.TextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertTrue(spans.length > 0);
        spans[0].onClick(view);
        look(300);
    }

    /** The dialog's positive button (OK). */
    private static void closeDialog() {
        AppUser.await(() -> AppUser.dialog() != null);
        android.app.Dialog dialog = AppUser.dialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog)
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        else
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        look(500);
    }

    /** Whether the spinner offers an item that shows this text. */
    private static boolean offers(android.widget.Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
            if (texts(spinner.getAdapter().getView(i, null, spinner)).contains(text))
                return true;
        return false;
    }

    private void start(String... overrides) throws Exception {
        Properties settings = TradingServer.settings();
        for (int i = 0; i < overrides.length; i += 2)
            settings.setProperty(overrides[i], overrides[i + 1]);
        server = TradingServer.start(settings);
        TradingServer.connectApp();
    }

    /** From the program's start to the main screen, logged in on the login form with a real account. */
    private Activity login(String user, String password, String... overrides) throws Exception {
        start(overrides);
        Activity login = AppUser.toLoginScreen();
        AppUser.typeLogin(login, false, user, password);
        Activity main = AppUser.follow(login, CosmosSideNavigationActivity.class);
        View root = root(main);
        await(() -> find(root, t -> t.equals("EUR/USD")) != null);
        look(3000);
        // An after-login prompt (verify the account, the card) is put off as a user may.
        if (AppUser.dialog() instanceof androidx.appcompat.app.AlertDialog && !texts(AppUser.dialog().getWindow().getDecorView()).contains("Accept")) {
            ((androidx.appcompat.app.AlertDialog) AppUser.dialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            look(500);
        }
        return main;
    }

    /** A user looking at the screen for this long (real time: the session's answers come meanwhile). */
    private static void look(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end)
            idle(50);
    }

    /** The main screen's menu button, then the row with this text. */
    private static void menu(Activity main, String row) {
        openMenu(main);
        row(root(main), row);
    }

    /** Back to the main screen, then its menu button. */
    private static void openMenu(Activity main) {
        int back = 0;
        while (!shadowOf(main).clickMenuItem(768)) {
            assertTrue("the main screen's menu button", back++ < 5);
            main.onBackPressed();
            look(500);
        }
        look(800);
    }

    /** Taps the list row showing this text (scrolled to, as a user does; a list's rows take clicks through their list). */
    private static void row(View root, String text) {
        AppUser.await(() -> find(root, text::equals) != null || scrollTo(root, text));
        View view = find(root, text::equals);
        while (!(view.getParent() instanceof android.widget.AdapterView))
            view = (View) view.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        assertTrue("row " + text, list.performItemClick(view, position, list.getItemIdAtPosition(position)));
        look(1000);
    }

    /** Scrolls the list that has a row with this text to it; whether there is one. */
    private static boolean scrollTo(View view, String text) {
        if (view instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                    list.setSelection(i);
                    look(300);
                    return find(view, text::equals) != null;
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (scrollTo(((android.view.ViewGroup) view).getChildAt(i), text))
                    return true;
        }
        return false;
    }

    /** Waits for the fragment of this class among those shown. */
    private static <T extends Fragment> T awaitFragment(Activity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        AppUser.await(() -> (found[0] = shown(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment shown(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.isAdded())
                return fragment;
            Fragment child = fragment.isAdded() ? shown(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null)
                return child;
        }
        return null;
    }

    /**
     * A page as the web view loads it: GET, or POST of a form; status, location and body. A
     * *.localhost host is loopback, as the web view resolves it.
     */
    private static String[] http(String address, String form) throws Exception {
        URL url = new URL(address);
        if (url.getHost().endsWith(".localhost"))
            url = new URL(url.getProtocol(), "127.0.0.1", url.getPort(), url.getFile());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        String body;
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String[]{String.valueOf(status), connection.getHeaderField("Location"), body};
    }

    private static String token(String page) {
        Matcher m = Pattern.compile("name=\"token\" value=\"(\\w+)\"").matcher(page);
        assertTrue(m.find());
        return m.group(1);
    }
}
