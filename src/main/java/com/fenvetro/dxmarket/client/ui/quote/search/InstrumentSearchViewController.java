/*
 * Drives an instrument search screen that switches between two states by the typed text: an empty
 * field requests the instrument tree with an empty path, and any other text requests instruments
 * matching it by name and description. Typed text arrives as a TextInputChangedEvent.
 * setCurrentInput stores it, records it in the open-position data holder and switches state; that
 * clears instruments added to favorites, hides the indication and runs the matching request
 * action. Results come back through dataChanged, which lets the superclass see only the live
 * object that belongs to the current state. onStart and onStop pair up the tree listener,
 * back-press registration and keyboard hiding.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.dxmarket.client.model.lo.InstrumentTreeLO;
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.ProgressProviderImpl;
import com.fenvetro.dxmarket.client.ui.generic.action.LOAction;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource;
import com.fenvetro.dxmarket.client.ui.quote.InstrumentsRequestAction;
import com.fenvetro.dxmarket.client.ui.quote.event.ApplyInstrumentListChangesEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.TextInputChangedEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.OpenPositionSourceDataHolder;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

public class InstrumentSearchViewController extends DetailsViewController implements OnBackPressedListener {

    /**
     * onStart recomputes this from lastInput, so when the screen starts again the previous text
     * decides the state, not this initial value.
     */
    private State currentState = State.EMPTY_FIELD_PROCESSING;
    /**
     * Stays null until the first input event, and fromInput treats null the same as an empty
     * string.
     */
    private String lastInput;
	/**
	 * Filled on the first getContentViewIds call and reused after that, so the view holders are
	 * asked only once.
	 */
	private int[] contentViewIds;
	private final IndicationManager mIndicationManager;

	/**
	 * Handles these three event types itself; any other event falls through to the superclass in
	 * onEvent.
	 */
	private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(TextInputChangedEvent event) {
            setCurrentInput(event.getInput());
            return true;
        }

        @Override
        public boolean process(ApplyInstrumentListChangesEvent event) {
            QuotesDataHolder watchlistsManager = BaseDataHolderHelper.getQuotesDataHolder(getApp());
            // The watchlist is marked as updated before onApplyChanges runs, so the flag is
            // already set when the fragment is asked to close.
            watchlistsManager.setWatchlistUpdated(true);
            onApplyChanges(watchlistsManager.getCurrentFavoritesManager());
            return true;
        }

        @Override
        public boolean process(InvalidateEvent event) {
			// A stale not-found error is cleared before the current state's live object is
			// delivered again.
			getIndicationManager().hideIndication(DefaultIndicationTypes.NOT_FOUND_ERROR);
            onInvalidate(currentState);
            return true;
        };

    };

	public InstrumentSearchViewController(Context context) {
		super(context);
		mIndicationManager = new DefaultIndicationManagerImpl(context, this, new ProgressProviderImpl(context, this));
	}	

    /**
     * needToClearFavorites is true on the user-input path (switchState) and false from onStart, so
     * added instruments survive a restart of the screen but are dropped whenever the text changes.
     */
    private void switchStateImpl(State newState, boolean needToClearFavorites){
        if(needToClearFavorites){
            final FavoritesManager currentFavoritesManager = BaseDataHolderHelper.getQuotesDataHolder(getApp()).getCurrentFavoritesManager();
            currentFavoritesManager.clearAddedInstruments();
            currentFavoritesManager.fireSubscriptionChanged();
        }

		// The previous request's loading indicator is hidden first; ShowIndicationRunnable shows
		// it again only if the new live object is not up to date.
		getIndicationManager().hideDefaultIndication();
        currentState = newState;
        onSwitchState(newState);
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        // Example: while SEARCHING, an update from the tree live object, which stays registered
        // from onStart, returns false here and is ignored.
        if (needProcessDataChanged(liveObject, currentState)) {
            super.dataChanged(liveObject);
		}
	}

	@Override
	protected int[] getContentViewIds() {
		if(contentViewIds == null){
			int[] appendedIds = getContentIdsFromViewHolders();
			contentViewIds = appendedIds;
			return appendedIds;
		}
		return contentViewIds;
	}

	@Override
	public IndicationType getDefaultIndicationType() {
		return DefaultIndicationTypes.SEARCH_LOADING;
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return mIndicationManager;
	}

	protected LiveObject getInstrumentTreeLO() {
        return InstrumentTreeLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.instrument_search;
    }

    @Override
    protected LiveObject getLiveObject() {
        return InstrumentsLO.getInstance(getApp().getRegistry());
    }

    @Override
	protected int getMessageViewId() {
		return R.id.search_progress_message;
	}

	@Override
    protected int[] getProgressViewIds() {
        return new int[]{R.id.search_progress};
    }

    /**
     * EMPTY_FIELD_PROCESSING accepts any object of the same runtime class as the tree live object,
     * and SEARCHING accepts any InstrumentsLO. Any other state accepts nothing.
     */
    protected boolean needProcessDataChanged(LiveObject liveObject, State state) {
        switch (state) {
            case EMPTY_FIELD_PROCESSING:
                return (getInstrumentTreeLO().getClass().isInstance(liveObject));
            case SEARCHING:
                return (liveObject instanceof InstrumentsLO);
            default:
                return false;
        }
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View view) {
		return new GenericViewHolder[]{new InstrumentSearchViewHolder(getContext(), view, this)};
	}

    /**
     * The manager argument is unused here; this version only asks for the fragment to be closed.
     */
    protected void onApplyChanges(FavoritesManager manager) {
        getPerformer().forwardEvent(this, new CloseFragmentEvent(this, false, false));
    }

	/**
	 * Drops instruments added during the search and returns false, so the back press is not
	 * consumed and still closes the screen.
	 */
	@Override
	public boolean onBackPressed() {
        final QuotesDataHolder watchlistsManager = BaseDataHolderHelper.getQuotesDataHolder(getApp());
        watchlistsManager.getCurrentFavoritesManager().clearAddedInstruments();
		return false;
	}

	@Override
	public boolean onEvent(UIEvent event) {
        // The local processor gets the event first; the superclass sees only the events it does
        // not consume.
        return event.processBy(processor) || super.onEvent(event);
	}

    protected void onInvalidate(State currentState) {
        switch (currentState) {
            case EMPTY_FIELD_PROCESSING:
                dataChanged(getInstrumentTreeLO());
                break;
            case SEARCHING:
                dataChanged(getLiveObject());
                break;
        }
    }

    @Override
	protected void onStart() {
		super.onStart();
        // Passes false so favorites are kept. Example: lastInput "eur" gives SEARCHING and runs
        // the name search again.
        switchStateImpl(State.fromInput(lastInput), false);
        // Registered after the state switch and removed again in onStop.
        getInstrumentTreeLO().addLiveObjectListener(this);
        BaseDataHolderHelper.getQuotesDataHolder(getApp()).setCanModifyWatchlist(true);
		getPerformer().forwardEvent(this, new RegisterBackPressListenerEvent(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
        getInstrumentTreeLO().removeLiveObjectListener(this);
		View view = getView();
		// The keyboard is hidden only when a view exists, because its window token comes from that
		// view.
		if(view != null){
			InputMethodManager inputMethodManager = (InputMethodManager) getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		getPerformer().forwardEvent(this, new UnregisterBackPressListenerEvent(this));
	}

    /**
     * Builds the request for the new state and runs it. The runnable then decides whether to show
     * the loading indicator or to deliver data that is already current.
     */
    protected void onSwitchState(State currentState) {
        LOAction action = null;
        switch (currentState) {
            case EMPTY_FIELD_PROCESSING:
                action = new InstrumentTreeRequestAction("", getApp());
                break;
            case SEARCHING:
                action = new InstrumentsRequestAction(InstrumentsSearchTypeEnum.NAME_DESCRIPTION, lastInput, getApp());
                break;
        }
        action.execute(new ShowIndicationRunnable(action.getLO()));
    }

    /**
     * Example: "" gives EMPTY_FIELD_PROCESSING and a tree request; "ab" gives SEARCHING and a name
     * and description search for "ab". The not-found error is hidden first so it does not outlive
     * the text that caused it.
     */
    protected void setCurrentInput(String s) {
		getIndicationManager().hideIndication(DefaultIndicationTypes.NOT_FOUND_ERROR);
        lastInput = s;
        final OpenPositionSourceDataHolder baseDataHolder = BaseDataHolderHelper.getOpenPositionSourceDataHolder(getApp());
        baseDataHolder.setOpenPositionSource(OpenPositionSource.SEARCH);
        baseDataHolder.setInput(s);
        switchState(State.fromInput(lastInput));
    }

    protected final void switchState(State newState){
        switchStateImpl(newState, true);
    }


	/**
	 * Runs after a request action. A live object that is not up to date shows the default
	 * SEARCH_LOADING indication. Otherwise, including when it is null, it goes straight to
	 * dataChanged, which still applies the state filter.
	 */
	protected class ShowIndicationRunnable implements Runnable{
		
		private final LiveObject liveObject;

		public ShowIndicationRunnable(LiveObject liveObject) {
			this.liveObject = liveObject;
		}

		@Override
		public void run() {
			if(liveObject != null && !liveObject.isUpToDate()){
				getIndicationManager().showDefaultIndication();
			} else{
                dataChanged(liveObject);
			}
		}
	}
	
	public enum State {
		EMPTY_FIELD_PROCESSING,
		SEARCHING;

		/**
		 * Only null or an empty string count as empty, so whitespace such as " " gives SEARCHING.
		 */
		public static State fromInput(String input) {
			if (input == null || input.length() == 0) {
				return State.EMPTY_FIELD_PROCESSING;
			} else {
				return State.SEARCHING;
			}
		}

	}
}
