package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.FavoriteInstrumentsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.UUID;

/**
 * Atomic action that allow to send Add\Remove request the favorite instruments.
 */
public class FavoriteInstrumentsAction extends AbstractAtomicRequestPerformer {

    /**
     * Set only by the add/remove constructor. The other constructor leaves both lists null.
     */
    @Deprecated
    private ListTO toAdd;

    @Deprecated
    private ListTO toRemove;

    /**
     * Set only by the full-list constructor. It is null when the add/remove constructor is used.
     */
    private ListTO favorites;

    private boolean shouldClearAll;

	/**
	 * Constructor that allows atomic actions perform instruments Add\Remove dialog.
	 * 
	 * @param context  - atomic request context
	 * @param listener - live object listener
	 * @param toAdd    - list of instrument(s) to add to favorites list
	 * @param toRemove - list of instrument(s) to remove from favorites list
	 */
	public FavoriteInstrumentsAction(AtomicRequestContext context, LiveObjectListener listener, ListTO toAdd, ListTO toRemove) {
		super(context, listener);		
		this.toAdd = toAdd;
		this.toRemove = toRemove;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject lObject) {
		FavoriteInstrumentsRequestTO request = ((FavoriteInstrumentsLO) lObject).createFavoriteInstrumentsRequest();
		// All fields are sent whichever constructor was used, so the fields of the unused style go
		// out as null or false.
		request.setToAdd(toAdd);
		request.setToRemove(toRemove);
		request.setUpdatedInstrumentsList(favorites);
		// A fresh random value makes each request differ from the previous one, even when the
		// lists are identical.
		request.setDummy(UUID.randomUUID().toString());
		request.setShouldClearAll(shouldClearAll);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
		return FavoriteInstrumentsLO.getInstance(registry, internalId);
	}

    /**
     * Constructor that allows atomic actions perform instruments Add\Remove dialog
     * 
     * @param context  - atomic request context
     * @param listener - live object listener
     * @param favorites - updated favorites list
     * @param shouldClearAll - flag indicates whether to clear all
     */
    public FavoriteInstrumentsAction(AtomicRequestContext context, LiveObjectListener listener, ListTO favorites, boolean shouldClearAll) {
        super(context, listener);
        this.favorites = favorites;
        this.shouldClearAll = shouldClearAll;
    }
}
