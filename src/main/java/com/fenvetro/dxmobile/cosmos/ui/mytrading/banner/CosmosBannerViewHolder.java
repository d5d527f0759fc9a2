/*
 * Shows a single onboarding banner on the trading screen, driven by the banner action in a
 * user-info response's state machine. getObjectFromUpdate takes either a UserInfoResponse directly
 * or, on an account update, the cached user info if it is up to date. setDataFromObject then runs
 * updateBanner, which builds the text first, decides visibility from it, records the action and
 * sets the icon. The data holder from DataHolderProvider keeps the current action, a cancelled
 * flag and deposit bonus details. Clicks read the current action from that holder to pick the
 * event to fire. A held MARGIN_CALL or DEPOSIT_BONUS action is never replaced by an incoming
 * banner action.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Binds a UserInfoResponse to the banner views; the text, visibility and click target all depend
 * on both the response and the action already held in dataHolder.
 */
public class CosmosBannerViewHolder extends GenericViewHolder<UserInfoResponse> {

    private final View bannerContainer;
    private final View bannerItem;
    private final View pendingBonusContainer;
    private final ImageView iconView;
    private final TextView textView;
    private final ImageView closeBannerButton;
    /**
     * Created with the banner container, the margin alert string and the banner_text view id, so
     * while started it drives the text view itself instead of bannerText.
     */
    DateTimeViewHelper mDateTimeViewHelper;
    /**
     * Last text computed by getBannerText; isBannerInvisible reads it, so it must be set before
     * that check runs.
     */
    String bannerText;
    /**
     * Holds the current action, the cancelled flag and the deposit bonus banner values that the
     * click handler, updateBanner and getBannerText all read.
     */
    private final CosmosBannerDataHolder dataHolder = DataHolderProvider.factory.getCosmosBannerDataHolder(getApp());

    public CosmosBannerViewHolder(Context context, View root, UIEventListener performer) {
        super(context, root, performer);

        this.bannerContainer = root.findViewById(ViewIds.banner_container);
        this.bannerItem = root.findViewById(ViewIds.banner);
        this.pendingBonusContainer = root.findViewById(ViewIds.pending_bonus_container);
        this.textView = (TextView) root.findViewById(ViewIds.banner_text);
        this.iconView = (ImageView) root.findViewById(ViewIds.banner_icon);
        this.closeBannerButton = (ImageView) root.findViewById(ViewIds.banner_close);
        this.mDateTimeViewHelper = new DateTimeViewHelper(getContext(), bannerContainer, StringResourceIds.banner_margin_alert, ViewIds.banner_text);

        // Chooses the event from the action stored in dataHolder, not from the latest response, so
        // a held MARGIN_CALL still opens the margin call popup whatever action the server sent.
        this.bannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS)) {
                    getPerformer().fireEvent(new DepositRequestedEvent(this, false));
                } else if (dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.SWITCH_TO_REAL)) {
                    getPerformer().fireEvent(new SwitchAccountRequestedEvent(CosmosBannerViewHolder.this));
                } else if (dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.CREDIT_CARD_VERIFY)) {
                    getPerformer().fireEvent(new BannerVerifyCreditCardClickedEvent(CosmosBannerViewHolder.this));
                } else if (dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.MARGIN_CALL)) {
                    getPerformer().fireEvent(new ShowMCPopupEvent(CosmosBannerViewHolder.this));
                } else if (dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_FULL_REGISTRATION)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_FULL_REGISTRATION_BONUS)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_DEPOSIT)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_DEPOSIT_BONUS)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_VERIFY_ACCOUNT)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_SMS_VERIFICATION)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_QUIZ)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_QUIZ_FAILED)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE)
                        || dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ)
                        ) {
                    // Every listed demo onboarding action goes to one demo-screen event that
                    // carries the action; any other action, including ones with no text, falls
                    // through to BannerClickedEvent.
                    getPerformer().fireEvent(new BannerDemoScreenClickedEvent(CosmosBannerViewHolder.this, dataHolder.getCurrentAction()));
                } else {
                    getPerformer().fireEvent(new BannerClickedEvent(CosmosBannerViewHolder.this, dataHolder.getCurrentAction()));
                }
            }
        });
        // Hides the banner and marks it cancelled; isBannerInvisible keeps it hidden on later
        // updates while the same action comes back, or while MARGIN_CALL is held.
        this.closeBannerButton.setOnClickListener(view -> {
            bannerContainer.setVisibility(View.GONE);
            dataHolder.setCancelled(true);
        });
    }

    @Override
    protected CosmosApplication getApp() {
        // Casts the base application, so the holder only works inside a CosmosApplication; any
        // other type throws ClassCastException.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected UserInfoResponse getObjectFromUpdate(Object object) {
        // A direct user-info update is used as is.
        if (object instanceof UserInfoResponse)
            return (UserInfoResponse) object;
        // Any other update is accepted only when it is an AccountLO and the cached user info is up
        // to date; every other object yields null.
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        // Account changes matter because getBannerText formats amounts in the current account's
        // currency.
        if (object instanceof AccountLO && userInfoLO.isUpToDate())
            return userInfoLO.getUserInfo();
        return null;
    }

    @Override
    public void setDataFromObject(UserInfoResponse data) {
        // All rendering is delegated to updateBanner.
        updateBanner(data);
    }

    private void updateBanner(UserInfoResponse data) {
        // bannerAction is what the server wants shown now; the held action below may differ when
        // MARGIN_CALL or DEPOSIT_BONUS is held.
        StateMachineActionTO bannerAction = data.getStateMachine().getBannerAction();
        BonusMapTO bonusMap = data.getBonusMap();

        // Computed before the visibility check because an empty text hides the banner, and any
        // analytics events inside getBannerText fire even if the banner then stays hidden.
        bannerText = getBannerText(getContext(), bannerAction, bonusMap, data);
        BaseEnum action = dataHolder.getCurrentAction().getAction();
        // When hidden, the held action and the cancelled flag are left untouched, so a cancelled
        // banner stays cancelled.
        if (isBannerInvisible(data)) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            // Showing the banner clears any earlier cancel, so a later close applies only to the
            // action now shown.
            dataHolder.setCancelled(false);
            // MARGIN_CALL and DEPOSIT_BONUS stay held. Example: holder has MARGIN_CALL, response
            // brings DEPOSIT; the holder keeps MARGIN_CALL, the helper is started and the DEPOSIT
            // text is never set on the view.
            if (!action.equals(StateMachineActionEnum.MARGIN_CALL) && !action.equals(StateMachineActionEnum.DEPOSIT_BONUS))
                dataHolder.setCurrentAction(bannerAction);
            if (action.equals(StateMachineActionEnum.MARGIN_CALL)) {
                // The date-time helper fills the text view for margin call, so setText is skipped
                // on this path.
                mDateTimeViewHelper.onStart();
            } else {
                // Stops the helper before writing bannerText so it no longer overwrites the text
                // view.
                mDateTimeViewHelper.onStop();
                textView.setText(bannerText);
            }
            // The icon follows the response's action, not the held one, so a held MARGIN_CALL
            // shows whatever icon the incoming action has.
            Drawable bannerIcon = getBannerIcon(getContext(), bannerAction);
            if (bannerIcon == null) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setImageDrawable(bannerIcon);
                iconView.setVisibility(View.VISIBLE);
            }

            // The pending bonus area is hidden whenever this banner is shown.
            pendingBonusContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the banner when any one of five conditions holds, as traced below.
     */
    private boolean isBannerInvisible(UserInfoResponse data) {
        // Demo status comes from the current login credentials, not from the response.
        boolean isDemoState = getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT);
        StateMachineActionTO bannerAction = data.getStateMachine().getBannerAction();
        BaseEnum action = dataHolder.getCurrentAction().getAction();
        // Hidden when: a demo user has completed full registration with LOW score, unless the
        // multi-quiz case applies; or the action is EMPTY and nothing is held; or the incoming
        // action equals the held one and was cancelled; or MARGIN_CALL is held and cancelled; or
        // the text is empty. Example: held DEPOSIT cancelled, incoming DEPOSIT gives hidden;
        // incoming SWITCH_TO_REAL gives shown.
        return ((isDemoState && data.isFullRegistrationCompleted() && data.getScoreLevel() == MarketsScoreLevelEnum.LOW) && (!isStaGlobalMultiQuizEnabled(data)))
                || (StateMachineActionTO.EMPTY.equals(bannerAction) && !action.equals(StateMachineActionEnum.MARGIN_CALL) && !action.equals(StateMachineActionEnum.DEPOSIT_BONUS))
                || (bannerAction.getAction().equals(action) && dataHolder.isCancelled())
                || (action.equals(StateMachineActionEnum.MARGIN_CALL) && dataHolder.isCancelled())
                || TextUtils.isEmpty(bannerText);
    }

    /**
     * True only if all three hold: the partner name matches after trimming and upper-casing, the
     * action is DEMO_MULTIQUIZ_ELIGIBLE_QUIZ, and the multiple.quiz.enabled feature is on.
     */
    private boolean isStaGlobalMultiQuizEnabled(UserInfoResponse data) {
        return data.getPartnerCompanyName().trim().toUpperCase().equals("STA GLOBAL")
                && data.getStateMachine().getBannerAction().getAction().equals(StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ)
                && getApp().getProperties().isFeatureEnabled("multiple.quiz.enabled");
    }

    /**
     * Sends a display event under the onboarding flow category with the given sub-category and
     * action and a null last argument.
     */
    private void trackEventsHubEvent(int subCategory, int action) {
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategory, action, null);
    }

    /**
     * Maps the banner action to display text through the first matching branch; any action not
     * matched returns an empty string, which hides the banner.
     */
    private String getBannerText(Context context, StateMachineActionTO bannerAction, BonusMapTO bonusMap, UserInfoResponse data) {
        BaseEnum action = bannerAction.getAction();
        AccountTO account = getApp().getAccount();
        // Without an account no amount can be formatted, so the empty_string resource is returned
        // before any bonus lookup.
        if (account == null) return context.getString(StringResourceIds.empty_string);
        // Bonus configuration is read from the response's bonus map, the same map passed in as
        // bonusMap.
        MapTO bonusConfiguration = data.getBonusMap().getBonusConfiguration();

        if (action.equals(StateMachineActionEnum.SMS_VERIFICATION)) {
            // An inactive SMS bonus gives the text without an amount; otherwise the bonus amount
            // is formatted in the account currency.
            if (!BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)) {
                return context.getString(StringResourceIds.banner_sms_verification_no_bonus);
            }
            return context.getString(StringResourceIds.banner_sms_verification, account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)));
        } else if (action.equals(StateMachineActionEnum.DEPOSIT)) {
            // Any non-empty first-deposit bonus list selects the eligible text; null and empty
            // both give the plain deposit text.
            List<FirstDepositBonusTO> firstDepositBonusList = BonusUtils.getFirstDepositBonusList(bonusMap);
            if (firstDepositBonusList != null && !firstDepositBonusList.isEmpty())
                return context.getString(StringResourceIds.banner_deposit_eligible_new);
            else
                return context.getString(StringResourceIds.banner_deposit_new);
        } else if (action.equals(StateMachineActionEnum.UPLOAD_DOCUMENTS)) {
            // Both the ID and the residence bonus must be active for the amount text; if either is
            // off, the non-eligible text is shown and its analytics event is sent.
            if (!BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_ID_BONUS) ||
                    !BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)) {
                trackEventsHubEvent(StringResourceIds.verifyAccountBannerNonElig_subCategory, StringResourceIds.action_display);
                return context.getString(StringResourceIds.banner_upload_documents_new);
            }
            // Adds the two converted bonus amounts as a double, then parses its string form back
            // to LongDecimal for currency formatting. Example: converted values 10.0 and 15.0 give
            // 25.0, parsed from "25.0".
            double summaze = CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_ID_BONUS)) + CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS));
            return context.getString(StringResourceIds.banner_upload_documents_eligible_new, account.formatCurrency(LongDecimal.parse(String.valueOf(summaze))));
        } else if ((action.equals(StateMachineActionEnum.UNDEFINED) || action.equals(StateMachineActionEnum.SWITCH_TO_REAL))
                && dataHolder.getCurrentAction().getAction().equals(StateMachineActionEnum.DEPOSIT_BONUS)) {
            // A pending deposit bonus takes the place of an undefined or switch-to-real banner
            return context.getString(StringResourceIds.banner_deposit_bonus, account.formatCurrency(dataHolder.getDepositBonusBanner().getMinimumAmount()), account.formatCurrency(dataHolder.getDepositBonusBanner().getAmount()));
        } else if (action.equals(StateMachineActionEnum.SWITCH_TO_REAL)) {
            // Reached only when DEPOSIT_BONUS is not held, because the branch above claims
            // SWITCH_TO_REAL in that case.
            return context.getString(StringResourceIds.banner_switch_to_real);
        } else if (action.equals(StateMachineActionEnum.CREDIT_CARD_VERIFY)) {
            return context.getString(StringResourceIds.banner_verify_credit_card);
        } else if (action.equals(StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS)) {
            return context.getString(StringResourceIds.banner_deposit_new);
        } else if (action.equals(StateMachineActionEnum.FULL_REGISTRATION)) {
            // Sent on every update with this action, before choosing among the three texts below.
            trackEventsHubEvent(StringResourceIds.bannerCompleteRegistration_subCategory, StringResourceIds.action_display);
            // The SMS offer is checked first, so with the feature on and the SMS bonus active it
            // wins even when the full-registration bonus is active too.
            if (getApp().getProperties().isFeatureEnabled("sms.verification.enabled") && BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)) {
                return context.getString(StringResourceIds.banner_start_with_full_registration_and_verify_phone_bonus, account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)));
            } else if (!BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)) {
                // A second, non-eligible event is sent in addition to the general one above.
                trackEventsHubEvent(StringResourceIds.bannerCompleteRegistrationNonElig_subCategory, StringResourceIds.action_display);
                return context.getString(StringResourceIds.banner_start_with_full_registration);
            } else {
                String profitAmount = account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS));
                // Uses the localization service by key with the amount and an empty second
                // argument instead of an Android string resource.
                return getApp().getLocalizationService().getFormattedTextForKey("banner_eligible_start_with_full_registration", new String[]{profitAmount, ""});
            }
        } else if (action.equals(StateMachineActionEnum.DEMO_FULL_REGISTRATION)) {
            // Same text choice as FULL_REGISTRATION, but no general display event is sent and the
            // non-eligible event uses the demo sub-category.
            if (getApp().getProperties().isFeatureEnabled("sms.verification.enabled") && BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)) {
                return context.getString(StringResourceIds.banner_start_with_full_registration_and_verify_phone_bonus, account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)));
            } else if (!BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)) {
                trackEventsHubEvent(StringResourceIds.demoCompleteRegBannerNonElig_subCategory, StringResourceIds.action_display);
                return context.getString(StringResourceIds.banner_start_with_full_registration);
            } else {
                String profitAmount = account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS));
                return getApp().getLocalizationService().getFormattedTextForKey("banner_eligible_start_with_full_registration", new String[]{profitAmount, ""});
            }
        } else if (action.equals(StateMachineActionEnum.DEMO_SMS_VERIFICATION)) {
            // Same rule as SMS_VERIFICATION: inactive bonus gives the text without an amount.
            if (!BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)) {
                return context.getString(StringResourceIds.banner_sms_verification_no_bonus);
            }
            return context.getString(StringResourceIds.banner_sms_verification, account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)));
        } else if (action.equals(StateMachineActionEnum.DEMO_DEPOSIT) || action.equals(StateMachineActionEnum.DEMO_DEPOSIT_BONUS)) {
            // Both demo deposit actions pick text from the first-deposit bonus list as in DEPOSIT,
            // and each outcome sends its own analytics event.
            List<FirstDepositBonusTO> firstDepositBonusList = BonusUtils.getFirstDepositBonusList(bonusMap);
            if (firstDepositBonusList != null && !firstDepositBonusList.isEmpty()) {
                trackEventsHubEvent(StringResourceIds.demoDepositBanner_subCategory, StringResourceIds.action_display);
                return context.getString(StringResourceIds.banner_deposit_eligible_new);
            } else {
                trackEventsHubEvent(StringResourceIds.demoDepositBannerNonElig_subCategory, StringResourceIds.action_display);
                return context.getString(StringResourceIds.banner_deposit_new);
            }
        } else if (action.equals(StateMachineActionEnum.DEMO_VERIFY_ACCOUNT) || action.equals(StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS)) {
            // Same two-bonus rule as UPLOAD_DOCUMENTS, with demo analytics sent in both outcomes.
            if (!BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_ID_BONUS) ||
                    !BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)) {
                trackEventsHubEvent(StringResourceIds.demoVerifyAccountBannerNonElig_subCategory, StringResourceIds.action_display);
                return context.getString(StringResourceIds.banner_upload_documents_new);
            } else {
                // Summed and parsed the same way as the UPLOAD_DOCUMENTS amount above.
                double summary = CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_ID_BONUS)) + CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS));
                trackEventsHubEvent(StringResourceIds.demoVerifyAccountBanner_subCategory, StringResourceIds.action_display);
                return context.getString(StringResourceIds.banner_upload_documents_eligible_new, account.formatCurrency(LongDecimal.parse(String.valueOf(summary))));
            }
        } else if (action.equals(StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY)) {
            // Sends a display event every time this text is built.
            trackEventsHubEvent(StringResourceIds.demoVerifyCreditCardBanner_subCategory, StringResourceIds.action_display);
            return context.getString(StringResourceIds.banner_verify_credit_card);
        } else if (action.equals(StateMachineActionEnum.QUIZ) || action.equals(StateMachineActionEnum.DEMO_QUIZ)) {
            // The quiz amount comes from the QUIZ_ASIC bonus; if that bonus is inactive, the
            // no-bonus text is used.
            return BonusUtils.isBonusActive(bonusConfiguration, BonusType.QUIZ_ASIC_BONUS) ? context.getString(StringResourceIds.banner_quiz, account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.QUIZ_ASIC_BONUS))) : context.getString(StringResourceIds.banner_quiz_no_bonus);
        } else if (action.equals(StateMachineActionEnum.QUIZ_FAILED) || action.equals(StateMachineActionEnum.DEMO_QUIZ_FAILED)) {
            // Live and demo failed quizzes share one title.
            return context.getString(StringResourceIds.quiz_incomplete_title);
        } else if (action.equals(StateMachineActionEnum.DOCUMENTS_IN_REVIEW)) {
            return context.getString(StringResourceIds.banner_documents_in_review);
        } else if (action.equals(StateMachineActionEnum.DOCUMENTS_EXPIRED) || action.equals(StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED)) {
            // Live and demo expired documents share one text, as do the going-to-expire pair
            // below.
            return context.getString(StringResourceIds.banner_verify_account_continue_trading);
        } else if (action.equals(StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE) || action.equals(StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE)) {
            return context.getString(StringResourceIds.banner_upload_documents_continue_trading);
        } else if (action.equals(StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION)) {
            // Shown while an ECDD phone verification is pending; no bonus lookup is done.
            return context.getString(StringResourceIds.banner_wait_a_call);
        } else if (action.equals(StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ)
                && getApp().getProperties().isFeatureEnabled("multiple.quiz.enabled")) {
            return getApp().getLocalizationService().getTextForKey("multiple_quizzes_state_machine_action_banner_name_QUIZ");
        }
        // Unmatched actions, UNDEFINED without a held deposit bonus among them, end here and are
        // hidden by the isEmpty check.
        return "";
    }

    private Drawable getBannerIcon(Context context, StateMachineActionTO bannerAction) {
        // Only SWITCH_TO_REAL has an icon; every other action returns null and updateBanner hides
        // the icon view.
        if (bannerAction.getAction().equals(StateMachineActionEnum.SWITCH_TO_REAL)) {
            return context.getResources().getDrawable(DrawableIds.ic_banner);
        }
        return null;
    }
}
