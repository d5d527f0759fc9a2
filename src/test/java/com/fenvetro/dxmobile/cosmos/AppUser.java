package com.fenvetro.dxmobile.cosmos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager;

import app.resources.ViewIds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What a user does with the app in the jobs' tests: starts it as Android does (the manifest's
 * Application and launcher, the transport service bound by the host), follows the screens it starts,
 * reads and taps the views shown, against the stand-in trading server the test started.
 */
public final class AppUser {
    public static final String DEMO_LOGIN = "demo@finq.local";
    public static final String DEMO_PASSWORD = "Demo1234";

    /** The transport services bound for the app in this test. */
    private static final List<ServiceController<TransportService>> services = new ArrayList<>();

    private AppUser() {
    }

    /** Launches the app as Android does and follows it to the login form, the showcase skipped. */
    public static Activity toLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FinqApplication);
        // each start is a new process: no dialog manager kept from an earlier Application
        ReflectionHelpers.setStaticField(DialogManager.class, "instance", null);
        bindTransport(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, CosmosSplashscreenActivity.class);
        Activity activity = Robolectric.buildActivity(CosmosSplashscreenActivity.class, launch).setup().get();
        screenshot(activity.getWindow().getDecorView(), "target/app-start-splash.png");
        activity = follow(activity, CosmosLoginActivity.class);
        idle(1000);
        // A first run opens the onboarding showcase over the login form: skipped as a user does.
        View skip = activity.findViewById(ViewIds.showcase_skip_button);
        if (skip != null && skip.isShown()) {
            skip.performClick();
            idle(1000);
        }
        DXMarketApplication dx = (DXMarketApplication) activity.getApplication();
        await(() -> dx.getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED);
        return activity;
    }

    /** Android binds the manifest's transport service for the screens; here the host does. */
    public static void bindTransport(Application app) {
        ServiceController<TransportService> service = Robolectric.buildService(TransportService.class).create();
        Intent bind = new Intent(app, TransportService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, TransportService.class), service.get().onBind(bind));
        services.add(service);
    }

    /**
     * The app's process ends with the test (each test class's @After): its transport services end,
     * so no session thread of it posts a frame to the main thread's Choreographer while Robolectric
     * resets that and the looper for the next test; a post between the two resets leaves a frame
     * scheduled that never comes, and the next start's splash waits behind its view's sync barrier.
     */
    public static void quit() {
        services.forEach(ServiceController::destroy);
        services.clear();
    }

    /** On the login form: the demo or real tab, the login and password typed, Login tapped. */
    public static void typeLogin(Activity login, boolean demo, String user, String password) {
        assertTrue(login.findViewById(demo ? ViewIds.button_demo : ViewIds.button_real).performClick());
        List<EditText> fields = fields(login.getWindow().getDecorView());
        fields.get(0).setText(user);
        fields.get(1).setText(password);
        assertTrue(login.findViewById(ViewIds.login_authbutton).performClick());
    }

    /** From the app's start to the main screen, logged in with the demo account, its prices shown. */
    public static Activity toMainScreen() throws Exception {
        Activity login = toLoginScreen();
        typeLogin(login, true, DEMO_LOGIN, DEMO_PASSWORD);
        Activity main = follow(login, CosmosSideNavigationActivity.class);
        View root = root(main);
        await(() -> find(root, t -> t.equals("EUR/USD")) != null);
        return main;
    }

    /** Drives the main looper and starts each activity the current one starts, until the target's. */
    public static Activity follow(Activity activity, Class<? extends Activity> target) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!target.isInstance(activity) && System.currentTimeMillis() < end) {
            idle(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        }
        assertTrue(target.getSimpleName() + ", not " + activity + state(activity), target.isInstance(activity));
        return activity;
    }

    /** Drives the main looper, where the session's answers arrive, until the condition holds (30 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end)
                throw new AssertionError("timed out:" + state(null));
            idle(100);
        }
    }

    /** Lets the main looper run for this long, as time passes for a user. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(Math.min(millis, 20));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's net and login states and what it shows, for a failure's message. */
    private static String state(Activity activity) {
        StringBuilder state = new StringBuilder();
        Application app = RuntimeEnvironment.getApplication();
        if (app instanceof DXMarketApplication)
            state.append(" (net ").append(((DXMarketApplication) app).getState().getCurrentNetState())
                    .append(", auth ").append(((DXMarketApplication) app).getState().getCurrentAuthState()).append(')');
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                state.append(" dialog ").append(texts(dialog.getWindow().getDecorView()));
        if (activity != null)
            state.append(" shows ").append(texts(root(activity)));
        return state.toString();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView().getRootView();
    }

    /** The shown text view (text or hint) that matches, depth first; null when none. */
    public static TextView find(View view, Predicate<String> text) {
        if (view == null || view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.test(shown((TextView) view)))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Waits for a view showing this text and taps it (or the nearest clickable view holding it). */
    public static void tap(View root, String text) {
        await(() -> find(root, text::equals) != null);
        View view = find(root, text::equals);
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        assertTrue("tap " + text, view.performClick());
        idle(300);
    }

    /** The shown texts (or hints) under the view, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        find(root, t -> {
            if (!t.isEmpty())
                texts.add(t);
            return false;
        });
        return texts;
    }

    /** The shown edit fields under the view, in order. */
    public static List<EditText> fields(View root) {
        List<EditText> fields = new ArrayList<>();
        collectFields(root, fields);
        return fields;
    }

    /** The dialog showing now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Waits for a dialog whose texts hold this one; its view. */
    public static View awaitDialog(String text) {
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains(text));
        return dialog().getWindow().getDecorView();
    }

    public static void screenshot(View root, String file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file);
    }

    private static String shown(TextView view) {
        CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint();
        return text != null ? text.toString() : "";
    }

    private static void collectFields(View view, List<EditText> fields) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof EditText)
            fields.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectFields(((ViewGroup) view).getChildAt(i), fields);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
