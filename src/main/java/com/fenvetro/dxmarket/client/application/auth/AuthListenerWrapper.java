/*
 * Adapts an AuthListener to the generic Listener type so AuthManager can keep it in a Listeners
 * set, and routes ProgressEvent and AuthActionWithResult events to the matching callback.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.mobtr.model.Listener;

class AuthListenerWrapper implements Listener {
    private final AuthListener listener;

    AuthListenerWrapper(AuthListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows the wrapped listener, so the fresh wrapper made in removeAuthListener
        // can match the one added earlier.
        return obj instanceof AuthListenerWrapper && listener.equals(((AuthListenerWrapper) obj).listener);
    }

    @Override
    public void fireEvent(Object event) {
        // Events of other types, and progress codes other than HIDE or SHOW, are dropped.
        if (event instanceof ProgressEvent) {
            ProgressEvent progressEvent = (ProgressEvent) event;
            if (progressEvent.getAction() == ProgressEvent.HIDE) {
                listener.hideProgress(progressEvent.getAuthActionTO());
            } else if (progressEvent.getAction() == ProgressEvent.SHOW) {
                listener.showProgress(progressEvent.getAuthActionTO());
            }
        } else if (event instanceof AuthActionWithResult) {
            listener.onActionPerformed((AuthActionWithResult) event);
        }
    }
}
