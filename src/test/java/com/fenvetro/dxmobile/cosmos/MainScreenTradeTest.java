package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.screenshot;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import app.resources.ViewIds;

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
 * The main screen's trading job: logged in with the demo account on the login form, the main
 * activity shows the instruments with the stand-in's prices; a market order from the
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
        Activity activity = AppUser.toMainScreen();
        View root = root(activity);
        await(() -> find(root, t -> t.matches(".*\\d+\\.\\d{2,}.*")) != null);

        // Buy on the first instrument's row, as a user taps it.
        View row = (View) find(root, t -> t.equals("EUR/USD")).getParent();
        assertTrue(row.findViewById(ViewIds.button_buy).performClick());
        // The order editor opens over the list; its market order goes out with the submit button.
        await(() -> shown(activity.findViewById(ViewIds.order_entry_submit_button)));
        System.out.println("Order editor: " + texts(root));
        assertTrue(activity.findViewById(ViewIds.order_entry_submit_button).performClick());
        await(() -> find(root, t -> t.matches(".*\\(1\\).*")) != null);
        // The positions tab of my trading lists the instrument with its open position.
        assertTrue(activity.findViewById(ViewIds.positions).performClick());
        ListView list = (ListView) activity.findViewById(ViewIds.my_trading_list_view);
        await(() -> list.getAdapter().getCount() == 1 && find(list, t -> t.startsWith("Position asset")) != null);

        screenshot(root, "target/app-trade.png");
        List<String> texts = texts(root);
        System.out.println("Visible texts on " + activity.getClass().getSimpleName() + ": " + texts);
        assertTrue(texts.contains("EUR/USD"));
        assertTrue(texts.contains("10 000.00"));
    }

    private static boolean shown(View view) {
        return view != null && view.isShown() && view.isEnabled();
    }
}
