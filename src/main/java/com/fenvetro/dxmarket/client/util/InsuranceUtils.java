/*
 * Decides whether insurance is offered for an instrument or active on a position, and formats
 * times for display. An offer or position counts as absent when it is null, equal to its class's
 * EMPTY constant, or has a time that is not positive. Expiry dates are formatted with the device's
 * date format, and remaining time in milliseconds is shown as minutes and seconds.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;

import java.util.Date;

public class InsuranceUtils {

    public static final int MILLIS_PER_SEC = 1000;
    public static final int SECS_PER_MINUTE = 60;
    public static final int ATTENTION_MINUTES = 5;
    /**
     * 5 * 60 * 1000 = 300000 milliseconds.
     */
    public static final int ATTENTION_TIME = ATTENTION_MINUTES * SECS_PER_MINUTE * MILLIS_PER_SEC;

    public static final String EXPIRED_DATE_FORMAT = "HH:mm dd/MM/yy";

    private static final ParamFormatter DEFAULT_PARAM_FORMATTER = new ParamFormatter() {
        // Pads values below 10 to two digits; larger values print in full, so 125 minutes stays
        // "125".
        private String normalize(int value) {
            String vStr = String.valueOf(value);
            if (value < 10) {
                vStr = "0" + vStr;
            }
            return vStr;
        }

        @Override
        public String format(long value) {
            // Example: 125999 ms becomes 125 s after integer division, which drops the leftover
            // ms, giving 2 minutes and 5 seconds, "02:05".
            value /= MILLIS_PER_SEC;
            int minutes = (int) (value / SECS_PER_MINUTE);
            int seconds = (int) (value % SECS_PER_MINUTE);
            return normalize(minutes) + ":" + normalize(seconds);
        }
    };

    public static String getFormattedDate(Context context, PositionInsuranceTO position) {
        if (position == null) {
            return "";
        }

        // Android's getDateFormat follows the user's locale and settings and formats only the date
        // part, without the time.
        final java.text.DateFormat df = DateFormat.getDateFormat(context);
        return df.format(new Date(position.getExpiredDateTime())).toString();
    }

    public static ParamFormatter getRemainingTimeFormatter() {
        return DEFAULT_PARAM_FORMATTER;
    }

    public static boolean isInsuranceAvailable(InstrumentInsuranceOfferTO instrumentInsuranceOffer) {
        return instrumentInsuranceOffer != null
                && !InstrumentInsuranceOfferTO.EMPTY.equals(instrumentInsuranceOffer) &&
                instrumentInsuranceOffer.getInsuranceTime() > 0L;
    }

    public static boolean isInsuranceAvailable(InstrumentTO instrument) {
        return instrument != null && isInsuranceAvailable(instrument.getInsuranceOffer());
    }

    public static boolean isInsuranceEnabledForPosition(PositionInsuranceTO positionInsurance) {
        return positionInsurance != null &&
                !PositionInsuranceTO.EMPTY.equals(positionInsurance) &&
                positionInsurance.getExpiredDateTime() > 0L;
    }

    /**
     * A null view is ignored; GONE takes the indicator out of the layout rather than leaving blank
     * space.
     */
    public static void updateInstrumentInsuranceIndicator(ImageView indicatorImageView, InstrumentTO data) {
        if (indicatorImageView != null) {
            indicatorImageView.setVisibility(isInsuranceAvailable(data) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The order must not be null; an order with no insurance gives an empty string.
     */
    public static String getFormattedDate(Context context, ProtectedOrder order) {
        return getFormattedDate(context, order.getPositionInsurance());
    }

    public interface ParamFormatter {

        String format(long value);

    }
}
