/*
 * Runs the upload-document details screen: it inflates the upload_document layout with one view
 * holder, binds to the DocumentsLO instance from the app registry, and shows or hides a default
 * indication as that object goes out of date or inactive. UI events go first to an inner processor
 * that turns upload and send-schedule events into actions built from this controller's context and
 * performer. Events the processor does not claim fall through to the base controller. Between
 * onStart and onStop the controller is subscribed to the documents data holder and is the listener
 * handed to the schedule and document-status actions.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.actions.SendScheduleAction;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.verificationcenter.event.SendScheduleEvent;
import com.fenvetro.dxmobile.markets.model.UploadDocumentAction;
import com.fenvetro.dxmobile.markets.model.lo.DocumentsLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class UploadDocumentViewController extends DetailsViewController {

    /**
     * Built once in the constructor around this controller and checked before each show or hide,
     * so the indication is not shown a second time or hidden when it is absent.
     */
    private final IndicationManager mIndicationManager;

    /**
     * Holds this controller only between onStart and onStop, so actions created while the screen
     * is stopped receive null as their listener.
     */
    private LiveObjectListener liveObjectListener;
    /**
     * Handles the two event types this screen adds and returns true for both, so onEvent does not
     * pass them on to the base class.
     */
    private UIEventProcessor processor = new DefaultMarketsUIEventProcessor() {
        @Override
        public boolean process(UploadDocumentEvent event) {
            // The holder is looked up on every event, so the upload uses the data and the document
            // selected at the moment the event arrives.
            DocumentsDataHolder dataHolder = DataHolderProvider.factory.getDocumentsDataHolder(getApp());
            // This controller is passed to the action alongside a fresh action context, the
            // holder's data and the selected document.
            new UploadDocumentAction(new AndroidActionData(getContext(), getPerformer()), UploadDocumentViewController.this, dataHolder.getData(), "", "", "", dataHolder.getSelectedDocument(), "", 0, 0, true, null).execute();
            return true;
        }

        @Override
        public boolean process(SendScheduleEvent event) {
            // The schedule list comes from the event that CallScheduleController fires on save,
            // and results go back through liveObjectListener.
            new SendScheduleAction(new AndroidActionData(getContext(), getPerformer()), liveObjectListener).setDailyScheduleList(event.getScheduleList()).execute();
            return true;
        }
    };

    public UploadDocumentViewController(Context activity) {
        super(activity);
        mIndicationManager = new DefaultIndicationManagerImpl(activity, this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.upload_document;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{new UploadDocumentViewHolder(getContext(), view, this)};
    }


    @Override
    protected LiveObject getLiveObject() {
        return DocumentsLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        // Hides only when an indication is up, so repeated inactive notifications do nothing.
        if (mIndicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        // Shows the indication only if none is shown yet, so repeated out-of-date notifications
        // leave a single indication.
        if (mIndicationManager.isIndicationShown()) {
            //nothing
        } else {
            showDefaultIndication();
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The screen's own processor gets the first chance, and super.onEvent runs only when it
        // reports the event unhandled.
        boolean result = event.processBy(processor);
        if (result == false) {
            result = super.onEvent(event);
        }
        return result;
    }

    @Override
    protected void onNetworkConnected() {
        // On reconnect a document-status request is sent, and its results go to the current
        // listener, which is null if the screen is stopped.
        new DocumentStatusAction(getContext(), getPerformer(), liveObjectListener).execute();
    }

    @Override
    protected void onStart() {
        // Sets the listener field and subscribes to the data holder before the base start logic
        // runs; onStop undoes both in the same order.
        liveObjectListener = this;
        DataHolderProvider.factory.getDocumentsDataHolder(getApp()).addListener(this);
        super.onStart();
    }


    @Override
    protected void onStop() {
        liveObjectListener = null;
        DataHolderProvider.factory.getDocumentsDataHolder(getApp()).removeListener(this);
        super.onStop();
    }


    @Override
    protected MarketsApplication getApp() {
        // Casts the base application, so this screen requires a MarketsApplication and otherwise
        // throws ClassCastException.
        return (MarketsApplication) super.getApp();
    }

}
