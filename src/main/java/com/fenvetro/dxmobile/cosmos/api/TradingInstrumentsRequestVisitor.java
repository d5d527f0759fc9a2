package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.mobtr.api.ListTO;

/**
 * Receives what a TradingInstrumentsRequest asks for, by its request type.
 */
public interface TradingInstrumentsRequestVisitor {
    void onCategoryRequest(String category);

    void onFavoritesRequest(ListTO subscription);

    void onOrderedFavoritesRequest(ListTO subscription);

    void onPopularRequest();

    void onCustomRequest(ListTO subscription);
}
