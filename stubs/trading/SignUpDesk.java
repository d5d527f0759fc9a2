/*
 * Stand-in for the trading server: the login screen's jobs and the sign-up steps. Password
 * recovery mails (kept per account), the currencies and companies a new account may choose (from
 * settings.properties), the short sign-up that creates a real account in the account list with
 * what the form sent.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionRequestTO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyRequest;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyRequestTO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

final class SignUpDesk {
    /** What the stand-in keeps of each account's sign-up: the forms it sent and the steps it took. */
    static final class Registration {
        /** The short form, then each later form merged in as it is saved. */
        MarketsSignUpTO form;
        /** The recovery mails sent to the account's address, newest last. */
        final List<Long> recoveryMails = new ArrayList<>();
    }

    private static final Map<Account, Registration> REGISTRATIONS = new WeakHashMap<>();

    private SignUpDesk() {
    }

    static void register() {
        Desks.on(SendEmailToClientActionRequestTO.class, SignUpDesk::sendEmail);
        Desks.on(SignUpCurrencyRequestTO.class, SignUpDesk::currencies);
        Desks.on(SignUpCompanyRequest.class, SignUpDesk::companies);
        Desks.on(MarketsSignUpActionRequestTO.class, SignUpDesk::signUp);
    }

    static synchronized Registration registration(Account account) {
        return REGISTRATIONS.computeIfAbsent(account, a -> new Registration());
    }

    /** The account with this login of either kind (the address a recovery mail goes to), or null. */
    private static Account byLogin(Accounts accounts, String login) {
        for (Account account : accounts.all())
            if (account.login.equalsIgnoreCase(login.trim()) || account.email.equalsIgnoreCase(login.trim()))
                return account;
        return null;
    }

    /** A recovery mail goes to an account's own address; an unknown address is refused. */
    private static SendEmailToClientActionResponseTO sendEmail(Connection connection, SendEmailToClientActionRequestTO request,
                                                               boolean fresh) {
        if (!fresh)
            return null;
        SendEmailToClientActionResponseTO response = new SendEmailToClientActionResponseTO();
        Account account = byLogin(connection.server().accounts(), request.getEmail());
        if (account == null) {
            response.setError(Desks.error("error_unknown_email", "No account has this email address"));
        } else {
            registration(account).recoveryMails.add(System.currentTimeMillis());
            response.setError(ErrorTO.EMPTY);
        }
        return response;
    }

    /** The currencies of settings' signup.currencies, the first the default. */
    private static SignUpCurrencyResponseTO currencies(Connection connection, SignUpCurrencyRequestTO request, boolean fresh) {
        ListTO list = new ListTO();
        for (String code : connection.server().getSettings().getProperty("signup.currencies", "USD").split(","))
            list.add(Desks.constant(MarketsCurrencyEnum.class, code.trim()));
        SignUpCurrencyResponseTO response = new SignUpCurrencyResponseTO();
        response.setSignUpCurrenciesList(list);
        return response;
    }

    /** The companies of settings' signup.companies ("id|name" each), with signup.company.default chosen. */
    private static SignUpCompanyResponse companies(Connection connection, SignUpCompanyRequest request, boolean fresh) {
        Properties settings = connection.server().getSettings();
        ListTO list = new ListTO();
        CompanyTO chosen = null;
        long defaultId = Long.parseLong(settings.getProperty("signup.company.default", "0").trim());
        for (String entry : settings.getProperty("signup.companies", "").split(",")) {
            String[] parts = entry.trim().split("\\|");
            if (parts.length < 2)
                continue;
            CompanyTO company = new CompanyTO();
            company.setCompanyId(Long.parseLong(parts[0].trim()));
            company.setCompanyName(parts[1].trim());
            list.add(company);
            if (chosen == null || company.getCompanyId() == defaultId)
                chosen = company;
        }
        SignUpCompanyResponse response = new SignUpCompanyResponse();
        response.setCompanyList(list);
        if (chosen != null)
            response.setDefaultCompany(chosen);
        response.setTimestamp(request.getTimestamp());
        return response;
    }

    /**
     * A short sign-up opens a real account with the form's email and password (refused when the
     * email already has one), in the form's currency, not yet fully registered nor verified.
     */
    private static MarketsSignUpActionResponseTO signUp(Connection connection, MarketsSignUpActionRequestTO request,
                                                        boolean fresh) {
        if (!fresh)
            return null;
        MarketsSignUpTO form = request.getSignUpTO();
        MarketsSignUpActionResponseTO response = new MarketsSignUpActionResponseTO();
        Accounts accounts = connection.server().accounts();
        String email = form.getEmail().trim();
        if (email.isEmpty() || form.getPassword().isEmpty()) {
            response.setError(Desks.error("error_mandatory_field", "Email and password are required"));
            return response;
        }
        if (byLogin(accounts, email) != null) {
            response.setError(Desks.error("error_username_already_exists", "An account with this email exists"));
            return response;
        }
        int id = 0;
        for (Account account : accounts.all())
            id = Math.max(id, account.id);
        id++;
        String name = "signup" + id, p = "account." + name + ".";
        Properties settings = new Properties();
        settings.setProperty(p + "id", String.valueOf(id));
        settings.setProperty(p + "login", email);
        settings.setProperty(p + "password", form.getPassword());
        settings.setProperty(p + "type", "REAL");
        MarketsCurrencyEnum currency = form.getCurrency();
        settings.setProperty(p + "currency", currency == null || currency == MarketsCurrencyEnum.UNKNOWN ? "USD" : currency.name());
        settings.setProperty(p + "firstName", form.getFirstName());
        settings.setProperty(p + "lastName", form.getLastName());
        settings.setProperty(p + "email", email);
        settings.setProperty(p + "phone", form.getPhone().isEmpty() ? "" : "+" + form.getCountryCode() + form.getPhone());
        settings.setProperty(p + "country", "");
        settings.setProperty(p + "registered", "false");
        settings.setProperty(p + "smsVerified", "false");
        settings.setProperty(p + "documentsVerified", "false");
        Account account = new Account(name, settings, connection.server().market());
        accounts.all().add(account);
        registration(account).form = (MarketsSignUpTO) form.clone();
        response.setLeadId("L" + id);
        response.setTradingAccountId(account.code());
        return response;
    }
}
