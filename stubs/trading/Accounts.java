/*
 * Stand-in for the trading server: the accounts of settings.properties and the user sessions. A
 * login names the account by login and password (or by the token an earlier login gave) and by
 * its kind, demo or real.
 */
package stubs.trading;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class Accounts {
    private final List<Account> accounts = new ArrayList<>();
    private final Map<Integer, Session> sessions = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(Properties settings, Market market) {
        for (String name : settings.getProperty("accounts", "").split(","))
            if (!name.trim().isEmpty())
                accounts.add(new Account(name.trim(), settings, market));
    }

    List<Account> all() {
        return accounts;
    }

    /** A new, not yet logged-in session. */
    Session newSession() {
        int id;
        do {
            id = 1 + random.nextInt(Integer.MAX_VALUE - 1);
        } while (sessions.containsKey(id));
        Session session = new Session(id);
        sessions.put(id, session);
        return session;
    }

    Session session(int id) {
        return sessions.get(id);
    }

    /**
     * The account these credentials open, or null: the login (any case) and the password, or a
     * token an earlier login of that account gave, and the kind asked for.
     */
    Account find(String login, String password, String token, boolean demo) {
        Account byToken = token.isEmpty() ? null : tokens.get(token);
        for (Account account : accounts) {
            if (account.demo != demo || !account.login.equalsIgnoreCase(login.trim()))
                continue;
            if (account == byToken || !password.isEmpty() && account.password.equals(password))
                return account;
        }
        return null;
    }

    /** Whether an account of the other kind has this login (a demo login tried on the real platform, say). */
    boolean hasOtherKind(String login, boolean demo) {
        for (Account account : accounts)
            if (account.demo != demo && account.login.equalsIgnoreCase(login.trim()))
                return true;
        return false;
    }

    /** Logs the session in and gives the token a later login may use instead of the password. */
    String logIn(Session session, Account account) {
        session.account = account;
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes)
            token.append(String.format("%02x", b));
        session.token = token.toString();
        tokens.put(session.token, account);
        return session.token;
    }

    void logOut(Session session) {
        tokens.remove(session.token);
        session.account = null;
        session.token = "";
    }

    /** Fills orders and closes stopped positions of every account at the current prices. */
    void process() {
        for (Account account : accounts)
            account.process();
    }

    /**
     * After a password change: the tokens of the session's person stop working and the session
     * gets a new one, which a later login may use.
     */
    String renewToken(Session session) {
        tokens.values().removeIf(account -> account.login.equalsIgnoreCase(session.account.login));
        return logIn(session, session.account);
    }

    /** The account whose login gave this token, or null. */
    Account byToken(String token) {
        return token.isEmpty() ? null : tokens.get(token);
    }

    /** Opens another real account for the owner's person: same login and profile, no money yet. */
    Account open(Account owner, String currency, long leverage, Market market) {
        int id = 0;
        for (Account account : accounts)
            id = Math.max(id, account.id);
        String name = "opened" + (id + 1), p = "account." + name + ".";
        Properties settings = new Properties();
        settings.setProperty(p + "id", String.valueOf(id + 1));
        settings.setProperty(p + "login", owner.login);
        settings.setProperty(p + "password", owner.password);
        settings.setProperty(p + "type", "REAL");
        settings.setProperty(p + "currency", currency);
        settings.setProperty(p + "firstName", owner.firstName);
        settings.setProperty(p + "lastName", owner.lastName);
        settings.setProperty(p + "email", owner.email);
        settings.setProperty(p + "phone", owner.phone);
        settings.setProperty(p + "country", owner.country);
        settings.setProperty(p + "registered", String.valueOf(owner.registered));
        settings.setProperty(p + "smsVerified", String.valueOf(owner.smsVerified));
        settings.setProperty(p + "documentsVerified", String.valueOf(owner.documentsVerified));
        Account account = new Account(name, settings, market);
        account.leverage = leverage;
        accounts.add(account);
        return account;
    }
}
