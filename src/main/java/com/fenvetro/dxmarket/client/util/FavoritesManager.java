/*
 * Keeps the user's favourite instruments in memory, in per-login SharedPreferences and in step
 * with the server. At construction, loadSubscriptionCache fills instrumentList from the stored
 * "|"-joined string or from the vendor's preview subscription. updateLO then pushes that list to
 * MiniChartLO and notifies listeners. syncFavorites and applySubscriptionChange both lead to
 * startSync, which runs beginServerSync at once when the network is connected or else waits on a
 * state listener. Each server reply rewrites the list, marks it synchronized and saves it, while
 * the volatile flags syncInProgress and isSynchronized are reported to listeners through
 * callbacks.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.actions.FavoriteInstrumentsAction;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FavoritesManager {

    /**
     * Appended to the login name to form the preferences key, so each login keeps its own stored
     * list.
     */
    private static final String QUOTES_KEY = "_quotes";

    protected final DXMarketApplication app;

    /**
     * The list handed to callers and persisted. loadSubscriptionCache, both server replies and
     * filterInstrumentList rewrite it, and updateLO pushes it to MiniChartLO; the capacity of 6
     * only presizes storage.
     */
    @Deprecated
    protected final List<InstrumentTO> instrumentList = new ArrayList<InstrumentTO>(6);
    /**
     * Listeners are held weakly, so registering does not keep them alive; cleared references are
     * pruned during fireSubscriptionChanged and removeSubscriptionChangeListener.
     */
    private final Set<WeakReference<SubscriptionChangeListener>> subscriptionListeners = new HashSet<WeakReference<SubscriptionChangeListener>>();
    /**
     * Created once and passed to every request started from startSync, including a request
     * deferred until the network connects.
     */
    private final FifoUIEventPerformer performer;

    private OnSyncStateChangeListener syncStateChangeListener;

    /**
     * Filled only from the reply to the full-list request; getFavoritesTO wraps it in a ListTO and
     * reset empties it.
     */
    private final List<InstrumentTO> favoritesTO = new ArrayList<InstrumentTO>();
    /**
     * Set by syncFavorites. When null, an empty ListTO is sent; an empty non-null list instead
     * makes the request's context-change flag true.
     */
    private List<String> favoritesSymbols = null;
    /**
     * Handle on the running full-list request, kept so startSync can stop it; both startSync and
     * the reply listener set it back to null.
     */
    private FavoriteInstrumentsAction favoriteInstrumentsAction;
    /**
     * At most one connectivity listener waits at a time; startSync removes the earlier one before
     * adding a new one.
     */
    private ApplicationStateListener pendingNetListener;

    /**
     * Lazily made copy of instrumentList returned by getDirectModificationList; the incremental
     * reply sets it to null so the next call copies the fresh list.
     */
    @Deprecated
    private List<InstrumentTO> modifiableList = null;

    @Deprecated
    private Set<String> markedForDeletion = new HashSet<String>();
    /**
     * Pending symbols from addInstrument, sent together with the deletions by beginServerSyncOld.
     */
    @Deprecated
    private Set<String> markedForAddition = new HashSet<String>();

    /**
     * Set at the start of beginServerSync and cleared by a reply or by reset. While it is true,
     * startSync starts nothing unless it has just stopped a running full-list request.
     */
    private volatile boolean syncInProgress = false;
    private volatile boolean isSynchronized = false;

    public FavoritesManager(DXMarketApplication app) {
        this.app = app;
        this.performer = new FifoUIEventPerformer();
        // Loading here means the list is filled before any caller reads it; the load also updates
        // MiniChartLO through updateLO.
        loadSubscriptionCache();
    }

    /**
     * Marks the manager busy and unsynchronized, then chooses the request. With no pending
     * additions or deletions it sends the whole list from buildFavoritesListTO; otherwise it
     * passes both converted sets to beginServerSyncOld.
     */
    private void beginServerSync(final Context context, UIEventPerformer performer) {
        syncInProgress = true;
        markAsNotSynchronized();
        ListTO addList = fromStringSet(markedForAddition);
        ListTO deleteList = fromStringSet(markedForDeletion);
        if (addList.isEmpty() && deleteList.isEmpty()) {
            // Example: syncFavorites with an empty list makes this true, while never calling
            // syncFavorites (null) makes it false.
            boolean contextChangeRequired = favoritesSymbols != null && favoritesSymbols.isEmpty();
            favoriteInstrumentsAction = new FavoriteInstrumentsAction(context, performer, new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject liveObject) {
                    // Cleared first, so a later startSync does not try to stop a request that has
                    // already answered.
                    favoriteInstrumentsAction = null;
                    FavoriteInstrumentsResponseTO resp = (FavoriteInstrumentsResponseTO) liveObject.getCurrent();
                    ListTO symbols = resp.getSymbols();
                    // The server's symbols replace both favoritesTO and instrumentList in server
                    // order, and any locally stored symbol that is not returned is dropped.
                    favoritesTO.clear();
                    for (Object symbol : symbols) {
                        favoritesTO.add(createInstrument(((StringTO) symbol).getValue()));
                    }
                    instrumentList.clear();
                    instrumentList.addAll(favoritesTO);

                    // Flags are set before saveSubscription so that, when logged in, listeners
                    // reached through updateLO see syncInProgress as false.
                    syncInProgress = false;
                    markAsSynchronized();
                    saveSubscription();
                }
            }, buildFavoritesListTO(), contextChangeRequired);
            favoriteInstrumentsAction.execute();
            return;
        }

        beginServerSyncOld(context, performer, addList, deleteList);
    }

    /**
     * The sets are cleared before sending, so changes made while the request is in flight collect
     * afresh and are checked by the reply.
     */
    private void beginServerSyncOld(final Context context, UIEventPerformer performer, ListTO addList, ListTO deleteList) {
        markedForAddition.clear();
        markedForDeletion.clear();

        FavoriteInstrumentsAction favoriteAction = new FavoriteInstrumentsAction(context, performer, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                // If more changes were queued during the request, this reply is not applied; those
                // changes are applied locally and startSync can begin another round because
                // syncInProgress is cleared first.
                if (isEmpty(markedForAddition) && isEmpty(markedForDeletion)) {
                    FavoriteInstrumentsResponseTO resp = (FavoriteInstrumentsResponseTO) liveObject.getCurrent();
                    ListTO symbols = resp.getSymbols();
                    instrumentList.clear();
                    for (Object symbol : symbols) {
                        instrumentList.add(createInstrument(((StringTO) symbol).getValue()));
                    }
                    // Drops the copy of the old list so getDirectModificationList copies the new
                    // one.
                    modifiableList = null;
                    syncInProgress = false;
                    markAsSynchronized();
                    // Notifies listeners here; when logged in, saveSubscription notifies them a
                    // second time through updateLO.
                    fireSubscriptionChanged();
                    saveSubscription();
                } else {
                    syncInProgress = false;
                    applySubscriptionChange(context);
                }
            }
        }, addList, deleteList);
        favoriteAction.execute();
    }

    /**
     * Converts favoritesSymbols to StringTO entries in the same order; null yields the shared
     * ListTO.EMPTY.
     */
    private ListTO buildFavoritesListTO() {
        if (favoritesSymbols == null) {
            return ListTO.EMPTY;
        }

        ListTO list = new ListTO();
        for (String symbol : favoritesSymbols) {
            StringTO s = new StringTO();
            s.setValue(symbol);
            list.add(s);
        }
        return list;
    }

    public static InstrumentTO createInstrument(String symbol) {
        InstrumentTO to = new InstrumentTO();
        to.setSymbol(symbol);
        return to;
    }

    /**
     * Reads the form written by fromListToString. Empty pieces are skipped, so "AAA||BBB|" gives
     * two instruments, AAA and BBB.
     */
    private static void fillList(List<InstrumentTO> list, String s) {
        String[] symbols = s.split("\\|");
        for (int i = 0; i < symbols.length; i++) {
            if (!symbols[i].equals("")) {
                list.add(createInstrument(symbols[i]));
            }
        }
    }

    /**
     * Adds each pending addition that contains finds absent, then removes each deletion, which
     * removes the first equal element. Both steps use InstrumentTO.equals, not the
     * case-insensitive match used by hasInstrument.
     */
    @Deprecated
    private void filterInstrumentList(Iterable<String> additionList, Iterable<String> deletionList) {
        for (String symbol : additionList) {
            InstrumentTO instrumentTO = createInstrument(symbol);
            if (!instrumentList.contains(instrumentTO)) {
                instrumentList.add(instrumentTO);
            }
        }
        for (String symbol : deletionList) {
            InstrumentTO instrumentTO = createInstrument(symbol);
            instrumentList.remove(instrumentTO);
        }
    }

    private void fireSyncStateChange() {
        if (syncStateChangeListener != null) {
            syncStateChangeListener.onSyncStateChanged(isSynchronized);
        }
    }

    /**
     * Writes each symbol followed by "|", so symbols A and B become "A|B|".
     */
    private static String fromListToString(List<InstrumentTO> instruments) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < instruments.size(); i++) {
            builder.append(instruments.get(i).getSymbol());
            builder.append("|");
        }
        return builder.toString();
    }

    private static ListTO fromStringSet(Iterable<String> stringSet) {
        ListTO list = new ListTO();
        for (String s : stringSet) {
            StringTO sTO = new StringTO();
            sTO.setValue(s);
            list.add(sTO);
        }
        return list;
    }

    private boolean isEmpty(Set<String> set) {
        return set == null || set.isEmpty();
    }

    /**
     * The stored string is used only when logged in with preferences available. A missing key, or
     * any other auth state, falls back to the preview subscription.
     */
    private void loadSubscriptionCache() {
        final LoginInfo info = app.getState().getLoginInfo();
        instrumentList.clear();
        if (app.getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN && app.getDefaultSharedPreferences() != null) {
            String symbols = app.getDefaultSharedPreferences().getString(info.getCurrentCredentials().getLogin() + QUOTES_KEY, null);
            if (symbols == null) {
                instrumentList.addAll(app.getVendorFactory().getPreviewModeSubscription());
            } else {
                fillList(instrumentList, symbols);
            }
        } else {
            instrumentList.addAll(app.getVendorFactory().getPreviewModeSubscription());
        }
        updateLO();
    }

    /**
     * Writes only when logged in with preferences available; in any other case nothing is saved
     * and updateLO is not called, so no listener hears from here.
     */
    private void saveSubscription() {
        final LoginInfo info = app.getState().getLoginInfo();
        if (app.getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN && app.getDefaultSharedPreferences() != null) {
            SharedPreferences.Editor editor = app.getDefaultSharedPreferences().edit();
            String s = fromListToString(instrumentList);
            editor.putString(info.getCurrentCredentials().getLogin() + QUOTES_KEY, s);
            editor.apply();
            updateLO();
        }
    }

    /**
     * A running full-list request is stopped and replaced, and keepFlag lets the new sync start
     * even though syncInProgress is still true from that request. An incremental request is not
     * held in a field, so while it runs this method starts nothing and its reply picks up any
     * pending changes.
     */
    private void startSync(final Context context) {
        boolean keepFlag = false;
        if (favoriteInstrumentsAction != null) {
            favoriteInstrumentsAction.stopAction();
            favoriteInstrumentsAction = null;
            keepFlag = true;
        }
        if (!syncInProgress || keepFlag) {
            if (app.getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED) {
                beginServerSync(context, performer);
            } else {
                // Sync waits until the net state becomes 2. Only one waiting listener is kept, and
                // it removes itself first, so it starts one sync.
                if (pendingNetListener != null) {
                    app.getState().removeStateListener(pendingNetListener);
                }
                pendingNetListener = new ApplicationStateListener() {
                    @Override
                    public void stateChanged(int oldState, int newState) {
                        if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
                            app.getState().removeStateListener(this);
                            pendingNetListener = null;
                            beginServerSync(context, performer);
                        }
                    }
                };
                app.getState().addStateListener(pendingNetListener);
            }
        }
    }

    /**
     * Only queues the symbol; instrumentList changes when applySubscriptionChange runs. The check
     * looks at instrumentList, not at the pending set.
     */
    @Deprecated
    public void addInstrument(InstrumentTO instrument) {
        if (!hasInstrument(instrument)) {
            markedForAddition.add(instrument.getSymbol());
            fireSubscriptionChanged();
        }
    }

    public void addSubscriptionChangeListener(SubscriptionChangeListener l) {
        subscriptionListeners.add(new WeakReference<SubscriptionChangeListener>(l));
    }

    /**
     * The local list is updated and saved before the server sync starts, so listeners see the
     * change at once. The sets are cleared only in beginServerSyncOld, so a sync deferred for
     * connectivity still sends them.
     */
    public void applySubscriptionChange(Context context) {
        filterInstrumentList(markedForAddition, markedForDeletion);
        saveSubscription();
        startSync(context);
    }

    @Deprecated
    public void clearAddedInstruments() {
        if (markedForAddition != null) {
            markedForAddition.clear();
        }
    }

    /**
     * Queues a removal only for a symbol already in instrumentList, matched case-insensitively.
     */
    @Deprecated
    public void deleteInstrument(InstrumentTO instrument) {
        if (hasInstrument(instrument)) {
            markedForDeletion.add(instrument.getSymbol());
            fireSubscriptionChanged();
        }
    }

    /**
     * Each live listener receives the current syncInProgress; cleared references are removed as
     * they are met.
     */
    public void fireSubscriptionChanged() {
        Iterator<WeakReference<SubscriptionChangeListener>> iterator = subscriptionListeners.iterator();
        while (iterator.hasNext()) {
            SubscriptionChangeListener l = iterator.next().get();
            if (l == null) {
                iterator.remove();
                continue;
            }
            l.onSubscriptionChanged(this, syncInProgress);
        }
    }

    /**
     * Returns the same copy on every call until an incremental reply sets it back to null.
     */
    @Deprecated
    public List<InstrumentTO> getDirectModificationList() {
        if (modifiableList == null) {
            modifiableList = new ArrayList<InstrumentTO>(instrumentList);
        }
        return modifiableList;
    }

    public ListTO getFavoritesTO() {
        return new ListTO(favoritesTO);
    }

    @Deprecated
    public List<InstrumentTO> getSubscriptionsList() {
        // A read-only view, so later changes to instrumentList show through it.
        return Collections.unmodifiableList(instrumentList);
    }

    public OnSyncStateChangeListener getSyncStateChangeListener() {
        return syncStateChangeListener;
    }

    @Deprecated
    public boolean hasInstrument(InstrumentTO instrument) {
        for (InstrumentTO instrumentTO : instrumentList) {
            // Matching ignores case, so "eurusd" matches "EURUSD".
            if (instrumentTO.getSymbol().equalsIgnoreCase(instrument.getSymbol())) {
                return true;
            }
        }
        return false;
    }

    @Deprecated
    public boolean isMarkedForDeletion(InstrumentTO instrument) {
        return markedForDeletion != null && markedForDeletion.contains(instrument.getSymbol());
    }

    public boolean isSyncInProgress() {
        return syncInProgress;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void markAsNotSynchronized() {
        isSynchronized = false;
        fireSyncStateChange();
    }

    public void markAsSynchronized() {
        isSynchronized = true;
        fireSyncStateChange();
    }

    /**
     * Matches by identity and stops at the first match, pruning cleared references passed on the
     * way.
     */
    public void removeSubscriptionChangeListener(SubscriptionChangeListener l) {
        Iterator<WeakReference<SubscriptionChangeListener>> iterator = subscriptionListeners.iterator();
        while (iterator.hasNext()) {
            SubscriptionChangeListener subscriptionChangeListener = iterator.next().get();
            if (subscriptionChangeListener == null) {
                iterator.remove();
                continue;
            }
            if (subscriptionChangeListener == l) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Clears pending changes, the server favourites and the supplied symbols, while
     * instrumentList, a waiting network listener and a running request are left as they are.
     */
    public void reset() {
        syncInProgress = false;
        markAsNotSynchronized();
        markedForAddition.clear();
        markedForDeletion.clear();
        favoritesTO.clear();
        favoritesSymbols = null;
    }

    public void setSyncStateChangeListener(OnSyncStateChangeListener syncStateChangeListener) {
        this.syncStateChangeListener = syncStateChangeListener;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it affect the next request.
     */
    public void syncFavorites(List<String> favoritesSymbols, Context context) {
        this.favoritesSymbols = favoritesSymbols;
        startSync(context);
    }

    /**
     * Publishes a ListTO built from instrumentList to MiniChartLO, then notifies subscription
     * listeners.
     */
    protected void updateLO() {
        ListTO list = new ListTO(instrumentList);
        MiniChartLO.getInstance(app.getRegistry()).setInstruments(list);
        fireSubscriptionChanged();
    }

    public interface OnSyncStateChangeListener {

        void onSyncStateChanged(boolean synced);

    }

    public interface SubscriptionChangeListener {

        void onSubscriptionChanged(FavoritesManager favoritesManager, boolean syncInProgress);

    }
}
