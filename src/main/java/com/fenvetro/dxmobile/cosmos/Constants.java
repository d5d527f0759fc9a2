/*
 * Holds shared constants: display names for broker companies, number and string format patterns,
 * key names for crash-report fields and saved values, request paths for mobile service calls,
 * server error codes, and a few UI strings.
 */
package com.fenvetro.dxmobile.cosmos;

public class Constants {
    public static final String UNKNOWN_APP_VERSION = "UNKNOWN";

    //COMPANIES
    public static final String JME_COMPANY = "EXAMPLE BROKER ONE";
    public static final String SAFECAP_COMPANY = "EXAMPLE BROKER TWO";
    public static final String STA_GLOBAL_COMPANY = "EXAMPLE BROKER THREE";
    public static final String KEY_WAY_MARKETS_COMPANY = "EXAMPLE BROKER FOUR";
    public static final String KEY_WAY_COMPANY = "EXAMPLE BROKER FIVE";
    public static final String PRELIUM_LTD_COMPANY = "EXAMPLE BROKER SIX";
    public static final String TRADETECH_ALPHA_COMPANY = "EXAMPLE BROKER SEVEN";

    /**
     * DecimalFormat pattern with up to twenty optional fraction digits, so trailing zeros and a
     * bare decimal point are dropped, e.g. 2.50 gives 2.5 and 3.0 gives 3; the integer part is
     * optional too, so 0.5 gives .5.
     */
    public static final String FORMATTER = "#.####################";
    /**
     * String.format patterns that join their arguments with dots, e.g. "1", "2" gives "1.2" and
     * "1", "2", "3" gives "1.2.3".
     */
    public static final String FORMAT_PATTERN_TWO_STRINGS = "%s.%s";
    public static final String FORMAT_PATTERN_THREE_STRINGS = "%s.%s.%s";

    public static final String FIREBASE_CRASHLYTICS_PROD_SERVER = "prod_server";
    public static final String FIREBASE_CRASHLYTICS_CUSTOMER_ID = "customer_id";
    public static final String STRING_DELIMITER = "_";
    public static final String PERCENT = "%";

    //HTTPS CONSTS
    public static final String HTTP = "http";

    //REQUESTS URLs
    public static final String COMPANY_PROBE_REQUEST_URL = "/dxmobile/companyProbeCall";
    /**
     * These paths start with a slash and carry no scheme or host.
     */
    public static final String MULTI_COMPANIES_LOCALIZATIONS_REQUEST_URL = "/dxmobile/dictionaryCall";
    public static final String COMPANY_CHANGE_CONFIRM_REQUEST_URL = "/dxmobile/companyChangeConfirmCall";
    public static final String CAMPAIGNS_LINK = "/dxmobile/getAllowedCampaignMessagesCall";
    public static final String CAMPAIGNS_INTERACTION_LINK = "/dxmobile/auditClientCampaignInteractionCall";
    public static final String COMPANY_CHANGE_REJECT_REQUEST_URL = "/dxmobile/companyChangeRejectCall";
    public static final String SECRET_SERVICE_REQUEST_URL = "/dxmobile/securityServiceCall";
    /**
     * Unlike the slash paths, these three start with a brace-delimited token instead of a host,
     * and the details path ends with a slash.
     */
    public static final String TIN_VALIDATIONS_REQUEST_URL = "{fxclient.url}/fxclient5/controllers/registration/tin/validations";
    public static final String COMMENTARY_PREVIEW_LIST_REQUEST_PATH = "{web-gateway.url}/controllers/vamos/forexlive/all";
    public static final String COMMENTARY_DETAILS_REQUEST_PATH = "{web-gateway.url}/controllers/vamos/forexlive/";
    public static final String DYNAMIC_REGISTRATION_QUESTIONNAIRE_LINK = "/dxmobile/registrationQueryConfigurationWithCustomerAccountCall";
    public static final String DYNAMIC_REGISTRATION_ANSWERS_LINK = "/dxmobile/registrationUpdateCustomerAccountCall";

    public static final String SHORT_REG_RISK_WARNING_ALLOWED = "isEsmaRegulatedCountry";

    public static final String DOW_JONES_WIRE = "dow jones";

    /**
     * Error codes come in two styles here: underscore keys and dotted codes.
     */
    public static final String ERROR_INVALID_COUNTRY = "error_invalid_country";
    public static final String ERROR_USERNAME_ALREADY_EXISTS = "error_username_already_exists";
    public static final String SHARE_DEALING_ONLY_ERROR_CODE = "error.trader.share_dealing.only";
    public static final String INVESTMENT_STRATEGY_BUILDER_ONLY_ERROR_CODE = "error.trader.investment_strategy_builder.only";
    public static final int LOGIN_MESSAGE_CHECK_DELAY_TIME = 1000;
    /**
     * A hyphen with one space on each side.
     */
    public static final String DASH = " - ";
    public static final String LAST_LOGIN_TRADING_ACCOUNT_ID = "last_login_trading_account_id";
    public static final String CALL_SCHEDULE_SENT = "call_schedule_sent";
}
