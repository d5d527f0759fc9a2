/*
 * Binds one PendingBonusTO to a bonus progress row. setDataFromObject fills the title, the earn
 * text, the points, the progress bar and the time text, and then calls updateItemForState to dim
 * or restyle the row for the bonus state. The title is chosen by the bonus type string first and
 * falls back to the manual bonus reason. Tapping the question icon fires a
 * BonusQuestionClickedEvent through the performer, so a listener further up the chain decides what
 * to show. The static date format is shared by every instance and is set to GMT before each use.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.ManualBonusReasonEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Holder for pending bonus item
 */
public class PendingBonusesItemViewHolder extends GenericViewHolder<PendingBonusTO> {

    /**
     * Bonus type codes are matched by string equality against getBonusType() in getBonusTitle.
     * FD_BONUS_TYPE gives the same title as the FIRST_DEPOSIT manual reason.
     */
    private final static String PENDING_BONUS_TYPE = "0";
    private final static String SMS_BONUS_TYPE = "1";
    private final static String FD_BONUS_TYPE = "2";
    private final static String COMPLIANCE_BONUS_TYPE = "3";

    /**
     * Formats only the part of a duration that is less than a day; getExpirationDate puts the day
     * count in front. The quoted letters are literals, so a remainder of 3h 5m formats as "d: 03h:
     * 05m".
     */
    @SuppressLint("SimpleDateFormat")
    private final static SimpleDateFormat DATE_FORMAT_IN_DAYS = new SimpleDateFormat("'d': HH'h': mm'm'");

    /**
     * 86,400,000 fits in an int. Because diff is a long, diff / MS_IN_DAY and diff % MS_IN_DAY are
     * computed in long arithmetic.
     */
    private static final int MS_IN_DAY = 1000 * 60 * 60 * 24;

    private final LinearLayout progressBonusContainer;

    private final ImageView bonusQuestion;

    private final TextView title;
    private final TextView info;
    private final TextView currentPoints;
    private final TextView pointsDesc;
    private final TextView targetPoints;
    private final TextView expiration;

    private final ProgressBar progressBar;

    private final View expirationContainer;
    private final View infoContainer;

    private final TextView infoTitle;
    private final TextView infoDesc;

    public PendingBonusesItemViewHolder(Context context, View root, UIEventListener nextListener) {
        super(context, root, nextListener);

        progressBonusContainer = (LinearLayout) root.findViewById(ViewIds.pending_bonus_progress_container);

        bonusQuestion = (ImageView) root.findViewById(ViewIds.pending_bonus_question_icon);

        title = (TextView) root.findViewById(ViewIds.pending_bonus_title);
        info = (TextView) root.findViewById(ViewIds.pending_bonus_info);
        currentPoints = (TextView) root.findViewById(ViewIds.pending_bonus_points);
        pointsDesc = (TextView) root.findViewById(ViewIds.pending_bonus_points_desc);
        targetPoints = (TextView) root.findViewById(ViewIds.pending_bonus_points_target);
        progressBar = (ProgressBar) root.findViewById(ViewIds.pending_bonus_progress);
        expirationContainer = root.findViewById(ViewIds.pending_bonus_expiration_container);
        expiration = (TextView) root.findViewById(ViewIds.pending_bonus_expiration_desc);
        infoContainer = root.findViewById(ViewIds.pending_bonus_info_container);
        infoTitle = (TextView) root.findViewById(ViewIds.pending_bonus_info_title);
        infoDesc = (TextView) root.findViewById(ViewIds.pending_bonus_info_desc);


        // Inside this anonymous listener, this is the OnClickListener, not the holder, and it is
        // what the event receives as its argument.
        bonusQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new BonusQuestionClickedEvent(this));
            }
        });

    }

    /**
     * Only NOT_STARTED and IN_PROGRESS get the earn text; every other state gets an empty string.
     * For example, IN_PROGRESS with an amount of 50 and a currency symbol of "$" passes "$50" into
     * the string resource.
     */
    private String getBonusInfo(BonusStateEnum state, int pendingAmount) {
        if (state == BonusStateEnum.IN_PROGRESS || state == BonusStateEnum.NOT_STARTED) {
            String info = getContext().getString(StringResourceIds.bonus_account_earn_bonus, PriceUtils.getCurrencySymbol(getApp().getAccount()) + pendingAmount);
            return info;
        } else {
            return "";
        }
    }

    /**
     * Any matching bonus type returns at once. If the type is null, empty or unmatched,
     * reason.equals is called, so reason must then be non-null.
     */
    private String getBonusTitle(String bonusType, ManualBonusReasonEnum reason) {
        if (!TextUtils.isEmpty(bonusType)) {
            if (bonusType.equals(PENDING_BONUS_TYPE)) {
                return getContext().getString(StringResourceIds.dashboard_pending_bonus);
            } else if (bonusType.equals(SMS_BONUS_TYPE)) {
                return getContext().getString(StringResourceIds.sms_verification_bonus_title);
            } else if (bonusType.equals(COMPLIANCE_BONUS_TYPE)) {
                return getContext().getString(StringResourceIds.compliance_bonus_title);
            } else if (bonusType.equals(FD_BONUS_TYPE)) {
                return getContext().getString(StringResourceIds.manual_bonus_reason_first_deposit_bonus);
            }
        }

        if (reason.equals(ManualBonusReasonEnum.ADDITIONAL_BONUS_FOR_FD)) {
            return getContext().getString(StringResourceIds.manual_bonus_reason_additional_fd_bonus);
        } else if (reason.equals(ManualBonusReasonEnum.FIRST_DEPOSIT)) {
            return getContext().getString(StringResourceIds.manual_bonus_reason_first_deposit_bonus);
        } else if (reason.equals(ManualBonusReasonEnum.REBATE)) {
            return getContext().getString(StringResourceIds.manual_bonus_reason_rebate_bonus);
        } else if (reason.equals(ManualBonusReasonEnum.REFER_A_FRIEND)) {
            return getContext().getString(StringResourceIds.manual_bonus_reason_refer_a_friend_bonus);
        } else if (reason.equals(ManualBonusReasonEnum.VERIFIED_POR)) {
            return getContext().getString(StringResourceIds.verified_residence_bonus_title);
        } else if (reason.equals(ManualBonusReasonEnum.VERIFIED_POI)) {
            return getContext().getString(StringResourceIds.verified_id_bonus_title);
        } else if (reason.equals(ManualBonusReasonEnum.QUIZ_ASIC_BONUS)) {
            return getContext().getString(StringResourceIds.quiz_bonus_title);
        } else {
            // Any reason not listed above, including ones added to the enum later, gets the
            // generic additional-bonus title.
            return getContext().getString(StringResourceIds.manual_bonus_reason_additional_bonus);
        }
    }

    /**
     * Builds a "days plus hh:mm" distance between now and the expiration time. For example, diff =
     * 183,900,000 ms gives 2 whole days, shown as "02", and a remainder of 11,100,000 ms, shown as
     * "d: 03h: 05m". The result "02d: 03h: 05m" is inserted into the expires string.
     */
    private String getExpirationDate(long expirationTime) {
        // The remainder is formatted as a Date counted from the epoch. Only in GMT does that Date
        // read as the plain hours and minutes of the duration, with no local offset added.
        DATE_FORMAT_IN_DAYS.setTimeZone(TimeZone.getTimeZone("GMT"));
        long currTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
        // The absolute value makes a past expiration and a future one show the same positive
        // distance.
        long diff = Math.abs(currTime - expirationTime);
        // Days below 10 are padded to two digits. Larger counts, such as 123, are shown in full.
        String expiration = ((diff / MS_IN_DAY < 10 ? "0" : "") + String.valueOf(diff / MS_IN_DAY));
        expiration += DATE_FORMAT_IN_DAYS.format(new Date(diff % MS_IN_DAY));
        return getContext().getString(StringResourceIds.bonus_account_bonus_expires, expiration);
    }

    /**
     * NOT_STARTED dims the row and changes its background. COMPLETE, EXPIRED and LOST swap the
     * info and expiration views for the info box. IN_PROGRESS changes nothing. No branch restores
     * alpha or visibility, so whatever one call sets stays on this holder.
     */
    private void updateItemForState(BonusStateEnum state, int pendingAmount) {
        if (state == BonusStateEnum.NOT_STARTED) {
            progressBonusContainer.setBackgroundColor(getContext().getResources().getColor(ColorResources.pending_bonus_next_item_bg));
            bonusQuestion.setAlpha(0.5f);
            title.setAlpha(0.5f);
            info.setAlpha(0.5f);
            currentPoints.setAlpha(0.5f);
            pointsDesc.setAlpha(0.5f);
            targetPoints.setAlpha(0.5f);
            progressBar.setAlpha(0.5f);
            expiration.setAlpha(0.5f);
        } else if (state == BonusStateEnum.COMPLETE || state == BonusStateEnum.EXPIRED || state == BonusStateEnum.LOST) {

            // For finished states the explanation icon, the earn text and the countdown are
            // hidden, and only the result box is shown.
            bonusQuestion.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
            expirationContainer.setVisibility(View.GONE);
            infoContainer.setVisibility(View.VISIBLE);
            // LOST and EXPIRED use the expired progress drawable and hide the info title. Only
            // COMPLETE keeps the normal drawable and shows the title together with the earned
            // amount.
            if (state == BonusStateEnum.LOST) {
                infoTitle.setVisibility(View.GONE);
                infoDesc.setText(getContext().getString(StringResourceIds.bonus_account_bonus_lost));
                progressBar.setProgressDrawable(getContext().getResources().getDrawable(DrawableIds.pending_bonus_expired_progress));
            } else if (state == BonusStateEnum.COMPLETE) {
                infoTitle.setVisibility(View.VISIBLE);
                infoDesc.setText(getContext().getString(StringResourceIds.bonus_account_you_earned, PriceUtils.getCurrencySymbol(getApp().getAccount()) + pendingAmount));
                progressBar.setProgressDrawable(getContext().getResources().getDrawable(DrawableIds.pending_bonus_progress));
            } else {
                infoTitle.setVisibility(View.GONE);
                infoDesc.setText(getContext().getString(StringResourceIds.bonus_account_bonus_expired));
                progressBar.setProgressDrawable(getContext().getResources().getDrawable(DrawableIds.pending_bonus_expired_progress));
            }

        }
    }

    /**
     * The cast assumes the application object is a CosmosApplication. Any other type throws
     * ClassCastException.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(PendingBonusTO data) {
        // Texts and progress are set first, and updateItemForState runs last, so its
        // state-specific visibility and drawable changes are applied on top of them.
        title.setText(getBonusTitle(data.getBonusType(), data.getBonusReason()));
        info.setText(getBonusInfo(data.getState(), data.getAmount()));
        currentPoints.setText(Integer.toString(data.getCurrentPointsAmount()));
        targetPoints.setText(Integer.toString(data.getTargetAmountOfPoints()));
        // Gives a whole-number percentage truncated toward zero; for example, 30 of 120 points
        // gives 25. With a target of 0, the double division yields NaN (cast to 0) or infinity
        // (cast to Integer.MAX_VALUE).
        progressBar.setProgress((int) ((double) data.getCurrentPointsAmount() * 100 / (double) data.getTargetAmountOfPoints()));
        expiration.setText(getExpirationDate(data.getExpirationTime()));
        updateItemForState(data.getState(), data.getAmount());
    }


}
