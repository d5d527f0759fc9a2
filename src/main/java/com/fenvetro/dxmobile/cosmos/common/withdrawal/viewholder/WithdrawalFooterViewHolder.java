/*
 * Drives submission of the withdrawal form. Both submit buttons share one click handler. It fires
 * a validation event, and if that succeeds it fires a withdrawal request. If it fails, it moves
 * focus and the keyboard to the first failing text field. A submit-click data change from the
 * withdrawal data holder is turned into a click on the main button. Keyboard state decides which
 * of the two buttons is visible.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.MarketsSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent;

import app.resources.ViewIds;

public class WithdrawalFooterViewHolder extends SimpleViewHolder implements DXMarketApplication.KeyboardListener {

    private final View submitButton;
    private final View submitScrollButton;

    public WithdrawalFooterViewHolder(final Context context, View root, UIEventListener listener) {
        super(context, root, listener);
        submitButton = root.findViewById(ViewIds.withdrawal_submit_button);
        submitScrollButton = root.findViewById(ViewIds.withdrawal_submit_scroll_button);
        View.OnClickListener onSubmitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first, so a failed validation can reopen it on the field
                // that needs fixing.
                getApp().hideKeyboard(submitButton);

                MarketsValidateEvent event = new MarketsValidateEvent(WithdrawalFooterViewHolder.this);
                // The event is fired and then read back: validation success is only known after
                // the performer has delivered the event.
                getPerformer().fireEvent(event);
                if (event.isValidationSuccess()) {
                    getPerformer().fireEvent(new WithdrawalRequestedEvent(WithdrawalFooterViewHolder.this));
                } else {
                    MarketsSignUpDataHolder dataHolder = getDataHolder(MarketsSignUpDataHolder.class);
                    // The first failing container is taken from the sign-up data holder. It may be
                    // null, and then nothing gets focus.
                    BaseFieldValueContainer firstErrorContainer = dataHolder.getFirstErrorContainer();
                    if (firstErrorContainer != null) {
                        View firstErrorView = firstErrorContainer.getView();
                        // Only text inputs get focus and the keyboard. A failing spinner
                        // container, for example, leaves focus where it was.
                        if (firstErrorView instanceof EditText) {
                            firstErrorView.requestFocus();
                            getApp().showKeyboard(firstErrorView);
                        }
                    }
                }
            }
        };
        submitButton.setOnClickListener(onSubmitClickListener);
        submitScrollButton.setOnClickListener(onSubmitClickListener);

        WithdrawalDataHolder withdrawalDataHolder = getDataHolder(WithdrawalDataHolder.class);

        // Needed so onEvent receives this holder's change events, including the submit-click
        // request.
        withdrawalDataHolder.addListener(this);
        getApp().addKeyboardListener(this);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent dataHolderChangedEvent = (DataHolderChangedEvent) event;
            // Reuses the click path, so submitting from the keyboard's Done action validates
            // exactly as a tap would. The event is consumed; all other events go to the parent.
            if (dataHolderChangedEvent.getDataName().equals(".submit_click")) {
                submitButton.performClick();
                return true;
            }
        }
        return super.onEvent(event);
    }

    @Override
    public void onKeyboardStateChanged(boolean shown, int visibleHeight) {
        // Exactly one button is visible at a time. With the keyboard shown, the bottom button is
        // hidden and the scroll button appears; when the keyboard closes, the two swap back.
        submitButton.setVisibility(shown ? View.GONE : View.VISIBLE);
        submitScrollButton.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
