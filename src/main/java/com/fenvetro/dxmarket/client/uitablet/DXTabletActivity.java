/*
 * Hosts the tablet layout and routes UI events from its widgets through an inner processor that
 * drives the action bar, the order editor and data-holder lookups. onCreate reuses or creates the
 * data-holders cache, binds the transport service and builds the action-bar and framework
 * managers. The start, resume, pause, stop, restart, destroy and state-saving callbacks then
 * forward to the framework manager. Events reach onEvent and are dispatched by overload to
 * EventProcessorImpl. Four order events share one pattern: stop the current editor, run an action
 * against the shared OrderEditorDataHolder, and pass it a callback that opens the editor and
 * rebuilds the options menu.
 */
package com.fenvetro.dxmarket.client.uitablet;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.ParentDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.action.StartTradeAction;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.HandshakeErrorListenerImpl;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.action.AttachOrderAction;
import com.fenvetro.dxmarket.client.ui.order.action.EditOrderAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorViewController;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.event.TradeCompleteEvent;
import com.fenvetro.dxmarket.client.ui.order.event.AttachOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.details.action.ProtectPositionAction;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionProtectEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.event.CloseFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.event.ShowFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfigurationEnum;
import com.fenvetro.dxmarket.client.uitablet.layout.TabletFrameworkManager;
import com.fenvetro.dxmarket.client.uitablet.menu.ActionBarManager;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

/**
 * DxMarket tablet activity.
 */
public class DXTabletActivity extends AppCompatActivity implements UIEventListener {
    // ========== Instance ==========

    private UIEventProcessor mProcessor = new EventProcessorImpl();

    /**
     * Read back from getLastCustomNonConfigurationInstance in onCreate when one was kept, and
     * replaced by a new cache on logout.
     */
    private DataHoldersCache mHolders;

    private TabletFrameworkManager mFrameworkManager;
    private ActionBarManager mActionBarManager;
    private TransportServiceManager mTransportManager;

    // ========== Events Processing ==========

    /**
     * Back button pressed.
     */
    @Override
    public void onBackPressed() {
        // Nothing changes until the user confirms: in edit mode, confirming cancels the framework
        // manager's edit; otherwise it stops the transport service and finishes the activity.
        if (mFrameworkManager.isEditMode()) {
            UIUtils.showConfirmationDialog(this, R.string.confirm_revert_changes, revertRunnable);
        } else {
            UIUtils.showConfirmationDialog(this, R.string.confirm_exit, exitRunnable);
        }
    }

    /**
     * Also handed to HandshakeErrorListenerImpl in onCreate; it stops the service before finish,
     * and onDestroy still unbinds it afterwards.
     */
    private final Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            mTransportManager.stopService();
            finish();
        }
    };

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu rebuild the items against the edit-mode
     * state after cancel.
     */
    private final Runnable revertRunnable = new Runnable() {
        @Override
        public void run() {
            mFrameworkManager.cancel();
            invalidateOptionsMenu();
        }
    };

    /**
     * Application getter.
     *
     * @return the application instance
     */
    private DXMarketApplication getApp() {
        // The cast throws ClassCastException unless the application object is a
        // DXMarketApplication.
        return (DXMarketApplication) getApplicationContext();
    }

    /**
     * Getter of the widgets manager associated with the activity.
     *
     * @return framework manager
     */
    public TabletFrameworkManager getFrameworkManager() {
        return mFrameworkManager;
    }

    /**
     * Tells whether order editor can be opened.
     *
     * @return true if editor can be opened
     */
    public boolean isOrderEditorAvailable() {
        // True while the shared holder has a model; finishOrderEditor sets it back to null, which
        // makes this false.
        return mHolders.getHolder(OrderEditorDataHolder.class).getModel() != null;
    }

    /**
     * Tells whether order editor is opened.
     *
     * @return true if editor is opened
     */
    public boolean isOrderEditorOpened() {
        return mFrameworkManager.isOrderEditorOpened();
    }

    /**
     * Activity life cycle method.
     *
     * @param savedInstanceState instance state
     */
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        // check life data holders cache
        mHolders = (DataHoldersCache) getLastCustomNonConfigurationInstance();
        // No cache was kept, as on a first launch, so a new one bound to the application is made.
        if (mHolders == null) {
            mHolders = new ParentDataHoldersCache(getApp());
        }
        // Landscape hides the status bar; portrait keeps it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablet_main);

        // create transport service manager
        this.mTransportManager = new TransportServiceManager(getApp());
        // The error listener is set before bindService, so it is already in place when the service
        // connects; it gets exitRunnable to end the activity.
        mTransportManager.setHandshakeErrorListener(new HandshakeErrorListenerImpl(this, mTransportManager, exitRunnable));
        mTransportManager.bindService();

        // create action bar manager
        this.mActionBarManager = new ActionBarManager(this);

        // create framework manager
        mFrameworkManager = new TabletFrameworkManager(this, getWindow(), this, savedInstanceState);
    }

    /**
     * Activity life cycle method.
     *
     * @param menu options menu
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the layout is inflated here; which items show is decided in onPrepareOptionsMenu
        // each time the menu is invalidated.
        getMenuInflater().inflate(R.menu.action_bar, menu);
        return true;
    }

    /**
     * Activity life cycle method.
     */
    protected void onDestroy() {
        super.onDestroy();
        // The transport service is unbound here, matching bindService in onCreate; the reference
        // is then dropped.
        mFrameworkManager.onActivityDestroy();
        mTransportManager.unbindService();
        mTransportManager = null;
        mActionBarManager.onDestroy();
    }

    /**
     * Events processing method.
     *
     * @param event event to handle
     */
    public boolean onEvent(UIEvent event) {
        // The event calls back the process overload for its own class, and the boolean returned is
        // that overload's result.
        return event.processBy(mProcessor);
    }

    /**
     * Activity life cycle method.
     *
     * @param item selected item
     * @return true if handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item goes to the action-bar manager first; the superclass result is returned
        // whatever the manager did.
        mActionBarManager.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Activity life cycle method.
     */
    protected void onPause() {
        super.onPause();
        mFrameworkManager.onActivityPause();
        // The action-bar manager stops listening to application state while paused; onResume adds
        // it again.
        getApp().getState().removeStateListener(mActionBarManager);

        DXMarketApplication.stopHeavyUI(DXMarketApplication.ALL);
    }

    /**
     * Activity life cycle method.
     *
     * @param menu options menu
     * @return result of the superclass method
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Menu items depend on edit mode, which is why the edit-mode and editor changes in this
        // class call invalidateOptionsMenu.
        mActionBarManager.prepareMenuItems(menu, mFrameworkManager.isEditMode());
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Activity life cycle method.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mFrameworkManager.onActivityRestart();
    }

    /**
     * Activity life cycle method.
     *
     * @param savedInstanceState instance state
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mFrameworkManager.onActivityRestoreInstanceState(savedInstanceState);
    }

    /**
     * Activity life cycle method.
     */
    protected void onResume() {
        super.onResume();
        mFrameworkManager.onActivityResume();
        getApp().getState().addStateListener(mActionBarManager);
    }

    /**
     * Activity life cycle method.
     *
     * @param outState instance state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFrameworkManager.onActivitySaveInstanceState(outState);
    }

    /**
     * Activity life cycle method.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mFrameworkManager.onActivityStart();
    }

    /**
     * Activity life cycle method.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mFrameworkManager.onActivityStop();
    }

    /**
     * Activity life cycle method.
     *
     * @param hasFocus the focus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // reset action bar state since it can be lost
            // after getting back to the application from another application
            mActionBarManager.onActivityVisible();
        }
    }

    // ========== Inner Classes ==========

    /**
     * UI events processor implementation.
     */
    private class EventProcessorImpl extends DefaultUIEventProcessor {
        /**
         * Passes the new server and address to the transport manager with false as the third
         * argument, and always reports the event handled.
         */
        public boolean process(ServerChangeRequestedEvent event) {
            mTransportManager.changeServer(event.getNewServer(), event.getNewServerAddress(), false);
            return true;
        }

        @Override
        public boolean process(ShowFullscreenWidgetEvent event) {
            // The event's source is typed as the TabletWidget that is going full screen.
            final TabletWidget widget = event.getSource();
            // The home button and the widget's logo are applied only from Ice Cream Sandwich on;
            // the home-as-up flag is set on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setLogo(widget.getIcon());
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(widget.isShowHomeAsUp());
            // The stored widget is what InvalidateWidgetActionBar reads later;
            // CloseFullscreenWidgetEvent resets it to null.
            mActionBarManager.setFullscreenWidget(widget);
            invalidateOptionsMenu();
            return true;
        }

        @Override
        public boolean process(InvalidateWidgetActionBar event) {
            final TabletWidget widget = mActionBarManager.getFullscreenWidget();
            // Without a full-screen widget nothing changes; either way false is returned, so this
            // event is never reported handled here.
            if (widget != null) {
                if (event.isUpdateTitle()) {
                    mActionBarManager.updateFullscreenTitle();
                }
                getSupportActionBar().setDisplayHomeAsUpEnabled(widget.isShowHomeAsUp());
                invalidateOptionsMenu();
            }
            return false;
        }

        @Override
        public boolean process(CloseFullscreenWidgetEvent event) {
            // Undoes ShowFullscreenWidgetEvent: it disables the home button, restores the app
            // logo, turns off home-as-up, clears the stored widget and rebuilds the menu.
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setLogo(R.drawable.ic_actionbar_logo);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mActionBarManager.setFullscreenWidget(null);
            invalidateOptionsMenu();
            return true;
        }

        @Override
        public boolean process(final StartTradeEvent event) {
            // Any running editor is stopped before the action works on the shared editor holder;
            // openOrderEditor is called from the callback handed to execute, not directly, and
            // execute's result becomes the handled flag.
            mFrameworkManager.stopOrderEditor();
            final StartTradeAction action = new StartTradeAction(DXTabletActivity.this,
                    mHolders.getHolder(OrderEditorDataHolder.class), event.getInstrument(), event.isBuy());
            return action.execute(new Runnable() {
                public void run() {
                    mFrameworkManager.openOrderEditor();
                    invalidateOptionsMenu();
                }
            });
        }

        @Override
        public boolean process(final PositionProtectEvent event) {
            // Uses the same stop, act and open-in-callback sequence as StartTradeEvent, with the
            // position and protection type as input.
            mFrameworkManager.stopOrderEditor();
            final ProtectPositionAction action = new ProtectPositionAction(DXTabletActivity.this,
                    mHolders.getHolder(OrderEditorDataHolder.class), event.getPosition(), event.getType());
            return action.execute(new Runnable() {
                public void run() {
                    mFrameworkManager.openOrderEditor();
                    invalidateOptionsMenu();
                }
            });
        }

        @Override
        public boolean process(OrderEditorFinishEvent event) {
            OrderEditorDataHolder holder = mHolders.getHolder(OrderEditorDataHolder.class);
            // While the holder is waiting or has no model there is no editor context to compare,
            // so the event is ignored but still returns true.
            if (holder.isWaiting() || holder.getModel() == null) {
                return true;
            }
            OrderEditorContextTO context = holder.getModel().getContext();
            String id = event.getId();
            // TextUtils.isEmpty is true for both null and "", and such an id cannot match the
            // editor's context.
            if (TextUtils.isEmpty(id))
                return true;
            // Only two types act. For example, if the editor protects position P1 and a
            // CLOSE_POSITION event with id P1 arrives, the editor is finished. A CANCEL_ORDER
            // closes it when the id equals the reference or trigger order. Any other type changes
            // nothing.
            switch (event.getType()) {
                case CLOSE_POSITION:
                    if (context.getProtectPositionId().equals(id))
                        finishOrderEditor();
                    break;
                case CANCEL_ORDER:
                    if (context.getRefOrderId().equals(id) || context.getTriggerOrderId().equals(id))
                        finishOrderEditor();
                    break;
            }
            return true;
        }

        /**
         * Stops and closes the editor, then clears the shared model so isOrderEditorAvailable
         * becomes false, and rebuilds the menu.
         */
        private void finishOrderEditor() {
            mFrameworkManager.stopOrderEditor();
            mFrameworkManager.closeOrderEditor();
            mHolders.getHolder(OrderEditorDataHolder.class).setModel(null);
            invalidateOptionsMenu();
        }

        public boolean process(EditOrderEvent event) {
            // The same sequence, for editing an existing order.
            mFrameworkManager.stopOrderEditor();
            final EditOrderAction action =
                    new EditOrderAction(DXTabletActivity.this, mHolders.getHolder(OrderEditorDataHolder.class), event.getOrder());
            return action.execute(new Runnable() {
                public void run() {
                    mFrameworkManager.openOrderEditor();
                    invalidateOptionsMenu();
                }
            });
        }

        public boolean process(AttachOrderEvent event) {
            // The same sequence, with the parent order and the type of order to attach.
            mFrameworkManager.stopOrderEditor();
            final AttachOrderAction action = new AttachOrderAction(DXTabletActivity.this, mHolders.getHolder(OrderEditorDataHolder.class), event.getParentOrder(), event.getAttachOrderType());
            return action.execute(new Runnable() {
                public void run() {
                    mFrameworkManager.openOrderEditor();
                    invalidateOptionsMenu();
                }
            });
        }

        public boolean process(TradeCompleteEvent event) {
            // A completed trade always finishes the editor.
            finishOrderEditor();
            return true;
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            // Only a close request whose source is the order editor controller finishes the
            // editor; other sources are still reported handled.
            if (event.getSource() instanceof OrderEditorViewController) {
                finishOrderEditor();
            }
            return true;
        }

        public boolean process(DataHolderRequest event) {
            // The holder is written back into the event object, so the sender reads it from the
            // event after onEvent returns; it comes from whichever cache is current.
            event.setHolder(mHolders.getHolder(event.getHolderClass()));
            return true;
        }

        public boolean process(LogoutRequestedEvent event) {
            // After logout, later DataHolderRequest and order events look holders up in this new
            // cache instead of the previous one.
            mHolders = new ParentDataHoldersCache(getApp());
            return true;
        }

        public boolean process(OpenQuotesDetailsEvent event) {
            // Builds a symbol-details widget: a ChartDataHolder for the event's instrument is
            // saved into a bundle keyed by its class name, and the framework manager adds the
            // widget with that config.
            mActionBarManager.hideQuickQuotes();
            final Bundle config = new Bundle();
            final ChartDataHolder dataHolder = new ChartDataHolder(getApp());
            dataHolder.getParams().setInstrument(event.getInstrument());
            config.putBundle(ChartDataHolder.class.getName(), dataHolder.save());
            mFrameworkManager.addWidget(WidgetConfigurationEnum.SYMBOL_DETAILS, config);
            return true;
        }
    }
}
