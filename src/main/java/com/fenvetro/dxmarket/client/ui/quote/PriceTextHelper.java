package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.util.PriceUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Specially designed helper class for prices
 */
public class PriceTextHelper {
    /**
     * These index both styleProviders and the array from PriceUtils.split, so the constructor must
     * list the providers in this same order.
     */
    private static final int PRE_PIPS = 0;
    private static final int PIPS = 1;
    private static final int FRAC_PIPS = 2;

    private final Context context;
    private final StyleProvider[] styleProviders;

    public PriceTextHelper(Context context) {
        this(context, DefaultStyle.PRE_PIPS, DefaultStyle.PIPS, DefaultStyle.FRAC_PIPS);
    }

    public PriceTextHelper(Context context, StyleProvider prePipsProvider, StyleProvider pipsProvider,
            StyleProvider fracPipsProvider) {
        this.context = context;
        styleProviders = new StyleProvider[]{prePipsProvider, pipsProvider, fracPipsProvider};
    }

    /**
     * Creates preformatted CharSequence with quote style.
     * @param instrumentTO instrument providing the pip parameter
     * @param quoteValue price
     * @param prefix additional prefix if required
     * @return CharSequence with styles required. MAY BE USED FOR MULTIPLE SETTING
     */
    public CharSequence getPriceString(InstrumentTO instrumentTO, String prefix, long quoteValue, String suffix) {
        // Direction 0 selects the unchanged style in every shown provider.
        return getPriceString(quoteValue, 0, instrumentTO.getPipCount(), prefix, suffix);
    }

    /**
     * Sets preformatted CharSequence with quote style in TextView
     * @param textView target text view
     * @param instrumentTO target instrument to extract quote
     * @param prefix additional prefix if required
     * @param quoteValue price
     */
    public void updatePrice(TextView textView, InstrumentTO instrumentTO, String prefix, long quoteValue, String suffix) {
        textView.setText(getPriceString(quoteValue, 0, instrumentTO.getPipCount(), prefix, suffix));
    }

    /**
     * Sets preformatted CharSequence with quote style in TextView
     * @param textView target text view
     * @param quoteValueSelector Selector for quote extraction (ex BID, ASK, etc)
     * @param quote target quote to use
     */
    public void updateQuote(TextView textView, QuoteValue quoteValueSelector, QuoteTO quote) {
        // The int price from the selector widens to long. No prefix or suffix is added.
        textView.setText(getPriceString(quoteValueSelector.value(quote), quoteValueSelector.direction(quote),
                quote.getInstrument().getPipCount(), null, null));
    }

    // direction: 1 - up, 2 - down, anything else - unchanged
    private enum DefaultStyle implements StyleProvider {
        PRE_PIPS {
            @Override
            public int resolveAppearance(int direction) {
                switch (direction) {
                    case 1:
                        return R.style.Quote_PrePips_Up;
                    case 2:
                        return R.style.Quote_PrePips_Down;
                    default:
                        return R.style.Quote_PrePips;
                }
            }
        },
        PIPS {
            @Override
            public int resolveAppearance(int direction) {
                switch (direction) {
                    case 1:
                        return R.style.Quote_Pips_Up;
                    case 2:
                        return R.style.Quote_Pips_Down;
                    default:
                        return R.style.Quote_Pips;
                }
            }
        },
        FRAC_PIPS {
            @Override
            public int resolveAppearance(int direction) {
                switch (direction) {
                    case 1:
                        return R.style.Quote_FracPips_Up;
                    case 2:
                        return R.style.Quote_FracPips_Down;
                    default:
                        return R.style.Quote_FracPips;
                }
            }
        };

        /**
         * Reached only by a constant without its own override. All three shown constants override
         * it.
         */
        @Override
        public int resolveAppearance(int direction) {
            throw new UnsupportedOperationException();
        }
    }

    public enum QuoteValue {
        BID {
            @Override
            public int direction(QuoteTO quoteTO) {
                return quoteTO.getBidDirection();
            }

            @Override
            public int value(QuoteTO quoteTO) {
                return quoteTO.getBid();
            }
        },
        ASK {
            @Override
            public int direction(QuoteTO quoteTO) {
                return quoteTO.getAskDirection();
            }

            @Override
            public int value(QuoteTO quoteTO) {
                return quoteTO.getAsk();
            }
        },
        LAST {
            @Override
            public int direction(QuoteTO quoteTO) {
                return quoteTO.getLastDirection();
            }

            @Override
            public int value(QuoteTO quoteTO) {
                return quoteTO.getLast();
            }
        };

        /**
         * Extract direction from quoteTO
         * @param quoteTO target quote
         * @return direction of price
         */
        public int direction(QuoteTO quoteTO) {
            // The base versions throw, so each constant must override both direction and value.
            throw new UnsupportedOperationException();
        }

        /**
         * Extract value from quoteTO
         * @param quoteTO target quote
         * @return value of price
         */
        public int value(QuoteTO quoteTO) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * NaN or infinite values come back as plain text from Utils.formatDecimalValue, without
     * prefix, postfix or styling.
     */
    protected CharSequence getPriceString(long decimal, int direction, int pipCount, String prefix, String postfix) {
        if (LongDecimal.isNaN(decimal) || LongDecimal.isInfinite(decimal))
            return Utils.formatDecimalValue(decimal);
        if (prefix == null)
            prefix = "";
        if (postfix == null)
            postfix = "";
        // The span offsets assume the split parts, joined, equal LongDecimal.toString(decimal). If
        // the lengths differ, styles land on the wrong characters.
        final String[] quoteSplit = PriceUtils.split(decimal, pipCount);
        // Spans start after the prefix. With prefix "B " and parts "1.23", "45", "6", the spans
        // cover [2,6), [6,8) and [8,9), and the postfix stays unstyled.
        final int start = prefix.length();
        final SpannableString result = new SpannableString(prefix + LongDecimal.toString(decimal) + postfix);
        {
            final TextAppearanceSpan span = new TextAppearanceSpan(context, styleProviders[PRE_PIPS].resolveAppearance(direction));
            final int end = start + quoteSplit[PRE_PIPS].length();
            // With INCLUSIVE_EXCLUSIVE, text later inserted at a span's start joins the span, but
            // text inserted at its end does not.
            result.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        {
            final TextAppearanceSpan span = new TextAppearanceSpan(context, styleProviders[PIPS].resolveAppearance(direction));
            final int end = start + quoteSplit[PRE_PIPS].length() + quoteSplit[PIPS].length();
            result.setSpan(span, start + quoteSplit[PRE_PIPS].length(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The fractional span is skipped when that part is empty. The pips span is always set,
        // even when empty.
        if (quoteSplit[FRAC_PIPS].length() > 0) {
            final TextAppearanceSpan span = new TextAppearanceSpan(context, styleProviders[FRAC_PIPS].resolveAppearance(direction));
            final int end = start + quoteSplit[PRE_PIPS].length() + quoteSplit[PIPS].length() + quoteSplit[FRAC_PIPS].length();
            result.setSpan(span, start + quoteSplit[PRE_PIPS].length() + quoteSplit[PIPS].length(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Each call builds a new SpannableString, so the result can be set on several views.
        return result;
    }

    /**
     * Provides styles for pips regions (3 regions: pre pip, pip and frac pip)
     */
    public interface StyleProvider {

        /**
         * Resolves appearance for specified direction
         * @param direction price direction
         * @return resource identificator for style
         */
        public int resolveAppearance(int direction);
    }
}
