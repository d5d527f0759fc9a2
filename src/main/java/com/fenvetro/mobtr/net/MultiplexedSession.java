package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.CacheStorer;
import com.fenvetro.mobtr.model.ChangeRequestListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.MemoryCacheStorer;
import com.fenvetro.mobtr.model.Synchronizer;

import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * This class manages multiple sessions identified by keys, of which only one
 * is active at a time. It handles passivating and activating sessions when the
 * active key changes, so a session does not need to be destroyed to deactivate it.
 * <p>
 * Multiplexed session transparently replaces Session work for client, who
 * sets its listener and uiSync. These are passed to the active Session, while
 * passive sessions get a null listener and a synchronizer that ignores tasks.
 * The registry state of each session is saved on passivation and restored on activation.
 */
public class MultiplexedSession implements Session, ChangeRequestListener {
    /**
     * Sessions are keyed by tab name. Saved registry states are keyed by Session instance.
     */
    private final Hashtable sessions = new Hashtable();
    private final Hashtable registryStates = new Hashtable();
    
	private final ISessionFactory sessionFactory;
    private Synchronizer uiSync = null;
    private SessionListener sessionListener = null;
    private String activeKey;
    private boolean started;
    

    public MultiplexedSession(ISessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * This method creates new Session for given key.
     * Created Session is initially passive, with a null SessionListener and
     * a synchronizer that ignores tasks. The first created session
     * automatically becomes the active one.
     */
    public void createNewSession(String tabname, SessionParamProvider provider) {
    	// The session is created and detached before the duplicate-key check. On a duplicate it is
    	// discarded and the exception is thrown.
    	Session session = sessionFactory.createSession(LiveObjectRegistry.getInstance(), provider);
        session.setListener(NullSessionListener.getInstance());
        session.setUISynchronizer(KillTaskSynchronizer.getInstance());
        if (sessions.get(tabname) != null) {
            throw new IllegalStateException("Session for key " + tabname + " has already been created");
        }
        sessions.put(tabname, session);
        logger.debug("New session added: " + tabname);
        // The first session becomes the active key but is not activated until start().
        if (this.activeKey == null) {
        	this.activeKey = tabname;
        }
    }

    /**
     * Changes the active session. If started, passivates the old one and
     * activates the new one with the current Listener and Synchronizer.
     */
    public void setActiveSession(String tabname) {
        logger.debug("Changing active session to " + tabname + ", current session is " + this.activeKey);
        if (tabname == null) throw new NullPointerException("Can't set active session to null");
        // An unchanged key does nothing. Before start, only the key changes, and activation
        // happens at start().
        if (tabname.equals(this.activeKey)) return;

        if (started) {
            Session oldActiveSession = getCheckedActiveSession();
            logger.debug("Passivating session " + this.activeKey);
        	passivateSession(oldActiveSession);
        }

        // For an unknown key, the exception comes after the old session was passivated and the key
        // was changed.
        this.activeKey = tabname;
        Session activeSession = getCheckedActiveSession();
        if (started) {
            logger.debug("Activating session " + this.activeKey);
        	activateSession(activeSession);
        }
    }

    private Session getCheckedActiveSession() {
        if (activeKey == null) throw new IllegalStateException("Active session key is null");
        Session activeSession = (Session)sessions.get(activeKey);
        if (activeSession == null) {
            throw new IllegalStateException("No session for key: " + activeKey);
        }
        return activeSession;
    }

    /**
     * Starts by activating the current active session.
     */
    public void start() {
        if (started) throw new IllegalStateException("Already started");
        // Needs an active session, listener and synchronizer. started is set only after activation
        // succeeds.
        activateSession(getCheckedActiveSession());
        started = true;
    }

    /**
     * Stopping passivates the active session. The session is kept,
     * so start after stop will make it active again.
     */
    public void stop() {
        if (!started) throw new IllegalStateException("Already stopped");
        // Cleared before passivating, so a failure there still leaves the session marked stopped.
        started = false;
        passivateSession(getCheckedActiveSession());
    }

    /**
     * Restores the registry state of the session and starts it with the current listener and synchronizer.
     */
    private void activateSession(Session session) {
        logger.debug("Activating " + session);
        if (uiSync == null) throw new IllegalStateException("UISynchronizer is not set");
        if (sessionListener == null) throw new IllegalStateException("SessionListener is not set");
        // A session that was never passivated starts with an empty MemoryCacheStorer.
        CacheStorer state = (CacheStorer)registryStates.get(session);
        if (state == null) {
            state = new MemoryCacheStorer();
        }
        // The registry is a shared singleton, so its state is swapped in before the session
        // starts.
        LiveObjectRegistry.getInstance().setState(state);
        session.setListener(sessionListener);
        session.setUISynchronizer(uiSync);
        session.start();
        LiveObjectRegistry.getInstance().resetSession();
    }

    /**
     * Stops the session, detaches it from the listener and synchronizer
     * and saves its registry state.
     */
    private void passivateSession(Session session) {
        logger.debug("Passivating " + session);
        session.stop();
        session.setListener(NullSessionListener.getInstance());
        session.setUISynchronizer(KillTaskSynchronizer.getInstance());
        // Saved after the stop, while the shared registry still holds this session's objects.
        CacheStorer state = LiveObjectRegistry.getInstance().getState();
        registryStates.put(session, state);
    }

    /**
     * Transparent Listener for active session.
     */
    public void setListener(SessionListener listener) {
        // Takes effect at the next activation. The currently active session keeps the listener it
        // was given.
        this.sessionListener = listener;
    }

    /**
     * Transparent UISynchronizer for active session.
     */
    public void setUISynchronizer(Synchronizer uiSst) {
        // Takes effect at the next activation, as for setListener.
        this.uiSync = uiSst;
    }

    /**
     * Forwards change requests to the active session, which must implement ChangeRequestListener.
     */
    public void changeRequested(LiveObject lo) {
        // Throws if no active session exists, even before start().
        Session session = getCheckedActiveSession();
        if (session instanceof ChangeRequestListener) {
            ((ChangeRequestListener) session).changeRequested(lo);
        } else {
            throw new IllegalStateException("MultiplexedSession contains incorrect session instance (ChangeRequestListener not implemented)");
        }
    }

	private static final Logger logger = Logger.getLogger(MultiplexedSession.class);
}
