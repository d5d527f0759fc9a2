/*
 * Forwards edit-mode changes to a listener through a weak reference, so this wrapper never keeps
 * that listener alive.
 */
package com.fenvetro.dxmarket.client.uitablet.layout;

import java.lang.ref.WeakReference;

public class WeakEditModeListenerWrapper implements EditModeListener {

    private final WeakReference<EditModeListener> weakListener;

    public WeakEditModeListenerWrapper(EditModeListener listener) {
        weakListener = new WeakReference<EditModeListener>(listener);
    }

    /**
     * Returns false once the listener has been garbage collected, letting the owner drop this
     * wrapper.
     */
    public boolean isAlive() {
        return weakListener.get() != null;
    }

    @Override
    public void onEditModeToggled(boolean isEditMode) {
        // Reads the reference once into a local variable, so the same object is both null-checked
        // and called.
        EditModeListener editModeListener = weakListener.get();
        if (editModeListener == null) {
            return;
        }
        editModeListener.onEditModeToggled(isEditMode);
    }
}
