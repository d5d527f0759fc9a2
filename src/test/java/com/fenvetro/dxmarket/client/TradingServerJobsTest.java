/*
 * Runs the app's own transport, login, order and favourites classes under Robolectric against a
 * TradingServer that is started once for the whole class. Before each test, the TransportService
 * is created and bound through the shadow application, and the test waits until the application
 * state reports a connected network. After each test, the service is stopped and destroyed and
 * Koin is stopped, so the next test's application can start it again. Each asynchronous step is
 * awaited by running the main looper until a condition holds. Tests that need an account first
 * call logIn, whose result the AuthListener stores in loginResult.
 */
package com.fenvetro.dxmarket.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.ui.action.StartTradeAction;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;
import com.fenvetro.dxmarket.client.ui.order.action.IssueOrderAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.mobtr.api.ListTO;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;

/**
 * The jobs that need the trading server, run by the app's own classes against the stand-in
 * (stubs/trading): the transport service connects through the balancer as the app does, then the
 * app's login action logs in and an order issued by the app's order classes opens a position.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which the app's balancer call uses here, can't run over Conscrypt's EC parameters
@Config(shadows = ShadowXml.class)
public class TradingServerJobsTest {
    private static TradingServer server;

    private DXMarketApplication app;
    private ServiceController<TransportService> service;
    private TransportServiceManager transport;
    /**
     * The listener sets this on the main looper when a login action completes. logIn waits until
     * it is non-null, so a test that logs in twice must clear it in between.
     */
    private AuthResultTO loginResult;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TradingServer.start();
        TradingServer.connectApp();
    }

    @AfterClass
    public static void stopServer() {
        // server is null if start threw, and then there is nothing to stop.
        if (server != null)
            server.stop();
    }

    /** Starts and binds the transport service the way an activity's helper does, and waits for the session. */
    @Before
    public void connect() {
        app = (DXMarketApplication) RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(TransportService.class).create();
        Intent intent = new Intent(app, TransportService.class);
        // This points the shadow application at the created service's binder for this intent, so
        // the manager's bindService below connects to that service instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, TransportService.class), service.get().onBind(intent));
        transport = new TransportServiceManager(app);
        // Only the completed action is used; the progress callbacks are left empty.
        transport.setAuthListener(new AuthListener() {
            @Override
            public void hideProgress(AuthActionTO authActionTO) {
            }

            @Override
            public void onActionPerformed(AuthActionWithResult actionWithResult) {
                loginResult = actionWithResult.getResult();
            }

            @Override
            public void showProgress(AuthActionTO authActionTO) {
            }
        });
        transport.bindService();
        // No test body runs until the state reports NET_CONNECTED; if it doesn't within 20 s, the
        // await fails the test.
        await(() -> app.getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED);
    }

    @After
    public void disconnect() {
        transport.stopService();
        service.destroy();
        // Koin is stopped last, after the service that uses the app's components has been
        // destroyed.
        ContextFunctionsKt.stopKoin();
    }

    private void logIn(String login, String password) {
        CosmosCredentialsTO credentials = new CosmosCredentialsTO();
        credentials.setLogin(login);
        credentials.setPassword(password);
        // The account type is always demo; only the login and password come from the caller.
        credentials.setAccountType(AccountTypeEnum.DEMO_ACCOUNT);
        // execute must return true here, but the login result itself arrives later through
        // onActionPerformed, hence the await.
        assertTrue(app.getVendorFactory().newLoginAction(app, null, transport.getAuthManager(), credentials,
                app.getPushNotificationData()).execute());
        await(() -> loginResult != null);
    }

    @Test
    public void loginSucceedsWithTheDemoAccountAndFailsWithAWrongPassword() {
        logIn("demo@finq.local", "Wrong1234");
        assertFalse(loginResult.isSuccessful());
        assertEquals("error_incorrect_password", loginResult.getData().getError().getErrorCode());

        // This is cleared so the second logIn waits for its own result instead of returning at
        // once on the first one.
        loginResult = null;
        logIn("demo@finq.local", "Demo1234");
        assertTrue(loginResult.isSuccessful());
        assertEquals(ApplicationStateHolder.AUTH_LOGGED_IN, app.getState().getCurrentAuthState());
    }

    @Test
    public void marketOrderOpensAPositionShownByThePositions() {
        logIn("demo@finq.local", "Demo1234");
        assertTrue(loginResult.isSuccessful());
        PositionsLO positions = PositionsLO.getInstance(app.getRegistry());
        // The anonymous listener overrides nothing; it is added so the positions live object has a
        // listener while the order is filled.
        positions.addLiveObjectListener(new SimpleLiveObjectListener() {
        });

        InstrumentTO instrument = new InstrumentTO();
        instrument.setSymbol("EURUSD");
        OrderEditorDataHolder holder = BaseDataHolderHelper.getOrderEditorDataHolder(app);
        // StartTradeAction sets up the holder's model for EURUSD; its completion callback is
        // empty.
        new StartTradeAction(app, holder, instrument, true).execute(() -> { });
        OrderEditorModel model = holder.getModel();
        model.setLiveObject(OrderEditorLO.getInstance(app.getRegistry()));
        // validate is called inside the loop, so each turn of the looper re-checks the order
        // against whatever data has arrived since.
        await(() -> {
            model.validate();
            return model.isOrderDataValid();
        });

        assertTrue(new IssueOrderAction(app, null, null, model).execute());
        // The position may arrive only after the order is accepted, so the test waits for it
        // before checking that its quantity is above 0.
        await(() -> position(positions.getPositions().getPositions(), "EURUSD") != null);
        assertTrue(position(positions.getPositions().getPositions(), "EURUSD").getQuantity() > 0);
    }

    /** An editor attached to its live object before an order type is chosen sends on the choice. */
    @Test
    public void orderTypeChosenAfterTheEditorIsAttachedIsValidated() {
        logIn("demo@finq.local", "Demo1234");
        OrderEditorDataHolder holder = BaseDataHolderHelper.getOrderEditorDataHolder(app);
        OrderEditorContextTO context = new OrderEditorContextTO();
        // Here the model is built by hand from a fresh new-order context and attached before any
        // order type is chosen. The await below then shows that the later changeOrderType(0) still
        // reaches validation.
        context.makeNewOrderRequest();
        OrderEditorParametersTO parameters = holder.getOrderFactory().newOrderEditorParameters();
        parameters.setSymbol("EURUSD");
        OrderEditorModel model = new OrderEditorModel(holder.getOrderFactory(), context,
                app.getVendorFactory().newOrderErrorStringProvider(app));
        model.setParameters(parameters);
        model.setLiveObject(OrderEditorLO.getInstance(app.getRegistry()));
        assertTrue(model.changeOrderType(0));
        await(() -> {
            model.validate();
            return model.isOrderDataValid();
        });
    }

    @Test
    public void favouritesMarkedOnAStarAreSyncedAndKeptForTheLogin() {
        logIn("demo@finq.local", "Demo1234");
        FavoritesManager favourites = app.getGlobalFavoritesManager();
        // As a trading instrument's star does: mark, then apply (saved for the login, then sent).
        favourites.addInstrument(FavoritesManager.createInstrument("TSLA"));
        favourites.applySubscriptionChange(app);
        await(favourites::isSynchronized);
        // The demo login's favourites start with six symbols, and the marked one is appended last.
        assertEquals(Arrays.asList("EURUSD", "GBPUSD", "XAUUSD", "US500", "AAPL", "BTCUSD", "TSLA"),
                symbols(favourites.getSubscriptionsList()));

        favourites.deleteInstrument(FavoritesManager.createInstrument("EURUSD"));
        // Removing is applied the same way; EURUSD goes and the rest keep their order.
        favourites.applySubscriptionChange(app);
        await(favourites::isSynchronized);
        List<String> expected = Arrays.asList("GBPUSD", "XAUUSD", "US500", "AAPL", "BTCUSD", "TSLA");
        assertEquals(expected, symbols(favourites.getSubscriptionsList()));
        // The next start reads them back from the login's cache.
        assertEquals(expected, symbols(new FavoritesManager(app).getSubscriptionsList()));
    }

    private static List<String> symbols(List<InstrumentTO> instruments) {
        List<String> symbols = new ArrayList<>();
        for (InstrumentTO instrument : instruments)
            symbols.add(instrument.getSymbol());
        return symbols;
    }

    /**
     * accounts holds one list of positions per account. The method returns the first position on
     * the symbol, or null when there is none, which is what the awaits poll for.
     */
    private static PositionTO position(ListTO accounts, String symbol) {
        for (int i = 0; i < accounts.size(); i++) {
            ListTO positions = (ListTO) accounts.get(i);
            for (int j = 0; j < positions.size(); j++) {
                PositionTO position = (PositionTO) positions.get(j);
                if (symbol.equals(position.getInstrument().getSymbol()))
                    return position;
            }
        }
        return null;
    }

    /** Runs the main looper (where the session's answers arrive) until the condition holds, for 20 s at most. */
    private static void await(BooleanSupplier condition) {
        // The deadline is checked only between rounds, so a condition that never holds fails with
        // "timed out" after about 20 s.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the looper's clock on by 10 ms and runs what is due. The real sleep
            // after it gives the network threads time to post the next answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
