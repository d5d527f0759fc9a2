/*
 * Stand-in for the trading server, which can't be had here. It listens on loopback only and
 * speaks the app's own session protocol through the project's classes (com.fenvetro.mobtr.*), so
 * the app's TransportService connects to it unchanged. It also answers the plain web addresses the
 * app calls first: the server balancer (HTTPS, self-signed certificate in tls.pem) and the
 * maintenance status (HTTP). Its accounts and ports are in settings.properties beside it.
 */
package stubs.trading;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipherFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Starts and stops the stand-in: main() for a command line, start()/stop() for tests.
 * {@link #connectApp()} makes the app in this JVM use it (its session key and certificate).
 */
public final class TradingServer {
    /** The folder of the settings, keys and certificate; -Dstubs.trading.dir overrides it. */
    public static Path dir() {
        return Paths.get(System.getProperty("stubs.trading.dir", "stubs/trading"));
    }

    private final Properties settings;
    private final Market market;
    private final Accounts accounts;
    private final String privateKey;
    private final InetAddress host;
    /** The session socket of each platform the balancer names (demo and live, each with its accounts). */
    private final Map<String, ServerSocket> sockets = new LinkedHashMap<>();
    private HttpsServer balancer;
    private HttpServer status;
    /** The internal campaigns service (ContentDesk). */
    private HttpServer campaigns;
    private MoneyDesk.Cashier cashier;
    private final List<Connection> connections = new ArrayList<>();

    private TradingServer(Properties settings) throws IOException {
        this.settings = settings;
        this.host = InetAddress.getByName(settings.getProperty("host", "127.0.0.1"));
        if (!host.isLoopbackAddress())
            throw new IllegalArgumentException("The stand-in listens on loopback only: " + host);
        this.privateKey = Files.readString(dir().resolve("session-private.pem"));
        this.market = new Market(settings);
        this.accounts = new Accounts(settings, market);
    }

    public static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(dir().resolve("settings.properties"))) {
            settings.load(in);
        }
        return settings;
    }

    public static TradingServer start() throws IOException {
        return start(settings());
    }

    /** Starts with the given settings (those of settings.properties, maybe with other ports). */
    public static TradingServer start(Properties settings) throws IOException {
        TradingServer server = new TradingServer(settings);
        server.open();
        return server;
    }

    public static void main(String[] args) throws Exception {
        TradingServer server = start();
        System.out.println("Stand-in trading server: balancer https://" + server.host.getHostAddress() + ":"
                + server.balancer.getAddress().getPort() + server.settings.getProperty("balancer.path")
                + ", session sockets " + server.sockets.keySet().stream().map(p -> p + "=" + server.socketAddress(p))
                        .collect(java.util.stream.Collectors.joining(", ")) + ", maintenance status http://"
                + server.host.getHostAddress() + ":" + server.status.getAddress().getPort()
                + server.settings.getProperty("status.path") + " (Ctrl-C stops it)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** host:port of the platform's session socket, as the balancer gives it. */
    public String socketAddress(String platform) {
        return host.getHostAddress() + ":" + sockets.get(platform).getLocalPort();
    }

    private int port(String name) {
        return Integer.parseInt(settings.getProperty(name, "0").trim());
    }

    private void open() throws IOException {
        for (String platform : settings.getProperty("balancer.platforms", "").split(",")) {
            ServerSocket socket = new ServerSocket(port("socket.port"), 50, host);
            sockets.put(platform.trim(), socket);
            boolean demo = !"REAL".equals(settings.getProperty("platform." + platform.trim() + ".accounts"));
            Thread acceptor = new Thread(() -> accept(socket, demo), "stand-in-accept-" + platform.trim());
            acceptor.setDaemon(true);
            acceptor.start();
        }

        balancer = HttpsServer.create(new InetSocketAddress(host, port("balancer.port")), 0);
        balancer.setHttpsConfigurator(new HttpsConfigurator(tlsContext(true)));
        balancer.createContext(settings.getProperty("balancer.path"), this::balance);
        // each exchange (its TLS handshake too) on a thread of its own: a client that stops midway holds up no other
        balancer.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        balancer.start();

        status = HttpServer.create(new InetSocketAddress(host, port("status.port")), 0);
        status.createContext(settings.getProperty("status.path"), exchange ->
                reply(exchange, settings.getProperty("status.value", "1")));
        ContentDesk.pages(status, settings);
        status.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        status.start();
        try {
            campaigns = ContentDesk.campaigns(this, host, port("campaigns.port"));
        } catch (IOException e) {
            // http's port may need more rights than the user running the stand-in has
            System.err.println("Stand-in trading server: no campaigns service on port " + port("campaigns.port") + ": " + e);
        }
        cashier = new MoneyDesk.Cashier(this, settings, host);
    }

    public synchronized void stop() {
        if (balancer == null)
            return;
        for (ServerSocket socket : sockets.values()) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        balancer.stop(0);
        status.stop(0);
        if (campaigns != null)
            campaigns.stop(0);
        cashier.stop();
        balancer = null;
        synchronized (connections) {
            for (Connection connection : connections)
                connection.close();
            connections.clear();
        }
    }

    /** Takes the connections of one platform's socket; demo: the platform holds the demo accounts. */
    private void accept(ServerSocket sockets, boolean demo) {
        while (!sockets.isClosed()) {
            try {
                Socket socket = sockets.accept();
                Connection connection = new Connection(this, socket, demo);
                synchronized (connections) {
                    connections.add(connection);
                }
                Thread thread = new Thread(connection, "stand-in-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    void closed(Connection connection) {
        synchronized (connections) {
            connections.remove(connection);
        }
    }

    /** GET path?platform=NAME: the line NAME=host:port of that platform's socket, when there is one. */
    private void balance(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String asked = query != null && query.startsWith("platform=") ? query.substring(9) : "";
        StringBuilder lines = new StringBuilder();
        if (sockets.containsKey(asked))
            lines.append(asked).append('=').append(socketAddress(asked)).append('\n');
        reply(exchange, lines.toString());
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The marshaller for the params of a connection's first frame. The session key is unwrapped
     * with the stand-in's private key, loaded here under the factory's lock, because the app's
     * TransportService drops the loaded keys when it loads its own.
     */
    Marshaller createMarshaller(MarshallerParams params) throws UnsupportedMarshallerParamsException {
        synchronized (AsymmetricCipherFactory.class) {
            AsymmetricCipherFactory.loadRSAKey(privateKey);
            return MarshallerFactory.getInstance().createMarshaller(params);
        }
    }

    Market market() {
        return market;
    }

    Accounts accounts() {
        return accounts;
    }

    MoneyDesk.Cashier cashier() {
        return cashier;
    }

    Properties getSettings() {
        return settings;
    }

    /**
     * Makes the app client in this JVM use the stand-in: runs TransportService's static setup,
     * then loads the stand-in's public session key over the app's own one, and has HTTPS
     * connections trust the stand-in's certificate.
     */
    public static void connectApp() throws Exception {
        Class.forName("com.fenvetro.dxmarket.client.net.TransportService", true, TradingServer.class.getClassLoader());
        AsymmetricCipherFactory.loadRSAKey(Files.readString(dir().resolve("session-public.pem")));
        HttpsURLConnection.setDefaultSSLSocketFactory(tlsContext(false).getSocketFactory());
    }

    /** The server's TLS context (certificate and key of tls.pem), or a client's that trusts it. */
    private static SSLContext tlsContext(boolean server) throws IOException {
        try {
            String pem = Files.readString(dir().resolve("tls.pem"));
            Certificate certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pemBlock(pem, "CERTIFICATE")));
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            SSLContext context = SSLContext.getInstance("TLS");
            if (server) {
                char[] password = "stand-in".toCharArray();
                PrivateKey key = KeyFactory.getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(pemBlock(pem, "PRIVATE KEY")));
                store.setKeyEntry("tls", key, password, new Certificate[]{certificate});
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, password);
                context.init(keys.getKeyManagers(), null, null);
            } else {
                store.setCertificateEntry("tls", certificate);
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init(store);
                context.init(null, trust.getTrustManagers(), null);
            }
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot set up TLS from tls.pem", e);
        }
    }

    private static byte[] pemBlock(String pem, String type) {
        Matcher m = Pattern.compile("-----BEGIN " + type + "-----(.*?)-----END " + type + "-----", Pattern.DOTALL)
                .matcher(pem);
        if (!m.find())
            throw new IllegalArgumentException("No " + type + " in tls.pem");
        return Base64.getMimeDecoder().decode(m.group(1));
    }
}
