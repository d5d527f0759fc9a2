package com.fenvetro.dxmobile.cosmos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;

import app.resources.ViewIds;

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

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * The main screen's trading job: logged in with the demo account by the app's login action, the
 * main activity shows the instruments with the stand-in's prices; a market order from the
 * instrument's order editor opens a position that the my-trading view shows. Writes
 * target/app-trade.png and prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowXml.class)
public class MainScreenTradeTest {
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
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void aMarketOrderFromTheMainScreenOpensAPosition() throws Exception {
        FinqApplication app = (FinqApplication) RuntimeEnvironment.getApplication();
        // Android binds the manifest's transport service for the screens; here the host does.
        TransportService service = Robolectric.buildService(TransportService.class).create().get();
        Intent bind = new Intent(app, TransportService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, TransportService.class), service.onBind(bind));
        TransportServiceManager transport = new TransportServiceManager(app);
        transport.bindService();
        await(() -> app.getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED);
        CosmosCredentialsTO credentials = new CosmosCredentialsTO();
        credentials.setLogin("demo@finq.local");
        credentials.setPassword("Demo1234");
        credentials.setAccountType(AccountTypeEnum.DEMO_ACCOUNT);
        assertTrue(app.getVendorFactory().newLoginAction(app, null, transport.getAuthManager(), credentials,
                app.getPushNotificationData()).execute());
        await(() -> app.getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = app.getBrandResourceProvider().getMainActivity();
        Activity activity = Robolectric.buildActivity(main, new Intent(app, main)).setup().get();
        View root = activity.getWindow().getDecorView().getRootView();
        await(() -> find(root, t -> t.matches(".*\\d+\\.\\d{2,}.*")) != null);

        // Buy on the first instrument's row, as a user taps it.
        View row = (View) find(root, t -> t.equals("EUR/USD")).getParent();
        assertTrue(row.findViewById(ViewIds.button_buy).performClick());
        // The order editor opens over the list; its market order goes out with the submit button.
        await(() -> shown(activity.findViewById(ViewIds.order_entry_submit_button)));
        List<String> editor = new ArrayList<>();
        collect(root, editor);
        System.out.println("Order editor: " + editor);
        assertTrue(activity.findViewById(ViewIds.order_entry_submit_button).performClick());
        await(() -> find(root, t -> t.matches(".*\\(1\\).*")) != null);
        // The positions tab of my trading lists the instrument with its open position.
        assertTrue(activity.findViewById(ViewIds.positions).performClick());
        ListView list = (ListView) activity.findViewById(ViewIds.my_trading_list_view);
        await(() -> list.getAdapter().getCount() == 1 && find(list, t -> t.startsWith("Position asset")) != null);

        screenshot(root, "target/app-trade.png");
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Visible texts on " + activity.getClass().getSimpleName() + ": " + texts);
        assertTrue(texts.contains("EUR/USD"));
        assertTrue(texts.contains("10 000.00"));
    }

    private static boolean shown(View view) {
        return view != null && view.isShown() && view.isEnabled();
    }

    private static TextView find(View view, Predicate<String> text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.test(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        find(view, t -> {
            if (!t.isEmpty())
                texts.add(t);
            return false;
        });
    }

    /** Runs the main looper (where the session's answers arrive) until the condition holds, for 30 s at most. */
    private static void await(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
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
