/*
 * Shows the position list and handles requests to close a position. A PositionCloseRequestedEvent
 * reaches onEvent and goes to the fragment's processor, which creates and runs a
 * PositionCloseAction. The shared closeListener then follows the request: it shows or hides the
 * POSITION_CLOSE_LOADING indicator, ends the action when data arrives, and reports any error.
 * onPause also ends a pending action.
 */
package com.fenvetro.dxmarket.client.ui.position;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.SimpleListFragment;
import com.fenvetro.dxmarket.client.ui.position.details.action.PositionCloseAction;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class PositionListFragment extends SimpleListFragment {

    /**
     * Only the close action in progress is kept. stopAction sets it back to null.
     */
    private PositionCloseAction positionCloseAction;
    /**
     * Created in onCreate, so listener callbacks that arrive before onCreate would find it null.
     */
    private IndicationModel dialogHolder;

    /**
     * One listener is shared by every close action created by the processor.
     */
    private LiveObjectListener closeListener = new LiveObjectListener() {
        @Override
        public void dataChanged(LiveObject liveObject) {
            // The action is ended before the response is read, so its confirmation is dismissed
            // even if an error follows.
            stopAction();
            PositionActionResponseTO response = (PositionActionResponseTO) liveObject.getCurrent();
            // An empty error string means success, and nothing is shown.
            if (!response.getError().isEmpty()) {
                getApp().getVendorFactory()
                        .newDefaultMessageDisplayer(getActivity())
                        .showMessage(getString(R.string.position_close_error), response.getError());
            }
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
            // Both an up-to-date and an inactive state end the loading phase, so the indicator is
            // hidden in both.
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            dialogHolder.show(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeInactive(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }
    };

    private void stopAction() {
        // The null check makes repeated calls harmless, for example from onPause after a response
        // has already ended the action.
        if (positionCloseAction != null) {
            positionCloseAction.dismissConfirmationDialog();
            positionCloseAction = null;
        }
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_positions_title;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.position_fragment;
    }

    @Override
    protected int getListViewId() {
        return R.id.positionListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress view holder is created with a null listener.
        dialogHolder = new IndicationModel(getApp(),
                getApp().getVendorFactory().newModalProgressViewHolder(getActivity(), null));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Close requests are handled by the local processor first. Only unhandled events go to the
        // superclass, so other events keep their default handling.
        boolean processed = event.processBy(processor);
        return processed ? processed : super.onEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen dismisses any pending close confirmation and forgets the action.
        stopAction();
    }

    /**
     * Only PositionCloseRequestedEvent is overridden. Every other event type uses the
     * DefaultUIEventProcessor behaviour.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(PositionCloseRequestedEvent closeEvent) {
            // A new action replaces the field each time, even if an earlier one was still pending.
            positionCloseAction = new PositionCloseAction(getActivity(), getPerformer(), closeListener,
                    closeEvent.getPosition(), getApp());
            // The handled flag comes from execute, so a false result lets the event go on to the
            // superclass.
            return positionCloseAction.execute();
        }
    };
}
