/*
 * Base for the insurance panels. When the container is not null, the constructor clears it,
 * inflates the subclass's layout into it and binds the shared body text and icon. Subclasses
 * supply the layout and updateView, and they can extend initView and questionMarkClicked.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

public abstract class InsuranceViewStateHolder {

    protected final CosmosAnalyticsManager eventManager;
    protected final LinearLayout container;
    protected final Context context;
    private final CosmosApplication app;

    protected ProtectedOrder currentOrder;
    protected TextView mBodyTV;
    protected ImageView mIcon;

    public InsuranceViewStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        this.container = container;
        this.context = context;
        this.app = app;
        eventManager = app.getVendorFactory().getAnalyticsManager();

        // initView runs here, inside the base constructor and before any subclass field
        // initializers. Subclass code in initView must not rely on its own initialized fields, and
        // values it stores survive only in fields that have no initializers.
        if (container != null) {
            fillContainer();
            initView();
        }
    }

    private void fillContainer() {
        container.removeAllViews();
        container.addView(getView());
    }

    private View getView() {
        // Passing no parent means the layout parameters of the layout's root are not applied when
        // it is added to the container.
        return LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    protected abstract int getLayoutId();

    protected CosmosApplication getApp() {
        return app;
    }

    protected void initView() {
        mBodyTV = (TextView) container.findViewById(ViewIds.insurance_configuration_body_tv);
        mIcon = (ImageView) container.findViewById(ViewIds.insurance_configuration_icon);
    }

    protected void questionMarkClicked(String ... data) {
        // Sends the fixed category, subcategory and insurance-question action, followed by
        // whatever extra strings the subclass supplies.
        eventManager.trackEventsHubEvent(
                StringResourceIds.tradingPlatform_category,
                StringResourceIds.orderForm_subCategory,
                StringResourceIds.action_clk_insurance_question,
                data
        );
    }

    protected void updateViewText(TextView textView, String text) {
        // Text is rendered as HTML, and a view missing from the layout is skipped silently.
        if (textView != null) {
            textView.setText(Utils.fromHtml(text));
        }
    }

    protected abstract void updateView();
}
