/*
 * Controls the order editor screen: it builds its view holders, offers an optional submit item in
 * the action bar, and drives order issuing through the OrderEditorLO live object. On start it
 * attaches the live object to the editor model, subscribes to orders and positions, binds an
 * atomic request listener, and fires an IssueOrderEvent. The processor handles that event by
 * validating the model and running an IssueOrderAction. issueListener reflects the live object's
 * state in a modal progress indicator and in the data holder's waiting flag. Each response is
 * visited back into onErrorResponse, onIssueResponse or onValidationResponse. On stop it undoes
 * the start steps, clears the application's model, and keeps the live object only when the risk
 * warning flag is set.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponseVisitor;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.order.action.IssueOrderAction;
import com.fenvetro.dxmarket.client.ui.order.editor.event.IssueOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorValidationErrorEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.TradeCompleteEvent;
import com.fenvetro.dxmarket.client.ui.quote.OrderEntryQuoteSymbolViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.OrderEntryQuoteViewHolder;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.EventsHubUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class OrderEditorViewController
        extends DetailsViewController
        implements OrderEditorResponseVisitor, IndicationManager.HideVisibilityProvider
{
    /**
     * Computed lazily and cached by getContentViewIds.
     */
    private int[] contentIds;
	private IndicationManager indicationManager;
	/**
	 * Modal progress indicator created in createView; issueListener and onStop use it, so
	 * createView has to run before them.
	 */
	private IndicationModel dialogHolder;
	/**
	 * Obtained in onStart; onStop and the progress cancel handler use it, so they depend on
	 * onStart having run.
	 */
	private AtomicRequestListener atomicRequestListener;
	/**
	 * Set only when an IssueOrderEvent passes validation; stopAction clears it.
	 */
	private IssueOrderAction issueOrderAction;

	public OrderEditorViewController(Context context)
    {
        super(context);
    }

	/**
	 * A not-up-to-date state shows the issue progress and sets waiting to true; an up-to-date or
	 * inactive state hides the progress and clears waiting.
	 */
	private LiveObjectListener issueListener = new LiveObjectListener()
	{
		@Override
		public void becomeInactive(LiveObject liveObject)
		{
			dialogHolder.hide(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setWaiting(false);
		}

		@Override
		public void becomeNotUpToDate(LiveObject liveObject)
		{
			dialogHolder.show(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setWaiting(true);
		}

		@Override
		public void becomeUpToDate(LiveObject liveObject)
		{
			dialogHolder.hide(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setWaiting(false);
		}

		@Override
		public void dataChanged(LiveObject liveObject)
		{
			// After the dismissal, the current value is cast to OrderEditorResponse and visits
			// this controller, which calls one of the on...Response methods.
			stopAction(); // if data is changed - close confirmation dialog
			((OrderEditorResponse)liveObject.getCurrent()).visitWith(OrderEditorViewController.this);
		}
	};

	@Override
    protected View createView()
    {
		// Passing this controller as the HideVisibilityProvider makes hidden content use
		// View.INVISIBLE, from getHideVisibility.
		indicationManager = new DefaultIndicationManagerImpl(getContext(), this);
		View view = super.createView();
		// Registers this controller with the performer, so fired events reach onEvent.
		getPerformer().addListener(this);
		dialogHolder = new IndicationModel(getApp(), getApp().getVendorFactory().newModalProgressViewHolder(getContext(), new ModalProgressViewHolder.OnModalProgressCanceledListener()
		{
			@Override
			public void onModalProgressCanceled()
			{
				// Cancelling the progress stops the pending request and closes the screen; the
				// processor clears the waiting flag for that CloseFragmentEvent.
				atomicRequestListener.dismiss();
				getPerformer().fireEvent(new CloseFragmentEvent(OrderEditorViewController.this, false, false));
			}
		}));
		return view;
    }

    @Override
    protected int[] getContentViewIds()
    {
        // Recomputed while null or empty; if the view holders report no ids, the lookup repeats on
        // every call.
        if (contentIds == null || contentIds.length == 0) {
            contentIds = getContentIdsFromViewHolders();
        }
        return contentIds;
    }

	@Override
	protected IndicationManager getIndicationManager()
	{
		return indicationManager;
	}

	@Override
    protected int getLayoutId()
    {
        return getApp().getVendorFactory().getOrderEditorLayoutId();
    }

	protected boolean isValid()
	{
		return BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().isOrderDataValid();
	}

	@Override
    protected GenericViewHolder[] newViewHolders(View parentView)
    {
        // Two of the four holders come from the vendor factory; all four receive this controller.
        return new GenericViewHolder[]{
				getApp().getVendorFactory().newOrderPreferencesViewHolder(getContext(), parentView, this),
				new OrderEntryQuoteViewHolder(getContext(), parentView, this),
				new OrderEntryQuoteSymbolViewHolder(getContext(), parentView, this),
                getApp().getVendorFactory().newOrderEntryContextViewHolder(getContext(), parentView, this)
		};
    }

    @Override
    public void onErrorResponse(ErrorTO error)
    {
		getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(error);
    }

    @Override
    public void onIssueResponse(OrderIssueDetailsTO response)
    {
        // The application model is cleared before the TradeCompleteEvent, which the activity
        // helper turns into the TRADE_COMPLETE result and finish.
        getApp().setOrderEditorModel(null);
        getPerformer().fireEvent(new TradeCompleteEvent(this));
    }

    @Override
    public void onValidationResponse(OrderValidationDetailsTO response)
    {

    }

	@Override
	public boolean onEvent(UIEvent event)
	{
		// The local processor goes first; the base controller sees the event only if the processor
		// did not consume it.
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// 281 is the id of the submit menu item
		if (item.getItemId() == 281 && isValid()) {
			// Uses the same id the item is added with in onPrepareOptionsMenu; on an invalid model
			// the click falls through to super and nothing is issued.
			getPerformer().fireEvent(new IssueOrderEvent(this));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);

		// The icon reflects validity only at prepare time, so the menu must be prepared again for
		// the icon to follow later changes.
		if (getApp().getVendorFactory().isOrderEntryWithActionBarSubmit()) {

			MenuItem item = menu.add(Menu.NONE, 281, Menu.NONE, R.string.submit_hint)
					.setIcon(isValid() ? R.drawable.ic_menu_order_submit : R.drawable.ic_menu_order_submit_disabled);

			// The item is pinned to the action bar only when the host context is an
			// ActionBarActivity.
			if (getContext() instanceof  ActionBarActivity) {
				ActionBarActivity actionBarActivity = (ActionBarActivity) getContext();

				actionBarActivity.getActionBarHelper().setShowAsAction(item, ActionBarHelper.ShowAsAction.ALWAYS);
			}

		}
	}

	@Override
	public void onStart()
	{
		// Only before a live object is attached: parameters without a symbol are replaced by a
		// clone that carries the instrument's symbol, leaving the original object unchanged.
		if (BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().getLiveObject() == null &&
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().getParameters() != null &&
			TextUtils.isEmpty(BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().getParameters().getSymbol())
				) {

			OrderEditorParametersTO p = (OrderEditorParametersTO)BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().getParameters().clone();

			p.setSymbol(BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().getInstrument().getSymbol());
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().setParameters(p);
		}

		// The live object is attached before super.onStart.
		BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().setLiveObject(getLiveObject());
		super.onStart();
		subscribeLO(OrdersLO.getInstance(getApp().getRegistry()), false);
		subscribeLO(PositionsLO.getInstance(getApp().getRegistry()), false);

		// Binds issueListener and the ORDER_ISSUE_LOADING indication to the request tracked for
		// this holder.
		atomicRequestListener = UIUtils.checkAtomicListener(getApp(),
															BaseDataHolderHelper.getOrderEditorDataHolder(getApp()),
															dialogHolder,
															DefaultIndicationTypes.ORDER_ISSUE_LOADING,
															issueListener);
		// Each start fires an issue attempt; with invalid data the processor only resets the
		// submitted flag.
		getPerformer().fireEvent(new IssueOrderEvent(this));
	}

	@Override
    public void onStop()
    {
        // Hides the soft keyboard before the view goes away.
        InputMethodManager imm = (InputMethodManager) getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		// Detaches issueListener, hides the progress and dismisses any confirmation before the
		// model is cleared.
		atomicRequestListener.removeDelegate(issueListener);
		dialogHolder.hide(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
		stopAction();

        // The listener is detached from the model before the application drops the model.
        if (getApp().getOrderEditorModel() != null) {
            getApp().getOrderEditorModel().setOrderEditorListener(null);
            getApp().setOrderEditorModel(null);
        }

        super.onStop();

        unsubscribeLO(OrdersLO.getInstance(getApp().getRegistry()));
        unsubscribeLO(PositionsLO.getInstance(getApp().getRegistry()));
		// The submitted flag is always reset; the live object and original quantity survive the
		// stop only when isMakeOrderAfterRiskWarning is true.
		BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setSubmitted(false);
		if (!BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).isMakeOrderAfterRiskWarning()) {
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().setLiveObject(null);
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setOriginalQuantity(null);
		}
	}

	/**
	 * Dismisses the open confirmation and drops the action; with no action it does nothing.
	 */
	private void stopAction()
	{
		if (issueOrderAction != null) {
			issueOrderAction.dismissConfirmation();
			issueOrderAction = null;
		}
	}

	/**
	 * A handler that returns true consumes the event; one that returns false lets the base
	 * controller also handle it.
	 */
	private UIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(InvalidateEvent event)
        {
			getIndicationManager().showDefaultIndication();
            return true;
        }

		@Override
		public boolean process(CloseFragmentEvent event)
		{
			// Returns false so the close still reaches the rest of the handling after the waiting
			// flag is cleared.
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setWaiting(false);
			return false;
		}

		@Override
        public boolean process(IssueOrderEvent event)
        {
			// Tracked for every submit attempt, valid or not.
			getApp().getVendorFactory().getAnalyticsManager().trackSubmitOrder();

			OrderEditorDataHolder holder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());

			if (holder.getModel().isOrderDataValid()) {

				EventsHubUtils.sendOrderDataToEventsHub(getApp(), holder, BaseDataHolderHelper.getOpenPositionSourceDataHolder(getApp()));
				// The action is kept so that stopAction can dismiss its confirmation; the result
				// of execute decides whether the event counts as consumed.
				issueOrderAction = new IssueOrderAction(getContext(), getPerformer(), atomicRequestListener, holder.getModel());
				return issueOrderAction.execute();

			} else {

				holder.setSubmitted(false);
				return false;
			}
        }

		@Override
		public boolean process(OrderEditorValidationErrorEvent event)
		{
			// Ignored while an issue request is in flight; otherwise the error is shown, the
			// screen is closed and the application model is cleared.
			if (!BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).isWaiting()) {
				onErrorResponse(event.getError());
				getPerformer().fireEvent(new CloseFragmentEvent(OrderEditorViewController.this, false, false));
				getApp().setOrderEditorModel(null);
			}
			return true;
		}
	};

	@Override
	protected OrderEditorLO getLiveObject()
	{
		return OrderEditorLO.getInstance(getApp().getRegistry());
	}

	@Override
	public int getHideVisibility()
	{
		// INVISIBLE keeps the hidden views' layout space, unlike GONE.
		return View.INVISIBLE;
	}
}
