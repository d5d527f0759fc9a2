/*
 * Shows the insurance status panel of an existing position as one of three cases, chosen again on
 * every updateView call. The panel is hidden when undefined, shows an expiry notice with the
 * formatted expiry moment, or shows a live countdown of the time left. A CountDownHandler drives
 * the countdown, and its ticks rewrite the body text. A repeated call restarts the countdown only
 * when the reported time left moved by more than the handler's tolerance.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.util.InsuranceUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditPositionInsuranceViewStateStateHolder extends PositionInsuranceViewStateHolder {

    enum State {UNDEFINED, IN_PROGRESS, EXPIRED}
    
    private final CountDownHandler mCountDownHandler = new CountDownHandler();

    /**
     * The pattern gives hour:minute, then day/month and a two-digit year, in the device's default
     * time zone.
     */
    SimpleDateFormat df = new SimpleDateFormat("HH:mm dd/MM/yy");

    public EditPositionInsuranceViewStateStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        super(container, context, app);
    }

    /**
     * Undefined is checked first, so an expiry moment of 0 hides the panel instead of showing it
     * expired; a time to expiration of 0 or less counts as expired.
     */
    private State determineState() {
        if (isUndefined()) {
            return State.UNDEFINED;
        }
        if (isExpired()) {
            return State.EXPIRED;
        }
        return State.IN_PROGRESS;
    }

    private boolean isExpired() {
        long positionInsuranceTimeToExpiration = currentOrder.getPositionInsurance().getTimeToExpiration();
        return positionInsuranceTimeToExpiration <= 0;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.edit_position_insurance_layout;
    }

    public boolean isUndefined() {
        // Adds to the base check the case where no expiry moment is set (0).
        return super.isUndefined() || currentOrder.getPositionInsurance().getExpiredDateTime() == 0;
    }

    @Override
    protected void updateView() {
        switch (determineState()) {
            case IN_PROGRESS:
                updateInProgress();
                break;
            case EXPIRED:
                updateExpired();
                break;
            default:
                updateUndefined();
                break;
        }
    }

    private void updateExpired() {
        container.setVisibility(View.VISIBLE);
        String expiredDate = df.format(new Date(currentOrder.getPositionInsurance().getExpiredDateTime()));
        updateViewText(mBodyTV, context.getString(StringResourceIds.edit_position_trade_guard_expired, expiredDate));
        mBodyTV.setBackgroundResource(ColorResources.trade_guard_unavaliable);
        mIcon.setImageResource(DrawableIds.trade_guard_disabled_big_icon);
    }

    private void updateInProgress() {
        if (currentOrder.getPositionInsurance().getTimeToExpiration() > 0) {
            container.setVisibility(View.VISIBLE);
            // The listener is replaced on every call; the running timer keeps going, and the new
            // listener receives its next tick.
            mCountDownHandler.setListener(new CosmosApplication.TimeTickListener() {
                @Override
                public void onTimeTick(long millisLeft) {
                    // Each tick formats the milliseconds left with the shared remaining-time
                    // formatter and puts the result into the enabled message.
                    String remainingTime = InsuranceUtils.getRemainingTimeFormatter().format((int) millisLeft);
                    updateViewText(mBodyTV, context.getString(StringResourceIds.edit_position_trade_guard_enabled, remainingTime));
                }
            });
            mCountDownHandler.startCountDown(currentOrder.getPositionInsurance().getTimeToExpiration());
        }
    }

    private void updateUndefined() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
