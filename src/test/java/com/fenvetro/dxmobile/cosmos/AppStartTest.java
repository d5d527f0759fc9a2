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

import app.resources.ViewIds;

import org.junit.After;
import org.junit.AfterClass;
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

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * The app's start as Android does it, with Robolectric as the host: the manifest's Application and
 * launcher activity, the splash running its own course (maintenance check, then the next screen it
 * starts) to the login screen, against the stand-in trading server. Writes target/app-start.png and
 * prints the screen's visible texts. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class AppStartTest {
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
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void theSplashLeadsToTheLoginScreenWithItsFields() throws Exception {
        Activity activity = toLoginScreen();
        View root = activity.getWindow().getDecorView().getRootView();
        List<String> texts = new ArrayList<>();
        List<EditText> fields = new ArrayList<>();
        collect(root, texts, fields);
        System.out.println("Visible texts on " + activity.getClass().getSimpleName() + ": " + texts);
        screenshot(root, "target/app-start.png");
        assertTrue("login and password fields", fields.size() >= 2);
    }

    @Test
    public void theLoginScreenLogsInToTheMainScreenWithTheDemoAccount() throws Exception {
        Activity activity = toLoginScreen();
        List<EditText> fields = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), new ArrayList<>(), fields);
        DXMarketApplication app = (DXMarketApplication) activity.getApplication();
        await(() -> app.getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED);
        activity.findViewById(ViewIds.button_demo).performClick();
        fields.get(0).setText("demo@finq.local");
        fields.get(1).setText("Wrong1234");
        activity.findViewById(ViewIds.login_authbutton).performClick();
        List<String> texts = new ArrayList<>();
        await(() -> {
            texts.clear();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing())
                collect(dialog.getWindow().getDecorView(), texts, new ArrayList<>());
            return !texts.isEmpty();
        });
        assertTrue("the server's error: " + texts, texts.contains("Incorrect login or password"));
        ShadowDialog.getLatestDialog().dismiss();

        fields.get(1).setText("Demo1234");
        activity.findViewById(ViewIds.login_authbutton).performClick();
        View root = follow(activity, CosmosSideNavigationActivity.class).getWindow().getDecorView().getRootView();
        await(() -> {
            texts.clear();
            collect(root, texts, new ArrayList<>());
            return texts.contains("EUR/USD");
        });
        System.out.println("Visible texts on the main screen: " + texts);
        screenshot(root, "target/app-main.png");
        assertTrue("the instrument list: " + texts, texts.contains("EUR/USD") && texts.contains("Gold"));
    }

    /** Launches the app as Android does and follows it to the login form, the showcase skipped. */
    private static Activity toLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FinqApplication);
        // Android binds the manifest's transport service for the screens; here the host does.
        TransportService service = Robolectric.buildService(TransportService.class).create().get();
        Intent bind = new Intent(app, TransportService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, TransportService.class), service.onBind(bind));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, CosmosSplashscreenActivity.class);
        Activity activity = Robolectric.buildActivity(CosmosSplashscreenActivity.class, launch).setup().get();
        screenshot(activity.getWindow().getDecorView(), "target/app-start-splash.png");
        activity = follow(activity, CosmosLoginActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A first run opens the onboarding showcase over the login form: skipped as a user does.
        View skip = activity.findViewById(ViewIds.showcase_skip_button);
        if (skip != null && skip.isShown()) {
            skip.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return activity;
    }

    /** Drives the main looper and starts each activity the current one starts, until the target's. */
    private static Activity follow(Activity activity, Class<? extends Activity> target) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!target.isInstance(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        }
        assertTrue(target.getSimpleName() + ", not " + activity, target.isInstance(activity));
        return activity;
    }

    /** Drives the main looper, where the session's answers arrive, until the condition holds (30 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void collect(View view, List<String> texts, List<EditText> fields) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof EditText)
            fields.add((EditText) view);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0)
                texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), texts, fields);
        }
    }

    private static void screenshot(View root, String file) throws Exception {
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
}
