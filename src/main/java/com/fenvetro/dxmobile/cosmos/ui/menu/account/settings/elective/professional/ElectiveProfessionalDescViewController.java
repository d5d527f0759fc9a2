/*
 * Details controller for the elective-professional description page: it names the
 * elective_professional_desc_fragment layout and backs it with one
 * ElectiveProfessionalDescViewHolder, passing itself as event listener so the holder's button
 * events are sent to it.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;

import app.resources.LayoutIds;

public class ElectiveProfessionalDescViewController extends DetailsViewController {
    public ElectiveProfessionalDescViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{ new ElectiveProfessionalDescViewHolder(getContext(), view, this) };
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.elective_professional_desc_fragment;
    }
}
