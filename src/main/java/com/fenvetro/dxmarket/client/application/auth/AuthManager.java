/*
 * Drives authentication. It reacts to session events from the connection, sends handshake requests
 * through the shared HandshakeLO, and turns handshake and auth action responses into application
 * state changes and AuthListener callbacks. When a session becomes active it requests a handshake,
 * marks the network connected and, if the login info is filled, tries an auto-login. The auth
 * state in a handshake response is handled by AuthStateVisitorImpl, and any error in it goes to
 * the HandshakeErrorListener. An auth action response goes first to the login info's visitor, then
 * to a state-modifying visitor, and then to listeners as the result followed by a hide-progress
 * event.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.state.AuthStateTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.model.lo.AuthLO;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.net.ConnectionStateListener;
import com.fenvetro.mobtr.model.Listeners;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AuthManager implements ConnectionStateListener, LiveObjectListener {
    private AutoLoginPerformer autoLoginPerformer;
    private final Listeners authListeners = new Listeners();
    private HandshakeErrorListener errorListener;
    private final HandshakeLO handshakeLO;
    private final HandshakeFiller handshakeFiller;
    private final ApplicationStateHolder stateHolder;

    public AuthManager(LiveObjectRegistry loReg, ApplicationStateHolder stateHolder, HandshakeFiller handshakeFiller) {
        this.handshakeLO = HandshakeLO.getInstance(loReg);
        // Registered here on the shared live object; destroy must be called to unregister.
        handshakeLO.addLiveObjectListener(this);
        this.stateHolder = stateHolder;
        this.handshakeFiller = handshakeFiller;
    }

    public void addAuthListener(AuthListener listener) {
        authListeners.add(new AuthListenerWrapper(listener));
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        if (liveObject instanceof AuthLO) {
            // Progress is reported per auth action, taken from the live object's last request:
            // becomeNotUpToDate shows it and becomeInactive hides it.
            AuthActionRequestTO actionRequestTO = (AuthActionRequestTO) liveObject.getLastRequest();
            authListeners.fireEvent(new ProgressEvent(ProgressEvent.HIDE, actionRequestTO.getAction()));
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        if (liveObject instanceof AuthLO) {
            AuthActionRequestTO actionRequestTO = (AuthActionRequestTO) liveObject.getLastRequest();
            authListeners.fireEvent(new ProgressEvent(ProgressEvent.SHOW, actionRequestTO.getAction()));
        }
    }

    @Override
    public final void becomeUpToDate(LiveObject liveObject) {
    }

    /**
     * A new visitor is built for each auth response; subclasses may override this to change how
     * results alter the state holder.
     */
    protected AuthActionVisitor constructAuthActionVisitor() {
        return new StateModifierVisitor(stateHolder);
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        if (liveObject instanceof HandshakeLO) {
            HandshakeLO handshakeLO = (HandshakeLO) liveObject;
            HandshakeResponseTO handshakeResponse = handshakeLO.getHandshakeResponse();
            AuthStateTO authState = handshakeResponse.getAuthState();
            // An EMPTY auth state is skipped; otherwise the visitor either stores the session id
            // and handshakes again, or resets to logged out.
            if (!authState.equals(AuthStateTO.EMPTY)) {
                authState.visitBy(new AuthStateVisitorImpl(this, handshakeResponse));
            }
            ErrorTO error = handshakeResponse.getError();
            if (!error.isEmpty()) {
                // errorListener must be set before a handshake error arrives, because it is called
                // without a null check.
                errorListener.onError(error);
            }
        } else {
            // Any live object other than HandshakeLO is taken to be an auth one whose current
            // value is an AuthActionResponseTO.
            AuthActionResponseTO authActionResponse = (AuthActionResponseTO) liveObject.getCurrent();
            AuthActionTO action = authActionResponse.getRequest().getAction();
            AuthResultTO actionResult = authActionResponse.getActionResult();
            AuthActionVisitor loginInfoVisitor = stateHolder.getLoginInfo().getActionVisitor();
            action.visitWithResultBy(loginInfoVisitor, actionResult);
            AuthActionVisitor mainVisitor = constructAuthActionVisitor();
            action.visitWithResultBy(mainVisitor, actionResult);
            // Runs after both visitors have handled the result.
            dataChangedImpl(action, actionResult);
        }
    }

    protected void dataChangedImpl(AuthActionTO action, AuthResultTO actionResult) {
        // The result goes out before HIDE, so listeners get the outcome before the progress
        // indicator is hidden.
        authListeners.fireEvent(new AuthActionWithResult(action, actionResult));
        authListeners.fireEvent(new ProgressEvent(ProgressEvent.HIDE, action));
    }

    public void destroy() {
        handshakeLO.removeLiveObjectListener(this);
    }

    protected ApplicationStateHolder getStateHolder() {
        return stateHolder;
    }

    @Override
    public void onSessionActive() {
        // The handshake is requested before the net state turns connected, so state listeners hear
        // of the connection only after the request has been made.
        requestHandshake();
        stateHolder.changeNetStateTo(ApplicationStateHolder.NET_CONNECTED);
        if (stateHolder.getLoginInfo().isFilled()) {
            tryPerformAutoLogin();
        }
    }

    @Override
    public void onSessionInactive() {
        stateHolder.changeNetStateTo(ApplicationStateHolder.NET_DISCONNECTED);
    }

    @Override
    public void onSessionReset() {
        stateHolder.changeNetStateTo(ApplicationStateHolder.NET_DISCONNECTED);
    }

    public void removeAuthListener(AuthListener listener) {
        authListeners.remove(new AuthListenerWrapper(listener));
    }

    public void requestHandshake() {
        HandshakeRequestTO request = handshakeLO.newHandshakeRequest();
        request.setSessionId(stateHolder.getLastSessionId());
        handshakeFiller.fillHandshakeRequest(request);
        handshakeLO.requestChange(request);
    }

    public void resetStates() {
        // Zeroing the session id first makes the new handshake request carry session 0.
        stateHolder.setLastSessionId(0);
        requestHandshake();
        // With BaseLoginInfo as the visitor, this removes the stored account.
        stateHolder.getLoginInfo().getActionVisitor().processLogoutWithResult(AuthResultTO.EMPTY);
        stateHolder.changeAuthStateTo(ApplicationStateHolder.AUTH_LOGGED_OUT);
    }

    public void setAutoLoginPerformer(AutoLoginPerformer autoLoginPerformer) {
        this.autoLoginPerformer = autoLoginPerformer;
    }

    public void setErrorListener(HandshakeErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public boolean tryPerformAutoLogin() {
        // Returns false when no performer is set; otherwise returns the performer's answer.
        return autoLoginPerformer != null && autoLoginPerformer.performAutoLogin(AuthManager.this);
    }
}
