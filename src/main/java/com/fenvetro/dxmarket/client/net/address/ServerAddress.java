/*
 * Holds a socket address and an HTTP address, either of which may be null. equals and hashCode
 * treat null as a value of its own. save writes both strings into a Bundle under the keys "skt"
 * and "http", and the Bundle constructor reads them back.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.os.Bundle;

public class ServerAddress {

  private static final String SOCKET_ADDR = "skt";
  private static final String HTTP_ADDR = "http";

  private final String socket;
  private final String http;

  public ServerAddress(final String socket, final String http) {
    this.socket = socket;
    this.http = http;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final ServerAddress that = (ServerAddress) o;
    // A null field matches only a null field on the other side, so two addresses that both lack an
    // HTTP part still compare equal.
    if (socket != null ? !socket.equals(that.socket) : that.socket != null) return false;
    return !(http != null ? !http.equals(that.http) : that.http != null);
  }

  public String getHttp() {
    return http;
  }

  public String getSocket() {
    return socket;
  }

  @Override
  public int hashCode() {
    int result = socket != null ? socket.hashCode() : 0;
    result = (result << 5) - result + (http != null ? http.hashCode() : 0); // = 31 * result + http.hashCode()
    return result;
  }

  public void save(final Bundle bundle) {
    bundle.putString(SOCKET_ADDR, socket);
    bundle.putString(HTTP_ADDR, http);
  }

  /**
   * Rebuilds an address written by save; a key absent from the bundle leaves that field null.
   */
  public ServerAddress(final Bundle bundle) {
    socket = bundle.getString(SOCKET_ADDR);
    http = bundle.getString(HTTP_ADDR);
  }

}
