/*
 * Activity helper for OrderEditorActivity that answers data holder requests and turns editor
 * events into activity actions. Data holder requests go through getDataHolder. When the requested
 * holder is the order editor holder, the shared holder is loaded with the application's current
 * model and the action from the launching intent. Trade completion sets the TRADE_COMPLETE result
 * and finishes; a close request finishes; a menu invalidation forces the menu to be rebuilt.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.TradeCompleteEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;

class OrderEditorActivityHelper
		extends AbstractActivityHelper<OrderEditorActivity>
{
	public OrderEditorActivityHelper(OrderEditorActivity activity)
	{
		super(activity);
	}

	@Override
	public <T extends DataHolder> T getDataHolder(Class<T> clazz, Object owner)
	{
		T holder = super.getDataHolder(clazz, owner);

		// Each lookup of an order editor holder refreshes the holder kept by BaseDataHolderHelper,
		// so it carries the latest model and action.
		if (holder instanceof OrderEditorDataHolder) {
            BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setModel(getApp().getOrderEditorModel());
			// The intent's "action" extra must be the exact name of an OrderEditorAction constant,
			// or valueOf throws.
			BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setAction(OrderEditorDataHolder.OrderEditorAction.valueOf(mActivity.getIntent().getStringExtra("action")));
		}

		return holder;
	}

	@Override
	public UIEventProcessor getProcessor()
	{
		// Each handler returns true, so the event counts as consumed.
		return new DefaultUIEventProcessor() {
			@Override
			public boolean process(TradeCompleteEvent event)
			{
				mActivity.setResult(OrderEditorActivity.TRADE_COMPLETE);
				mActivity.finish();
				return true;
			}

			@Override
			public boolean process(DataHolderRequest dataHolderRequest)
			{
				// Requests are routed through getDataHolder so that the order editor refresh above
				// also runs for them.
				dataHolderRequest.setHolder(getDataHolder(dataHolderRequest.getHolderClass(), dataHolderRequest.getSource()));
				return true;
			}

			@Override
			public boolean process(CloseFragmentEvent event)
			{
				mActivity.finish();
				return true;
			}

			@Override
			public boolean process(InvalidateOptionsMenuEvent event)
			{
				mActivity.forceInvalidateMenu();
				return true;
			}
		};
	}
}
