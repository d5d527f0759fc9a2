/*
 * Controls the screen for creating or editing one price alert. When the network connects, it
 * requests the alert types and then subscribes to quotes for the single symbol held in
 * AlertDataHolder, through the CUSTOM trading live object. A SubmitAlertEvent sends an
 * AlertChangeAction, but first offers the system notification settings if push was chosen while
 * notifications are off. The response shows a success or failure dialog, and dismissing either one
 * closes the screen. Both listener fields are set in onStart and cleared in onStop, so callbacks
 * that arrive after stop find them null.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertInstrumentViewHolder;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertNotificationsViewHolder;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertValueViewHolder;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.cosmos.util.ApplicationUtils;
import com.fenvetro.dxmobile.markets.model.actions.alerts.AlertChangeAction;
import com.fenvetro.dxmobile.markets.model.actions.alerts.RequestAlertTypesAction;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class AlertEditorViewController extends DetailsViewController {
	/**
	 * Refers to this controller between onStart and onStop and is null otherwise. It is added to
	 * the action listeners, so this controller also receives their updates.
	 */
	private LiveObjectListener listener;
	/**
	 * Clears the loading indication when quote updates arrive. It is null outside onStart and
	 * onStop, which makes subscribeQuotes skip the subscription.
	 */
	private LiveObjectListener quoteListener;
	private MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
		@Override
		public boolean process(SubmitAlertEvent event) {
			// If push was chosen while notifications are disabled at the system level, the user is
			// asked first. Otherwise the alert is sent at once.
			if (enableNotificationsRequired(event.getAlertTO().getNotificationMethods())) {
				showNotificationsSettingDialog(event);
			} else {
				executeSetAlertAction(event);
			}
			return true;
		}

		@Override
		public boolean process(QuestionMarkDialogEvent event) {
			// A description id of 0 means there is nothing to show, so no dialog is built. A title
			// id of 0 leaves the dialog without a title.
			if (event.getDescription() != 0) {
				DialogBuilder dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
				if (event.getDescription() != 0) {
					dialogBuilder.setMessage(event.getDescription());
				}
				if (event.getTitle() != 0) {
					dialogBuilder.setTitle(event.getTitle());
				}
				dialogBuilder.setDefaultPositiveButton();
				dialogBuilder.build().show();
			}
			return true;
		}
	};
	private DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

	public AlertEditorViewController(Context context) {
		super(context);
	}

	private boolean enableNotificationsRequired(ListTO notificationMethods) {
		// Only PUSH depends on the system setting. A list without PUSH returns false without
		// querying NotificationManagerCompat, and a list with PUSH returns true only when
		// notifications are disabled for the app.
		if (notificationMethods.contains(NotificationMethodEnum.PUSH)) {
			return !NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
		}
		return false;
	}

	private void executeSetAlertAction(SubmitAlertEvent event) {
		new AlertChangeAction(new AndroidActionData(getContext(), getPerformer()), new MultiLiveObjectListener() {
			@Override
			protected void dataChangedImpl(LiveObject liveObject) {
				Dialog dialog;
				// An error equal to ErrorTO.EMPTY counts as success: the editor's stored input is
				// cleared and the success message is chosen. Any other error keeps the input,
				// hides the loading indication and shows the failure message.
				if (((SetAlertResponse) liveObject.getCurrent()).getError().equals(ErrorTO.EMPTY)) {
					getDataHolder().clear();
					dialog = getSuccessfulSetAlertDialog((SetAlertRequest) liveObject.getLastRequest());
				} else {
					hideDefaultIndication();
					dialog = getFailedSetAlertDialog((SetAlertRequest) liveObject.getLastRequest());
				}
				// Whichever dialog is shown, dismissing it sends a CloseFragmentEvent with false,
				// which leaves the editor.
				dialog.setOnDismissListener(di -> onEvent(new CloseFragmentEvent(this, false)));
				dialog.show();
			}
		}.addListener(listener))
		                                                 .addAction(event.getActionType())
		                                                 .addSymbol(event.getSymbol())
		                                                 .addAlert(event.getAlertTO())
		                                                 .execute();
	}

	@Override
	public void becomeInactive(LiveObject liveObject) {

	}

	@Override
	public void becomeNotUpToDate(LiveObject liveObject) {
		// The indication is shown only if it is not already visible, so repeated not-up-to-date
		// notifications do not stack indications.
		if (!indicationManager.isIndicationShown()) {
			showDefaultIndication();
		}
	}

	private AlertDataHolder getDataHolder() {
		return getDataHolder(AlertDataHolder.class);
	}

	/**
	 * The message depends on the request's action: CREATE gets the create error text, and any
	 * other action gets the edit error text.
	 */
	private AlertDialog getFailedSetAlertDialog(SetAlertRequest request) {
		return getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
		               .setMessage(request.getAction().equals(ActionTypeEnum.CREATE) ? StringResourceIds.create_alert_response_message_error : StringResourceIds.edit_alert_response_message_error)
		               .setDefaultPositiveButton()
		               .build();
	}

	/**
	 * Mirrors the failure dialog: CREATE gets the create success text, and any other action gets
	 * the edit success text.
	 */
	private AlertDialog getSuccessfulSetAlertDialog(SetAlertRequest request) {
		return getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
		               .setMessage(request.getAction().equals(ActionTypeEnum.CREATE) ? StringResourceIds.create_alert_response_message_successful : StringResourceIds.edit_alert_response_message_successful)
		               .setDefaultPositiveButton()
		               .build();
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return indicationManager;
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.alert_editor_layout;
	}

	/**
	 * Adds this controller to the wrapper, so quote updates reach it, and the wrapper also hides
	 * the loading indication once data arrives.
	 */
	private LiveObjectListener newQuoteListener() {
		return new MultiLiveObjectListener() {
			@Override
			protected void dataChangedImpl(LiveObject liveObject) {
				hideDefaultIndication();
			}
		}.addListener(this);
	}

	@Override
	protected void hideDefaultIndication() {
		// The base hide runs only while an indication is showing.
		if (indicationManager.isIndicationShown()) {
			super.hideDefaultIndication();
		}
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View view) {
		// Three holders bind the instrument, value and notification parts of the alert layout.
		return new GenericViewHolder[]{
		new AlertInstrumentViewHolder(getContext(), view, this),
		new AlertValueViewHolder(getContext(), view, this),
		new AlertNotificationsViewHolder(getContext(), view, this)};
	}

	@Override
	public boolean onEvent(UIEvent event) {
		// The local processor handles submit and question-mark events first. Any event it does not
		// handle falls through to the base controller.
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	protected void onNetworkConnected() {
		// The quote subscription waits for the alert types response. The listener field is also
		// attached, so this controller sees the types update.
		new RequestAlertTypesAction(new AndroidActionData(getContext(), getPerformer()), new MultiLiveObjectListener() {
			@Override
			protected void dataChangedImpl(LiveObject liveObject) {
				subscribeQuotes();
			}
		}.addListener(listener)).execute();
	}

	@Override
	protected void onStart() {
		// Both listeners are set before super.onStart, so they already exist for anything the base
		// start triggers.
		listener = this;
		quoteListener = newQuoteListener();
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Removes the quote listener from the CUSTOM trading object and then nulls both fields. A
		// late alert types response then finds quoteListener null and does not subscribe again.
		super.onStop();
		MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM)
		              .removeLiveObjectListener(quoteListener);
		quoteListener = null;
		listener = null;
	}

	private ListTO prepareRequestInstrumentList() {
		// Builds a one-item list holding an InstrumentTO that carries only the symbol from
		// AlertDataHolder.
		ListTO dstList = new ListTO();
		InstrumentTO instrument = new InstrumentTO();
		instrument.setSymbol(getDataHolder().getSymbol());
		dstList.add(instrument);
		return dstList;
	}

	private void showNotificationsSettingDialog(SubmitAlertEvent event) {
		// The positive button only opens the system notification settings and does not send the
		// alert. The negative button sends the alert anyway, with notifications still off.
		getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
		        .setMessage(StringResourceIds.notifications_disabled_message)
		        .setPositiveButtonMessage(StringResourceIds.turn_on_notifications_button_message)
		        .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface di, int i) {
				        ApplicationUtils.openNotificationSettings(getContext());
			        }
		        })
		        .setNegativeButtonMessage(StringResourceIds.create_alert_dialog_button_message)
		        .setNegativeButtonClickHandler(new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface di, int i) {
				        executeSetAlertAction(event);
			        }
		        })
		        .build()
		        .show();
	}

	private void subscribeQuotes() {
		// Skipped after onStop. The listener is added before setInstruments, so updates caused by
		// the new instrument list reach it.
		if (quoteListener != null) {
			MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM)
			              .addLiveObjectListener(quoteListener);
			MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM)
			              .setInstruments(prepareRequestInstrumentList());
		}
	}
}
