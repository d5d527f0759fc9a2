package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * Opening exchange of a socket session: the client sends its marshaller params as one bundle and
 * the server answers with one bundle holding the session id.
 */
public final class SocketProtocol {
    private SocketProtocol() {
    }

    public static class ClientInfo {
        public final MarshallerParams params;

        public ClientInfo(MarshallerParams params) {
            this.params = params;
        }
    }

    public static class ServerInfo {
        public final String sessionId;

        public ServerInfo(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    public static ServerInfo handshake(ClientInfo client, IterativeInputStream in, IterativeOutputStream out)
            throws IOException {
        MarshallerParamsStorer.writeParams(out, client.params);
        out.next();
        in.next();
        return new ServerInfo(new CompactInputStream(in).readString());
    }
}
