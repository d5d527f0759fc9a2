/*
 * Tab for revoking a withdrawal method. setData collects the methods of the first trading account.
 * fillContainer creates a MethodChooseHandler. initMethodChooser loads the methods into the
 * chooser once both exist, so the two calls may come in either order. Selection changes return
 * through onMethodChanged, which resets or restores the upload state, saves the choice to the
 * restore holder and toggles the browse view and action button. Uploaded document ids are stored
 * per method in RevokeBaseMethodDataHolder.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeBaseMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class RevokeMethodTabViewHolder extends CosmosTabViewHolder<GetWithdrawalInfoResponse, RevokeMethodRestoreDataHolder>implements MethodChooserCallbacks {

    /**
     * Null until setData runs; haveSelectionByDefault and tryRestoreData read it without a null
     * check.
     */
    private ArrayList<WithdrawalMethodTO> methods;
    private CosmosApplication app;
    private MethodChooseHandler methodChooser;

    public RevokeMethodTabViewHolder(GenericViewHolder viewHolder, CosmosApplication app, Context context, DataHolderAware dataHolderAware) {
        super(viewHolder.getPerformer(), context, dataHolderAware);
        documentType = DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION;
        this.app = app;
    }

    private void fillMethods(TradingAccountTO tradingAccount) {
        if (tradingAccount != null) {
            // The account is stored before copying. Each element is cast, so an element that is
            // not a WithdrawalMethodTO throws ClassCastException.
            dataHolderProvider.getDataHolder(RevokeMethodDataHolder.class).setAccount(tradingAccount);
            for (Object method : tradingAccount.getMethods()) {
                methods.add((WithdrawalMethodTO) method);
            }
        }
    }

    private void initMethodChooser() {
        // Whichever of fillContainer and setData runs second passes both checks and loads the
        // chooser.
        if (methodChooser != null && methods != null) {
            // The flag must be set before applyData. One method gives true; zero or two give
            // false.
            methodChooser.setHaveDefaultSelection(haveSelectionByDefault());
            methodChooser.applyData(methods);
            // Reselects the saved method only when the restore holder has data.
            if (!restoreDataHolder.isClear()) {
                methodChooser.restoreMethod(restoreDataHolder.getMethod());
            }
        }
    }

    /**
     * Saves the method that the chooser has just recorded as current.
     */
    private void prepareRestoreData() {
        restoreDataHolder.setMethod(methodChooser.getCurrentMethod());
    }

    private void resetUploadedFile() {
        browseDocumentNameView.setText(StringResourceIds.withdrawal_file_name_hint);
        dataHolderProvider.getDataHolder(RevokeMethodDataHolder.class).clear();
    }

    private void tryRestoreData() {
        // Called only from onMethodChanged, after setData has created the list; an empty list
        // skips the restore.
        if (methodChooser != null && !methods.isEmpty()) {
            methodChooser.restoreMethod(restoreDataHolder.getMethod());
        }
    }

    private void updateBrowseDescription() {
        browseDescriptionView.setText(StringResourceIds.withdrawal_revoke_upload_document_description);
        updateDocumentName();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.withdrawal_revoke_method_layout;
    }

    @Override
    public void fillContainer(ViewGroup container) {
        super.fillContainer(container);
        methodChooser = new MethodChooseHandler(this, layout);
        methodChooser.setDisabledIfEmpty();
        initMethodChooser();
    }

    @Override
    public int getActionButtonId() {
        return ViewIds.revoke_withdrawal_method_button;
    }

    @Override
    public UIEvent getActionEvent() {
        return new RevokeMethodActionEvent(this);
    }

    @Override
    public UIEvent getInitEvent() {
        return new GetWithdrawalInfoEvent(this);
    }

    @Override
    protected Class getRestoreDataHolderClass() {
        return RevokeMethodRestoreDataHolder.class;
    }

    @Override
    protected boolean haveSelectionByDefault() {
        // Exactly one method turns on default selection, e.g. size 1 gives true, 0 or 3 give
        // false.
        return methods.size() == 1;
    }

    @Override
    protected boolean isRestoredMethodAttachmentValid() {
        // The attachment counts as valid when a non-empty document id is stored for the chooser's
        // current method.
        WithdrawalMethodTO method = methodChooser.getCurrentMethod();
        String documentId = dataHolderProvider.getDataHolder(RevokeBaseMethodDataHolder.class).getDocumentId(method);
        return !TextUtils.isEmpty(documentId);
    }

    @Override
    protected void onDocumentUploaded(String documentId) {
        DocumentsDataHolder documentsDataHolder = DataHolderProvider.factory.getDocumentsDataHolder(app);
        // The method comes from the restore holder, which onMethodChanged keeps in step with the
        // selection. The id stored is the documents holder's last uploaded document id.
        WithdrawalMethodTO method = restoreDataHolder.getMethod();
        dataHolderProvider.getDataHolder(RevokeBaseMethodDataHolder.class)
                .setDocumentId(method, documentsDataHolder.getLastUploadedDocumentId());
    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    public void onMethodChanged(WithdrawalMethodTO method) {
        clearFileError();
        // A null selection with saved restore data reselects the saved method. Otherwise the
        // uploaded file is cleared and the new method, possibly null, becomes the restore data.
        if (method == null && !restoreDataHolder.isClear()) {
            tryRestoreData();
        } else {
            resetUploadedFile();
            prepareRestoreData();
        }
        // Recorded in the data holder whatever branch ran above, including null.
        dataHolderProvider.getDataHolder(RevokeMethodDataHolder.class).setMethod(method);
        // The browse option and action button are available only while a method is selected.
        showBrowseFile(method != null);
        updateBrowseDescription();
        actionButton.setEnabled(method != null);
    }

    @Override
    public boolean validateData() {
        return validateAttachment();
    }

    @Override
    public void setData(GetWithdrawalInfoResponse withdrawalInfo) {
        // A fresh list each time drops earlier methods, and only the first trading account is
        // used.
        methods = new ArrayList<WithdrawalMethodTO>();
        if (!withdrawalInfo.getTradingAccounts().isEmpty()) {
            fillMethods((TradingAccountTO) withdrawalInfo.getTradingAccounts().get(0));
        }
        initMethodChooser();
    }
}
