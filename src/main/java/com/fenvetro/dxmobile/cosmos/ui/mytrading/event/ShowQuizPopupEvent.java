/*
 * Asks a CosmosUIEventProcessor to show a quiz popup whose title, message and button texts come
 * from PopupType. The event also carries listeners for the confirm and cancel buttons, and other
 * processors decline it. Both listeners are final and fixed when the event is built, and the
 * three-argument constructor leaves the cancel listener null.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

import app.resources.StringResourceIds;

public class ShowQuizPopupEvent extends AbstractUIEvent {

    public enum PopupType {
        /**
         * Entries pass -1 in some slots. PLATFORM_ACTIONS has neither a second message nor a
         * bonus-disabled message, AFTER_DEPOSIT has a bonus-disabled message but no second one,
         * and LOGIN_RETAKE_QUIZ has a second message but no bonus-disabled one, so
         * getMessageSecondTextId or getMessageBonusDisabledTextId can return -1.
         */
        PLATFORM_ACTIONS(StringResourceIds.quiz_popup_after_login_title, StringResourceIds.quiz_popup_after_login_message,
                -1, -1, StringResourceIds.quiz_popup_after_login_btn, StringResourceIds.cancel),
        AFTER_DEPOSIT(StringResourceIds.quiz_popup_after_deposit_title, StringResourceIds.quiz_popup_after_deposit_message,
                -1, StringResourceIds.quiz_popup_after_deposit_message_no_bonus,
                StringResourceIds.quiz_popup_after_deposit_btn, StringResourceIds.cancel),
        /**
         * LOGIN_RETAKE_QUIZ takes its positive button label from a deposit string id, while all
         * three entries use cancel for the negative button.
         */
        LOGIN_RETAKE_QUIZ(StringResourceIds.quiz_popup_login_retake_quiz_title, StringResourceIds.quiz_incomplete_message_first,
                StringResourceIds.quiz_incomplete_message_second, -1,
                StringResourceIds.deposit_successful_positive_button_message, StringResourceIds.cancel);

        private int titleTextId;
        private int messageFirstTextId;
        private int messageSecondTextId;
        private int messageBonusDisabledTextId;
        private int positiveBtnTextId;
        private int negativeBtnTextId;

        PopupType(int titleTextId, int messageFirstTextId, int messageSecondTextId,
                  int messageBonusDisabledTextId, int positiveBtnTextId, int negativeBtnTextId) {
            this.titleTextId = titleTextId;
            this.messageFirstTextId = messageFirstTextId;
            this.messageSecondTextId = messageSecondTextId;
            this.messageBonusDisabledTextId = messageBonusDisabledTextId;
            this.positiveBtnTextId = positiveBtnTextId;
            this.negativeBtnTextId = negativeBtnTextId;
        }

        public int getMessageBonusDisabledTextId() {
            return messageBonusDisabledTextId;
        }

        public int getMessageFirstTextId() {
            return messageFirstTextId;
        }

        public int getMessageSecondTextId() {
            return messageSecondTextId;
        }

        public int getNegativeBtnTextId() {
            return negativeBtnTextId;
        }

        public int getPositiveBtnTextId() {
            return positiveBtnTextId;
        }

        public int getTitleTextId() {
            return titleTextId;
        }
    }

    private final PopupType type;
    private final DialogInterface.OnClickListener confirmBtnListener;
    /**
     * Null when the three-argument constructor is used, so a processor must cope with having no
     * cancel listener.
     */
    private final DialogInterface.OnClickListener cancelBtnListener;

    public ShowQuizPopupEvent(Object sender, PopupType type, DialogInterface.OnClickListener confirmBtnListener) {
        // Delegates to the four-argument constructor with a null cancel listener, so all field
        // assignment happens in that one place.
        this(sender, type, confirmBtnListener, null);
    }

    public DialogInterface.OnClickListener getCancelBtnListener() {
        return cancelBtnListener;
    }

    public DialogInterface.OnClickListener getConfirmBtnListener() {
        return confirmBtnListener;
    }

    public PopupType getType() {
        return type;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The ternary returns false for other processor types without calling them, and otherwise
        // returns the processor's own result.
        return processor instanceof CosmosUIEventProcessor
                ? ((CosmosUIEventProcessor) processor).process(this)
                : false;
    }


    public ShowQuizPopupEvent(Object sender, PopupType type,
                              DialogInterface.OnClickListener confirmBtnListener,
                              DialogInterface.OnClickListener cancelBtnListener) {
        super(sender);
        this.type = type;
        this.confirmBtnListener = confirmBtnListener;
        this.cancelBtnListener = cancelBtnListener;
    }
}
