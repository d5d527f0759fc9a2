/*
 * Fragment that hosts an OrderEditorViewController and picks its action bar title from the order
 * editor context in the application's order editor data holder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;

public class OrderEditor
    extends ViewControllerFragment
{

	@Override
	protected int getActionBarTitleId()
	{
		OrderEditorContextTO context = BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().getContext();

		// Replace is checked before protection, so a context flagged as both gets the edit title,
		// and a context flagged as neither gets the default title.
		if (context.isReplace()) {
			return R.string.edit_order;
		} else if (context.isProtection()) {
			return R.string.protect_position;
		} else {
			return R.string.ab_order_editor_title;
		}
	}

	@Override
	protected DetailsViewController newViewController()
	{
		return new OrderEditorViewController(getActivity());
	}
}
