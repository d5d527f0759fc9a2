/*
 * Runs the server-based order editor screen for a protected order. It binds the main order's
 * quantity and price fields and the take-profit and stop-loss legs to the current order, and
 * writes user edits back into that order. The constructor wires checkboxes, text watchers and
 * hold-to-repeat step buttons; most of them change the order and then ask the shared order editor
 * model for a new validation request. The overridden callbacks (priceChanged, marginChanged,
 * plChanged, the status changes) rewrite fields, errors and warnings from the order. The insurance
 * and GSL helpers are only built in firstUpdate, so callbacks that arrive earlier skip them.
 * cleanUp detaches the text watchers added here.
 */
package com.fenvetro.dxmobile.cosmos.order.editor.serverbased;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedLimitOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.HoldableFrameLayout;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.FocusableScrollView;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.PriceOrderValueWatcher;
import com.fenvetro.dxmarket.client.ui.order.editor.PriceOrderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.WarningHandler;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.gsl.GslViewStateHolder;
import com.fenvetro.dxmobile.cosmos.insurance.EditPositionInsuranceViewStateStateHolder;
import com.fenvetro.dxmobile.cosmos.insurance.OpenPositionInsuranceViewStateStateHolder;
import com.fenvetro.dxmobile.cosmos.insurance.PositionInsuranceViewStateHolder;
import com.fenvetro.dxmobile.cosmos.positionexpiration.PositionExpirationStateHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.BasketInstrumentsUtils;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.SentimentUtils;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Generic over the protected order type, so getCurrentOrder returns an order that has both a
 * take-profit and a stop-loss leg.
 */
public class SBCosmosProtectedOrderViewHolder<OT extends ProtectedOrder> extends PriceOrderViewHolder<OT> {
    public SBCosmosProtectedOrderViewHolder(Context ctx, View view, UIEventListener uiEventListener) {
        super(ctx, view, uiEventListener);
        // Before any view is wired, the order is switched to the server-based strategy, its
        // dependency links are turned off, and server errors are routed through SBErrorResolver.
        // The validation request then runs once against that setup.
        getCurrentOrder().assignIntegrationStrategy("SERVER_BASED");
        //Disable dependencies
        getCurrentOrder().disableDependencies();
        getCurrentOrder().setServerErrorResolver(new SBErrorResolver(getApp()));
        DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();

        protectionLayout = view.findViewById(ViewIds.protection_orders_layout);
        final FocusableScrollView scroll = view.findViewById(ViewIds.order_editor_layout);
        initAmountQuestionMark(view);

        //update scroll when we update amount of visible protection orders
        protectionLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The scroll only follows when the protection panel grows, for example when a
            // take-profit or stop-loss section turns visible, so the new rows come into view.
            // Shrinking leaves the scroll where it is.
            if (bottom > oldBottom) {
                scroll.scrollTo(0, bottom);
            }
        });
        // Each leg has a price panel and a P/L panel, and its status-changed method shows or hides
        // both together.
        takeProfitLayouts = new View[]{view.findViewById(ViewIds.take_profit_price_panel), view.findViewById(ViewIds.take_profit_pl_panel)};
        stopLossLayouts = new View[]{view.findViewById(ViewIds.stop_loss_price_panel), view.findViewById(ViewIds.stop_loss_pl_panel)};

        takeProfitCheckBox = view.findViewById(ViewIds.take_profit_check);
        // The order flag is set first because takeProfitStatusChanged reads it back from the order
        // to decide what to show.
        takeProfitCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
            getCurrentOrder().setTakeProfitEnabled(isChecked);
            takeProfitStatusChanged(getCurrentOrder());
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });

        stopLossCheckBox = view.findViewById(ViewIds.stop_loss_check);
        stopLossCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
            getCurrentOrder().setStopLossEnabled(isChecked);
            stopLossStatusChanged(getCurrentOrder());
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });

        takeProfitPrice = view.findViewById(ViewIds.take_profit_price);
        // A single space is put in the field before the watcher is attached, so this placeholder
        // text never reaches the watcher.
        takeProfitPrice.setText(" ");
        // The watcher resolves the leg through getCurrentOrder on every edit, not through a
        // captured reference, so typed text always lands on the current take-profit leg.
        takeProfitPriceWatcher = new PriceOrderValueWatcher<AttachedOrder>(takeProfitPrice, getErrorHandler()) {
            @Override
            protected AttachedOrder order() {
                return getCurrentOrder().getTakeProfitOrder();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
            }
        };
        takeProfitPrice.addTextChangedListener(takeProfitPriceWatcher);
        // hasFocus is ignored. Gaining or losing focus both mark the take-profit price as
        // user-modified and trigger validation.
        takeProfitPrice.setOnFocusChangeListener((v, hasFocus) -> {
            getCurrentOrder().getTakeProfitOrder().priceModified(true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });

        stopLossPrice = view.findViewById(ViewIds.stop_loss_price);
        stopLossPrice.setText(" ");
        stopLossPriceWatcher = new PriceOrderValueWatcher<AttachedOrder>(stopLossPrice, getErrorHandler()) {
            @Override
            protected AttachedOrder order() {
                return getCurrentOrder().getStopLossOrder();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
            }
        };
        stopLossPrice.addTextChangedListener(stopLossPriceWatcher);
        // Same rule as the take-profit field: any focus change marks the stop-loss price as
        // modified.
        stopLossPrice.setOnFocusChangeListener((v, hasFocus) -> {
            getCurrentOrder().getStopLossOrder().priceModified(true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });

        takeProfitMargin = view.findViewById(ViewIds.take_profit_margin_value);
        takeProfitMargin.setText(" ");
        stopLossMargin = view.findViewById(ViewIds.stop_loss_margin_value);
        stopLossMargin.setText(" ");

        sentimentLayout = view.findViewById(ViewIds.sentiment_layout);
        basketInstrumentsLayout = view.findViewById(ViewIds.basket_instruments_container);
        positionExpirationLayout = view.findViewById(ViewIds.position_expiration_container);

        insuranceLayout = view.findViewById(ViewIds.insurance_layout);

        gslLayout = view.findViewById(ViewIds.gsl_layout);

        defaultWarningView = view.findViewById(ViewIds.default_warning_text_field);

        // A plus press clears the first-launch flag and re-enables both minus controls, since a
        // larger amount can always be stepped back down. The true passed to updateValue marks the
        // change as manual.
        quantityPlus = setupIncrementView(view, ViewIds.order_entry_size_plus, () -> {
            getParamHolder().setFirstLaunchOrderScreen(false);
            view.findViewById(ViewIds.order_entry_size_minus).setEnabled(true);
            view.findViewById(ViewIds.order_entry_size_minus_tv).setEnabled(true);

            getCurrentOrder().stepQuantity(true, isMinOrderIncrementEnabled());
            updateValue(quantityEdit, getCurrentOrder().getQuantityString(), getCurrentOrder().isQuantityEditable(), quantityWatcher, true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });
        quantityMinusText = view.findViewById(ViewIds.order_entry_size_minus_tv);
        quantityMinus = setupIncrementView(view, ViewIds.order_entry_size_minus, () -> {
            // Before stepping down, the value one step lower is checked. If it would be zero or
            // less, the minus controls are disabled and the quantity stays as it is, so the amount
            // never steps to zero or below.
            if (getCurrentOrder().getNextQuantityValue(false, isMinOrderIncrementEnabled()) <= 0) {
                view.findViewById(ViewIds.order_entry_size_minus).setEnabled(false);
                view.findViewById(ViewIds.order_entry_size_minus_tv).setEnabled(false);
            } else {
                getParamHolder().setFirstLaunchOrderScreen(false);
                getCurrentOrder().stepQuantity(false, isMinOrderIncrementEnabled());
                updateValue(quantityEdit, getCurrentOrder().getQuantityString(), getCurrentOrder().isQuantityEditable(), quantityWatcher, true);
                DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
            }
        });

        // order type 7 has no editable order price
        if (getCurrentOrder().getOrderType() != 7) {
            // The field is looked up inside the panel that resolvePriceParentView picks for this
            // order type.
            orderPrice = getOrderPriceView(view);
            orderPriceWatcher = new PriceOrderValueWatcher<ProtectedOrder>(orderPrice, getErrorHandler()) {
                @Override
                protected ProtectedOrder order() {
                    return getCurrentOrder();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
                }
            };
            orderPrice.addTextChangedListener(orderPriceWatcher);
        } else {
            // Left null so cleanUp can tell that no price watcher was attached.
            orderPrice = null;
            orderPriceWatcher = null;
        }

        // The plus and minus view ids are resolved the same way as the price field, falling back
        // to the alternate ids when the panel does not contain the primary ones.
        pricePlus = setupIncrementView(resolvePriceParentView(view), getOrderEntryPricePlusViewId(view), () -> {
            getCurrentOrder().stepPrice(true, isMinOrderIncrementEnabled());
            updateValue(orderPrice, getCurrentOrder().getPriceString(), getCurrentOrder().isPriceChangeable(), orderPriceWatcher, true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });
        priceMinus = setupIncrementView(resolvePriceParentView(view), getOrderEntryPriceMinusViewId(view), () -> {
            getCurrentOrder().stepPrice(false, isMinOrderIncrementEnabled());
            updateValue(orderPrice, getCurrentOrder().getPriceString(), getCurrentOrder().isPriceChangeable(), orderPriceWatcher, true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });
        // Stepping a leg's price changes the leg in the order, but the field only stays editable
        // while the leg is enabled and its price can change.
        setupIncrementView(view, ViewIds.order_entry_sl_price_plus, () -> {
            getCurrentOrder().getStopLossOrder().stepPrice(true, isMinOrderIncrementEnabled());
            updateValue(stopLossPrice,
                    getCurrentOrder().getStopLossOrder().getPriceString(),
                    getCurrentOrder().getStopLossOrder().isPriceChangeable() && getCurrentOrder().isStopLossEnabled(),
                    stopLossPriceWatcher, true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });
        setupIncrementView(view, ViewIds.order_entry_sl_price_minus, () -> {
            getCurrentOrder().getStopLossOrder().stepPrice(false, isMinOrderIncrementEnabled());
            updateValue(stopLossPrice,
                    getCurrentOrder().getStopLossOrder().getPriceString(),
                    getCurrentOrder().getStopLossOrder().isPriceChangeable() && getCurrentOrder().isStopLossEnabled(),
                    stopLossPriceWatcher, true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });
        setupIncrementView(view, ViewIds.order_entry_tp_price_plus, () -> {
            getCurrentOrder().getTakeProfitOrder().stepPrice(true, isMinOrderIncrementEnabled());
            updateValue(takeProfitPrice,
                    getCurrentOrder().getTakeProfitOrder().getPriceString(),
                    getCurrentOrder().getTakeProfitOrder().isPriceChangeable() && getCurrentOrder().isTakeProfitEnabled(),
                    takeProfitPriceWatcher, true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });
        setupIncrementView(view, ViewIds.order_entry_tp_price_minus, () -> {
            getCurrentOrder().getTakeProfitOrder().stepPrice(false, isMinOrderIncrementEnabled());
            updateValue(takeProfitPrice,
                    getCurrentOrder().getTakeProfitOrder().getPriceString(),
                    getCurrentOrder().getTakeProfitOrder().isPriceChangeable() && getCurrentOrder().isTakeProfitEnabled(),
                    takeProfitPriceWatcher, true);
            DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
        });
        buyPrice = view.findViewById(ViewIds.quoteAskPrice);
        sellPrice = view.findViewById(ViewIds.quoteBidPrice);
        margin = view.findViewById(ViewIds.oe_required_margin);

        // The spread notice view is only looked up when the feature flag is on and the user's
        // country ISO code equals the one stored for MarketsCountryEnum.SPAIN. Otherwise the field
        // stays null and updateSpreadAndFee does nothing.
        if (getApp().getProperties().isFeatureEnabled("trading.loss.label.warning.enabled")
                && UserInfoLO.getInstance(getApp().getRegistry())
                .getUserInfo().getUserData().getCountry()
                .equals(Countries.COUNTRIES.get(MarketsCountryEnum.SPAIN).getIso())) {
            spreadAmountNotice = view.findViewById(ViewIds.spread_amount_notice);
        }
    }

    /**
     * Returns the primary plus id if the price panel contains it, else the alternate id. Layouts
     * that use either id set work this way.
     */
    private int getOrderEntryPricePlusViewId(View view) {
        return resolvePriceParentView(view).findViewById(ViewIds.order_entry_price_plus) == null ? ViewIds.order_entry_price_plus1 : ViewIds.order_entry_price_plus;
    }

    private int getOrderEntryPriceMinusViewId(View view) {
        return resolvePriceParentView(view).findViewById(ViewIds.order_entry_price_minus) == null ? ViewIds.order_entry_price_minus1 : ViewIds.order_entry_price_minus;
    }

    /**
     * Tries the primary price field id first and falls back to the alternate one in the same
     * panel.
     */
    private EditText getOrderPriceView(View view) {
        EditText currentOrderPrice = resolvePriceParentView(view).findViewById(ViewIds.orderPrice);
        return currentOrderPrice == null ? resolvePriceParentView(view).findViewById(ViewIds.orderPrice1) : currentOrderPrice;
    }

    /**
     * Called from the constructor before this class's fields are assigned, so it must only depend
     * on the current order. Type 7 keeps the parent class's choice, type 1 uses the limit price
     * panel, and every other type uses the stop price panel.
     */
    @Override
    protected View resolvePriceParentView(View view) {
        if (getCurrentOrder().getOrderType() == 7) {
            return super.resolvePriceParentView(view);
        } else {
            if(getCurrentOrder().getOrderType() == 1) {
                return view.findViewById(ViewIds.limit_order_price_panel);
            } else {
                return view.findViewById(ViewIds.stop_order_price_panel);
            }
        }
    }

    /**
     * The help icon is optional in the layout. When it is there, a click opens a dialog whose text
     * depends on whether the instrument is server-based.
     */
    private void initAmountQuestionMark(View view) {
        View questionMarkIcon = view.findViewById(ViewIds.order_editor_amount_question_mark);
        if (questionMarkIcon != null) {
            questionMarkIcon.setOnClickListener(v -> {
                DialogBuilder dialogBuilder = new DialogBuilder(getContext());
                LocalizationService localizationService = getApp().getLocalizationService();

                InstrumentTO instrument = getCurrentOrder().getModel().getInstrument();

                // No dialog is shown while the model still holds the EMPTY instrument placeholder.
                if (instrument == InstrumentTO.EMPTY) {
                    return;
                }

                if (CosmosUtils.isSBInstrument(instrument)) {
                    dialogBuilder.setMessage(localizationService.getTextForKey("help_order_amount_sb"));
                } else {
                    dialogBuilder.setMessage(localizationService.getTextForKey("help_order_amount"));
                }

                dialogBuilder.setDefaultPositiveButton().build().show();
            });
        }
    }

    // Protection order layout
    private final View protectionLayout;

    // Take Profit
    private final View[] takeProfitLayouts;
    /**
     * Toggling this runs the listener set in the constructor, which also happens when
     * updateDeepLinkingValues or the status-changed methods call setChecked.
     */
    private final CompoundButton takeProfitCheckBox;
    private final EditText takeProfitPrice;
    private final SimpleTextWatcher takeProfitPriceWatcher;
    private final TextView takeProfitMargin;

    // Stop Loss
    private final View[] stopLossLayouts;
    private final CompoundButton stopLossCheckBox;
    private final EditText stopLossPrice;
    private final SimpleTextWatcher stopLossPriceWatcher;
    private final TextView stopLossMargin;

    private final View sentimentLayout;
    private final View basketInstrumentsLayout;
    private final View positionExpirationLayout;
    private final LinearLayout insuranceLayout;
    private final LinearLayout gslLayout;

    /**
     * Only shown when firstUpdate finds the instrument outside trading hours.
     */
    private TextView defaultWarningView;

    /**
     * Created in firstUpdate and used only there.
     */
    private PositionExpirationStateHolder positionExpirationStateHolder;
    /**
     * Null until firstUpdate. It is then the create or the edit variant, depending on the editor
     * action.
     */
    private PositionInsuranceViewStateHolder insuranceViewStateHolder;

    /**
     * Null until firstUpdate, which is why updateGslUI checks it before use.
     */
    private GslViewStateHolder gslViewStateHolder;

    /**
     * Delay in milliseconds between repeated steps while a step button is held down.
     */
    private static final int INCREMENT_DELAY = 70;

    /**
     * Schedules the repeating step runnables. The no-argument constructor binds it to the looper
     * of the thread that builds this holder.
     */
    private final Handler handler = new Handler();

    private final View quantityPlus;
    private final View quantityMinus;
    private final View quantityMinusText;

    /**
     * Only ever enables the minus controls. Disabling them is left to the minus step handler once
     * the next lower value would be zero or less.
     */
    private void enableQuantityMinusIfAboveMinimum() {
        if (getCurrentOrder().getNextQuantityValue(false, isMinOrderIncrementEnabled()) > 0) {
            quantityMinus.setEnabled(true);
            quantityMinusText.setEnabled(true);
        }
    }

    private final EditText orderPrice;
    private final SimpleTextWatcher orderPriceWatcher;
    private final View pricePlus;
    private final View priceMinus;

    private final View buyPrice;
    private final View sellPrice;

    /**
     * Protected and exposed through getMargin so other code can reach the required-margin label.
     */
    protected final TextView margin;

    /**
     * Stays null unless the feature and country check in the constructor passed.
     */
    private TextView spreadAmountNotice;


    /**
     * Chooses the step rule passed to stepQuantity and stepPrice, and also feeds the empty-amount
     * rule in getQuantityValue.
     */
    private boolean isMinOrderIncrementEnabled() {
        return DataHolderProvider.Companion.getPropertiesDataHolder(getApp()).isFeatureEnabled("amount_increment.minimum_order_size.enabled");
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Sets up hold-to-repeat on a step button. Touch down applies one step right away, and
     * returning false lets the long click still be detected. The long click applies a step and
     * then reposts itself every 70 ms until the hold-cancel listener removes it. A press held past
     * the long-click threshold therefore gets one step on touch down, another when the long click
     * fires, and then one every 70 ms.
     */
    private View setupIncrementView(View view, int viewId, final Runnable changeValueRunnable) {
        final HoldableFrameLayout layout = view.findViewById(viewId);
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                changeValueRunnable.run();
                handler.postDelayed(this, INCREMENT_DELAY);
            }
        };
        layout.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                changeValueRunnable.run();
            }
            return false;
        });
        layout.setOnLongClickListener(v -> {
            r.run();
            return true;
        });
        layout.setHoldCanceledListener(v -> {
            handler.removeCallbacks(r);
        });
        return layout;
    }

    /**
     * After the parent class handles the direction change, it switches which quote price is shown
     * to match the new side.
     */
    @Override
    public void directionChanged(PriceOrder priceOrder) {
        super.directionChanged(priceOrder);
        ensurePriceVisibility(priceOrder);
    }

    /**
     * Label used when the margin in order currency and account currency are the same string; it
     * takes one argument.
     */
    protected int getOneCcyMarginTextId() {
        return StringResourceIds.oe_required_margin_short;
    }

    /**
     * Label with two arguments, order-currency margin and account-currency margin, used when the
     * two strings differ.
     */
    protected int getTwoCcyMarginTextId() {
        return StringResourceIds.oe_required_margin;
    }

    @Override
    public void firstUpdate(OrderEditorModel model) {
        // The protection panel is made visible before the parent class's first update, so later
        // layout changes in it reach the scroll listener set in the constructor.
        protectionLayout.setVisibility(View.VISIBLE);
        super.firstUpdate(model);

        // Pushes each leg's price, offset and master value into the views, then applies both leg
        // statuses, which shows or hides the leg panels and resets a disabled leg's price.
        OT order = getCurrentOrder();
        AttachedStopOrder stopLossOrder = order.getStopLossOrder();
        AttachedLimitOrder takeProfitOrder = order.getTakeProfitOrder();

        // Price
        priceChanged(stopLossOrder);
        priceChanged(takeProfitOrder);

        // OffSet
        attachOffsetChanged(stopLossOrder);
        attachOffsetChanged(takeProfitOrder);

        //Stop loss
        masterValueUpdated(stopLossOrder);
        //Take profit
        masterValueUpdated(takeProfitOrder);

        takeProfitStatusChanged(order);
        stopLossStatusChanged(order);

        // Created here and not in the constructor, so updateGslUI does nothing before the first
        // update.
        gslViewStateHolder = new GslViewStateHolder(gslLayout, getContext(), getApp());

        // Deep-link values apply only when creating a new order. Creating also gets the insurance
        // helper with an interactive checkbox, while editing gets the edit variant.
        if (OrderEditorDataHolder.OrderEditorAction.CREATE == getParamHolder().getAction()) {
            updateDeepLinkingValues(order);
            insuranceViewStateHolder = newCreateInsuranceViewStateHolder();
        } else {
            insuranceViewStateHolder = newEditInsuranceViewStateHolder();
        }

        //Insurance
        insuranceViewStateHolder.updateOrderInsurance(getCurrentOrder());

        // The remaining steps assume the holders above exist: insurance, spread notice, GSL,
        // sentiment, basket, expiration, price step size, then the trading-hours warning.
        updateSpreadAndFee(getCurrentOrder().getSpreadAndFee());

        updateGslUI();

        SentimentUtils.initSentimentLayout(sentimentLayout, getParamHolder().getModel().getInstrument(), getApp());
        BasketInstrumentsUtils.initBasketInstrumentsLayout(basketInstrumentsLayout, getParamHolder().getModel().getInstrument(), getApp());

        positionExpirationStateHolder = new PositionExpirationStateHolder(positionExpirationLayout);
        positionExpirationStateHolder.updateView(getApp(), order);

        updatePriceParams(order);

        updateDefaultWarning();
    }

    /**
     * GSL state is only refreshed after firstUpdate has created its holder and while the amount
     * field has non-blank text.
     */
    private void updateGslUI() {
        if (gslViewStateHolder != null) {
            if (!TextUtils.isEmpty(getQuantityEdit().getText().toString().trim())) {
                gslViewStateHolder.applyOrderChanged(getCurrentOrder());
            }
        }
    }

    /**
     * Each flag is read from the param holder. Checking a leg's checkbox fires its listener, which
     * enables the leg in the order and refreshes the view. The flags are cleared at the end, so a
     * later firstUpdate does not apply the values again.
     */
    private void updateDeepLinkingValues(final OT order) {
        // deep linking parameter flags: 4 - quantity, 2 - take profit, 1 - stop loss
        if (getParamHolder().isRequireSetDeepLinkingParam(4)) {
            // quantityChanged is called by hand after setting the value, so the views pick up the
            // deep-linked amount.
            order.setQuantity(getParamHolder().getQuantity());
            quantityChanged(order);
        }

        if (getParamHolder().isRequireSetDeepLinkingParam(2) && getParamHolder().isTakeProfitEnabled()) {
            takeProfitCheckBox.setChecked(true);
        }

        if (getParamHolder().isRequireSetDeepLinkingParam(1) && getParamHolder().isStopLossEnabled()) {
            stopLossCheckBox.setChecked(true);
        }

        getParamHolder().clearDeepLinkingFlags();
    }

    /**
     * Toggling insurance sets the flag on the order, revalidates the model, refreshes the
     * insurance view, tells the editor listener that the margin changed, and logs an analytics
     * event in that order.
     */
    private PositionInsuranceViewStateHolder newCreateInsuranceViewStateHolder() {
        OpenPositionInsuranceViewStateStateHolder openPositionInsuranceViewStateStateHolder = new OpenPositionInsuranceViewStateStateHolder(
                insuranceLayout, getContext(), getApp());
        openPositionInsuranceViewStateStateHolder.setCheckListener((buttonView, isChecked) -> {
            getCurrentOrder().setInsuranceEnabled(isChecked);

            getParamHolder().getModel().validate();
            openPositionInsuranceViewStateStateHolder.updateOrderInsurance(getCurrentOrder());
            getParamHolder().getModel().getOrderEditorListener().marginChanged(getCurrentOrder());

            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.tradingPlatform_category,
                    StringResourceIds.orderForm_subCategory,
                    StringResourceIds.action_clk_insurance_checkbox
            );
        });
        return openPositionInsuranceViewStateStateHolder;
    }

    private PositionInsuranceViewStateHolder newEditInsuranceViewStateHolder() {
        return new EditPositionInsuranceViewStateStateHolder(insuranceLayout, getContext(), getApp());
    }

    /**
     * Sets and shows the warning only when the instrument is out of trading hours. Otherwise the
     * view is left untouched.
     */
    private void updateDefaultWarning() {
        boolean isOutOfTradingHours = InstrumentUtils.isOutOfTradingHours(getCurrentOrder().getModel().getInstrument());
        if (isOutOfTradingHours) {
            defaultWarningView.setText(getApp().getLocalizationService().getTextForKey("order_form_send_order_trading_outside_of_trading_hours"));
            UIUtils.setVisible(defaultWarningView, isOutOfTradingHours);
        }
    }

    /**
     * The step size is 10 to the power of minus the pip size, applied to the main order and both
     * legs. For example, a pip size of 4 gives a step of 0.0001, and a pip size of 2 gives 0.01.
     */
    private void updatePriceParams(OT order) {
        double priceIncrement = Math.pow(10, -order.getModel().getPipSize());

        order.setPriceMinIncrement(priceIncrement);
        order.getTakeProfitOrder().setPriceMinIncrement(priceIncrement);
        order.getStopLossOrder().setPriceMinIncrement(priceIncrement);
    }

    /**
     * Shown only for order type 0, with the amount formatted in the account currency. Any other
     * type hides the notice.
     */
    private void updateSpreadAndFee(long spreadAndFee) {
        if (spreadAmountNotice != null) {
            if (getCurrentOrder().getOrderType() == 0) {
                spreadAmountNotice.setVisibility(View.VISIBLE);
                spreadAmountNotice.setText(
                        getContext().getString(
                                StringResourceIds.close_position_spread_amount,
                                getApp().getAccount().formatCurrency(spreadAndFee)
                        )
                );
            } else {
                spreadAmountNotice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For most order types, a buy shows the ask quote and a sell shows the bid quote. Type 7 swaps
     * the two, so a buy shows the bid quote.
     */
    private void ensurePriceVisibility(PriceOrder priceOrder) {
        if (priceOrder.getOrderType() != 7) {
            UIUtils.setVisible(buyPrice, priceOrder.isBuy());
            UIUtils.setVisible(sellPrice, !priceOrder.isBuy());
        } else {
            UIUtils.setVisible(buyPrice, !priceOrder.isBuy());
            UIUtils.setVisible(sellPrice, priceOrder.isBuy());
        }
    }

    /**
     * Returns an empty amount, so the field starts blank, only when all of these hold: the
     * quantity is editable, the minimum-increment feature is on, out-of-hours is allowed, the
     * order is not a replace, and either the type is 0 or the instrument is out of hours and the
     * type is not 7. Since && binds tighter than ||, a type 0 order qualifies at any hour. In
     * every other case the order's own quantity string is returned.
     */
    @Override
    protected String getQuantityValue(AbstractOrder order, boolean outOfHoursAllowed) {
        if(order.isQuantityEditable() &&
                isMinOrderIncrementEnabled() &&
                outOfHoursAllowed &&
                (order.getOrderType() == 0 ||
                        (InstrumentUtils.isOutOfTradingHours(order.getModel().getInstrument())) && !(order.getOrderType() == 7)) && !order.getModel().getContext().isReplace()) {
            return "";
        }

        return order.getQuantityString();
    }

    public TextView getMargin() {
        return margin;
    }

    /**
     * Nothing is written while the amount field is blank. Otherwise the changed leg's P/L is
     * formatted from its long value, and the text is enabled only while that leg is on.
     */
    @Override
    public void plChanged(AttachedOrder order) {
        super.plChanged(order);
        if(TextUtils.isEmpty(getQuantityEdit().getText().toString().trim())) {
            return;
        }
        if (order == getCurrentOrder().getTakeProfitOrder()) {
            AttachedOrder takeProfitOrder = getCurrentOrder().getTakeProfitOrder();
            takeProfitMargin.setText(ValueFormatUtils.formatLongAsDouble(takeProfitOrder.getPlLong()));
            takeProfitMargin.setEnabled(getCurrentOrder().isTakeProfitEnabled());
        } else if (order == getCurrentOrder().getStopLossOrder()) {
            AttachedOrder stopLossOrder = getCurrentOrder().getStopLossOrder();
            stopLossMargin.setText(ValueFormatUtils.formatLongAsDouble(stopLossOrder.getPlLong()));
            stopLossMargin.setEnabled(getCurrentOrder().isStopLossEnabled());
        }
    }

    @Override
    public void plErrorChanged(AttachedOrder order) {
        super.plErrorChanged(order);
    }

    /**
     * After the parent class runs, the leg's price is copied into its field without the manual
     * flag. The field stays editable only if the price can change and the leg is enabled.
     */
    @Override
    public void priceChanged(PriceOrder order) {
        super.priceChanged(order);

        AttachedStopOrder stopLossOrder = getCurrentOrder().getStopLossOrder();

        if (order == stopLossOrder) {
            updateValue(stopLossPrice,
                    order.getPriceString(),
                    order.isPriceChangeable() && getCurrentOrder().isStopLossEnabled(),
                    stopLossPriceWatcher);
        } else if (order == getCurrentOrder().getTakeProfitOrder()) {
            updateValue(takeProfitPrice,
                    order.getPriceString(),
                    order.isPriceChangeable() && getCurrentOrder().isTakeProfitEnabled(),
                    takeProfitPriceWatcher);
        }
    }

    /**
     * Errors for a disabled leg are not shown; the status-changed methods clear them when the leg
     * is switched off.
     */
    @Override
    public void priceErrorChanged(PriceOrder order) {
        super.priceErrorChanged(order);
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

    @Override
    public void priceWarningChanged(PriceOrder order) {
        super.priceWarningChanged(order);
        if (order == getCurrentOrder().getStopLossOrder()) {
            updateStopLossWarning();
        } else if (order == getCurrentOrder().getTakeProfitOrder()) {
            updateTakeProfitWarning();
        }
    }

    /**
     * Switching the selected account changes the currency used in the margin label, so the margin
     * is recomputed before the event goes on to the parent class.
     */
    @Override
    public boolean onEvent(UIEvent e) {
        if (e instanceof DataHolderChangedEvent && ((DataHolderChangedEvent) e).getDataName().equals("SELECTED_ACCOUNT")) {
            marginChanged(getCurrentOrder());
        }
        return super.onEvent(e);
    }

    /**
     * In the standalone app, a required margin above free margin gives the localized
     * insufficient-funds text, falling back to the string resource. Otherwise, on a demo account,
     * the inherited margin check may give the demo margin message. In all other cases the result
     * is an empty string, the same value passed to setError for a disabled leg.
     */
    private String getNotEnoughFundsError() {
        return getApp().isStandaloneApp() && isInsuredPriceTooBig() ? getApp().getLocalizationService().getTextWithDefault(
                "error_insufficient_funds", getContext().getString(StringResourceIds.error_insufficient_funds)) :
                ((isDemoAccountAndReqMarginLessFreeMargin(
                        LongDecimal.toDouble(getApp().getAccount().getFreeMargin()),
                        getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)
                )) ? this.getContext().getString(StringResourceIds.required_margin_validation_on_demo) : "");
    }

    /**
     * Free margin is held as a LongDecimal and converted to double before it is compared with the
     * model's required margin.
     */
    private boolean isInsuredPriceTooBig() {
        double freeMargin = LongDecimal.toDouble(getApp().getAccount().getFreeMargin());
        return getCurrentOrder().getModel().getRequiredMargin() > freeMargin;
    }

    /**
     * Take-profit warnings are shown in red. The stop-loss one uses the default warning colour.
     */
    private void updateTakeProfitWarning() {
        if (getCurrentOrder().isTakeProfitEnabled()) {
            setWarning(takeProfitPrice, getCurrentOrder().getTakeProfitOrder().getPriceWarning(), WarningHandler.WarningColor.RED);
        } else {
            clearWarning(takeProfitPrice);
        }
    }

    /**
     * Puts the tiered-margin text on the amount field while the order reports tiered margin, and
     * clears it otherwise. It runs after each main-order margin update.
     */
    private void updateTieredMarginWarning() {
        if(getCurrentOrder().isTieredMarginEnabled()) {
            setWarning(quantityEdit, getApp().getLocalizationService().getTextForKey("order_form_tiered_margin_reached"));
        } else {
            clearWarning(quantityEdit);
        }
    }

    private void updateStopLossWarning() {
        if (getCurrentOrder().isStopLossEnabled()) {
            setWarning(stopLossPrice, getCurrentOrder().getStopLossOrder().getPriceWarning());
        } else {
            clearWarning(stopLossPrice);
        }
    }

    /**
     * The insurance holder is null before firstUpdate, so a quantity change that early only
     * updates the funds error on the amount field.
     */
    @Override
    protected void onQuantityChanged() {
        super.onQuantityChanged();
        if (insuranceViewStateHolder != null) {
            insuranceViewStateHolder.updateOrderInsurance(getCurrentOrder());
        }
        setError(quantityEdit, getNotEnoughFundsError());
    }

    @Override
    protected void onQuantityUpdate() {
        super.onQuantityUpdate();
        // A typed amount comes here, not to quantityChanged: the minus controls follow it.
        enableQuantityMinusIfAboveMinimum();
        DataHolderProvider.Companion.getOrderEditorDataHolder(getApp()).getModel().updateValidationRequest();
    }

    /**
     * This replaces the parent class's handling and does nothing while the amount field is blank.
     * For the main order it first asks the model to recompute the required margin, then formats
     * the order-currency and account-currency figures. The one-currency label is used when the two
     * raw strings are equal, for example when both are 100.00. After the label, the spread notice,
     * GSL state and tiered-margin warning are refreshed, in that order.
     */
    @Override
    public void marginChanged(PriceOrder order) {
        if(TextUtils.isEmpty(getQuantityEdit().getText().toString().trim())) {
            return;
        }
        if (order == getCurrentOrder()) {
            OrderEditorModel model = getParamHolder().getModel();

            model.updateRequiredMargin(getCurrentOrder());

            String marginOrderCcyStr = ValueFormatUtils.formatCurrency(LongDecimal.parse(order.getMarginOrderCcyString()), model.getInstrument().getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp()));
            String marginAccCcyStr = ValueFormatUtils.formatCurrency(LongDecimal.parse(order.getMarginAccCcyString()), getParamHolder().getSelectedAccount().getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp()));

            if(order.getMarginOrderCcyString().equals(order.getMarginAccCcyString())) {
                margin.setText(this.getContext().getString(getOneCcyMarginTextId(), marginOrderCcyStr));
            } else {
                margin.setText(this.getContext().getString(getTwoCcyMarginTextId(), marginOrderCcyStr, marginAccCcyStr));
            }

            updateSpreadAndFee(getCurrentOrder().getSpreadAndFee());

            updateGslUI();
            updateTieredMarginWarning();
        }
    }

    /**
     * Out of trading hours, the checkbox stays usable if either the normal or the out-of-hours
     * take-profit flag is on. The leg counts as enabled only when both flags are on.
     */
    @Override
    public void takeProfitStatusChanged(ProtectedOrder order) {
        super.takeProfitStatusChanged(order);

        boolean isOutOfTradingHours = InstrumentUtils.isOutOfTradingHours(order.getModel().getInstrument());
        if (isOutOfTradingHours) {
            takeProfitCheckBox.setEnabled(order.isTakeProfitEnabled() || order.isOthTakeProfitEnabled());
        }

        boolean enabled = order.isTakeProfitEnabled() && order.isOthTakeProfitEnabled();
        // Writing the checkbox here can fire its listener again with the same value.
        takeProfitCheckBox.setChecked(enabled);
        takeProfitPrice.setEnabled(enabled && order.getTakeProfitOrder().isPriceChangeable());
        takeProfitMargin.setEnabled(enabled);

        for (View view : takeProfitLayouts) {
            view.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        if (enabled) {
            setError(takeProfitPrice, order.getTakeProfitOrder().getPriceError());
        } else {
            // Switching the leg off resets its price to 0 and clears the manual-change flag, so
            // turning it on again does not bring back the old value. The error text is cleared as
            // well.
            order.getTakeProfitOrder().getPrice().doSetValue(0);
            order.getTakeProfitOrder().getPrice().setManuallyChanged(false);
            setError(takeProfitPrice, "");
        }

        updateTakeProfitWarning();
    }

    @Override
    public void stopLossStatusChanged(ProtectedOrder order) {
        super.stopLossStatusChanged(order);

		// The checkbox rules match take profit: it stays usable out of hours if either flag is on,
		// but the leg is enabled only when both are on.
		boolean isOutOfTradingHours = InstrumentUtils.isOutOfTradingHours(order.getModel().getInstrument());
		if (isOutOfTradingHours) {
			stopLossCheckBox.setEnabled(order.isStopLossEnabled() || order.isOthStopLossEnabled());
		}

        boolean enabled = order.isStopLossEnabled() && order.isOthStopLossEnabled();
        stopLossCheckBox.setChecked(enabled);

        // As for take profit, the stop loss field also needs the leg's price to be changeable
        // before it accepts input.
        stopLossPrice.setEnabled(enabled && order.getStopLossOrder().isPriceChangeable());
        stopLossMargin.setEnabled(enabled);

        for (View view : stopLossLayouts) {
            view.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        if (enabled) {
            setError(stopLossPrice, order.getStopLossOrder().getPriceError());
        } else {
            // As for take profit, a disabled stop loss loses its price and manual flag, and its
            // error is cleared.
            order.getStopLossOrder().getPrice().doSetValue(0);
            order.getStopLossOrder().getPrice().setManuallyChanged(false);
            setError(stopLossPrice, "");
        }

        updateStopLossWarning();
    }

    /**
     * After the parent class updates the field, the matching step buttons and field backgrounds
     * are set. INVISIBLE keeps their space in the layout, and alpha 0 hides the background while
     * the field cannot be edited. For the amount field, the minus control is re-enabled if a step
     * down is still possible.
     */
    @Override
    protected void updateValue(EditText editText, String newValue, boolean enabled, TextWatcher watcher, boolean manual) {
        super.updateValue(editText, newValue, enabled, watcher, manual);
        if (editText == getQuantityEdit()) {
            quantityPlus.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            quantityMinus.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            enableQuantityMinusIfAboveMinimum();
            getQuantityEdit().getBackground().setAlpha(enabled ? 255 : 0);
            getQuantityEditFormatted().setEnabled(enabled);
            getQuantityEditFormatted().getBackground().setAlpha(enabled ? 255 : 0);
        } else if (editText == getPriceEdit()) {
            pricePlus.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            priceMinus.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            getPriceEdit().getBackground().setAlpha(enabled ? 255 : 0);
        }
    }

    /**
     * Updates that come from the model go through here and are not marked manual. The step buttons
     * call the five-argument form with true.
     */
    @Override
    protected void updateValue(EditText editText, String newValue, boolean enabled, TextWatcher watcher) {
        updateValue(editText, newValue, enabled, watcher, false);
    }

    /**
     * Detaches the leg watchers added in the constructor. The main price watcher is detached only
     * when one was created, which does not happen for type 7.
     */
    @Override
    public void cleanUp() {
        super.cleanUp();
        takeProfitPrice.removeTextChangedListener(takeProfitPriceWatcher);
        stopLossPrice.removeTextChangedListener(stopLossPriceWatcher);

        if (orderPriceWatcher != null && orderPrice != null) {
            orderPrice.removeTextChangedListener(orderPriceWatcher);
        }
    }

}
