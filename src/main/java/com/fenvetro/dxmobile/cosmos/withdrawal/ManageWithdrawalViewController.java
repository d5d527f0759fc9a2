/*
 * Manages a user's withdrawal payment methods. onStart points the shared listener at this
 * controller and asks for withdrawal info. UI events go to an inner processor, which copies form
 * fields from data holders into get-info, add-method or revoke actions and runs them with that
 * listener. dataChangedImpl then handles each response type. On success it clears the related data
 * holders and reloads the info or opens the make-withdrawal screen. On failure it shows a dialog.
 * The listener is this controller only between onStart and onStop and is null outside that window.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddNetellerDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddSkrillDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddWireTransferDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.ManageWithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeBaseMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.AddMethodActionEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.BrowseWithdrawalDocumentEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.RevokeMethodActionEvent;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddMoneyBookersMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddNetellerMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.AddWireTransferMethodAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.GetWithdrawalInfoAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.RevokeWithdrawalMethodAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

class ManageWithdrawalViewController extends DetailsViewController {

    /**
     * Every action built here receives this value as its listener, so an action created while the
     * controller is stopped gets null.
     */
    private LiveObjectListener listener;
    /**
     * onEvent offers events to this processor before the superclass. Each override below returns
     * true, so these four event types never reach super.onEvent, even when they send nothing.
     */
    private UIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(GetWithdrawalInfoEvent event) {
            AndroidActionData actionData =
                    new AndroidActionData(getContext(), getPerformer());
            // The listener is read at the moment the action is built, so it is this controller
            // only while started.
            GetWithdrawalInfoAction action =
                    new GetWithdrawalInfoAction(actionData, listener);
            action.execute();
            return true;
        }

        @Override
        public boolean process(RevokeMethodActionEvent event) {
            // The revoke request is sent only from the dialog's yes button. If display is not
            // allowed there is no dialog and no request, but the event still counts as handled.
            boolean displayAllowed = MessageDisplayer.isDisplayAllowed(getContext());
            if (displayAllowed) {
                getApp()
                        .getVendorFactory()
                        .newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setTitle(StringResourceIds.withdrawal_revoke_payment_method)
                        .setMessage(StringResourceIds.withdrawal_revoke_confirm_description)
                        .setPositiveButtonMessage(StringResourceIds.yes)
                        .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendRevokeMethodRequest();
                            }
                        })
                        .setNegativeButtonMessage(StringResourceIds.no)
                        .build()
                        .show();
            }
            return true;
        }

        @Override
        public boolean process(AddMethodActionEvent event) {
            // The chosen type decides which data holder supplies the fields. A null type, or any
            // value other than the three checked here, sends nothing.
            WithdrawalMethodEnum methodEnum = event.getChosenMethodType();
            if (methodEnum != null) {
                if (WithdrawalMethodEnum.MONEY_BOOKERS.equals(methodEnum)) {
                    sendAddMoneyBookersMethodRequest();
                } else if (WithdrawalMethodEnum.NETELLER.equals(methodEnum)) {
                    sendAddNetTellerMethodRequest();
                } else if (WithdrawalMethodEnum.WIRE_TRANSFER.equals(methodEnum)) {
                    sendAddWireTransferMethodRequest();
                }
            }
            return true;
        }

        @Override
        public boolean process(BrowseWithdrawalDocumentEvent event) {
            // The shared documents holder gets the document id, type and manual flag before
            // ChooseDocumentEvent fires, so whatever handles that event sees the values set here.
            // The fragment TAG travels with the event.
            DataHolderProvider.FACTORY.getDocumentsDataHolder(getApp()).setDocumentId("");
            DataHolderProvider.FACTORY.getDocumentsDataHolder(getApp()).setSelectedDocument(event.getDocumentType());
            DataHolderProvider.FACTORY.getDocumentsDataHolder(getApp()).setManual(event.isManual());
            getPerformer().fireEvent(new ChooseDocumentEvent(this,
                    ManageWithdrawalFragment.TAG));
            return true;
        }
    };

    /**
     * getIndicationManager returns this instance. becomeInactive and becomeNotUpToDate read its
     * shown flag, so they hide or show the indication only when that changes its state.
     */
    private DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public ManageWithdrawalViewController(Context context) {
        super(context);
    }

    /**
     * The document id is looked up per method in RevokeBaseMethodDataHolder, not stored on the
     * revoke selection itself.
     */
    private String getRevokeDocumentId(WithdrawalMethodTO methodTO) {
        return getDataHolder(RevokeBaseMethodDataHolder.class).getDocumentId(methodTO);
    }

    /**
     * Only the account-already-exists code produces a dialog, with a title and text taken from the
     * localization service. Any other error code from an add request shows nothing.
     */
    private void handleAddMethodErrorResponse(ErrorTO errorTO) {
        if (errorTO.getErrorCode().equals("error_withdrawal_payment_account_already_exists")) {
            if (MessageDisplayer.isDisplayAllowed(getContext())) {
                getApp()
                        .getVendorFactory()
                        .newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setTitle(getApp().getLocalizationService().getTextForKey("auto_withdrawal_method_conflict"))
                        .setMessage(getApp().getLocalizationService().getTextForKey("auto_withdrawal_method_conflict_text"))
                        .setDefaultPositiveButton()
                        .build()
                        .show();
            }
        }
    }

    /**
     * Copies the email, beneficiary name, comment and document id from AddSkrillDataHolder into
     * the action and runs it.
     */
    private void sendAddMoneyBookersMethodRequest() {
        AddSkrillDataHolder addSkrillDataHolder =
                getDataHolder(AddSkrillDataHolder.class);
        AddMoneyBookersMethodAction action =
                new AddMoneyBookersMethodAction(new AndroidActionData(getContext(), getPerformer()), listener);
        action
                .seteMail(addSkrillDataHolder.getEmail())
                .setBeneficiaryName(addSkrillDataHolder.getBeneficiaryName())
                .setComment(addSkrillDataHolder.getComment())
                .setDocumentId(addSkrillDataHolder.getDocumentId())
                .execute();
    }

    /**
     * Same pattern as the request above, using the id, beneficiary name, comment and document id
     * held in AddNetellerDataHolder.
     */
    private void sendAddNetTellerMethodRequest() {
        AddNetellerDataHolder addNetellerDataHolder =
                getDataHolder(AddNetellerDataHolder.class);
        AddNetellerMethodAction action =
                new AddNetellerMethodAction(new AndroidActionData(getContext(), getPerformer()), listener);
        action
                .setNetTellerId(addNetellerDataHolder.getId())
                .setBeneficiaryName(addNetellerDataHolder.getBeneficiaryName())
                .setComment(addNetellerDataHolder.getComment())
                .setDocumentId(addNetellerDataHolder.getDocumentId())
                .execute();
    }

    private void sendAddWireTransferMethodRequest() {
        AddWireTransferDataHolder addWireTransferDataHolder =
                getDataHolder(AddWireTransferDataHolder.class);
        AddWireTransferMethodAction action =
                new AddWireTransferMethodAction(new AndroidActionData(getContext(), getPerformer()), listener);
        // The bank country kept in the holder is looked up in Countries.COUNTRIES, and that
        // entry's ISO code is what gets sent. The other fields are copied unchanged.
        action
                .setAccountNumber(addWireTransferDataHolder.getAccountNumber())
                .setBankName(addWireTransferDataHolder.getBankName())
                .setBankAddress(addWireTransferDataHolder.getBankAddress())
                .setBankCountry(Countries.COUNTRIES.get(addWireTransferDataHolder.getBankCountry()).getIso())
                .setIban(addWireTransferDataHolder.getIban())
                .setAbaSwift(addWireTransferDataHolder.getAbaSwift())
                .setBeneficiaryName(addWireTransferDataHolder.getBeneficiaryName())
                .setComment(addWireTransferDataHolder.getComment())
                .setDocumentId(addWireTransferDataHolder.getDocumentId())
                .execute();
    }

    /**
     * The account id and method id come from the account and method held in
     * RevokeMethodDataHolder. The document id comes from getRevokeDocumentId for that same method.
     */
    private void sendRevokeMethodRequest() {
        RevokeMethodDataHolder revokeMethodDataHolder =
                getDataHolder(RevokeMethodDataHolder.class);
        RevokeWithdrawalMethodAction action =
                new RevokeWithdrawalMethodAction(new AndroidActionData(getContext(), getPerformer()), listener);
        action
                .setAccountId(revokeMethodDataHolder.getAccount().getAccountId())
                .setMethodId(revokeMethodDataHolder.getMethod().getPaymentMethodId())
                .setDocumentId(getRevokeDocumentId(revokeMethodDataHolder.getMethod()))
                .execute();
    }

    /**
     * Shown when a revoke response carries an error. Confirming it fires CloseFragmentEvent, so
     * the user leaves the screen instead of retrying.
     */
    private void showRevokeFailedPopup() {
        boolean displayAllowed = MessageDisplayer.isDisplayAllowed(getContext());
        if (displayAllowed) {
            getApp()
                    .getVendorFactory()
                    .newDefaultMessageDisplayer(getContext())
                    .getDialogBuilder()
                    .setMessage(StringResourceIds.withdrawal_revoke_failed_description)
                    .setDefaultPositiveButton()
                    .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Hides the indication only if it is shown, so repeated calls do not hide it twice.
     */
    @Override
    public void becomeInactive(LiveObject object) {
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    /**
     * Shows the indication only if it is not already shown.
     */
    @Override
    public void becomeNotUpToDate(LiveObject object) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    /**
     * The superclass runs first, then the response type is checked. In every branch an error equal
     * to ErrorTO.EMPTY counts as success.
     */
    @Override
    protected void dataChangedImpl(Object newData) {
        super.dataChangedImpl(newData);
        if (newData instanceof RevokePaymentMethodResponse) {
            ErrorTO error = ((RevokePaymentMethodResponse) newData).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                // On revoke success, the revoke selection, its restore state, the screen's tab
                // state and the per-method document ids are all cleared. Then onEvent sends
                // GetWithdrawalInfoEvent through the processor to reload the list.
                getDataHolder(RevokeMethodDataHolder.class).clear();
                getDataHolder(RevokeMethodRestoreDataHolder.class).clear();
                getDataHolder(ManageWithdrawalDataHolder.class).clear();
                getDataHolder(RevokeBaseMethodDataHolder.class).clear();
                onEvent(new GetWithdrawalInfoEvent(this));
            } else {
                // Any error other than EMPTY leads to the popup, which closes the screen when
                // dismissed.
                showRevokeFailedPopup();
            }
        } else if (newData instanceof AddWireTransferMethodResponse) {
            ErrorTO error = ((AddWireTransferMethodResponse) newData).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                // On success the add-method form state and its restore copy are cleared before the
                // make-withdrawal screen opens, so that form will not be restored later.
                getDataHolder(AddMethodRestoreDataHolder.class).clear();
                getDataHolder(AddMethodDataHolder.class).clear();
                getDataHolder(AddWireTransferDataHolder.class).clear();
                getPerformer().fireEvent(new OpenMakeWithdrawalEvent(this));
            } else {
                // Failures go to handleAddMethodErrorResponse, which reacts only to the
                // already-exists code.
                handleAddMethodErrorResponse(error);
            }
        } else if (newData instanceof AddMoneyBookersMethodResponse) {
            ErrorTO error = ((AddMoneyBookersMethodResponse) newData).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                getDataHolder(AddMethodRestoreDataHolder.class).clear();
                getDataHolder(AddMethodDataHolder.class).clear();
                getDataHolder(AddSkrillDataHolder.class).clear();
                getPerformer().fireEvent(new OpenMakeWithdrawalEvent(this));
            } else {
                handleAddMethodErrorResponse(error);
            }
        } else if (newData instanceof AddNetellerMethodResponse) {
            ErrorTO error = ((AddNetellerMethodResponse) newData).getError();
            if (ErrorTO.EMPTY.equals(error)) {
                getDataHolder(AddMethodRestoreDataHolder.class).clear();
                getDataHolder(AddMethodDataHolder.class).clear();
                getDataHolder(AddNetellerDataHolder.class).clear();
                getPerformer().fireEvent(new OpenMakeWithdrawalEvent(this));
            } else {
                handleAddMethodErrorResponse(error);
            }
        } else if (newData instanceof GetWithdrawalInfoResponse) {
            // Only an error is handled here, by showing its message. A successful info response
            // gets no extra handling beyond super.dataChangedImpl.
            ErrorTO error = ((GetWithdrawalInfoResponse) newData).getError();
            if (!ErrorTO.EMPTY.equals(error)) {
                if (MessageDisplayer.isDisplayAllowed(getContext())) {
                    getApp()
                            .getVendorFactory()
                            .newDefaultMessageDisplayer(getContext())
                            .getDialogBuilder()
                            .setMessage(error.getMessage())
                            .setDefaultPositiveButton()
                            .build()
                            .show();
                }
            }
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.manage_payment_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View containerView) {
        // The screen has a single view holder, which builds the revoke and add tabs and receives
        // this controller as its parent.
        return new GenericViewHolder[]{
                new ManageWithdrawalViewHolderProvider(getContext(),
                        containerView, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The inner processor gets the event first. The superclass sees it only when that
        // processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    /**
     * The listener must be set before the first request. With these two steps swapped, the initial
     * GetWithdrawalInfoAction would be built with a null listener.
     */
    @Override
    protected void onStart() {
        super.onStart();
        listener = this;
        onEvent(new GetWithdrawalInfoEvent(this));
    }

    /**
     * Actions created after this, such as from a late dialog click, receive a null listener.
     */
    @Override
    protected void onStop() {
        super.onStop();
        listener = null;
    }
}
