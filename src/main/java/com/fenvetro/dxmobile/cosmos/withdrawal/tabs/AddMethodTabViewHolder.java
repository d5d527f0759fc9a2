/*
 * Tab for adding a withdrawal method. After the init event's response arrives, it takes the
 * modifiable method types of the first trading account and feeds them to a method-type chooser.
 * Picking a type swaps in a resolver that builds that method's input fields and shows the document
 * upload area. Uploaded document ids go into the per-method data holder for wire transfer,
 * Neteller or Skrill, and validation needs both valid resolver fields and a stored document id. A
 * restore data holder keeps the chosen type so a rebuilt tab can reselect it.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodTypeChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddNetellerDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddSkrillDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddWireTransferDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.DefaultViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.NetellerViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.SkrillViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.WireTransferViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class AddMethodTabViewHolder extends CosmosTabViewHolder<GetWithdrawalInfoResponse, AddMethodRestoreDataHolder>
        implements MethodTypeChooserCallbacks, WithdrawalMethodViewResolver.ViewResolveCallbacks {
    /**
     * Created in fillContainer and null before that call.
     */
    private MethodTypeChooseHandler methodTypeChooser;
    /**
     * Starts as a DefaultViewResolver, so validateData and onMethodViewReady always have a
     * resolver, even before a type is chosen.
     */
    private WithdrawalMethodViewResolver viewResolver = new DefaultViewResolver();
    /**
     * Null until setData runs. haveSelectionByDefault and tryRestoreData dereference it, so they
     * depend on setData having run first.
     */
    private List<WithdrawalMethodEnum> methodTypes;
    private CosmosApplication app;

    public AddMethodTabViewHolder(GenericViewHolder viewHolder, CosmosApplication app, Context context, DataHolderAware dataHolderProvider) {
        super(viewHolder.getPerformer(), context, dataHolderProvider);
        this.app = app;
        // The base class reads this in getBrowseDocumentEvent to tag browse requests from this
        // tab.
        this.documentType = DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP;
    }

    /**
     * Each raw element is cast to WithdrawalMethodEnum. A null account or an empty list leaves
     * methodTypes unchanged.
     */
    private void fillMethodTypes(TradingAccountTO data) {
        if (data != null && !data.getModifiableTypes().isEmpty()) {
            for (Object modifiableType : data.getModifiableTypes()) {
                methodTypes.add((WithdrawalMethodEnum) modifiableType);
            }
        }
    }

    /**
     * Maps MONEY_BOOKERS to Skrill, NETELLER to Neteller and WIRE_TRANSFER to wire transfer. A
     * null type falls back to the default resolver silently, and any other type falls back to it
     * after an error log.
     */
    private WithdrawalMethodViewResolver getWithdrawalMethodViewResolver(WithdrawalMethodEnum methodType) {
        if (methodType != null) {
            if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(methodType)) {
                return new SkrillViewResolver(this);
            } else if (WithdrawalMethodEnum.NETELLER.equals(methodType)) {
                return new NetellerViewResolver(this);
            } else if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(methodType)) {
                // Unlike the other two resolvers, this one is given the context, the data holder
                // provider and the holder class rather than this tab.
                return new WireTransferViewResolver<>(getContext(), getDataHolderProvider(), AddWireTransferDataHolder.class);
            } else {
                Log.e(AddMethodTabViewHolder.class.getSimpleName(), "Unsupported withdrawal type");
            }
        }
        return new DefaultViewResolver();
    }

    /**
     * Called from both fillContainer and setData. The null guard makes it act only in whichever of
     * the two runs last.
     */
    private void initMethodTypeChooser() {
        if (methodTypeChooser != null && methodTypes != null) {
            // Set before applyData so the chooser knows whether to preselect. It is true only when
            // exactly one type exists.
            methodTypeChooser.setHaveDefaultSelection(haveSelectionByDefault());
            methodTypeChooser.applyData(methodTypes);
            // Reselects a saved type once the new list is in the chooser.
            if (!restoreDataHolder.isClear()) {
                methodTypeChooser.restoreMethodType(restoreDataHolder.getMethodType());
            }
        }
    }

    /**
     * Creates a fresh resolver on every call, replacing the old one, and builds its fields inside
     * method_fields_container with this tab as its callbacks.
     */
    private void initMethodTypeFields(WithdrawalMethodEnum methodType) {
        LinearLayout container = (LinearLayout) layout.findViewById(ViewIds.method_fields_container);
        viewResolver = getWithdrawalMethodViewResolver(methodType);
        viewResolver.initMethodView(container, this);
    }

    /**
     * Copies the chooser's current type into the restore holder, so a rebuilt tab can reselect it.
     */
    private void prepareRestore() {
        restoreDataHolder.setMethodType(methodTypeChooser.getCurrentMethodType());
    }

    /**
     * Restores the file-name hint and clears AddMethodDataHolder. The per-method holders that
     * store document ids are not touched here.
     */
    private void resetUploadedFile() {
        browseDocumentNameView.setText(StringResourceIds.withdrawal_file_name_hint);
        dataHolderProvider.getDataHolder(AddMethodDataHolder.class).clear();
    }

    /**
     * Reselects the saved type only when types exist and saved state is present. Otherwise the
     * saved state is dropped.
     */
    private void tryRestoreData() {
        if (!methodTypes.isEmpty() && !restoreDataHolder.isClear()) {
            methodTypeChooser.restoreMethodType(restoreDataHolder.getMethodType());
        } else {
            restoreDataHolder.clear();
        }
    }

    /**
     * Wire transfer has its own description text. Other types insert their type text into a shared
     * pattern, and a resource id of 0 inserts an empty string. A null type leaves the text
     * unchanged.
     */
    private void updateBrowseDescription(WithdrawalMethodEnum methodType) {
        if (methodType != null) {
            if (methodType.equals(WithdrawalMethodEnum.WIRE_TRANSFER)) {
                browseDescriptionView.setText(StringResourceIds.withdrawal_add_upload_wire_transfer_document_description);
            } else {
                int typeTextId = WithdrawalUtils.resolveTypeText(methodType);
                String typeText = typeTextId == 0 ? "" : getContext().getString(typeTextId);
                browseDescriptionView.setText(getContext().getString(StringResourceIds.withdrawal_add_upload_document_description, typeText));
            }
        }
    }

    @Override
    public void fillContainer(ViewGroup container) {
        super.fillContainer(container);
        methodTypeChooser = new MethodTypeChooseHandler(this, layout);
        methodTypeChooser.setDisabledIfEmpty();
        initMethodTypeChooser();
    }

    @Override
    public int getActionButtonId() {
        return ViewIds.add_withdrawal_method_button;
    }

    @Override
    public UIEvent getActionEvent() {
        // Carries the chooser's current type, which may be null if the chooser has no selection.
        return new AddMethodActionEvent(this, methodTypeChooser.getCurrentMethodType());
    }

    @Override
    public UIEvent getInitEvent() {
        return new GetWithdrawalInfoEvent(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.withdrawal_add_method_layout;
    }

    @Override
    protected Class<? extends AddMethodRestoreDataHolder> getRestoreDataHolderClass() {
        return AddMethodRestoreDataHolder.class;
    }

    @Override
    protected boolean haveSelectionByDefault() {
        // Example: [NETELLER] gives true, while [NETELLER, WIRE_TRANSFER] or an empty list gives
        // false.
        return methodTypes.size() == 1;
    }

    @Override
    protected boolean isRestoredMethodAttachmentValid() {
        WithdrawalMethodEnum methodType = methodTypeChooser.getCurrentMethodType();
        if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(methodType)) {
            AddWireTransferDataHolder wireTransferDataHolder = dataHolderProvider.getDataHolder(AddWireTransferDataHolder.class);
            return !TextUtils.isEmpty(wireTransferDataHolder.getDocumentId());
        } else if (WithdrawalMethodEnum.NETELLER.equals(methodType)) {
            AddNetellerDataHolder addNetellerDataHolder = dataHolderProvider.getDataHolder(AddNetellerDataHolder.class);
            return !TextUtils.isEmpty(addNetellerDataHolder.getDocumentId());
        } else if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(methodType)) {
            AddSkrillDataHolder addSkrillDataHolder = dataHolderProvider.getDataHolder(AddSkrillDataHolder.class);
            return !TextUtils.isEmpty(addSkrillDataHolder.getDocumentId());
        }
        return false;
    }

    @Override
    protected void onDocumentUploaded(String data) {
        DocumentsDataHolder dataHolder = DataHolderProvider.factory.getDocumentsDataHolder(app);
        WithdrawalMethodEnum methodType = restoreDataHolder.getMethodType();
        if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(methodType)) {
            AddWireTransferDataHolder wireTransferDataHolder = dataHolderProvider.getDataHolder(AddWireTransferDataHolder.class);
            wireTransferDataHolder.setDocumentId(dataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.NETELLER.equals(methodType)) {
            AddNetellerDataHolder addNetellerDataHolder = dataHolderProvider.getDataHolder(AddNetellerDataHolder.class);
            addNetellerDataHolder.setDocumentId(dataHolder.getLastUploadedDocumentId());
        } else if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(methodType)) {
            AddSkrillDataHolder addSkrillDataHolder = dataHolderProvider.getDataHolder(AddSkrillDataHolder.class);
            addSkrillDataHolder.setDocumentId(dataHolder.getLastUploadedDocumentId());
        }
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onMethodTypeChanged(WithdrawalMethodEnum methodType) {
        clearFileError();
        // With no type but saved state present, the saved type is reselected (or dropped when
        // there are no types), and the state is cleared either way. The fields and the uploaded
        // file are left as they were.
        if (methodType == null && !restoreDataHolder.isClear()) {
            tryRestoreData();
            restoreDataHolder.clear();
        } else {
            // This branch also runs for a null type with no saved state. The fields are then
            // rebuilt with the default resolver.
            resetUploadedFile();
            initMethodTypeFields(methodType);
        }

        AddMethodDataHolder dataHolder = dataHolderProvider.getDataHolder(AddMethodDataHolder.class);
        dataHolder.setMethodType(methodType);

        // The browse area and the action button are available only while a type is chosen.
        showBrowseFile(methodType != null);
        updateBrowseDescription(methodType);
        actionButton.setEnabled(methodType != null);
    }

    @Override
    public void onMethodViewReady() {
        // Fresh state gets default input. Saved state gets its input and document status restored.
        // Either way the current type is then saved, so the restore holder is non-clear after any
        // field build.
        if (restoreDataHolder.isClear()) {
            viewResolver.setDefaultInput();
        } else {
            viewResolver.restoreInput();
            updateDocumentName();
        }
        prepareRestore();
    }

    @Override
    public boolean validateData() {
        // Both checks run before the results are combined, so field errors and the file error
        // appear together instead of one hiding the other.
        boolean fieldsAreValid = viewResolver.validateInput();
        boolean fileIsValid = validateAttachment();
        return fieldsAreValid && fileIsValid;
    }

    @Override
    public void setData(GetWithdrawalInfoResponse data) {
        // Each response builds a new list that replaces the old types. Only the first trading
        // account's types are used, and no accounts leaves the list empty.
        methodTypes = new ArrayList<>();
        if (!data.getTradingAccounts().isEmpty()) {
            fillMethodTypes((TradingAccountTO) data.getTradingAccounts().get(0));
        }
        initMethodTypeChooser();
    }
}
