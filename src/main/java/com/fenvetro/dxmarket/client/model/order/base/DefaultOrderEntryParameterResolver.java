package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.ErrorBuilder;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueParamsResolver;

/**
 * Reads the values an order's rule checkers need from the order itself. Values an order type
 * does not have resolve to 0.
 */
class DefaultOrderEntryParameterResolver implements OrderEntryValueParamsResolver {
    private final AbstractOrder order;

    DefaultOrderEntryParameterResolver(AbstractOrder order) {
        this.order = order;
    }

    @Override
    public ErrorBuilder resolveErrorBuilder() {
        return order;
    }

    @Override
    public long resolveOffset() {
        if (order instanceof AttachedOrder) {
            return ((AttachedOrder) order).getDecimalOffset();
        }
        // A trailing stop is placed at its trail distance from the market.
        if (order instanceof StopOrder) {
            return ((StopOrder) order).getDecimalTrailValue();
        }
        return 0;
    }

    @Override
    public long resolveParentPrice() {
        return order instanceof AttachedOrder ? ((AttachedOrder) order).getDecimalParentPrice() : 0;
    }

    @Override
    public long resolvePl() {
        return order instanceof AttachedOrder ? ((AttachedOrder) order).getDecimalPl() : 0;
    }

    @Override
    public long resolvePrice() {
        return order instanceof PriceOrder ? ((PriceOrder) order).getPriceValue().getDecimalValue() : 0;
    }

    @Override
    public long resolveQuantity() {
        return order.getDecimalQuantity();
    }
}
