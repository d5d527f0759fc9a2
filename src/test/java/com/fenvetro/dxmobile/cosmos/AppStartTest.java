/*
 * Starts the app from its launcher intent under Robolectric and walks it, through AppUser, to the
 * login form and then the side-navigation main screen, against a TradingServer started once for
 * the class. The first test checks the login form and saves screenshots. The second types a wrong
 * demo password, expects the error dialog, then types the right one and waits for the instrument
 * list. Each test's teardown ends the bound transport services and stops Koin, so the next launch
 * builds its own.
 */
package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.fields;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.screenshot;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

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
        // Started once per class, before connectApp, so the server is up before any test launches
        // the app.
        server = TradingServer.start();
        TradingServer.connectApp();
    }

    @AfterClass
    public static void stopServer() {
        // The field is still null when start threw, and the AfterClass method runs in that case
        // too.
        if (server != null)
            server.stop();
    }

    @After
    public void stopKoin() {
        AppUser.quit();
        // Koin's startKoin throws when a context is already running, so the last one must be
        // stopped before the next test's Application starts.
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void theSplashLeadsToTheLoginScreenWithItsFields() throws Exception {
        Activity activity = AppUser.toLoginScreen();
        View root = root(activity);
        System.out.println("Visible texts on " + activity.getClass().getSimpleName() + ": " + texts(root));
        screenshot(root, "target/app-start.png");
        // fields gathers only visible EditTexts, so two or more means the login and password
        // fields both show.
        assertTrue("login and password fields", fields(root).size() >= 2);
    }

    @Test
    public void theLoginScreenLogsInToTheMainScreenWithTheDemoAccount() throws Exception {
        Activity activity = AppUser.toLoginScreen();
        AppUser.typeLogin(activity, true, AppUser.DEMO_LOGIN, "Wrong1234");
        View error = AppUser.awaitDialog("Incorrect login or password");
        assertTrue(texts(error).contains("Incorrect login or password"));
        // Dismissed so that a later dialog() or awaitDialog call does not find this error still
        // showing.
        AppUser.dialog().dismiss();

        AppUser.typeLogin(activity, true, AppUser.DEMO_LOGIN, AppUser.DEMO_PASSWORD);
        View root = root(AppUser.follow(activity, CosmosSideNavigationActivity.class));
        // The root was taken when follow returned. await keeps idling the main looper until the
        // prices fill the list, for up to 30 s.
        await(() -> texts(root).contains("EUR/USD"));
        List<String> texts = texts(root);
        System.out.println("Visible texts on the main screen: " + texts);
        screenshot(root, "target/app-main.png");
        assertTrue("the instrument list: " + texts, texts.contains("EUR/USD") && texts.contains("Gold"));
    }
}
