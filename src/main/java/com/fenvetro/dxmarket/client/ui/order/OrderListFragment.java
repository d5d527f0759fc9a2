/*
 * A tabbed orders screen that also carries out order cancellation. A CancelOrderEvent reaching
 * onEvent creates a CancelOrderAction wired to issueListener. That listener shows a modal loading
 * indicator while the cancel request is pending and hides it on completion. It also closes the
 * action's confirmation dialog and shows any error the response carries. cancelOrderAction is kept
 * so that onPause and the result handler can dismiss its dialog.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;
import android.os.Bundle;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.spinner.GenericTabbedFragment;
import com.fenvetro.dxmarket.client.ui.order.action.CancelOrderAction;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class OrderListFragment extends GenericTabbedFragment {

	private UIEventProcessor processor = new DefaultUIEventProcessor() {
		@Override
		public boolean process(CancelOrderEvent event) {
			// This replaces any earlier action reference, so only the newest action can later be
			// dismissed by stopAction.
			cancelOrderAction = new CancelOrderAction(getActivity(), getPerformer(), issueListener, event.getAccount(),
					event.getOrder());
			return cancelOrderAction.execute();
		}
	};

	private CancelOrderAction cancelOrderAction;

	/**
	 * This stays null until onCreate runs, so the listener callbacks depend on onCreate having run
	 * first.
	 */
	private IndicationModel dialogHolder;

	private LiveObjectListener issueListener = new LiveObjectListener() {

		@Override
		public void becomeInactive(LiveObject liveObject) {
			dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
		}

		@Override
		public void becomeNotUpToDate(LiveObject theObject) {
			dialogHolder.show(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
		}

		@Override
		public void becomeUpToDate(LiveObject theObject) {
			dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
		}

		@Override
		public void dataChanged(LiveObject currentObject) {
			// The confirmation dialog is closed before the response is read, so it goes away on
			// both success and error.
			stopAction();
			OrderIssueResponseTO orderIssueResponse = (OrderIssueResponseTO) currentObject.getCurrent();
			// A non-empty error string means the cancel failed; an empty one shows no message.
			if (!orderIssueResponse.getError().isEmpty()) {
				getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
						.showMessage(getString(R.string.order_cancel_error), orderIssueResponse.getError());
			}
		}
	};

	private void stopAction() {
		if (cancelOrderAction != null) {
			cancelOrderAction.dismissConfirmationDialog();
			cancelOrderAction = null;
		}
	}

	@Override
	protected int getActionBarTitleId() {
		return R.string.ab_orders_title;
	}

	@Override
	protected TabbedPagerAdapter newViewPagerAdapter(Context context) {
		return new OrderListViewPagerAdapter(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialogHolder = new IndicationModel(getApp(), getApp().getVendorFactory()
				.newModalProgressViewHolder(getActivity(), null));
	}

	@Override
	public boolean onEvent(UIEvent event) {
		// The local processor goes first; only events it does not handle reach the superclass.
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismisses any pending confirmation dialog so it does not outlive the paused screen.
		stopAction();
	}

}
