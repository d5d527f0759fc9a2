package com.fenvetro.dxmobile.cosmos.dialogs;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;

import java.util.HashSet;
import java.util.Set;

/**
 * It is a middleman between any info related dialogs on the screen
 * All view related to reach dialog should register itself as
 * {@link DialogHandler} then {@link DialogManager} will handle
 * the way these dialogs are to be shown and what dialog call
 * handler that shows the dialog.
 */
public class DialogManager implements DialogClickListener {

    /**
     * Created lazily without locking. The first Application passed wins, and it must be a
     * CosmosApplication or the cast throws ClassCastException.
     */
    private static DialogManager instance;

    /**
     * A HashSet: registering a handler twice keeps one entry, and iteration order is unspecified.
     */
    private Set<DialogHandler> interfaces = new HashSet<>();
    private UIEventListener uiEventListener;
    private final CosmosApplication application;
    private Action action;

    private DialogManager(Application application) {
        this.application = (CosmosApplication) application;
    }

    private synchronized boolean eliminateActiveDialog() {
        boolean dismissed = false;
        for (DialogHandler handler : interfaces) {
            // Every handler is asked to dismiss, even after an earlier one has dismissed.
            if (handler.eliminateActiveDialog()) {
                dismissed = true;
            }
        }
        return dismissed;
    }

    public static DialogManager instance(Application application) {
        if (instance == null) {
            instance = new DialogManager(application);
        }
        return instance;
    }

    /**
     * Example: an active dialog of priority 0 yields to a request of priority 1, but one of
     * Integer.MAX_VALUE never yields.
     */
    private synchronized boolean tryShowPriorityDialog(AlertDialog dialog, int priority) {
        for (DialogHandler handler : interfaces) {
            if (handler.haveActiveDialog() && handler.getPriority() < priority) {
                return forceShowDialog(dialog);
            }
        }
        return false;
    }

    /**
     * Drops handlers without dismissing their dialogs; any pending action is kept.
     */
    public void cleanup() {
        uiEventListener = null;
        interfaces.clear();
    }

    /**
     * @return whenever or not one of the active dialogs were dismissed
     */
    public synchronized boolean dismissActiveDialog() {
        // Overwritten for each active handler, so the result reflects the last one visited.
        boolean dismissed = false;
        for (DialogHandler handler : interfaces) {
            if (handler.haveActiveDialog()) {
                dismissed = handler.eliminateActiveDialog();
            }
        }
        return dismissed;
    }

    /**
     * An action stays pending until execute() returns true. A false result means it runs again on
     * the next negative click or registration.
     */
    public void executeAction() {
        if (action != null && action.execute()) {
            action = null;
        }
    }

    public boolean forceShowDialog(AlertDialog dialog) {
        // showDialog rechecks that nothing is active, so a dialog still open in another handler
        // blocks this one.
        if (!haveActiveDialogs() || eliminateActiveDialog()) {
            return showDialog(dialog);
        }
        return false;
    }

    /**
     * Get application.
     *
     * @return the application
     */
    public CosmosApplication getApplication() {
        return application;
    }

    public UIEventListener getUiEventListener() {
        return uiEventListener;
    }

    /**
     * Check whenever this manager have active dialogs on the screen
     * @return true if exists active dialog on the screen
     */
    public synchronized boolean haveActiveDialogs() {
        for (DialogHandler handler : interfaces) {
            if (handler.haveActiveDialog()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only negative clicks run the pending action; positive clicks do nothing.
     */
    @Override
    public synchronized void onNegativeButtonClicked(DialogInterface dialog, DialogType arg) {
       executeAction();
    }

    @Override
    public synchronized void onPositiveButtonClicked(DialogInterface dialog, DialogType arg) {
        // Do nothing
    }

    public synchronized void onStart() {
        for (DialogHandler handler : interfaces) {
            handler.onStart();
        }
    }

    public synchronized void onStop() {
        for (DialogHandler handler : interfaces) {
            handler.onStop();
        }
    }

    /**
     * Register an action to be performed right after all active dialogs are closed.
     * @param action {@link Action}
     */
    public void performActionAfterDialogClose(Action action) {
        // Replaces any pending action, and runs it at once when nothing is showing.
        this.action = action;
        if (!haveActiveDialogs()){
            executeAction();
        }
    }

    public synchronized void registerDialogHandler(DialogHandler dialogHandler) {
        // Listener and manager are set before onRegistered, so the hook can already use them.
        dialogHandler.setDialogListener(this);
        dialogHandler.setManager(this);
        dialogHandler.onRegistered(this);
        interfaces.add(dialogHandler);
    }

    public void setUiEventListener(UIEventListener uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    public boolean showDialog(AlertDialog dialog) {
        // Returns false without showing when the dialog is null, any dialog is active, or display
        // is disallowed.
        if (dialog != null && !haveActiveDialogs() && MessageDisplayer.isDisplayAllowed(dialog.getContext())) {
            dialog.show();
            return true;
        }
        return false;
    }

    public boolean showPriorityDialog(AlertDialog dialog, int priority) {
        if (!haveActiveDialogs()) {
            return showDialog(dialog);
        }
        return tryShowPriorityDialog(dialog, priority);
    }

    interface RegistrationListener{

        void onRegistered(DialogManager dialogManager);

    }

    /**
     * Dialog performs an action execution right after close.
     */
    public interface Action {

        /**
         * Perform action logic.
         * @return True if action execution ended otherwise false that means it should be performed again request later
         */
        boolean execute();

    }

}
