package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.application.auth.AutoLoginPerformer;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.ParentDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarHideEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ContextMenuRegistrationRequestEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.CustomActionBarViewRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The part of an activity that is shared by the activities of the application: it connects the
 * activity to the transport service, keeps the data holders of its screens, handles the common UI
 * events (through a processor made by the subclass), the options menu of the current fragment, the
 * back-press listeners and the exit.
 *
 * @param <T> the activity
 */
public abstract class AbstractActivityHelper<T extends FragmentActivity> implements FragmentStack.FragmentListenerSetter {

    /**
     * The activity as a holder of a stack of screens.
     */
    public interface Container {

        /**
         * @return true if the current fragment is of exactly the given class
         */
        boolean checkEqualsCurrentFragment(Object fragmentClass);

        void clearCurrentStack();

        void closeSingleScreen();

        void forceInvalidateMenu();
    }

    /**
     * Processes the events common to every activity. Subclasses extend it with the events of their
     * screens.
     */
    protected abstract class AbstractHelperProcessor extends DefaultUIEventProcessor {

        @Override
        public boolean process(ActionBarHideEvent event) {
            if (mActivity instanceof ActionBarActivity) {
                ((ActionBarActivity) mActivity).getActionBarHelper().hide();
            }
            return true;
        }

        @Override
        public boolean process(ActionBarShowEvent event) {
            if (mActivity instanceof ActionBarActivity) {
                ((ActionBarActivity) mActivity).getActionBarHelper().show();
                ((ActionBarActivity) mActivity).getActionBarHelper().setBackgroundDrawable(
                        mActivity.getResources().getDrawable(event.getBackgroundDrawableId()));
            }
            return true;
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            Container container = (Container) mActivity;
            // A strict close is meant for one fragment only: it is dropped if another one is shown.
            if (event.isStrictSource() && !container.checkEqualsCurrentFragment(event.getSource())) {
                return true;
            }
            if (event.isClearStack()) {
                container.clearCurrentStack();
            } else {
                container.closeSingleScreen();
            }
            return true;
        }

        @Override
        public boolean process(ContextMenuRegistrationRequestEvent event) {
            mActivity.registerForContextMenu(event.getSource());
            return true;
        }

        @Override
        public boolean process(CustomActionBarViewRequest request) {
            if (mActivity instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) mActivity).getSupportActionBar();
                request.setResultView(actionBar != null ? actionBar.getCustomView() : null);
            }
            return true;
        }

        @Override
        public boolean process(DataHolderRequest request) {
            request.setHolder(getDataHolder(request.getHolderClass(), request.getSource()));
            return true;
        }

        @Override
        public boolean process(InvalidateOptionsMenuEvent event) {
            invalidateOptionsLater();
            return true;
        }

        @Override
        public boolean process(OpenURLEvent event) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
            return true;
        }

        @Override
        public boolean process(RegisterBackPressListenerEvent event) {
            mOnBackPressListeners.remove(event.getSource());
            mOnBackPressListeners.add(event.getSource());
            return true;
        }

        @Override
        public boolean process(ServerChangeRequestedEvent event) {
            getTransportManager().changeServer(event.getNewServer(), event.getNewServerAddress(), false);
            return true;
        }

        @Override
        public boolean process(UnregisterBackPressListenerEvent event) {
            mOnBackPressListeners.remove(event.getSource());
            return true;
        }
    }

    /**
     * Message of mHandler that rebuilds the options menu.
     */
    private static final int INVALIDATE_OPTIONS_MENU = 1;

    protected final T mActivity;

    /**
     * Runs on the main thread; messages other than the menu rebuild go to handleMessageImpl.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == INVALIDATE_OPTIONS_MENU) {
                if (mActivity instanceof Container) {
                    ((Container) mActivity).forceInvalidateMenu();
                } else {
                    mActivity.invalidateOptionsMenu();
                }
            } else {
                handleMessageImpl(msg);
            }
        }
    };

    /**
     * Back-press listeners, the latest registered is asked first.
     */
    protected final List<OnBackPressedListener> mOnBackPressListeners = new ArrayList<OnBackPressedListener>();

    /**
     * Leaves the application: stops the transport service and finishes the activity.
     */
    protected final Runnable mExitRunnable = new Runnable() {
        @Override
        public void run() {
            onExit();
            if (mTransportManager != null) {
                mTransportManager.stopService();
            }
            mActivity.finish();
        }
    };

    private TransportServiceManager mTransportManager;
    private DataHoldersCache mHolders;
    /**
     * Holders kept for each owner (see isContextHolder).
     */
    private final Map<Object, DataHoldersCache> mContextHolders = new HashMap<Object, DataHoldersCache>();
    /**
     * Owners whose holders another owner uses (see replaceOwner).
     */
    private final Map<Object, Object> mOwners = new HashMap<Object, Object>();

    /**
     * Passes the login result to handleAuthResult.
     */
    private final AuthListener mAuthListener = new AuthListener() {
        @Override
        public void hideProgress(AuthActionTO authActionTO) {
        }

        @Override
        public void onActionPerformed(AuthActionWithResult actionWithResult) {
            actionWithResult.visit(new AuthActionVisitorAdapter() {
                @Override
                public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
                    handleAuthResult(result);
                }
            });
        }

        @Override
        public void showProgress(AuthActionTO authActionTO) {
        }
    };

    public AbstractActivityHelper(T activity) {
        mActivity = activity;
    }

    /**
     * Asks to leave the application.
     */
    public void confirmExit() {
        UIUtils.showConfirmationDialog(mActivity, R.string.confirm_exit, mExitRunnable);
    }

    /**
     * Offers the back press to the registered listeners.
     *
     * @return true if one of them consumed it
     */
    public boolean dispatchBackPressed() {
        for (int i = mOnBackPressListeners.size() - 1; i >= 0; i--) {
            if (mOnBackPressListeners.get(i).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) mActivity.getApplication();
    }

    protected AuthListener getAuthListener() {
        return mAuthListener;
    }

    protected AutoLoginPerformer getAutoLoginPerformer() {
        return null;
    }

    /**
     * Data holder of the given class for the owner which asks for it. A holder saved on the
     * application is shared by everybody; a context holder belongs to its owner (or to the owner
     * whose holders the owner uses); every other holder is one for the activity.
     */
    @SuppressWarnings("unchecked")
    public <H extends DataHolder> H getDataHolder(Class<H> holderClass, Object owner) {
        DataHolder saved = getApp().getSavedDataHolders().get(holderClass);
        if (saved != null) {
            return (H) saved;
        }
        if (owner != null && isContextHolder(holderClass)) {
            Object realOwner = resolveOwner(owner);
            DataHoldersCache holders = mContextHolders.get(realOwner);
            if (holders == null) {
                holders = new ParentDataHoldersCache(getApp());
                mContextHolders.put(realOwner, holders);
            }
            return holders.getHolder(holderClass);
        }
        if (mHolders == null) {
            mHolders = new ParentDataHoldersCache(getApp());
        }
        return mHolders.getHolder(holderClass);
    }

    public abstract UIEventProcessor getProcessor();

    public TransportServiceManager getTransportManager() {
        return mTransportManager;
    }

    /**
     * Result of a login, with null when there is none.
     */
    protected void handleAuthResult(AuthResultTO authResult) {
    }

    protected void handleMessageImpl(Message msg) {
    }

    /**
     * Rebuilds the options menu after the current event is handled.
     */
    public void invalidateOptionsLater() {
        mHandler.removeMessages(INVALIDATE_OPTIONS_MENU);
        mHandler.sendEmptyMessage(INVALIDATE_OPTIONS_MENU);
    }

    /**
     * Whether the holders of this class are kept for each owner: the chart and the order editor of
     * a screen are its own.
     */
    protected boolean isContextHolder(Class<? extends DataHolder> holderClass) {
        return ChartDataHolder.class.isAssignableFrom(holderClass)
                || OrderEditorDataHolder.class.isAssignableFrom(holderClass);
    }

    /**
     * The activity listens to the events of the fragment.
     */
    @Override
    public GenericFragment listenTo(GenericFragment fragment) {
        if (fragment != null && mActivity instanceof UIEventListener) {
            fragment.getPerformer().removeListener((UIEventListener) mActivity);
            fragment.getPerformer().addListener((UIEventListener) mActivity);
        }
        return fragment;
    }

    /**
     * Binds the activity to the transport service.
     */
    public void onCreate(DXMarketApplication app) {
        if (mTransportManager == null) {
            onCreateBeforeLayout(app);
        }
        mTransportManager.bindService();
    }

    /**
     * Made before the activity's layout: the transport manager with the listeners of the activity.
     */
    public void onCreateBeforeLayout(DXMarketApplication app) {
        mTransportManager = new TransportServiceManager(app);
        mTransportManager.setHandshakeErrorListener(new HandshakeErrorListenerImpl(mActivity, mTransportManager, mExitRunnable));
        mTransportManager.setAuthListener(getAuthListener());
        mTransportManager.setAutoLoginPerformer(getAutoLoginPerformer());
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mOnBackPressListeners.clear();
        if (mTransportManager != null) {
            mTransportManager.unbindService();
        }
    }

    /**
     * Called when the user leaves the application, before the transport service is stopped.
     */
    protected void onExit() {
    }

    public boolean onOptionsItemSelected(GenericFragment current, MenuItem item) {
        return current != null && current.onOptionsItemSelected(item);
    }

    /**
     * The menu is made anew each time: subclasses and the fragment add their items after this.
     */
    public void onPrepareOptionsMenu(GenericFragment current, Menu menu) {
        menu.clear();
    }

    public boolean onSearchRequested() {
        return false;
    }

    /**
     * Drops the context holders of the owner, when the screen that opened them is closed.
     */
    public void removeDataHoldersByOpener(Object opener) {
        if (opener == null) {
            return;
        }
        mContextHolders.remove(opener);
        mOwners.remove(opener);
    }

    /**
     * Lets the owner use the data holders of another owner, e.g. a settings screen those of the
     * screen it is opened from.
     */
    public void replaceOwner(Object owner, Object holdersOwner) {
        if (owner != null && holdersOwner != null && owner != holdersOwner) {
            mOwners.put(owner, holdersOwner);
        }
    }

    private Object resolveOwner(Object owner) {
        Object result = owner;
        // The chain is short (a settings screen of a settings screen); the bound guards a loop.
        for (int i = 0; i < 16 && mOwners.containsKey(result); i++) {
            result = mOwners.get(result);
        }
        return result;
    }
}
