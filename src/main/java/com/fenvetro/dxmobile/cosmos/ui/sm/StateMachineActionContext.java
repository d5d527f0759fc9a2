/*
 * Builds the UI event that each state-machine action turns into, with this context as the event's
 * source. Callers fire the returned events through their own performer. The quiz-failed case also
 * takes that performer, so that a later click in the dialog can fire a follow-up event through it.
 */
package com.fenvetro.dxmobile.cosmos.ui.sm;

import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;

public class StateMachineActionContext {

    public UIEvent prepareCreditCardVerificationEvent() {
        return new OpenCreditCardVerificationEvent(this);
    }

    public UIEvent prepareDepositEvent() {
        return new DepositRequestedEvent(this);
    }

    public UIEvent prepareFullRegistrationEvent() {
        return new OpenFullRegistrationEvent(this);
    }

    public UIEvent prepareSmsVerificationEvent() {
        return new OpenSmsVerificationEvent(this);
    }

    public UIEvent prepareUploadDocumentEvent() {
        return new OpenUploadDocumentEvent(this);
    }

    /**
     * No event object is built for the trade action; the caller receives null.
     */
    public UIEvent prepareTradeEvent() {
        return null;
    }

    public UIEvent prepareQuizEvent() {
        return new OpenQuizEvent(this);
    }

    public UIEvent prepareLeverageSettingsScreen() {
        return new OpenLeverageSettingsEvent(this);
    }

    /**
     * Builds a retake-quiz popup whose click handler fires a SwitchAccountRequestedEvent on the
     * given performer. Inside the anonymous listener, this refers to the listener, so the listener
     * rather than the context is that event's source.
     */
    public UIEvent prepareQuizFailedEvent(final UIEventPerformer performer) {
        return new ShowQuizPopupEvent(this, ShowQuizPopupEvent.PopupType.LOGIN_RETAKE_QUIZ, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                performer.fireEvent(new SwitchAccountRequestedEvent(this));
            }
        });

    }
}
