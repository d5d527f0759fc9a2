/*
 * Drives the sign-up footer's next button. The constructor links the button to a
 * SignUpNextBtnInterface, then subscribes to that interface's data holder and to the app's
 * keyboard changes. When the page-number property changes, the button takes the new title and its
 * listener is attached again, or the button is hidden when the title is empty. While the keyboard
 * is open the button is hidden, unless the app has no saved data holders.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.ViewIds;

public class SignUpFooterViewHolder extends SimpleViewHolder implements DXMarketApplication.KeyboardListener {

    private final SignUpNextBtnInterface nextBtnListener;
    private Button footerButton;

    public SignUpFooterViewHolder(Context context, View root, UIEventListener performer, SignUpNextBtnInterface nextBtnListener) {
        super(context, root, performer);

        // The listener gets this holder's event performer before it is asked for a title or wired
        // to the button.
        nextBtnListener.setUIEventPerformer(getPerformer());
        this.nextBtnListener = nextBtnListener;

        footerButton = ((Button) root.findViewById(ViewIds.sign_up_footer_button));
        footerButton.setText(nextBtnListener.getFooterButtonTitle());
        nextBtnListener.addNextButtonListener(footerButton);

        nextBtnListener.getDataHolder().addListener(this);
        getApp().addKeyboardListener(this);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            final String dataName = ((DataHolderChangedEvent)event).getDataName();

            if ("sign_up_page_number_property".equals(dataName)) {

                final String newTitle = nextBtnListener.getFooterButtonTitle();

                // An empty title removes the button from layout (GONE). Any other title shows it
                // again, since an earlier page may have hidden it.
                if ("".equals(newTitle)) {
                    footerButton.setVisibility(View.GONE);
                } else {
                    footerButton.setVisibility(View.VISIBLE);
                    footerButton.setText(newTitle);
                }

                // The listener is attached again on every page change, even when the button is
                // hidden.
                nextBtnListener.addNextButtonListener(footerButton);
            }
        }

        return super.onEvent(event);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication)super.getApp();
    }

    @Override
    public void onKeyboardStateChanged(boolean visible, int height) {
        // With no saved data holders, keyboard changes leave the button untouched.
        if (getApp().getSavedDataHolders().isEmpty()){
            return;
        }

        // Only a non-empty title lets the keyboard toggle the button, so a button hidden for an
        // empty title stays hidden when the keyboard closes.
        if (!"".equals(nextBtnListener.getFooterButtonTitle())) {
            footerButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }
}
