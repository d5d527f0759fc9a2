package com.fenvetro.dxmobile.cosmos.dialogs;

/**
 * A dialog owner known to the DialogManager.
 */
public interface DialogHandlerInterface {

    void onRegistered(DialogManager manager);

    /**
     * Dismisses the active dialog; true when one was dismissed.
     */
    boolean eliminateActiveDialog();

    DialogManager getManager();

    int getPriority();

    boolean haveActiveDialog();
}
