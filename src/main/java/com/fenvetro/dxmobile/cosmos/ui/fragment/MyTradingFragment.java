/*
 * Hosts the trading screen's view controller, picking the main or secondary controller from the
 * shared trading data holder, and routes UI events first through an anonymous processor (position
 * close, order cancel, chart prompt, showcase finish, list clicks, holder requests) and then to
 * the superclass. Close and cancel actions report back through two LiveObjectListeners that toggle
 * a progress indication, dismiss pending confirmation dialogs and show server errors. A gyroscope
 * observer, subscribed in onResume and disposed in onPause, opens a full-screen chart when the
 * phone turns to landscape. onActivityResult stores either a flag that suppresses that launch or
 * an event for onResume to fire. The instance is retained, so the activity-bound helpers are
 * rebuilt in onActivityCreated while the trading holder goes through the saved-state bundle.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.Gyroscope;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmobile.cosmos.Constants;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.CosmosFullScreenChartActivity;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingMainViewController;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingViewController;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.TradingInstrumentsListView;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent;
import com.fenvetro.dxmobile.cosmos.ui.order.action.CancelOrderAction;
import com.fenvetro.dxmobile.cosmos.ui.position.details.action.PositionCloseAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.BoolResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.messagebar.MessageBar;

import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class MyTradingFragment extends ViewControllerFragment {

    /**
     * Bundle key under which onSaveInstanceState stores the trading holder's saved bundle and
     * onCreate looks for it to restore.
     */
    private static final String MY_TRADING_HOLDER_KEY = "MTDH";
    /**
     * Preference key read with a default of true and written false before the prompt is shown, so
     * the prompt appears at most once per preferences store.
     */
    private static final String CHART_PROMPT = ".chart_prompt";
    private Handler handler = new Handler();
    private Gyroscope.IObserver gyroscopeObserver;
    private boolean ignoreOrientationUntilBackToPortrait;
    /**
     * Set by onActivityResult and fired once by the next onResume, which then clears it.
     */
    private UIEvent eventToThrow;
    /**
     * Kept only so stopActions can dismiss this action's confirmation dialog once its response
     * arrives.
     */
    private PositionCloseAction positionCloseAction;
    private CancelOrderAction cancelOrderAction;
    /**
     * Progress indication shown by the listeners; the gyroscope observer will not open the chart
     * while it is visible.
     */
    private IndicationModel dialogHolder;

    private MessageBar messageBar;

    /**
     * Each handler returns true to mark the event consumed; onEvent only falls back to the
     * superclass when this processor returns false.
     */
    private UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(PositionCloseRequestedEvent event) {
            getApp().getVendorFactory().getAnalyticsManager().trackClosePosition();
            // Replaces any earlier action reference; the result comes back through closeListener.
            positionCloseAction = new PositionCloseAction(getActivity(), getPerformer(), closeListener, event.getPosition(), getApp());
            return positionCloseAction.execute();
        }

        @Override
        public boolean process(CancelOrderEvent event) {
            cancelOrderAction = new CancelOrderAction(getActivity(), getPerformer(), cancelListener, event.getAccount(), event.getOrder());
            return cancelOrderAction.execute();
        }

        @Override
        public boolean process(ShowChartPromptEvent event) {
            SharedPreferences sharedPreferences = getApp().getUserSharedPreferences();
            // The prompt needs a non-tablet device, the preference still true (unset counts as
            // true) and full-screen charts allowed; otherwise nothing is shown, yet the event
            // still counts as handled.
            if (!getResources().getBoolean(BoolResources.isTablet)
                    && sharedPreferences.getBoolean(CHART_PROMPT, true)
                    && DataHolderProvider.INSTANCE.getFullscreenChartDataHolder(getApp()).isAllowFullScreen()) {
                sharedPreferences.edit().putBoolean(CHART_PROMPT, false).apply();
                messageBar.show(getString(StringResourceIds.chart_prompt));
            }
            return true;
        }

        @Override
        public boolean process(ShowcaseFinishedEvent event) {
            // The prompt goes through this fragment's own onEvent path, and a fresh
            // ShowcaseFinishedEvent with this fragment as source is then passed on through the
            // performer.
            onEvent(new ShowChartPromptEvent(MyTradingFragment.this));
            getPerformer().fireEvent(new ShowcaseFinishedEvent(MyTradingFragment.this));
            return true;
        }

        @Override
        public boolean process(TradingInstrumentsListView.MyTradingListClickedEvent event) {
            // The instrument stored here is what onActivityResult later reads when building a
            // StartTradeEvent.
            DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()).setInstrumentTO(event.getItemClicked().getQuote().getInstrument());
            return true;
        }

        @Override
        public boolean process(DataHolderRequest dataHolderRequest) {
            // Only requests for MyTradingDataHolder are answered here: a new request sourced from
            // this fragment is fired through the performer and whatever holder it returns is
            // copied into the original request.
            if (dataHolderRequest.getHolderClass() == MyTradingDataHolder.class) {
                DataHolderRequest request = new DataHolderRequest(MyTradingFragment.this, MyTradingDataHolder.class);
                getPerformer().fireEvent(request);
                dataHolderRequest.setHolder(request.getHolder());
                return true;
            }
            return super.process(dataHolderRequest);
        }

    };


    protected ActionBarHelper getActionBarHelper() {
        // The cast requires the host activity to be an AbstractActionBarActivity; any other host
        // throws ClassCastException.
        return ((AbstractActionBarActivity)getActivity()).getActionBarHelper();
    }

    /**
     * Tracks the asynchronous cancellation of an order
     */
    private LiveObjectListener cancelListener = new LiveObjectListener() {
        @Override
        public void dataChanged(LiveObject source) {
            // Pending confirmation dialogs are dismissed before the result is inspected, whether
            // it succeeded or not.
            stopActions();
            // An empty error string means success and shows nothing; a non-empty one is shown
            // under the localized cancel-error title.
            AbstractOrderEditorResponseTO response = (OrderIssueResponseTO) source.getCurrent();
            if (!response.getError().isEmpty())
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
                        .showMessage(getString(StringResourceIds.order_cancel_error), response.getError());
        }

        @Override
        public void becomeNotUpToDate(LiveObject source) {
            // While the live object is stale the loading indication is shown; it is hidden once
            // the object is up to date or inactive.
            dialogHolder.show(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject source) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeInactive(LiveObject source) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }
    };

    /**
     * Tracks the asynchronous closing of a position
     */
    private LiveObjectListener closeListener = new LiveObjectListener() {
        @Override
        public void dataChanged(LiveObject source) {
            // The response is cast to PositionActionResponseTO; as with cancelling, only a
            // non-empty error string produces a message.
            stopActions();
            PositionActionResponseTO response = (PositionActionResponseTO) source.getCurrent();
            if (!response.getError().isEmpty())
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity()).showMessage(
                        getString(StringResourceIds.position_close_error),
                        response.getError());
        }

        @Override
        public void becomeNotUpToDate(LiveObject source) {
            dialogHolder.show(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject source) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeInactive(LiveObject source) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }
    };

    /**
     * Called by both listeners, so a response for either operation dismisses and drops both
     * pending actions.
     */
    private void stopActions() {
        if (positionCloseAction != null) {
            positionCloseAction.dismissConfirmationDialog();
            positionCloseAction = null;
        }
        if (cancelOrderAction != null) {
            cancelOrderAction.dismissConfirmationDialog();
            cancelOrderAction = null;
        }
    }

    @Override
    protected int getActionBarTitleId() {
        // The title comes from elsewhere: onCreate sets the action bar title text and onResume
        // sets the activity title.
        return StringResourceIds.empty_string;
    }

    @Override
    public boolean isShowCustomView() {
        // The same main-screen test decides the custom action bar view in onStart and the
        // controller type in newViewController.
        return MyTradingUtils.isMainScreen(DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 sets the ignore flag; 102 and 103 queue a StartTradeEvent for the holder's
        // instrument whose last argument is true only for 102; 104 queues quote details for the
        // chart holder's instrument. Any other code leaves the state unchanged, and queued events
        // fire in onResume.
        if (resultCode == 100) {
            ignoreOrientationUntilBackToPortrait = true;
        } else if (resultCode == 102
                || resultCode == 103) {
            eventToThrow = new StartTradeEvent(this,
            		DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()).getInstrument(),
                    resultCode == 102);
        } else if (resultCode == 104) {
            eventToThrow = new OpenQuotesDetailsEvent(this,
            		DataHolderProvider.INSTANCE.getChartDataHolder(getApp()).getParams().getInstrument());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retention keeps fields such as eventToThrow, the orientation flag and the pending
        // actions across configuration changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(MY_TRADING_HOLDER_KEY)) {
            DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()).restore(savedInstanceState.getBundle(MY_TRADING_HOLDER_KEY));
        }
        // The current favorites subscriptions are copied into a new list and installed as the
        // FAVORITES trading live object's instruments, so that list starts from the saved
        // favorites.
        List list = new ArrayList();
        list.addAll(DataHolderProvider.INSTANCE.getQuotesDataHolder(getApp()).getCurrentFavoritesManager().getSubscriptionsList());
        ListTO favoritesList = new ListTO(list);
        MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES).setInstruments(favoritesList);

        gyroscopeObserver = new Gyroscope.IObserver() {
            @Override
            public void onNext(int currentOrientation) {
                // While the flag is set, the first non-landscape reading clears it and does
                // nothing else, and landscape readings fail the final check below. Example: after
                // result 100, readings landscape, landscape, portrait, landscape ignore the first
                // three, and only the last may open the chart.
                if (ignoreOrientationUntilBackToPortrait && currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                    ignoreOrientationUntilBackToPortrait = false;
                    return;
                }
                // The launch also requires a selected instrument other than InstrumentTO.EMPTY and
                // a fragment view that is currently shown.
                if (DataHolderProvider.INSTANCE.getFullscreenChartDataHolder(getApp()).isAllowFullScreen()
                        && !getResources().getBoolean(BoolResources.isTablet)
                        && currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                        && !InstrumentTO.EMPTY.equals(DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()).getInstrument())
                        && getView() != null && getView().isShown()
                        && !dialogHolder.isIndicationShown()
                        && !ignoreOrientationUntilBackToPortrait) {
                    messageBar.hide(true);
                    getApp().addSharedHolder(DataHolderProvider.INSTANCE.getChartDataHolder(getApp()));
                    getApp().addSharedHolder(DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()));
                    // Request code 0; the chart activity's result code is handled by
                    // onActivityResult above.
                    startActivityForResult(new Intent(getActivity(), CosmosFullScreenChartActivity.class), 0);
                }
            }
        };
        getActionBarHelper().updateTitleText(StringResourceIds.platform_name_caps);
        getActionBarHelper().updateTitleDrawable(DrawableIds.logo_globe);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound to the current activity, which changes while the instance is retained.
        dialogHolder = new IndicationModel(getApp(), getApp().getVendorFactory().newModalProgressViewHolder(getActivity(),
                new ModalProgressViewHolder.DefaultPerformerListener(getPerformer())));
        // Both helpers exist before onResume subscribes the gyroscope observer, which reads
        // dialogHolder and messageBar.
        messageBar = new MessageBar(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view controller is torn down with each view, since the retained fragment outlives
        // its views.
        getViewController().onDestroy();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the observer disposed, rotations while paused cannot open the chart.
        getApp().getGyroscope().dispose(gyroscopeObserver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending event is fired instead of subscribing the gyroscope, so rotations after that
        // resume are not observed until a later resume.
        if (eventToThrow != null) {
            getPerformer().fireEvent(eventToThrow);
            eventToThrow = null;
        } else {
            getApp().getGyroscope().subscribe(gyroscopeObserver);
        }

        getActivity().setTitle(MyTradingUtils.getTitle(DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()), getActivity()));

        UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
        // The runnable runs after the configured delay, following the state-machine update
        // request.
        handler.postDelayed(loginMessagesRunnable, Constants.LOGIN_MESSAGE_CHECK_DELAY_TIME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every state save; onCreate restores it only when this key is present.
        outState.putBundle(MY_TRADING_HOLDER_KEY, DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()).save());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the main screen gets the custom view; when the inflated root is a TextView, the
        // bundled font asset is applied before it is installed at wrap-content width.
        if (MyTradingUtils.isMainScreen(DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()))) {
            View customNav = LayoutInflater.from(getActivity()).inflate(LayoutIds.ab_custom_view, null);
            if (customNav instanceof TextView) {
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/brandon.ttf");
                ((TextView) customNav).setTypeface(typeface);
            }
            getActionBarHelper().setCustomView(customNav, ActionBar.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * After the delay, a visible fragment focuses its view and triggers the dialog manager of the
     * host, which must be a UIConnectorActivity; a NullPointerException along this chain is caught
     * and nothing happens.
     */
    Runnable loginMessagesRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (isVisible()) {
                    getView().requestFocus();
                    ((UIConnectorActivity) getActivity()).getDialogsController().getManager().executeAction();
                }
            } catch (NullPointerException npe) {
            }
        }
    };

    @Override
    protected CosmosApplication getApp() {
        DXMarketApplication application = super.getApp();
        // Passes null through when the base returns null and casts otherwise.
        return application != null ? (CosmosApplication) application : null;
    }

    @Override
    protected IndicationViewController newViewController() {
        // The controller type is fixed when the controller is created, based on the holder's state
        // at that moment.
        return MyTradingUtils.isMainScreen(DataHolderProvider.INSTANCE.getMyTradingDataHolder(getApp()))
                ? new MyTradingMainViewController(getActivity())
                : new MyTradingViewController(getActivity());
    }

}
