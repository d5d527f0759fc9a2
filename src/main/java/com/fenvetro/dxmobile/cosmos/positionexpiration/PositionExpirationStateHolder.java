/*
 * Fills a position expiration block from a ProtectedOrder. The constructor finds the detail text
 * and the question-mark icon inside the given container. updateView then either hides the
 * container or shows it with a hint listener and a description. Order types 7 and 0 use the
 * order's own expiration timestamp, formatted as a date; other types use the instrument's
 * expiration period in days.
 */
package com.fenvetro.dxmobile.cosmos.positionexpiration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.text.SimpleDateFormat;

public class PositionExpirationStateHolder {
    private final TextView expirationDetails;
    private final ImageView expirationQuestionMark;
    private final View expirationContainer;
    /**
     * Created once from the date pattern string resource, with the default locale.
     */
    private final SimpleDateFormat dateFormatter;

    public PositionExpirationStateHolder(View expirationContainer) {
        this.expirationContainer = expirationContainer;
        this.expirationDetails =
                (TextView) expirationContainer.findViewById(ViewIds.position_expiration_details);
        this.expirationQuestionMark =
                (ImageView) expirationContainer.findViewById(ViewIds.position_expiration_question_mark);
        dateFormatter = new SimpleDateFormat(expirationContainer.getContext().getString(StringResourceIds.date_format_pattern_dd_MM_yyyy));
    }

    private String getExpirationDate(ProtectedOrder protectedOrder) {
        // The numeric timestamp is passed to format as a Number, which DateFormat reads as epoch
        // milliseconds.
        return dateFormatter.format(protectedOrder.getPositionExpiration());
    }

    private String getExpirationDays(ProtectedOrder protectedOrder) {
        // The period comes from the order's instrument, not the order; a period of 30 gives "30".
        return String.valueOf(protectedOrder.getModel().getInstrument().getExpirationPeriod());
    }

    private String getExpirationDescription(CosmosApplication app, ProtectedOrder protectedOrder) {
        // Order types 0 and 7 show a position expiration date, 1 and 2 an expiration period
        switch (protectedOrder.getOrderType()) {
            case 0:
                return app.getString(StringResourceIds.position_expiration_date,
                        getExpirationDate(protectedOrder));
            case 1:
            case 2:
                return app.getString(StringResourceIds.order_expiration_date,
                        getExpirationPeriod(app, protectedOrder));
            case 7:
                return app.getString(StringResourceIds.position_expiration_date,
                        getExpirationDate(protectedOrder));
            default:
                // Any other type gets empty text, yet updateView still shows the block for it when
                // the instrument period is positive; type 3 with a period of 5 shows an empty
                // line.
                return "";
        }
    }

    private String getExpirationPeriod(CosmosApplication app, ProtectedOrder protectedOrder) {
        // The day count is put into the days-value string, and the caller then puts that result
        // into order_expiration_date.
        return app.getString(StringResourceIds.position_expiration_days_value,
                getExpirationDays(protectedOrder));
    }

    private boolean isPositionExpirationVisible(ProtectedOrder protectedOrder) {
        if (protectedOrder.getOrderType() == 7 ||
                protectedOrder.getOrderType() == 0) {
            // For these two types, a zero or negative timestamp hides the block, whatever the
            // instrument period is.
            return protectedOrder.getPositionExpiration() > 0;
        }

        // Every other type, 1 and 2 included, is visible only when the instrument period is
        // positive.
        return protectedOrder.getModel().getInstrument().getExpirationPeriod() > 0;
    }

    public void updateView(CosmosApplication app, ProtectedOrder protectedOrder) {
        if (isPositionExpirationVisible(protectedOrder)) {
            expirationContainer.setVisibility(View.VISIBLE);
            // The listener is set again on each visible update and always uses the editor hint,
            // not the instrument hint.
            expirationQuestionMark.setOnClickListener(
                    PositionExpirationListenerFactory.newEditorQuestionMarkClickListener(app));
            expirationDetails.setText(getExpirationDescription(app, protectedOrder));
        } else {
            // GONE also frees the block's space; the earlier text and listener stay but are not
            // seen.
            expirationContainer.setVisibility(View.GONE);
        }
    }
}
