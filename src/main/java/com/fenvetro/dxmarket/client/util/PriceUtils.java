/*
 * Splits a price's text into three parts for display, using the LongDecimal string and its
 * precision: a leading part, a middle part of about two characters ending at the required scale,
 * and any digits beyond it.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.api.LongDecimal;

public class PriceUtils {

	public static String[] split(long price, int requiredScale) {
		String valueCopy = LongDecimal.toString(price);
		int precision = LongDecimal.getPrecision(price);
		// NaN and infinite values are returned whole as the first part.
		if (LongDecimal.isNaN(price) || LongDecimal.isInfinite(price)) {

			return new String[] { valueCopy, "", "" };
		}

		int lastIndex = valueCopy.length() - 1;

        if (requiredScale > precision) {
			// For example, text "1.2" with precision 1 and scale 2 gives {"1.", "2", ""}.
			if (requiredScale - precision == 1 && valueCopy.length() > 0) {
				return new String[] { valueCopy.substring(0, lastIndex), valueCopy.substring(lastIndex), "" };
			} else {
				return new String[] { valueCopy, "", "" };
            }
        }

		int pointIndex = valueCopy.indexOf('.');
		boolean hasPoint = pointIndex >= 0;
        if (hasPoint) {
			lastIndex = pointIndex;
		}

		// For example, "1.23456" with precision 5 and scale 4 gives {"1.23", "45", "6"}. "123.45"
		// with precision 2 and scale 1 takes the incZeros path and gives {"12", "3.4", "5"}.
		boolean hasRest = precision > requiredScale;
		String[] result = new String[3];
		boolean incZeros = hasPoint && requiredScale < 2;

		int splitPoint = lastIndex + requiredScale - (incZeros ? 2 : 1);
		int splitIndex = Math.max(splitPoint, 0);
		result[0] = valueCopy.substring(0, splitIndex);

		// the end of the middle part is counted from the unclamped split point
		int partialIndex = splitPoint + (incZeros && requiredScale > 0 ? 3 : 2);
		result[1] = valueCopy.substring(splitIndex, partialIndex);
		result[2] = hasRest ? valueCopy.substring(partialIndex) : "";

		return result;
	}

}
