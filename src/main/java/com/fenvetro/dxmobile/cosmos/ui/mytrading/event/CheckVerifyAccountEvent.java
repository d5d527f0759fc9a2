/*
 * Asks a CosmosUIEventProcessor to show an account verification prompt, with CheckType choosing
 * which string resources fill it. Each CheckType bundles a title, two message variants, a positive
 * button label and a dialog sub category id. The processor reads these through getters and passes
 * a flag to getMessageTextId to pick the message variant. Processors of any other type decline the
 * event.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

import app.resources.StringResourceIds;

public class CheckVerifyAccountEvent extends AbstractUIEvent {

    /**
     * Final, so the check type is fixed when the event is built.
     */
    private final CheckType mType;

    public CheckVerifyAccountEvent(Object sender, CheckType type) {
        super(sender);
        this.mType = type;
    }

    public CheckType getType() {
        return mType;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The ternary returns false for other processor types without calling them, which gives
        // the same result as a short-circuit &&.
        return processor instanceof CosmosUIEventProcessor
                ? ((CosmosUIEventProcessor) processor).process(this)
                : false;
    }

    public enum CheckType {

        /**
         * LOGIN, CLOSED_WINNING_POSITION and TRY_TRADE_FAIL share the title and verify button, and
         * differ only in their message pair and sub category.
         */
        LOGIN(StringResourceIds.dialog_verify_account_title, StringResourceIds.dialog_verify_account_message_on_login_eligible,
                StringResourceIds.dialog_verify_account_message_on_login_non_eligible, StringResourceIds.dialog_verify_account_btn_verify,
                StringResourceIds.verifiedAccountAfterLogin_subCategory),
        CLOSED_WINNING_POSITION(StringResourceIds.dialog_verify_account_title, StringResourceIds.dialog_verify_account_message_on_winning_eligible,
                StringResourceIds.dialog_verify_account_message_on_winning_non_eligible, StringResourceIds.dialog_verify_account_btn_verify,
                StringResourceIds.verifyAccountWinningPosition_subCategory),
        TRY_TRADE_FAIL(StringResourceIds.dialog_verify_account_title, StringResourceIds.dialog_verify_account_message_on_position_eligible,
                StringResourceIds.dialog_verify_account_message_on_position_non_eligible, StringResourceIds.dialog_verify_account_btn_verify,
                StringResourceIds.verifyAccountBuySell_subCategory),
        /**
         * For DOCUMENTS_EXPIRED, both document-expiry entries and CREDIT_CARD_VERIFY, the eligible
         * and non-eligible message ids are the same, so the flag passed to getMessageTextId
         * changes nothing for them.
         */
        DOCUMENTS_EXPIRED(StringResourceIds.dialog_documents_expired_title, StringResourceIds.dialog_documents_expired_message,
                StringResourceIds.dialog_documents_expired_message, StringResourceIds.dialog_verify_account_btn_verify,
                StringResourceIds.verifyAccountDocumentsExpired_subCategory),
        /**
         * DOCUMENTS_GOING_TO_EXPIRE and DEMO_DOCUMENTS_GOING_TO_EXPIRE use the upload button label
         * instead of the verify label. They also share one sub category id, so code keyed on that
         * id cannot tell them apart.
         */
        DOCUMENTS_GOING_TO_EXPIRE(StringResourceIds.dialog_documents_going_to_expire_title, StringResourceIds.dialog_documents_going_to_expire_message,
                StringResourceIds.dialog_documents_going_to_expire_message, StringResourceIds.dialog_verify_account_btn_upload,
                StringResourceIds.verifyAccountDocumentsGoingToExpire_subCategory),
        DEMO_DOCUMENTS_GOING_TO_EXPIRE(StringResourceIds.dialog_documents_going_to_expire_title, StringResourceIds.dialog_demo_documents_going_to_expire_message,
                StringResourceIds.dialog_demo_documents_going_to_expire_message, StringResourceIds.dialog_verify_account_btn_upload,
                StringResourceIds.verifyAccountDocumentsGoingToExpire_subCategory),
        CREDIT_CARD_VERIFY(StringResourceIds.verify_credit_card, StringResourceIds.deposit_successful_multi_cc_message,
                StringResourceIds.deposit_successful_multi_cc_message, StringResourceIds.dialog_verify_account_btn_verify,
                StringResourceIds.verifyAccountVerifyCreditCard_subCategory);

        private int titleTextId;
        private int messageEligibleTextId;
        private int messageNonEligibleTextId;
        private int positiveBtnTextId;
        private int verifyAccountDialogSubCategory;

        CheckType(int titleTextId, int messageEligibleTextId, int messageNonEligibleTextId, int positiveBtnTextId,
                  int verifyAccountDialogSubCategory) {
            this.titleTextId = titleTextId;
            this.messageEligibleTextId = messageEligibleTextId;
            this.messageNonEligibleTextId = messageNonEligibleTextId;
            this.positiveBtnTextId = positiveBtnTextId;
            this.verifyAccountDialogSubCategory = verifyAccountDialogSubCategory;
        }

        /**
         * For LOGIN, true returns dialog_verify_account_message_on_login_eligible and false
         * returns dialog_verify_account_message_on_login_non_eligible.
         */
        public int getMessageTextId(boolean isBonusGiving) {
            return isBonusGiving ? messageEligibleTextId : messageNonEligibleTextId;
        }

        public int getPositiveBtnTextId() {
            return positiveBtnTextId;
        }

        public int getTitleTextId() {
            return titleTextId;
        }

        public int getVerifyAccountDialogSubCategory() {
            return verifyAccountDialogSubCategory;
        }
    }
}
