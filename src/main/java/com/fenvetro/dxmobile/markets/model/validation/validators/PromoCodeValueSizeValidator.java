/*
 * Applies the inherited inclusive length check to a promo code but lets an empty value pass, so
 * the field is optional; its error message quotes the same bounds, two to fifty unless others are
 * given.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

public class PromoCodeValueSizeValidator extends ValueSizeValidator {
    public PromoCodeValueSizeValidator(FieldValidationErrorStringProvider provider) {
        super(provider);
    }

    public PromoCodeValueSizeValidator(FieldValidationErrorStringProvider provider, int minSize, int maxSize) {
        super(provider, minSize, maxSize);
    }

    @Override
    public String getErrorString() {
        return provider.getPromoCodeTextSizeError(getMinSize(), getMaxSize());
    }

    @Override
    public boolean validateValue(String value) {
        // Short-circuits: an empty code is accepted before super checks the length.
        return TextUtils.isEmpty(value) || super.validateValue(value);
    }
}
