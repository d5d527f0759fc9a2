/*
 * Builds the confirmation text for closing a position: side label, size in instrument units,
 * instrument name and price, then an optional insurance notice. Labels and the notice come from
 * the builder helper, cast to PositionsStringBuilderHelper, and the element must be a PositionTO,
 * or the casts throw ClassCastException.
 */
package com.fenvetro.dxmarket.client.model.position;

import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

public class ClosePositionStringBuilder extends ConfirmationStringBuilder {

    public ClosePositionStringBuilder(Object builderHelper){
        super(builderHelper);
    }

    private void writeInsurance(PositionTO position, PositionsStringBuilderHelper helper, CharSequenceBuilder sb){
        // Appended only when insurance is present, has time left before expiration and the
        // floating P/L is a loss; the message gets that loss as a positive number after an HTML
        // line break.
        if (position.getInsurance() != PositionInsuranceTO.EMPTY && position.getInsurance().getTimeToExpiration() > 0 &&
                LongDecimal.toDouble(position.getFpl()) < 0){
            String price = getFormattedPrice(position.getFpl());
            String insuranceMessage = helper.getInsuranceClosePositionMessage(price);
            sb.append("<br>").append(insuranceMessage);
        }
    }

    @Override
    public CharSequence getConfirmationString(Object element, CharSequenceBuilder sb){
        final PositionsStringBuilderHelper helper = (PositionsStringBuilderHelper)getBuilderHelper();
        final PositionTO position = (PositionTO)element;
        final String shortStr = helper.getShort();
        final String longStr = helper.getLong();
        final long quantity = position.getQuantity();
        // The lot size keeps its fractional part when multiplying. For example, -2 lots
        // with lot size 100 prints as short 200.
        final double lotSize = LongDecimal.toDouble(position.getInstrument().getLotSize());
        // The size is printed with the position's quantity precision, e.g. 200 with precision 0
        // prints as "200".
        final int precision = position.getQuantityPrecision();
        final String symbolSize = PriceUtils.formatNumberToString(LongDecimal.toDouble(LongDecimal.abs(quantity))
                * lotSize, precision);
        // A zero quantity counts as long; only a negative sign selects the short label.
        sb.append(LongDecimal.sign(quantity) >= 0 ? longStr : shortStr)
                .append(" ")
                .append(QuantityFormatter.formatQuantity(symbolSize))
                .append(" ")
                .append(TextUtils.getInstrumentDisplayName(position.getInstrument()))
                .append(" @ ")
                .append(LongDecimal.toString(position.getPrice()));
        writeInsurance(position, helper, sb);
        return sb.toCharSequence();
    }

    /**
     * Drops the sign, so a floating loss of -12.5 becomes "12.5"; String.valueOf prints the double
     * with no precision formatting.
     */
    public String getFormattedPrice(long fpl){
        return String.valueOf(LongDecimal.toDouble(LongDecimal.abs(fpl)));
    }

}
