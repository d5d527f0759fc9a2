/*
 * Details controller for the last elective-professional page: it names the
 * elective_professional_last_page_view_holder layout and backs it with a single
 * ElectiveProfessionalLastPageViewHolder.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;

import app.resources.LayoutIds;

public class ElectiveProfessionalLastPageViewController extends DetailsViewController {
    public ElectiveProfessionalLastPageViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // Passing this as the listener sends events raised by the holder to this controller.
        return new GenericViewHolder[]{ new ElectiveProfessionalLastPageViewHolder(getContext(), view, this) };
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.elective_professional_last_page_view_holder;
    }
}
