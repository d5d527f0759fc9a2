package com.fenvetro.dxmobile.cosmos;

import static com.fenvetro.dxmobile.cosmos.AppUser.await;
import static com.fenvetro.dxmobile.cosmos.AppUser.dialog;
import static com.fenvetro.dxmobile.cosmos.AppUser.fields;
import static com.fenvetro.dxmobile.cosmos.AppUser.find;
import static com.fenvetro.dxmobile.cosmos.AppUser.idle;
import static com.fenvetro.dxmobile.cosmos.AppUser.root;
import static com.fenvetro.dxmobile.cosmos.AppUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.pm.ShortcutManager;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.ui.quote.details.Gyroscope;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentTreeItemViewHolder;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosOrderEditor;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosOrdersFragment;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.trading.ShadowTabHostReal;
import stubs.trading.ShadowXml;
import stubs.trading.TradingServer;
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerViewAdapter;

/**
 * The trading screens' jobs from the program's start, logged in on the login form, against the
 * stand-in: a position closed in full (its result moved into the balance and listed in the closed
 * positions' history) and in part; a price alert set from the instrument's indicator, listed and
 * removed (one with no value is not set); the favourites' stars; a search result's quote details; a
 * search tree's row reused for a node that is no leaf; a side-menu category under the order editor,
 * another chosen over it, then Back (the main screen's tabs and list left behind follow its tabs no
 * more); the category filter collapsed at once; a range chosen in
 * the chart settings, and their timescales list reloaded once for a change after the app came
 * back; the full-screen chart when the phone turns; the order editor's required
 * margin following its amount, and its not-enough-funds text past the free margin; a sell pending
 * order's price changed in its editor, Update leading back to the orders screen; a position's stop
 * loss set in its modify editor and shown there again; a basket's components on its quote details;
 * the trade guard offered on the quote details and in the order editor, its fee joining the margin;
 * an order with the trade guard, its position's guard and timer on the positions tab and its fee
 * paid.
 * Each test trades its own instrument, as the stand-in's accounts are shared by the class's tests.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowXml.class, ShadowTabHostReal.class, ShadowTabHostReal.ShadowTabSpecReal.class})
public class TradingJobsTest {
    /** The toolbar's menu button (MyTradingMainViewController's options item). */
    private static final int MENU_BUTTON = 768;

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
        AppUser.quit();
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void aPositionClosedInFullLeavesTheListMovesItsResultIntoTheBalanceAndIsInTheHistory() throws Exception {
        Activity main = AppUser.toMainScreen();
        double before = balance(main);
        buy(main, "GBP/USD");
        View row = positionsRow(main, "GBP/USD");
        tapIn(row, main.getString(StringResourceIds.position_close));
        AlertDialog close = awaitCloseDialog();
        System.out.println("Close dialog: " + texts(close.getWindow().getDecorView()));
        assertTrue(close.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        await(() -> positionsRow(main, "GBP/USD") == null);

        openMenu(main);
        tapRow(main, main.getString(StringResourceIds.dashboard_positions));
        View history = main.findViewById(ViewIds.position_history_direction_spinner).getRootView();
        await(() -> find(history, "GBP/USD"::equals) != null);
        View closed = rowOf(find(history, "GBP/USD"::equals));
        String result = ((TextView) closed.findViewById(ViewIds.position_fpl)).getText().toString();
        System.out.println("History row: " + texts(closed));
        double after = balance(main);
        assertEquals(before + amount(result), after, 0.005);
    }

    @Test
    public void aPartialCloseClosesThatAmountAndLeavesTheRest() throws Exception {
        Activity main = AppUser.toMainScreen();
        buy(main, "EUR/USD");
        View row = positionsRow(main, "EUR/USD");
        assertTrue(texts(row).contains("10 000.00"));
        tapIn(row, main.getString(StringResourceIds.position_close));
        AlertDialog close = awaitCloseDialog();
        List<android.widget.EditText> amount = fields(close.getWindow().getDecorView());
        assertEquals("10000", amount.get(0).getText().toString());
        amount.get(0).setText("4000");
        assertTrue(close.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        await(() -> positionsRow(main, "EUR/USD") != null && texts(positionsRow(main, "EUR/USD")).contains("6 000.00"));
    }

    @Test
    public void aPriceAlertIsSetListedAndRemovedAndOneWithNoValueIsNotSet() throws Exception {
        Activity main = AppUser.toLoginScreen();
        AppUser.typeLogin(main, false, "real@finq.local", "Real1234");
        Activity real = AppUser.follow(main, CosmosSideNavigationActivity.class);
        View root = root(real);
        await(() -> find(root, "EUR/USD"::equals) != null);
        idle(3000);
        // an after-login prompt is put off as a user may
        if (dialog() instanceof AlertDialog) {
            System.out.println("Prompt: " + texts(dialog().getWindow().getDecorView()));
            ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle(500);
        }
        await(() -> find(root, "Apple"::equals) != null || scrollTo(root, "Apple"));
        View bell = rowOf(find(root, "Apple"::equals)).findViewById(ViewIds.alert_indicator_icon);
        assertTrue(bell.isShown() && !bell.isSelected());
        assertTrue(bell.performClick());
        // the editor: the alert types loaded, the value following the price
        android.widget.EditText value = awaitView(() -> (android.widget.EditText) real.findViewById(ViewIds.value_input_view), v -> v.isShown() && v.length() > 0);
        View set = real.findViewById(ViewIds.submit_button);
        System.out.println("Alert editor: " + texts(root));
        value.setText("");
        idle(300);
        assertFalse("an alert with no value is not set", set.isEnabled());
        value.setText("150.00");
        await(set::isEnabled);
        assertTrue(set.performClick());
        await(() -> dialog() instanceof AlertDialog && texts(dialog().getWindow().getDecorView())
                .contains(real.getString(StringResourceIds.create_alert_response_message_successful)));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        // listed: the instrument's indicator leads to its alerts
        await(() -> find(root, "Apple"::equals) != null && rowOf(find(root, "Apple"::equals)).findViewById(ViewIds.alert_indicator_icon).isSelected());
        assertTrue(rowOf(find(root, "Apple"::equals)).findViewById(ViewIds.alert_indicator_icon).performClick());
        await(() -> find(root, "AAPL"::equals) != null);
        System.out.println("Alerts: " + texts(root));
        assertTrue(texts(root).stream().anyMatch(t -> t.contains("150")));
        // removed
        assertTrue(real.findViewById(ViewIds.delete_alert_button).performClick());
        await(() -> shown(real.findViewById(ViewIds.empty_alerts_list_button)));
    }

    @Test
    public void theFavouritesStarsShowTheAccountsFavouritesAndOneTapRemovesOne() throws Exception {
        Activity main = AppUser.toMainScreen();
        View root = root(main);
        assertTrue(main.findViewById(ViewIds.favorites).performClick());
        await(() -> find(root, "Bitcoin"::equals) != null || scrollTo(root, "Bitcoin"));
        System.out.println("Favourites: " + texts(root));
        await(() -> find(root, "Bitcoin"::equals) != null && rowOf(find(root, "Bitcoin"::equals)).findViewById(ViewIds.favorites_icon).isSelected());
        assertTrue(rowOf(find(root, "Bitcoin"::equals)).findViewById(ViewIds.favorites_icon).performClick());
        await(() -> find(root, "Bitcoin"::equals) == null && !scrollTo(root, "Bitcoin"));
    }

    @Test
    public void aSearchResultOpensItsQuoteDetailsWhoseBuyLeadsToTheOrderEditor() throws Exception {
        CosmosSideNavigationActivity main = (CosmosSideNavigationActivity) AppUser.toMainScreen();
        View root = root(main);
        main.showMenu();
        idle(1000);
        View side = main.getSlidingMenu().getMenu();
        fields(side).get(0).setText("Tesl");
        await(() -> find(side, "Tesla"::equals) != null);
        tapRow(side, "Tesla");
        assertFalse(main.getSlidingMenu().isMenuShowing());
        idle(2000);
        System.out.println("Quote details: " + texts(root));
        await(() -> find(root, t -> t.matches("\\d+\\.\\d{2}")) != null);
        // its chart has the screen's room below the header; the traders' sentiment in shares of 100
        View chart = main.findViewById(ViewIds.graph).findViewById(ViewIds.chartSurface);
        await(() -> chart.isShown() && chart.getHeight() > 0);
        assertTrue(texts(root).containsAll(List.of("59.0%", "41.0%")));
        View buy = main.findViewById(ViewIds.button_buy);
        assertTrue(buy.performClick());
        await(() -> shown(main.findViewById(ViewIds.order_entry_submit_button)));
        assertTrue(find(root, t -> t.startsWith("Buy Tesla")) != null);
    }

    @Test
    public void aSearchTreeRowReusedForANodeThatIsNoLeafShowsThatNodeNotTheInstrumentBefore() {
        Application app = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(app).inflate(LayoutIds.quick_quote_item, null);
        InstrumentTreeItemViewHolder holder = new InstrumentTreeItemViewHolder(app, row, null);
        InstrumentTO tesla = new InstrumentTO();
        tesla.setSymbol("Tesla");
        InstrumentTreeNodeTO leaf = new InstrumentTreeNodeTO();
        leaf.setLeaf(true);
        leaf.setInstruments(new ListTO<>(List.of(tesla)));
        holder.setDataFromObject(leaf);
        InstrumentTreeNodeTO stocks = new InstrumentTreeNodeTO();
        stocks.setName("Stocks");
        holder.setDataFromObject(stocks);
        assertEquals(List.of("Stocks"), texts(row));
    }

    @Test
    public void aCategoryOfTheSideMenuListsItsInstrumentsAndSoDoesOneChosenOverIt() throws Exception {
        CosmosSideNavigationActivity main = (CosmosSideNavigationActivity) AppUser.toMainScreen();
        View root = root(main);
        // the login's setup (which opens the last tab) is done once the app offers its shortcuts
        await(() -> !main.getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
        // the positions tab chosen last: the category still lists all its instruments
        assertTrue(main.findViewById(ViewIds.positions).performClick());
        String positions = main.getString(StringResourceIds.my_trading_positions) + " (";
        await(() -> find(root, t -> t.startsWith(positions)) != null);
        View favorites = main.findViewById(ViewIds.favorites);
        ListView list = (ListView) main.findViewById(ViewIds.my_trading_list_view);
        main.showMenu();
        idle(1000);
        tapRow(main.getSlidingMenu().getMenu(), "Commodities");
        await(() -> find(root, "Crude Oil"::equals) != null);
        System.out.println("Category: " + texts(root));
        assertTrue(find(root, "Gold"::equals) != null);
        assertTrue(find(root, "EUR/USD"::equals) == null);
        assertFalse(main.findViewById(ViewIds.popular).isShown());
        // Buy on one of them, Back: the category's own list and name again
        openOrderEditor(main, "Crude Oil");
        main.onBackPressed();
        await(() -> find(root, "Gold"::equals) != null);
        assertTrue(texts(main.findViewById(ViewIds.my_toolbar)).contains("Commodities"));
        // another chosen over it lists its own instruments under its own name
        main.showMenu();
        idle(1000);
        tapRow(main.getSlidingMenu().getMenu(), "Crypto");
        await(() -> find(root, "Bitcoin"::equals) != null && find(root, "Gold"::equals) == null);
        assertTrue(texts(main.findViewById(ViewIds.my_toolbar)).contains("Crypto"));
        AppUser.screenshot(root, "target/trading-category-over-category.png");
        openOrderEditor(main, "Bitcoin");
        main.onBackPressed();
        await(() -> find(root, "Ethereum"::equals) != null);
        // Back: the main screen under the app's title, its positions tab with their count
        main.onBackPressed();
        await(() -> find(root, t -> t.startsWith(positions)) != null);
        assertTrue(main.findViewById(ViewIds.positions).isSelected());
        assertFalse(texts(main.findViewById(ViewIds.my_toolbar)).stream().anyMatch(List.of("Commodities", "Crypto")::contains));
        AppUser.screenshot(root, "target/trading-category-back.png");
        // the tabs and list of the main screen's first view, left behind, follow a tab chosen now no more
        assertTrue(main.findViewById(ViewIds.favorites) != favorites);
        int rows = list.getAdapter().getCount();
        assertTrue(main.findViewById(ViewIds.favorites).performClick());
        assertFalse(favorites.isSelected());
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void collapsingAllCategoriesAnimatedReportsTheirSubcategoryRowsRemoved() {
        class Category extends ExpandableRecyclerViewAdapter.ExpandableItem<String> {
            @Override
            public List<String> getChildItems() {
                return List.of("Metals", "Energy");
            }
        }
        List<Category> categories = new ArrayList<>(List.of(new Category(), new Category(), new Category()));
        categories.get(0).setExpanded(true);
        categories.get(2).setExpanded(true);
        ExpandableRecyclerViewAdapter<String, Category, ExpandableRecyclerViewAdapter.ExpandableViewHolder, ExpandableRecyclerViewAdapter.ChildViewHolder> adapter =
                new ExpandableRecyclerViewAdapter<>(categories, ExpandableRecyclerViewAdapter.Orientation.VERTICAL) {
            public ExpandableViewHolder onCreateExpandableViewHolder(ViewGroup parent, int position) { return null; }
            public ChildViewHolder onCreateChildViewHolder(ViewGroup child, int position) { return null; }
            public void onBindExpandableViewHolder(ExpandableViewHolder holder, Category item, int position) { }
            public void onBindChildViewHolder(ChildViewHolder holder, String child, Category item, int position) { }
        };
        // the rows the list shows, as the adapter reports its changes to it
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }
        });
        adapter.collapseAll(true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, rows[0]);
    }

    @Test
    public void aSellPendingOrdersPriceIsChangedFromTheOrdersScreen() throws Exception {
        Activity main = AppUser.toMainScreen();
        View root = root(main);
        // a sell limit order from the instrument's Sell
        openOrderEditor(main, "US 500", ViewIds.button_sell);
        ((TextView) main.findViewById(ViewIds.orderQuantity)).setText("2");
        main.findViewById(ViewIds.entry_limit_check).performClick();
        await(() -> limitPrice(main).matches("\\d+\\.\\d+") && shown(main.findViewById(ViewIds.order_entry_submit_button)));
        String placed = limitPrice(main);
        assertTrue(main.findViewById(ViewIds.order_entry_submit_button).performClick());
        // placed: the editor closes (a screen opened before the answer gets it, and closes with it)
        await(() -> !(((CosmosSideNavigationActivity) main).getStackManager().currentFragment() instanceof CosmosOrderEditor));
        // its editor shows the kept order's side and price; a higher price typed is kept
        openMenu(main);
        tapRow(main, main.getString(StringResourceIds.orders_tab) + " (1)");
        await(() -> orderRow(main, "US 500") != null);
        assertTrue(orderRow(main, "US 500").findViewById(ViewIds.edit_button).performClick());
        await(() -> shown(main.findViewById(ViewIds.order_entry_submit_button)) && limitPrice(main).equals(placed));
        AppUser.screenshot(root, "target/trading-sell-order-editor.png");
        String edited = new java.math.BigDecimal(placed).add(java.math.BigDecimal.ONE).toPlainString();
        ((TextView) main.findViewById(ViewIds.limit_order_price_panel).findViewById(ViewIds.orderPrice)).setText(edited);
        await(() -> shown(main.findViewById(ViewIds.order_entry_submit_button)));
        assertTrue(main.findViewById(ViewIds.order_entry_submit_button).performClick());
        // Update leads back to the orders screen, which shows the new price
        await(() -> ((CosmosSideNavigationActivity) main).getStackManager().currentFragment() instanceof CosmosOrdersFragment
                && orderRow(main, "US 500") != null && texts(orderRow(main, "US 500")).contains(edited));
        // cancelled, leaving the other tests' orders as they were
        cancelOrder(main, "US 500");
    }

    @Test
    public void aPendingOrderIsEditedAndCancelledFromTheOrdersScreen() throws Exception {
        Activity main = AppUser.toMainScreen();
        View root = root(main);
        // a limit order from the instrument's order editor, its entry limit switched on
        openOrderEditor(main, "Gold");
        android.widget.CompoundButton limit = main.findViewById(ViewIds.entry_limit_check);
        limit.performClick();
        assertTrue(limit.isChecked());
        await(() -> limitPrice(main).matches("\\d+\\.\\d+") && shown(main.findViewById(ViewIds.order_entry_submit_button)));
        String placed = limitPrice(main);
        assertTrue(main.findViewById(ViewIds.order_entry_submit_button).performClick());
        await(() -> main.findViewById(ViewIds.order_entry_submit_button) == null || !main.findViewById(ViewIds.order_entry_submit_button).isShown());

        // the menu's orders row opens the orders screen with the order under its instrument
        openMenu(main);
        tapRow(main, main.getString(StringResourceIds.orders_tab) + " (1)");
        await(() -> orderRow(main, "Gold") != null && texts(orderRow(main, "Gold")).contains(placed));
        // edited: the editor for the order starts at its price, a step up, submitted
        assertTrue(orderRow(main, "Gold").findViewById(ViewIds.edit_button).performClick());
        await(() -> shown(main.findViewById(ViewIds.order_entry_submit_button)) && limitPrice(main).matches("\\d+\\.\\d+"));
        assertEquals(placed, limitPrice(main));
        View plus = main.findViewById(ViewIds.limit_order_price_panel).findViewById(ViewIds.order_entry_price_plus);
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> !limitPrice(main).equals(placed) && shown(main.findViewById(ViewIds.order_entry_submit_button)));
        String edited = limitPrice(main);
        assertTrue(main.findViewById(ViewIds.order_entry_submit_button).performClick());
        await(() -> orderRow(main, "Gold") != null && texts(orderRow(main, "Gold")).contains(edited));
        // cancelled
        cancelOrder(main, "Gold");
    }

    @Test
    public void aRangeChosenInTheChartSettingsChangesTheChart() throws Exception {
        Activity main = AppUser.toMainScreen();
        View root = root(main);
        TextView params = awaitView(() -> find(root, t -> t.startsWith("Chart params")), v -> true);
        String before = params.getText().toString();
        assertTrue(main.findViewById(ViewIds.chart_setup).performClick());
        await(() -> shown(main.findViewById(ViewIds.range_layout)));
        System.out.println("Chart settings: " + texts(root));
        assertTrue(main.findViewById(ViewIds.range_layout).performClick());
        await(() -> dialog() instanceof AlertDialog && ((AlertDialog) dialog()).getListView() != null);
        AlertDialog ranges = (AlertDialog) dialog();
        ListView list = ranges.getListView();
        int other = list.getCheckedItemPosition() == 0 ? 1 : 0;
        String chosen = String.valueOf(list.getAdapter().getItem(other));
        assertTrue(list.performItemClick(null, other, list.getItemIdAtPosition(other)) || list.getCheckedItemPosition() == other);
        assertTrue(ranges.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idle(500);
        main.onBackPressed();
        // back on the chart: its period / range line shows the choice
        await(() -> !shown(main.findViewById(ViewIds.range_layout))
                && find(root, t -> t.startsWith("Chart params") && t.contains(" / ") && !t.equals(before)) != null);
        String after = find(root, t -> t.startsWith("Chart params") && t.contains(" / ")).getText().toString();
        System.out.println("Chosen " + chosen + ": " + before + " -> " + after);
    }

    @Test
    public void theTimescalesTabReloadsItsListOnceForATimescaleAddedAfterTheAppCameBack() throws Exception {
        Activity main = AppUser.toMainScreen();
        awaitView(() -> find(root(main), t -> t.startsWith("Chart params")), v -> true);
        assertTrue(main.findViewById(ViewIds.chart_setup).performClick());
        await(() -> shown(main.findViewById(ViewIds.range_layout)));
        // the app left for another and back: the settings' tabs stopped and started again
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnStart(main);
        int[] reloads = {0};
        ListView timescales = (ListView) ((ViewGroup) main.findViewById(ViewIds.tab_timescales)
                .findViewById(ViewIds.generic_fragment_content)).getChildAt(0);
        timescales.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        DXMarketApplication app = (DXMarketApplication) main.getApplication();
        app.getTimescalesManager().addFavorite(new ChartParamsPair(ChartAggregationPeriodEnum.HOUR4, ChartRangeEnum.MONTH1,
                app.getVendorFactory().newChartParamsStringProvider(app)));
        assertEquals(1, reloads[0]);
    }

    @Test
    public void turningThePhoneOpensTheFullScreenChart() throws Exception {
        Activity main = AppUser.toMainScreen();
        // the phone's auto-rotate setting on
        android.provider.Settings.System.putInt(main.getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 1);
        tapRow(main, "EUR/USD");
        idle(1000);
        // the phone turned on its side, as its orientation sensor tells the app
        Field listener = Gyroscope.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((OrientationEventListener) listener.get(((DXMarketApplication) main.getApplication()).getGyroscope())).onOrientationChanged(90);
        Activity chart = AppUser.follow(main, CosmosFullScreenChartActivity.class);
        await(() -> find(root(chart), "EUR/USD"::equals) != null);
        System.out.println("Full-screen chart: " + texts(root(chart)));
    }

    @Test
    public void theOrderEditorShowsTheMarginItsAmountNeeds() throws Exception {
        Activity main = AppUser.toMainScreen();
        View root = root(main);
        openOrderEditor(main, "Gold");
        TextView margin = (TextView) main.findViewById(ViewIds.oe_required_margin);
        await(() -> margin.getText().toString().startsWith("Required margin: $") && amount(margin.getText().toString()) > 0);
        System.out.println("Order editor: " + texts(root));
        double before = amount(margin.getText().toString());
        // twice the amount needs twice the margin (the price moves a little meanwhile)
        android.widget.EditText amount = (android.widget.EditText) main.findViewById(ViewIds.orderQuantity);
        amount.setText(String.valueOf(2 * Double.parseDouble(amount.getText().toString())));
        await(() -> Math.abs(amount(margin.getText().toString()) / before - 2) < 0.05);
        System.out.println("Order editor, amount " + amount.getText() + ": " + margin.getText());
        // more than the free margin: Submit is off and the not-enough-funds text shows
        amount.setText("1000");
        TextView error = (TextView) main.findViewById(ViewIds.error_text_field);
        await(() -> error.isShown() && error.getText().toString().contains(main.getString(StringResourceIds.required_margin_validation_on_demo)));
        assertFalse(main.findViewById(ViewIds.order_entry_submit_button).isEnabled());
    }

    @Test
    public void aStopLossSetInAPositionsModifyEditorIsThereWhenTheEditorOpensAgain() throws Exception {
        Activity main = AppUser.toMainScreen();
        buy(main, "Apple");
        openModifyEditor(main, "Apple");
        main.findViewById(ViewIds.stop_loss_check).performClick();
        await(() -> stopLoss(main).matches("\\d+\\.\\d{2}"));
        String kept = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(stopLoss(main)) - 1);
        ((TextView) main.findViewById(ViewIds.stop_loss_price)).setText(kept);
        assertTrue(main.findViewById(ViewIds.order_entry_submit_button).performClick());
        await(() -> !shown(main.findViewById(ViewIds.order_entry_submit_button)));
        // opened again, it shows the position's stop loss
        openModifyEditor(main, "Apple");
        await(() -> kept.equals(stopLoss(main)));
        System.out.println("Modify editor: " + texts(root(main)));
        // closed, leaving the other tests' positions list as it was
        assertTrue(main.findViewById(ViewIds.order_entry_close_button).performClick());
        await(() -> positionsRow(main, "Apple") != null);
        tapIn(positionsRow(main, "Apple"), main.getString(StringResourceIds.position_close));
        assertTrue(awaitCloseDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        await(() -> positionsRow(main, "Apple") == null);
    }

    @Test
    public void aBasketsQuoteDetailsShowItsComponents() throws Exception {
        CosmosSideNavigationActivity main = (CosmosSideNavigationActivity) AppUser.toMainScreen();
        View root = root(main);
        search(main, "US 5", "US 500");
        await(() -> find(root, "60% Apple"::equals) != null && find(root, "40% Tesla"::equals) != null);
        View basket = main.findViewById(ViewIds.basket_instruments_container);
        System.out.println("Basket: " + texts(basket));
        assertTrue(find(basket, t -> t.startsWith("Basket start price: $")) != null);
    }

    @Test
    public void theTradeGuardOfferShowsOnTheQuoteDetailsAndItsFeeJoinsTheOrdersMargin() throws Exception {
        CosmosSideNavigationActivity main = (CosmosSideNavigationActivity) AppUser.toMainScreen();
        View root = root(main);
        search(main, "Tesl", "Tesla");
        String offered = main.getString(StringResourceIds.trade_guard_available_for_instrument);
        await(() -> find(root, offered::equals) != null);
        assertTrue(main.findViewById(ViewIds.button_buy).performClick());
        // the order editor offers it for 24 hours; switched on, its fee joins the required margin
        await(() -> shown(main.findViewById(ViewIds.order_entry_submit_button))
                && find(root, t -> t.startsWith("Open position trade guard available: 24")) != null);
        TextView margin = (TextView) main.findViewById(ViewIds.oe_required_margin);
        await(() -> amount(margin.getText().toString()) > 0);
        double before = amount(margin.getText().toString());
        System.out.println("Order editor: " + texts(root));
        android.widget.Switch guard = (android.widget.Switch) main.findViewById(ViewIds.insurance_configuration_switch);
        guard.performClick();
        assertTrue(guard.isChecked());
        await(() -> amount(margin.getText().toString()) > before);
        System.out.println("Trade guard on: " + texts(root));
    }

    @Test
    public void anOrderWithTheTradeGuardOpensAGuardedPositionAndPaysItsFee() throws Exception {
        CosmosSideNavigationActivity main = (CosmosSideNavigationActivity) AppUser.toMainScreen();
        View root = root(main);
        await(() -> !main.getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
        double before = balance(main);
        main.showMenu();
        idle(1000);
        tapRow(main.getSlidingMenu().getMenu(), "Stocks");
        openOrderEditor(main, "Tesla");
        await(() -> find(root, t -> t.startsWith("Open position trade guard available: 24")) != null);
        android.widget.Switch guard = (android.widget.Switch) main.findViewById(ViewIds.insurance_configuration_switch);
        guard.performClick();
        assertTrue(guard.isChecked());
        double units = Double.parseDouble(((TextView) main.findViewById(ViewIds.orderQuantity)).getText().toString());
        assertTrue(main.findViewById(ViewIds.order_entry_submit_button).performClick());
        // the position row shows its guard, whose timer counts down the 24 hours
        await(() -> shown(main.findViewById(ViewIds.positions)));
        assertTrue(main.findViewById(ViewIds.positions).performClick());
        View position = awaitView(() -> positionsRow(main, "Tesla"), row -> true).findViewById(ViewIds.assets);
        View icon = position.findViewById(ViewIds.instrument_guard_iv);
        assertTrue(icon.isShown());
        assertTrue(icon.performClick());
        await(() -> dialog() != null && find(dialog().getWindow().getDecorView(), t -> t.startsWith("Trade guard expire time: 14")) != null);
        System.out.println("Trade guard: " + texts(dialog().getWindow().getDecorView()));
        dialog().dismiss();
        assertEquals(before - 0.15 * units, balance(main), 0.005);
    }

    // ---- what a user does on the screens ----

    /** Buy on the instrument's row, the order editor's submit; the positions tab then lists it. */
    private static void buy(Activity main, String name) {
        openOrderEditor(main, name);
        assertTrue(main.findViewById(ViewIds.order_entry_submit_button).performClick());
        await(() -> shown(main.findViewById(ViewIds.positions)));
        assertTrue(main.findViewById(ViewIds.positions).performClick());
        await(() -> positionsRow(main, name) != null);
    }

    /** Cancel on the instrument's orders row, confirmed: the row leaves the orders screen. */
    private static void cancelOrder(Activity main, String name) {
        tapIn(orderRow(main, name), main.getString(StringResourceIds.order_cancel));
        await(() -> dialog() instanceof AlertDialog);
        assertTrue(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        await(() -> orderRow(main, name) == null);
    }

    /** Buy on the instrument's row: its order editor shows. */
    private static void openOrderEditor(Activity main, String name) {
        openOrderEditor(main, name, ViewIds.button_buy);
    }

    /** Buy or Sell on the instrument's row: its order editor shows. */
    private static void openOrderEditor(Activity main, String name, int side) {
        View root = root(main);
        await(() -> find(root, name::equals) != null || scrollTo(root, name));
        assertTrue(rowOf(find(root, name::equals)).findViewById(side).performClick());
        await(() -> shown(main.findViewById(ViewIds.order_entry_submit_button)));
    }

    /** The edit on the instrument's positions row: the position's modify editor shows. */
    private static void openModifyEditor(Activity main, String name) {
        await(() -> positionsRow(main, name) != null);
        assertTrue(positionsRow(main, name).findViewById(ViewIds.edit_button).performClick());
        await(() -> shown(main.findViewById(ViewIds.order_entry_submit_button)));
    }

    /** The stop loss price the order editor shows ("" when it shows none). */
    private static String stopLoss(Activity main) {
        TextView price = main.findViewById(ViewIds.stop_loss_price);
        return price != null && price.isShown() ? price.getText().toString() : "";
    }

    /** Types in the side menu's search and taps the result: its quote details open. */
    private static void search(CosmosSideNavigationActivity main, String typed, String name) {
        main.showMenu();
        idle(1000);
        View side = main.getSlidingMenu().getMenu();
        fields(side).get(0).setText(typed);
        await(() -> find(side, name::equals) != null);
        tapRow(side, name);
    }

    /** Waits until the view the supplier gives is there and matches. */
    private static <V> V awaitView(java.util.function.Supplier<V> view, java.util.function.Predicate<V> ready) {
        AppUser.await(() -> view.get() != null && ready.test(view.get()));
        return view.get();
    }

    /** The my-trading list's row of the instrument with its open positions; null when it has none. */
    private static View positionsRow(Activity main, String name) {
        ListView list = (ListView) main.findViewById(ViewIds.my_trading_list_view);
        // an emptied list is hidden under its empty view and may keep its last rows unlaid
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            if (texts.contains(name) && texts.stream().anyMatch(t -> t.startsWith("Position asset")))
                return list.getChildAt(i);
        }
        return null;
    }

    private static AlertDialog awaitCloseDialog() {
        await(() -> dialog() instanceof AlertDialog
                && texts(dialog().getWindow().getDecorView()).contains(dialog().getContext().getString(StringResourceIds.close_position_confirmation_text)));
        return (AlertDialog) dialog();
    }

    /** The balance the menu's account figures show (the menu opened and closed again). */
    private static double balance(Activity main) {
        openMenu(main);
        View info = main.findViewById(ViewIds.account_info);
        String label = main.getString(StringResourceIds.balance);
        await(() -> {
            List<String> texts = texts(info);
            int at = texts.indexOf(label);
            return at >= 0 && at + 1 < texts.size() && texts.get(at + 1).startsWith("$");
        });
        List<String> texts = texts(info);
        System.out.println("Account figures: " + texts);
        double balance = amount(texts.get(texts.indexOf(label) + 1));
        main.onBackPressed();
        idle(500);
        return balance;
    }

    /** "$9 998.80", "-$1.20" as a number. */
    private static double amount(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.\\-]", ""));
    }

    /** Back to the main screen, then its menu button. */
    private static void openMenu(Activity main) {
        int back = 0;
        while (!shadowOf(main).clickMenuItem(MENU_BUTTON)) {
            assertTrue("the main screen's menu button", back++ < 5);
            main.onBackPressed();
            idle(500);
        }
        idle(800);
    }

    /** Taps the list row showing this text, scrolled to as a user does. */
    private static void tapRow(Activity main, String text) {
        tapRow(root(main), text);
    }

    private static void tapRow(View root, String text) {
        await(() -> find(root, text::equals) != null || scrollTo(root, text));
        View view = rowOf(find(root, text::equals));
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        assertTrue("row " + text, list.performItemClick(view, position, list.getItemIdAtPosition(position)));
        idle(1000);
    }

    /** Taps the view showing this text under the view (or the nearest clickable one holding it). */
    private static void tapIn(View root, String text) {
        View view = find(root, text::equals);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        assertTrue("tap " + text, view.performClick());
        idle(500);
    }

    /** The list's row that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof AdapterView))
            view = (View) view.getParent();
        return view;
    }

    private static boolean scrollTo(View view, String text) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                    list.setSelection(i);
                    idle(300);
                    return find(view, text::equals) != null;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (scrollTo(((ViewGroup) view).getChildAt(i), text))
                    return true;
        }
        return false;
    }

    /** The orders screen's row of the instrument with its pending order; null when it has none. */
    private static View orderRow(Activity main, String name) {
        ListView list = (ListView) main.findViewById(ViewIds.my_trading_list_view);
        // as for positions: a hidden (emptied) list's rows are no rows
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            if (texts.contains(name) && texts.contains(main.getString(StringResourceIds.order_cancel)))
                return list.getChildAt(i);
        }
        return null;
    }

    /** The price in the order editor's limit price panel. */
    private static String limitPrice(Activity main) {
        View panel = main.findViewById(ViewIds.limit_order_price_panel);
        return panel == null || !panel.isShown() ? "" : ((TextView) panel.findViewById(ViewIds.orderPrice)).getText().toString();
    }

    private static boolean shown(View view) {
        return view != null && view.isShown() && view.isEnabled();
    }
}
