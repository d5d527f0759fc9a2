/*
 * Shows a trading account's funds as rows of a key-value layout inside a drawer that slides
 * between a collapsed and an expanded position. prepareAdapter builds one view model per row, each
 * keyed by a string id, and setDataFromObject later looks rows up by those ids to fill formatted
 * values and to hide rows that do not apply, for example to demo accounts. The drawer state lives
 * only in the tag of bottomDrawerIcon, which the title click reads and which expandFoundsList and
 * reduceFoundsList set when their animations end. Row titles and question-mark icons open help
 * popups, or, for pending deposits, fire navigation events.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.GenericKeyValueLayoutAdapter;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayoutAdapter;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.SimpleKeyValueViewModel;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.menu.MenuNavigationListView;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Binds an AccountTO to the account view and acts as the gesture listener for the drawer.
 * getObjectFromUpdate decides which account an incoming update refers to.
 */
public class MyTradingAccountViewHolder extends GenericViewHolder<AccountTO>
    implements GestureDetector.OnGestureListener {
    /**
     * Row ids shared by prepareAdapter, which registers each model under one of them, and
     * setDataFromObject, which finds the model again by the same string.
     */
    private static final String BALANCE = "balance";
    private static final String EQUITY = "equity";
    private static final String F_MARGIN = "f_margin";
    private static final String MARGIN = "margin";
    private static final String PENDING = "pending";
    private static final String M_MARGIN = "m_margin";
    private static final String MARGIN_LVL = "margin_lvl";
    private static final String BONUSES = "bonuses";
    private static final String SPREAD_REBATE = "spread_rebate";
    private static final String AVAILABLE_FOR_WITHDRAW = "available_for_withdraw";
    private static final String PL = "pl";
    private static final String PERCENT = "%";
    /**
     * Assigned only in initListeners, so it stays null when the new design is enabled.
     */
    private LinearLayout accountFMTitle;
    private final View bottomDrawer;
    private final ImageView bottomDrawerIcon;
    private final MyTradingAccountKeyValueLayout accountInfo;
    /**
     * Relaid out after drawer animations, since the drawer's top margin changes during them.
     */
    private MenuNavigationListView navigationListView;

    private static final double MIN_AMOUNT = 0.01;
    /**
     * The same detector is given to accountInfo and is fed the bottom drawer's touches in
     * initListeners.
     */
    private GestureDetector gestureScanner;

    /**
     * Stored as the tag of bottomDrawerIcon once an animation ends. Until the first animation ends
     * the tag is unset, and the title click handles that like EXPANDED.
     */
    private enum FundsListStatus {
        EXPANDED,
        REDUCED
    }

    /**
     * The adapter must be set before reduceFoundsList runs, because that method measures
     * accountInfo by the F_MARGIN row. With the new design the drawer is hidden, and neither the
     * listeners nor the initial collapse are set up.
     */
    public MyTradingAccountViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        accountInfo = (MyTradingAccountKeyValueLayout) view.findViewById(ViewIds.account_info);
        bottomDrawer = view.findViewById(ViewIds.bottom_drawer);
        bottomDrawerIcon = (ImageView) view.findViewById(ViewIds.bottom_drawer_icon);
        navigationListView = (MenuNavigationListView) view.findViewById(ViewIds.right_side_menu);
        gestureScanner = new GestureDetector(getApp(), this);
        accountInfo.setGestureDetector(gestureScanner);
        accountInfo.setAdapter(prepareAdapter());
        if (DataHolderProvider.factory.getPropertiesDataHolder(getApp())
            .isNewDesignEnabled()) {
            bottomDrawer.setVisibility(View.GONE);
        } else {
            initListeners(view);
            reduceFoundsList();
        }
    }

    /**
     * Slides the drawer back to translation 0. The icon and tag switch to EXPANDED only in
     * onAnimationEnd, so a click during the slide still sees the previous state.
     */
    private void expandFoundsList() {
        bottomDrawer.animate().translationY(0).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                navigationListView.requestLayout();
                navigationListView.invalidate();
                bottomDrawerIcon.setImageResource(DrawableIds.double_arrow_down);
                bottomDrawerIcon.setTag(FundsListStatus.EXPANDED);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) bottomDrawer.getLayoutParams();
                // Undoes the negative top margin that reduceFoundsList applies.
                params.topMargin = 0;
            }
        });
    }


    /**
     * Formats a raw long amount with the account's own currency pattern and the app's decimal
     * separator.
     */
    private CharSequence formatCurrency(long value, AccountTO account) {
        return ValueFormatUtils.formatCurrency(value,
                account.getCurrencyFormatPattern(),
                ValueFormatUtils.separator(getApp()));
    }

    /**
     * Turns a LongDecimal percentage into a whole-number string for the margin level hint. For
     * example, a value whose double is 49.6 becomes "50%".
     */
    private String getRoundedPercentValue(long percentValue) {
        // Infinite and NaN values are caught before conversion and shown as an em dash instead of
        // a number.
        if (LongDecimal.isInfinite(percentValue) || LongDecimal.isNaN(percentValue)) {
            return new String(new char[] { // em dash symbol
                '\u2014'
            });
        }
        // Math.round returns a long, which is stored back into the parameter. Halves round up, so
        // 49.5 gives 50 and 49.4 gives 49.
        percentValue = Math.round(LongDecimal.toDouble(percentValue));
        return percentValue + PERCENT;
    }

    private void initListeners(View convertView) {
        // Every touch on the drawer is consumed and passed to the detector, so drags on it reach
        // onFling rather than views underneath.
        bottomDrawer.setOnTouchListener((v, event) -> {
            gestureScanner.onTouchEvent(event);
            return true;
        });
        accountFMTitle = (LinearLayout) convertView.findViewById(ViewIds.account_fm_title);
        accountFMTitle.setOnClickListener(v -> {
            // Compares by identity with the enum constant. A null tag, before the first collapse
            // has finished, falls to the else branch and collapses the drawer.
            if (bottomDrawerIcon.getTag() == FundsListStatus.REDUCED) {
                expandFoundsList();
            } else {
                reduceFoundsList();
            }
        });
    }

    /**
     * Models are added in a fixed order, each paired with a title, a row id, a help text and an
     * analytics event id. The bonuses row is added only when a bonus is in progress at
     * construction. Later updates never add it; they can only hide it.
     */
    private KeyValueLayoutAdapter prepareAdapter() {
        ArrayList models = new ArrayList<>();
        // pending deposit element
        models.add(new PendingDepositValueViewModel(StringResourceIds.pending_deposit,
            PENDING, StringResourceIds.account_info_pending_deposit_hint,
            StringResourceIds.cosmos_screen_info_pending_deposit));
        models.add(new CustomSimpleKeyValueViewModel(StringResourceIds.balance,
            BALANCE, StringResourceIds.account_info_balance_hint,
            StringResourceIds.cosmos_screen_info_balance));
        models.add(new CustomSimpleKeyValueViewModel(StringResourceIds.equity, EQUITY,
            StringResourceIds.account_info_equity_hint, StringResourceIds.cosmos_screen_info_equity));
        // Open P/L -> Show Net P/L
        String PLNetTooltipTitle = getApp().getProperties().isGrossNetPnLEnabled(getApp())
            ? getApp().getLocalizationService().getTextForKey("net_pnl_tooltip_title")
            : getContext().getString(StringResourceIds.open_pl);
        String PLNetTooltipText = getApp().getProperties().isGrossNetPnLEnabled(getApp())
            ? getApp().getLocalizationService().getTextForKey("net_pnl_tooltip_text")
            : getContext().getString(StringResourceIds.account_info_pl_hint);
        models.add(new CustomSimpleKeyValueViewModel(PLNetTooltipTitle, PL, PLNetTooltipText, StringResourceIds.cosmos_screen_info_pl));
        models.add(new CustomSimpleKeyValueViewModel(StringResourceIds.free_margin, F_MARGIN,
            StringResourceIds.account_info_free_margin_hint,
            StringResourceIds.cosmos_screen_info_free_margin));
        models.add(new CustomSimpleKeyValueViewModel(StringResourceIds.used_margin, MARGIN,
            StringResourceIds.account_info_margin_hint, StringResourceIds.cosmos_screen_info_margin));
        models.add(
            new CustomSimpleKeyValueViewModel(StringResourceIds.maintenance_margin, M_MARGIN,
                StringResourceIds.account_info_maintenance_margin_hint,
                StringResourceIds.cosmos_screen_info_m_margin));
        models.add(new CustomSimpleKeyValueViewModel(StringResourceIds.margin_level, MARGIN_LVL,
            StringResourceIds.account_info_margin_lvl_hint,
            StringResourceIds.cosmos_screen_info_margin_lvl));
        // Bonus status is checked only here. If no bonus was in progress, no BONUSES model exists
        // for the lifetime of this holder.
        if (BonusUtils
            .isBonusStatusInProgress(DataHolderProvider.factory.getCosmosBannerDataHolder(getApp())
                .getPendingBonusResponse())) {
            models.add(
                new CustomSimpleKeyValueViewModel(StringResourceIds.bonuses, BONUSES, StringResourceIds.account_info_bonuses_hint,
                    StringResourceIds.cosmos_screen_bonuses));
        }
        models.add(
            new CustomSimpleKeyValueViewModel(StringResourceIds.spread_rebate, SPREAD_REBATE, StringResourceIds.account_info_spread_rebate_hint,
                StringResourceIds.cosmos_screen_spread_rebate));
        // Combines a title resource with a literal help string, which selects the second
        // constructor.
        models.add(new CustomSimpleKeyValueViewModel(StringResourceIds.available_for_withdraw, AVAILABLE_FOR_WITHDRAW,
            getApp().getLocalizationService().getTextForKey("funds_management_available_help"),
            StringResourceIds.cosmos_screen_available_for_withdraw));
        return new GenericKeyValueLayoutAdapter(getContext(), models);
    }

    /**
     * Collapses the drawer by the real height that accountInfo reports for the F_MARGIN row,
     * captured once before animating. For a height of 300, the drawer translates down by 300 and
     * its top margin becomes -300. At the end the icon points up and the tag becomes REDUCED.
     */
    private void reduceFoundsList() {
        int accountInfoHeight = accountInfo.getRealHeight(F_MARGIN);
        bottomDrawer.animate().translationY(accountInfoHeight)
            .setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    bottomDrawerIcon.setImageResource(DrawableIds.double_arrow_up);
                    bottomDrawerIcon.setTag(FundsListStatus.REDUCED);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) bottomDrawer.getLayoutParams();
                    params.topMargin = -accountInfoHeight;
                    // Relayout follows the margin change here, at animation start, whereas
                    // expandFoundsList does it at the end.
                    navigationListView.requestLayout();
                    navigationListView.invalidate();
                }
            });
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reports every down event as handled. The other gesture callbacks act only through their
        // return values, except onFling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // e2's Y is relative to the touched view. A fling ending above the view's top edge, such
        // as Y = -30, expands the list. Ending below it, such as Y = 40, collapses it. Exactly 0
        // does nothing.
        if (e2.getY() < 0) {
            expandFoundsList();
        } else if (e2.getY() > 0) {
            reduceFoundsList();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the application type. This assumes the running application is a
        // CosmosApplication, otherwise the cast throws.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected AccountTO getObjectFromUpdate(Object updatedObject) {
        // Only an AccountsResponseTO with at least one account yields data, and only its first
        // account is used. Any other update, or an empty list, returns null.
        if (updatedObject instanceof AccountsResponseTO) {
            ListTO items = ((AccountsResponseTO) updatedObject).getAccounts();
            if (items.size() > 0) {
                return (AccountTO) items.get(0);
            }
        }
        return null;
    }

    /**
     * Row model whose title and icon open a help popup and log an analytics event. The popup text
     * is either a literal string or a string resource formatted with messageParameters, which can
     * be replaced after construction.
     */
    private class CustomSimpleKeyValueViewModel extends SimpleKeyValueViewModel {

        private Object[] messageParameters;
        protected String message;
        protected int messageId;
        protected int eventId;
        /**
         * Logs eventId first, then shows the popup with the title and message resolved at click
         * time.
         */
        private View.OnClickListener questionMarkClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getApp().getVendorFactory().getAnalyticsManager()
                    .trackAccountPromptDialog(eventId);
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(
                    getPopupTitle(), getPopupMessage());
            }
        };

        private String getPopupTitle() {
            // Falls back to getTitle() when the title resource id is -1; otherwise the id is
            // resolved through the context.
            return getTitleResId() == -1 ? getTitle() :
                getContext().getString(getTitleResId());
        }

        public Object[] getMessageParameters() {
            return messageParameters;
        }

        public String getPopupMessage() {
            // A non-empty literal message wins. Otherwise messageId is formatted with the current
            // parameters, so the margin level hint receives the two percent strings last set by
            // updateMessageParameters.
            return TextUtils.isEmpty(message) ? getContext()
                .getString(messageId, messageParameters) : message;
        }

        public CustomSimpleKeyValueViewModel(int titleId, String id, int messageId, int eventId,
            Object... messageParameters) {
            super(titleId, id);
            this.messageId = messageId;
            this.eventId = eventId;
            this.messageParameters = messageParameters;
        }

        public CustomSimpleKeyValueViewModel(int titleId, String id, String message, int eventId,
            Object... messageParameters) {
            super(titleId, id);
            this.message = message;
            this.eventId = eventId;
            this.messageParameters = messageParameters;
        }

        public CustomSimpleKeyValueViewModel(String title, String id, String message, int eventId,
            Object... messageParameters) {
            super(title, id);
            this.message = message;
            this.eventId = eventId;
            this.messageParameters = messageParameters;
        }

        /**
         * Makes the title text itself open the same popup as the icon.
         */
        @Override
        public void initTitle(TextView v) {
            super.initTitle(v);
            v.setOnClickListener(questionMarkClickListener);
        }

        @Override
        public void initTitleIcon(ImageView v) {
            v.setImageDrawable(
                getContext().getResources().getDrawable(DrawableIds.ic_question_mark));
            v.setOnClickListener(questionMarkClickListener);
        }

        /**
         * Affects only popups opened afterwards, because getPopupMessage formats the message on
         * each click.
         */
        public void updateMessageParameters(Object... messageParameters) {
            this.messageParameters = messageParameters;
        }

    }

    /**
     * Pending deposit row whose title and icon navigate to a verification screen instead of
     * showing a popup.
     */
    private class PendingDepositValueViewModel extends CustomSimpleKeyValueViewModel {

        /**
         * A separate field from the parent's private listener. initTitle and initTitleIcon call
         * super first, then replace the parent's listener with this one, so the call order
         * matters.
         */
        private View.OnClickListener questionMarkClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getApp().getVendorFactory().getAnalyticsManager()
                    .trackAccountPromptDialog(eventId);
                // Reads the banner action from the cached user info. Only UPLOAD_DOCUMENTS leads
                // to document upload; every other action opens card verification.
                if (UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo()
                    .getStateMachine().getBannerAction()
                    .getAction() != StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                    // The event's source is this anonymous listener, not the view model.
                    getPerformer().fireEvent(new OpenCreditCardVerificationEvent(this));
                } else {
                    getPerformer().fireEvent(new OpenUploadDocumentEvent(this));
                }
            }
        };

        public PendingDepositValueViewModel(int titleId, String id, int messageId, int eventId) {
            super(titleId, id, messageId, eventId);
        }

        @Override
        public String getPopupMessage() {
            // Builds the hint through the localization service from messageId and the current
            // parameters.
            return getApp().getLocalizationService()
                .getAccountInfoPendingDepositHint(messageId, getMessageParameters());

        }

        @Override
        public void initTitle(TextView v) {
            super.initTitle(v);
            // The title background of this row is set to black.
            v.setBackgroundColor(android.graphics.Color.BLACK);
            v.setOnClickListener(questionMarkClickListener);
        }

        @Override
        public void initTitleIcon(ImageView v) {
            super.initTitleIcon(v);
            v.setOnClickListener(questionMarkClickListener);
        }

    }

    /**
     * Refreshes every row from the account and the cached user info. Rows that do not apply are
     * hidden only while visible, and each hide is followed by reduceFoundsList, so the drawer
     * collapses again with an offset measured after the row is gone.
     */
    @Override
    public void setDataFromObject(AccountTO account) {
        // True for demo accounts. It controls the pending deposit, bonus, spread rebate and
        // withdrawal rows.
        boolean isEmo =
            getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(
                AccountTypeEnum.DEMO_ACCOUNT);
        KeyValueLayoutAdapter adapter = accountInfo.getAdapter();
        // CASH
        adapter.findViewModel(BALANCE, CharSequence.class)
            .updateValue(formatCurrency(account.getCash(), account));
        // EQUITY
        adapter.findViewModel(EQUITY, CharSequence.class)
            .updateValue(formatCurrency(account.getEquity(), account));
        // OPEN P/L
        adapter.findViewModel(PL, CharSequence.class)
            .updateValue(formatCurrency(account.getFpl(), account));
        // Free Margin
        adapter.findViewModel(F_MARGIN, CharSequence.class)
            .updateValue(formatCurrency(account.getFreeMargin(), account));
        // Pending deposits come from the user info, not from the account, but are formatted with
        // the account's currency pattern.
        UserInfoResponse response =
            UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        // pending Deposits
        if (!isEmo && (LongDecimal.toDouble(response.getPendingDeposits()) != 0
            && response.getPendingDeposits() != 0)) {
            // Shown only for non-demo accounts whose pending deposit is nonzero, both as a double
            // and as the raw long.
            this.accountInfo.show(PENDING);
            adapter.findViewModel(PENDING, CharSequence.class)
                .updateValue(formatCurrency(response.getPendingDeposits(), account));
        } else {
            // The visibility check keeps repeated updates from hiding the row and re-collapsing
            // the drawer each time.
            if (accountInfo
                .getChildAt(accountInfo.getAdapter().getIndexById(PENDING)).getVisibility() == View.VISIBLE) {
                accountInfo.hide(PENDING);
                reduceFoundsList();
            }
        }
        // bonuses
        if (!isEmo && (DataHolderProvider.factory.getCosmosBannerDataHolder(getApp())
            .getActiveBonus() != null)) {
            // Updates the value only while a bonus is in progress and the BONUSES model exists,
            // which depends on the state at construction.
            if (BonusUtils.isBonusStatusInProgress(DataHolderProvider.factory.getCosmosBannerDataHolder(getApp())
                .getPendingBonusResponse()) &&
                adapter.findViewModel(BONUSES, CharSequence.class) != null) {
                adapter.findViewModel(BONUSES, CharSequence.class)
                    .updateValue(account.formatCurrency(account.getPendingBonusesTotal()));
            }
        } else {
            // The null check matters because a bonuses row exists only if prepareAdapter added
            // one.
            View bonusesView =
                accountInfo.getChildAt(accountInfo.getAdapter().getIndexById(BONUSES));
            if (bonusesView != null) {
                if (bonusesView.getVisibility() == View.VISIBLE) {
                    accountInfo.hide(BONUSES);
                    reduceFoundsList();
                }
            }
        }
        // spread rebate
        if (isEmo || !DataHolderProvider.factory.getPropertiesDataHolder(getApp())
            .isFeatureEnabled("funds-management.spread-rebate.enabled") ||
            !account.isSpreadRebateEnabled() || account.isSpreadRebateExpired()) {
            // Spread rebate is hidden when any of these holds: a demo account, the feature flag
            // off, rebate not enabled for the account, or rebate expired.
            if (accountInfo.getChildAt(accountInfo.getAdapter().getIndexById(
                SPREAD_REBATE)).getVisibility() == View.VISIBLE) {
                accountInfo.hide(SPREAD_REBATE);
                reduceFoundsList();
            }
        } else {
            adapter.findViewModel(SPREAD_REBATE, CharSequence.class)
                .updateValue(account.formatCurrency(account.getSpreadRebateValue()));
        }
        // Available for withdrawal is hidden for demo accounts
        if (isEmo) {
            if (accountInfo.getChildAt(accountInfo.getAdapter().getIndexById(
                AVAILABLE_FOR_WITHDRAW)).getVisibility() == View.VISIBLE) {
                accountInfo.hide(AVAILABLE_FOR_WITHDRAW);
                reduceFoundsList();
            }
        } else {
            adapter.findViewModel(AVAILABLE_FOR_WITHDRAW, CharSequence.class).updateValue(
                formatCurrency(account.getAvailableForWithdrawal(), account));
        }
        // Used margin
        adapter.findViewModel(MARGIN, CharSequence.class)
            .updateValue(formatCurrency(account.getMargin(), account));
        // Maintenance margin
        adapter.findViewModel(M_MARGIN, CharSequence.class)
            .updateValue(formatCurrency(account.getMaintenanceMargin(), account));
        // Margin level is shown with zero decimals plus a percent sign. For example, a level of
        // 153.7 shows as "154%" under that formatter's rounding.
        adapter.findViewModel(MARGIN_LVL, CharSequence.class).updateValue(
            ValueFormatUtils.formatLongAsDouble(account.getMarginLevel(), 0,
                ValueFormatUtils.separator(getApp()))
                + PERCENT);
        // The cast holds because the MARGIN_LVL model is built as a CustomSimpleKeyValueViewModel
        // in prepareAdapter.
        CustomSimpleKeyValueViewModel marginLevelValueModel =
            (CustomSimpleKeyValueViewModel) adapter.findViewModel(MARGIN_LVL, CharSequence.class);
        // Supplies the hint's two parameters: the alert level 2 value and the liquidation level.
        // An alert level of 50.4 and a NaN liquidation level give "50%" and an em dash.
        marginLevelValueModel
            .updateMessageParameters(getRoundedPercentValue(account.getMarginAlertLevel2Value()),
                getRoundedPercentValue(account.getLiquidationLevelValue()));
    }
}
