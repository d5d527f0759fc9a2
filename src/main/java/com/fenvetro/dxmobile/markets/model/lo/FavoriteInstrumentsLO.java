/*
 * Holds a favorite-instruments live object per registry name, with "FavoriteInstruments" as the
 * default name. getInstance looks the name up and, on a miss, creates an object seeded with an
 * empty FavoriteInstrumentsResponseTO and registers it. Later calls with the same name get that
 * same object.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class FavoriteInstrumentsLO extends AbstractLO {

    protected FavoriteInstrumentsLO(String name) {
        super(name, new FavoriteInstrumentsResponseTO());
    }

    public static FavoriteInstrumentsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "FavoriteInstruments");
    }

    public static FavoriteInstrumentsLO getInstance(LiveObjectRegistry registry, String name) {
        FavoriteInstrumentsLO instance = (FavoriteInstrumentsLO) registry.getLiveObject(name);
        if (instance == null) {
            instance = new FavoriteInstrumentsLO(name);
            registry.register(instance);
        }
        return instance;
    }

    /**
     * Casts the inherited change request. It throws ClassCastException if that request is not a
     * FavoriteInstrumentsRequestTO.
     */
    public FavoriteInstrumentsRequestTO createFavoriteInstrumentsRequest() {
        return (FavoriteInstrumentsRequestTO) newChangeRequest();
    }
}
