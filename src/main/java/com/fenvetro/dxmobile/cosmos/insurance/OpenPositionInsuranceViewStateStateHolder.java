/*
 * Shows the insurance option on the new-position order form for the current order, with a switch,
 * a question mark and two clickable texts. updateView derives one of five states from the order:
 * undefined, offer inactive, forbidden for stop or limit orders, or enabled or disabled by the
 * order's own flag. A changed state redraws the whole panel and records the state. An unchanged
 * enabled, disabled or forbidden state only refreshes the fee and title text, which can change
 * while the state stays the same. One click listener serves the question mark and both texts and
 * tells them apart by view id.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.client.model.order.base.LimitOrder;
import com.fenvetro.dxmarket.client.model.order.base.StopOrder;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class OpenPositionInsuranceViewStateStateHolder extends PositionInsuranceViewStateHolder {

    /**
     * These views are assigned in initView during the base constructor; adding initializers would
     * reset them to null afterwards.
     */
    private TextView mTitleTV;
    private Switch mSwitch;
    private ImageView mQuestionMark;
    private TextView mTermsApply;
    private TextView mWhatIs;

    private View.OnClickListener mClickListener;

    enum State {UNDEFINED, INACTIVE, ENABLED, DISABLED, FORBIDDEN}

    /**
     * Starting at UNDEFINED means that a first updateView which finds the order undefined leaves
     * the container's visibility as it was, since only a change of state redraws.
     */
    private State mState = State.UNDEFINED;

    public OpenPositionInsuranceViewStateStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        super(container, context, app);
    }

    /**
     * Order matters: an inactive offer outranks the stop or limit check, and forbidden outranks
     * the order's enabled flag, so a stop order with insurance enabled still shows as forbidden.
     */
    private State determineState() {
        if (isUndefined()) {
            return State.UNDEFINED;
        }
        if (!isInsuranceActive()) {
            return State.INACTIVE;
        }
        if (isForbidden()) {
            return State.FORBIDDEN;
        }
        if (isEnabled()) {
            return State.ENABLED;
        }
        return State.DISABLED;
    }

    private boolean isInsuranceActive() {
        return currentOrder.getInsuranceOffer().isActive();
    }

    private void updateDynamicContent() {
        // Fills the body with the order's insurance price as currency and the title with the
        // offer's insurance time. It reads the current order values, so repeating it on every
        // update picks up new ones.
        double insuranceFee = currentOrder.getInsurancePrice();
        long unscaledInsuranceFee = LongDecimal.compose(insuranceFee, 0, 2);

        String currencyInsuranceFee = Utils.newCurrencyFormatter(getApp()).formatCurrency(unscaledInsuranceFee);
        updateViewText(mBodyTV, context.getString(StringResourceIds.open_position_trade_guard_available_body, currencyInsuranceFee));
        updateViewText(mTitleTV, context.getString(StringResourceIds.open_position_trade_guard_available_title, currentOrder.getInsuranceOffer().getInsuranceTime()));
    }

    private void updateForbidden() {
        if (isInsuranceActive()) {
            // The disabled look is drawn first because updateDisabled enables the switch; the two
            // lines after it then force the switch off and lock it. If the switch was on,
            // unchecking it fires any listener set through setCheckListener.
            updateDisabled();
            mSwitch.setChecked(false);
            mSwitch.setEnabled(false);
        } else {
            updateInactive();
        }
    }

    private void updateUndefined() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.open_position_insurance_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        if (container != null) {
            mTitleTV = (TextView) container.findViewById(ViewIds.insurance_configuration_title_tv);
            mSwitch = (Switch) container.findViewById(ViewIds.insurance_configuration_switch);
            mQuestionMark = (ImageView) container.findViewById(ViewIds.insurance_configuration_question_mark);
            mTermsApply = (TextView) container.findViewById(ViewIds.insurance_configuration_terms_tv);
            mWhatIs = (TextView) container.findViewById(ViewIds.insurance_configuration_what_is_tv);

            // One listener serves three views and dispatches by comparing the clicked view's id
            // with each view's id. The question mark shows a message with the offer's insurance
            // time. The two texts open the terms page and the trade guard page from the
            // localization service through a view intent. Each action is followed by its own
            // analytics event.
            mClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == mQuestionMark.getId()) {
                        String expirationTime = String.valueOf(currentOrder.getInsuranceOffer().getInsuranceTime());
                        String message = context.getString(StringResourceIds.trade_guard_question_mark_message, expirationTime);
                        getApp().getVendorFactory()
                                .newDefaultMessageDisplayer(context)
                                .showMessage(Utils.fromHtml(message));
                        questionMarkClicked();
                    } else if (v.getId() == mTermsApply.getId()) {
                        Uri uri = Uri.parse(getApp().getLocalizationService().getLinkTermsAndConditions());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                        termsApplyClicked();
                    } else if (v.getId() == mWhatIs.getId()) {
                        Uri uri = Uri.parse(getApp().getLocalizationService().getLinkTradeGuard());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                        moreInfoClicked();
                    }
                }
            };

            mQuestionMark.setOnClickListener(mClickListener);
            TextViewUtil.initClickableText(mTermsApply, context.getString(StringResourceIds.trade_guard_terms_apply), mClickListener);
            TextViewUtil.initClickableText(mWhatIs, context.getString(StringResourceIds.trade_guard_more_info), mClickListener);
        }
    }

    public boolean isEnabled() {
        return currentOrder.isInsuranceEnabled();
    }

    public boolean isForbidden() {
        // Any stop or limit order is forbidden, whatever its insurance flag.
        return currentOrder instanceof StopOrder || currentOrder instanceof LimitOrder;
    }

    public boolean isUndefined() {
        // An offer equal to the EMPTY constant counts as no offer.
        return super.isUndefined()
                || InstrumentInsuranceOfferTO.EMPTY.equals(currentOrder.getInsuranceOffer());
    }

    /**
     * Ignores its data parameter and reports the more-info action with the instrument name built
     * from the offer's symbol.
     */
    protected void moreInfoClicked(String... data) {
        String instrumentName = context.getString(StringResourceIds.cf_instrument_name, currentOrder.getInsuranceOffer().getSymbol());
        eventManager.trackEventsHubEvent(
                StringResourceIds.tradingPlatform_category,
                StringResourceIds.orderForm_subCategory,
                StringResourceIds.action_clk_insurance_more_info,
                instrumentName
        );
    }

    @Override
    protected void questionMarkClicked(String... data) {
        // Reports the question mark click with the instrument name and the new-order form type
        // instead of any passed data.
        super.questionMarkClicked(
            context.getString(StringResourceIds.cf_instrument_name, currentOrder.getInsuranceOffer().getSymbol()),
            context.getString(StringResourceIds.cf_order_form_type, context.getString(StringResourceIds.cv_order_form_new))
        );
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Needs initView to have found the switch, which happens only when the holder was built
        // with a container.
        mSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Same shape as moreInfoClicked, but reports the terms action.
     */
    protected void termsApplyClicked(String... data) {
        String instrumentName = context.getString(StringResourceIds.cf_instrument_name, currentOrder.getInsuranceOffer().getSymbol());
        eventManager.trackEventsHubEvent(
                StringResourceIds.tradingPlatform_category,
                StringResourceIds.orderForm_subCategory,
                StringResourceIds.action_clk_insurance_terms,
                instrumentName
        );
    }

    protected void updateAvailable() {
        // Shared by the enabled, disabled and forbidden draws to make the switch usable and
        // visible again after an inactive state hid it.
        mSwitch.setEnabled(true);
        mQuestionMark.setEnabled(true);
        mSwitch.setVisibility(View.VISIBLE);
    }

    protected void updateDisabled() {
        container.setVisibility(View.VISIBLE);
        mSwitch.setEnabled(true);
        updateAvailable();
        updateDynamicContent();
        mBodyTV.setBackgroundResource(ColorResources.trade_guard_disabled);
        mIcon.setImageResource(DrawableIds.trade_guard_disabled_big_icon);
    }

    protected void updateEnabled() {
        container.setVisibility(View.VISIBLE);
        mSwitch.setEnabled(true);
        updateAvailable();
        updateDynamicContent();
        mBodyTV.setBackgroundResource(ColorResources.trade_guard_enabled);
        mIcon.setImageResource(DrawableIds.trade_guard_enabled_big_icon);
    }

    /**
     * Replaces the dynamic title and body with the not-available texts and hides the switch. If
     * the switch was on, unchecking it fires any registered check listener.
     */
    protected void updateInactive() {
        container.setVisibility(View.VISIBLE);
        updateViewText(mTitleTV, context.getString(StringResourceIds.open_position_trade_guard_not_available_title));
        updateViewText(mBodyTV, context.getString(StringResourceIds.open_position_trade_guard_not_available_body));
        mSwitch.setChecked(false);
        mSwitch.setEnabled(false);
        mSwitch.setVisibility(View.GONE);
        mQuestionMark.setEnabled(false);
        mBodyTV.setBackgroundResource(ColorResources.trade_guard_unavaliable);
        mIcon.setImageResource(DrawableIds.trade_guard_disabled_big_icon);
    }

    protected void updateView() {
        State state = determineState();
        if (state != mState) {
            switch (state) {
                case INACTIVE:
                    updateInactive();
                    break;
                case ENABLED:
                    updateEnabled();
                    break;
                case DISABLED:
                    updateDisabled();
                    break;
                case FORBIDDEN:
                    updateForbidden();
                    break;
                default:
                    updateUndefined();
                    break;
            }
            mState = state;
        } else { //setting dynamic content for states with unchanged view
            // INACTIVE and UNDEFINED are left out because their text is fixed.
            switch (state) {
                case DISABLED:
                case ENABLED:
                case FORBIDDEN:
                    updateDynamicContent();
                    break;
            }
        }
    }
}
