/*
 * Drives the small trade-guard icon shown next to a position. updateView sorts the position's
 * insurance timing into a state, then either hides the view or sets the icon and a click listener.
 * A click opens a dialog from the vendor factory's message displayer, wrapped around a freshly
 * inflated count_down_layout. For an expired guard the dialog shows a fixed expiry timestamp;
 * otherwise it shows a countdown driven by a CountDownHandler, which is stopped when the dialog is
 * dismissed.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.util.InsuranceUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PositionIndicatorHelper {

    private final CosmosApplication app;
    private final Context context;

    public PositionIndicatorHelper(CosmosApplication app, Context context) {
        this.app = app;
        this.context = context;
    }

    /**
     * The checks run in order and the first match wins. Any negative time to expiration is
     * EXPIRED, values from 0 up to 299999 are ATTENTION, and larger values are IN_PROGRESS. For
     * example, 120000 fails the first test and passes the second, so it gives ATTENTION; 0 also
     * lands in ATTENTION and never reaches the later tests.
     */
    private static State determinePositionTGIndicatorState(PositionTO position) {
        if (position.getInsurance().getTimeToExpiration() < 0)
            return State.EXPIRED;

        if ( (position.getInsurance().getTimeToExpiration() < 300000))
            return State.ATTENTION;

        if ( (position.getInsurance().getTimeToExpiration() > 0))
            return State.IN_PROGRESS;

        return State.NO_GUARD;
    }

    /**
     * Each click inflates a new copy of the count-down layout and passes it to the message
     * displayer as the dialog's custom view. The text is filled with the expiry moment, not a
     * running counter.
     */
    private View.OnClickListener getExpiredListener(final PositionTO position){

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final LayoutInflater inflater = LayoutInflater.from(context);
                final View customView = inflater.inflate(LayoutIds.count_down_layout, null);

                // shows dialog
                final Dialog dialogBox = app.getVendorFactory().newDefaultMessageDisplayer(context).showMessage(
                        context.getString(StringResourceIds.trade_guard), null,
                        context.getString(StringResourceIds.ok), null, null, null, customView, true
                );

                final TextView counter = (TextView) customView.findViewById(ViewIds.count_down_text_view);

                // A SimpleDateFormat built from a pattern alone uses the device's default locale
                // and time zone, so the same expiry instant reads differently in other zones. The
                // Date constructor takes expiredDateTime as epoch milliseconds.
                final DateFormat formatter = new SimpleDateFormat("HH:mm dd/MM/yy");
                String text = formatter.format(new Date(position.getInsurance().getExpiredDateTime()));
                counter.setText(context.getString(StringResourceIds.trade_guard_expired_time, text));

                dialogBox.show();

            }
        };
    }

    /**
     * Serves both running and nearly due guards. Each click creates its own dialog and its own
     * CountDownHandler, so repeated clicks give independent timers, each tied to its own dialog.
     */
    public View.OnClickListener getCountDownListener(final PositionTO position){

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final LayoutInflater inflater = LayoutInflater.from(context);
                final View customView = inflater.inflate(LayoutIds.count_down_layout, null);

                // shows dialog
                final Dialog dialogBox = app.getVendorFactory().newDefaultMessageDisplayer(context).showMessage(
                        context.getString(StringResourceIds.trade_guard), null,
                        context.getString(StringResourceIds.ok), null, null, null, customView, true
                );

                final TextView cdv = (TextView) customView.findViewById(ViewIds.count_down_text_view);

                final CountDownHandler countDownHandler = new CountDownHandler();
                countDownHandler.setListener(new CosmosApplication.TimeTickListener() {
                    @Override
                    public void onTimeTick(long timeMillis) {
                        // Each tick value is formatted by the shared remaining-time formatter and
                        // inserted into the trade_guard_expire_time template.
                        String text = InsuranceUtils.getRemainingTimeFormatter().format(timeMillis);
                        cdv.setText(context.getString(StringResourceIds.trade_guard_expire_time, text));
                    }
                });
                // The countdown starts from the time to expiration read at click time, not the
                // value seen when updateView ran.
                countDownHandler.startCountDown(position.getInsurance().getTimeToExpiration(), 1000L);

                // Stopping the handler on dismissal keeps ticks from writing into a text view
                // whose dialog has closed.
                dialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        countDownHandler.stopCountDownTimer();
                    }
                });


                dialogBox.show();

            }
        };

    }

    public void updateView(ImageView expTGIndicator, PositionTO position) {
        expTGIndicator.setVisibility(View.VISIBLE);
        State state = determinePositionTGIndicatorState(position);

        // When both values are zero the position has no trade guard, so the icon is hidden
        // whatever state was computed. A zero time with a non-zero expiry date still shows the
        // ATTENTION icon.
        if (position.getInsurance().getExpiredDateTime() == 0 && position.getInsurance().getTimeToExpiration() == 0) {
            expTGIndicator.setVisibility(View.GONE);
        } else {
            expTGIndicator.setVisibility(View.VISIBLE);

            // IN_PROGRESS and ATTENTION differ only in their icon and share the countdown dialog.
            // EXPIRED gets the static expiry dialog instead.
            switch (state) {
                case IN_PROGRESS:
                    expTGIndicator.setImageResource(DrawableIds.trade_guard_enabled_small_icon);
                    expTGIndicator.setOnClickListener(getCountDownListener(position));
                    break;
                case ATTENTION:
                    expTGIndicator.setImageResource(DrawableIds.trade_guard_attention_small_icon);
                    expTGIndicator.setOnClickListener(getCountDownListener(position));
                    break;
                case EXPIRED:
                    expTGIndicator.setImageResource(DrawableIds.trade_guard_disabled_small_icon);
                    expTGIndicator.setOnClickListener(getExpiredListener(position));
                    break;
                case NO_GUARD:
                default:
                    expTGIndicator.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private enum State {
        NO_GUARD, IN_PROGRESS, ATTENTION, EXPIRED
    }

}
