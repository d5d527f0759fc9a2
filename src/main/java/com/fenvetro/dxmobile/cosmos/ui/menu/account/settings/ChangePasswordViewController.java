/*
 * Hosts the change-password screen: it inflates the layout, creates one ChangePasswordViewHolder
 * and sends UI events through its own processor before the parent controller sees them. A validate
 * event is answered from the shared ChangePasswordDataHolder. A change-password request starts a
 * ChangePasswordAction with the two passwords and the listener stored in onStart.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.ChangePasswordAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class ChangePasswordViewController extends DetailsViewController {

    /**
     * Holds this controller only between onStart and onStop and is null at other times, so an
     * action created while the controller is stopped gets a null listener.
     */
    private LiveObjectListener liveObjectListener;

	public ChangePasswordViewController(Context context) {
		super(context);
	}

    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(ChangePasswordRequestEvent event) {
            // The action is built with the performer and the listener as they are at the moment
            // the request is processed.
            new ChangePasswordAction(getContext(), getPerformer(), liveObjectListener, event.getCurrentPassword(), event.getNewPassword()).execute();
            return true;
        }

		@Override
		public boolean process(MarketsValidateEvent event) {
			// The result is written back into the event, because the view holder reads it as soon
			// as fireEvent returns.
			event.setValidationSuccess(getDataHolder().validate());
			return true;
		}
	};

	public ChangePasswordDataHolder getDataHolder() {
		return getDataHolder(ChangePasswordDataHolder.class);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.change_password_fragment;
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View view) {
		return new GenericViewHolder[] { new ChangePasswordViewHolder(getContext(), view, this) };
	}

	@Override
	public boolean onEvent(UIEvent event) {
		// Because of the short-circuit, the parent handler sees the event only when the processor
		// returns false for it.
		return event.processBy(processor) || super.onEvent(event);
	}

    @Override
    protected void onStart() {
        super.onStart();
        // Assigned after super.onStart so that requests made while the screen is started report
        // back to this controller.
        liveObjectListener = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;
    }
}
