/*
 * Shows whether insurance is offered for an instrument, driven by the offer passed to
 * setInsuranceOffer, which recomputes the state at once. The state is undefined, active or
 * inactive. The panel is redrawn only when the state differs from the last one applied, so a new
 * offer with the same activity leaves the view as it is. The question mark's shared click listener
 * reads the current offer when clicked, shows an explanatory message and reports an analytics
 * event.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class InstrumentInsuranceViewStateStateHolder extends InsuranceViewStateHolder {

    /**
     * Assigned in initView, which runs from the base constructor. Having no initializer keeps that
     * value, since field initializers here would run afterwards and overwrite it.
     */
    private ImageView mQuestionMark;
    private View.OnClickListener mQuestionMarkClickListener;

    private InstrumentInsuranceOfferTO insuranceOffer;

    private enum State {
        UNDEFINED,
        ACTIVE,
        INACTIVE
    }

    /**
     * Starts as null, so the first updateView always applies a state, including hiding the panel
     * when undefined.
     */
    private State mState;

    public InstrumentInsuranceViewStateStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        super(container, context, app);
    }

    /**
     * An undefined offer takes precedence over its activity flag; otherwise the offer's isActive
     * alone picks active or inactive.
     */
    private State determineState() {
        if (isUndefined()) {
            return State.UNDEFINED;
        }
        if (isInsuranceActive()) {
            return State.ACTIVE;
        } else {
            return State.INACTIVE;
        }
    }

    private boolean isInsuranceActive() {
        return insuranceOffer.isActive();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.instrument_details_insurance_layout;
    }

    public View.OnClickListener getQuestionMarkClickListener() {
        // Created once and reused by both visible states, so setting it again on each redraw
        // attaches the same object.
        if (mQuestionMarkClickListener == null) {
            mQuestionMarkClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The offer is read at click time, so the message shows the insurance time of
                    // the latest offer.
                    String expirationTime = String.valueOf(insuranceOffer.getInsuranceTime());
                    String message = context.getString(StringResourceIds.trade_guard_question_mark_message, expirationTime);
                    getApp().getVendorFactory()
                            .newDefaultMessageDisplayer(context)
                            .showMessage(Utils.fromHtml(message));
                    questionMarkClicked();
                }
            };
        }
        return mQuestionMarkClickListener;
    }

    @Override
    protected void initView() {
        super.initView();
        mQuestionMark = (ImageView) container.findViewById(ViewIds.quote_details_insurance_question_mark);
    }

    public boolean isUndefined() {
        // A missing container means initView never ran and the views are null, so that case also
        // counts as undefined.
        return container == null
                || insuranceOffer == null
                || InstrumentInsuranceOfferTO.EMPTY.equals(insuranceOffer);
    }

    @Override
    protected void questionMarkClicked(String... data) {
        // Ignores any passed data and sends the instrument name and the instrument-info form type
        // to the base tracking call.
        super.questionMarkClicked(
            context.getString(StringResourceIds.cf_instrument_name, insuranceOffer.getSymbol()),
            context.getString(StringResourceIds.cf_order_form_type, context.getString(StringResourceIds.cv_instrument_info))
        );
    }

    public void setInsuranceOffer(InstrumentInsuranceOfferTO insuranceOffer) {
        this.insuranceOffer = insuranceOffer;
        updateView();
    }

    protected void updateActive() {
        container.setVisibility(View.VISIBLE);
        updateViewText(mBodyTV, context.getString(StringResourceIds.trade_guard_available_for_instrument));
        mBodyTV.setBackgroundResource(ColorResources.trade_guard_enabled);
        mIcon.setImageResource(DrawableIds.trade_guard_enabled_big_icon);
        mQuestionMark.setOnClickListener(getQuestionMarkClickListener());
    }

    protected void updateInactive() {
        container.setVisibility(View.VISIBLE);
        updateViewText(mBodyTV, context.getString(StringResourceIds.open_position_trade_guard_not_available_title));
        mBodyTV.setBackgroundResource(ColorResources.trade_guard_disabled);
        mIcon.setImageResource(DrawableIds.trade_guard_disabled_big_icon);
        mQuestionMark.setOnClickListener(getQuestionMarkClickListener());
    }

    protected void updateView() {
        State state = determineState();
        if (state != mState) {
            switch (state) {
                case ACTIVE:
                    updateActive();
                    break;
                case INACTIVE:
                    updateInactive();
                    break;
                default:
                    updateUndefined();
            }
            mState = state;
        }
    }

    private void updateUndefined() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
