/*
 * Stand-in for the trading server: the handshake, login and logout, the user info with its state
 * machine (the steps a trader still has to take), and the platform properties.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.dxmarket.api.LogoutRequestTO;
import com.fenvetro.dxmarket.api.LogoutResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthDataTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.state.AuthStateTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.markets.api.PropertiesRequest;
import com.fenvetro.dxmobile.markets.api.PropertiesResponse;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class AuthDesk {
    /** AuthActionTO's state codes. */
    private static final int LOGIN = 1, LOGOUT = 2;
    /** Countries whose traders fall under ESMA's rules. */
    private static final List<String> ESMA = Arrays.asList("at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr",
            "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "is",
            "li", "no");

    private AuthDesk() {
    }

    static void register() {
        Desks.on(HandshakeRequestTO.class, AuthDesk::handshake);
        Desks.on(AuthActionRequestTO.class, AuthDesk::auth);
        Desks.on(LogoutRequestTO.class, AuthDesk::logout);
        Desks.on(UserInfoRequest.class, AuthDesk::userInfo);
        Desks.on(PropertiesRequest.class, AuthDesk::properties);
    }

    /**
     * A handshake naming a known session takes it over; any other gets a new one. The answer
     * follows the session's state, so it changes when the connection logs in or out.
     */
    private static HandshakeResponseTO handshake(Connection connection, HandshakeRequestTO request, boolean fresh) {
        Accounts accounts = connection.server().accounts();
        if (fresh) {
            Session named = accounts.session(request.getSessionId());
            // a session of the other platform is not this one's
            if (named != null && (named.account == null || named.account.demo == connection.demo))
                connection.session = named;
            else if (connection.session == null)
                connection.session = accounts.newSession();
        }
        Session session = connection.session;
        HandshakeResponseTO response = new HandshakeResponseTO();
        response.setSessionId(session.id);
        AuthStateTO state = new AuthStateTO();
        if (session.isAuthenticated())
            state.setAuthenticated();
        else
            state.setNotAuthenticated();
        response.setAuthState(state);
        String country = env(request.getEnv()).getOrDefault(HandshakeRequestTO.ENV_CLIENT_COUNTRY, "");
        if (session.isAuthenticated())
            country = session.account.country;
        KeyValuesTO data = new KeyValuesTO();
        data.put("country_code", country);
        data.put("isEsmaRegulatedCountry", String.valueOf(ESMA.contains(country.toLowerCase())));
        data.put("practice_amount", LongDecimal.toString(Desks.money(practiceAmount(connection))));
        response.setData(data);
        // a mandatory update, when the settings ask for one
        response.setShouldBeMandatoryUpdated(Boolean.parseBoolean(connection.server().getSettings().getProperty("update.mandatory", "false")));
        response.setMandatoryUpdateLink(connection.server().getSettings().getProperty("update.link", ""));
        return response;
    }

    /** The "k=v;k=v;" entries of the handshake's env. */
    private static Map<String, String> env(String env) {
        Map<String, String> entries = new HashMap<>();
        for (String entry : env.split(HandshakeRequestTO.ENV_ENTRIES_DIVIDER)) {
            int i = entry.indexOf(HandshakeRequestTO.ENV_KEY_VALUE_DIVIDER);
            if (i > 0)
                entries.put(entry.substring(0, i), entry.substring(i + 1));
        }
        return entries;
    }

    /** What a demo account starts with. */
    private static double practiceAmount(Connection connection) {
        for (Account account : connection.server().accounts().all())
            if (account.demo)
                return account.initialBalance;
        return 0;
    }

    /** Login and logout; each request is one action, answered once. */
    private static AuthActionResponseTO auth(Connection connection, AuthActionRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        Accounts accounts = connection.server().accounts();
        if (connection.session == null)
            connection.session = accounts.newSession();
        AuthActionTO action = request.getAction();
        AuthResultTO result;
        if (action.getState() == LOGIN) {
            result = login(connection, action.getCredentials());
        } else if (action.getState() == LOGOUT) {
            accounts.logOut(connection.session);
            result = AuthResultTO.getSuccess(new AuthDataTO());
        } else {
            AuthDataTO data = new AuthDataTO();
            data.setError(Desks.error("error_invalid_action", "Unknown authentication action"));
            result = AuthResultTO.getFail(data);
        }
        AuthActionResponseTO response = new AuthActionResponseTO();
        response.setActionResult(result);
        AccountDesk.echoKind(request, connection.session, response);
        return response;
    }

    private static AuthResultTO login(Connection connection, CredentialsTO credentials) {
        Accounts accounts = connection.server().accounts();
        boolean demo = true;
        String token = "";
        if (credentials instanceof CosmosCredentialsTO) {
            CosmosCredentialsTO cosmos = (CosmosCredentialsTO) credentials;
            demo = !AccountTypeEnum.REAL_ACCOUNT.equals(cosmos.getAccountType());
            token = cosmos.getToken() == null ? "" : cosmos.getToken();
        }
        String password = credentials.getPassword() == null ? "" : credentials.getPassword();
        Account account = accounts.find(credentials.getLogin(), password, token, demo);
        // a login naming one of the person's trading accounts on this platform opens that one
        Account named = AccountDesk.tradingAccount(connection, credentials, password, token);
        if (named != null)
            account = named;
        // each platform serves its own accounts: a real account is not on the demo server
        if (account != null && account.demo != connection.demo)
            account = null;
        AuthDataTO data = new AuthDataTO();
        if (account == null) {
            // a demo login may only exist on the real platform: the app then retries as real
            boolean other = demo && accounts.hasOtherKind(credentials.getLogin(), true) && !password.isEmpty()
                    && accounts.find(credentials.getLogin(), password, token, false) != null;
            data.setError(other ? Desks.error("error_mt4_demo_login", "This login belongs to a real account")
                    : Desks.error("error_incorrect_password", "Incorrect login or password"));
            return AuthResultTO.getFail(data);
        }
        String issued = accounts.logIn(connection.session, account);
        KeyValuesTO permissions = new KeyValuesTO();
        permissions.put("auth_token", issued);
        permissions.put("account_type", account.demo ? "DEMO" : "REAL");
        permissions.put("trading_account_id", account.code());
        data.setPermissions(permissions);
        return AuthResultTO.getSuccess(data);
    }

    private static LogoutResponseTO logout(Connection connection, LogoutRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        if (connection.session != null)
            connection.server().accounts().logOut(connection.session);
        return new LogoutResponseTO();
    }

    /** The trader's profile and the steps the state machine still asks for, from the account's state. */
    private static UserInfoResponse userInfo(Connection connection, UserInfoRequest request, boolean fresh) {
        UserInfoResponse response = new UserInfoResponse();
        Session session = connection.session;
        if (session == null || !session.isAuthenticated())
            return response;
        Account account = session.account;
        UserDataTO user = new UserDataTO();
        user.setFirstName(account.firstName);
        user.setLastName(account.lastName);
        user.setEmail(account.email);
        user.setPhone(account.phone);
        user.setCountry(account.country);
        user.setPaymentRef(account.code());
        response.setUserData(user);
        response.setCustomerId(String.valueOf(account.id));
        response.setFullRegistrationCompleted(account.registered);
        response.setSmsVerificationCompleted(account.smsVerified);
        response.setProofOfIdVerified(account.documentsVerified);
        response.setProofOfResidenceVerified(account.documentsVerified);
        response.setUploadDocumentsRequired(!account.demo && !account.documentsVerified);
        boolean deposited = account.demo || account.initialBalance > 0;
        response.setFirstDeposit(deposited);
        response.setDepositEnabled(!account.demo);
        response.setScoreLevel(account.registered
                ? MarketsScoreLevelEnum.HIGH
                : MarketsScoreLevelEnum.NONE);
        response.setEeaRegistrationCountry(ESMA.contains(account.country.toLowerCase()));
        response.setShowDemoPopup(account.demo);
        response.setAccountLevelState(ContentDesk.accountLevel(connection, account));
        AccountDesk.fillUserInfo(account, response);

        List<StateMachineActionEnum> steps = new ArrayList<>();
        if (account.demo) {
            steps.add(StateMachineActionEnum.SWITCH_TO_REAL);
        } else {
            if (!account.registered)
                steps.add(StateMachineActionEnum.FULL_REGISTRATION);
            if (!account.smsVerified)
                steps.add(StateMachineActionEnum.SMS_VERIFICATION);
            if (!deposited)
                steps.add(StateMachineActionEnum.DEPOSIT);
            if (!account.documentsVerified)
                steps.add(StateMachineActionEnum.UPLOAD_DOCUMENTS);
        }
        if (!account.positions.isEmpty() && account.equity() < account.usedMargin())
            steps.add(0, StateMachineActionEnum.MARGIN_CALL);
        boolean canTrade = account.demo || account.registered && account.smsVerified && deposited;
        StateMachineTO machine = new StateMachineTO();
        ListTO menu = new ListTO();
        for (StateMachineActionEnum step : steps)
            if (step != StateMachineActionEnum.SWITCH_TO_REAL) // the menu's own Switch row does it
                menu.add(action(step));
        MoneyDesk.userInfo(connection, response, steps, menu);
        machine.setMenuActions(menu);
        machine.setBannerAction(steps.isEmpty() ? StateMachineActionTO.EMPTY : action(steps.get(0)));
        machine.setTradeAction(action(canTrade ? StateMachineActionEnum.TRADE : steps.get(0)));
        ListTO allowed = new ListTO();
        if (canTrade)
            allowed.add(action(StateMachineActionEnum.TRADE));
        machine.setAllowedActions(allowed);
        response.setStateMachine(machine);
        SignUpDesk.userInfo(connection, account, response);
        return response;
    }

    private static StateMachineActionTO action(StateMachineActionEnum step) {
        StateMachineActionTO action = new StateMachineActionTO();
        action.setAction(step);
        return action;
    }

    /** The platform properties the request names (all when it names none), from the settings' property.* entries. */
    private static PropertiesResponse properties(Connection connection, PropertiesRequest request, boolean fresh) {
        MapTO properties = new MapTO();
        Properties settings = connection.server().getSettings();
        List<String> names = new ArrayList<>();
        ListTO keys = request.getKeysList();
        for (int i = 0; keys != null && i < keys.size(); i++) {
            Object key = keys.get(i);
            names.add(key instanceof StringTO ? ((StringTO) key).getValue() : String.valueOf(key));
        }
        if (names.isEmpty())
            for (String name : settings.stringPropertyNames())
                if (name.startsWith("property."))
                    names.add(name.substring("property.".length()));
        for (String name : names) {
            String value = settings.getProperty("property." + name);
            if (value != null)
                properties.put(name, new StringTO(value));
        }
        PropertiesResponse response = new PropertiesResponse();
        response.setProperties(properties);
        return response;
    }
}
