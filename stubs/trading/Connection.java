/*
 * Stand-in for the trading server: one client connection of the session protocol. The first frame
 * holds the marshaller params (serialization, encryption and the wrapped session key); every later
 * frame holds change-request diffs and gets exactly one frame back, empty or with response diffs.
 */
package stubs.trading;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.MarshallerParamsStorer;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.util.ArrayList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps, per live-object id, the last full request received and the last full response sent:
 * each request diff is patched onto the former, each response goes out as a diff against the
 * latter. A request whose version is not above the last one for its id comes from a new live
 * object under that id, so both sides start again from empty.
 */
final class Connection implements Runnable {
    /** The one-byte object count of a frame. */
    private static final int MAX_OBJECTS = 255;

    private final TradingServer server;
    private final Socket socket;
    private final Map<String, ChangeRequest> requests = new LinkedHashMap<>();
    private final Map<String, UpdateResponse> sent = new HashMap<>();
    /** Ids whose latest request has come but not been answered yet (a frame holds 255 objects at most). */
    private final Set<String> owed = new HashSet<>();
    /** The user session this connection works for; the handshake and the login set it. */
    Session session;
    private int protocolVersion;

    /** Whether this connection came to the demo platform's socket (else the live one's). */
    final boolean demo;

    Connection(TradingServer server, Socket socket, boolean demo) {
        this.server = server;
        this.socket = socket;
        this.demo = demo;
    }

    TradingServer server() {
        return server;
    }

    @Override
    public void run() {
        try {
            IterativeInputStream in = new IterativeInputStream(new BufferedInputStream(socket.getInputStream()));
            IterativeOutputStream out = new IterativeOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            in.next();
            MarshallerParams params = MarshallerParamsStorer.readParams(in);
            Marshaller marshaller = server.createMarshaller(params);
            String version = params.getSerializationVersion();
            protocolVersion = version == null ? 0 : Integer.parseInt(version);
            while (!socket.isClosed()) {
                in.next();
                ArrayList received = new ArrayList();
                marshaller.readObjects(received, in);
                ArrayList replies;
                synchronized (server) {
                    replies = answer(received);
                }
                marshaller.writeObjects(replies, out);
                out.next();
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (Exception e) {
            // the client went away or sent what this stand-in can't read: the connection ends
            if (!socket.isClosed())
                System.err.println("Stand-in trading server: connection ended: " + e);
        } finally {
            close();
            server.closed(this);
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private ArrayList answer(ArrayList received) throws IOException {
        for (int i = 0; i < received.size(); i++) {
            ChangeRequest request = (ChangeRequest) received.getElement(i);
            String id = request.getId();
            ChangeRequest last = requests.get(id);
            if (last == null || request.getRequestVersion() <= last.getRequestVersion()) {
                last = (ChangeRequest) request.getEmptyInstance();
                sent.remove(id);
            }
            request.patch(last);
            requests.put(id, request);
            owed.add(id);
        }
        server.market().tick();
        server.accounts().process();
        ArrayList replies = new ArrayList();
        for (Map.Entry<String, ChangeRequest> entry : requests.entrySet()) {
            if (replies.size() == MAX_OBJECTS)
                break;
            String id = entry.getKey();
            ChangeRequest request = entry.getValue();
            boolean isFresh = owed.remove(id);
            UpdateResponse response = Desks.answer(this, request, isFresh);
            if (response == null)
                continue;
            response = attach(response, request);
            response.setReadOnly();
            UpdateResponse last = sent.get(id);
            if (!isFresh && response.equals(last))
                continue;
            UpdateResponse base = last != null ? last : (UpdateResponse) response.getEmptyInstance();
            UpdateResponse diff = (UpdateResponse) response.diff(base);
            replies.add(diff);
            sent.put(id, patched(diff, base));
        }
        return replies;
    }

    /**
     * What the client holds once it applies the diff: the diff written and read back the way the
     * client gets it, patched onto the base.
     */
    private UpdateResponse patched(UpdateResponse diff, UpdateResponse base) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CustomOutputStream out = new CustomOutputStream(bytes, protocolVersion);
        out.writeCustomSerializable(diff);
        out.flush();
        UpdateResponse copy = (UpdateResponse) new CustomInputStream(
                new ByteArrayInputStream(bytes.toByteArray()), protocolVersion).readCustomSerializable();
        copy.patch(base);
        return copy;
    }

    /**
     * Sets the request a response answers, through the response's one setter of that type (on a
     * writable copy when the response froze itself), unless the desk set it.
     */
    private static UpdateResponse attach(UpdateResponse answer, ChangeRequest request) {
        UpdateResponse response = (UpdateResponse) answer.change();
        // the desk answered with the request as the server took it (a login's credentials, say)
        if (!response.getChangeRequest().isEmpty())
            return response;
        for (Method method : response.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().startsWith("set") && method.getName().endsWith("Request") && types.length == 1
                    && ChangeRequest.class.isAssignableFrom(types[0]) && types[0].isInstance(request)) {
                try {
                    method.invoke(response, request);
                    return response;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No request setter in " + response.getClass().getName());
    }
}
