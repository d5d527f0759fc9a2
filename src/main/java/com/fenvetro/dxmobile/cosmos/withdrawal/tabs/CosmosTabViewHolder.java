/*
 * Base class for withdrawal tabs. It owns the inflated layout, an action button and a document
 * browse area, and turns clicks into UI events fired through the given performer. Subclasses
 * supply the layout and button ids, the events, the validation rules and the restore data holder
 * class, which the constructor fetches from the provider. fillContainer must run before any method
 * that touches views, because it inflates the layout and looks up the button and browse views.
 * Upload events reaching the processor are forwarded to onDocumentUploaded.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.mobtr.api.UpdateResponse;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

public abstract class CosmosTabViewHolder<UR extends UpdateResponse, DH extends DataHolder> {
    private final Context context;
    private int titleId;
    private final UIEventPerformer performer;
    protected final DataHolderAware dataHolderProvider;
    protected DH restoreDataHolder;
    private boolean isDefault;
    protected DocumentTypeEnum documentType;
    protected View layout;
    protected ViewGroup container;
    protected LinearLayout browseDocumentContainer;
    protected TextView browseDocumentNameView;
    protected TextView browseDocumentErrorView;
    protected Button browseDocumentButton;
    protected TextView browseDescriptionView;
    protected Button actionButton;

    /**
     * Handles WithdrawalDocumentUploadedEvent by forwarding its name and returning true to mark it
     * handled. Other events are left to DefaultCosmosEventProcessor.
     */
    private UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(WithdrawalDocumentUploadedEvent event) {
            onDocumentUploaded(event.getName());
            return true;
        }
    };

    protected CosmosTabViewHolder(UIEventPerformer performer, Context context, DataHolderAware dataHolderProvider) {
        this.performer = performer;
        this.context = context;
        this.dataHolderProvider = dataHolderProvider;
        // getRestoreDataHolderClass runs here, during base construction and before subclass field
        // initializers. An override must therefore not depend on subclass fields.
        restoreDataHolder = dataHolderProvider.getDataHolder(getRestoreDataHolderClass());
    }

    private void initActionButton() {
        actionButton = (Button) layout.findViewById(getActionButtonId());
        // Stays disabled until the subclass enables it, for example once a method type is chosen.
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is fired when validation fails. Any error display is left to
                // validateData.
                if (validateData()) {
                    onActionButtonClicked();
                }
            }
        });
    }

    private final void onActionButtonClicked() {
        performer.fireEvent(getActionEvent());
    }

    private final void onBrowseDocumentButtonClicked() {
        performer.fireEvent(getBrowseDocumentEvent());
    }

    /**
     * clearFileError and showFileError toggle the same two views in opposite ways, so exactly one
     * of the name and the error is visible.
     */
    protected void clearFileError() {
        browseDocumentNameView.setVisibility(View.VISIBLE);
        browseDocumentErrorView.setVisibility(View.GONE);
    }

    public abstract int getActionButtonId();

    public abstract UIEvent getActionEvent();

    public abstract UIEvent getInitEvent();

    protected abstract int getLayoutId();

    protected abstract Class<? extends DH> getRestoreDataHolderClass();

    protected abstract boolean haveSelectionByDefault();

    protected abstract boolean isRestoredMethodAttachmentValid();

    public abstract void onDataSetChanged();

    protected abstract void onDocumentUploaded(String name);

    public void fillContainer(ViewGroup container) {
        this.container = container;
        // Clearing first keeps repeated calls from stacking layouts. Inflating into the container
        // attaches the views and returns the container itself, so later findViewById calls search
        // inside it.
        container.removeAllViews();
        layout = LayoutInflater.from(getContext()).inflate(getLayoutId(), container);
        initActionButton();
        initBrowseLayout();
    }

    public UIEvent getBrowseDocumentEvent() {
        // documentType is whatever the subclass assigned and stays null if the subclass never set
        // it. The request is always marked manual.
        return new BrowseWithdrawalDocumentEvent(this)
                .setDocumentType(documentType)
                .setManual(true);
    }

    public Context getContext() {
        return context;
    }

    public DataHolderAware getDataHolderProvider() {
        return dataHolderProvider;
    }

    public View getLayout() {
        return layout;
    }

    public UIEventProcessor getProcessor() {
        return processor;
    }

    public int getTitle() {
        return titleId;
    }

    protected void initBrowseLayout() {
        browseDocumentContainer = (LinearLayout) layout.findViewById(ViewIds.withdrawal_browse_button_container);
        browseDescriptionView = (TextView) layout.findViewById(ViewIds.browse_file_description);
        browseDocumentNameView = (TextView) layout.findViewById(ViewIds.manage_payment_browse_document_name_view);
        browseDocumentErrorView = (TextView) layout.findViewById(ViewIds.manage_payment_browse_document_error_view);
        browseDocumentButton = (Button) layout.findViewById(ViewIds.manage_payment_browse_document_button);
        browseDocumentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBrowseDocumentButtonClicked();
            }
        });
    }

    public void initClickableView(UIEventListener listener, DXMarketApplication app) {
        // Uses the container saved by fillContainer, so it must run after that call.
        WithdrawalUtils.initNoteView(container, listener, app);
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    protected void showBrowseFile(boolean yes) {
        // Does nothing when the layout has no browse container view.
        if (browseDocumentContainer != null) {
            browseDocumentContainer.setVisibility(yes ? View.VISIBLE : View.GONE);
        }
    }

    protected void showFileError() {
        browseDocumentNameView.setVisibility(View.GONE);
        browseDocumentErrorView.setVisibility(View.VISIBLE);
    }

    protected void updateDocumentName() {
        // Shows the uploaded status when the subclass reports a stored document, and the file-name
        // hint otherwise.
        if (isRestoredMethodAttachmentValid()) {
            browseDocumentNameView.setText(StringResourceIds.upload_documents_status_uploaded);
        } else {
            browseDocumentNameView.setText(StringResourceIds.withdrawal_file_name_hint);
        }
    }

    protected boolean validateAttachment() {
        // Shows or clears the file error to match the result, then returns true only when a
        // document is attached.
        boolean isAttachmentEmpty = !isRestoredMethodAttachmentValid();
        if (isAttachmentEmpty) {
            showFileError();
        } else {
            clearFileError();
        }
        return !isAttachmentEmpty;
    }

    public abstract boolean validateData();

    public abstract void setData(UR response);
}
