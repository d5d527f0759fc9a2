/*
 * Connects the quantity input of an order editor screen to the current order, which it reads from
 * the shared order editor data holder. Text typed into quantityEdit passes through a watcher into
 * order.setQuantity. Model changes come back through the OrderEditorListener callbacks, which
 * write into the field with that watcher detached so the two directions do not feed each other.
 * When the layout also has a formatted quantity field, the two fields swap visibility on focus:
 * the raw field while editing, the formatted one otherwise. The class also shows the lot size,
 * passes errors and warnings to handlers from the vendor factory, and offers static helpers that
 * write values without moving the caret needlessly. Every other listener event is a no-op that
 * subclasses can override.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.model.order.base.StopOrder;
import com.fenvetro.dxmarket.client.model.order.base.listeners.OrderEditorListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.spinner.AbstractSpinnerViewPagerAdapter;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeSpinnerItem;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public abstract class GenericOrderViewHolder<OT extends AbstractOrder> extends GenericViewHolder<OT> implements OrderEditorListener {
    protected EditText quantityEdit;

    protected EditText quantityEditFormatted;

    /**
     * Kept so updateValue and cleanUp can detach exactly the listener that the constructor added.
     */
    protected TextWatcher quantityWatcher;

    private final ErrorHandler errorHandler;

    private final WarningHandler warningHandler;

    protected TextView lotSizeView;

    private final LotSizeFormatter lotSizeFormatter;

    public GenericOrderViewHolder(final Context context, final View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        // Both handlers come from the vendor factory, so that factory decides how errors and
        // warnings look; this class only hands over a field and a message.
        errorHandler = getApp().getVendorFactory().newErrorHandler(context, view, uiEventListener);
        warningHandler = getApp().getVendorFactory().newWarningHandler(context, view, uiEventListener);
        quantityEdit = (EditText) view.findViewById(R.id.orderQuantity);
        quantityEditFormatted = (EditText) view.findViewById(R.id.orderQuantity2);
        // The formatted field is optional in the layout; without it there is no focus swapping,
        // and updateQuantityEditFormatted does nothing.
        if (quantityEditFormatted != null) {
            quantityEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When the raw field loses focus it is hidden, the formatted display is shown
                    // and refreshed, and the quantity is marked as modified.
                    if (!hasFocus) {
                        quantityEdit.setVisibility(View.GONE);
                        quantityEditFormatted.setVisibility(View.VISIBLE);
                        onQuantityUpdate();
                        getCurrentOrder().quantityModified(true);
                    }
                }
            });
            quantityEditFormatted.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focusing the display field hands editing back to the raw field, with focus,
                    // the caret at the end of the text and the keyboard shown.
                    if (hasFocus) {
                        quantityEditFormatted.setVisibility(View.GONE);
                        quantityEdit.setVisibility(View.VISIBLE);
                        quantityEdit.requestFocus();
                        quantityEdit.setSelection(quantityEdit.getText().length());
                        getApp().showKeyboard(quantityEdit);
                        getCurrentOrder().quantityModified(true);
                    }
                }
            });
        }

        // the quantity field starts out non-empty
        if (quantityEdit.getText().length() == 0) {
            // A space rather than empty text matters because updateValueInField writes text only
            // into a non-empty field and otherwise sets just the hint, so the first
            // quantityChanged fills in real text. formatQuantity and quantityErrorChanged both
            // trim, so the space yields no formatted value and no error.
            quantityEdit.setText(" ");
        }

        disableSelection(quantityEdit);
        quantityEdit.addTextChangedListener(quantityWatcher = new AbstractOrderValueWatcher<OT>(quantityEdit, errorHandler) {
            @Override
            public void afterTextChanged(Editable editableText) {
                // Emptying the field while the first-launch flag is set clears the flag. Later
                // quantityChanged calls then skip the direct setText, and the empty field gets the
                // value only as a hint.
                if (TextUtils.isEmpty(editableText) && getParamHolder().isFirstLaunchOrderScreen()) {
                    getParamHolder().setFirstLaunchOrderScreen(false);
                }
                super.afterTextChanged(editableText);
                // Runs after the superclass has handled the text, so the formatted field mirrors
                // what was just typed.
                onQuantityUpdate();
            }

            @Override
            protected OT order() {
                return getCurrentOrder();
            }

            @Override
            protected boolean setValue(OT order, String valueStr) {
                return order.setQuantity(valueStr);
            }

            @Override
            protected String getValueString(OT order) {
                return order.getQuantityString();
            }

            @Override
            protected String getError(OT order) {
                return order.getQuantityError();
            }
        });

        lotSizeView = (TextView) view.findViewById(R.id.lotSizeView);
        lotSizeFormatter = getApp().getVendorFactory().newOrderEditorLotSizeFormatter();
    }

    @Override
    public void firstUpdate(OrderEditorModel model) {
        OT currentOrder = getCurrentOrder();
        quantityChanged(currentOrder);
        quantityParamsChanged(currentOrder);
    }

    protected OT getCurrentOrder() {
        // Unchecked cast; the holder assumes the model currently holds an order of its type OT.
        return (OT)getParamHolder().getModel().getOrderData();
    }

    protected OrderEditorDataHolder getParamHolder() {
        return BaseDataHolderHelper.getOrderEditorDataHolder(getApp());
    }

    protected ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    protected void onQuantityUpdate() {
        updateQuantityEditFormatted();
    }

    /**
     * Blank input, including the placeholder space, gives an empty string and is not passed to
     * QuantityFormatter.
     */
    private String formatQuantity(String str) {
        if (str.trim().isEmpty()) {
            return "";
        }
        return QuantityFormatter.formatQuantity(str);
    }

    protected void updateQuantityEditFormatted() {
        if (quantityEditFormatted != null) {
            String str = quantityEdit.getText().toString();
            quantityEditFormatted.setText(formatQuantity(str));
            // The caret goes to the end of the formatted text.
            quantityEditFormatted.setSelection(quantityEditFormatted.getText().length());
            CharSequence hint = quantityEdit.getHint();
            if (hint != null) {
                quantityEditFormatted.setHint(formatQuantity(hint.toString()));
            }
            // Copying the raw field's background keeps both fields looking alike when they swap;
            // if the raw field has no background, the display field is made transparent.
            final Drawable background = quantityEdit.getBackground();
            if (background != null) {
                quantityEditFormatted.setBackgroundDrawable(background);
            } else {
                quantityEditFormatted.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    protected EditText getQuantityEditFormatted() {
        return quantityEditFormatted;
    }

    @Override
    public void setDataFromObject(OT order) {
    }

    @Override
    protected OT getObjectFromUpdate(Object o) {
        return null;
    }

    protected EditText getQuantityEdit() {
        return quantityEdit;
    }

    /**
     * The base version ignores the flag, which callers pass as the first-launch state, and returns
     * the order's own quantity text.
     */
    protected String getQuantityValue(AbstractOrder order, boolean editorVisible) {
        return order.getQuantityString();
    }

    @Override
    public final void quantityChanged(AbstractOrder order) {
        // Callbacks for an order other than the one being edited are dropped.
        if (order != getCurrentOrder()) {
            return;
        }
        String quantityValue = getQuantityValue(order, getParamHolder().isFirstLaunchOrderScreen());
        // On first launch the text is written directly with setText, which skips setNewValue's
        // numeric-equality filter and leaves the watcher attached; updateValue then runs as usual.
        if (getParamHolder().isFirstLaunchOrderScreen()) {
            quantityEdit.setText(quantityValue);
        }
        updateValue(quantityEdit, quantityValue, order.isQuantityEditable(), quantityWatcher);
        updateQuantityEditFormatted();
        onQuantityChanged();
    }

    @Override
    public final void quantityErrorChanged(AbstractOrder order) {
        // No error is shown while the field is blank or holds only the placeholder space.
        if (order == getCurrentOrder() && !TextUtils.isEmpty(quantityEdit.getText().toString().trim())) {
            setError(quantityEdit, order.getQuantityError());
        }
    }

    @Override
    public final void quantityParamsChanged(AbstractOrder order) {
        if (order == getCurrentOrder()) {
            // The vendor's formatter builds the text from the model's instrument and the order.
            lotSizeView.setText(lotSizeFormatter.formatLotSize(getContext(), getParamHolder().getModel().getInstrument(), order));
        }
    }

    protected void setWarning(EditText editText, String message) {
        setWarning(editText, message, WarningHandler.WarningColor.GREEN);
    }

    protected void setWarning(EditText editText, String message, WarningHandler.WarningColor color) {
        warningHandler.setWarningToField(editText, message, color);
    }

    protected void clearWarning(EditText editText) {
        warningHandler.clear(editText);
    }

    protected void onQuantityChanged() {

    }

    protected void setError(final EditText editText, final String text) {
        errorHandler.setErrorToField(editText, text);
    }

    /**
     * Passes forceUpdate false, so an empty field receives the value only as its hint.
     */
    protected void updateValue(final EditText editText, String triggerValue, boolean enabled, TextWatcher listener) {
        updateValue(editText, triggerValue, enabled, listener, false);
    }

    protected void updateValue(final EditText editText, String triggerValue, boolean enabled, TextWatcher listener, boolean forceUpdate) {
        if (editText == null) {
            return;
        }
        // The watcher is removed during the write so the text set here is not handled as user
        // input and written back into the order. It is added again after the enabled state is
        // applied.
        editText.removeTextChangedListener(listener);
        if (forceUpdate) {
            setNewValue(editText, triggerValue);
        } else {
            updateValueInField(editText, triggerValue);
        }
        editText.setEnabled(enabled);
        editText.addTextChangedListener(listener);
    }

    protected static void updateValueInField(final EditText editText, String triggerValue) {
        // An empty field keeps its empty text and shows the value as a hint: with value 10 and an
        // empty field, the field stays empty and hints 10.
        if (editText.getText().length() != 0) {
            setNewValue(editText, triggerValue);
        } else {
            editText.setHint(triggerValue);
        }
    }

    public static boolean setNewValue(EditText editText, String value) {
        return setNewValue(editText, value, true);
    }

    /**
     * Used by setNewValue to compare two texts. Any text that LongDecimal.parse rejects maps to
     * the same fixed value, so two unparseable texts count as equal.
     */
    static long parseDecimal(String str) {
        try {
            return LongDecimal.parse(str);
        } catch (NumberFormatException ex) {
            return 16L;
        }
    }

    public static boolean setNewValue(EditText editText, String value, boolean filter) {
        String current = editText.getText().toString();
        // With filter on, the write is skipped when old and new text parse to the same long, or
        // when the new text is N/A; the field and its caret are then left unchanged.
        if (filter && (parseDecimal(current) == parseDecimal(value) || value.equals("N/A")) ) {
            return false;
        }
        // The caret position is kept but clamped to the new length: a caret at 5 with new text 12
        // ends at 2.
        int selection = editText.getSelectionStart();
        editText.setText(value);
        editText.setSelection(Math.min(selection, value.length()));
        return true;
    }

    /**
     * The remaining listener events do nothing here; a subclass overrides the ones its fields
     * display.
     */
    @Override
    public void onGlobalValidationError(ErrorTO errorTO) {
    }

    @Override
    public void attachOffsetChanged(AttachedOrder order) {
    }

    @Override
    public void attachOffsetErrorChanged(AttachedOrder order) {
    }

    @Override
    public void attachTrailModeChanged(AttachedStopOrder order) {
    }

    @Override
    public void directionChanged(PriceOrder order) {
    }

    @Override
    public void insuranceDataChanged(ProtectedOrder order) {
    }

    @Override
    public void marginChanged(PriceOrder order) {
    }

    @Override
    public void masterValueUpdated(AttachedOrder order) {
    }

    @Override
    public void plChanged(AttachedOrder order) {
    }

    @Override
    public void plErrorChanged(AttachedOrder order) {
    }

    @Override
    public void priceChanged(PriceOrder order) {
    }

    @Override
    public void priceErrorChanged(PriceOrder order) {
    }

    @Override
    public void purchasedSecuritiesChanged(PriceOrder order) {
    }

    @Override
    public void stopLossStatusChanged(ProtectedOrder order) {
    }

    @Override
    public void takeProfitStatusChanged(ProtectedOrder order) {
    }

    @Override
    public void trailValueChanged(StopOrder order) {
    }

    @Override
    public void trailValueErrorChanged(StopOrder order) {
    }

    @Override
    public void validityStateChanged(OrderEditorModel model) {
    }

    /**
     * Turns off long-press and text selection. The action mode callback returns false from
     * onCreateActionMode, so no copy or paste bar is started.
     */
    protected void disableSelection(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

    }

    /**
     * Detaches the quantity watcher so later text changes no longer reach the order, then clears
     * the error handler.
     */
    public void cleanUp() {
        quantityEdit.removeTextChangedListener(quantityWatcher);
        errorHandler.clear();
    }

    static String trimLeadingZerosWithSelectionShift(String str, EditText editText) {
        // Only zeros before the decimal point are removed, and at least one digit stays in front
        // of it: 007.5 becomes 7.5 with the caret moved back 2, 000 becomes 0, and 0.5 is
        // unchanged.
        int dot = str.indexOf('.');
        int last = dot > 0 ? dot : str.length();
        if (str.length() > 1) {
            int i = 0;
            while (i < last - 1 && str.charAt(i) == '0') { i++; }
            if (i > 0) {
                str = str.substring(i);
                // The caret moves left by the number of characters removed, but never below 0.
                editText.setSelection(Math.max(0, editText.getSelectionEnd() - i));
            }
        }
        return str;
    }

    /**
     * Spinner adapter of order types built from the given type values, starting on the entry whose
     * value equals selectedValue.
     */
    static class SubOrderChoiceAdapterImpl extends AbstractSpinnerViewPagerAdapter<OrderTypeSpinnerItem> {
        OrderTypeSpinnerItem[] items;
        int defaultIndex;

        SubOrderChoiceAdapterImpl(Context context, int[] values, int selectedValue) {
            super(context);
            items = OrderTypeSpinnerItem.newOrderTypes(values, context, getApp(context).getVendorFactory().getOrderTypeNameProvider());
            // If several entries match, the last one wins; if none does, the start stays at 0. For
            // values {1, 2, 3} and selectedValue 2 the start is index 1.
            for (int i = 0; i < values.length; i++) {
                if (values[i] == selectedValue) {
                    defaultIndex = i;
                }
            }
        }

        private static DXMarketApplication getApp(Context context) {
            return (DXMarketApplication) context.getApplicationContext();
        }

        @Override
        protected SlidingSpinnerItem<OrderTypeSpinnerItem>[] items() {
            return items;
        }

        @Override
        public int getStartPosition() {
            return defaultIndex;
        }
    }
}
