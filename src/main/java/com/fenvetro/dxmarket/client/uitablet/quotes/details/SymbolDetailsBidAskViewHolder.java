/*
 * Fills the tablet quote header with the symbol, direction arrow, last price, net change and
 * percent change of the charted instrument. Live object updates are narrowed to the
 * SymbolDetailsResultTO whose id matches the chart data id, and drawn only when its version
 * differs from the last one drawn. The holder also listens to the ChartDataHolder. A chart_profile
 * change resets the header to the new symbol with zero values, and any other change shows or hides
 * the quote info block by fullscreen state. Tapping the symbol fires an event to manage
 * instruments.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes.details;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public class SymbolDetailsBidAskViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {
    private static final int RED = R.color.quote_item_view_holder_red;
    private static final int GREEN = R.color.quote_item_view_holder_green;
    private static final int DEFAULT = R.color.default_text_color;
    /**
     * Marks "no drawable": setDirectionImage hides the arrow for it, and the three-argument
     * getResource returns it for unmatched directions.
     */
    private static final int INVISIBLE = -1;

    private final View quoteInfoLayout;

    private final TextView symbolText;
    private final ImageView directionImage;
    private final TextView lastText;
    private final TextView netChangeText;
    private final TextView percentChangeText;

    /**
     * Starts at -1, so the first result with a non-empty symbol is drawn unless its version is
     * also -1.
     */
    private int lastVersion = -1;

    private final UIEventProcessor mProcessor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(final DataHolderChangedEvent aEvent) {
            ChartDataHolder chartDataHolder = getDataHolder(ChartDataHolder.class);
            // A profile switch shows the new symbol at once and clears the values. Zero maps to
            // direction 0, so both change fields get the default text color, and the arrow stays
            // hidden until the next quote is drawn.
            if (aEvent.getDataName().equals("chart_profile")) {
                InstrumentTO instrument = chartDataHolder.getParams().getInstrument();

                symbolText.setText(instrument.getSymbol());
                setLast(0L);
                setNetChange(0L);
                setPercentChange(0L);
                setDirectionImage(INVISIBLE);
            } else {
                updateSubviewsVisibilityState();
            }

            return false;
        }
    };

    public SymbolDetailsBidAskViewHolder(Context aContext, View aView, UIEventListener aEventListener) {
        super(aContext, aView, aEventListener);

        ChartDataHolder chartDataHolder = getDataHolder(ChartDataHolder.class);
        chartDataHolder.addListener(this);

        quoteInfoLayout = aView.findViewById(R.id.quote_header_container);
        symbolText = (TextView) aView.findViewById(R.id.quote_symbol);

        symbolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new StartManageInstrumentsEvent(symbolText));
            }
        });

        directionImage = (ImageView) aView.findViewById(R.id.quote_direction);
        lastText = (TextView) aView.findViewById(R.id.quote_last_value);
        netChangeText = (TextView) aView.findViewById(R.id.quote_net_change);
        percentChangeText = (TextView) aView.findViewById(R.id.quote_percent_change);

        InstrumentTO instrument = chartDataHolder.getParams().getInstrument();
        // When the charted instrument equals InstrumentTO.EMPTY, the header shows the tap_here
        // string instead of a symbol, pointing to the click handler set above.
        String symbol = instrument.equals(InstrumentTO.EMPTY)
                ? aContext.getString(R.string.tap_here)
                : instrument.getSymbol();
        symbolText.setText(symbol);
    }

    private int getDirectionForQuote(QuoteTO quote) {
        return getApp().getVendorFactory().getDirectionForQuote(quote);
    }

    private static int getResource(int aDirection, int aRedResource, int aGreenResource) {
        // Used for arrows only: a direction other than 1 or 2 maps to INVISIBLE, which
        // setDirectionImage turns into a hidden arrow.
        return getResource(aDirection, aRedResource, aGreenResource, INVISIBLE);
    }

    private void setDirectionImage(int aResourceId) {
        // Each setter checks its view first, because findViewById returns null when the layout has
        // no such id.
        if (directionImage != null) {
            if (aResourceId != INVISIBLE) {
                directionImage.setVisibility(View.VISIBLE);
                directionImage.setImageResource(aResourceId);
            } else {
                directionImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setLast(long aLast) {
        if (lastText != null) {
            lastText.setText(Utils.formatDecimalValue(aLast));
        }
    }

    private void setNetChange(long aNetChange) {
        if (netChangeText != null) {
            netChangeText.setText(Utils.formatDecimalValue(aNetChange));
            netChangeText.setTextColor(
                    getContext()
                            .getResources()
                            .getColor(
                                    getResource(
                                            directionFromValue(aNetChange),
                                            RED,
                                            GREEN,
                                            DEFAULT
                                    )
                            )
            );
        }
    }

    private void setPercentChange(long aChangePercent) {
        if (percentChangeText != null) {
            percentChangeText.setText(Utils.formatDecimalValue(aChangePercent));
            percentChangeText.setTextColor(
                    getContext()
                            .getResources()
                            .getColor(
                                    getResource(
                                            directionFromValue(aChangePercent),
                                            RED,
                                            GREEN,
                                            DEFAULT
                                    )
                            )
            );
        }
    }

    /**
     * Maps a value to the direction codes getResource expects: 0 for zero, 1 for positive and 2
     * for negative. For example, a net change of -150 gives 2 and so red text, and 0 gives 0 and
     * the default color.
     */
    private static int directionFromValue(long aValue) {
        if (LongDecimal.sign(aValue) == 0) {
            return 0;
        }
        return aValue > 0 ? 1 : 2;
    }

    private static int getResource(int aDirection, int aRedResource, int aGreenResource, int aDefaultResource) {
        // 2 selects red, 1 selects green, and any other value, including 0, selects the default.
        return aDirection == 2
                ? aRedResource
                : aDirection == 1 ? aGreenResource : aDefaultResource;
    }

    private void updateSubviewsVisibilityState() {
        if (quoteInfoLayout != null) {
            // In fullscreen the quote info block is set to GONE, so it takes no space in the
            // layout.
            quoteInfoLayout.setVisibility(
                    getDataHolder(ChartDataHolder.class).isFullscreen()
                            ? View.GONE
                            : View.VISIBLE
            );
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The event calls the matching process method on mProcessor. Only the
        // DataHolderChangedEvent handler is overridden here, and its result is returned unchanged.
        return event.processBy(mProcessor);
    }

    @Override
    protected SymbolDetailsResultTO getObjectFromUpdate(Object object) {
        // Any other update type, or a response with no result for the current chart data id,
        // yields null.
        if (object instanceof MultiQuoteDetailsResponseTO) {
            String chartDataId = getDataHolder(ChartDataHolder.class).getChartDataId();

            for (SymbolDetailsResultTO result
                    : (Iterable<SymbolDetailsResultTO>) ((MultiQuoteDetailsResponseTO) object).getQuoteDetails()) {
                // The first result whose id equals the chart data id is used.
                if (result.getId().equals(chartDataId)) {
                    return result;
                }
            }
        }

        return null;
    }

    @Override
    public void setDataFromObject(SymbolDetailsResultTO result) {
        // Skips a version that was already drawn and any result with an empty symbol. An
        // empty-symbol result leaves lastVersion unchanged, so a later result with the same
        // version and a symbol is still drawn. For example, with lastVersion 5, version 5 is
        // ignored and version 6 is drawn.
        if (lastVersion != result.getObjectVersion() && result.getQuote().getInstrument().getSymbol().length() != 0) {
            lastVersion = result.getObjectVersion();

            final QuoteTO quote = result.getQuote();
            final InstrumentTO instrument = quote.getInstrument();

            symbolText.setText(instrument.getSymbol());
            // Visibility is refreshed here as well, so the fullscreen state is applied on every
            // update that gets drawn.
            updateSubviewsVisibilityState();
            // Vendor direction 1 shows the up arrow, 2 shows the down arrow, and any other value
            // hides the arrow.
            setDirectionImage(
                    getResource(
                            getDirectionForQuote(quote),
                            R.drawable.ic_arrow_down,
                            R.drawable.ic_arrow_up
                    )
            );

            setLast(quote.getLast());
            setNetChange(quote.getNetChange());
            setPercentChange(quote.getPercentChange());
        }
    }
}
