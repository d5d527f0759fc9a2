/*
 * Base class for handlers that DialogManager registers. Registration sets the manager and the
 * click listener, and subclasses then reach the application, dialog builders and UI event listener
 * through that manager. Subclasses supply their dialog through getCurrentDialog, and the
 * active-dialog check and dismissal here are derived from it.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;

public abstract class DialogHandler implements DialogManager.RegistrationListener, DialogHandlerInterface {

    public static final int DEFAULT_PRIORITY = 0;

    protected final Context context;
    private DialogManager manager;
    private DialogClickListener dialogClickListener;

    public DialogHandler(Context context){
        this.context=context;
    }

    @Override
    public void onRegistered(DialogManager manager){

    }

    /**
     * The manager-backed accessors call this first, so using them before
     * DialogManager.registerDialogHandler fails with IllegalStateException.
     */
    protected void checkManager() {
        if (getManager() == null) {
            throw new IllegalStateException("DialogManager not initialized! Probably you forgot to register your DialogHandler!");
        }
    }

    @Override
    public boolean eliminateActiveDialog() {
        // Only a dialog that is showing is dismissed. The method returns false when there is no
        // dialog or it is hidden, and DialogManager uses that result to tell whether anything
        // closed.
        if (haveActiveDialog()) {
            getCurrentDialog().dismiss();
            return true;
        }
        return false;
    }

    protected CosmosApplication getApp() {
        checkManager();
        return getManager().getApplication();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each call creates a new message displayer, so each builder is independent.
     */
    protected DialogBuilder getDialogBuilder() {
        checkManager();
        return getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
    }

    public DialogClickListener getDialogClickListener() {
        return dialogClickListener;
    }

    protected UIEventListener getEventDispatcher() {
        checkManager();
        return getManager().getUiEventListener();
    }

    @Override
    public DialogManager getManager() {
        return manager;
    }

    /**
     * A null dialog, or one built but not shown, counts as inactive for every subclass.
     */
    @Override
    public final boolean haveActiveDialog() {
        return getCurrentDialog() != null && getCurrentDialog().isShowing();
    }

    public void onStart() {
        // Do nothing
    }

    public void onStop() {
        // Do nothing
    }

    public void setDialogListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void setManager(DialogManager manager) {
        this.manager = manager;
    }

    public abstract AlertDialog getCurrentDialog();

    @Override
    public int getPriority() {
        return DEFAULT_PRIORITY;
    }
}
