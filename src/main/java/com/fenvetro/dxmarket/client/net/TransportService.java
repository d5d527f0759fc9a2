/*
 * Runs a bound Android service that owns one network session to a server and stops itself 30
 * seconds after only its internal listeners remain. Clients bind, take the binder and call connect
 * with a server descriptor and type, and the descriptor calls back either visitFixedLayout with a
 * direct address or visitBalanced, which asks a balancer over HTTPS on a worker thread for a
 * socket address, caches it in shared preferences and falls back to the cached value on failure.
 * Both paths end in startNetworkIfNecessary, which rebuilds the session only when the derived
 * parameters differ or a restart is forced. Listener adds and removes and the stop timeout all run
 * through the main-thread handler, and session events fan out to every registered
 * ConnectionStateListener.
 */
package com.fenvetro.dxmarket.client.net;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Choreographer;

import androidx.core.app.NotificationCompat;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.net.address.BalancerAddress;
import com.fenvetro.dxmarket.client.net.address.ServerAddress;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.net.impl.DefaultSynchronizer;
import com.fenvetro.dxmarket.client.net.impl.JBSynchronizer;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipherFactory;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.net.SessionListener;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportComposite;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.List;
import com.google.android.gms.security.ProviderInstaller;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class TransportService extends Service implements SynchronizerErrorListener {
    private static final String RSA_KEY =
            "-----BEGIN PUBLIC KEY-----\n" +
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuQwgUQLN9T0vfmq5St/b\n" +
                    "QZ4PIQxwrSh2d/XmCBIi6JEQrG3zxHV0alaJq5nGY9VwhL+els7rAmhWvpSM3pXd\n" +
                    "AyQtgUr7whFvcaSeqYObzHIde9XYh9xmZeldHFPaaIFjRPlERgEgJIvyp5TMWs1g\n" +
                    "FbU2cZ0Jmh/zp+BihTw03VhxS64VzXG2iPQZPJaMgSENgj/9EFNXBFyXLKoSPdqx\n" +
                    "sVdKdbi0XcWZ02HH1U4r3s+sXOqJ/IqK00ZDSdzPB4J/w7RElb1+/kDMx3KMdgR8\n" +
                    "J7pRoy+ZdaxJWJA9MFrB30lIgOmJOzIvA5y96Q2DGRFrlwz+5jYmsaiQY9fgzFT+\n" +
                    "1wIDAQAB\n" +
                    "-----END PUBLIC KEY-----";
    static {
        // Runs once when the class loads, before any instance exists; any RSA key loaded earlier
        // is dropped first, so the key in use comes only from the constant above.
        LiveObject.setStoreEachResponse(false);
        AsymmetricCipherFactory.dropRSAKey();
        AsymmetricCipherFactory.loadRSAKey(RSA_KEY);
    }

    /**
     * 30 * 1000 ms, so the service stops 30 seconds after the last external listener leaves.
     */
    private static final long TIMEOUT = 30 * 1000;
    /**
     * Message codes are distinct so that removeMessages(STOP_BY_TIMEOUT) cancels only a pending
     * self-stop, never queued listener changes.
     */
    private static final int STOP_BY_TIMEOUT = 48;
    private static final int ADD_CONNECTION_STATE_LISTENER = 16;
    private static final int REMOVE_CONNECTION_STATE_LISTENER = 32;

    private static final String TLS_1_2 = "TLSv1.2";

    /**
     * One binder for all clients, so every bound client drives the same session and target.
     */
    private final TransportServiceBinder binder = new TransportServiceBinder();

    /**
     * Null means no session is configured; compared by value in startNetworkIfNecessary to decide
     * whether a running session must be rebuilt.
     */
    private SessionParamProvider params;
    private DxmktDefaultSession session;

    /**
     * Target of the last forceConnect; connect compares these three to choose between resuming and
     * reconnecting, and resumeNetwork and the failure retry reuse them.
     */
    private ServerDescriptor currentServer;
    private String currentType;
    private String currentApiVersion;

    private AuthManager authManager;
    /**
     * Created without a Looper argument, so it is tied to the thread that constructs the service;
     * all changes to the listener set and the timeout are handled one at a time on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case STOP_BY_TIMEOUT:
                    stopSelf();
                    break;
                case ADD_CONNECTION_STATE_LISTENER:
                    ConnectionStateListener listener = (ConnectionStateListener) msg.obj;
                    connectionStateListeners.add(listener);
                    // An external client has arrived, so a pending self-stop is cancelled.
                    handler.removeMessages(STOP_BY_TIMEOUT);
                    break;
                case REMOVE_CONNECTION_STATE_LISTENER:
                    connectionStateListeners.remove((ConnectionStateListener) msg.obj);
                    // Only internal listeners are left, so the stop timer starts again. Example:
                    // innerStateListenersAmount is 1 after onCreate; a client adds one (size 2),
                    // then removes it (size 1), and 1 == 1 queues the stop.
                    if (connectionStateListeners.size() == innerStateListenersAmount) {
                        startTimeoutTask();
                    }
                    break;
            }
        }
    };

    /**
     * A single thread, so balancer lookups run one after another and never on the main thread.
     */
    private final ExecutorService urlResolverExecutor = Executors.newSingleThreadExecutor();
    private Future<?> urlResolvingTask;
    /**
     * Counts listeners the service registers itself; used to tell when no client listener remains.
     */
    private int innerStateListenersAmount = 0;
    private Set<ConnectionStateListener> connectionStateListeners = new HashSet<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification channel is created and the service goes to the
            // foreground.
            initNotificationService();
        }
        this.authManager = getApp().getVendorFactory().getAuthManager();
        // The add is queued on the handler, so the auth manager joins the set only after onCreate
        // returns, while the count below rises at once.
        addConnectionStateListener(authManager);
        innerStateListenersAmount = innerStateListenersAmount + 1;
        // Started immediately so a service that no client ever binds to still stops after 30
        // seconds.
        startTimeoutTask();
    }

    @Override
    public void onDestroy() {
        // Drops a queued self-stop so it cannot fire after the service is destroyed.
        handler.removeMessages(STOP_BY_TIMEOUT);
        // Stopping the network first lets listeners receive onSessionInactive before they are
        // removed.
        stopNetwork();
        urlResolverExecutor.shutdownNow();
        for (ConnectionStateListener listener: connectionStateListeners) {
            removeConnectionStateListener(listener);
        }
        getApp().destroy();
        authManager.destroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    @Override
    public void onError() {
        // A synchronizer error tears down both session and params, so the next connect always
        // builds a fresh session.
        stopNetwork();
    }

    private DXMarketApplication getApp() {
        return (DXMarketApplication) getApplicationContext();
    }

    private void initNotificationService() {
        // The package name serves as the channel id; the visible name and text come from string
        // resources filled with the app label.
        String id = getPackageName();
        String name = getString(R.string.main_transport_channel_name, getApplicationInfo().loadLabel(getPackageManager()).toString());
        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses any matching pending broadcast and
        // replaces its extras; tapping the notification sends it to NotificationBroadcastReceiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, id);
        notification.setAutoCancel(true);
        notification.setContentTitle(name);
        notification.setContentText(getString(R.string.main_transport_notification_text, name));
        notification.setStyle(new NotificationCompat.BigTextStyle());
        notification.setSmallIcon(R.drawable.push_notification_icon);
        notification.setContentIntent(pendingIntent);

        startForeground(1, notification.build());
    }

    private void startTimeoutTask() {
        // Each call queues another message; removeMessages in the add path clears all of them at
        // once.
        handler.sendEmptyMessageDelayed(STOP_BY_TIMEOUT, TIMEOUT);
    }

    /**
     * Pauses without forgetting the target: a pending lookup is cancelled and listeners are told
     * the session is inactive, but params and session are kept so resumeNetwork can restart them.
     */
    private synchronized void pauseNetwork() {
        if (null != urlResolvingTask) {
            // cancel(true) interrupts the worker, and clearing the field makes
            // startNetworkWithParams ignore any result that was already posted.
            urlResolvingTask.cancel(true);
            urlResolvingTask = null;
        }
        // Listeners hear onSessionInactive only when a connection had been configured.
        if (params != null) {
            for (ConnectionStateListener listener: connectionStateListeners) {
                listener.onSessionInactive();
            }
        }
        if (session != null) {
            session.stop();
        }
    }

    /**
     * Restarts the kept session, or, when stopNetwork has discarded it but a target is known, runs
     * the full connect again without forcing a restart.
     */
    private synchronized void resumeNetwork() {
        if (session != null) {
            session.start();
        } else if (currentServer != null) {
            binder.forceConnect(currentServer, currentType, false);
        }
    }

    private void removeConnectionStateListener(ConnectionStateListener listener) {
        handler.sendMessage(handler.obtainMessage(REMOVE_CONNECTION_STATE_LISTENER, listener));
    }

    private void addConnectionStateListener(ConnectionStateListener listener) {
        handler.sendMessage(handler.obtainMessage(ADD_CONNECTION_STATE_LISTENER, listener));
    }

    /**
     * Requires params to be set. A server URL adds an HTTP transport beside the socket one;
     * balanced lookups pass a null URL, so they get the socket transport only, and an IOException
     * while building transports also falls back to socket only.
     */
    private void startNetwork() {
        SessionTransport[] transports = null;
        try {
            if (params.getServerURL() != null) {
                transports = new SessionTransport[]{new DxmktSocketTransport(params), new HttpTransport(params)};
            } else {
                transports = new SessionTransport[]{new DxmktSocketTransport(params)};
            }
        } catch (IOException e) {
            transports = new SessionTransport[]{new DxmktSocketTransport(params)};
        }
        session = new DxmktDefaultSession(getApp().getRegistry(), new SessionTransportComposite(transports), true);
        // From Jelly Bean on, UI updates are paced by Choreographer frames; older versions use the
        // main handler.
        session.setUISynchronizer(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                new JBSynchronizer(this, Choreographer.getInstance()) :
                new DefaultSynchronizer(this, handler));
        session.setListener(new SessionListenerImpl());
        session.start();
    }

    private synchronized void stopNetwork() {
        pauseNetwork();

        // Application data is cleared only when a connection had been configured.
        if (params != null) {
            params = null;
            getApp().clear();
        }

        if (session != null) {
            // Detaching the listener and synchronizer keeps late callbacks from the old session
            // away from this service.
            session.setListener(null);
            session.setUISynchronizer(null);
            session = null;
        }
    }

    /**
     * Turns session callbacks into ConnectionStateListener calls and counts consecutive
     * establishment failures.
     */
    private class SessionListenerImpl implements SessionListener {
        private static final int MAX_CONSECUTIVE_FAILURES = 3;

        private int failureCounter = 0;

        @Override
        public int getDelay() {
            // Returns a fixed 3000 ms to the session.
            return 3 * 1000;
        }

        @Override
        public void establismentFailed(TransportException e) {
            Log.e("DXM-MOBTR", "Session establishment failed", e);
            for (ConnectionStateListener listener: connectionStateListeners) {
                listener.onSessionInactive();
            }
            // The third failure in a row resets the counter and reconnection delay and repeats
            // forceConnect, so a balanced server is asked again. Example: failures 1 and 2 only
            // notify, failure 3 reconnects and resets to 0, and failure 6 reconnects again.
            if (++failureCounter == MAX_CONSECUTIVE_FAILURES) {
                Log.i("DXM-TRANSPORT",
                        "Detected 3 consecutive failures on connection, re-asking the balancer (in case there is one)");
                session.resetReconnectionDelay();
                failureCounter = 0;
                binder.forceConnect(currentServer, currentType, false);
            }
        }

        @Override
        public void establismentSucceded() {
            // Any success resets the counter, so only failures in a row count.
            failureCounter = 0;
            for (ConnectionStateListener listener: connectionStateListeners) {
                listener.onSessionActive();
            }
        }

        @Override
        public void negotiationStarted(List responses) {
            // Nothing.
        }

        @Override
        public void negotiationComplete(List responses) {
            // Nothing.
        }

        @Override
        public void sessionReset(TransportException e) {
            for (ConnectionStateListener listener: connectionStateListeners) {
                listener.onSessionReset();
            }
        }

        @Override
        public void unrecoverableError(RuntimeException e) {
            // Rethrows wrapped, so an unrecoverable session error propagates from this callback.
            throw new RuntimeException(e);
        }

        @Override
        public void setSessionNotResponding(boolean isSessionNotResponding) {
            // Nothing.
        }

    }

    /**
     * Immutable connection parameters; value equality over all three fields lets an unchanged
     * address and API version skip a restart.
     */
    private static class SessionParamProviderImpl implements SessionParamProvider {
        private final String serverUrl;
        private final String serverSocket;
        private final String apiVersion;

        public SessionParamProviderImpl(String serverSocket, String serverUrl, String apiVersion) {
            this.serverSocket = serverSocket;
            this.serverUrl = serverUrl;
            this.apiVersion = apiVersion;
        }

        @Override
        public String getServerURL() {
            return serverUrl;
        }

        @Override
        public String getSocketAddress() {
            return serverSocket;
        }

        @Override
        public Marshaller getMarshaller() {
            // Builds a new marshaller on each call with RSA/AES256 encryption and CUSTOM
            // serialization at the stored API version with JZLIB; an unsupported combination is
            // logged and rethrown unchecked.
            MarshallerParams params = new MarshallerParams();
            params.setEncryption("RSA/AES256");
            params.setSerialization("CUSTOM", apiVersion, "JZLIB");
            try {
                return MarshallerFactory.getInstance().createMarshaller(params);
            } catch (UnsupportedMarshallerParamsException e) {
                Log.e("DXM-MOBTR", "UnsupportedMarshallerParamsException", e);
                throw new RuntimeException(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SessionParamProviderImpl that = (SessionParamProviderImpl) o;

            if (apiVersion != null ? !apiVersion.equals(that.apiVersion) : that.apiVersion != null) return false;
            if (serverSocket != null ? !serverSocket.equals(that.serverSocket) : that.serverSocket != null)
                return false;
            if (serverUrl != null ? !serverUrl.equals(that.serverUrl) : that.serverUrl != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals, each null counting as 0, so equal objects
            // always hash alike.
            int result1 = serverSocket != null ? serverSocket.hashCode() : 0;
            result1 = 31 * result1 + (serverUrl != null ? serverUrl.hashCode() : 0);
            result1 = 31 * result1 + (apiVersion != null ? apiVersion.hashCode() : 0);
            return result1;
        }
    }

    /**
     * Public API for bound clients, and also the visitor that a ServerDescriptor calls back with
     * either a fixed or a balanced address.
     */
    public class TransportServiceBinder extends Binder implements ServerDescriptor.DescriptorVisitor {

        /**
         * Prefixed to the platform name to form the shared-preferences key of the last resolved
         * socket address.
         */
        private static final String CACHE_URL_PREFIX = "cache.url.";

        /**
         * With forceStart the session is always rebuilt; otherwise the same server, type and
         * current API version resume the kept session, and anything else reconnects, restarting
         * only if the parameters changed.
         */
        public void connect(ServerDescriptor serverDescriptor, String type, boolean forceStart) {
            if (forceStart) {
                forceConnect(serverDescriptor, type, true);
            } else {
                if (serverDescriptor.equals(currentServer) && type.equals(currentType) && getApp()
                        .getVendorFactory().getApiVersion().equals(currentApiVersion)) {
                    TransportService.this.resumeNetwork();
                } else {
                    forceConnect(serverDescriptor, type, false);
                }
            }
        }

        public void disconnect() {
            // When no connection was ever configured and no lookup is pending, there is nothing
            // to pause.
            if (params != null || urlResolvingTask != null) {
                // Called only when a connection was configured or a lookup is pending;
                // pauseNetwork itself keeps params, so connect can resume later.
                pauseNetwork();
            }
        }

        private void forceConnect(ServerDescriptor serverDescriptor, String type, boolean forceStart) {
            // Recorded before visiting so resume and the failure retry can repeat the same target.
            currentServer = serverDescriptor;
            currentType = type;
            currentApiVersion = getApp().getVendorFactory().getApiVersion();
            serverDescriptor.visitWithType(type, this, forceStart);
        }

        @Override
        public void visitFixedLayout(ServerAddress serverAddress, boolean forceStart) {
            // A fixed layout gives socket and HTTP addresses together, so startNetwork builds both
            // transports.
            startNetworkIfNecessary(
                    new SessionParamProviderImpl(
                            serverAddress.getSocket(),
                            serverAddress.getHttp(),
                            getApp().getVendorFactory().getApiVersion()),
                    forceStart);
        }

        private void startNetworkIfNecessary(SessionParamProvider params, boolean forceStart) {
            synchronized (TransportService.this) {
                // Without forceStart, equal parameters leave the current session as it is;
                // different ones cause a full stop and a new start under the service lock.
                if (!params.equals(TransportService.this.params) || forceStart) {
                    stopNetwork();
                    TransportService.this.params = params;
                    startNetwork();
                }
            }
        }

        @Override
        public void visitBalanced(final BalancerAddress balancerAddress, final boolean forceStart) {
            // The stored future marks a lookup as pending; pauseNetwork cancels it and
            // startNetworkWithParams checks it.
            urlResolvingTask = urlResolverExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    HttpsURLConnection urlConnection = null;
                    try {
                        // Updates the platform security provider before the HTTPS request is
                        // opened.
                        ProviderInstaller.installIfNeeded(getApplicationContext());
                        URL url = new URL(balancerAddress.toUrl());
                        urlConnection = (HttpsURLConnection) url.openConnection();
                        // Before Lollipop an explicit TLSv1.2 context supplies the socket factory
                        // for the request.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            SSLContext sslContext = SSLContext.getInstance(TLS_1_2);
                            sslContext.init(null, null, new SecureRandom());
                            SSLSocketFactory noSSLv3Factory = sslContext.getSocketFactory();
                            urlConnection.setSSLSocketFactory(noSSLv3Factory);
                        }

                        // Both read and connect wait up to 60 seconds.
                        urlConnection.setReadTimeout(60 * 1000);
                        urlConnection.setConnectTimeout(60 * 1000);

                        // EXCEPTIONS POSSIBLE
                        InputStream in = urlConnection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line;
                        // The response is read as name=address lines; only a line whose name
                        // equals the platform name is used, and such a line without "=" makes
                        // data[1] throw, which leads to the cached fallback.
                        while((line = reader.readLine()) != null) {
                            String[] data = line.split("=");
                            if (balancerAddress.getPlatformName().equals(data[0])) {
                                final String socket = data[1];
                                // An address failing validation is thrown into the catch block,
                                // which then uses the cached address.
                                if (!validateSocketAddress(socket)) {
                                    throw new IllegalArgumentException();
                                }
                                // Cached before starting so later failed lookups can reuse this
                                // address.
                                getApp().getDefaultSharedPreferences().edit().putString(CACHE_URL_PREFIX + balancerAddress.getPlatformName(), socket).apply();
                                // Posted to the handler so the session is started on the main
                                // thread rather than the worker.
                                handler.post(() -> startNetworkWithParams(new SessionParamProviderImpl(socket, null, getApp().getVendorFactory().getApiVersion()), forceStart));
                            }
                        }

                    } catch (Exception e) {
                        Log.w("DXM-TRANSPORT", "Failed to resolve address from balancer, use cached value", e);
                        // Uses the last cached address for this platform, or a built-in default
                        // when none is cached.
                        final String socket = getApp().getDefaultSharedPreferences().
                                getString(CACHE_URL_PREFIX + balancerAddress.getPlatformName(), "example.com:64000");
                        // Starts a session only if the fallback address passes validation.
                        if (validateSocketAddress(socket)) {
                            Map<String, String> exception = new LinkedHashMap<>();
                            exception.put("Address", socket);
                            String[] errors = Log.getStackTraceString(e).split("\n");
                            for (int i = 0, errorsLength = errors.length; i < errorsLength; i++) {
                                exception.put("Error_" + i, errors[i]);
                            }
                            handler.post(() -> startNetworkWithParams(new SessionParamProviderImpl(socket, null, getApp().getVendorFactory().getApiVersion()), forceStart));
                        }
                    } finally {
                        if (urlConnection instanceof HttpURLConnection) {
                            urlConnection.disconnect();
                        } else if (urlConnection instanceof HttpsURLConnection) {
                            urlConnection.disconnect();
                        }
                    }
                }
            });
        }

        private void startNetworkWithParams(SessionParamProvider params, boolean forceStart) {
            // Runs only while the lookup is still marked pending. If the response holds two
            // matching lines, both are posted; the first clears the field and starts, and the
            // second finds null and is ignored.
            if (null != urlResolvingTask) {
                urlResolvingTask = null;
                startNetworkIfNecessary(params, forceStart);
            }
        }

        private boolean validateSocketAddress(String socketAddress) {
            // Requires a colon at index 2 or later: "ab:1" passes (index 2), while ":80" (0),
            // "a:80" (1) and a string with no colon (-1) fail.
            return socketAddress.indexOf(":") > 1;
        }

        /**
         * Gives clients the same auth manager that the service registered as its internal
         * listener.
         */
        public AuthManager getAuthManager() {
            return authManager;
        }
    }
}
