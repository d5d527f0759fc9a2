/*
 * Shows an order's gsl amount in a given container and hides the container when the feature does
 * not apply. The constructor inflates the layout and looks up its views once; each
 * applyOrderChanged then stores the order and redraws. isEnabled reads the order, so when a
 * container exists applyOrderChanged must be called with a non-null order before the view is
 * updated.
 */
package com.fenvetro.dxmobile.cosmos.gsl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

/**
 * This class operates with gsl view displaying related things
 */
public class GslViewStateHolder {
    /**
     * Number of digits kept when rounding the gsl value before currency formatting.
     */
    public static final int ROUNDING_DIGITS_COUNT = 2;
    private final CosmosApplication app;
    private final Context context;
    private final LinearLayout container;
    private TextView gslView;
    private ImageView gslQuestionMark;
    private ProtectedOrder order;
    private View.OnClickListener questionMarkClickListener;

    /**
     * With a null container nothing is inflated and later updates do nothing.
     */
    public GslViewStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        this.app = app;
        this.context = context;
        this.container = container;
        if (container != null) {
            fillContainer();
            initView();
        }
    }

    private void fillContainer() {
        // Clearing first leaves exactly one inflated layout in the container; inflating with a
        // null parent means the layout root's own layout params are not applied.
        container.removeAllViews();
        container.addView(LayoutInflater.from(context).inflate(LayoutIds.gsl_layout, null));
    }

    private void initClickListeners() {
        // The listener is created once and reused on each redraw; the question mark shows a help
        // message rendered from HTML.
        if (questionMarkClickListener == null) {
            questionMarkClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String message = context.getString(StringResourceIds.gsl_question_mark_message);
                    app.getVendorFactory()
                            .newDefaultMessageDisplayer(context)
                            .showMessage(Utils.fromHtml(message));
                }
            };
        }
        gslQuestionMark.setOnClickListener(questionMarkClickListener);
    }

    public void applyOrderChanged(ProtectedOrder order) {
        this.order = order;
        updateView();
    }

    protected void initView() {
        gslView = (TextView) container.findViewById(ViewIds.gsl_tv);
        gslQuestionMark = (ImageView) container.findViewById(ViewIds.gsl_question_mark);
    }

    public boolean isEnabled() {
        // The null check short-circuits first, so a missing container returns false before the
        // order is read.
        return container != null
                && order.isGslEnabled()
                && app.getProperties().isFeatureEnabled("gsl.enabled");
    }

    protected void updateView() {
        if (isEnabled()) {
            container.setVisibility(View.VISIBLE);
            initClickListeners();
            // The gsl value is rebuilt from its double form with ROUNDING_DIGITS_COUNT digits
            // before formatting in the account's currency.
            long gsl = LongDecimal.compose(LongDecimal.toDouble(order.getGsl()), 0, ROUNDING_DIGITS_COUNT);
            gslView.setText(context.getString(StringResourceIds.gsl_value_message, app.getAccount().formatCurrency(gsl)));
        } else if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
