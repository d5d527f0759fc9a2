/*
 * Builds the text shown to confirm closing a position, and picks one of two layouts by instrument
 * type. getConfirmationString casts the object to a position. For instruments that
 * CosmosUtils.isSBInstrument accepts, it returns a localized template filled with quantity,
 * instrument name, price, account currency and pip size. For all others, it appends a short or
 * long label, the quantity, the name and the price to the passed builder, plus an insurance note
 * when one applies. Both paths show the absolute raw quantity times the instrument lot size,
 * formatted to the position's quantity precision. getFormattedPrice is public so a subclass can
 * change how the insurance amount is printed.
 */
package com.fenvetro.dxmobile.cosmos.ui.position;

import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmarket.client.model.position.PositionsStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;

public class ClosePositionStringBuilder extends ConfirmationStringBuilder {

    private CosmosApplication cosmosApplication;

    public ClosePositionStringBuilder(Object builderHelper, CosmosApplication cosmosApplication) {
        super(builderHelper);
        this.cosmosApplication = cosmosApplication;
    }

    private CharSequence getConfirmationStringFXInstrument(PositionTO position, CharSequenceBuilder ret) {
        PositionsStringBuilderHelper helper = (PositionsStringBuilderHelper) getBuilderHelper();

        String shrt = helper.getShort();
        String lng = helper.getLong();

        long quantity = position.getQuantity();
        // A fractional lot size is kept.
        double quantityRawLong = LongDecimal.toDouble(position.getInstrument().getLotSize());
        int precision = position.getQuantityPrecision();

        // The sign of the raw quantity chooses the label: a negative value gives the short text,
        // and zero or positive gives the long one. The amount is the absolute quantity times the
        // lot size, so a quantity worth -2 with a lot size of 1000 reads as the short label
        // followed by 2000 at the position's precision.
        ret.append(LongDecimal.sign(quantity) < 0 ? shrt : lng)
                .append(" ")
                .append(QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(LongDecimal.toDouble(LongDecimal.abs(quantity)) * quantityRawLong, precision)))
                .append(" ").append(TextUtils.getInstrumentDisplayName(position.getInstrument()))
                .append(" @ ").append(LongDecimal.toString(position.getPrice()));

        // The insurance text is appended after the price, so it always ends up last in the
        // builder's output.
        writeInsurance(position, helper, ret);

        return ret.toCharSequence();
    }

    private CharSequence getConfirmationStringSBInstrument(PositionTO position) {
        long quantity = position.getQuantity();
        double quantityRawLong = LongDecimal.toDouble(position.getInstrument().getLotSize());
        int precision = position.getQuantityPrecision();

        LocalizationService localizationService = cosmosApplication.getLocalizationService();

        // Buy means a non-negative quantity, the same rule isPositionBuy applies. The key selects
        // the localized template, and the string resource is the default handed to the service
        // alongside it.
        String key = isPositionBuy(position) ? "mobile_sb_position_confirmation_buy" : "mobile_sb_position_confirmation_sell";
        String defaultValue = isPositionBuy(position) ?
                cosmosApplication.getString(StringResourceIds.mobile_sb_position_confirmation_buy) :
                cosmosApplication.getString(StringResourceIds.mobile_sb_position_confirmation_sell);

        // Template arguments are positional. The formatted quantity sits at both index 0 and index
        // 3, so a template can show it twice.
        return localizationService.getFormattedTextWithDefaultForKey(
                key,
                new String[] {
                        QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(LongDecimal.toDouble(LongDecimal.abs(quantity)) * quantityRawLong, precision)),
                        TextUtils.getInstrumentDisplayName(position.getInstrument()),
                        LongDecimal.toString(position.getPrice()),
                        QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(LongDecimal.toDouble(LongDecimal.abs(quantity)) * quantityRawLong, precision)),
                        cosmosApplication.getAccount().getCurrencyCode(),
                        CosmosUtils.getPipSize(position.getInstrument())
                },
                defaultValue
        );
    }

    private boolean isPositionBuy(PositionTO position) {
        return LongDecimal.sign(position.getQuantity()) >= 0;
    }

    /**
     * Adds the message on a new HTML line only when the insurance is not the EMPTY instance, its
     * time to expiration is above zero, and getFpl is negative. The message carries the amount
     * from getFpl without its sign, formatted by getFormattedPrice.
     */
    private void writeInsurance(PositionTO position, PositionsStringBuilderHelper helper, CharSequenceBuilder sb) {
        if (position.getInsurance() != PositionInsuranceTO.EMPTY &&
                position.getInsurance().getTimeToExpiration() > 0 && LongDecimal.toDouble(position.getFpl()) < 0) {
            String msg = helper.getInsuranceClosePositionMessage(getFormattedPrice(position.getFpl()));
            sb.append("<br>").append(msg);
        }
    }

    @Override
    public CharSequence getConfirmationString(Object aObject, CharSequenceBuilder sb) {
        PositionTO position = (PositionTO) aObject;

        // Only the non-SB path writes into the passed builder. The SB path returns the localized
        // text directly.
        return CosmosUtils.isSBInstrument(position.getInstrument()) ?
                getConfirmationStringSBInstrument(position) :
                getConfirmationStringFXInstrument(position, sb);
    }

    /**
     * Drops the sign and prints the plain double, so a value worth -12.5 becomes "12.5".
     */
    public String getFormattedPrice(long fpl) {
        return String.valueOf(LongDecimal.toDouble(LongDecimal.abs(fpl)));
    }
}
