/*
 * Activity that hosts a single OrderEditorViewController, with an OrderEditorActivityHelper
 * handling its events. It takes its title from the action stored in the order editor data holder.
 * It finishes at once when the application has no order editor model, and hides its menu in that
 * case.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import com.fenvetro.dxmarket.client.ui.generic.SingleControllerActivity;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;

public class OrderEditorActivity
    extends SingleControllerActivity<OrderEditorActivityHelper>
{
    public static final int TRADE_REQUEST = 1;
    /**
     * The helper sets this as the activity result after a TradeCompleteEvent, just before
     * finishing.
     */
    public static final int TRADE_COMPLETE = 100;

    /**
     * Only EDIT, PROTECT and ATTACH change the title; any other action, including null, keeps the
     * default editor title.
     */
    public static int getOrderEntryTitle(OrderEditorDataHolder holder)
    {
    	int entryTitle = R.string.ab_order_editor_title;

    	if (holder.getAction() == OrderEditorDataHolder.OrderEditorAction.EDIT) {
    		entryTitle = R.string.edit_order;
    	} else if (holder.getAction() == OrderEditorDataHolder.OrderEditorAction.PROTECT) {
    		entryTitle = R.string.protect_position;
    	} else if (holder.getAction() == OrderEditorDataHolder.OrderEditorAction.ATTACH) {
    		entryTitle = R.string.attach_order;
    	}

    	return entryTitle;
    }

    private int getTitleId()
	{
		OrderEditorDataHolder holder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());
		return getOrderEntryTitle(holder);
	}

    @Override
    protected OrderEditorActivityHelper newActivityHelper()
    {
        return new OrderEditorActivityHelper(this);
    }

    @Override
    protected ViewController newViewController(Context context)
    {
        return new OrderEditorViewController(context);
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Without a model there is nothing to edit, so the activity finishes and no title is set.
		if (getApp().getOrderEditorModel() == null) {
			finish();
		} else {
			setTitle(getTitleId());
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Short-circuits, so the base menu preparation runs only while a model exists; returning
		// false keeps the menu from being shown.
		return getApp().getOrderEditorModel() != null && super.onPrepareOptionsMenu(menu);
	}
}
