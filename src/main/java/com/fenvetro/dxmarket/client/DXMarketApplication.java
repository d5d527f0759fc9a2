/*
 * Sets up and holds the app's process-wide state: a gate that makes background work wait while
 * heavy UI runs, the live object registry, data holder caches, preference access and listener
 * lists. onCreate builds the vendor factory first, then the state holder, event manager, helpers
 * and the account listener from it. It also registers lifecycle callbacks that count resumed
 * activities and pass start, pause and stop to the activity state listeners. Listeners are held
 * through weak references and dropped from their lists when found cleared during a notification.
 * clear() detaches the registry but keeps its live objects, and the next getRegistry() call
 * registers them again in a new one.
 */
package com.fenvetro.dxmarket.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.multidex.MultiDexApplication;

import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.client.application.AndroidApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.BaseLoginInfo;
import com.fenvetro.dxmarket.client.application.MultiAccountListener;
import com.fenvetro.dxmarket.client.conf.Config;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.ParentDataHoldersCache;
import com.fenvetro.dxmarket.client.customization.VendorFactory;
import com.fenvetro.dxmarket.client.link.LinksProvider;
import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.EmptyActivityLifecycleCallbacks;
import com.fenvetro.dxmarket.client.ui.order.editor.AtomicRequestListener;
import com.fenvetro.dxmarket.client.ui.quote.details.Gyroscope;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.TimescalesManager;
import com.fenvetro.dxmarket.client.uitablet.quotes.details.QuoteDetailsParamsHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.CacheStorerFactory;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.MemoryCacheStorer;
import com.fenvetro.mobtr.model.NullCacheStorer;
import com.fenvetro.mobtr.model.Synchronizer;
import com.google.android.gms.iid.InstanceID;
import com.securepreferences.SecurePreferences;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the vendor factory, Firebase token, shared-holders id, links provider and
 * debug flag; SplashscreenActivity reaches this instance by casting getApplication().
 */
public abstract class DXMarketApplication extends MultiDexApplication {
    public static final String PREFERENCES_BUNDLE_NAME = "DXprefs";
    /**
     * Bit set of the heavy UI operations in progress; each constant below is one bit, and ALL (-1)
     * has every bit set, so stopHeavyUI(ALL) empties the mask.
     */
    private static long uiOperationsMask = 0;
    public static final long HORIZONTAL_SCROLL = 1;
    public static final long EDIT_MODE = 1<<1;
    public static final long CHART_SCROLL = 1<<2;
    public static final long GRID_ANIMATIONS = 1<<3;
    public static final long DETAILS_ANIMATION = 1<<4;
    public static final long ALL = -1;
    public static final String AUTH_TOKEN = "auth_token";
    public static final String AUTH_METHOD = ".authMethod";
    public static final String AUTH_START_TIME = ".authStartTime";
    public static final String PASSWORD = "password";
    public static final String HASHED_PASSWORD = "hashed_password";
    public static final String FIRST_OPEN_EMAIL_LOGIN = "first_open_email_login";
    public static final String LAST_LOGIN = "last_login";
    public static final String LOGIN_AFTER_REGISTRATION = ".login_after_registration";
    public static final String SECURE_PREFERENCES_BUNDLE_NAME = "SecureCosmosPrefs";

    public interface EventListener {
        public void onNewEvents(EventManager eventManager, final ListTO refreshList, int refreshListSize,
                final ListTO notificationList, int notificationListSize, final long lastEventTime);
    }

    public interface ActivityStateListener {
        public void onActivityStart(Activity activity);
        public void onActivityPause(Activity activity);
        public void onActivityStop(Activity activity);
    }

    public static interface KeyboardListener {
        public void onKeyboardStateChanged(boolean visible, int height);
    }

    /**
     * Single-permit semaphore used as a gate: while any heavy UI operation is running it holds no
     * permits, so acuireUIPermit callers wait.
     */
    private static final Semaphore uiIntensive = new Semaphore(1);

    /**
     * Draining takes the one permit if it is free, closing the gate; OR-ing in the flag lets
     * several operations overlap, e.g. startHeavyUI(EDIT_MODE) then startHeavyUI(CHART_SCROLL)
     * leaves the mask at 6.
     */
    public static void startHeavyUI(long op) {
        uiIntensive.drainPermits();
        uiOperationsMask |= op;
    }

    public static void stopHeavyUI(long op) {
        // Clears the given bits and reopens the gate only once the mask is zero; with mask 6,
        // stopHeavyUI(CHART_SCROLL) leaves 2 and keeps it closed, then stopHeavyUI(EDIT_MODE)
        // reaches 0 and releases. The availablePermits check keeps the count from going above one.
        if ((uiOperationsMask = uiOperationsMask & ~op) == 0 &&
                uiIntensive.availablePermits() == 0)
            uiIntensive.release();
    }

    public static void acuireUIPermit() throws InterruptedException {
        // Waits up to five seconds for the gate and returns the permit at once, so it only delays
        // the caller until heavy UI ends; on timeout it returns without error and the caller goes
        // ahead.
        if (uiIntensive.tryAcquire(5, TimeUnit.SECONDS)) {
            uiIntensive.release();
        }
    }

    private boolean ignoreMaintenance = false;

    private Config config;
    static {
        // Runs once when the class loads, before any instance exists, so cache storers made
        // through the factory are memory based from the start.
        CacheStorerFactory.setCacheStorerImpl(new MemoryCacheStorer());
    }

    protected String deviceId;

    /**
     * Live objects captured by clear() while no registry exists; getRegistry registers them again
     * in the new registry and then nulls this.
     */
    private Vector<?> liveObjects;
    /**
     * volatile so the double-checked creation in getRegistry hands other threads a fully built
     * registry.
     */
    private volatile LiveObjectRegistry registry;
    private AtomicRequestListener atomicRequestListener;

    private ServerAddressDataHolder mServerPreferences;
    private AndroidApplicationStateHolder mCurrentState;
    private FavoritesManager mFavoritesManager;
    private VendorFactory mVendorFactory;
    private QuoteDetailsParamsHelper mQuoteDetailsParamsHelper;
    private OrderEditorModel mOrderEditorModel;
    private TimescalesManager mTimescalesManager;
    /**
     * Created in the field initializer with this, so it exists before onCreate runs.
     */
    private LocalizationService localizationService = new LocalizationService(this);
    /**
     * Keyed by class, so a second holder under the same key replaces the first; emptied only by
     * clearSavedDataHolders.
     */
    private Map<Class<? extends DataHolder>, DataHolder> savedDataHolders =
            new HashMap<Class<? extends DataHolder>, DataHolder>();

    /**
     * Weak references let listeners be collected without unregistering; the notify methods prune
     * cleared entries as they go.
     */
    private List<WeakReference<ActivityStateListener>> activityStateListeners =
            new ArrayList<WeakReference<ActivityStateListener>>();
    private final List<WeakReference<KeyboardListener>> keyboardListeners =
            new ArrayList<WeakReference<KeyboardListener>>();
    /**
     * Created when the application object is constructed, so posts run on that thread's looper.
     */
    private Handler handler = new Handler();

    private volatile Synchronizer synchronizer;
    /**
     * WeakReference keeps identity equality, so adding the same listener twice stores two entries
     * and it gets each event twice.
     */
    private Set<WeakReference<EventListener>> mEventListeners = new HashSet<WeakReference<EventListener>>();

    private boolean isFirstLaunch;
    private MultiAccountListener mMultiAccountListener;

    //the container for shared holders that shouldn't be cleaned after new state's login happens
    //used to store time-series and search data holders
    private Map<Class<? extends DataHolder>, DataHolder> sharedHolders =
            new HashMap<Class<? extends DataHolder>, DataHolder>();

    /**
     * One cache per id from getSharedHoldersId, created lazily by getSharedDataHolder and kept for
     * the life of the process.
     */
    private Map<String, DataHoldersCache> sharedDataHolders =
            new HashMap<String, DataHoldersCache>();
    private Gyroscope gyroscope;
    /**
     * Number of activities between onResume and onPause, kept by the callbacks registered in
     * onCreate.
     */
    private int resumedActivities;

    public DXMarketApplication() {
        super();
        resumedActivities = 0;
    }

    public void addActivityOnStopListener(ActivityStateListener activityOnStopListener) {
        this.activityStateListeners.add(new WeakReference<ActivityStateListener>(activityOnStopListener));
    }

    public void addDataHolder(DataHolder dh) {
        // Keys by the holder's runtime class, so a subclass instance is stored under its own
        // class, not a parent's.
        addDataHolder(dh.getClass(), dh);
    }

    public void addEventListener(EventListener listener) {
        mEventListeners.add(new WeakReference<EventListener>(listener));
    }

    public void addKeyboardListener(KeyboardListener listener) {
        this.keyboardListeners.add(new WeakReference<KeyboardListener>(listener));
    }

    public void addSharedHolder(DataHolder dh) {
        sharedHolders.put(dh.getClass(), dh);
    }

    /**
     * Synchronized with the inner block of getRegistry. It captures the live objects first,
     * switches the storer to NullCacheStorer, unregisters each object and drops the registry. When
     * the registry is already null, any live objects captured earlier are left for getRegistry.
     */
    public synchronized void clear() {
        if (registry != null) {
            liveObjects = registry.getLiveObjects();
            registry.setChangeRequestListener(null);
            registry.setState(new NullCacheStorer());
            for (Object lo : liveObjects) {
                registry.unregister(((LiveObject)lo).getId());
            }
            registry = null;
        }

        atomicRequestListener = null;
    }

    public void clearEventListeners() {
        mEventListeners.clear();
    }

    public void clearSavedDataHolders() {
        savedDataHolders.clear();
    }

    public void clearSharedHolders() {
        sharedHolders.clear();
    }

    /**
     * Detaches the order editor's live object before dropping the model, and nulls the server and
     * favorites holders so their getters rebuild them lazily; needs mCurrentState, which onCreate
     * sets.
     */
    public synchronized void destroy() {
        if (mOrderEditorModel != null) {
            mOrderEditorModel.setLiveObject(null);
            mOrderEditorModel = null;
        }

        mServerPreferences = null;
        mFavoritesManager = null;
        mCurrentState.clear();
    }

    public AtomicRequestListener getAtomicRequestListener() {
        return atomicRequestListener;
    }

    public SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(PREFERENCES_BUNDLE_NAME, Context.MODE_PRIVATE);
    }

    protected abstract String getFirebaseToken();

    protected abstract String getSharedHoldersId();



    /**
     * get device id built from ANDROID_ID and the package name, cached after the first call
     * @return - uniqueDeviceId
     */
    public String getAppDeviceId() {
        if (deviceId == null) {
            deviceId = getUniqueDeviceId();
        }
        return deviceId;
    }

    public String getDeviceUUID() {
        // Builds a name-based UUID from the UTF-8 bytes of the instance ID, so the same ID always
        // gives the same UUID; if the ID is null or the encoding fails, a random UUID is returned
        // that differs on every call.
        if (InstanceID.getInstance(getApplicationContext()).getId() != null) {
            try {
                return UUID.nameUUIDFromBytes(InstanceID.getInstance(getApplicationContext()).getId().
                        getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                return UUID.randomUUID().toString();
            }
        } else {
            return UUID.randomUUID().toString();
        }
    }

    public boolean getFirstLaunchAndSetFalse() {
        // Returns true at most once per process, to the first caller after a launch that
        // setFirstLaunchFlag judged to be the first.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            return true;
        } else
            return false;
    }

    public FavoritesManager getGlobalFavoritesManager() {
        if (mFavoritesManager == null) {
            mFavoritesManager = newFavoritesManager();
        }
        return mFavoritesManager;
    }

    public Gyroscope getGyroscope() {
        return gyroscope;
    }

    public LocalizationService getLocalizationService() {
        return localizationService;
    }

    public BaseLoginInfo getLoginInfo() {
        return (BaseLoginInfo)mCurrentState.getLoginInfo();
    }

    public OrderEditorModel getOrderEditorModel() {
        return mOrderEditorModel;
    }

    public PushAppTO getPushNotificationData() {
        PushAppTO pushAppTO = new PushAppTO();
        // Pairs the cached device id with the subclass's Firebase token.
        pushAppTO.setDeviceId(getAppDeviceId());
        pushAppTO.setPushAppId(getFirebaseToken());
        return pushAppTO;
    }

    public QuoteDetailsParamsHelper getQuoteDetailsParamsHelper() {
        return mQuoteDetailsParamsHelper;
    }

    public LiveObjectRegistry getRegistry() {
        // Double-checked creation: the unlocked check keeps the common path lock-free, and the
        // second check inside the lock stops two threads from each building a registry.
        if (registry == null) {
            synchronized (this) {
                if (registry == null) {
                    registry = new LiveObjectRegistry();
                    if (liveObjects != null) {
                        //re-register live objects kept by clear()
                        for (Object lo : liveObjects) {
                            registry.register((LiveObject)lo);
                        }
                        liveObjects = null;
                    }
                }
            }
        }
        return registry;
    }

    public Map<Class<? extends DataHolder>, DataHolder> getSavedDataHolders() {
        // Read-only view, so later addDataHolder calls still show through it.
        return Collections.unmodifiableMap(savedDataHolders);
    }

    public SharedPreferences getSecureSharedPreferences() {
        // Builds a new SecurePreferences object on every call, using the bundle name for both of
        // its string arguments.
        return new SecurePreferences(getApplicationContext(), SECURE_PREFERENCES_BUNDLE_NAME, SECURE_PREFERENCES_BUNDLE_NAME);
    }

    public ServerAddressDataHolder getServerDataHolder() {
        if (mServerPreferences == null) {
            mServerPreferences = new ServerAddressDataHolder(this);
        }
        return mServerPreferences;
    }

    @SuppressWarnings("unchecked")
    public <T extends DataHolder> T getSharedDataHolder(Class<T> dataHolderClass) {
        // The cache is chosen by the subclass's current id, so a different id gets its own set of
        // holders while the caches for earlier ids stay in the map.
        String id = getSharedHoldersId();
        DataHoldersCache parentCache = sharedDataHolders.get(id);
        if (parentCache == null) {
            parentCache = new ParentDataHoldersCache(this);
            sharedDataHolders.put(id, parentCache);
        }

        return parentCache.getHolder(dataHolderClass);
    }

    public Map<Class<? extends DataHolder>, DataHolder> getSharedHolders() {
        return Collections.unmodifiableMap(sharedHolders);
    }

    public AndroidApplicationStateHolder getState() {
        return mCurrentState;
    }

    public TimescalesManager getTimescalesManager() {
        return mTimescalesManager;
    }

    public Synchronizer getUISync() {
        if (synchronizer == null) {
            synchronized (this) {
                if (synchronizer == null) {
                    // invokeAndWait posts the runnable to the handler and returns; the runnable
                    // runs later on the handler's thread.
                    synchronizer = new Synchronizer() {
                        @Override
                        public void invokeAndWait(Runnable runnable) {
                            handler.post(runnable);
                        }
                    };
                }
            }
        }
        return synchronizer;
    }

    public SharedPreferences getUserSharedPreferences() {
        // The file name is the bundle name, a dot and the current login, so each login gets its
        // own preferences file; needs login info with current credentials.
        return getSharedPreferences(PREFERENCES_BUNDLE_NAME + "." + getLoginInfo().getCurrentCredentials().getLogin(),
                Context.MODE_PRIVATE);
    }

    public VendorFactory getVendorFactory() {
        return mVendorFactory;
    }

    public boolean hasResumedActivities() {
        // Zero means no activity is currently between onResume and onPause.
        return resumedActivities != 0;
    }

    public void hideKeyboard(View forView) {
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(forView.getApplicationWindowToken(), 0);
    }

    public abstract boolean isDebugBuild();

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public boolean isIgnoreMaintenance() {
        return ignoreMaintenance;
    }

    public boolean isMultiAccount() {
        // Depends on onCreate having built the listener; calling earlier throws
        // NullPointerException.
        return mMultiAccountListener.isMultiAccount();
    }

    public boolean isProdServer() {
        String prodEnvKey = getString(R.string.configuration_prod_env_name);
        // Production is detected by matching the last server key against the production
        // environment name from resources.
        return getServerDataHolder().getLastServerKey().equals(prodEnvKey);
    }

    protected FavoritesManager newFavoritesManager() {
        return new FavoritesManager(this);
    }

    protected abstract VendorFactory createVendorFactory();

    public abstract LinksProvider getLinksProvider();

    public void notifyActivityOnPause(Activity activity) {
        // Uses an explicit iterator so cleared references can be removed during the loop; live
        // listeners are called in registration order.
        Iterator<WeakReference<ActivityStateListener>> iterator = activityStateListeners.iterator();
        ActivityStateListener activityStateListener;
        while(iterator.hasNext()) {
            activityStateListener = iterator.next().get();
            if (activityStateListener == null) {
                iterator.remove();
            } else {
                activityStateListener.onActivityPause(activity);
            }
        }
    }

    public void notifyActivityOnStart(Activity activity) {
        // Same pruning pattern as notifyActivityOnPause, calling onActivityStart.
        Iterator<WeakReference<ActivityStateListener>> iterator = activityStateListeners.iterator();
        ActivityStateListener activityStateListener;
        while(iterator.hasNext()) {
            activityStateListener = iterator.next().get();
            if (activityStateListener == null) {
                iterator.remove();
            } else {
                activityStateListener.onActivityStart(activity);
            }
        }
    }

    public void notifyActivityOnStop(Activity activity) {
        // Same pruning pattern, calling onActivityStop.
        Iterator<WeakReference<ActivityStateListener>> iterator = activityStateListeners.iterator();
        ActivityStateListener activityStateListener;
        while(iterator.hasNext()) {
            activityStateListener = iterator.next().get();
            if (activityStateListener == null) {
                iterator.remove();
            } else {
                activityStateListener.onActivityStop(activity);
            }
        }
    }

    public void notifyKeyboardStateChanged(boolean visible, int keyboardSize) {
        // Cleared references are dropped; the rest get the visibility flag and height.
        Iterator<WeakReference<KeyboardListener>> iterator = keyboardListeners.iterator();
        KeyboardListener keyboardListener;
        while(iterator.hasNext()) {
            keyboardListener = iterator.next().get();
            if (keyboardListener == null) {
                iterator.remove();
            } else {
                keyboardListener.onKeyboardStateChanged(visible, keyboardSize);
            }
        }
    }

    public void notifyListeners(final EventManager eventManager, final ListTO refreshList, final int refreshListSize,
            final ListTO notificationList, final int notificationListSize, final long lastEventTime) {
        // If nothing is registered yet, one delivery is posted 3000 ms later on a new Handler
        // bound to the calling thread's looper, which that thread must have. Listeners added
        // within those three seconds receive the events; if the set is still empty then, the
        // events are lost.
        if (mEventListeners.isEmpty()) {
            //handler is used in case when events were fetched but no listeners are available yet
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Iterator<WeakReference<EventListener>> iterator = mEventListeners.iterator();
                    EventListener eventListener;
                    while (iterator.hasNext()) {
                        eventListener = iterator.next().get();
                        if (eventListener == null) {
                            iterator.remove();
                        } else {
                            eventListener.onNewEvents(eventManager, refreshList, refreshListSize,
                                    notificationList, notificationListSize, lastEventTime);
                        }
                    }
                }
            }, 3000L);
        } else {
            // Listeners exist, so events go out at once on the calling thread.
            Iterator<WeakReference<EventListener>> iterator = mEventListeners.iterator();
            EventListener eventListener;
            while (iterator.hasNext()) {
                eventListener = iterator.next().get();
                if (eventListener == null) {
                    iterator.remove();
                } else {
                    eventListener.onNewEvents(eventManager, refreshList, refreshListSize, notificationList,
                            notificationListSize, lastEventTime);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything else writes to the default preferences, or the empty-file check
        // would see keys and miss the first launch.
        setFirstLaunchFlag();
        // Built first because the state holder and event manager below come from it.
        mVendorFactory = createVendorFactory();
        mCurrentState = new AndroidApplicationStateHolder(mVendorFactory.newLoginInfo());
        mEventManager = mVendorFactory.getEventManager(this);
        mEventListeners.clear();
        mQuoteDetailsParamsHelper = new QuoteDetailsParamsHelper(this);
        mTimescalesManager = new TimescalesManager(this);
        // getRegistry creates the registry here if needed, so AccountLO is tied to it from
        // startup.
        mMultiAccountListener = new MultiAccountListener(AccountLO.getInstance(getRegistry()));
        gyroscope = new Gyroscope(super.getApplicationContext());
        // Lifecycle callbacks forward start, pause and stop to the activity state listeners and
        // keep resumedActivities in step with resume and pause.
        registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                DXMarketApplication.this.notifyActivityOnStart(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Decremented on every pause to match the increment on resume, so the count
                // returns to zero when no activity is in the foreground.
                resumedActivities--;
                DXMarketApplication.this.notifyActivityOnPause(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                DXMarketApplication.this.notifyActivityOnStop(activity);
            }
        });
    }

    public void removeEventListener(EventListener listener) {
        Iterator<WeakReference<EventListener>> iterator = mEventListeners.iterator();
        EventListener eventListener;
        while(iterator.hasNext()) {
            eventListener = iterator.next().get();
            // Also removes cleared references, so removing one listener tidies the set.
            if (eventListener == null || eventListener == listener) {
                iterator.remove();
            }
        }
    }

    public void removeKeyboardListener(KeyboardListener listener) {
        Iterator<WeakReference<KeyboardListener>> iterator = keyboardListeners.iterator();
        KeyboardListener keyboardListener;
        while(iterator.hasNext()) {
            keyboardListener = iterator.next().get();
            // Matches with listener.equals, so the argument must not be null; cleared entries fail
            // the check and remain.
            if (listener.equals(keyboardListener) && keyboardListener != null) {
                iterator.remove();
            }
        }
    }

    public void setAtomicRequestListener(AtomicRequestListener listener) {
        atomicRequestListener = listener;
    }

    public void setIgnoreMaintenance(boolean ignoreMaintenance) {
        this.ignoreMaintenance = ignoreMaintenance;
    }

    public void setOrderEditorModel(OrderEditorModel ooed) {
        mOrderEditorModel = ooed;
    }

    public void showKeyboard(View forView) {
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(forView, InputMethodManager.SHOW_IMPLICIT);
    }

    public void addDataHolder(Class classKey, DataHolder dh) {
        // Raw Class key, so any class can be stored, not only DataHolder subclasses.
        savedDataHolders.put(classKey, dh);
    }

    private String getUniqueDeviceId() {
        // Joins ANDROID_ID and the package name with a dot, so the same device gives different ids
        // for different packages.
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID) + "." + getApplicationContext().getPackageName();
        return androidId;
    }

    private void setFirstLaunchFlag() {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences();
        // A first launch means the default preferences file has no keys at all; writing the marker
        // afterwards makes it non-empty, so later launches read false. Any key already in the
        // file, from any source, also counts as not first.
        isFirstLaunch = sharedPrefs.getAll().keySet().size() == 0;
        sharedPrefs.edit().putBoolean(APPLICATION_FIRST_LAUNCH, false).apply();
    }

    private static final String APPLICATION_FIRST_LAUNCH = ".first_launch";

    private EventManager mEventManager;
}
