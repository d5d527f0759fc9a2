/*
 * Turns UI events into navigation for a smartphone layout. The inner processor receives an event,
 * prepares data holders or an action, and then asks the activity to open the matching screen
 * through BaseFragmentsContainer. Trade-related events run an action whose callback opens a
 * freshly made order editor, while list clicks store the picked id in a data holder before the
 * screen opens. The helper also owns the quick-quotes dialog, which lives from onCreate to
 * onDestroy, and appends an app-wide menu item that shows it unless an InvalidateOptionsMenuEvent
 * hid it.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity.base;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.AccountsPage;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.account.event.OpenAccountListEvent;
import com.fenvetro.dxmarket.client.ui.action.OpenQuoteDetails;
import com.fenvetro.dxmarket.client.ui.action.StartTradeAction;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.news.NewsListView;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.action.AttachOrderAction;
import com.fenvetro.dxmarket.client.ui.order.action.EditOrderAction;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.event.TradeCompleteEvent;
import com.fenvetro.dxmarket.client.ui.order.event.AttachOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.PositionListView;
import com.fenvetro.dxmarket.client.ui.position.details.action.ProtectPositionAction;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionProtectEvent;
import com.fenvetro.dxmarket.client.ui.quote.QuotesPage;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsFragment;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.ChartSettingsFragment;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenPositionDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorSettingsFragment;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListView;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartPage;
import com.fenvetro.dxmarket.client.ui.quote.quick.QuickQuoteDialog;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.library.R;

public class SmartphoneActivityHelper<T extends FragmentActivity & SmartphoneActivityHelper.BaseFragmentsContainer>
		extends AbstractActivityHelper<T> {

	/**
	 * Methods the activity supplies so the helper can open screens and style its app-wide menu
	 * item. T is bound to implement this interface.
	 */
	public static interface BaseFragmentsContainer extends AbstractActivityHelper.Container {
		public void openAccountDetails();
		public void openAccountList();
		public void openChartSettings(ChartSettingsFragment fragment);
		public void openIndicatorSettings(IndicatorSettingsFragment fragment);
		public void openInstrumentEditor();
		public void openInstrumentSearch();
		public void openOrderDetails();
		public void openOrderEditor(OrderEditor editor);
		public void openOrders();
		public void openPositionDetails();
		public void openQuoteDetails(QuoteDetailsFragment fragment);
		public void openQuotes();
		public void openWebView(String link);
		public void processAppWideMenu(MenuItem item);
	}

	/**
	 * Handles the events this helper reacts to. A true result means the event was consumed. The
	 * action-based handlers return whatever the action's execute call returns.
	 */
	private class ProcessorImpl extends AbstractHelperProcessor {
		@Override
		public boolean process(MiniChartPage.MiniChartQuotesListClickedEvent event) {
			InstrumentTO instrument = event.getItemClicked().getQuote().getInstrument();
			return quoteDetailsRequested(instrument);
		}

		@Override
		public boolean process(QuotesPage.QuotesListClickedEvent event) {
			return quoteDetailsRequested(event.getItemClicked().getQuote().getInstrument());
		}

		@Override
		public boolean process(AttachOrderEvent event) {
			// The editor is made before the action runs so the callback can open that same
			// instance. The action itself is given the editor data holder taken from the
			// application, not the editor.
			final OrderEditor editor = getApp().getVendorFactory().newOrderEditor();
			OrderEditorDataHolder dataHolder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());
			AttachOrderAction action = new AttachOrderAction(mActivity, dataHolder, event.getParentOrder(), event.getAttachOrderType());
			return action.execute(new Runnable() {
				@Override
				public void run() {
					((BaseFragmentsContainer)mActivity).openOrderEditor(editor);
				}
			});
		}

		@Override
		public boolean process(EditOrderEvent event) {
			// The edit is tracked for analytics as soon as the event arrives, before the action is
			// built or run.
			getApp().getVendorFactory().getAnalyticsManager().trackEditOrder();

			final OrderEditor editor = getApp().getVendorFactory().newOrderEditor();
			final OrderEditorDataHolder dataHolder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());

			return new EditOrderAction(mActivity, dataHolder, event.getOrder())
					.execute(new Runnable() {
						@Override
						public void run() {
							((BaseFragmentsContainer)mActivity).openOrderEditor(editor);
						}
					});
		}

		@Override
		public boolean process(AccountsPage.AccountListClickedEvent event) {
			// The account id goes into the data holder before opening, because the activity
			// creates the details fragment with no arguments.
			AccountDetailsDataHolder dataHolder = getDataHolder(AccountDetailsDataHolder.class, this);
			dataHolder.setAccountId(event.getItemClicked().getId());
			((BaseFragmentsContainer)mActivity).openAccountDetails();
			return true;
		}

		@Override
		public boolean process(OpenAccountListEvent event) {
			((BaseFragmentsContainer)mActivity).openAccountList();
			return true;
		}

		@Override
		public boolean process(OpenSetupDialogEvent event) {
			ChartSettingsFragment fragment = new ChartSettingsFragment();
			// The new fragment is tied to the data-holder owner named by the event before the
			// activity opens it.
			replaceOwner(fragment, event.getDataHoldersOwner());
			((BaseFragmentsContainer)mActivity).openChartSettings(fragment);
			return true;
		}

		@Override
		public boolean process(IndicatorsListView.IndicatorListItemClickedEvent event) {
			IndicatorSettingsFragment fragment = new IndicatorSettingsFragment();
			replaceOwner(fragment, event.getDataHoldersOwner());
			((BaseFragmentsContainer)mActivity).openIndicatorSettings(fragment);
			return true;
		}

		@Override
		public boolean process(PositionProtectEvent event) {
			final OrderEditor editor = getApp().getVendorFactory().newOrderEditor();
			final OrderEditorDataHolder dataHolder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());

			return new ProtectPositionAction(mActivity, dataHolder, event.getPosition(), event.getType())
					.execute(new Runnable() {
						@Override
						public void run() {
							((BaseFragmentsContainer)mActivity).openOrderEditor(editor);
						}
					});
		}

		@Override
		public boolean process(StartEditInstrumentsEvent event) {
			((BaseFragmentsContainer)mActivity).openInstrumentEditor();
			return true;
		}

		@Override
		public boolean process(StartManageInstrumentsEvent event) {
			((BaseFragmentsContainer)mActivity).openInstrumentSearch();
			return true;
		}

		@Override
		public boolean process(StartTradeEvent event) {
			OrderEditor editor = getApp().getVendorFactory().newOrderEditor();
			OrderEditorDataHolder orderDataHolder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());
			// Every trade parameter comes from the event, including whether stop-loss and
			// take-profit are enabled. The lambda opens the editor made above.
			StartTradeAction action = new StartTradeAction(mActivity, orderDataHolder, event.getInstrument(), event.getType(),
					event.getQuantity(), event.isBuy(), event.isSLEnabled(), event.isTPEnabled());
			return action.execute(() -> ((BaseFragmentsContainer)mActivity).openOrderEditor(editor));
		}

		@Override
		public boolean process(NewsListView.NewsListViewClickedEvent event) {
			NewsMessage message = event.getItemClicked();
			((BaseFragmentsContainer)mActivity).openWebView(message.getLink());
			return true;
		}

		@Override
		public boolean process(OpenPositionDetailsEvent event) {
			PositionDetailsDataHolder dataHolder = getDataHolder(PositionDetailsDataHolder.class, this);
            // Position details are keyed by account id, instrument and position code. They are
            // stored before opening because the activity creates PositionDetailsFragment without
            // arguments.
            dataHolder.setPositionData(event.getAccountTO().getId(), event.getInstrument(), event.getPositionTO().getCode());
			((BaseFragmentsContainer)mActivity).openPositionDetails();
			return true;
		}

		@Override
		public boolean process(OpenQuotesDetailsEvent event) {
			// The quick-quotes dialog is closed before the details open. mQuickQuotes is only set
			// in onCreate, so this handler relies on onCreate having run.
			mQuickQuotes.dismiss();
			return quoteDetailsRequested(event.getInstrument());
		}

		@Override
		public boolean process(InvalidateOptionsMenuEvent event) {
			// onPrepareOptionsMenu reads this flag. The menu is rebuilt later rather than inside
			// the handler.
			mHideAppWideButton = event.isHideAppWideButton();
			invalidateOptionsLater();
			return true;
		}

		@Override
		public boolean process(OrdersPage.OrderListClickedEvent event) {
			OrderDetailsDataHolder dataHolder = getDataHolder(OrderDetailsDataHolder.class, this);
			dataHolder.setOrderId(event.getItemClicked().getOrderId());
			((BaseFragmentsContainer)mActivity).openOrderDetails();
			return true;
		}

		@Override
		public boolean process(PositionListView.PositionListViewClickedEvent event) {
			PositionDetailsDataHolder dataHolder = getDataHolder(PositionDetailsDataHolder.class, this);
			// Here the account id comes from the list section that the clicked position belongs
			// to.
			dataHolder.setPositionData(event.getSection().getId(), event.getItemClicked().getInstrument(), event.getItemClicked().getCode());
			((BaseFragmentsContainer)mActivity).openPositionDetails();
			return true;
		}

		@Override
		public boolean process(OpenQuotesEvent event) {
			((Container)mActivity).clearCurrentStack();
			((BaseFragmentsContainer)mActivity).openQuotes();
			return true;
		}

		@Override
		public boolean process(TradeCompleteEvent event) {
			onTradeCompleted();
			return true;
		}
	}

	/**
	 * Used as a menu order value. The app-wide item gets this value minus one, so it sorts after
	 * any item with a smaller order value.
	 */
	public static final int VERY_LARGE_ORDER = 100500;
	private static final int OPEN_ORDERS_LATER = 100;

	/**
	 * Null until onCreate, so the methods that show or dismiss the dialog must not run before it.
	 */
	private QuickQuoteDialog mQuickQuotes = null;

	/**
	 * Set by InvalidateOptionsMenuEvent and read while the menu is prepared.
	 * resetAppWideButtonState clears it without rebuilding the menu.
	 */
	private boolean mHideAppWideButton;
	private final SmartphoneActivityHelper<T>.ProcessorImpl mProcessor = new ProcessorImpl();

	public SmartphoneActivityHelper(T activity) {
		super(activity);
	}

	protected int getAppWideMenuItemName() {
		return R.string.quick_quotes;
	}

	@Override
	public UIEventProcessor getProcessor() {
		return mProcessor;
	}

	protected int getWideAppIcon() {
		return R.drawable.ic_actionbar_quickquotes;
	}

	@Override
	protected void handleMessageImpl(Message msg) {
		// Only OPEN_ORDERS_LATER is acted on; any other message code is ignored.
		if (msg.what == OPEN_ORDERS_LATER) ((BaseFragmentsContainer)mActivity).openOrders();
	}

	protected boolean isHideAppWideButton() {
		return mHideAppWideButton;
	}

	protected QuoteDetailsFragment newQuoteDetailsFragment() {
		return new QuoteDetailsFragment();
	}

	protected void onAppWideButtonPressed() {
		// Returning early keeps a second press from showing the dialog again while it is already
		// open.
		if (mQuickQuotes.isShowing()) return;
		mQuickQuotes.show();
	}

	@Override
	public void onCreate(DXMarketApplication app) {
		// The dialog is built before super.onCreate runs, and the activity serves as the dialog's
		// event listener.
		mQuickQuotes = new QuickQuoteDialog(mActivity, (UIEventListener)mActivity);
		super.onCreate(app);
	}

	@Override
	public void onDestroy() {
		// The dialog's context is released before the base teardown runs.
		mQuickQuotes.clearQuickQuoteDialogContext();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(GenericFragment current, MenuItem item) {
		// The current fragment gets the item first. Id 262 is handled here only when the fragment
		// does not consume the item, and any other id returns false.
		if (current.onOptionsItemSelected(item)) {
			return true;
		} else {
			switch (item.getItemId()) {
				case 262: // menu item id of the app-wide button
					onAppWideButtonPressed();
					return true;
			}
		}
		return false;
	}

	@Override
	public void onPrepareOptionsMenu(GenericFragment current, Menu menu) {
		super.onPrepareOptionsMenu(current, menu);
		current.onPrepareOptionsMenu(menu);
		if (!isHideAppWideButton()) {
			// Added after the base and fragment items. Id 262 matches the case in
			// onOptionsItemSelected, and the activity then decides how the item is shown.
			MenuItem app = menu.add(Menu.NONE, 262, VERY_LARGE_ORDER - 1, getAppWideMenuItemName())
					.setIcon(getWideAppIcon());
			((BaseFragmentsContainer)mActivity).processAppWideMenu(app);
		}
	}

	@Override
	public boolean onSearchRequested() {
		// The search key opens the quick-quotes dialog and is reported as handled.
		onAppWideButtonPressed();
		return true;
	}

	protected void onTradeCompleted() {
		((Container)mActivity).closeSingleScreen();
		// The current screen is closed first. Opening the order list is posted to the handler, so
		// it runs on a later message pass in handleMessageImpl.
		mHandler.sendEmptyMessage(OPEN_ORDERS_LATER);
	}

	protected boolean quoteDetailsRequested(final InstrumentTO instr) {
		// The fragment comes from an overridable factory, so a subclass can supply its own details
		// screen.
		final QuoteDetailsFragment fragment = newQuoteDetailsFragment();
		ChartDataHolder hilo = BaseDataHolderHelper.getChartDataHolder(getApp());
		// The view mode is set on the application's chart holder on each request, before the
		// action is built with that holder.
		hilo.getParams().setViewMode(1);
		OpenQuoteDetails action = new OpenQuoteDetails(hilo, instr, false);
		return action.execute(new Runnable() {
			public void run() {
				((BaseFragmentsContainer)mActivity).openQuoteDetails(fragment);
			}
		});
	}

	public void resetAppWideButtonState() {
		// Clears only the hide flag. The menu is not invalidated here, so the button reappears the
		// next time the menu is prepared.
		mHideAppWideButton = false;
	}

}
