/*
 * Price-reach variant of the value editor, whose step comes from the first usable quote instead of
 * a resource. Until a quote with a non-zero bid arrives, step stays 0. The buttons and input stay
 * disabled, and formatting uses the default price pattern. After that, each quote rewrites the
 * value as bid plus defaultOffset steps while the data holder reports the value as floating.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ResourceIntegers;
import app.resources.StringResourceIds;

public class PriceChangeViewResolver extends ValueViewResolver {

    private final int defaultOffset;

    private int precision;
    private int pipSize;

    public PriceChangeViewResolver(LinearLayout container, AlertDataHolder alertDataHolder,
                                   UIEventListener eventListener) {
        super(container, alertDataHolder, eventListener);
        // This is read after super returns, and it is only used by updatePrice, which runs later
        // on quotes.
        defaultOffset = context.getResources().getInteger(ResourceIntegers.alert_price_default_value_offset);
    }

    @Override
    protected void applyDefaults() {
        // currently price value has no defaults
    }

    @Override
    public String getFormatPattern() {
        // A step of 0 means no quote has been seen yet, so there is no precision to build a
        // pattern from.
        if (step == 0) {
            return context.getString(StringResourceIds.default_price_alert_format_pattern);
        }

        // Builds "0." followed by one zero per decimal digit of the bid; for example, precision 3
        // gives "0.000". Precision 0 gives "0.#", which shows a fraction digit only when it is
        // non-zero.
        StringBuilder builder = new StringBuilder();
        builder.append("0.");
        if (precision == 0) {
            builder.append("#");
        } else {
            for (int i = 0; i < precision; i++) {
                builder.append("0");
            }
        }

        return builder.toString();
    }

    @Override
    public int getQuestionMarkDescription() {
        return StringResourceIds.price_reach_qm_description;
    }

    @Override
    public int getValueDescription() {
        return StringResourceIds.price_reach_alert_description;
    }

    @Override
    public void handleQuote(QuoteTO quoteTO) {
        // The order matters. The step must be learned before updatePrice uses it, and the base
        // call runs last so the enabled state reflects the new step and text.
        updateStep(quoteTO);
        updatePrice(quoteTO);
        super.handleQuote(quoteTO);
    }

    @Override
    protected void initDefaultStep() {
        // Zero marks the step as unknown until updateStep sees a quote.
        step = 0;
    }

    protected void updatePrice(QuoteTO quoteTO) {
        if (dataHolder.isValueFloating() && !quoteTO.equals(QuoteTO.EMPTY) && quoteTO.getBid() != 0) {
            // For example, a bid of 1.2345 with step 0.0001 and an offset of 5 gives
            // formatValue(1.2350).
            valueView.setText(formatValue(LongDecimal.toDouble(quoteTO.getBid()) + defaultOffset * step));
        }
    }

    protected void updateStep(QuoteTO quoteTO) {
        // This acts only once: after the first quote with a non-zero bid sets step, later quotes
        // leave step, pipSize and precision unchanged. A pip count of 4 gives step 10^-4 = 0.0001.
        if (step == 0 && !quoteTO.equals(QuoteTO.EMPTY) && quoteTO.getBid() != 0) {
            pipSize = quoteTO.getInstrument().getPipCount();
            precision = LongDecimal.getPrecision(quoteTO.getBid());
            step = Math.pow(10, -pipSize);
        }
    }

    @Override
    protected void updateViewState() {
        // Unlike the base version, this also disables the text input until a step is known and the
        // field has text.
        incrementButton.setEnabled(valueChangeReady());
        decrementButton.setEnabled(valueChangeReady());
        valueView.setEnabled(valueChangeReady());
    }

    /**
     * Same test as the base class's private check, which subclasses cannot call: a known step and
     * non-empty text.
     */
    private boolean valueChangeReady() {
        return step != 0 && !valueView.getText().toString().isEmpty();
    }
}
