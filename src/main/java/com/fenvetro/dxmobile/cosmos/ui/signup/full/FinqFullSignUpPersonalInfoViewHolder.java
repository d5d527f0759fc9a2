/*
 * Personal info step of the full sign-up for this variant: it reuses the base step and adds a
 * messages-and-updates row whose checkbox is synced when data is loaded.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;

public class FinqFullSignUpPersonalInfoViewHolder extends FullSignUpPersonalInfoViewHolder {
    public FinqFullSignUpPersonalInfoViewHolder(Context context, View rootView, UIEventListener uiEventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, rootView, uiEventListener, signUpNextBtnInterface);
    }

    @Override
    protected void initSignUpStepItems() {
        // The base items are built first, so the messages-and-updates row is added after them.
        super.initSignUpStepItems();
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initMessagesAndUpdatesItem(inflater);

    }

    @Override
    protected void setDataFromTO() {
        // The base fields are filled first, then the checkbox state is updated for the row added
        // in initSignUpStepItems.
        super.setDataFromTO();
        updateMessagesAndUpdatesCheckBox();
    }
}
