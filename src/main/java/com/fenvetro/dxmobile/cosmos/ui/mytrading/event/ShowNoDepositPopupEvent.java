/*
 * Asks a CosmosUIEventProcessor to show a deposit prompt whose texts and sub category come from
 * PopupType. Other processor types decline it. The processor reads a title, a plain or eligible
 * message, and a sub category picked by an eligibility flag.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

import app.resources.StringResourceIds;

public class ShowNoDepositPopupEvent extends AbstractUIEvent {

    public enum PopupType {
        /**
         * Some entries pass -1 in place of a StringResourceIds value. getTitleTextId returns -1
         * for CLOSED_WINNING_POSITION and LOGIN, and getMessageTextId returns -1 for
         * CLOSED_WINNING_POSITION, so a caller must check for -1 before looking any of them up.
         */
        CLOSED_WINNING_POSITION(-1, -1, StringResourceIds.no_deposit_popup_close_winning_message, -1,
                StringResourceIds.depositCloseWinningPosition_subCategory),
        /**
         * LOGIN gives the same id for both messages and both sub categories, so the eligibility
         * flag changes neither its text nor its category.
         */
        LOGIN(-1, StringResourceIds.no_deposit_popup_login_message, StringResourceIds.no_deposit_popup_login_message,
                StringResourceIds.depositLoginNoDeposit_subCategory, StringResourceIds.depositLoginNoDeposit_subCategory),
        BONUS_OVER_NO_DEPOSIT(StringResourceIds.no_deposit_popup_bonus_over_no_deposit_title,
                StringResourceIds.no_deposit_popup_bonus_over_no_deposit_message,
                StringResourceIds.no_deposit_popup_eligible_bonus_over_no_deposit_message, StringResourceIds.depositLowEquityNoDeposit_subCategory,
                StringResourceIds.depositLowEquityNoDeposit_subCategory);

        private int titleTextId;
        private int messageTextId;
        private int eligibleMessageTextId;
        private int noDepositDialogSubCategory;
        private int noDepositDialogEligibleSubCategory;

        PopupType(int titleTextId, int messageTextId, int eligibleMessageTextId,
                  int noDepositDialogSubCategory, int noDepositDialogEligibleSubCategory) {
            this.titleTextId = titleTextId;
            this.messageTextId = messageTextId;
            this.eligibleMessageTextId = eligibleMessageTextId;
            this.noDepositDialogSubCategory = noDepositDialogSubCategory;
            this.noDepositDialogEligibleSubCategory = noDepositDialogEligibleSubCategory;
        }

        public int getEligibleMessageTextId() {
            return eligibleMessageTextId;
        }

        public int getMessageTextId() {
            return messageTextId;
        }

        /**
         * BONUS_OVER_NO_DEPOSIT returns depositLowEquityNoDeposit_subCategory either way.
         * CLOSED_WINNING_POSITION returns depositCloseWinningPosition_subCategory for true but -1
         * for false.
         */
        public int getNoDepositDialogSubCategory(boolean isEligibleBonus) {
            return isEligibleBonus ? noDepositDialogEligibleSubCategory : noDepositDialogSubCategory;
        }

        public int getTitleTextId() {
            return titleTextId;
        }
    }

    private final PopupType type;

    public ShowNoDepositPopupEvent(Object sender, PopupType type) {
        super(sender);
        this.type = type;
    }

    public PopupType getType() {
        return type;
    }


    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor
                ? ((CosmosUIEventProcessor) processor).process(this)
                : false;
    }
}
