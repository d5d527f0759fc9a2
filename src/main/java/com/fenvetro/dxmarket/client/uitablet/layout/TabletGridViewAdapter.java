package com.fenvetro.dxmarket.client.uitablet.layout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.event.StateSaveRequest;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfiguration;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfigurationEnum;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridMap;
import com.fenvetro.dxmarket.client.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid view adapter for data set changes
 */
public class TabletGridViewAdapter implements UIEventListener, UIEventPerformerHolder {
    /**
     * Shared preferences name
     */
    private static final String PREFS_NAME = "dx_tablet_preferences";
    /**
     * Saved tablet layout
     */
    private static final String SAVED_LAYOUT_STATE = "saved_layout";
    /**
     * Widgets amount entry
     */
    private static final String BK_WIDGETS_AMOUNT = "widgets_amount";
    /**
     * Widget name entry
     */
    private static final String BK_WIDGET_NAME = "widget_name";
    /**
     * Widget position x entry
     */
    private static final String BK_WIDGET_XPOS = "widget_xpos";
    /**
     * Widget position y entry
     */
    private static final String BK_WIDGET_YPOS = "widget_ypos";
    /**
     * Widget state entry
     */
    private static final String BK_WIDGET_STATE = "widget_state";
    /**
     * Widget entry key prefix
     */
    private static final String BK_WIDGET_KEY = "widget";
    /**
     * Grid y dimension length
     */
    static final int Y_LENGTH = 2;
    /**
     * Timer task to save layout
     */
    private static final int STATE_SAVE_MSG = 100;
    /**
     * Simple data set observer.
     *
     * @param <T> data type
     */
    interface DataSetObserver<T> {
        /**
         * Called on data insertion
         *
         * @param data data to insert
         */
        void onInsert(GridData<T> data);

        /**
         * Called on data remove. The observer should call the given onCompleteTask to stop and destroy the removed widget
         *
         * @param data savedData that was removed
         * @param onCompleteTask action to perform when the removed data is no longer needed
         */
        void onDelete(GridData<T> data, Runnable onCompleteTask);

        /**
         * Called on data move
         *
         * @param data data entry to move. A rect data has already been modified so listener needs to retrieve new location values from
         * it
         */
        void onMove(GridData<T> data);

        /**
         * Called on complete data reset
         */
        void onStateRestored();
    }

    /**
     * Events performer
     */
    private UIEventPerformer performer = new FifoUIEventPerformer();
    /**
     * Tablet view data set
     */
    private GridMap<TabletWidget> mWidgetMap;
    /**
     * Real observer provided by clients
     */
    private DataSetObserver<TabletWidget> mDataObserver;
    /**
     * Data set observer forwarding calls to {@link #mDataObserver} with perform needed callbacks to save layout
     */
    private DataSetObserver<TabletWidget> mDataObserverWrapper = new DataSetObserver<TabletWidget>() {
        @Override
        public void onInsert(GridData<TabletWidget> data) {
            // The client observer is optional; the layout is saved after every change whether or
            // not one is set.
            if (mDataObserver != null) {
                mDataObserver.onInsert(data);
            }
            saveStateToPreferences();
        }

        @Override
        public void onDelete(GridData<TabletWidget> data, Runnable onCompleteTask) {
            if (mDataObserver != null) {
                // The completion task is only handed on here, so with no observer set it never
                // runs and the widget is not stopped or destroyed.
                mDataObserver.onDelete(data, onCompleteTask);
            }
            saveStateToPreferences();
        }

        @Override
        public void onMove(GridData<TabletWidget> data) {
            if (mDataObserver != null) {
                mDataObserver.onMove(data);
            }
            saveStateToPreferences();
        }

        @Override
        public void onStateRestored() {
            if (mDataObserver != null) {
                mDataObserver.onStateRestored();
            }
            // invalidate() and restore() also end here, so a freshly loaded layout is written back
            // to preferences at once.
            saveStateToPreferences();
        }
    };
    /**
     * Helper handle to postpone layout saving
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only STATE_SAVE_MSG triggers a save; any other message is ignored.
            if (msg.what == STATE_SAVE_MSG) {
                saveStateToPreferences();
            }
        }
    };
    /**
     * UI events processor
     */
    private final UIEventProcessor mProcessor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(StateSaveRequest evt) {
            // Requests made before a map exists are dropped. The hasMessages check folds a burst
            // of requests within one second into a single delayed save.
            if (mWidgetMap != null) {
                //postpone layout saving unless it is already scheduled
                if (!mHandler.hasMessages(STATE_SAVE_MSG))
                    mHandler.sendEmptyMessageDelayed(STATE_SAVE_MSG, DateUtils.SECOND_IN_MILLIS);

            }
            // Always reports handled, so a StateSaveRequest is never forwarded to the performer in
            // onEvent().
            return true;
        }
    };
    /**
     * Context
     */
    private Context mContext;

    /**
     * @param context context
     */
    public TabletGridViewAdapter(Context context) {
        // The context must be set before invalidate(), which reaches the application state through
        // it.
        this.mContext = context;
        invalidate();
    }

    /**
     * Restores widgets layout from bundle, falls back to default layout
     *
     * @param data input data
     * @return data set
     */
    private GridMap<TabletWidget> fromBundle(Bundle data) {
        try {
            // No saved layout means the default layout.
            if (data == null) {
                return getDefaultMap();
            }
            // Counts and positions are stored as strings; a missing or non-numeric value throws
            // and falls through to the default layout.
            int widgetsCount = Integer.parseInt(data.getString(BK_WIDGETS_AMOUNT));
            List<GridData<TabletWidget>> widgets = new ArrayList<GridData<TabletWidget>>(widgetsCount);
            for (int i = 0; i < widgetsCount; i++) {
                // Entries are keyed "widget0" up to "widget" + (count - 1), the same keys save()
                // writes.
                Bundle widgetData = data.getBundle(BK_WIDGET_KEY + i);
                String name = widgetData.getString(BK_WIDGET_NAME);
                WidgetConfiguration configuration = getApp().getVendorFactory().getWidgetConfigurationByName(name);
                TabletWidget widget = configuration.buildWidget(mContext, this);
                widget.restoreState(widgetData.getBundle(BK_WIDGET_STATE));
                int xPos = Integer.parseInt(widgetData.getString(BK_WIDGET_XPOS));
                int yPos = Integer.parseInt(widgetData.getString(BK_WIDGET_YPOS));
                // Only the position is persisted; the spans always come from the freshly built
                // widget.
                widgets.add(new GridData<TabletWidget>(widget, xPos, yPos, widget.getXSpan(), widget.getYSpan()));
            }
            return new GridMap<TabletWidget>(widgets, Y_LENGTH);
        } catch (Throwable e) {
            return getDefaultMap();
        }
    }

    /**
     * @return application instance
     */
    private DXMarketApplication getApp() {
        return (DXMarketApplication) mContext.getApplicationContext();
    }

    /**
     * Creates initial tablet layout
     *
     * @return widgets layout
     */
    private GridMap<TabletWidget> getDefaultMap() {
        // Default layout: QUOTES at (0,0), WIDE_ORDERS at (1,1) and WIDE_POSITIONS at (2,0), in a
        // grid Y_LENGTH (2) rows high.
        List<GridData<TabletWidget>> widgets = new ArrayList<GridData<TabletWidget>>(4);
        TabletWidget widget = WidgetConfigurationEnum.QUOTES.buildWidget(mContext, this);
        widgets.add(new GridData<TabletWidget>(widget, 0, 0, widget.getXSpan(), widget.getYSpan()));
        widget = WidgetConfigurationEnum.WIDE_ORDERS.buildWidget(mContext, this);
        widgets.add(new GridData<TabletWidget>(widget, 1, 1, widget.getXSpan(), widget.getYSpan()));
        widget = WidgetConfigurationEnum.WIDE_POSITIONS.buildWidget(mContext, this);
        widgets.add(new GridData<TabletWidget>(widget, 2, 0, widget.getXSpan(), widget.getYSpan()));

        return new GridMap<TabletWidget>(widgets, Y_LENGTH);
    }

    /**
     * Restores saved user layout
     *
     * @return widgets layout
     */
    private GridMap<TabletWidget> readFromPreferences(String user) {
        // One preference file per login, named PREFS_NAME + "." + login, so each user keeps a
        // separate layout.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME + "." + user, Context.MODE_PRIVATE);
        String bundleStr = prefs.getString(SAVED_LAYOUT_STATE, null);
        Bundle bundle = Utils.stringToBundle(bundleStr);
        return fromBundle(bundle);
    }

    /**
     * Saves layout in shared preferences
     */
    private void saveStateToPreferences() {
        ApplicationStateHolder appState = getApp().getState();
        // Saving runs only in auth state 32, the same state in which invalidate() reads the
        // login's layout. Otherwise nothing is written.
        if (appState.getCurrentAuthState() != ApplicationStateHolder.AUTH_LOGGED_IN) {
            return;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME + "." + appState.getLoginInfo().getCurrentCredentials().getLogin(), Context.MODE_PRIVATE);
        // commit() writes synchronously, and it runs on every insert, delete, move and restore.
        prefs.edit().putString(SAVED_LAYOUT_STATE, Utils.bundleToString(save())).commit();
    }

    /**
     * Finds position of the widget in data set
     *
     * @param widget searched widget
     * @return widget rect coordinates, or [0,0] if the widget is not found
     */
    public int[] findWidget(TabletWidget widget) {
        for (GridData<TabletWidget> data : getData()) {
            // Matches by identity. A widget not in the layout also yields [0,0], the same as a
            // widget at the origin.
            if (data.data == widget) {
                return new int[]{data.xPos, data.yPos};
            }
        }
        return new int[]{0, 0};
    }

    /**
     * Obtains widget location with supplied coordinates
     *
     * @param xPos x dimension value
     * @param yPos y dimension value
     * @return widget entry on this position or <code>null</code> if the position is out of bounds
     */
    GridData<TabletWidget> getData(int xPos, int yPos) {
        if (xPos < 0 || yPos < 0 || xPos >= mWidgetMap.getXLength() || yPos >= mWidgetMap.getYLength()) {
            return null;
        }
        return mWidgetMap.get(xPos, yPos);
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    /**
     * Obtains widget with supplied coordinates
     *
     * @param xPos x dimension value
     * @param yPos y dimension value
     * @return widget on this position
     */
    public TabletWidget getWidget(int xPos, int yPos) {
        // Out-of-bounds coordinates make getData() return null, so this call then throws
        // NullPointerException.
        return getData(xPos, yPos).data;
    }

    /**
     * Inserts new widget to layout
     *
     * @param config inserted widget config
     * @param xPos widget x dimension
     * @param yPos widget y dimension
     * @param savedData restored widget savedData
     */
    public void insert(WidgetConfiguration config, int xPos, int yPos, Bundle savedData) {
        TabletWidget widget = config.buildWidget(mContext, this);
        GridData<TabletWidget> data = new GridData<TabletWidget>(widget, xPos, yPos, widget.getXSpan(), widget.getYSpan());
        // State is restored before insertion, so observers notified on insert already see the
        // restored widget.
        data.data.restoreState(savedData);
        insertInternal(data, true);
    }

    /**
     * Inserts decorated widget entry
     *
     * @param data data to insert
     * @param notify whether to notify observers
     */
    void insertInternal(GridData<TabletWidget> data, boolean notify) {
        mWidgetMap.insert(data);
        if (notify) {
            mDataObserverWrapper.onInsert(data);
        }
    }

    /**
     * Inserts widget to any free space
     *
     * @param config inserted widget config
     * @param savedData widget state cache
     */
    public void insertToEnd(WidgetConfiguration config, Bundle savedData) {
        int[] position = mWidgetMap.getFirstAvailablePoint(config.getXSpan(), config.getYSpan());
        insert(config, position[0], position[1], savedData);
    }

    /**
     * Resets grid view content to saved or default state
     */
    void invalidate() {
        ApplicationStateHolder state = getApp().getState();
        // In any other auth state the grid starts empty and no widgets are built.
        if (state.getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN) {
            mWidgetMap = readFromPreferences(getApp().getLoginInfo().getCurrentCredentials().getLogin());
        } else {
            List<GridData<TabletWidget>> empty = Collections.emptyList();
            mWidgetMap = new GridMap<TabletWidget>(empty, Y_LENGTH);
        }
        // Observers are notified and the layout saved even when the map is empty.
        mDataObserverWrapper.onStateRestored();
    }

    /**
     * Moves widget to new location
     *
     * @param data item to move
     * @param xPos desired widget x coordinate
     * @param yPos desired widget y coordinate
     */
    void move(GridData<TabletWidget> data, int xPos, int yPos) {
        // The map hash is compared after reinsertion; onMove, and the save it triggers, fire only
        // if the hash changed.
        int hash = mWidgetMap.hashCode();
        // Removal without notification keeps the widget alive: its listeners stay attached and it
        // is not stopped or destroyed.
        remove(data, false);
        // Negative coordinates are clamped to 0, for example (-1, 2) becomes (0, 2). Upper bounds
        // are not clamped here.
        if (yPos < 0) {
            yPos = 0;
        }
        if (xPos < 0) {
            xPos = 0;
        }
        // The entry is changed in place, as onMove() expects: listeners read the new location from
        // it.
        data.xPos = xPos;
        data.yPos = yPos;
        insertInternal(data, false);
        if (hash != mWidgetMap.hashCode()) {
            mDataObserverWrapper.onMove(data);
        }
    }

    @Override
    public boolean onEvent(UIEvent evt) {
        // The local processor gets the first chance; only events it does not handle go to the
        // performer.
        boolean result = evt.processBy(mProcessor);
        if (!result) {
            result = performer.forwardEvent(this, evt);
        }
        return result;
    }

    /**
     * Removes data copy from layout
     *
     * @param data item to remove
     * @param notify whether to notify observers and release the removed widget
     */
    void remove(final GridData<TabletWidget> data, boolean notify) {
        mWidgetMap.remove(data);
        if (!notify) {
            return;
        }
        // Listeners are detached before observers hear of the delete. Stopping and destroying the
        // widget is left to the observer's call of the completion task.
        data.data.getPerformer().removeAllListeners();
        mDataObserverWrapper.onDelete(data, new Runnable() {
            @Override
            public void run() {
                TabletWidget widget = data.data;
                widget.stop();
                widget.destroy();
            }
        });
    }

    /**
     * Restores saved layout
     *
     * @param data input data to restore layout from
     */
    void restore(Bundle data) {
        mWidgetMap = fromBundle(data);
        mDataObserverWrapper.onStateRestored();
    }

    /**
     * Save widgets positions to restore on configuration changes
     *
     * @return bundle with data
     */
    Bundle save() {
        // Each entry becomes a bundle of string values under "widget" + index. The count written
        // last equals the number of entries, which fromBundle() relies on.
        Bundle result = new Bundle();
        int i = 0;
        for (GridData<TabletWidget> data : mWidgetMap.getData()) {
            Bundle map = new Bundle();
            map.putString(BK_WIDGET_NAME, data.data.getWidgetName());
            map.putBundle(BK_WIDGET_STATE, data.data.saveState());
            map.putString(BK_WIDGET_XPOS, String.valueOf(data.xPos));
            map.putString(BK_WIDGET_YPOS, String.valueOf(data.yPos));
            result.putBundle(BK_WIDGET_KEY + i, map);
            i++;
        }
        result.putString(BK_WIDGETS_AMOUNT, String.valueOf(i));
        return result;
    }

    /**
     * Sets up data set observer for further data set events
     *
     * @param observer data set events observer
     */
    void setDataSetObserver(DataSetObserver<TabletWidget> observer) {
        // Only one observer is kept; a new one replaces the old, and null turns forwarding off.
        this.mDataObserver = observer;
    }

    /**
     * @return items amount in view
     */
    public int size() {
        return mWidgetMap.size();
    }

    /**
     * @return tablet view data elements
     */
    Iterable<GridData<TabletWidget>> getData() {
        return mWidgetMap.getData();
    }
}
