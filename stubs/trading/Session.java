/*
 * Stand-in for the trading server: a user session. The handshake gives each new client one (its id
 * goes back in the handshake response); a login binds it to an account, and a later connection
 * that sends the id in its handshake takes the session over.
 */
package stubs.trading;

final class Session {
    final int id;
    /** The logged-in account, or null. */
    Account account;
    /** The token a login without a password may give instead (the login result's auth_token). */
    String token = "";

    Session(int id) {
        this.id = id;
    }

    boolean isAuthenticated() {
        return account != null;
    }
}
