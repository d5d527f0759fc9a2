/*
 * Stand-in for the trading server: the login screen's jobs and the sign-up steps. Password
 * recovery mails (kept per account), the currencies and companies a new account may choose (from
 * settings.properties), the short sign-up that creates a real account in the account list with
 * what the form sent, the full registration, the leverage an account trades with, the risk
 * caution and the client's signature, the phone verification by a code sent by SMS (the messages
 * go to the outbox file the settings name, as a phone would show them), the knowledge quiz and the
 * questionnaires (the settings' signup.*, leverage.*, sms.*, quiz.* and questionnaire.* entries).
 * The dynamic registration's form and answers (registration.* entries), on platforms that register
 * that way; the partial registration after the full one, where the company the account opened with
 * asks more of its traders (company.* entries).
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyRequestTO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageRequestTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.dxmobile.cosmos.api.request.RiskCautionAcceptRequest;
import com.fenvetro.dxmobile.cosmos.api.response.ClientSignatureResponse;
import com.fenvetro.dxmobile.cosmos.api.response.RiskCautionAcceptResponse;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionRequestTO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionResponseTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionRequestTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionResponseTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.PageTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireHolderTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireRequest;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersResponse;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestion;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsResponse;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.wrap.IntTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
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
        MarketsScoreLevelEnum score = MarketsScoreLevelEnum.NONE;
        boolean riskCautionAccepted;
        String signature = "";
        /** The code of the last SMS sent and the number it went to. */
        String smsCode = "", smsPhone = "";
        QuizStatusEnum quizStatus = QuizStatusEnum.UNKNOWN;
        int quizAttempts;
        /** The answers given to each questionnaire, by type, and the result of each finished one. */
        final Map<String, MapTO> answers = new HashMap<>();
        final Map<String, MarketsScoreLevelEnum> questionnaireScores = new HashMap<>();
        /** The partner company the trader came through (account.NAME.partnerCompany). */
        String partner = "";
        /** The id of the company the account opened with (signup.companies). */
        long company;
        /** The partial registration sent to its last step. */
        boolean partialRegistered;
        /** The dynamic registration's answers, by question. */
        Map<String, String> dynamicAnswers = new HashMap<>();
    }

    private static final Map<Account, Registration> REGISTRATIONS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignUpDesk() {
    }

    static void register() {
        Desks.on(SendEmailToClientActionRequestTO.class, SignUpDesk::sendEmail);
        Desks.on(SignUpCurrencyRequestTO.class, SignUpDesk::currencies);
        Desks.on(SignUpCompanyRequest.class, SignUpDesk::companies);
        Desks.on(MarketsSignUpActionRequestTO.class, SignUpDesk::signUp);
        Desks.on(SignUpInfoRequest.class, SignUpDesk::signUpInfo);
        Desks.on(LeverageRequestTO.class, SignUpDesk::leverage);
        Desks.on(RiskCautionAcceptRequest.class, SignUpDesk::riskCaution);
        Desks.on(ClientSignatureRequest.class, SignUpDesk::signature);
        Desks.on(VerifySmsActionRequestTO.class, SignUpDesk::sendCode);
        Desks.on(ValidateBonusCodeActionRequestTO.class, SignUpDesk::checkCode);
        Desks.on(QuizQuestionsRequest.class, SignUpDesk::quizQuestions);
        Desks.on(QuizAnswersRequest.class, SignUpDesk::quizAnswers);
        Desks.on(QuestionnaireRequest.class, SignUpDesk::questionnaire);
    }

    /**
     * The account's sign-up state; an account of the settings starts from its entries
     * (account.NAME.score, .quizStatus, .partnerCompany, .company; signup.company.default when it names none).
     */
    static synchronized Registration registration(Connection connection, Account account) {
        Registration registration = REGISTRATIONS.get(account);
        if (registration == null) {
            registration = new Registration();
            Properties settings = connection.server().getSettings();
            String p = "account." + account.name + ".";
            registration.score = Desks.constant(MarketsScoreLevelEnum.class,
                    settings.getProperty(p + "score", account.registered ? "HIGH" : "NONE"));
            registration.quizStatus = Desks.constant(QuizStatusEnum.class, settings.getProperty(p + "quizStatus", "UNKNOWN"));
            registration.partner = settings.getProperty(p + "partnerCompany", "");
            registration.company = Long.parseLong(settings.getProperty(p + "company",
                    settings.getProperty("signup.company.default", "0")).trim());
            REGISTRATIONS.put(account, registration);
        }
        return registration;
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
            registration(connection, account).recoveryMails.add(System.currentTimeMillis());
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

    /** The logged-in account of the connection, or null. */
    private static Account account(Connection connection) {
        return connection.session == null ? null : connection.session.account;
    }

    /** What the account's sign-up has sent so far, with the countries it may register from. */
    private static SignUpInfoResponse signUpInfo(Connection connection, SignUpInfoRequest request, boolean fresh) {
        if (!fresh)
            return null;
        Account account = account(connection);
        if (account == null)
            return new SignUpInfoResponse();
        Registration registration = registration(connection, account);
        MarketsSignUpTO form = registration.form != null ? (MarketsSignUpTO) registration.form.clone() : new MarketsSignUpTO();
        form.setEmail(account.email);
        form.setFirstName(account.firstName);
        form.setLastName(account.lastName);
        ListTO countries = new ListTO();
        for (String name : connection.server().getSettings().getProperty("signup.countries", "").split(","))
            if (!name.trim().isEmpty())
                countries.add(Desks.constant(MarketsCountryEnum.class, name.trim()));
        form.setAllowedCountries(countries);
        SignUpInfoResponse response = new SignUpInfoResponse();
        response.setMarketsSignUpTO(form);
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
        if (form.getMode() != MarketsSignUpModeEnum.SHORT)
            return register(connection, form);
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
        registration(connection, account).form = (MarketsSignUpTO) form.clone();
        if (form.getCompany().getCompanyId() != 0)
            registration(connection, account).company = form.getCompany().getCompanyId();
        response.setLeadId("L" + id);
        response.setTradingAccountId(account.code());
        return response;
    }

    /**
     * A step of the full registration of the logged-in account: the form is kept as sent; the
     * last one (registration finished) makes the account registered. The score follows what the
     * trader told of his experience: trading experience or financial knowledge gives a high score,
     * neither a medium one; a form that asks nothing of it gets settings' signup.score.default.
     */
    private static MarketsSignUpActionResponseTO register(Connection connection, MarketsSignUpTO form) {
        MarketsSignUpActionResponseTO response = new MarketsSignUpActionResponseTO();
        Account account = account(connection);
        if (account == null || account.demo) {
            response.setError(Desks.error("error_not_authenticated", "Log in with a real account to register"));
            return response;
        }
        Registration registration = registration(connection, account);
        // the partial registration's answers come on top of the full one's, which it keeps
        boolean partial = form.getMode() == MarketsSignUpModeEnum.PARTIAL;
        if (!partial)
            registration.form = (MarketsSignUpTO) form.clone();
        if (partial && form.getSignUpStep() == MarketsSignUpStepEnum.STEP_4)
            registration.partialRegistered = true;
        boolean told = form.isHasFinancialExperience() || !form.haveFinancialExperience().isEmpty()
                || told(form.getCfdTradingExperience()) || told(form.getForexTradingExperience());
        boolean experienced = form.isHasFinancialExperience() || "true".equalsIgnoreCase(form.haveFinancialExperience())
                || experienced(form.getCfdTradingExperience()) || experienced(form.getForexTradingExperience());
        registration.score = !told && partial ? registration.score : !told ? Desks.constant(MarketsScoreLevelEnum.class,
                connection.server().getSettings().getProperty("signup.score.default", "MEDIUM").trim())
                : experienced ? MarketsScoreLevelEnum.HIGH : MarketsScoreLevelEnum.MEDIUM;
        if (form.isRegistrationFinished()) {
            account.registered = true;
            if (registration.quizStatus == QuizStatusEnum.UNKNOWN)
                registration.quizStatus = QuizStatusEnum.INCOMPLETE;
        }
        response.setScoreEnabled(true);
        response.setScoreLevel(registration.score);
        response.setTradingAccountId(account.code());
        return response;
    }

    private static boolean told(MarketsTradingExperienceEnum experience) {
        return experience != null && experience != MarketsTradingExperienceEnum.UNKNOWN;
    }

    private static boolean experienced(MarketsTradingExperienceEnum experience) {
        return experience != null && experience != MarketsTradingExperienceEnum.UNKNOWN
                && experience != MarketsTradingExperienceEnum.NONE;
    }

    /**
     * What the account's sign-up adds to its user info: score, quiz, the caution and the signature
     * still asked for, and the sign-up steps the trader may take now (each run as its own step).
     */
    static void userInfo(Connection connection, Account account, UserInfoResponse response) {
        Registration registration = registration(connection, account);
        response.setScoreLevel(registration.score);
        response.setQuizStatus(registration.quizStatus);
        response.setQuizStage(Integer.parseInt(connection.server().getSettings().getProperty("quiz.stage", "1").trim()));
        response.setSignatureRequired(registration.form != null && account.registered && registration.signature.isEmpty());
        response.setMediumScoreCautionAccepted(registration.riskCautionAccepted);
        response.setPartialRegistrationRequired(account.registered && !registration.partialRegistered
                && Boolean.parseBoolean(connection.server().getSettings().getProperty(
                "company." + registration.company + ".partialRegistration", "false")));
        ListTO allowed = response.getStateMachine().getAllowedActions();
        if (!account.demo && !account.registered)
            allowed.add(step(StateMachineActionEnum.FULL_REGISTRATION));
        if (!account.demo && account.registered && !account.smsVerified)
            allowed.add(step(StateMachineActionEnum.SMS_VERIFICATION));
        if (account.registered && registration.quizStatus == QuizStatusEnum.INCOMPLETE)
            allowed.add(step(StateMachineActionEnum.QUIZ));
        // a registered demo trader scored low, of a partner whose traders take the multiple
        // quizzes, is offered them on the banner until a quiz scores higher
        response.setPartnerCompanyName(registration.partner);
        List<String> partners = List.of(connection.server().getSettings().getProperty("questionnaire.MULTIPLE_QUIZZES.partners", "").split(","));
        if (account.demo && account.registered && registration.score == MarketsScoreLevelEnum.LOW
                && !registration.partner.isEmpty() && partners.contains(registration.partner)) {
            StateMachineActionTO banner = new StateMachineActionTO();
            banner.setAction(StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ);
            response.getStateMachine().setBannerAction(banner);
        }
    }

    private static StateMachineActionTO step(StateMachineActionEnum action) {
        StateMachineActionTO step = new StateMachineActionTO();
        step.setAction(action);
        ListTO intermediate = new ListTO();
        intermediate.add(action);
        step.setIntermediateActions(intermediate);
        return step;
    }

    // ---- dynamic registration ----

    /**
     * The dynamic registration's form: registration.steps names its pages, registration.step.PAGE
     * their questions ("name|type|required"), registration.countries the countries it offers
     * ("code|phone code") and registration.tin their TIN patterns ("code|pattern"); the values the
     * account's registration already holds.
     */
    static Map<String, Object> dynamicForm(Connection connection) {
        Account account = account(connection);
        if (account == null)
            return null;
        Properties settings = connection.server().getSettings();
        List<Map<String, Object>> steps = new ArrayList<>();
        for (String name : settings.getProperty("registration.steps", "").split(",")) {
            List<Map<String, Object>> questions = new ArrayList<>();
            for (String entry : settings.getProperty("registration.step." + name.trim(), "").split(",")) {
                String[] parts = entry.trim().split("\\|");
                Map<String, Object> question = new HashMap<>();
                question.put("name", parts[0]);
                question.put("type", parts[1]);
                question.put("notEmpty", Boolean.parseBoolean(parts[2]));
                question.put("numPossibleAnswers", 1);
                question.put("validator", "");
                question.put("width", 100);
                questions.add(question);
            }
            Map<String, Object> step = new HashMap<>();
            step.put("name", name.trim());
            step.put("questions", questions);
            steps.add(step);
        }
        Map<String, Object> countries = new HashMap<>(), tin = new HashMap<>();
        for (String entry : settings.getProperty("registration.countries", "").split(","))
            if (entry.contains("|"))
                countries.put(entry.split("\\|")[0].trim(), Map.of("enabled", true, "phoneCode", entry.split("\\|")[1].trim()));
        for (String entry : settings.getProperty("registration.tin", "").split(","))
            if (entry.contains("|"))
                tin.put(entry.substring(0, entry.indexOf('|')).trim(), entry.substring(entry.indexOf('|') + 1).trim());
        Map<String, Object> form = new HashMap<>();
        form.put("countries", countries);
        form.put("questionTypes", Map.of());
        form.put("steps", steps);
        form.put("tinValidationRules", tin);
        Map<String, String> values = new HashMap<>(registration(connection, account).dynamicAnswers);
        values.putIfAbsent("first_name", account.firstName);
        values.putIfAbsent("last_name", account.lastName);
        return Map.of("registrationForm", form, "values", values);
    }

    /**
     * The dynamic registration's answers ({"values": {...}}): each required question of the form
     * answered (a required checkbox ticked) registers the account, scored signup.score.default;
     * otherwise the response's error names the first question left out and null is returned.
     */
    static Map<String, Object> dynamicAnswers(Connection connection, String body, FreeFormResponse response) {
        Account account = account(connection);
        if (account == null || account.demo) {
            response.setErrorTO(Desks.error("error_not_authenticated", "Log in with a real account to register"));
            return null;
        }
        Map<?, ?> values = (Map<?, ?>) new Gson().fromJson(body, Map.class).get("values");
        Properties settings = connection.server().getSettings();
        for (String name : settings.getProperty("registration.steps", "").split(","))
            for (String entry : settings.getProperty("registration.step." + name.trim(), "").split(",")) {
                String[] parts = entry.trim().split("\\|");
                Object value = values == null ? null : values.get(parts[0]);
                if (Boolean.parseBoolean(parts[2]) && (value == null || value.toString().isEmpty()
                        || parts[1].equals("CHECKBOX") && !Boolean.parseBoolean(value.toString()))) {
                    response.setErrorTO(Desks.error("error_mandatory_field", "Please answer: " + parts[0]));
                    return null;
                }
            }
        Registration registration = registration(connection, account);
        for (Map.Entry<?, ?> entry : values.entrySet())
            registration.dynamicAnswers.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        registration.score = Desks.constant(MarketsScoreLevelEnum.class, settings.getProperty("signup.score.default", "MEDIUM").trim());
        account.registered = true;
        if (registration.quizStatus == QuizStatusEnum.UNKNOWN)
            registration.quizStatus = QuizStatusEnum.INCOMPLETE;
        Map<String, Object> result = new HashMap<>();
        result.put("scoreLevel", registration.score.name());
        result.put("partnerCompanyChanged", false);
        return result;
    }

    // ---- leverage, risk caution, signature ----

    /** The leverages of settings' leverage.ratios an account may choose: a medium score stops at leverage.medium.max. */
    private static LeverageResponseTO leverage(Connection connection, LeverageRequestTO request, boolean fresh) {
        LeverageResponseTO response = new LeverageResponseTO();
        Account account = account(connection);
        if (account == null) {
            response.setError(Desks.error("error_not_authenticated", "Not logged in"));
            return response;
        }
        Properties settings = connection.server().getSettings();
        Registration registration = registration(connection, account);
        long max = registration.score == MarketsScoreLevelEnum.MEDIUM || registration.score == MarketsScoreLevelEnum.LOW
                ? Long.parseLong(settings.getProperty("leverage.medium.max", "10").trim()) : Long.MAX_VALUE;
        List<Long> ratios = new ArrayList<>();
        for (String ratio : settings.getProperty("leverage.ratios", "30").split(","))
            ratios.add(Long.parseLong(ratio.trim()));
        long asked = request.getLeverageRatio();
        if (fresh && asked > 0) {
            if (!ratios.contains(asked) || asked > max) {
                response.setError(Desks.error("error_leverage_not_allowed", "This leverage can't be chosen"));
                return response;
            }
            account.leverage = asked;
        }
        ListTO list = new ListTO();
        for (long ratio : ratios) {
            LeverageItemTO item = new LeverageItemTO();
            item.setRatio(ratio);
            item.setValue("1:" + ratio);
            item.setActive(ratio == Math.min(account.leverage, max));
            item.setEnabled(ratio <= max);
            item.setShowWarning(ratio > Long.parseLong(settings.getProperty("leverage.warning.above", "30").trim()));
            list.add(item);
        }
        response.setLeverageList(list);
        response.setLeverageModifiable(account.registered || account.demo);
        return response;
    }

    private static RiskCautionAcceptResponse riskCaution(Connection connection, RiskCautionAcceptRequest request, boolean fresh) {
        if (!fresh)
            return null;
        RiskCautionAcceptResponse response = new RiskCautionAcceptResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(Desks.error("error_not_authenticated", "Not logged in"));
        } else {
            registration(connection, account).riskCautionAccepted = true;
            response.setError(ErrorTO.EMPTY);
        }
        return response;
    }

    private static ClientSignatureResponse signature(Connection connection, ClientSignatureRequest request, boolean fresh) {
        if (!fresh)
            return null;
        ClientSignatureResponse response = new ClientSignatureResponse();
        Account account = account(connection);
        if (account == null || request.getClientSignature().trim().isEmpty()) {
            response.setError(Desks.error("error_signature", "No signature"));
        } else {
            registration(connection, account).signature = request.getClientSignature();
            response.setError(ErrorTO.EMPTY);
        }
        return response;
    }

    // ---- phone verification ----

    /** A new code goes by SMS (or call) to the number; the outbox file shows it as the phone would. */
    private static VerifySmsActionResponseTO sendCode(Connection connection, VerifySmsActionRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        VerifySmsActionResponseTO response = new VerifySmsActionResponseTO();
        Account account = account(connection);
        String phone = "+" + request.getCountryCode() + request.getPhone().replaceAll("[^0-9]", "");
        if (account == null) {
            response.setError(Desks.error("error_not_authenticated", "Not logged in"));
            return response;
        }
        if (request.getCountryCode() <= 0 || request.getPhone().replaceAll("[^0-9]", "").length() < 6) {
            response.setError(Desks.error("error_invalid_phone", "Invalid phone number"));
            return response;
        }
        Registration registration = registration(connection, account);
        registration.smsCode = String.format("%04d", RANDOM.nextInt(10000));
        registration.smsPhone = phone;
        String message = phone + (request.isUseVoice() ? " (call)" : " (SMS)") + ": your verification code is "
                + registration.smsCode;
        System.out.println("Stand-in trading server: message to " + message);
        String outbox = connection.server().getSettings().getProperty("sms.outbox", "");
        if (!outbox.isEmpty()) {
            try {
                Path file = Paths.get(outbox);
                if (file.getParent() != null)
                    Files.createDirectories(file.getParent());
                Files.writeString(file, message + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        response.setError(ErrorTO.EMPTY);
        return response;
    }

    /** The code typed must be the last one sent to that number; then the phone counts as verified. */
    private static ValidateBonusCodeActionResponseTO checkCode(Connection connection, ValidateBonusCodeActionRequestTO request,
                                                               boolean fresh) {
        if (!fresh)
            return null;
        ValidateBonusCodeActionResponseTO response = new ValidateBonusCodeActionResponseTO();
        Account account = account(connection);
        if (account == null) {
            response.setError(Desks.error("error_not_authenticated", "Not logged in"));
            return response;
        }
        Registration registration = registration(connection, account);
        String phone = "+" + request.getCountryCode() + request.getPhone().replaceAll("[^0-9]", "");
        if (registration.smsCode.isEmpty() || !registration.smsCode.equals(request.getCode().trim())
                || !registration.smsPhone.equals(phone)) {
            response.setError(Desks.error("error_invalid_verification_code", "Wrong verification code"));
            return response;
        }
        registration.smsCode = "";
        account.smsVerified = true;
        response.setError(ErrorTO.EMPTY);
        return response;
    }

    // ---- knowledge quiz ----

    /**
     * The questions of each stage of settings' quiz.stages: quiz.STAGE.questions names them,
     * quiz.STAGE.NAME is "title|text|answer|answer...|number of the right answer".
     */
    private static QuizQuestionsResponse quizQuestions(Connection connection, QuizQuestionsRequest request, boolean fresh) {
        Properties settings = connection.server().getSettings();
        MapTO quizzes = new MapTO();
        for (String stage : settings.getProperty("quiz.stages", "1").split(",")) {
            stage = stage.trim();
            if (request.getQuizStage() != QuizQuestionsRequest.QUIZ_STAGE_ALL && !stage.equals(String.valueOf(request.getQuizStage())))
                continue;
            ListTO questions = new ListTO();
            for (String[] question : quiz(settings, stage)) {
                QuizQuestion to = new QuizQuestion();
                to.setTitle(question[0]);
                to.setText(question[1]);
                ListTO answers = new ListTO();
                for (int i = 2; i < question.length - 1; i++)
                    answers.add(new StringTO(question[i]));
                to.setAnswers(answers);
                questions.add(to);
            }
            quizzes.put(stage, questions);
        }
        QuizQuestionsResponse response = new QuizQuestionsResponse();
        response.setQuizzes(quizzes);
        return response;
    }

    private static List<String[]> quiz(Properties settings, String stage) {
        List<String[]> questions = new ArrayList<>();
        for (String name : settings.getProperty("quiz." + stage + ".questions", "").split(","))
            if (!name.trim().isEmpty())
                questions.add(settings.getProperty("quiz." + stage + "." + name.trim()).split("\\|"));
        return questions;
    }

    /**
     * All answers right completes the quiz; otherwise it stays incomplete, and fails for good
     * after quiz.attempts tries.
     */
    private static QuizAnswersResponse quizAnswers(Connection connection, QuizAnswersRequest request, boolean fresh) {
        if (!fresh)
            return null;
        QuizAnswersResponse response = new QuizAnswersResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(Desks.error("error_not_authenticated", "Not logged in"));
            return response;
        }
        Properties settings = connection.server().getSettings();
        List<String[]> questions = quiz(settings, String.valueOf(request.getQuizStage()));
        ListTO answers = request.getAnswersList();
        boolean right = !questions.isEmpty() && answers != null && answers.size() == questions.size();
        for (int i = 0; right && i < questions.size(); i++) {
            String[] question = questions.get(i);
            Object answer = answers.get(i);
            right = answer instanceof IntTO && String.valueOf(((IntTO) answer).getValue()).equals(question[question.length - 1].trim());
        }
        Registration registration = registration(connection, account);
        registration.quizAttempts++;
        if (right)
            registration.quizStatus = QuizStatusEnum.COMPLETE;
        else if (registration.quizAttempts >= Integer.parseInt(settings.getProperty("quiz.attempts", "3").trim()))
            registration.quizStatus = QuizStatusEnum.FAILED;
        else
            registration.quizStatus = QuizStatusEnum.INCOMPLETE;
        response.setQuizStatus(registration.quizStatus);
        response.setQuizStage(request.getQuizStage());
        return response;
    }

    // ---- questionnaires ----

    /**
     * The pages of a questionnaire type: questionnaire.TYPE.pages names them in order (the last
     * is the final one), questionnaire.TYPE.page.PAGE is "title|question,question",
     * questionnaire.question.Q is "render style|min answers|title|option:points=text,...". A
     * request names the page just answered (none at first) and carries all answers so far: each
     * answered page gives the next, the final one the result, scored by the points of the
     * options chosen (questionnaire.TYPE.high / .medium points for a high / medium score).
     */
    private static QuestionnaireResponse questionnaire(Connection connection, QuestionnaireRequest request, boolean fresh) {
        QuestionnaireResponse response = new QuestionnaireResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(Desks.error("error_not_authenticated", "Not logged in"));
            return response;
        }
        Properties settings = connection.server().getSettings();
        String type = request.getQuestionnaireType().name();
        List<String> pages = new ArrayList<>();
        for (String page : settings.getProperty("questionnaire." + type + ".pages", "").split(","))
            if (!page.trim().isEmpty())
                pages.add(page.trim());
        if (pages.isEmpty()) {
            response.setError(Desks.error("error_no_questionnaire", "No such questionnaire"));
            return response;
        }
        Registration registration = registration(connection, account);
        // a new map each time: the one sent with the last response is read-only now
        MapTO answers = new MapTO(), kept = registration.answers.getOrDefault(type, MapTO.EMPTY);
        for (Object key : kept.keySet())
            answers.put(key, kept.get(key));
        registration.answers.put(type, answers);
        MapTO given = request.getAnswers();
        for (Object key : given.keySet())
            answers.put(key, given.get(key));
        QuestionnaireHolderTO holder = new QuestionnaireHolderTO();
        holder.setMultipleQuizzesQuizName(settings.getProperty("questionnaire." + type + ".name", type.toLowerCase()));
        holder.setScoreLevel(registration.questionnaireScores.getOrDefault(type, registration.score));
        holder.setMultipleQuizzesEligible(true);
        String answered = request.getPageKey();
        int next = answered.isEmpty() ? 0 : pages.indexOf(answered) + 1;
        if (next == 0 && !answered.isEmpty()) {
            response.setError(Desks.error("error_no_page", "No such page"));
            return response;
        }
        if (!answered.isEmpty()) {
            String missing = unanswered(settings, type, answered, answers);
            if (missing != null) {
                response.setError(Desks.error("error_mandatory_field", "Please answer: " + missing));
                return response;
            }
            // the elective professional request: under way, then in review once its last page is sent
            if (type.equals("ELECTIVE_PROFESSIONAL"))
                account.classificationStatus = next >= pages.size() ? "IN_REVIEW" : "IN_PROGRESS";
        }
        boolean submit = type.equals("MULTIPLE_QUIZZES") && !answered.isEmpty();
        if (next >= pages.size() || submit) {
            int points = 0;
            for (String page : pages)
                for (String question : questions(settings, type, page))
                    points += points(settings, question, (AnswerTO) answers.get(question));
            MarketsScoreLevelEnum score = points >= Integer.parseInt(settings.getProperty("questionnaire." + type + ".high", "1000").trim())
                    ? MarketsScoreLevelEnum.HIGH
                    : points >= Integer.parseInt(settings.getProperty("questionnaire." + type + ".medium", "1000").trim())
                    ? MarketsScoreLevelEnum.MEDIUM : MarketsScoreLevelEnum.LOW;
            registration.questionnaireScores.put(type, score);
            if (type.equals("MULTIPLE_QUIZZES"))
                registration.score = score;
            holder.setScoreLevel(score);
            holder.setMultipleQuizzesEligible(score == MarketsScoreLevelEnum.LOW);
            response.setQuestionnaireHolder(holder);
            response.setAnswers(answers);
            return response;
        }
        response.setPage(page(settings, type, pages.get(next), next == pages.size() - 1));
        response.setAnswers(answers);
        response.setQuestionnaireHolder(holder);
        return response;
    }

    private static List<String> questions(Properties settings, String type, String page) {
        String[] parts = settings.getProperty("questionnaire." + type + ".page." + page, "|").split("\\|");
        List<String> questions = new ArrayList<>();
        if (parts.length > 1)
            for (String question : parts[1].split(","))
                questions.add(question.trim());
        return questions;
    }

    /** The first question of the page without enough answers, or null. */
    private static String unanswered(Properties settings, String type, String page, MapTO answers) {
        for (String question : questions(settings, type, page)) {
            String[] parts = settings.getProperty("questionnaire.question." + question).split("\\|");
            AnswerTO answer = (AnswerTO) answers.get(question);
            int count = answer == null ? 0 : answer.getAnswerKeys().size() + (answer.getOther().isEmpty() ? 0 : 1);
            if (count < Integer.parseInt(parts[1].trim()))
                return parts[2];
        }
        return null;
    }

    private static int points(Properties settings, String question, AnswerTO answer) {
        if (answer == null)
            return 0;
        int points = 0;
        String[] parts = settings.getProperty("questionnaire.question." + question).split("\\|");
        for (String option : parts[3].split(",")) {
            String key = option.substring(0, option.indexOf(':'));
            for (int i = 0; i < answer.getAnswerKeys().size(); i++) {
                Object chosen = answer.getAnswerKeys().get(i);
                String name = chosen instanceof StringTO ? ((StringTO) chosen).getValue() : String.valueOf(chosen);
                if (name.equals(key))
                    points += Integer.parseInt(option.substring(option.indexOf(':') + 1, option.indexOf('=')).trim());
            }
        }
        return points;
    }

    private static PageTO page(Properties settings, String type, String key, boolean last) {
        PageTO page = new PageTO();
        page.setTitleInfo(info(key, settings.getProperty("questionnaire." + type + ".page." + key).split("\\|")[0]));
        page.setFinalPage(last);
        ListTO questions = new ListTO();
        for (String name : questions(settings, type, key)) {
            String[] parts = settings.getProperty("questionnaire.question." + name).split("\\|");
            QuestionTO question = new QuestionTO();
            question.setTitleInfo(info(name, parts[2]));
            question.setQuestionRenderStyle(Desks.constant(RenderStyleEnum.class, parts[0].trim()));
            int min = Integer.parseInt(parts[1].trim());
            question.setMinPossibleAnswers(min);
            ListTO options = new ListTO();
            for (String option : parts[3].split(",")) {
                AnswerOptionTO to = new AnswerOptionTO();
                to.setTitleInfo(info(option.substring(0, option.indexOf(':')).trim(), option.substring(option.indexOf('=') + 1)));
                options.add(to);
            }
            question.setMaxPossibleAnswers(parts[0].trim().startsWith("MULTI") ? options.size() : 1);
            question.setOptions(options);
            if (min > 0) {
                ValidatorTO validator = new ValidatorTO();
                validator.setValidatorType(ValidatorTypeEnum.NOT_EMPTY_FIELD);
                validator.setErrorTO(Desks.error("error_mandatory_field", "Please answer this question"));
                ListTO validators = new ListTO();
                validators.add(validator);
                question.setValidators(validators);
            }
            questions.add(question);
        }
        page.setQuestions(questions);
        return page;
    }

    private static InfoItemTO info(String key, String text) {
        InfoItemTO info = new InfoItemTO();
        info.setKey(key);
        info.setDefaultValue(text.trim());
        return info;
    }
}
