/*
 * Binds an order editor for a protected order, which carries attached take-profit and stop-loss
 * orders, to its views: protection switches and price fields, press-and-hold plus/minus buttons,
 * an insurance panel and the required-margin text. User input goes from switch listeners, text
 * watchers and step buttons into the order from getCurrentOrder(). The model's callbacks (price,
 * P/L, error, status, margin and quantity changes) come back here to refresh text, enabled state,
 * visibility and errors. The insurance holder exists only after firstUpdate, so insurance
 * refreshes before then are skipped. One Handler drives repeated stepping for every held button,
 * and cleanUp detaches the two protection price watchers.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AttachedLimitOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.HoldableFrameLayout;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.FocusableScrollView;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.PriceOrderValueWatcher;
import com.fenvetro.dxmarket.client.ui.order.editor.PriceOrderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.insurance.EditPositionInsuranceViewStateStateHolder;
import com.fenvetro.dxmobile.cosmos.insurance.OpenPositionInsuranceViewStateStateHolder;
import com.fenvetro.dxmobile.cosmos.insurance.PositionInsuranceViewStateHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.BasketInstrumentsUtils;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.SentimentUtils;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

/**
 * Generic over the protected-order type, so getCurrentOrder() returns OT and its stop-loss and
 * take-profit orders are reached without casts.
 */
public class CosmosProtectedOrderViewHolder<OT extends ProtectedOrder> extends PriceOrderViewHolder<OT> {


    /**
     * Bound to the looper of the thread that builds this holder; shared by every step button to
     * repost and cancel its repeat runnable.
     */
    private final Handler handler = new Handler();
    private final View protectionLayout;
    /**
     * The price panel and the P/L panel, shown or hidden together when take profit is switched;
     * stopLossLayouts does the same for stop loss.
     */
    private final View[] takeProfitLayouts;
    private final View[] stopLossLayouts;
    private final SwitchCompat takeProfitCheckBox;
    private final SwitchCompat stopLossCheckBox;
    private final EditText takeProfitPrice;
    private final SimpleTextWatcher takeProfitPriceWatcher;
    private final EditText stopLossPrice;
    private final SimpleTextWatcher stopLossPriceWatcher;
    private final TextView takeProfitMargin;
    private final TextView stopLossMargin;

    private final View sentimentLayout;
    private final View basketInstrumentsLayout;

    private final LinearLayout insuranceLayout;
    private final View quantityPlus;
    private final View quantityMinus;
    private final View pricePlus;
    private final View priceMinus;
    /**
     * Stays null until firstUpdate picks the create or edit variant, which is why the insurance
     * refreshes check it first.
     */
    private PositionInsuranceViewStateHolder insuranceViewStateHolder;

    /**
     * Milliseconds between repeated steps while a button is held, which is about 14 steps per
     * second.
     */
    private static final int INCREMENT_DELAY = 70;
    private final View buyPrice;
    private final View sellPrice;
    private final TextView margin;

    /**
     * Shows only one quote: the ask for a buy and the bid for a sell, with the two swapped when
     * the order type is 7.
     */
    private void ensurePriceVisibility(PriceOrder order) {
        if (order.getOrderType() != 7) {
            UIUtils.setVisible(buyPrice, order.isBuy());
            UIUtils.setVisible(sellPrice, !order.isBuy());

        } else {
            UIUtils.setVisible(buyPrice, !order.isBuy());
            UIUtils.setVisible(sellPrice, order.isBuy());
        }

    }

    public CosmosProtectedOrderViewHolder(Context context, View root, UIEventListener eventListener) {
        super(context, root, eventListener);

        protectionLayout = root.findViewById(ViewIds.protection_orders_layout);
        FocusableScrollView scrollView = (FocusableScrollView) root.findViewById(ViewIds.order_editor_layout);
        // Scrolls only when the bottom edge moved down, so a shrinking panel leaves the scroll
        // position alone.
        protectionLayout.addOnLayoutChangeListener((v, l, t, r, b, prevL, prevT, prevR, prevB) -> {
            // keep the protection panel in view when it grows
            if (b > prevB) {
                scrollView.scrollTo(0, b);
            }
        });
        takeProfitLayouts = new View[]{
                root.findViewById(ViewIds.take_profit_price_panel),
                root.findViewById(ViewIds.take_profit_pl_panel)
        };
        stopLossLayouts = new View[]{
                root.findViewById(ViewIds.stop_loss_price_panel),
                root.findViewById(ViewIds.stop_loss_pl_panel)
        };
        takeProfitCheckBox = ((SwitchCompat) root.findViewById(ViewIds.take_profit_check));
        // Writes the switch state into the order before refreshing the views;
        // takeProfitStatusChanged then sets the switch to the same state, and an unchanged
        // setChecked does not fire this listener again.
        takeProfitCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getCurrentOrder().setTakeProfitEnabled(isChecked);
            takeProfitStatusChanged(getCurrentOrder());
        });
        stopLossCheckBox = ((SwitchCompat) root.findViewById(ViewIds.stop_loss_check));
        stopLossCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getCurrentOrder().setStopLossEnabled(isChecked);
            stopLossStatusChanged(getCurrentOrder());
        });

        takeProfitPrice = ((EditText) root.findViewById(ViewIds.take_profit_price));
        // The placeholder is set before the watcher is attached, so it never reaches the order.
        takeProfitPrice.setText(" ");
        // order() is resolved on each text change, so typed text always goes to the take-profit
        // order of whichever order is current at that moment.
        takeProfitPriceWatcher = new PriceOrderValueWatcher<AttachedOrder>(takeProfitPrice, getErrorHandler()) {
            @Override
            protected AttachedOrder order() {
                return getCurrentOrder().getTakeProfitOrder();
            }
        };
        takeProfitPrice.addTextChangedListener(takeProfitPriceWatcher);

        stopLossPrice = ((EditText) root.findViewById(ViewIds.stop_loss_price));
        stopLossPrice.setText(" ");

        stopLossPriceWatcher = new PriceOrderValueWatcher<AttachedOrder>(stopLossPrice, getErrorHandler()) {
            @Override
            protected AttachedOrder order() {
                return getCurrentOrder().getStopLossOrder();
            }
        };
        stopLossPrice.addTextChangedListener(stopLossPriceWatcher);
        takeProfitMargin = (TextView) root.findViewById(ViewIds.take_profit_margin_value);
        takeProfitMargin.setText(" ");
        stopLossMargin = (TextView) root.findViewById(ViewIds.stop_loss_margin_value);
        stopLossMargin.setText(" ");
        sentimentLayout = root.findViewById(ViewIds.sentiment_layout);
        basketInstrumentsLayout = root.findViewById(ViewIds.basket_instruments_container);
        insuranceLayout = root.findViewById(ViewIds.insurance_layout);
        // Stepping up re-enables the minus button and its label, which the minus action disables
        // at the floor.
        quantityPlus = setupIncrementView(root, ViewIds.order_entry_size_plus, () -> {
            root.findViewById(ViewIds.order_entry_size_minus).setEnabled(true);
            root.findViewById(ViewIds.order_entry_size_minus_tv).setEnabled(true);
            getCurrentOrder().stepQuantity(true);
        });
        // Checks the next lower value before stepping: at zero or below the step is refused and
        // the minus button and label are disabled, so quantity is never stepped down to zero.
        quantityMinus = setupIncrementView(root, ViewIds.order_entry_size_minus, () -> {
            if (getCurrentOrder().getNextQuantityValue(false) <= 0) {
                root.findViewById(ViewIds.order_entry_size_minus).setEnabled(false);
                root.findViewById(ViewIds.order_entry_size_minus_tv).setEnabled(false);
            } else {
                getCurrentOrder().stepQuantity(false);
            }
        });
        // The price buttons are found inside the panel that resolvePriceParentView picks for the
        // current order type, using the id chosen by the two helpers below.
        pricePlus = setupIncrementView(resolvePriceParentView(root), getOrderEntryPricePlusViewId(root), () ->  getCurrentOrder().stepPrice(true));
        priceMinus = setupIncrementView(resolvePriceParentView(root), getOrderEntryPriceMinusViewId(root), () ->  getCurrentOrder().stepPrice(false));
        // The attached-order step buttons are not kept in fields, because nothing later changes
        // their visibility.
        setupIncrementView(root, ViewIds.order_entry_sl_price_plus, () ->  getCurrentOrder().getStopLossOrder().stepPrice(true));
        setupIncrementView(root, ViewIds.order_entry_sl_price_minus, () ->  getCurrentOrder().getStopLossOrder().stepPrice(false));
        setupIncrementView(root, ViewIds.order_entry_tp_price_plus, () ->  getCurrentOrder().getTakeProfitOrder().stepPrice(true));
        setupIncrementView(root, ViewIds.order_entry_tp_price_minus, () ->  getCurrentOrder().getTakeProfitOrder().stepPrice(false));
        buyPrice = root.findViewById(ViewIds.quoteAskPrice);
        sellPrice = root.findViewById(ViewIds.quoteBidPrice);
        margin = root.findViewById(ViewIds.oe_required_margin);
    }

    /**
     * Returns the alternate id when the resolved panel has no view with the plain id;
     * getOrderEntryPricePlusViewId does the same for the plus button.
     */
    private int getOrderEntryPriceMinusViewId(View root) {
        return resolvePriceParentView(root).findViewById(ViewIds.order_entry_price_minus) == null
                ? ViewIds.order_entry_price_minus1
                : ViewIds.order_entry_price_minus;
    }

    private int getOrderEntryPricePlusViewId(View root) {
        return resolvePriceParentView(root).findViewById(ViewIds.order_entry_price_plus) == null
                ? ViewIds.order_entry_price_plus1
                : ViewIds.order_entry_price_plus;
    }

    /**
     * @return PositionInsuranceViewStateHolder which will be updated via onCheck listener of the switch
     */
    private PositionInsuranceViewStateHolder newCreateInsuranceViewStateHolder() {
        // On each toggle the order is updated, the whole model revalidated, the panel redrawn from
        // the order, the editor listener told that margin changed, and a click is logged to
        // analytics, so validity and margin follow the new insurance state.
        OpenPositionInsuranceViewStateStateHolder holder = new OpenPositionInsuranceViewStateStateHolder(insuranceLayout, getContext(), getApp());
        holder.setCheckListener((buttonView, isChecked) -> {
            getCurrentOrder().setInsuranceEnabled(isChecked);
            getParamHolder().getModel().validate();
            holder.updateOrderInsurance(getCurrentOrder());
            getParamHolder().getModel().getOrderEditorListener().marginChanged(getCurrentOrder());
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.tradingPlatform_category, StringResourceIds.orderForm_subCategory, StringResourceIds.action_clk_insurance_checkbox);
        });
        return holder;
    }

    /**
     * @return PositionInsuranceViewStateHolder which will be updated via every call of {@link #insuranceDataChanged(ProtectedOrder)}
     */
    private PositionInsuranceViewStateHolder newEditInsuranceViewStateHolder() {
        return new EditPositionInsuranceViewStateStateHolder(insuranceLayout, getContext(), getApp());
    }

    /**
     * A touch-down steps once at once; a long press then starts the runnable, which steps and
     * reposts itself every INCREMENT_DELAY ms until the layout reports the hold canceled. Example:
     * held one second past the long-press point, posts at 0, 70, and so on up to 980 ms give 15
     * more steps after the first tap.
     */
    private View setupIncrementView(View root, int viewResId, Runnable changeValueRunnable) {
        // The view must be a HoldableFrameLayout, since the hold-canceled listener is what stops
        // the repeat; any other view type fails on this cast.
        HoldableFrameLayout plusLayout = (HoldableFrameLayout) root.findViewById(viewResId);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                changeValueRunnable.run();
                handler.postDelayed(this, INCREMENT_DELAY);
            }
        };
        plusLayout.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                changeValueRunnable.run();
            }
            // Returning false leaves the event unconsumed, so the view's own long-click detection
            // still sees the press.
            return false;
        });
        plusLayout.setOnLongClickListener(v -> {
            r.run();
            return true;
        });
        plusLayout.setHoldCanceledListener(v -> handler.removeCallbacks(r));
        return plusLayout;
    }


    /**
     * Applies link values from the parameter holder, each only when its flag (4, 2 or 1) asks for
     * it, then clears the flags so they are applied once. The switches are only ever turned on
     * here; a link that leaves a protection off keeps the current state.
     */
    private void updateDeepLinkingValues(OT order) {
        if (getParamHolder().isRequireSetDeepLinkingParam(4)) {
            order.setQuantity(getParamHolder().getQuantity());
            quantityChanged(order);
        }
        if (getParamHolder().isRequireSetDeepLinkingParam(2)) {
            if (getParamHolder().isTakeProfitEnabled()) {
                //setup from deeplinking. So setChecked will call appropriate listener
                takeProfitCheckBox.setChecked(true);
            }
        }
        if (getParamHolder().isRequireSetDeepLinkingParam(1)) {
            if (getParamHolder().isStopLossEnabled()) {
                stopLossCheckBox.setChecked(true);
            }
        }
        getParamHolder().clearDeepLinkingFlags();
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        // Detaches the watchers attached in the constructor; the switch and button listeners are
        // left in place.
        takeProfitPrice.removeTextChangedListener(takeProfitPriceWatcher);
        stopLossPrice.removeTextChangedListener(stopLossPriceWatcher);
    }

    @Override
    public void directionChanged(PriceOrder value) {
        super.directionChanged(value);
        // Re-picks the ask or bid quote after the base class has handled the new direction.
        ensurePriceVisibility(value);
    }

    @Override
    public void firstUpdate(OrderEditorModel model) {
        protectionLayout.setVisibility(View.VISIBLE);
        super.firstUpdate(model);
        OT order = getCurrentOrder();
        AttachedStopOrder stop = order.getStopLossOrder();
        AttachedLimitOrder take = order.getTakeProfitOrder();
        // Replays each change callback for both attached orders and both statuses, so every
        // protection field, P/L text, switch and panel starts in step with the order without
        // waiting for model events.
        priceChanged(stop);
        priceChanged(take);
        attachOffsetChanged(stop);
        attachOffsetChanged(take);
        masterValueUpdated(stop);
        masterValueUpdated(take);
        takeProfitStatusChanged(order);
        stopLossStatusChanged(order);
        // Only a new order takes link values and the create variant, whose switch edits the order;
        // editing uses the variant refreshed through insuranceDataChanged.
        if (OrderEditorDataHolder.OrderEditorAction.CREATE == getParamHolder().getAction()) {
            updateDeepLinkingValues(order);
            insuranceViewStateHolder = newCreateInsuranceViewStateHolder();
        } else {
            insuranceViewStateHolder = newEditInsuranceViewStateHolder();
        }
        // Draws the insurance panel once now; later refreshes come from the switch,
        // insuranceDataChanged or onQuantityChanged.
        insuranceViewStateHolder.updateOrderInsurance(getCurrentOrder());

        // Both panels are filled from the model's instrument.
        SentimentUtils.initSentimentLayout(sentimentLayout, getParamHolder().getModel().getInstrument(), getApp());
        BasketInstrumentsUtils.initBasketInstrumentsLayout(basketInstrumentsLayout, getParamHolder().getModel().getInstrument(), getApp());
    }

    public TextView getMargin() {
        return margin;
    }

    @Override
    public void insuranceDataChanged(ProtectedOrder order) {
        // Ignores the passed order and always redraws from the current one; before firstUpdate
        // there is no holder and nothing happens.
        if (insuranceViewStateHolder != null) {
            insuranceViewStateHolder.updateOrderInsurance(getCurrentOrder());
        }
    }

    @Override
    public void marginChanged(PriceOrder order) {
        // Margin changes of any order other than the current one are ignored.
        if (order == getCurrentOrder()) {
            OrderEditorModel model = getParamHolder().getModel();
            // The model recomputes the required margin first, so the two margin strings read below
            // are up to date.
            model.updateRequiredMargin(getCurrentOrder());
            String marginOrderCcyValue = ValueFormatUtils.formatCurrency(LongDecimal.parse(order.getMarginOrderCcyString()), model.getInstrument().getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp()));
            String marginAccCcyValue = ValueFormatUtils.formatCurrency(LongDecimal.parse(order.getMarginAccCcyString()), getParamHolder().getSelectedAccount().getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp()));
            String requiredMarginMessage;
            // Compares the raw strings: when both currencies give the same text only one amount is
            // shown, e.g. "100" and "100" give the short message while "100" and "85.5" give the
            // two-value one.
            if (order.getMarginOrderCcyString().equals(order.getMarginAccCcyString())) {
                requiredMarginMessage = getContext().getString(StringResourceIds.oe_required_margin_short, marginOrderCcyValue);
            } else {
                requiredMarginMessage = getContext().getString(StringResourceIds.oe_required_margin, marginOrderCcyValue, marginAccCcyValue);
            }
            margin.setText(requiredMarginMessage);
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent changedEvent = (DataHolderChangedEvent) event;
            // A new account can bring another currency and format pattern, so the margin text is
            // rebuilt; the event still goes on to super.
            if (changedEvent.getDataName().equals("SELECTED_ACCOUNT")) {
                marginChanged(getCurrentOrder());
            }
        }
        return super.onEvent(event);
    }

    @Override
    protected void onQuantityChanged() {
        super.onQuantityChanged();
        // Insurance depends on quantity, so the panel is redrawn before the quantity error is set.
        if (insuranceViewStateHolder != null) {
            insuranceViewStateHolder.updateOrderInsurance(getCurrentOrder());
        }
        showQuantityError();
    }

    /** The amount's not-enough-funds text, or else its own error. */
    private void showQuantityError() {
        // Free margin is read as a double and passed with whether the credentials are a demo
        // account; the account type must not be null here.
        double freeMargin = LongDecimal.toDouble(getApp().getAccount().getFreeMargin());
        AccountTypeEnum accountType = getApp().getLoginInfo().getCurrentCredentials().getAccountType();
        // Otherwise the field shows the quantity's own error (none clears an earlier one).
        String errStr = isDemoAccountAndReqMarginLessFreeMargin(freeMargin, accountType.equals(AccountTypeEnum.DEMO_ACCOUNT))
                ? getContext().getString(StringResourceIds.required_margin_validation_on_demo)
                : getCurrentOrder().getQuantityError();
        // Any earlier error on the field is replaced by the chosen one.
        setError(quantityEdit, errStr);
    }

    @Override
    protected void onQuantityUpdate() {
        super.onQuantityUpdate();
        // A typed amount does not come to onQuantityChanged, and the quantity watcher posts the
        // field's own error: the not-enough-funds check follows it (the trade guard waits for the
        // order's answer, as a switched order has no offer yet).
        quantityEdit.post(this::showQuantityError);
        // A typed amount above the smallest one enables the minus controls again.
        if (getCurrentOrder().getNextQuantityValue(false) > 0) {
            // Enables the button and the label inside it, undoing what the minus action disabled
            // at the floor.
            quantityMinus.setEnabled(true);
            quantityMinus.findViewById(ViewIds.order_entry_size_minus_tv).setEnabled(true);
        }
    }

    @Override
    public void plChanged(AttachedOrder order) {
        super.plChanged(order);
        // Identity comparison picks which attached order changed; each P/L text is enabled only
        // while its protection is switched on.
        if (order == getCurrentOrder().getTakeProfitOrder()) {
            AttachedOrder takeProfitOrder = getCurrentOrder().getTakeProfitOrder();
            takeProfitMargin.setText(takeProfitOrder.getPlString());
            takeProfitMargin.setEnabled(getCurrentOrder().isTakeProfitEnabled());
        } else if (order == getCurrentOrder().getStopLossOrder()) {
            AttachedOrder stopLossOrder = getCurrentOrder().getStopLossOrder();
            stopLossMargin.setText(stopLossOrder.getPlString());
            stopLossMargin.setEnabled(getCurrentOrder().isStopLossEnabled());
        }
    }

    @Override
    public void plErrorChanged(AttachedOrder order) {
        super.plErrorChanged(order);
    }

    @Override
    public void priceChanged(PriceOrder order) {
        super.priceChanged(order);
        AttachedStopOrder stopLossOrder = getCurrentOrder().getStopLossOrder();
        // Pushes the attached order's price into its own field with its own watcher, editable only
        // when the price is changeable and that protection is switched on.
        if (order == stopLossOrder) {
            updateValue(stopLossPrice, order.getPriceString(), order.isPriceChangeable() && getCurrentOrder().isStopLossEnabled(), stopLossPriceWatcher);
        } else if (order == getCurrentOrder().getTakeProfitOrder()) {
            updateValue(takeProfitPrice, order.getPriceString(), order.isPriceChangeable() && getCurrentOrder().isTakeProfitEnabled(), takeProfitPriceWatcher);
        }
    }

    @Override
    public void priceErrorChanged(PriceOrder order) {
        super.priceErrorChanged(order);
        // An error is shown only while its protection is on; switching it off has already cleared
        // the field with an empty error.
        if (order == getCurrentOrder().getStopLossOrder()) {
            if (getCurrentOrder().isStopLossEnabled()) {
                setError(stopLossPrice, order.getPriceError());
            }
        } else if (order == getCurrentOrder().getTakeProfitOrder()) {
            if (getCurrentOrder().isTakeProfitEnabled()) {
                setError(takeProfitPrice, order.getPriceError());
            }
        }
    }

    /**
     * Type 7 uses the base class's panel, type 1 the limit-order price panel, and every other type
     * the stop-order panel. The constructor calls this, so the current order must already be
     * available when this holder is built.
     */
    @Override
    protected View resolvePriceParentView(View view) {
        if (getCurrentOrder().getOrderType() == 7) {
            return super.resolvePriceParentView(view);
        }
        return getCurrentOrder().getOrderType() == 1 ? view.findViewById(ViewIds.limit_order_price_panel) : view.findViewById(ViewIds.stop_order_price_panel);
    }

    @Override
    public void stopLossStatusChanged(ProtectedOrder order) {
        super.stopLossStatusChanged(order);
        boolean stopLossEnabled = order.isStopLossEnabled();
        // Keeps the switch in step when the change came from the model; an unchanged state does
        // not fire its listener.
        stopLossCheckBox.setChecked(stopLossEnabled);
        // Each price field also needs its order's isPriceChangeable, as in priceChanged.
        stopLossPrice.setEnabled(stopLossEnabled && order.getStopLossOrder().isPriceChangeable());
        stopLossMargin.setEnabled(stopLossEnabled);
        for (View stopLossLayout : stopLossLayouts) {
            // GONE removes both panels from layout, so no gap is left while stop loss is off.
            stopLossLayout.setVisibility(stopLossEnabled ? View.VISIBLE : View.GONE);
        }
        // Shows the stored price error while on, and clears the field with an empty error while
        // off.
        if (stopLossEnabled) {
            setError(stopLossPrice, order.getStopLossOrder().getPriceError());
        } else {
            setError(stopLossPrice, "");
        }
    }

    @Override
    public void takeProfitStatusChanged(ProtectedOrder order) {
        super.takeProfitStatusChanged(order);
        boolean takeProfitEnabled = order.isTakeProfitEnabled();
        takeProfitCheckBox.setChecked(takeProfitEnabled);
        // Editable only when take profit is on and its price is changeable, matching priceChanged.
        takeProfitPrice.setEnabled(takeProfitEnabled && order.getTakeProfitOrder().isPriceChangeable());
        takeProfitMargin.setEnabled(takeProfitEnabled);
        for (View takeProfitLayout : takeProfitLayouts) {
            takeProfitLayout.setVisibility(takeProfitEnabled ? View.VISIBLE : View.GONE);
        }
        if (takeProfitEnabled) {
            setError(takeProfitPrice, order.getTakeProfitOrder().getPriceError());
        } else {
            setError(takeProfitPrice, "");
        }
    }

    @Override
    protected void updateValue(EditText editText, String value, boolean editable, TextWatcher watcher) {
        super.updateValue(editText, value, editable, watcher);

        // After the base update, the quantity or main price field also shows or hides its step
        // buttons: INVISIBLE keeps their space, and background alpha 0 hides a read-only field's
        // underline while 255 restores it.
        if (editText == getQuantityEdit()) {
            quantityPlus.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            quantityMinus.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            getQuantityEdit().getBackground().setAlpha(editable ? 255 : 0);
            getQuantityEditFormatted().setEnabled(editable);
            getQuantityEditFormatted().getBackground().setAlpha(!editable ? 0 : 255);
        } else if (editText == getPriceEdit()) {
            pricePlus.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            priceMinus.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            getPriceEdit().getBackground().setAlpha(!editable ? 0 : 255);

        }
    }

    @Override
    protected CosmosApplication getApp (){
        // Narrows the base application to CosmosApplication, which the insurance holders,
        // analytics and account lookups here need; any other type fails on this cast.
        return (CosmosApplication) super.getApp();
    }
}
