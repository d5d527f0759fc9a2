package app.resources;

// String resource identifiers.
public final class StringResourceIds {

    /**
     * Fields are listed in byte (ASCII) order of their names, and the written numbers grow in that
     * same order. So "country_virgin_islands_usa" is placed by its spelling, before
     * "country_wallis_and_futuna", and not by any grouping of countries.
     */
    public static final int country_virgin_islands_usa;

    public static final int country_wallis_and_futuna;

    public static final int country_western_sahara;

    public static final int country_yemen;

    public static final int country_zambia;

    public static final int country_zimbabwe;

    /**
     * A field set from an int literal is a constant variable in Java. Every class that reads it
     * gets the number copied in when that class is compiled, so changing a number here only takes
     * effect in those classes once they are compiled again.
     */
    public static final int create_account_esma_warning_message = 2131821525;

    public static final int create_alert_dialog_button_message;

    public static final int create_alert_response_message_error;

    public static final int create_alert_response_message_successful;

    /**
     * This is four fields after create_account_esma_warning_message, and the number is four
     * higher: 2131821525 + 4 = 2131821529. Adding a name between them in sort order would move
     * every later number.
     */
    public static final int create_oco_pair_text = 2131821529;

    public static final int credit_card_selected_position_attribute;

    public static final int credit_card_verification;

    public static final int credit_card_verification_back_sample;

    public static final int credit_card_verification_cvv1_dialog_msg;

    public static final int credit_card_verification_front_sample;

    /**
     * The credit_card_verification_* names take consecutive numbers. Info is 2131821535 and
     * make_deposit is 2131821536, and the four status_* names fill 2131821537 to 2131821540 before
     * waiting_approval_text at 2131821541.
     */
    public static final int credit_card_verification_info = 2131821535;

    public static final int credit_card_verification_make_deposit = 2131821536;

    public static final int credit_card_verification_status_approved;

    public static final int credit_card_verification_status_declined;

    public static final int credit_card_verification_status_expired;

    public static final int credit_card_verification_status_in_review;

    public static final int credit_card_verification_waiting_approval_text = 2131821541;

    /**
     * The numbering runs straight across name prefixes with no gap:
     * credit_card_verification_waiting_approval_text is 2131821541 and crmbo_brand_name is
     * 2131821542. Nothing leaves room for a group to grow.
     */
    public static final int crmbo_brand_name = 2131821542;

    public static final int currency_aed;

    public static final int currency_aud;

    public static final int currency_azn;

    public static final int currency_bgn;

    public static final int currency_cad;

    public static final int currency_chf;

    public static final int currency_cny;

    public static final int currency_cop;

    public static final int currency_cup;

    public static final int currency_czk;

    /**
     * This header name sorts between currency_czk and currency_dkk, so it takes 2131821553 inside
     * the run of currency codes. The currency ids are not one unbroken block of codes, so a
     * code-to-id lookup must go by name and not by offset.
     */
    public static final int currency_description_header_text = 2131821553;

    public static final int currency_dkk;

    public static final int currency_egp;

    public static final int currency_eur;

    public static final int currency_gbp;

    public static final int currency_hrk;

    /**
     * From currency_huf at 2131821559 to currency_zar at 2131821571 there are twelve steps for the
     * twelve codes that follow huf in name order.
     */
    public static final int currency_huf = 2131821559;

    public static final int currency_ils;

    public static final int currency_inr;

    public static final int currency_jpy;

    public static final int currency_lbp;

    public static final int currency_lkr;

    public static final int currency_nzd;

    public static final int currency_pln;

    public static final int currency_rmb;

    public static final int currency_ron;

    public static final int currency_rub;

    public static final int currency_usd;

    public static final int currency_zar = 2131821571;

    public static final int current_pair = 2131821572;

    public static final int current_rate = 2131821573;

    public static final int custom_buy_percentage = 2131821574;

    public static final int custom_deeplink_value;

    public static final int custom_direction = 2131821576;

    public static final int custom_instrument_name;

    public static final int custom_is_sentimen = 2131821578;

    public static final int custom_open_position_category_id = 2131821579;

    public static final int custom_open_position_category_name = 2131821580;

    public static final int custom_open_position_source = 2131821581;

    public static final int custom_order_filled;

    public static final int custom_order_id;

    public static final int custom_order_rejected;

    /**
     * The search-query name sorts between custom_order_rejected and custom_order_status, so it is
     * 2131821585, with no link to the order-related meaning of its neighbours.
     */
    public static final int custom_order_search_query = 2131821585;

    public static final int custom_order_status;

    public static final int custom_order_type = 2131821587;

    public static final int custom_position_id;

    public static final int custom_price;

    public static final int custom_quantity = 2131821590;

    public static final int custom_server_title_hint = 2131821591;

    /**
     * The custom_view_source_* names hold 2131821592 to 2131821599 in alphabetical order of the
     * source word, from category to trending_now. This order says nothing about how screens are
     * arranged.
     */
    public static final int custom_view_source_category = 2131821592;

    public static final int custom_view_source_deeplink = 2131821593;

    public static final int custom_view_source_favorites = 2131821594;

    public static final int custom_view_source_open_positions = 2131821595;

    public static final int custom_view_source_orders = 2131821596;

    public static final int custom_view_source_popular = 2131821597;

    public static final int custom_view_source_search = 2131821598;

    public static final int custom_view_source_trending_now = 2131821599;

    /**
     * cv_buy is 2131821600 and cv_sell is 2131821608. The two sides of a trade are not adjacent
     * ids, because every other cv_* name between "b" and "s" sorts in between.
     */
    public static final int cv_buy = 2131821600;

    public static final int cv_instrument_info;

    public static final int cv_na = 2131821602;

    public static final int cv_no = 2131821603;

    public static final int cv_order_form_new;

    public static final int cv_rate_us_manual_close;

    public static final int cv_rate_us_positive_login_pl;

    public static final int cv_rate_us_take_profit_close;

    public static final int cv_sell = 2131821608;

    public static final int cv_yes = 2131821609;

    public static final int daily_change = 2131821610;

    public static final int daily_change_alert_item_description;

    public static final int daily_change_hint;

    public static final int daily_change_qm_description;

    public static final int daily_change_reach_alert_description;

    public static final int daily_change_reach_description;

    public static final int dashboard_accounts = 2131821616;

    public static final int dashboard_alarms = 2131821617;

    public static final int dashboard_alerts;

    public static final int dashboard_bonuses_page;

    public static final int dashboard_categories;

    public static final int dashboard_news = 2131821621;

    public static final int dashboard_orders = 2131821622;

    public static final int dashboard_pending_bonus;

    public static final int dashboard_positions;

    public static final int dashboard_quotes = 2131821625;

    public static final int date_format_pattern_dd_MM_yyyy;

    public static final int date_format_pattern_dd_MM_yyyy_HH_mm;

    public static final int days_of_week = 2131821628;

    public static final int decline;

    public static final int deep_link_account_classification;

    public static final int deep_link_account_level_settings;

    public static final int deep_link_ccverify;

    public static final int deep_link_data_category;

    public static final int deep_link_data_chart;

    public static final int deep_link_data_platform;

    public static final int deep_link_data_quantity;

    public static final int deep_link_data_side;

    public static final int deep_link_data_sl;

    public static final int deep_link_data_symbol;

    public static final int deep_link_data_tp;

    public static final int deep_link_data_type;

    public static final int deep_link_deposit;

    public static final int deep_link_faq;

    public static final int deep_link_favorites;

    public static final int deep_link_full_registration;

    public static final int deep_link_instrument_category;

    public static final int deep_link_instrument_details;

    public static final int deep_link_leverage_settings;

    public static final int deep_link_login_reqired;

    public static final int deep_link_margin_call_start;

    public static final int deep_link_multiple_quizzes;

    public static final int deep_link_my_account;

    public static final int deep_link_news;

    public static final int deep_link_open_positions;

    public static final int deep_link_order_entry;

    public static final int deep_link_orders;

    public static final int deep_link_path;

    public static final int deep_link_pending_bonus;

    public static final int deep_link_popular;

    public static final int deep_link_position_history;

    public static final int deep_link_pro_app_form;

    public static final int deep_link_scheme;

    public static final int deep_link_scheme_http;

    public static final int deep_link_scheme_https = 2131821664;

    public static final int deep_link_sms_verification;

    public static final int deep_link_spread_rebate;

    public static final int deep_link_switch_to_demo_low_scored;

    public static final int deep_link_upload_documents;

    public static final int deep_link_value_buy;

    public static final int deep_link_value_order_type_limit;

    public static final int deep_link_value_order_type_market;

    public static final int deep_link_value_order_type_stop;

    public static final int deep_link_value_period_day;

    public static final int deep_link_value_period_hour1;

    public static final int deep_link_value_period_hour2;

    public static final int deep_link_value_period_hour4;

    public static final int deep_link_value_period_hour6;

    public static final int deep_link_value_period_hour8;

    public static final int deep_link_value_period_min1;

    public static final int deep_link_value_period_min10;

    public static final int deep_link_value_period_min15;

    public static final int deep_link_value_period_min30;

    public static final int deep_link_value_period_min5;

    public static final int deep_link_value_period_month;

    public static final int deep_link_value_period_week;

    /**
     * deep_link_value_sell is 2131821686, and the three deep_link_value_type_* names follow at
     * 2131821687 to 2131821689. The deep_link_value_order_type_* names sort earlier in the same
     * block, so the two sets have separate ids even where the last word matches.
     */
    public static final int deep_link_value_sell = 2131821686;

    public static final int deep_link_value_type_limit = 2131821687;

    public static final int deep_link_value_type_market = 2131821688;

    public static final int deep_link_value_type_stop = 2131821689;

    public static final int deep_link_withdrawal;

    public static final int default_notification_channel_id;

    public static final int default_price_alert_format_pattern;

    public static final int default_value_alert_format_pattern;

    /**
     * Camel-case names such as this one sort before demo_account_* because capital letters come
     * before '_' in ASCII. The same rule puts depositBonusOld_subCategory and the other depositX
     * names ahead of deposit_action_error.
     */
    public static final int demoCloseWinningPosition_subCategory;

    public static final int demoCompleteRegBannerNonElig_subCategory;

    public static final int demoCompleteRegBanner_subCategory;

    public static final int demoDepositBannerNonElig_subCategory;

    public static final int demoDepositBanner_subCategory;

    public static final int demoReadyToTrade_subCategory;

    public static final int demoVerifyAccountBannerNonElig_subCategory;

    public static final int demoVerifyAccountBanner_subCategory;

    public static final int demoVerifyCreditCardBanner_subCategory;

    public static final int demo_account_info_popup_message_text = 2131821704;

    public static final int demo_account_info_popup_ok_button_text = 2131821705;

    public static final int demo_popup_message_1;

    public static final int demo_popup_message_2;

    /**
     * Counting on from demo_account_info_popup_message_text at 2131821704, this field lands at
     * 2131821708. After it come ten camel-case deposit names and three deposit_* names, which
     * reaches deposit_amounts_title at 2131821722.
     */
    public static final int deposit;

    public static final int depositBonusOldConfirm_subCategory;

    public static final int depositBonusOld_subCategory;

    public static final int depositClickBonusNonElig_subCategory;

    public static final int depositClickBonus_subCategory;

    public static final int depositCloseWinningPosition_subCategory;

    public static final int depositLoginNoDeposit_subCategory;

    public static final int depositLowEquityNoDeposit_subCategory;

    public static final int depositSuccess1stCcNonComp_subCategory;

    public static final int depositSuccess1stPmCcCompAppr_subCategory;

    public static final int depositSuccess1stPmNonComp_subCategory;

    public static final int deposit_action_error;

    public static final int deposit_action_succeed;

    public static final int deposit_amounts_desc;

    public static final int deposit_amounts_title = 2131821722;

    public static final int deposit_bonus;

    public static final int deposit_bonus_screen_desc = 2131821724;

    public static final int deposit_demo_dialog_message;

    public static final int deposit_dialog_text;

    public static final int deposit_dialog_title;

    public static final int deposit_forbidden_dialog_header;

    public static final int deposit_forbidden_dialog_message;

    public static final int deposit_funds;

    public static final int deposit_get_bonus;

    public static final int deposit_no_bonus;

    public static final int deposit_now = 2131821733;

    public static final int deposit_own_amount_with_bonus_dialog_message;

    public static final int deposit_progress_pattern = 2131821735;

    public static final int deposit_successful_dialog_button_verify_account;

    public static final int deposit_successful_multi_cc_message;

    public static final int deposit_successful_negative_button_message = 2131821738;

    public static final int deposit_successful_no_cc_compliant;

    public static final int deposit_successful_no_cc_not_compliant;

    public static final int deposit_successful_one_cc_compliant_message;

    public static final int deposit_successful_one_cc_non_compliant_message;

    public static final int deposit_successful_positive_button_message;

    public static final int deposit_withdrawal_message;

    public static final int deposit_without_bonus;

    public static final int deposit_your_own_amount;

    /**
     * "with_bonus" sorts before "with_no_bonus" because 'b' < 'n', giving 2131821747 and
     * 2131821748.
     */
    public static final int deposit_your_own_amount_with_bonus = 2131821747;

    public static final int deposit_your_own_amount_with_no_bonus = 2131821748;

    public static final int details_attached = 2131821749;

    /**
     * details_stop_loss is 2131821750 and details_take_profit is 2131821754. The three
     * details_tab_* names sit between them, so the stop-loss and take-profit labels are not a
     * numeric pair.
     */
    public static final int details_stop_loss = 2131821750;

    public static final int details_tab_details = 2131821751;

    public static final int details_tab_graph = 2131821752;

    public static final int details_tab_positions_orders = 2131821753;

    public static final int details_take_profit = 2131821754;

    public static final int dialog_compliance_suspended_message;

    public static final int dialog_compliance_suspended_title;

    public static final int dialog_demo_documents_going_to_expire_message;

    public static final int dialog_documents_expired_message;

    public static final int dialog_documents_expired_title;

    public static final int dialog_documents_going_to_expire_message;

    public static final int dialog_documents_going_to_expire_title;

    public static final int dialog_verify_account_btn_upload;

    public static final int dialog_verify_account_btn_verify;

    public static final int dialog_verify_account_message_on_login_eligible;

    public static final int dialog_verify_account_message_on_login_non_eligible;

    public static final int dialog_verify_account_message_on_position_eligible;

    public static final int dialog_verify_account_message_on_position_non_eligible;

    public static final int dialog_verify_account_message_on_winning_eligible;

    public static final int dialog_verify_account_message_on_winning_non_eligible;

    public static final int dialog_verify_account_negative_message;

    public static final int dialog_verify_account_positive_message;

    public static final int dialog_verify_account_title;

    public static final int distance_field_text = 2131821773;

    public static final int do_not_confirm = 2131821774;

    public static final int done;

    /**
     * The drawer_* names hold fifteen consecutive ids, 2131821776 to 2131821790, ordered by
     * spelling and not by connection state.
     */
    public static final int drawer_connecting_text = 2131821776;

    public static final int drawer_connection_status = 2131821777;

    public static final int drawer_disconnected_text = 2131821778;

    public static final int drawer_logged_in_as = 2131821779;

    public static final int drawer_logged_in_text = 2131821780;

    public static final int drawer_logged_out_text = 2131821781;

    public static final int drawer_logging_in_text = 2131821782;

    public static final int drawer_logging_out_text = 2131821783;

    public static final int drawer_login_as = 2131821784;

    public static final int drawer_login_empty = 2131821785;

    public static final int drawer_login_hint = 2131821786;

    public static final int drawer_no_login_text = 2131821787;

    public static final int drawer_password = 2131821788;

    public static final int drawer_password_empty = 2131821789;

    public static final int drawer_reconnecting_text = 2131821790;

    public static final int dxmobile_marker;

    public static final int edit_alert_response_message_error;

    public static final int edit_alert_response_message_successful;

    public static final int edit_instrument_list = 2131821794;

    public static final int edit_order = 2131821795;

    public static final int edit_position_trade_guard_enabled;

    public static final int edit_position_trade_guard_expired;

    public static final int edit_watchlist = 2131821798;

    /**
     * The editor_order_type_* names run from 2131821799 to 2131821805 as limit, market, oco, pnc,
     * stop, stop_loss, take_profit. "stop" comes before "stop_loss" because the shorter prefix
     * sorts first.
     */
    public static final int editor_order_type_limit = 2131821799;

    public static final int editor_order_type_market = 2131821800;

    public static final int editor_order_type_oco = 2131821801;

    public static final int editor_order_type_pnc = 2131821802;

    public static final int editor_order_type_stop = 2131821803;

    public static final int editor_order_type_stop_loss = 2131821804;

    public static final int editor_order_type_take_profit = 2131821805;

    public static final int editor_position_expiration_hint;

    public static final int education_field_accounting;

    public static final int education_field_accounting_banking;

    public static final int education_field_agriculture;

    public static final int education_field_architecture;

    public static final int education_field_art_fashion;

    public static final int education_field_banking;

    public static final int education_field_business_administration;

    public static final int education_field_computer_science_it;

    public static final int education_field_economics;

    public static final int education_field_engineering;

    public static final int education_field_finance;

    public static final int education_field_hospitality_tourism;

    public static final int education_field_human_resource;

    public static final int education_field_it;

    public static final int education_field_law;

    public static final int education_field_linguistics;

    public static final int education_field_logistics;

    public static final int education_field_mathematics;

    public static final int education_field_media;

    public static final int education_field_medicine;

    public static final int education_field_medicine_science;

    public static final int education_field_natural_sciences;

    public static final int education_field_other;

    public static final int education_field_pharmaceuticals;

    public static final int education_field_psychology;

    public static final int education_field_social_sciences;

    public static final int eh_order_edit = 2131821833;

    public static final int eh_order_new = 2131821834;

    public static final int elective_professional_desc_benefits_title = 2131821835;

    public static final int elective_professional_desc_business_report_title = 2131821836;

    public static final int elective_professional_desc_notes = 2131821837;

    public static final int elective_professional_desc_page_desc = 2131821838;

    public static final int elective_professional_desc_page_title = 2131821839;

    public static final int elective_professional_desc_privacy_policy_title = 2131821840;

    public static final int elective_professional_desc_support_title = 2131821841;

    public static final int elective_professional_desc_title;

    public static final int elective_professional_desc_trade_review_title = 2131821843;

    public static final int elective_professional_desc_video_lectures_title = 2131821844;

    public static final int elective_professional_last_page_desc = 2131821845;

    public static final int elective_professional_last_page_title = 2131821846;

    public static final int email_already_registred = 2131821847;

    public static final int email_field_is_empty = 2131821848;

    public static final int email_notification_description;

    public static final int employment_status_employed;

    /**
     * The employment_status_* names step one at a time. investments_and_dividends is 2131821851,
     * other is 2131821852, pension is 2131821853, then five more statuses lead to unknown at
     * 2131821859.
     */
    public static final int employment_status_investments_and_dividends = 2131821851;

    public static final int employment_status_other = 2131821852;

    public static final int employment_status_pension = 2131821853;

    public static final int employment_status_retired;

    public static final int employment_status_salaried_employee;

    public static final int employment_status_self_employee;

    public static final int employment_status_student;

    public static final int employment_status_unemployed;

    public static final int employment_status_unknown = 2131821859;

    public static final int empty_alerts_desc = 2131821860;

    public static final int empty_alerts_title = 2131821861;

    public static final int empty_orders_desc = 2131821862;

    public static final int empty_orders_title = 2131821863;

    public static final int empty_positions_desc = 2131821864;

    public static final int empty_positions_title = 2131821865;

    public static final int empty_state_favorites_description_text;

    public static final int empty_state_favorites_main_text;

    public static final int empty_state_orders_description_text;

    public static final int empty_state_orders_main_text;

    public static final int empty_state_positions_description_text;

    public static final int empty_state_positions_main_text;

    public static final int empty_string;

    public static final int empty_watchlist = 2131821873;

    public static final int enter_value = 2131821874;

    public static final int entry_limit_price = 2131821875;

    public static final int entry_stop_price = 2131821876;

    public static final int equity;

    public static final int equity_header_text = 2131821878;

    public static final int error_action_bet = 2131821879;

    public static final int error_action_buy = 2131821880;

    public static final int error_action_redouble = 2131821881;

    public static final int error_action_rollover = 2131821882;

    public static final int error_action_send_email = 2131821883;

    public static final int error_action_sign_up = 2131821884;

    public static final int error_action_sms_verification = 2131821885;

    public static final int error_action_sms_verification_already_done = 2131821886;

    public static final int error_action_upload_documents = 2131821887;

    public static final int error_action_upload_documents_max_size;

    public static final int error_bonus_code = 2131821889;

    public static final int error_code_account_receive = 2131821890;

    public static final int error_code_auth_require_steps = 2131821891;

    public static final int error_code_user_settings_unauthorized = 2131821892;

    public static final int error_dialog_header;

    public static final int error_icon_content_description = 2131821894;

    public static final int error_insufficient_funds;

    public static final int error_invalid_account = 2131821896;

    public static final int error_invalid_accounts = 2131821897;

    public static final int error_invalid_credentials = 2131821898;

    /**
     * The numbers in these names are not offsets. Codes 1000 to 1006 get 2131821899 to 2131821905,
     * and code 2000 gets 2131821906, which is one more than code 1006 and not 994 more. Look each
     * one up by name.
     */
    public static final int error_order_validation_code_1000 = 2131821899;

    public static final int error_order_validation_code_1001 = 2131821900;

    public static final int error_order_validation_code_1002 = 2131821901;

    public static final int error_order_validation_code_1003 = 2131821902;

    public static final int error_order_validation_code_1004 = 2131821903;

    public static final int error_order_validation_code_1005 = 2131821904;

    public static final int error_order_validation_code_1006 = 2131821905;

    public static final int error_order_validation_code_2000 = 2131821906;

    public static final int error_reenter_credentials = 2131821907;

    public static final int error_select_account = 2131821908;

    public static final int error_session_expired = 2131821909;

    public static final int error_system_is_down = 2131821910;

    public static final int error_user_no_account = 2131821911;

    public static final int error_user_not_logged_in = 2131821912;

    public static final int event_account_currency;

    public static final int event_add_funds;

    public static final int event_attribute_upload_other_doc_comment;

    public static final int event_attribute_upload_other_doc_type;

    public static final int event_deposit = 2131821917;

    public static final int event_lead_creation = 2131821918;

    public static final int event_login_to_registration;

    public static final int event_order_canceled = 2131821920;

    public static final int event_order_filled = 2131821921;

    public static final int event_order_placed = 2131821922;

    public static final int event_order_rejected = 2131821923;

    public static final int event_params_other_amount;

    public static final int event_registration_completed;

    public static final int event_registration_to_login;

    public static final int event_screen_final_confirmation;

    public static final int event_screen_financial_info;

    public static final int event_screen_financial_knowledge;

    public static final int event_screen_investor_info;

    public static final int event_screen_personal_info;

    public static final int event_screen_professional_info;

    public static final int event_screen_tax_info;

    public static final int event_screen_trading_experience;

    public static final int event_sms;

    public static final int event_step;

    public static final int event_unknown = 2131821937;

    public static final int events_hub_app_source;

    public static final int events_hub_dev_qa;

    public static final int events_hub_prod;

    public static final int existing_positions_will_not_be_affected_by_ch_leverage = 2131821941;

    /**
     * The experience_* names sort by their spelled-out words, not by length of experience.
     * four_to_seven is 2131821942, one_to_three is 2131821945 and over_eight is 2131821946, so id
     * order cannot give the order of the bands.
     */
    public static final int experience_four_to_seven = 2131821942;

    public static final int experience_none;

    public static final int experience_one_to_six;

    public static final int experience_one_to_three = 2131821945;

    public static final int experience_over_eight = 2131821946;

    public static final int experience_over_twelve;

    public static final int experience_score_go_back_btn;

    public static final int experience_score_go_to_trade_screen_btn = 2131821949;

    public static final int experience_score_popup_message = 2131821950;

    public static final int experience_score_proceed_btn;

    public static final int experience_score_sms_verification = 2131821952;

    public static final int experience_score_sms_verification_no_bonus = 2131821953;

    public static final int experience_score_sms_verification_title = 2131821954;

    public static final int experience_six_to_twelve;

    public static final int expiration_text = 2131821956;

    public static final int exposed_dropdown_menu_content_description = 2131821957;

    public static final int fab_transformation_scrim_behavior = 2131821958;

    public static final int fab_transformation_sheet_behavior = 2131821959;

    public static final int facebook = 2131821960;

    public static final int facebook_app_id;

    public static final int facebook_event_deposit;

    public static final int facebook_event_full_registration;

    public static final int facebook_event_short_registration;

    public static final int facebook_event_sms_verification;

    /**
     * The numbers are not always one apart. feeds_empty_state is 2131821975 and
     * first_deposit_bonus_title is 2131821979, with only two names between them. Never compute an
     * id by counting fields from another one.
     */
    public static final int failed_to_load_chat = 2131821966;

    public static final int faq;

    public static final int favorite = 2131821968;

    public static final int favorite_message = 2131821969;

    public static final int fcm_fallback_notification_channel_label = 2131821970;

    public static final int feed_date_pattern;

    public static final int feed_source_forexlive;

    public static final int feeds_details_fragment_title = 2131821973;

    public static final int feeds_details_source_dots = 2131821974;

    public static final int feeds_empty_state = 2131821975;

    public static final int first_deposit_bonus_accept_term;

    public static final int first_deposit_bonus_client_offer;

    public static final int first_deposit_bonus_title = 2131821979;

    public static final int first_login_registration_body = 2131821980;

    public static final int first_login_registration_body_eligible = 2131821981;

    public static final int first_login_registration_body_eligible_sms = 2131821982;

    public static final int first_login_registration_title = 2131821983;

    public static final int flip;

    public static final int floating_p_l_description_header_text = 2131821985;

    public static final int forceUpdate_subCategory;

    public static final int force_change_confirm_password = 2131821987;

    public static final int force_change_original_password = 2131821988;

    public static final int force_change_password_title = 2131821989;

    /**
     * These ranges sort as text, not as amounts: 1_50, 2500_10000, 500_2500, 50_250, 5_50, none,
     * over_10000, over_250K, to_1, to_5, to_500. 5_50 is 2131821994 and to_5 is 2131821999, so the
     * numeric order of the bands cannot be read from the ids.
     */
    public static final int forex_transactions_total_volume_field_1_50;

    public static final int forex_transactions_total_volume_field_2500_10000;

    public static final int forex_transactions_total_volume_field_500_2500;

    public static final int forex_transactions_total_volume_field_50_250;

    public static final int forex_transactions_total_volume_field_5_50 = 2131821994;

    public static final int forex_transactions_total_volume_field_none;

    /**
     * "over_10000" sorts before "over_250K" because '1' < '2', even though 10000 is the smaller
     * amount.
     */
    public static final int forex_transactions_total_volume_field_over_10000;

    public static final int forex_transactions_total_volume_field_over_250K;

    public static final int forex_transactions_total_volume_field_to_1;

    public static final int forex_transactions_total_volume_field_to_5 = 2131821999;

    public static final int forex_transactions_total_volume_field_to_500;

    /**
     * "11_25" sorts before "1_10" because the second character '1' comes before '_' in ASCII, so
     * the lowest band is not the first id in this group.
     */
    public static final int forex_with_leverage_field_amount_11_25;

    public static final int forex_with_leverage_field_amount_1_10;

    public static final int forex_with_leverage_field_amount_1_25;

    public static final int forex_with_leverage_field_amount_25_100;

    public static final int forex_with_leverage_field_amount_26_40;

}
