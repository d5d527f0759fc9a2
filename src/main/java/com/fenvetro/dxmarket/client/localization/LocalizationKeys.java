/*
 * Defines the string keys the client uses to look up localized text. Every member is a String
 * constant, and the interface has no methods and no state. Most values are complete keys. Five
 * carry a single %s slot that must be filled before lookup. Two begin with an underscore, so they
 * read as endings joined onto another string. Each value is a literal, so the Java compiler copies
 * it into every class that reads the constant. A changed value therefore reaches only the classes
 * compiled again against this interface.
 */
package com.fenvetro.dxmarket.client.localization;

/**
 * Fields here need no modifiers, because every interface field is implicitly public, static and
 * final. Callers write LocalizationKeys.CANCEL, or use the bare name in a class that implements
 * the interface. Values are plain text, and nothing in this type checks that a matching
 * translation exists.
 */
public interface LocalizationKeys {

    /**
     * This value is a template, not a finished key. The %s must be replaced first, for example
     * with String.format, and formatting it with "xyz" gives "withdrawal_instrument_type_xyz".
     * Looking the value up unformatted would search for text that still contains the percent sign.
     */
    String WITHDRAWAL_INSTRUMENT_TYPE = "withdrawal_instrument_type_%s";

    String CANCEL = "cancel";

    String CONTINUE = "continue";

    /**
     * Unlike CANCEL and CONTINUE, this value starts with an underscore, so it is shaped to be
     * appended straight after another string. For example, "abc" + this value gives
     * "abc_actions_cancel_continue" with no extra separator.
     */
    String ACTIONS_CANCEL_CONTINUE = "_actions_cancel_continue";

    /**
     * This is the same underscore-led form as the constant above, so "abc" + this value gives
     * "abc_actions_proceed_continue".
     */
    String ACTIONS_PROCEED_CONTINUE = "_actions_proceed_continue";

    /**
     * This value has no leading underscore, unlike the two before it, so it is used as a whole key
     * rather than as an ending.
     */
    String ACTIONS_NEXT = "actions_next";

    String ACTIONS_FINISH = "actions_finish";

    /**
     * The TRADING_STATUS_ group shares the "instrument_info_trading" start, but the constant names
     * do not map word for word onto the values. Trace a displayed text by its value, not by the
     * name of the constant.
     */
    String TRADING_STATUS_OPENED = "instrument_info_trading_status_opened";

    String TRADING_STATUS_CLOSED = "instrument_info_trading_status_closed";

    /**
     * The stored key says "restricted_buy", not "buy_only". A search for "buy_only" among the
     * values will not find this entry.
     */
    String TRADING_STATUS_BUY_ONLY = "instrument_info_trading_restricted_buy";

    /**
     * This key mirrors the one above for the sell side: the value says "restricted_sell".
     */
    String TRADING_STATUS_SELL_ONLY = "instrument_info_trading_restricted_sell";

    String TRADING_STATUS_UNKNOWN = "instrument_info_trading_status_unknown";

    String TRADING_STATUS_CLOSE_ONLY = "instrument_info_trading_status_close_only";

    String TRADING_STATUS_OPEN_FOR_PENDING_ORDERS = "instrument_info_trading_status_open_for_pending_orders";

    /**
     * The last part of this value follows a dot rather than an underscore. A text search for
     * "instrument_info_trading_" will not find this entry.
     */
    String TRADING_STATUS_TRADING_IS_CLOSED = "instrument_info_trading.trading_is_closed";

    String INSTRUMENT_INFO_AVAILABLE_OTH = "instrument_info_trading_outside_of_trading_hours";

    /**
     * Despite the constant name, this value sits in the "order_form_send_order" family, not the
     * "instrument_info" family of the key above it.
     */
    String INSTRUMENT_IS_AVAILABLE_ONLY_FOR_PENDING_ORDERS = "order_form_send_order_trading_outside_of_trading_hours";

    String POSITION_AMOUNT_TOO_SMALL = "position_amount_too_small";

    String POSITION_AMOUNT_STEP = "position_amount_step";

    String ORDER_AMOUNT_SPREAD_BETTING = "order_amount_spread_betting";

    /**
     * This key and the next differ only in the instrument part of the value, "frx" against "cfd".
     * Both end in "_sb".
     */
    String ORDER_EDITOR_AMOUNT_FOREX_SB = "order_form_amount_frx_sb";

    String ORDER_EDITOR_AMOUNT_CFD_SB = "order_form_amount_cfd_sb";

    String ORDER_EDITOR_AMOUNT_HELP = "help_order_amount";

    String ORDER_EDITOR_AMOUNT_HELP_SB = "help_order_amount_sb";

    String ORDER_FORM_PROTECTION_PROFIT_MOBILE_FORMAT = "order_form_protection_profit_mobile_format";

    String ORDER_FORM_PROTECTION_LOSS_MOBILE_FORMAT = "order_form_protection_loss_mobile_format";

    /**
     * The %s comes first here, so the argument becomes the start of the key. Formatting with "abc"
     * gives "abc_benefits".
     */
    String BENEFITS = "%s_benefits";

    String CLOSE_POSITION_QUANTITY_FRX = "close_position_quantity_frx";

    String CLOSE_POSITION_QUANTITY_CFD = "close_position_quantity_cfd";

    String LOGIN_RISK_WARNING = "login_risk_warning";

    String LOGIN_INAPPROPRIATENESS_SCORE = "login_inappropriateness_score";

    String YES = "yes";

    String NO = "no";

    String REGISTRATION_POPUP_CUSTOMER_SELECTED_COMPANY_TEXT = "registration_popup_customer_selected_company_text";

    String REGISTRATION_POPUP_NON_EU_WARNING_TEXT = "registration_popup_non_eu_warning_text";

    String REGISTRATION_POPUP_NOTIFY_COMPANY_CHANGED_TEXT = "registration_popup_notify_company_changed_text";

    String REGISTRATION_POPUP_CONFIRM_COMPANY_CHANGE_TEXT = "registration_popup_confirm_company_change_text";

    /**
     * This key and REGULATOR both start with the %s slot. Formatting each with "abc" yields
     * "abc_regulation_company_name" and "abc_regulator".
     */
    String REGULATION_COMPANY_NAME = "%s_regulation_company_name";

    String REGULATOR = "%s_regulator";

    String MAIN_MENU = "main_menu_title";

    String NEWS_MENU_TITLE = "news_title";

    String NEWS_SOURCE_SELECTION_TITLE = "news_source_selection_title";

    /**
     * The medium and high risk popups each have the same five parts: header, info, text, hint and
     * click_help. Two keys for the same part differ only in the word "medium" or "high". For
     * example, RISK_WARNING_POPUP_HIGH_HINT is this group's hint key with "medium" swapped for
     * "high".
     */
    String RISK_WARNING_POPUP_MEDIUM_HEADER = "risk_warning_popup_medium_header";

    String RISK_WARNING_POPUP_MEDIUM_INFO = "risk_warning_popup_medium_info";

    String RISK_WARNING_POPUP_MEDIUM_TEXT = "risk_warning_popup_medium_text";

    String RISK_WARNING_POPUP_MEDIUM_HINT = "risk_warning_popup_medium_hint";

    String RISK_WARNING_POPUP_MEDIUM_CLICK_HELP = "risk_warning_popup_medium_click_help";

    String RISK_WARNING_POPUP_HIGH_HEADER = "risk_warning_popup_high_header";

    String RISK_WARNING_POPUP_HIGH_INFO = "risk_warning_popup_high_info";

    String RISK_WARNING_POPUP_HIGH_TEXT = "risk_warning_popup_high_text";

    String RISK_WARNING_POPUP_HIGH_HINT = "risk_warning_popup_high_hint";

    String RISK_WARNING_POPUP_HIGH_CLICK_HELP = "risk_warning_popup_high_click_help";

    String LEVERAGE_SELECT_UPDATE_WARNING_POPUP_TEXT = "leverage_select_update_warning_popup_text";

    /**
     * Twelve income-source keys follow, each a fixed label. INCOME_SOURCE_OTHER is the last of
     * them.
     */
    String INCOME_SOURCE_SALE_PROPERTY = "income_source_sale_property";

    String INCOME_SOURCE_EMPLOYMENT = "income_source_employment";

    String INCOME_SOURCE_PARTNER_PARENT_FAMILY = "income_source_partner_parent_family";

    String INCOME_SOURCE_BENEFITS_BORROWING = "income_source_benefits_borrowing";

    String INCOME_SOURCE_GOVERNMENT_SUPPORT = "income_source_government_support";

    String INCOME_SOURCE_PRIVATE_PENSION = "income_source_private_pension";

    String INCOME_SOURCE_BUSINESS_ACTIVITIES = "income_source_business_activities";

    String INCOME_SOURCE_SAVINGS = "income_source_savings";

    String INCOME_SOURCE_INVESTMENTS = "income_source_investments";

    String INCOME_SOURCE_RENTAL = "income_source_rental";

    String INCOME_SOURCE_INHERITANCE = "income_source_inheritance";

    String INCOME_SOURCE_OTHER = "income_source_other";

    /**
     * There are eight annual-income keys, listed from lowest to highest. The digits are part of
     * the text only: each bounded range starts one above the previous upper bound, as in 25001
     * after 25000. No numeric value is stored, and nothing here maps an amount to a bucket.
     */
    String ANNUAL_INCOME_UNDER_25000 = "annual_income_under_25000";

    String ANNUAL_INCOME_25001_50000 = "annual_income_25001_50000";

    String ANNUAL_INCOME_50001_100000 = "annual_income_50001_100000";

    String ANNUAL_INCOME_100001_250000 = "annual_income_100001_250000";

    String ANNUAL_INCOME_250001_500000 = "annual_income_250001_500000";

    String ANNUAL_INCOME_500001_750000 = "annual_income_500001_750000";

    String ANNUAL_INCOME_750001_1000000 = "annual_income_750001_1000000";

    String ANNUAL_INCOME_OVER_1000000 = "annual_income_over_1000000";

    /**
     * There are eleven net-worth keys in ascending order. Unlike the income keys, neighbouring
     * ranges here share an endpoint in their text: "25000_50000" is followed by "50000_75000".
     */
    String NET_WORTH_UNDER_25000 = "net_worth_under_25000";

    String NET_WORTH_25000_50000 = "net_worth_25000_50000";

    String NET_WORTH_50000_75000 = "net_worth_50000_75000";

    String NET_WORTH_75000_100000 = "net_worth_75000_100000";

    String NET_WORTH_100000_250000 = "net_worth_100000_250000";

    String NET_WORTH_250000_1000000 = "net_worth_250000_1000000";

    String NET_WORTH_1000000_1500000 = "net_worth_1000000_1500000";

    String NET_WORTH_1500000_2000000 = "net_worth_1500000_2000000";

    String NET_WORTH_2000000_2500000 = "net_worth_2000000_2500000";

    String NET_WORTH_2500000_3000000 = "net_worth_2500000_3000000";

    String NET_WORTH_OVER_3000000 = "net_worth_over_3000000";

    /**
     * There are ten disposable-income keys. They follow the same pattern as annual income, with
     * each lower bound one above the previous upper bound, from 5001 after 5000 up to the
     * "over_1000000" key.
     */
    String NET_DISPOSABLE_INCOME_UNDER_5000 = "net_disposable_income_under_5000";

    String NET_DISPOSABLE_INCOME_5001_10000 = "net_disposable_income_5001_10000";

    String NET_DISPOSABLE_INCOME_10001_25000 = "net_disposable_income_10001_25000";

    String NET_DISPOSABLE_INCOME_25001_50000 = "net_disposable_income_25001_50000";

    String NET_DISPOSABLE_INCOME_50001_100000 = "net_disposable_income_50001_100000";

    String NET_DISPOSABLE_INCOME_100001_250000 = "net_disposable_income_100001_250000";

    String NET_DISPOSABLE_INCOME_250001_500000 = "net_disposable_income_250001_500000";

    String NET_DISPOSABLE_INCOME_500001_750000 = "net_disposable_income_500001_750000";

    String NET_DISPOSABLE_INCOME_750001_1000000 = "net_disposable_income_750001_1000000";

    String NET_DISPOSABLE_INCOME_OVER_1000000 = "net_disposable_income_over_1000000";

    /**
     * These four keys are "none", two bounded ranges, and the "m_50" key, in that order.
     */
    String NUMBER_OF_LEVERAGE_NOL_NONE = "number_of_leverage_nol_none";

    String NUMBER_OF_LEVERAGE_NOL_1_30 = "number_of_leverage_nol_1_30";

    String NUMBER_OF_LEVERAGE_NOL_31_50 = "number_of_leverage_nol_31_50";

    String NUMBER_OF_LEVERAGE_NOL_M_50 = "number_of_leverage_nol_m_50";

    /**
     * There are five qualification-level keys. SIGN_UP_QUALIFICATION_LEVEL_MULTI further down has
     * a separate value and is not part of this set.
     */
    String QUALIFICATION_LEVEL_QL_NONE = "qualification_level_ql_none";

    String QUALIFICATION_LEVEL_QL_ATTEND_WEBINARS = "qualification_level_ql_attend_webinars";

    String QUALIFICATION_LEVEL_QL_TRAINING = "qualification_level_ql_training";

    String QUALIFICATION_LEVEL_QL_PROFESSIONAL = "qualification_level_ql_professional";

    String QUALIFICATION_LEVEL_QL_WORKED = "qualification_level_ql_worked";

    /**
     * There are eighteen turnover keys. Each carries one figure rather than a range, rising from
     * 250 to 1000000, and the list ends with "over_1000000".
     */
    String TRADING_TURNOVER_250 = "trading_turnover_250";

    String TRADING_TURNOVER_500 = "trading_turnover_500";

    String TRADING_TURNOVER_1000 = "trading_turnover_1000";

    String TRADING_TURNOVER_3000 = "trading_turnover_3000";

    String TRADING_TURNOVER_5000 = "trading_turnover_5000";

    String TRADING_TURNOVER_10000 = "trading_turnover_10000";

    String TRADING_TURNOVER_15000 = "trading_turnover_15000";

    String TRADING_TURNOVER_20000 = "trading_turnover_20000";

    String TRADING_TURNOVER_30000 = "trading_turnover_30000";

    String TRADING_TURNOVER_50000 = "trading_turnover_50000";

    String TRADING_TURNOVER_75000 = "trading_turnover_75000";

    String TRADING_TURNOVER_100000 = "trading_turnover_100000";

    String TRADING_TURNOVER_150000 = "trading_turnover_150000";

    String TRADING_TURNOVER_300000 = "trading_turnover_300000";

    String TRADING_TURNOVER_500000 = "trading_turnover_500000";

    String TRADING_TURNOVER_750000 = "trading_turnover_750000";

    String TRADING_TURNOVER_1000000 = "trading_turnover_1000000";

    String TRADING_TURNOVER_OVER_1000000 = "trading_turnover_over_1000000";

    /**
     * There are five average-leverage keys: "none", then figures 50, 100, 200 and 300.
     */
    String AVERAGE_LEVERAGE_AVEL_NONE = "average_leverage_avel_none";

    String AVERAGE_LEVERAGE_AVEL_50 = "average_leverage_avel_50";

    String AVERAGE_LEVERAGE_AVEL_100 = "average_leverage_avel_100";

    String AVERAGE_LEVERAGE_AVEL_200 = "average_leverage_avel_200";

    String AVERAGE_LEVERAGE_AVEL_300 = "average_leverage_avel_300";

    /**
     * This label and the three QUIZ_2_Q2 answers below have values that differ from the
     * "reg_questionary_cysec_quiz_2" keys declared later. The two groups cannot be used in place
     * of each other.
     */
    String REG_FIELD_LABEL_QUIZ_2 = "reg_field_label_quiz_2";

    String RISK_CAUTION_MESSAGE = "risk_caution_message";

    String RISK_CAUTION_NOTE = "risk_caution_note";

    String RISK_CAUTION_AGREE = "risk_caution_agree";

    String QUIZ_2_Q2_ANSWER1 = "quiz_2_q2_answer1";

    String QUIZ_2_Q2_ANSWER2 = "quiz_2_q2_answer2";

    String QUIZ_2_Q2_ANSWER3 = "quiz_2_q2_answer3";

    String QUIZ_FB_MARKETS = "quiz_fb_markets";

    String QUIZ_INCOMPLETE_MESSAGE_FIRST = "quiz_incomplete_message_first";

    /**
     * The Spanish regulation keys split by score (medium or high) and by user (new or existing),
     * and give each pair a text and a confirmation. The matching header keys appear further down,
     * after SPANISH_REGULATION_REJECT_TEXT.
     */
    String SPANISH_REGULATION_CHECK_BOX_TEXT = "spanish_regulation_check_box_text";

    String SPANISH_REGULATION_COPY_BUTTON_TITLE = "spanish_regulation_copy_button_title";

    String SPANISH_REGULATION_HIGH_SCORE_EXISTING_TEXT = "spanish_regulation_high_score_existing_text";

    String SPANISH_REGULATION_HIGH_SCORE_EXISTING_USER_CONFIRMATION = "spanish_regulation_high_score_existing_user_confirmation";

    String SPANISH_REGULATION_MEDIUM_SCORE_EXISTING_TEXT = "spanish_regulation_medium_score_existing_text";

    String SPANISH_REGULATION_MEDIUM_SCORE_EXISTING_USER_CONFIRMATION = "spanish_regulation_medium_score_existing_user_confirmation";

    String SPANISH_REGULATION_MEDIUM_SCORE_NEW_USER_TEXT = "spanish_regulation_medium_score_new_user_text";

    String SPANISH_REGULATION_MEDIUM_SCORE_NEW_USER_CONFIRMATION = "spanish_regulation_medium_score_new_user_confirmation";

    String SPANISH_REGULATION_HIGH_SCORE_NEW_USER_TEXT = "spanish_regulation_high_score_new_user_text";

    String SPANISH_REGULATION_HIGH_SCORE_NEW_USER_CONFIRMATION = "spanish_regulation_high_score_new_user_confirmation";

    String SPANISH_REGULATION_REJECT_TEXT = "spanish_regulation_reject_text";

    /**
     * There are four header keys, one for each score and user pair above. Each value is the
     * confirmation key's value with "_header" appended.
     */
    String SPANISH_REGULATION_HIGH_SCORE_EXISTING_USER_CONFIRMATION_HEADER = "spanish_regulation_high_score_existing_user_confirmation_header";

    String SPANISH_REGULATION_MEDIUM_SCORE_EXISTING_USER_CONFIRMATION_HEADER = "spanish_regulation_medium_score_existing_user_confirmation_header";

    String SPANISH_REGULATION_HIGH_SCORE_NEW_USER_CONFIRMATION_HEADER = "spanish_regulation_high_score_new_user_confirmation_header";

    String SPANISH_REGULATION_MEDIUM_SCORE_NEW_USER_CONFIRMATION_HEADER = "spanish_regulation_medium_score_new_user_confirmation_header";

    String HELP_CONTACT = "help_contact";

    String PLEASE_CONTACT_OUR_SUPPORT = "please_contact_our_support";

    String TRADING_UNKNON_ACTION_MSG = "trading_contact_support_message_plain";

    String DEPOSIT_PAGE_ENTER_AMOUNT = "deposit_page_enter_amount";

    String DEPOSIT_PAGE_AMOUNT_INFO = "deposit_page_amount_info";

    String DEPOSIT_PAGE_BTN_NAME = "deposit_page_btn_name";

    String BONUS_ACCOUNT_BONUS_IN_PROGRESS_EXPLAIN = "bonus_account_bonus_in_progress_explain";

    String BONUS_ACCOUNT_CONTACT_SUPPORT = "bonus_account_contact_support";

    String REGISTRATION_FIELD_LABEL_FOREX_VOLUME_EXPERIENCE = "registration_field_label_forex_volume_experience";

    String REGISTRATION_FIELD_LABEL_CFD_VOLUME_EXPERIENCE = "registration_field_label_cfd_volume_experience";

    String REGISTRATION_FIELD_LABEL_LEVERAGE_VOLUME_EXPERIENCE = "registration_field_label_leverage_volume_experience";

    String REGISTRATION_FIELD_LABEL_FOREX_LEVERAGE_EXPERIENCE = "registration_field_label_forex_leverage_experience";

    String REGISTRATION_FIELD_LABEL_CFD_LEVERAGE_EXPERIENCE = "registration_field_label_cfd_leverage_experience";

    String REGISTRATION_SOURCE_OF_INCOME = "registration_source_of_income";

    String REGISTRATION_PLACE_OF_BIRTH = "registration_place_of_birth";

    String REGISTRATION_PERSONAL_INFO_CONFIRMATION = "registration_personal_info_confirmation";

    String REGISTRATION_KNOWLEDGE_OF_MARKETS = "registration_knowledge_of_markets";

    String ELECTIVE_PROFESSIONAL_DESC_NOTES = "elective_professional_desc_notes";

    String ELECTIVE_PROFESSIONAL_DESC_PAGE_DESC = "elective_professional_desc_page_desc";

    String ELECTIVE_PROFESSIONAL_LAST_PAGE_DESC = "elective_professional_last_page_desc";

    String REGISTRATION_FIELD_TOOLTIP_HAVE_PRIMARY_TIN_GB = "registration_field_tooltip_have_primary_tin_gb";
    
    String ACCOUNT_SETTING_MARKETING_PREFERENCES_TITLE = "account_settings_marketing_preferences_title";

    String ACCOUNT_SETTINGS_MARKETING_PREFERENCES_CHECKBOX_LABEL = "account_settings_marketing_preferences_checkbox_label";

    String ACCOUNT_SETTINGS_MARKETING_PREFERENCES_PRIVACY = "account_settings_marketing_preferences_privacy";

    String ACCOUNT_SETTINGS_MARKETING_PREFERENCES_LEARN_MORE = "account_settings_marketing_preferences_learn_more";

    String REGISTRATION_LABEL_ALLOW_MARKETING_EMAILS = "registration_label_allow_marketing_emails";

    String SOCIAL_LOGIN_APPLE = "social_login_apple";

    String ACCOUNT_CLASSIFICATION_TYPE_TITLE = "account_classification_type_title";

    String ACCOUNT_CLASSIFICATION_TYPE_ELECTIVE_PROFESSIONAL = "account_classification_type_elective_professional";

    String ACCOUNT_CLASSIFICATION_TYPE_ELECTIVE_PROFESSIONAL_DESC = "account_classification_type_elective_professional_desc";

    String ACCOUNT_CLASSIFICATION_TYPE_ADDITIONAL_DESC = "account_classification_type_additional_desc";

    String ACCOUNT_CLASSIFICATION_TYPE_DESC_LINK = "account_classification_type_desc_link";

    String ACCOUNT_CLASSIFICATION_TYPE_RETAIL_DESC = "account_classification_type_retail_desc";

    String ACCOUNT_CLASSIFICATION_TYPE_RETAIL = "";


    String SPECIAL_OFFERS_TC = "special_offers_tc";

    String MC_T_AND_C_APPLY = "mc_t_and_c_apply";

    String SIGN_UP_SCORE_INFORMATION_MESSAGE = "sign_up_score_information_message";

    String ACCOUNT_SETTINGS_CUSTOMER_INFO_FORM_EMAIL = "account_settings_customer_info_form_email";

    /**
     * This label and the three after it give the form's type label and one key for each channel:
     * email, sms and push.
     */
    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_TYPE = "account_settings_notifications_form_type";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_EMAIL = "account_settings_notifications_form_email";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_SMS = "account_settings_notifications_form_sms";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_PUSH = "account_settings_notifications_form_push";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_DESCRIPTION = "account_settings_notifications_form_description";

    /**
     * These six keys name the notification topics. Each value extends
     * "account_settings_notifications_form_type_".
     */
    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_TYPE_NEWS_ANNOUNCEMENTS = "account_settings_notifications_form_type_news_announcements";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_TYPE_MARKET_REVIEWS = "account_settings_notifications_form_type_market_reviews";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_TYPE_EDUCATION = "account_settings_notifications_form_type_education";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_TYPE_MARGIN_CALL = "account_settings_notifications_form_type_margin_call";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_TYPE_PLATFORM_UPDATES = "account_settings_notifications_form_type_platform_updates";

    String ACCOUNT_SETTINGS_NOTIFICATIONS_FORM_TYPE_PROMOTIONS = "account_settings_notifications_form_type_promotions";

    //UPLOAD DOCS

    String UPLOAD_DOCUMENTS_HELP_POI_TEXT = "upload_documents_help_poi_text";

    String UPLOAD_DOCUMENTS_HELP_POR_TEXT = "upload_documents_help_por_text";


    String SIGN_UP_EMPLOYER_NAME = "sign_up_employer_name";

    String SIGN_UP_COMPANY_PROFESSION_NAME = "sign_up_company_profession_name";

    String SIGN_UP_UNIVERSITY_NAME = "sign_up_university_name";

    String REGISTRATION_MC_PHONE_CALLS = "registration_mc_phone_calls";

    /**
     * The shares, CFD and feature experience groups are built the same way: a question key
     * followed by four answers, "never", "up_25", "25_100" and "over_100". Only the middle word of
     * each value changes.
     */
    String SIGN_UP_SHARES_TRADE_EXPERIENCE = "sign_up_shares_trade_experience";

    String SIGN_UP_SHARES_TRADE_EXPERIENCE_NEVER = "sign_up_shares_trade_experience_never";

    String SIGN_UP_SHARES_TRADE_EXPERIENCE_UP_25 = "sign_up_shares_trade_experience_up_25";

    String SIGN_UP_SHARES_TRADE_EXPERIENCE_25_100 = "sign_up_shares_trade_experience_25_100";

    String SIGN_UP_SHARES_TRADE_EXPERIENCE_OVER_100  = "sign_up_shares_trade_experience_over_100";

    String SIGN_UP_CFD_TRADE_EXPERIENCE = "sign_up_cfd_trade_experience";

    String SIGN_UP_CFD_TRADE_EXPERIENCE_NEVER = "sign_up_cfd_trade_experience_never";

    String SIGN_UP_CFD_TRADE_EXPERIENCE_UP_25 = "sign_up_cfd_trade_experience_up_25";

    String SIGN_UP_CFD_TRADE_EXPERIENCE_25_100 = "sign_up_cfd_trade_experience_25_100";

    String SIGN_UP_CFD_TRADE_EXPERIENCE_OVER_100  = "sign_up_cfd_trade_experience_over_100";

    String SIGN_UP_FEATURE_TRADE_EXPERIENCE = "sign_up_feature_trade_experience";

    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_NEVER = "sign_up_feature_trade_experience_never";

    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_UP_25 = "sign_up_feature_trade_experience_up_25";

    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_25_100 = "sign_up_feature_trade_experience_25_100";

    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_OVER_100  = "sign_up_feature_trade_experience_over_100";

    /**
     * This question key is followed by five answer keys, running from "never_invested" to
     * "over_25000".
     */
    String SIGN_UP_YEARLY_INVESTED_AMOUNT = "sign_up_yearly_invested_amount";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_NEVER_INVESTED = "sign_up_yearly_invested_amount_never_invested";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_LESS_1000 = "sign_up_yearly_invested_amount_less_1000";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_1000_5000 = "sign_up_yearly_invested_amount_1000_5000";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_5000_25000 = "sign_up_yearly_invested_amount_5000_25000";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_OVER_25000  = "sign_up_yearly_invested_amount_over_25000";

    String SIGN_UP_AMOUNT_OF_INITIAL_DEPOSIT = "sign_up_amount_of_initial_deposit";

    String SIGN_UP_TRADING_PURPOSES = "sign_up_trading_purposes";

    String SIGN_UP_TRADING_PURPOSES_LONG_SHORT_INSTRUMENTS = "sign_up_trading_purposes_long_short_instruments";

    String SIGN_UP_TRADING_PURPOSES_SPECULATIVE = "sign_up_trading_purposes_speculative";

    String SIGN_UP_TRADING_PURPOSES_MULTIPLE_INSTRUMENTS = "sign_up_trading_purposes_multiple_instruments";

    String SIGN_UP_TRADING_PURPOSES_INTEND_TO_INVEST  = "sign_up_trading_purposes_intend_to_invest";

    String SIGN_UP_ORDER_TYPE = "sign_up_order_type";

    String SIGN_UP_ORDER_TYPE_STOP_LOSS = "sign_up_order_type_stop_loss";

    String SIGN_UP_ORDER_TYPE_HOLD_POSITION = "sign_up_order_type_hold_position";

    String SIGN_UP_ORDER_TYPE_TAKE_PROFIT = "sign_up_order_type_take_profit";

    String SIGN_UP_MEDIUM_SCORE_RISK = "sign_up_medium_score_risk";

    String SIGN_UP_LOSE_REACTION = "sign_up_lose_reaction";

    String SIGN_UP_LOSE_REACTION_WOULD_NOT_TRADE = "sign_up_lose_reaction_would_not_trade";

    String SIGN_UP_LOSE_REACTION_MAYBE_CLOSE_ACCOUNT = "sign_up_lose_reaction_maybe_close_account";

    String SIGN_UP_LOSE_REACTION_KEEP_TRADING = "sign_up_lose_reaction_keep_trading";

    String SIGN_UP_LOSE_REACTION_THIS_IS_LIFE = "sign_up_lose_reaction_this_is_life";



    String INDIGO_NEW_ACCOUNT_LOGIN_LINK = "indigo_new_account_login_link";

    /**
     * These values start with "mobile_" even though the constant names do not. Search by value
     * when looking for where the text is defined.
     */
    String WARNING_ISB_ONLY = "mobile_warning_isb_only";

    String WARNING_DMA_ONLY = "mobile_warning_dma_only";

    /**
     * These two keys hold "mobile_sb_position_confirmation_*". POSITION_CONFIRMATION_SB_BUY and
     * POSITION_CONFIRMATION_SB_SELL further down hold different values,
     * "position_confirmation_sb_*".
     */
    String SB_POSITION_CONFIRMATION_BUY = "mobile_sb_position_confirmation_buy";

    String SB_POSITION_CONFIRMATION_SELL = "mobile_sb_position_confirmation_sell";

    String MOBILE_SB_ORDER_CONFIRMATION_BUY = "mobile_sb_order_confirmation_buy";

    String MOBILE_SB_ORDER_CONFIRMATION_SELL = "mobile_sb_order_confirmation_sell";

    /**
     * There are four cancel-order keys, one for each pairing of stop or limit with buy or sell.
     */
    String SB_CANCEL_ORDER_STOP_BUY = "mobile_sb_cancel_order_stop_buy";

    String SB_CANCEL_ORDER_STOP_SELL = "mobile_sb_cancel_order_stop_sell";

    String SB_CANCEL_ORDER_LIMIT_BUY = "mobile_sb_cancel_order_limit_buy";

    String SB_CANCEL_ORDER_LIMIT_SELL = "mobile_sb_cancel_order_limit_sell";

    String SIGN_UP_TAX_INFORMATION_DISCLAIMER_CRS = "sign_up_tax_information_disclaimer_crs";

    String SIGN_UP_QUALIFICATION_LEVEL_MULTI = "sign_up_qualification_level_multi";

    String HELP_POSITION_GROSS_P_L = "help_position_gross_p_l";

    String POSITION_GROSS_P_L_TAKE_PROFIT_TOOLTIP = "position_gross_p_l_take_profit_tooltip";

    String POSITION_GROSS_P_L_STOP_LOSS_TOOLTIP = "position_gross_p_l_stop_loss_tooltip";

    String LABEL_NUMBER_OF_LEVERAGE = "label_number_of_leverage";

    String POSITION_CONFIRMATION_SB_BUY = "position_confirmation_sb_buy";

    String POSITION_CONFIRMATION_SB_SELL = "position_confirmation_sb_sell";

    String DEPOSIT_PAGE_ONLINE_TRANSFER = "deposit_page_online_transfer";

    String DEPOSIT_PAGE_WIRE_TRANSFER = "deposit_page_wire_transfer";

    String DEPOSIT_PAGE_ONLINE_TRANSFER_LABEL = "deposit_page_online_transfer_label";

    String REGISTRATION_ELECTRONIC_VERIFICATION = "registration_electronic_verification";

    String NET_PNL_TOTAL_TEXT = "net_pnl_total_text";

    String NET_PNL_TOOLTIP_TEXT = "net_pnl_tooltip_text";

    String NET_PNL_TOOLTIP_TITLE = "net_pnl_tooltip_title";

    String PRE_REGISTRATION_WITHOUT_BONUS = "pre_registration_without_bonus";

    String PRE_REGISTRATION_POPUP_TERMS = "pre_registration_popup_terms";

    String BANNER_ELIGIBLE_FULL_REGISTRATION = "banner_eligible_start_with_full_registration";

    String BANNER_CLICK_TITLE = "banner_click_title";

    /**
     * The banner keys come as a base message plus "eligible", "eligible_sms" and "non_eligible"
     * variants. The choice among them is not made in this interface.
     */
    String BANNER_CLICK_ELIGIBLE = "banner_click_eligible";

    String BANNER_CLICK_ELIGIBLE_SMS = "banner_click_eligible_sms";

    String BANNER_CLICK_NON_ELIGIBLE = "banner_click_non_eligible";

    /**
     * The first-login and relogin groups each have a title, a base body, and "eligible" and
     * "eligible_sms" body variants.
     */
    String FIRST_LOGIN_REGISTRATION_TITLE = "first_login_registration_title";

    String FIRST_LOGIN_REGISTRATION_BODY = "first_login_registration_body";

    String FIRST_LOGIN_REGISTRATION_BODY_ELIGIBLE = "first_login_registration_body_eligible";

    String FIRST_LOGIN_REGISTRATION_BODY_ELIGIBLE_SMS= "first_login_registration_body_eligible_sms";

    String RELOGIN_REGISTRATION_BODY = "relogin_registration_body";

    String RELOGIN_REGISTRATION_BODY_ELIGIBLE = "relogin_registration_body_eligible";

    String RELOGIN_REGISTRATION_BODY_ELIGIBLE_SMS= "relogin_registration_body_eligible_sms";

    String RELOGIN_REGISTRATION_TITLE = "relogin_registration_title";

    String STATE_MACHINE_CONFIRMATION_REGISTER_TITLE = "state_machine_confirmation_register_title";

    String STATE_MACHINE_CONFIRMATION_REGISTER_SUGGEST_TRADE = "state_machine_confirmation_register_suggest_trade";

    /**
     * In this value "eligible" comes before "trade". In the deposit SMS value "sms" comes before
     * "deposit", while the trade SMS value puts "sms" after "trade". Copy these values exactly
     * rather than building them from a pattern.
     */
    String STATE_MACHINE_CONFIRMATION_REGISTER_SUGGEST_TRADE_ELIGIBLE = "state_machine_confirmation_register_suggest_eligible_trade";

    String STATE_MACHINE_CONFIRMATION_REGISTER_SUGGEST_TRADE_ELIGIBLE_SMS = "state_machine_confirmation_register_suggest_eligible_trade_sms";

    String STATE_MACHINE_CONFIRMATION_REGISTER_SUGGEST_DEPOSIT = "state_machine_confirmation_register_suggest_deposit";

    String STATE_MACHINE_CONFIRMATION_REGISTER_SUGGEST_DEPOSIT_ELIGIBLE = "state_machine_confirmation_register_suggest_eligible_deposit";

    String STATE_MACHINE_CONFIRMATION_REGISTER_SUGGEST_DEPOSIT_ELIGIBLE_SMS = "state_machine_confirmation_register_suggest_eligible_sms_deposit";

    String REG_QUESTIONARY_CYSEC_APPLE_DROPS = "reg_questionary_cysec_apple_drops";
    String REG_QUESTIONARY_CYSEC_CFD_TRADING = "reg_questionary_cysec_cfd_trading";
    String REG_QUESTIONARY_CYSEC_CSB_EXPERIENCE = "reg_questionary_cysec_csb_experience";
    String REG_QUESTIONARY_CYSEC_CSB_VOLUME_EXPERIENCE = "reg_questionary_cysec_csb_volume_experience";
    String REG_QUESTIONARY_CYSEC_FACEBOOK_BUY_MARKETS = "reg_questionary_cysec_facebook_buy_markets";
    String REG_QUESTIONARY_CYSEC_FX_EXPERIENCE = "reg_questionary_cysec_fx_experience";
    String REG_QUESTIONARY_CYSEC_FX_VOLUME_EXPERIENCE = "reg_questionary_cysec_fx_volume_experience";
    String REG_QUESTIONARY_CYSEC_MAXIMUM_OPEN_POSITION = "reg_questionary_cysec_maximum_open_position";

    /**
     * There are five quizzes, each with a question key followed by three answer keys. Each answer
     * value repeats the quiz number twice, as in "quiz_3_q3_answer2".
     */
    String REG_QUESTIONARY_CYSEC_QUIZ_1 = "reg_questionary_cysec_quiz_1";

    String REG_QUESTIONARY_CYSEC_QUIZ_1_Q1_ANSWER1 = "reg_questionary_cysec_quiz_1_q1_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_1_Q1_ANSWER2 = "reg_questionary_cysec_quiz_1_q1_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_1_Q1_ANSWER3 = "reg_questionary_cysec_quiz_1_q1_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_2 = "reg_questionary_cysec_quiz_2";

    String REG_QUESTIONARY_CYSEC_QUIZ_2_Q2_ANSWER1 = "reg_questionary_cysec_quiz_2_q2_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_2_Q2_ANSWER2 = "reg_questionary_cysec_quiz_2_q2_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_2_Q2_ANSWER3 = "reg_questionary_cysec_quiz_2_q2_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_3 = "reg_questionary_cysec_quiz_3";

    String REG_QUESTIONARY_CYSEC_QUIZ_3_Q3_ANSWER1 = "reg_questionary_cysec_quiz_3_q3_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_3_Q3_ANSWER2 = "reg_questionary_cysec_quiz_3_q3_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_3_Q3_ANSWER3 = "reg_questionary_cysec_quiz_3_q3_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_4 = "reg_questionary_cysec_quiz_4";

    String REG_QUESTIONARY_CYSEC_QUIZ_4_Q4_ANSWER1 = "reg_questionary_cysec_quiz_4_q4_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_4_Q4_ANSWER2 = "reg_questionary_cysec_quiz_4_q4_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_4_Q4_ANSWER3 = "reg_questionary_cysec_quiz_4_q4_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_5 = "reg_questionary_cysec_quiz_5";

    String REG_QUESTIONARY_CYSEC_QUIZ_5_Q5_ANSWER1 = "reg_questionary_cysec_quiz_5_q5_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_5_Q5_ANSWER2 = "reg_questionary_cysec_quiz_5_q5_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_5_Q5_ANSWER3 = "reg_questionary_cysec_quiz_5_q5_answer3";

    String SOCKET_CONNECTION_LOST = "indigo_socket_connection_lost";
    String CONFIRM_AWARD_DIALOG_MESSAGE = "confirm_award_dialog_message";

    String CREATE_ACCOUNT_ESMA_WARNING_MESSAGE = "create_account_esma_warning_message";
    String MA_ACCOUNT_CREATE_DISCLAIMER = "ma_account_create_disclaimer";

    //AutoWithdrawal
    String AUTO_WITHDRAWAL_NOTE = "auto_withdrawal_note";
    /**
     * This conflict pair splits one message into a title key and a "_text" body key.
     */
    String AUTO_WITHDRAWAL_METHOD_CONFLICT = "auto_withdrawal_method_conflict";
    String AUTO_WITHDRAWAL_METHOD_CONFLICT_TEXT = "auto_withdrawal_method_conflict_text";

    //Funds transfer
    String MA_AMOUNT = "ma_amount";

    String MA_ERROR_AMOUNT_VALIDATION = "ma_error_amount_validation";

    String MANAGE_ACCOUNTS_FUNDS_TRANSFER_ERROR_UNTRADED_BONUSES_CONFIRMATION = "manage_accounts_funds_transfer_error_untraded_bonuses_confirmation";
    String MANAGE_ACCOUNTS_FUNDS_TRANSFER_ERROR_UNTRADED_BONUSES_CONFIRMATION_TITLE = "manage_accounts_funds_transfer_error_untraded_bonuses_confirmation_title";
    String MA_LEVERAGE = "ma_leverage";

    /**
     * This key has no "_HINT" partner. MA_AVAILABLE_FOR_WITHDRAWAL and the account figures below
     * each come with one.
     */
    String MA_AVAILABLE_FOR_TRANSFER = "ma_available_for_transfer";

    String MA_AVAILABLE_FOR_WITHDRAWAL = "ma_available_for_withdrawal";

    String MA_AVAILABLE_FOR_WITHDRAWAL_HINT = "ma_available_for_withdrawal_hint";

    String MA_TRADING_ACCOUNT = "ma_trading_account";

    String MA_CREATE = "ma_create";

    String MA_CURRENCY = "ma_currency";

    String MA_ACCOUNT_TYPE_CFD = "ma_account_type_cfd";

    String MA_ACCOUNT_TYPE_SPREAD_BETTING = "ma_account_type_spread_betting";

    String MA_DESTINATION_ACCOUNT = "ma_destination_account";

    /**
     * Equity, used margin, free margin, P/L and margin level each have a label key and a hint key.
     * The hint value is the label value with "_hint" appended.
     */
    String MA_EQUITY = "ma_equity";

    String MA_EQUITY_HINT = "ma_equity_hint";

    String MA_USED_MARGIN = "ma_used_margin";

    String MA_USED_MARGIN_HINT = "ma_used_margin_hint";

    String MA_FREE_MARGIN = "ma_free_margin";

    String MA_FREE_MARGIN_HINT = "ma_free_margin_hint";

    String MA_PL = "ma_pl";

    String MA_PL_HINT = "ma_pl_hint";

    String MA_MARGIN_LEVEL = "ma_margin_level";

    String MA_MARGIN_LEVEL_HINT = "ma_margin_level_hint";

    String MA_ORIGIN_ACCOUNT = "ma_origin_account";

    String MA_TRANSFER = "ma_transfer";

    String MA_FUNDS_TRANSFER_SUCCESSFUL_TEXT = "ma_funds_transfer_successful_text";

    String MA_FUNDS_TRANSFER_DISCLAIMER = "ma_funds_transfer_disclaimer";

    String TAB_CREATE_NEW_ACCOUNT = "tab_create_new_account";

    String TAB_FUNDS_TRANSFER = "tab_funds_transfer";
    String TAB_MANAGE_ACCOUNTS = "tab_manage_accounts";

    String MANAGE_ACCOUNTS = "manage_accounts";

    /**
     * This constant holds the same text as MANAGE_ACCOUNTS. The two are equal at runtime, but
     * editing one does not change the other. The value has no trailing underscore, so a caller
     * building a longer key must add the separator itself: "manage_accounts" + "_" + "abc" gives
     * "manage_accounts_abc".
     */
    String MANAGE_ACCOUNTS_ERROR_PREFIX = "manage_accounts";

    String MANAGE_ACCOUNTS_FUNDS_TRANSFER_ERROR_TITLE = "manage_accounts_funds_transfer_error_title";

    String MANAGE_ACCOUNTS_FUNDS_TRANSFER_ERROR_UNUSED_MARGIN_VALIDATION = "manage_accounts_funds_transfer_error_unused_margin_validation";

    String MANAGE_ACCOUNTS_FUNDS_TRANSFER_ERROR_CUSTOMER_HAS_INSUFFICIENT_BALANCE = "manage_accounts_funds_transfer_error_customer_has_insufficient_balance";

    String MANAGE_ACCOUNTS_FUNDS_TRANSFER_ERROR_CUSTOMER_HAS_ZERO_BALANCE = "manage_accounts_funds_transfer_error_customer_has_zero_balance";

    String MY_ACC_SPREAD_REBATE_S_TERMS = "my_acc_spread_rebate_s_terms";

    /**
     * Both of these values start with "cosmos_". The constant names leave that part out.
     */
    String BOUGHT = "cosmos_bought";

    String SOLD = "cosmos_sold";

    //ServerError codes
    String ERROR_INSUFFICIENT_FUNDS = "error_insufficient_funds";

    String WEBSITE = "website";

    /**
     * The %s leads here as well. Formatting with "abc" gives "abc_brand_website_short", while
     * WEBSITE above is a fixed key with no slot.
     */
    String BRAND_WEBSITE_SHORT = "%s_brand_website_short";

    String PLEASE_SELECT = "please_select";

    String THIS_FIELD_IS_REQUIRED = "this_field_is_required";

    String GENERIC_ERROR_MESSAGE = "generic_error_message";

    String STANDALONE_PROVIDER = "standalone_provider";

    String NEW_ACCOUNT_INPUT_FULLNAME_PLACEHOLDER = "new_account_input_fullname_placeholder";

    /**
     * BRAND_NAME is a single fixed key. Unlike the %s keys, it needs no formatting before lookup.
     */
    String BRAND_NAME = "brand_name";

    String DEPOSIT_PAGE_MIN_AMOUNT = "deposit_page_min_amount";

    //SMS_VERIFICATION
    String SMS_VERIFICATION_CHECKBOX_TITLE = "sms_verification_checkbox_title";

    //MT4_POPUP
    String MT4_FIRST_LOGIN_POPUP_MESSAGE = "mt4_first_login_popup_message";

    //CHANGE_COMPANY_POPUP
    String CHANGE_COMPANY_POPUP_TEXT = "change_company_popup_text";

    String PROCEED = "proceed";
    String OK = "ok";
    /**
     * This value is written in the same upper case as the constant name, while the keys around it
     * are lower case.
     */
    String BRAND_SUPPORT_EMAIL = "BRAND_SUPPORT_EMAIL";

    String MY_ACCOUNT = "my_account";

    /**
     * The constant name leaves out the "sign_up_" start that the value carries.
     */
    String PERSONAL_INFO_DESC_TITLE = "sign_up_personal_info_desc_title";
}
