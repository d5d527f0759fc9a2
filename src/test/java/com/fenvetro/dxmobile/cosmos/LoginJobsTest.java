package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.dialog;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.tap;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * The login screen's jobs from the program's start, as a user taps them: restore password, create
 * an account and the sign-up steps the app chains after it (full registration, SMS verification or
 * the risk caution, as the platform's switches send it), the knowledge quiz offered after a login,
 * the multiple quizzes a low-scored demo trader is offered on the banner,
 * real login, keep me logged in across a new start of the app, against the stand-in trading server.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class LoginJobsTest {
    private static TradingServer server;
    private static Properties settings;
    private static final List<Runnable> undo = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TradingServer.start(settings = TradingServer.settings());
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
        // what a new start changed in the host is the next test's again
        undo.forEach(Runnable::run);
        undo.clear();
    }

    @Test
    public void forgotPasswordSendsTheRecoveryMail() throws Exception {
        Activity login = AppUser.toLoginScreen();
        View root = root(login);
        tap(root, "Forgot password");
        type(root, "Recovery email", AppUser.DEMO_LOGIN);
        tap(root, "Recovery submit");
        await(() -> texts(root).contains("Recovery thank you"));
        assertTrue(texts(root).toString(), texts(root).contains("Recovery link emailed: " + AppUser.DEMO_LOGIN));
        tap(root, "Recovery back to login");
        await(() -> texts(root).contains("Login"));
    }

    @Test
    public void createAnAccountLogsInWithItAndOffersFullRegistration() throws Exception {
        Activity login = AppUser.toLoginScreen();
        View root = root(login);
        tap(root, "Auth create account");
        // the form's currencies and companies load, then "Please wait" closes
        await(() -> dialog() == null && texts(root).contains("Finq Markets Ltd"));
        List<String> form = texts(root);
        assertTrue(form.toString(), form.containsAll(List.of("Account currency", "USD", "Email", "Password",
                "Confirm password", "Sign up")));

        tap(root, "Sign up");
        await(() -> texts(root).contains("Sign up validation empty error: Email"));

        type(root, "Email", "new.trader@finq.local");
        type(root, "Password", "Trade1234");
        type(root, "Confirm password", "Trade1234");
        tap(root, "Sign up");
        Activity main = AppUser.follow(login, CosmosSideNavigationActivity.class);
        // logged in with the new real account: the app asks for the full registration
        View popup = awaitDialog("First login registration");
        UserInfoResponse user = userInfo(main);
        assertEquals("new.trader@finq.local", user.getUserData().getEmail());
        assertFalse(user.isFullRegistrationCompleted());
        assertTrue(texts(popup).contains("Experience score proceed"));
    }

    @Test
    public void loginRealChangesToTheLiveServer() throws Exception {
        Activity main = loggedIn(false, "real@finq.local", "Real1234");
        await(() -> texts(root(main)).contains("EUR/USD"));
        assertEquals("real@finq.local", userInfo(main).getUserData().getEmail());
        assertEquals("live", ((DXMarketApplication) main.getApplication()).getServerDataHolder().getLastServerAddress());
    }

    @Test
    public void loginDemoTabReportsTheDemoLoginScreen() throws Exception {
        Activity login = AppUser.toLoginScreen();
        assertTrue(login.findViewById(ViewIds.button_demo).performClick());
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GoogleAnalytics");
        assertTrue(hits.toString(), hits.get(hits.size() - 1).msg.contains("&cd=" + login.getString(StringResourceIds.login_demo)));
    }

    @Test
    public void keptLoggedInANewStartGoesToTheMainScreen() throws Exception {
        Activity login = AppUser.toLoginScreen();
        CompoundButton keep = login.findViewById(ViewIds.keep_me_logged_in_checkbox);
        keep.performClick();
        assertTrue(keep.isChecked());
        toMainAndNewStart(login);

        Activity main = AppUser.follow(launch(), CosmosSideNavigationActivity.class);
        // the auto-login's session: the server's user info of the demo account
        await(() -> userInfo(main).getCustomerId().equals("7001"));
        await(() -> texts(root(main)).contains("EUR/USD"));
    }

    @Test
    public void notKeptLoggedInANewStartStopsAtTheLoginForm() throws Exception {
        toMainAndNewStart(AppUser.toLoginScreen());

        Activity login = AppUser.follow(launch(), CosmosLoginActivity.class);
        View root = root(login);
        await(() -> texts(root).contains("Login"));
        AppUser.idle(3000);
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
        assertTrue(texts(root).contains(AppUser.DEMO_LOGIN));
    }

    @Test
    public void signUpStepsRegisterAndVerifyThePhone() throws Exception {
        Activity main = signUp("steps@finq.local");
        tap(awaitDialog("First login registration"), "Experience score proceed");
        Activity steps = AppUser.follow(main, StateMachineIntermediateActivity.class);
        fullRegistration(steps);
        // no trading experience told: the medium score's risk notice, then the next step on the main screen
        tap(awaitDialog("Risk notification"), "Confirm");
        result(steps, main);
        await(() -> userInfo(main).isFullRegistrationCompleted());
        assertEquals(MarketsScoreLevelEnum.MEDIUM, userInfo(main).getScoreLevel());

        View m = root(main);
        tap(m, "Sign up SMS verification");
        type(m, "SMS verification country code", "44");
        type(m, "SMS verification phone", "7911123456");
        // the code cleared: a number typed then is not sent under the last code
        EditText countryCode = main.findViewById(ViewIds.sms_verification_country_code);
        EditText phone = main.findViewById(ViewIds.sms_verification_phone);
        countryCode.setText("");
        phone.setText("7911123457");
        assertFalse(main.findViewById(ViewIds.sms_verification_send_code_via_sms_button).isClickable());
        countryCode.setText("44");
        phone.setText("7911123456");
        tap(m, "SMS verification send code");
        tap(awaitDialog("SMS verification SMS"), "OK");
        String sms = lastSms("+447911123456");
        String code = sms.substring(sms.length() - 4);
        EditText codeField = main.findViewById(ViewIds.sms_verification_code_input);
        codeField.setText(code.equals("0000") ? "1111" : "0000");
        tap(m, "SMS verification submit");
        tap(awaitDialog("Wrong verification code"), "OK");
        codeField.setText(code);
        tap(m, "SMS verification submit");
        tap(awaitDialog("SMS verification code"), "OK");
        // verified: the bonus offers follow
        await(() -> texts(m).contains("Welcome bonus"));
        await(() -> userInfo(main).isSmsVerificationCompleted());
    }

    @Test
    public void knowledgeQuizOfferedAfterLoginIsPassed() throws Exception {
        Activity main = loggedIn(false, "learner@finq.local", "Learn1234");
        tapButton(awaitDialog("Quiz after login message."), "Quiz after login");
        Activity quiz = AppUser.follow(main, StateMachineIntermediateActivity.class);
        View q = root(quiz);
        for (String answer : List.of("1000 USD", "closes a position when the price reaches a set loss",
                "positions may be closed (margin call)")) {
            await(() -> find(q, answer::equals) != null);
            View row = (View) find(q, answer::equals).getParent();
            ((ViewGroup) row).findViewById(ViewIds.quiz_answer_checkbox).performClick();
            AppUser.idle(300);
            View next = quiz.findViewById(ViewIds.quiz_page_next);
            assertTrue(next.isShown() && next.getGlobalVisibleRect(new Rect()) && "Next".equals(next.getContentDescription()));
            next.performClick();
        }
        // another answer tapped before the stand-in's answer arrives: the answers sent stay as they were
        ((ViewGroup) find(q, "nothing happens"::equals).getParent()).findViewById(ViewIds.quiz_answer_checkbox).performClick();
        tapButton(q, "Quiz passed");
        result(quiz, main);
        await(() -> userInfo(main).getQuizStatus() == QuizStatusEnum.COMPLETE);
    }

    @Test
    public void multipleQuizzesBannerOfALowScoredDemoTraderLeadsToTheResult() throws Exception {
        Activity main = loggedIn(true, "quizzer@finq.local", "Quiz1234");
        tapButton(awaitDialog("Take the knowledge quiz to trade on a live account."), "OK");
        View m = root(main);
        tap(m, "Take the knowledge quiz");
        // the stand-in's knowledge page, answered as a trader who knows leverage
        for (String answer : List.of("larger", "move fast and far")) {
            await(() -> find(m, answer::equals) instanceof CompoundButton);
            find(m, answer::equals).performClick();
        }
        tap(m, "Questionnaire submit");
        tapButton(awaitDialog("You know how leveraged trading works: you may trade on a live account."), "Stay on demo");
        // the stand-in keeps the high score: the banner offers the live account again, not the quiz
        await(() -> userInfo(main).getScoreLevel() == MarketsScoreLevelEnum.HIGH);
        await(() -> texts(m).contains("Banner switch to real"));
    }

    @Test
    public void signUpRiskCautionMustBeAgreed() throws Exception {
        // a platform without the phone step: the medium score's caution follows the registration
        platform("sms.verification.enabled", "false");
        Activity main = registeredWithMediumScore("caution@finq.local");
        View m = root(main);
        tapButton(m, "Confirm");
        await(() -> main.findViewById(ViewIds.risk_caution_accept_error).isShown());
        assertFalse(userInfo(main).isMediumScoreCautionAccepted());
        main.findViewById(ViewIds.risk_caution_accept_checkbox).performClick();
        tapButton(m, "Confirm");
        // accepted: the first deposit's bonuses are offered
        await(() -> texts(m).contains("Deposit bonus"));
        await(() -> userInfo(main).isMediumScoreCautionAccepted());
    }

    @Test
    public void signUpLeverageChosenIsKept() throws Exception {
        // a platform whose traders choose their leverage after the registration
        platform("full_registration.leverage.enabled", "true");
        Activity main = registeredWithMediumScore("leverage@finq.local");
        View m = root(main);
        // the medium score's leverages: up to 1:10
        await(() -> texts(m).containsAll(List.of("1:2", "1:5", "1:10")));
        assertFalse(texts(m).contains("1:20"));
        assertFalse(main.findViewById(ViewIds.sign_up_leverage_done_button).isShown());
        tap(m, "1:5");
        // the stand-in's answer shows the leverage it now keeps for the account, once
        await(() -> texts(m).contains("Registration leverage set to: 1:5"));
        assertEquals(1, java.util.Collections.frequency(texts(m), "Registration leverage set to: 1:5"));
        tapButton(m, "Done");
        // the chain goes on: the first deposit's bonuses are offered
        await(() -> texts(m).contains("Deposit bonus"));
    }

    @Test
    public void signUpCongratulationsLeadToTheFirstDeposit() throws Exception {
        // a platform with neither the phone step nor the caution to agree: the congratulations follow
        platform("sms.verification.enabled", "false");
        platform("full_registration.medium_score.risk_warning.must.agree", "false");
        Activity main = registeredWithMediumScore("congrats@finq.local");
        View m = root(main);
        await(() -> texts(m).contains("Signup congrats message no bonus"));
        assertEquals("Sign up congratulations", ((android.widget.TextView) main.findViewById(ViewIds.sign_up_congratulations_title)).getText().toString());
        tapButton(m, "Start trading");
        await(() -> texts(m).contains("Deposit bonus"));
    }

    @Test
    public void signUpDynamicRegistrationOfThePlatformsForm() throws Exception {
        // a platform that registers its traders with its own form
        platform("dynamic.registration.enabled", "true");
        Activity main = signUp("dynamic@finq.local");
        tap(awaitDialog("First login registration"), "Experience score proceed");
        Activity form = AppUser.follow(main, CosmosDynamicRegistrationActivity.class);
        View f = root(form);
        type(f, "First name", "Dee");
        type(f, "Last name", "Dyn");
        type(f, "City", "Leeds");
        tapButton(f, "Next");
        String agree = "I confirm that the information I gave is true and complete";
        await(() -> find(f, agree::equals) != null);
        tapButton(f, "Next");
        // not ticked: the form stays
        assertFalse(form.isFinishing());
        form.findViewById(ViewIds.checkBox).performClick();
        tapButton(f, "Next");
        result(form, main);
        await(() -> userInfo(main).isFullRegistrationCompleted());
        // the state machine's next step is offered: the phone's verification
        await(() -> texts(root(main)).contains("Banner SMS verification no bonus"));
    }

    @Test
    public void signUpPartialRegistrationOfTheCompanyAfterTheFullOne() throws Exception {
        // the company chosen on the form asks its traders more once they are fully registered
        Activity main = signUp("partial@finq.local", "Finq Global Ltd");
        tap(awaitDialog("First login registration"), "Experience score proceed");
        Activity steps = AppUser.follow(main, StateMachineIntermediateActivity.class);
        fullRegistration(steps);
        tap(awaitDialog("Risk notification"), "Confirm");
        result(steps, main);
        tapButton(awaitDialog("Partial registration confirmation"), "OK");
        View m = root(main);
        await(() -> texts(m).contains("Sign up button next") || texts(m).contains("Sign up button finish"));
        for (int page = 0; page < 4; page++) {
            await(() -> !texts(m).contains("Loading"));
            if (texts(m).contains("Sign up button finish"))
                break;
            fillPage(main);
            tap(m, "Sign up button next");
            AppUser.idle(300);
        }
        fillPage(main);
        assertTrue(texts(m).toString(), texts(m).contains("Sign up button finish"));
        // the screen's view holders, held as its controller holds them
        GenericViewHolder[] holders = ((DetailsViewController) ReflectionHelpers.callInstanceMethod(
                ((CosmosSideNavigationActivity) main).getStackManager().currentFragment(), "getViewController")).getViewHolders();
        View footer = main.findViewById(ViewIds.sign_up_footer_button);
        tap(m, "Sign up button finish");
        // registered: the partial screen closes
        await(() -> !userInfo(main).isPartialRegistrationRequired());
        await(() -> !texts(m).contains("Sign up button finish"));
        // closed: its footer follows the keyboard no more
        ((DXMarketApplication) main.getApplication()).notifyKeyboardStateChanged(true, 300);
        assertEquals(View.VISIBLE, footer.getVisibility());
        java.lang.ref.Reference.reachabilityFence(holders);
    }

    /** The stand-in's platform switches this property for the test (as another brand's platform has it). */
    private static void platform(String property, String value) {
        Object was = settings.setProperty("property." + property, value);
        undo.add(() -> {
            if (was == null)
                settings.remove("property." + property);
            else
                settings.setProperty("property." + property, (String) was);
        });
    }

    // ---- helpers ----

    /** From the login form, logged in with this account (demo or real); the main screen. */
    private static Activity loggedIn(boolean demo, String user, String password) throws Exception {
        Activity login = AppUser.toLoginScreen();
        AppUser.typeLogin(login, demo, user, password);
        return AppUser.follow(login, CosmosSideNavigationActivity.class);
    }

    /** From the login form, a new account created with this email; the main screen it logs in to. */
    private static Activity signUp(String email) throws Exception {
        return signUp(email, null);
    }

    /** The same, the account opened with this company chosen on the form (null: the default one). */
    private static Activity signUp(String email, String company) throws Exception {
        Activity login = AppUser.toLoginScreen();
        View root = root(login);
        tap(root, "Auth create account");
        await(() -> dialog() == null && texts(root).contains("Finq Markets Ltd"));
        if (company != null)
            choose(login.findViewById(ViewIds.sign_up_account_company_spinner), company);
        type(root, "Email", email);
        type(root, "Password", "Trade1234");
        type(root, "Confirm password", "Trade1234");
        tap(root, "Sign up");
        return AppUser.follow(login, CosmosSideNavigationActivity.class);
    }

    /** A new account fully registered with no trading experience told, its risk notice confirmed; its main screen. */
    private static Activity registeredWithMediumScore(String email) throws Exception {
        Activity main = signUp(email);
        tap(awaitDialog("First login registration"), "Experience score proceed");
        Activity steps = AppUser.follow(main, StateMachineIntermediateActivity.class);
        fullRegistration(steps);
        tap(awaitDialog("Risk notification"), "Confirm");
        result(steps, main);
        return main;
    }

    /** The full registration's two pages filled as a trader without experience fills them, and finished. */
    private static void fullRegistration(Activity steps) {
        View r = root(steps);
        await(() -> texts(r).contains("Sign up button next"));
        type(r, "First name", "Sam");
        type(r, "Last name", "Steps");
        type(r, "Country code", "44");
        type(r, "Phone", "7911123456");
        tap(r, "Date of birth");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppUser.idle(300);
        type(r, "Address", "1 Market Street");
        type(r, "Zip code", "EC1A 1BB");
        type(r, "City", "London");
        choose(steps.findViewById(ViewIds.sign_up_country_spinner), "UNITED_KINGDOM");
        choose(steps.findViewById(ViewIds.sign_up_citizenship_spinner), "UNITED_KINGDOM");
        tap(r, "Sign up button next");
        await(() -> texts(r).contains("Sign up button finish"));
        steps.findViewById(ViewIds.sign_up_maintain_tin_radio_button_no).performClick();
        AppUser.idle(300);
        choose(steps.findViewById(ViewIds.sign_up_no_tin_reason_spinner), "NOT_REQUIRED");
        steps.findViewById(ViewIds.sign_up_usa_tin_radio_button_no).performClick();
        steps.findViewById(ViewIds.sign_up_policy_checkbox).performClick();
        tap(r, "Sign up button finish");
    }

    /**
     * A sign-up page filled as a trader answers it: the first answer of each list still unanswered
     * (a new list shown by an answer too), "no" to the yes/no questions, the first choice of each
     * multiple choice, the policy agreed.
     */
    private static void fillPage(Activity activity) {
        View r = root(activity);
        AppUser.idle(300);
        View citizenship = activity.findViewById(ViewIds.sign_up_citizenship_spinner);
        if (citizenship != null && citizenship.isShown())
            choose((android.widget.Spinner) citizenship, "UNITED_KINGDOM");
        int[] lists = {ViewIds.sign_up_employment_status_spinner, ViewIds.sign_up_estimated_gross_income_spinner,
                ViewIds.sign_up_net_worth_spinner, ViewIds.sign_up_level_of_education_spinner};
        String[] answers = {"SALARIED_EMPLOYEE", "BETWEEN_25001_TO_100000", "BELOW_100000", "BACHELOR_OR_EQUIVALENT"};
        for (int i = 0; i < lists.length; i++) {
            View list = activity.findViewById(lists[i]);
            if (list != null && list.isShown()) {
                choose((android.widget.Spinner) list, answers[i]);
                AppUser.idle(300);
            }
        }
        java.util.Set<View> answered = new java.util.HashSet<>();
        for (int pass = 0; pass < 3; pass++)
            for (View v : spinners(r, new ArrayList<>()))
                if (v instanceof android.widget.Spinner && v.isShown() && answered.add(v)
                        && (((android.widget.Spinner) v).getSelectedItemPosition() <= 0 // or at the hint after the last item
                        || ((android.widget.Spinner) v).getSelectedItemPosition() >= ((android.widget.Spinner) v).getCount())
                        && ((android.widget.Spinner) v).getCount() > 1) {
                    ((android.widget.Spinner) v).setSelection(1);
                    AppUser.idle(300);
                }
        for (int no : new int[]{ViewIds.sign_up_has_experience_radio_button_no, ViewIds.sign_up_taxable_in_us_radio_button_no}) {
            View v = activity.findViewById(no);
            if (v != null && v.isShown())
                v.performClick();
        }
        for (int field : new int[]{ViewIds.sign_up_origin_of_funds_til, ViewIds.sign_up_familiar_service_types_til}) {
            View v = activity.findViewById(field);
            if (v == null || !v.isShown())
                continue;
            ((com.google.android.material.textfield.TextInputLayout) v).getEditText().performClick();
            AppUser.idle(300);
            androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            android.widget.ListView list = choice.getListView();
            list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
            choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppUser.idle(300);
        }
        View policy = activity.findViewById(ViewIds.sign_up_policy_checkbox);
        if (policy != null && policy.isShown() && !((CompoundButton) policy).isChecked())
            policy.performClick();
        AppUser.idle(300);
    }

    private static List<View> spinners(View view, List<View> found) {
        if (view instanceof android.widget.Spinner)
            found.add(view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                spinners(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /** The finished screen's result reaches the screen that started it for one, as Android delivers it. */
    private static void result(Activity finished, Activity starter) {
        await(finished::isFinishing);
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppUser.idle(300);
    }

    /** Taps the button (not a title of the same words) showing this text. */
    private static void tapButton(View root, String text) {
        await(() -> find(root, t -> t.equals(text)) != null);
        ArrayList<View> buttons = new ArrayList<>();
        root.findViewsWithText(buttons, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : buttons)
            if (view instanceof android.widget.Button && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                assertTrue(view.performClick());
                AppUser.idle(300);
                return;
            }
        throw new AssertionError("no button " + text);
    }

    /** Picks the spinner's item whose value is named so, as a user picks it from the list; the app sees the pick. */
    private static void choose(android.widget.Spinner spinner, String name) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains(name)) {
                spinner.setSelection(i);
                // its listener runs after the next layout
                AppUser.idle(300);
                return;
            }
        throw new AssertionError("no " + name);
    }

    /** The last message the stand-in sent to this phone (its outbox, as the phone shows it). */
    private static String lastSms(String phone) throws Exception {
        String last = null;
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("target/stand-in-sms.txt")))
            if (line.startsWith(phone))
                last = line;
        assertTrue("no message to " + phone, last != null);
        return last;
    }

    private static void type(View root, String hint, String text) {
        await(() -> find(root, hint::equals) instanceof EditText);
        ((EditText) find(root, hint::equals)).setText(text);
    }

    /** Waits for a shown dialog whose texts hold this one (another may have shown after it); its view. */
    private static View awaitDialog(String text) {
        await(() -> shownDialog(text) != null);
        return shownDialog(text);
    }

    private static View shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text))
                return dialog.getWindow().getDecorView();
        return null;
    }

    private static UserInfoResponse userInfo(Activity activity) {
        return UserInfoLO.getInstance(((DXMarketApplication) activity.getApplication()).getRegistry()).getUserInfo();
    }

    /** Logs in with the demo account to the main screen, then the app's process ends and it starts again. */
    private static void toMainAndNewStart(Activity login) throws Exception {
        AppUser.typeLogin(login, true, AppUser.DEMO_LOGIN, AppUser.DEMO_PASSWORD);
        Activity main = AppUser.follow(login, CosmosSideNavigationActivity.class);
        await(() -> texts(root(main)).contains("EUR/USD"));
        main.finish();
        newApplication();
    }

    /**
     * A new Application over the same preferences and accounts, as Android makes one when the app
     * starts again after its process ended; the host binds it a new transport service.
     */
    private static void newApplication() throws Exception {
        Application old = RuntimeEnvironment.getApplication();
        ContextFunctionsKt.stopKoin();
        new LoginJobsTest().newProcess();
        FinqApplication fresh = new FinqApplication();
        Context base = old.getBaseContext();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(fresh, base);
        replace(ReflectionHelpers.getField(base, "mPackageInfo"), "mApplication", fresh);
        replace(RuntimeEnvironment.getActivityThread(), "mInitialApplication", fresh);
        replace(base, "mOuterContext", fresh);
        RuntimeEnvironment.application = fresh;
        RuntimeEnvironment.setApplicationSupplier(() -> fresh);
        fresh.onCreate();
        AppUser.bindTransport(fresh);
    }

    private static void replace(Object owner, String field, Object value) {
        Object was = ReflectionHelpers.getField(owner, field);
        ReflectionHelpers.setField(owner, field, value);
        undo.add(() -> ReflectionHelpers.setField(owner, field, was));
    }

    /** The launcher tapped: the splash of the current Application. */
    private static Activity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), CosmosSplashscreenActivity.class);
        return Robolectric.buildActivity(CosmosSplashscreenActivity.class, launch).setup().get();
    }
}
