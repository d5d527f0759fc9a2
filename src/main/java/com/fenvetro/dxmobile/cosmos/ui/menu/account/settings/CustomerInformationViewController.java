/*
 * Hosts the read-only customer information screen by inflating its layout and creating a single
 * CustomerInformationViewHolder, with this controller as its event listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;

import app.resources.LayoutIds;

public class CustomerInformationViewController extends DetailsViewController {

	public CustomerInformationViewController(final Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.customer_information_fragment;
	}

	@Override
	protected GenericViewHolder[] newViewHolders(final View view) {
		// The holder fills in all its values in its constructor, so the data is read when the view
		// holders are created.
		return new GenericViewHolder[] { new CustomerInformationViewHolder(getContext(), view, this) };
	}

}
