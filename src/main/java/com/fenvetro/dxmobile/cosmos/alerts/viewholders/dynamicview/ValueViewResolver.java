/*
 * Shared base for alerts edited as a single number. It inflates the value layout into the
 * container and wires a description label, a text input, increment and decrement buttons, and a
 * help icon, pushing every value change to the AlertDataHolder. Subclasses supply the step, the
 * default value, the format pattern and the text ids. The constructor calls initDefaultStep before
 * building the controls, while fields that subclass constructors assign are still unset. A manual
 * key press or a button press turns floating off in the holder.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.AlertWrapper;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ValueViewResolver implements ViewResolver {

    protected View incrementButton;
    protected View decrementButton;
    protected View questionMark;
    protected TextView descriptionView;
    protected EditText valueView;
    /**
     * The amount added or subtracted per button press. A value of 0 means there is no step yet and
     * keeps the buttons disabled.
     */
    protected double step;

    private final View.OnClickListener changeValueClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // One listener serves both buttons; the clicked view's id picks the sign of the step.
            if (v.getId() == ViewIds.value_increment_button) {
                changeValue(step);
            } else if (v.getId() == ViewIds.value_decrement_button) {
                changeValue(-step);
            }
        }
    };

    protected final UIEventListener eventListener;
    protected final Context context;
    protected AlertDataHolder dataHolder;

    public ValueViewResolver(LinearLayout container, AlertDataHolder alertDataHolder, UIEventListener eventListener) {

        this.eventListener = eventListener;
        dataHolder = alertDataHolder;
        context = container.getContext();
        // Clears the previous resolver's views so only this layout remains.
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(LayoutIds.value_alert_layout, container, true);
        // The step must be set before configureChangeValueControls, whose updateViewState reads
        // it.
        initDefaultStep();
        configureDescriptionView(container);
        configureValueView(container);
        configureChangeValueControls(container);
        configureQuestionMarkView(container);
    }

    private void changeValue(double offset) {
        // Empty or unparseable text counts as 0. For example, text "10" with step 5 becomes
        // formatValue(15.0). setText then fires the watcher, which sends the new number to the
        // holder.
        valueView.setText(formatValue(parseDoubleValue(valueView.getText()) + offset));
        dataHolder.updateFloating(false);
    }

    private void configureChangeValueControls(LinearLayout container) {
        incrementButton = container.findViewById(ViewIds.value_increment_button);
        decrementButton = container.findViewById(ViewIds.value_decrement_button);
        incrementButton.setOnClickListener(changeValueClickListener);
        decrementButton.setOnClickListener(changeValueClickListener);
        updateViewState();
    }

    private void configureValueView(LinearLayout container) {
        valueView = (EditText) container.findViewById(ViewIds.value_input_view);
        valueView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // This also fires for setText calls made in code, so every formatted value,
                // including defaults and quote-driven prices, reaches the holder.
                dataHolder.updateValue(parseDoubleValue(editable));
            }
        });

        valueView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // stop floating if user typing manually
                dataHolder.updateFloating(false);
                // Returning false lets the key event reach the EditText as usual, so typing still
                // works.
                return false;
            }
        });
    }

    private double parseDoubleValue(Editable editable) {
        if (editable.toString().isEmpty()) {
            return 0;
        }

        // Partial input such as "-" or "." makes parseDouble throw, and that case yields 0.
        try {
            return Double.parseDouble(editable.toString());
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean valueChangeReady() {
        return step != 0 && !valueView.getText().toString().isEmpty();
    }

    protected abstract void applyDefaults();

    protected void configureDescriptionView(LinearLayout container) {
        descriptionView = (TextView) container.findViewById(ViewIds.value_reach_description_view);
        descriptionView.setText(getValueDescription());
    }

    protected void configureQuestionMarkView(LinearLayout container) {
        questionMark = container.findViewById(ViewIds.value_reach_question_mark);
        questionMark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // this is the anonymous click listener, passed as the event's source.
                eventListener.onEvent(new QuestionMarkDialogEvent(this)
                        .setDescription(getQuestionMarkDescription()));
            }
        });
    }

    protected String formatValue(double value) {
        // Infinities are replaced with 0 before formatting.
        if (!isValidValue(value)) {
            value = 0;
        }
        // Fixed English symbols keep '.' as the separator on any device locale, which matches what
        // Double.parseDouble reads back.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        // The pattern is fetched on each call, so a pattern that changes with subclass state, such
        // as price precision, applies at once.
        DecimalFormat valueFormatter = new DecimalFormat(getFormatPattern(), symbols);
        return valueFormatter.format(value);
    }

    public abstract int getQuestionMarkDescription();

    protected String getFormatPattern() {
        return context.getString(StringResourceIds.default_value_alert_format_pattern);
    }

    protected abstract int getValueDescription();

    @Override
    public void handleQuote(QuoteTO quoteTO) {
        updateViewState();
    }

    protected abstract void initDefaultStep();

    @Override
    public void initDefaultView(AlertWrapper alertWrapper) {
        // An empty alert gets the subclass default; otherwise the stored long-decimal value is
        // converted and shown. Both paths refresh the enabled state.
        if (alertWrapper.isValueEmpty()) {
            applyDefaults();
            updateViewState();
        } else {
            valueView.setText(formatValue(LongDecimal.toDouble(alertWrapper.getValue())));
            updateViewState();
        }
    }

    protected void updateViewState() {
        // Both buttons need a known step and non-empty text.
        incrementButton.setEnabled(valueChangeReady());
        decrementButton.setEnabled(valueChangeReady());
    }

    private boolean isValidValue(double value) {
        return value != Double.POSITIVE_INFINITY && value != Double.NEGATIVE_INFINITY;
    }
}
