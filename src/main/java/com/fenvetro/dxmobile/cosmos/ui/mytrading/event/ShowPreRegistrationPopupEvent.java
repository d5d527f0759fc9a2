/*
 * Asks a CosmosUIEventProcessor to show a registration prompt. PopupType supplies string resource
 * names as Strings rather than int ids, plus two sub category ids and an isStartIntermediate flag.
 * The event can also carry a positive button listener, set through a chaining method after
 * construction. Other processor types get false.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

import app.resources.StringResourceIds;

public class ShowPreRegistrationPopupEvent extends AbstractUIEvent {

    public enum PopupType {
        /**
         * Each entry's four texts are a title, a non-eligible message, an eligible message and an
         * eligible SMS message, given as resource names that must be resolved by name; the int
         * pair is the non-eligible then the eligible sub category.
         */
        SHORT_REGISTRATION_LOGIN("first_login_registration_title",
                "first_login_registration_body",
                "first_login_registration_body_eligible",
                "first_login_registration_body_eligible_sms",
                StringResourceIds.preRegDialogAfterLeadNonElig_subCategory,
                StringResourceIds.preRegDialogAfterLead_subCategory, false),
        LOGIN("relogin_registration_title",
                "relogin_registration_body",
                "relogin_registration_body_eligible",
                "relogin_registration_body_eligible_sms",
                StringResourceIds.afterLoginBonusNonElig_subCategory,
                StringResourceIds.afterLoginBonus_subCategory, false),
        BANNER_CLICK("banner_click_title",
                "banner_click_non_eligible",
                "banner_click_eligible",
                "banner_click_eligible_sms",
                StringResourceIds.bannerClickBonusNonElig_subCategory,
                StringResourceIds.bannerClickBonus_subCategory, false),
        /**
         * Only TRADE and DEPOSIT pass true for isStartIntermediate, and those two also share a
         * title name.
         */
        TRADE(
                "state_machine_confirmation_register_title",
                "state_machine_confirmation_register_suggest_trade",
                "state_machine_confirmation_register_suggest_eligible_trade",
                "state_machine_confirmation_register_suggest_eligible_trade_sms",
                StringResourceIds.tradeFullRegDialogBonusNonElig_subCategory,
                StringResourceIds.tradeFullRegDialogBonus_subCategory, true),
        DEPOSIT(
                "state_machine_confirmation_register_title",
                "state_machine_confirmation_register_suggest_deposit",
                "state_machine_confirmation_register_suggest_eligible_deposit",
                "state_machine_confirmation_register_suggest_eligible_sms_deposit",
                StringResourceIds.depositClickBonusNonElig_subCategory,
                StringResourceIds.depositClickBonus_subCategory, true),
        /**
         * WITHDRAWAL_DEPOSIT pairs LOGIN's title with DEPOSIT's three message names and sub
         * category ids, but unlike DEPOSIT it passes false for isStartIntermediate.
         */
        WITHDRAWAL_DEPOSIT("relogin_registration_title",
                "state_machine_confirmation_register_suggest_deposit",
                "state_machine_confirmation_register_suggest_eligible_deposit",
                "state_machine_confirmation_register_suggest_eligible_sms_deposit",
                StringResourceIds.depositClickBonusNonElig_subCategory,
                StringResourceIds.depositClickBonus_subCategory, false);

        private String titleTextId;
        private String messageTextId;
        private String eligibleMessageTextId;
        private String eligibleSmsMessageTextId;
        private boolean isStartIntermediate;
        private int preRegDialogSubCategory;
        private int preRegDialogEligibleSubCategory;

        /**
         * Parameter order differs from field order: the two sub category ids come before the
         * boolean, so a new entry must list them in that position.
         */
        PopupType(String titleTextId,
                  String messageTextId,
                  String eligibleMessageTextId,
                  String eligibleSmsMessageTextId,
                  int preRegDialogSubCategory,
                  int preRegDialogEligibleSubCategory,
                  boolean isStartIntermediate) {
            this.titleTextId = titleTextId;
            this.messageTextId = messageTextId;
            this.eligibleMessageTextId = eligibleMessageTextId;
            this.eligibleSmsMessageTextId = eligibleSmsMessageTextId;
            this.isStartIntermediate = isStartIntermediate;
            this.preRegDialogSubCategory = preRegDialogSubCategory;
            this.preRegDialogEligibleSubCategory = preRegDialogEligibleSubCategory;
        }

        public String getEligibleMessageTextId() {
            return eligibleMessageTextId;
        }

        public String getEligibleSmsMessageTextId() {
            return eligibleSmsMessageTextId;
        }

        public String getMessageTextId() {
            return messageTextId;
        }

        public int getPreRegDialogSubCategory(boolean isBonusEligible) {
            return isBonusEligible ? preRegDialogSubCategory : preRegDialogEligibleSubCategory;
        }

        public String getTitleTextId() {
            return titleTextId;
        }

        public boolean isStartIntermediate() {
            return isStartIntermediate;
        }
    }

    private final PopupType type;
    /**
     * Null until addPopupPositiveButtonClickListener is called, so getPositiveClickListener can
     * return null and a processor must handle a popup without one.
     */
    private DialogInterface.OnClickListener positiveCLickListener;

    public ShowPreRegistrationPopupEvent(Object sender, PopupType type) {
        super(sender);
        this.type = type;
    }

    /**
     * Returns this so the listener can be attached in the same expression that creates the event;
     * a later call replaces the earlier listener.
     */
    public ShowPreRegistrationPopupEvent addPopupPositiveButtonClickListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveCLickListener = positiveListener;
        return this;
    }

    public DialogInterface.OnClickListener getPositiveClickListener() {
        return positiveCLickListener;
    }

    public PopupType getType() {
        return type;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The short-circuit && returns false for other processor types without casting or calling
        // them.
        return processor instanceof CosmosUIEventProcessor
                && ((CosmosUIEventProcessor) processor).process(this);
    }
}
