package app.resources;

// String resource identifiers for quiz, quote, registration, reminder, server error code and sign-up messages.
public final class StringResourceIds {
    /**
     * Each field holds a resource id. Assigned values rise by exactly one per declaration in
     * alphabetical order of name. Fields with an initializer are constant variables, so the
     * compiler copies their values into every class that reads them, and changing one means
     * recompiling those readers. Fields without an initializer are not constant expressions, so
     * they cannot appear as switch case labels.
     */
    public static final int quiz_incomplete_message_second_no_bonus;
    public static final int quiz_incomplete_title;
    /**
     * This is the lowest value in the class. The next assigned value is 2131822959, at
     * quiz_popup_login_retake_quiz_btn. The gap between 2131822938 and 2131822959 leaves twenty
     * values, which matches the twenty fields declared in between.
     */
    public static final int quiz_leverage_behavior_question = 2131822937;
    public static final int quiz_leverage_max_position_question = 2131822938;
    public static final int quiz_leverage_question_1_field_3K;
    public static final int quiz_leverage_question_1_field_30K;
    public static final int quiz_leverage_question_1_field_5K;
    public static final int quiz_leverage_question_1_field_50K;
    public static final int quiz_leverage_question_1_field_500K;
    public static final int quiz_leverage_question_2_field_none;
    public static final int quiz_leverage_question_2_field_risky;
    public static final int quiz_leverage_question_2_field_risk_free;
    public static final int quiz_passed_btn;
    public static final int quiz_passed_lab_groups_compliant;
    public static final int quiz_passed_message;
    public static final int quiz_passed_message_no_bonus;
    public static final int quiz_passed_title;
    public static final int quiz_popup_after_deposit_btn;
    public static final int quiz_popup_after_deposit_message;
    public static final int quiz_popup_after_deposit_message_no_bonus;
    public static final int quiz_popup_after_deposit_title;
    public static final int quiz_popup_after_login_btn;
    public static final int quiz_popup_after_login_message;
    public static final int quiz_popup_after_login_title;
    /**
     * This is 2131822937 plus 22, which is twenty-two declarations after
     * quiz_leverage_behavior_question, so the one-per-line count still holds here.
     */
    public static final int quiz_popup_login_retake_quiz_btn = 2131822959;
    public static final int quiz_popup_login_retake_quiz_title;
    /**
     * The run up to quote_volume has every field assigned, so each line is simply the previous
     * value plus one.
     */
    public static final int quiz_statements_correct_question = 2131822961;
    public static final int quiz_statements_correct_question_field_1 = 2131822962;
    public static final int quiz_statements_correct_question_field_2 = 2131822963;
    public static final int quiz_statements_correct_question_field_3 = 2131822964;
    public static final int quiz_trading_leverage_allows_question = 2131822965;
    public static final int quiz_trading_leverage_allows_question_field_1 = 2131822966;
    public static final int quiz_trading_leverage_allows_question_field_2 = 2131822967;
    public static final int quiz_trading_leverage_allows_question_field_3 = 2131822968;
    public static final int quiz_when_trading_leverage_question = 2131822969;
    public static final int quiz_when_trading_leverage_question_field_1 = 2131822970;
    public static final int quiz_when_trading_leverage_question_field_2 = 2131822971;
    public static final int quiz_when_trading_leverage_question_field_3 = 2131822972;
    /**
     * This continues directly from 2131822972 on the line above. Quiz and quote names share one
     * unbroken sequence.
     */
    public static final int quote_change = 2131822973;
    public static final int quote_close = 2131822974;
    /**
     * The three unassigned quote fields here and at quote_next_trading_hours sit in gaps of
     * exactly the right size. 2131822974 jumps to 2131822978 across three fields, and 2131822979
     * jumps to 2131822981 across one.
     */
    public static final int quote_current_trading_hours;
    public static final int quote_daily_high;
    public static final int quote_daily_low;
    public static final int quote_leverage = 2131822978;
    public static final int quote_net_change = 2131822979;
    public static final int quote_next_trading_hours;
    public static final int quote_open = 2131822981;
    public static final int quote_percent_change = 2131822982;
    public static final int quote_trading_hours = 2131822983;
    public static final int quote_trading_status = 2131822984;
    public static final int quote_uninterrupted_trading_desc = 2131822985;
    public static final int quote_volume = 2131822986;
    public static final int quotes_header_ask = 2131822987;
    public static final int quotes_header_bid = 2131822988;
    public static final int quotes_page_bid_ask = 2131822989;
    public static final int quotes_page_charts = 2131822990;
    public static final int quotes_tab = 2131822991;
    public static final int range = 2131822992;
    public static final int range_header = 2131822993;
    /**
     * These sixteen unassigned fields fall between range_header at 2131822993 and
     * recovery_back_to_login at 2131823010. That is a gap of seventeen, one per declaration.
     */
    public static final int rate_application_dialog_title;
    public static final int rate_application_equity_progress_message;
    public static final int rate_application_manual_close_message;
    public static final int rate_application_take_profit_message;
    public static final int rate_us_negative_button_message;
    public static final int rate_us_neutral_button_message;
    public static final int rate_us_positive_button_message;
    public static final int rate_us_subCategory;
    public static final int ready_to_start_trading;
    public static final int reason_field_additional_income_earning;
    public static final int reason_field_assets_saving;
    public static final int reason_field_hedging;
    public static final int reason_field_income_earning;
    public static final int reason_field_other;
    public static final int reason_field_savings;
    public static final int reason_field_speculative_trading;
    public static final int recovery_back_to_login = 2131823010;
    /**
     * The two unassigned recovery fields match the step from 2131823010 to 2131823013.
     */
    public static final int recovery_hint_email;
    public static final int recovery_password_email_error;
    public static final int recovery_password_input = 2131823013;
    public static final int recovery_submit = 2131823014;
    public static final int recovery_success_emailed;
    public static final int recovery_thank_you = 2131823016;
    /**
     * Together with refer_email_or_contact_our_support, this fills the step from
     * recovery_thank_you at 2131823016 to 2131823019.
     */
    public static final int recovery_title;
    public static final int refer_email_or_contact_our_support;
    /**
     * Registration names continue the same sequence as recovery and quiz names, so inserting a
     * name here alphabetically would shift every later value by one.
     */
    public static final int reg_field_label_quiz_2 = 2131823019;
    public static final int reg_leverage_risk_warning_medium_score_user = 2131823020;
    public static final int reg_not_finished_go_to_demo_btn;
    public static final int reg_not_finished_message;
    public static final int reg_not_finished_popup_title;
    public static final int reg_questionary_cysec_apple_drops = 2131823024;
    public static final int reg_questionary_cysec_cfd_trading = 2131823025;
    public static final int reg_questionary_cysec_csb_experience = 2131823026;
    public static final int reg_questionary_cysec_csb_volume_experience = 2131823027;
    public static final int reg_questionary_cysec_facebook_buy_markets = 2131823028;
    public static final int reg_questionary_cysec_fx_experience = 2131823029;
    public static final int reg_questionary_cysec_fx_volume_experience = 2131823030;
    public static final int reg_questionary_cysec_maximum_open_position = 2131823031;
    /**
     * Each quiz block is one question id followed by its three answer ids at the next three
     * values. For example, quiz_1 is 2131823032 and its answers are 2131823033 to 2131823035.
     */
    public static final int reg_questionary_cysec_quiz_1 = 2131823032;
    public static final int reg_questionary_cysec_quiz_1_q1_answer1 = 2131823033;
    public static final int reg_questionary_cysec_quiz_1_q1_answer2 = 2131823034;
    public static final int reg_questionary_cysec_quiz_1_q1_answer3 = 2131823035;
    public static final int reg_questionary_cysec_quiz_2 = 2131823036;
    public static final int reg_questionary_cysec_quiz_2_q2_answer1 = 2131823037;
    public static final int reg_questionary_cysec_quiz_2_q2_answer2 = 2131823038;
    public static final int reg_questionary_cysec_quiz_2_q2_answer3 = 2131823039;
    public static final int reg_questionary_cysec_quiz_3 = 2131823040;
    public static final int reg_questionary_cysec_quiz_3_q3_answer1 = 2131823041;
    public static final int reg_questionary_cysec_quiz_3_q3_answer2 = 2131823042;
    public static final int reg_questionary_cysec_quiz_3_q3_answer3 = 2131823043;
    public static final int reg_questionary_cysec_quiz_4 = 2131823044;
    public static final int reg_questionary_cysec_quiz_4_q4_answer1 = 2131823045;
    public static final int reg_questionary_cysec_quiz_4_q4_answer2 = 2131823046;
    public static final int reg_questionary_cysec_quiz_4_q4_answer3 = 2131823047;
    public static final int reg_questionary_cysec_quiz_5 = 2131823048;
    public static final int reg_questionary_cysec_quiz_5_q5_answer1 = 2131823049;
    public static final int reg_questionary_cysec_quiz_5_q5_answer2 = 2131823050;
    public static final int reg_questionary_cysec_quiz_5_q5_answer3 = 2131823051;
    /**
     * These two unassigned fields fill 2131823052 and 2131823053, between 2131823051 and
     * 2131823054.
     */
    public static final int registrationWizard_subCategory;
    public static final int registration_completed;
    public static final int registration_cysec_complete = 2131823054;
    public static final int registration_default_leverage_string = 2131823055;
    public static final int registration_deposit_cancel = 2131823056;
    public static final int registration_deposit_wrong_amount = 2131823057;
    public static final int registration_electronic_verification = 2131823058;
    public static final int registration_field_label_leverage_volume_experience = 2131823059;
    public static final int registration_field_tooltip_have_primary_tin_gb = 2131823060;
    public static final int registration_knowledge_of_markets = 2131823061;
    public static final int registration_label_allow_marketing_emails = 2131823062;
    public static final int registration_leverage_asset_classes = 2131823063;
    /**
     * This fills the single step from 2131823063 to 2131823065.
     */
    public static final int registration_leverage_asset_title;
    public static final int registration_leverage_based_on = 2131823065;
    public static final int registration_leverage_bottom_message = 2131823066;
    public static final int registration_leverage_bottom_message_update = 2131823067;
    public static final int registration_leverage_chosen_contact_support = 2131823068;
    public static final int registration_leverage_chosen_contact_support_link = 2131823069;
    public static final int registration_leverage_click_here = 2131823070;
    public static final int registration_leverage_click_policy = 2131823071;
    public static final int registration_leverage_completed_leverage_update = 2131823072;
    public static final int registration_leverage_contact_support = 2131823073;
    public static final int registration_leverage_default_set = 2131823074;
    public static final int registration_leverage_default_value = 2131823075;
    public static final int registration_leverage_default_value_update = 2131823076;
    /**
     * This field and the three unassigned deposit fields below fit the gaps 2131823077 and
     * 2131823079 to 2131823081, around the assigned 2131823078 and 2131823082.
     */
    public static final int registration_leverage_deposit_based_on;
    public static final int registration_leverage_deposit_button_desc = 2131823078;
    public static final int registration_leverage_deposit_description;
    public static final int registration_leverage_deposit_header;
    public static final int registration_leverage_deposit_input_desc;
    public static final int registration_leverage_deposit_leverage = 2131823082;
    public static final int registration_leverage_description = 2131823083;
    public static final int registration_leverage_description_medium_score = 2131823084;
    public static final int registration_leverage_description_update = 2131823085;
    /**
     * The unassigned header, set_to and place_of_birth fields each fill a gap of one: 2131823086,
     * 2131823095 and 2131823101.
     */
    public static final int registration_leverage_header;
    public static final int registration_leverage_how_to_change = 2131823087;
    public static final int registration_leverage_list_header = 2131823088;
    public static final int registration_leverage_list_header_update = 2131823089;
    public static final int registration_leverage_most_popular = 2131823090;
    public static final int registration_leverage_options_info = 2131823091;
    public static final int registration_leverage_see_value = 2131823092;
    public static final int registration_leverage_selection_button = 2131823093;
    public static final int registration_leverage_set_at = 2131823094;
    public static final int registration_leverage_set_to;
    public static final int registration_leverage_up_to = 2131823096;
    public static final int registration_leverage_will_proceed_with = 2131823097;
    public static final int registration_maximum_leverage_set_at = 2131823098;
    public static final int registration_mc_phone_calls = 2131823099;
    public static final int registration_personal_info_confirmation = 2131823100;
    public static final int registration_place_of_birth;
    public static final int registration_popup_non_eu_warning_text = 2131823102;
    public static final int registration_popup_notify_company_changed_text = 2131823103;
    public static final int registration_source_of_income = 2131823104;
    public static final int relevant_compliance_state_dialog_text = 2131823105;
    public static final int relevant_compliance_state_dialog_title = 2131823106;
    public static final int reload_chat = 2131823107;
    public static final int relogin_registration_body = 2131823108;
    public static final int relogin_registration_body_eligible = 2131823109;
    public static final int relogin_registration_body_eligible_sms = 2131823110;
    public static final int relogin_registration_title = 2131823111;
    /**
     * Unassigned reminder fields fill 2131823112 and 2131823115, interleaved with assigned
     * neighbours.
     */
    public static final int reminder_alert_item_description;
    public static final int reminder_body = 2131823113;
    public static final int reminder_days = 2131823114;
    public static final int reminder_description;
    public static final int reminder_hours = 2131823116;
    public static final int reminder_minutes = 2131823117;
    public static final int reminder_notify_me_in = 2131823118;
    public static final int reminder_title = 2131823119;
    public static final int reorder = 2131823120;
    public static final int req_margin = 2131823121;
    public static final int required_margin = 2131823122;
    /**
     * This fills 2131823123, between required_margin and rest_error_connection.
     */
    public static final int required_margin_validation_on_demo;
    public static final int rest_error_connection = 2131823124;
    public static final int rest_error_no_content = 2131823125;
    public static final int rest_error_request = 2131823126;
    public static final int rest_error_server = 2131823127;
    public static final int rest_error_unexpected = 2131823128;
    public static final int restore = 2131823129;
    public static final int restore_description = 2131823130;
    public static final int restore_password = 2131823131;
    public static final int restore_success = 2131823132;
    /**
     * These five unassigned fields fill 2131823133 to 2131823137, between restore_success and
     * risk_caution_agree.
     */
    public static final int retake;
    public static final int retake_the_quiz;
    public static final int retention_category;
    public static final int retry;
    public static final int riskWarning_subCategory;
    public static final int risk_caution_agree = 2131823138;
    /**
     * The three unassigned risk fields fill 2131823139, 2131823140 and 2131823151.
     */
    public static final int risk_notification;
    public static final int risk_warning_final_confirmation_title;
    public static final int risk_warning_popup_high_click_help = 2131823141;
    public static final int risk_warning_popup_high_header = 2131823142;
    public static final int risk_warning_popup_high_hint = 2131823143;
    public static final int risk_warning_popup_high_info = 2131823144;
    public static final int risk_warning_popup_high_text = 2131823145;
    public static final int risk_warning_popup_medium_click_help = 2131823146;
    public static final int risk_warning_popup_medium_header = 2131823147;
    public static final int risk_warning_popup_medium_hint = 2131823148;
    public static final int risk_warning_popup_medium_info = 2131823149;
    public static final int risk_warning_popup_medium_text = 2131823150;
    public static final int risk_warning_type_statement_error;
    /**
     * The one-letter name s_l is used as it stands. It sorts here alphabetically and takes
     * 2131823152.
     */
    public static final int s_l = 2131823152;
    public static final int schedule_hours_end_default_time = 2131823153;
    /**
     * Unassigned fields from here to sentiment_title each fill the single missing value next to an
     * assigned neighbour. For example, schedule_hours_pattern fills 2131823154.
     */
    public static final int schedule_hours_pattern;
    public static final int schedule_hours_start_default_time = 2131823155;
    public static final int schedule_note = 2131823156;
    public static final int schedule_title = 2131823157;
    /**
     * These three unassigned screen fields fill 2131823158 to 2131823160, before search_hint at
     * 2131823161.
     */
    public static final int screen_deposit;
    public static final int screen_lead_creation;
    public static final int screen_step;
    public static final int search_hint = 2131823161;
    public static final int search_menu_title = 2131823162;
    public static final int search_result_header_text = 2131823163;
    public static final int searching = 2131823164;
    public static final int secured_by_ssl = 2131823165;
    public static final int select = 2131823166;
    public static final int select_credit_card = 2131823167;
    public static final int select_indicator = 2131823168;
    public static final int select_instruments = 2131823169;
    public static final int select_period = 2131823170;
    public static final int select_range = 2131823171;
    public static final int select_symbol = 2131823172;
    public static final int select_value = 2131823173;
    public static final int sell_capital;
    public static final int sell_caps = 2131823175;
    public static final int send_as_trailing = 2131823176;
    public static final int send_email_chooser_title;
    public static final int send_order_confirmation_text = 2131823178;
    public static final int send_order_text = 2131823179;
    public static final int sentiment_bought = 2131823180;
    public static final int sentiment_description;
    public static final int sentiment_sold = 2131823182;
    public static final int sentiment_title;
    /**
     * This and sentiment_title fill 2131823183 and 2131823184, before
     * server_code_commonly_used_password at 2131823185.
     */
    public static final int server_client_id;
    public static final int server_code_commonly_used_password = 2131823185;
    public static final int server_code_error_action_bet = 2131823186;
    public static final int server_code_error_action_bonus_approval = 2131823187;
    public static final int server_code_error_action_buy = 2131823188;
    public static final int server_code_error_action_change_leverage = 2131823189;
    public static final int server_code_error_action_change_password = 2131823190;
    public static final int server_code_error_action_redouble = 2131823191;
    public static final int server_code_error_action_rollover = 2131823192;
    public static final int server_code_error_action_send_email = 2131823193;
    public static final int server_code_error_action_sign_up = 2131823194;
    public static final int server_code_error_action_sms_verification = 2131823195;
    public static final int server_code_error_action_sms_verification_already_done = 2131823196;
    public static final int server_code_error_action_upload_documents = 2131823197;
    public static final int server_code_error_bonus_code = 2131823198;
    public static final int server_code_error_code_account_receive = 2131823199;
    public static final int server_code_error_code_auth_require_steps = 2131823200;
    public static final int server_code_error_code_user_settings_unauthorized = 2131823201;
    public static final int server_code_error_facebook_user_empty_email = 2131823202;
    public static final int server_code_error_inappropriateness_score = 2131823203;
    public static final int server_code_error_incorrect_password = 2131823204;
    public static final int server_code_error_invalid_account = 2131823205;
    public static final int server_code_error_invalid_accounts = 2131823206;
    public static final int server_code_error_invalid_country = 2131823207;
    public static final int server_code_error_invalid_credentials = 2131823208;
    public static final int server_code_error_order_edit_form_amount_shold_be_higher_than_or_equal_to = 2131823209;
    public static final int server_code_error_order_edit_form_amount_shold_be_less_than_or_equal_to = 2131823210;
    public static final int server_code_error_order_edit_form_amount_shold_be_multiple_of = 2131823211;
    public static final int server_code_error_order_edit_form_entry_limit_shold_be_higher_than_or_equal_to = 2131823212;
    public static final int server_code_error_order_edit_form_entry_limit_shold_be_less_than_or_equal_to = 2131823213;
    public static final int server_code_error_order_edit_form_entry_price_should_be_higher_then_zero = 2131823214;
    public static final int server_code_error_order_edit_form_entry_stop_shold_be_higher_than_or_equal_to = 2131823215;
    public static final int server_code_error_order_edit_form_entry_stop_shold_be_less_than_or_equal_to = 2131823216;
    public static final int server_code_error_order_edit_form_quantity_should_be_higher_than_or_equal_to = 2131823217;
    public static final int server_code_error_order_edit_form_quantity_should_be_less_than_or_equal_to = 2131823218;
    public static final int server_code_error_order_edit_form_quantity_should_be_multiple_of = 2131823219;
    public static final int server_code_error_order_edit_form_stop_loss_shold_be_higher_than_or_equal_to = 2131823220;
    public static final int server_code_error_order_edit_form_stop_loss_shold_be_less_than_or_equal_to = 2131823221;
    public static final int server_code_error_order_edit_form_stop_loss_should_be_higher_then_or_equal_to_gsl = 2131823222;
    public static final int server_code_error_order_edit_form_stop_loss_should_be_higher_then_zero = 2131823223;
    public static final int server_code_error_order_edit_form_take_profit_shold_be_higher_than_or_equal_to = 2131823224;
    public static final int server_code_error_order_edit_form_take_profit_shold_be_less_than_or_equal_to = 2131823225;
    public static final int server_code_error_order_edit_form_take_profit_should_be_higher_then_zero = 2131823226;
    /**
     * The digits in these names are part of the identifier, not the value. For example, code_1000
     * is 2131823227 and code_2000 is 2131823234, only seven apart.
     */
    public static final int server_code_error_order_validation_code_1000 = 2131823227;
    public static final int server_code_error_order_validation_code_1001 = 2131823228;
    public static final int server_code_error_order_validation_code_1002 = 2131823229;
    public static final int server_code_error_order_validation_code_1003 = 2131823230;
    public static final int server_code_error_order_validation_code_1004 = 2131823231;
    public static final int server_code_error_order_validation_code_1005 = 2131823232;
    public static final int server_code_error_order_validation_code_1006 = 2131823233;
    public static final int server_code_error_order_validation_code_2000 = 2131823234;
    public static final int server_code_error_questionnaire_validation_multiple_answers_count = 2131823235;
    public static final int server_code_error_questionnaire_validation_not_empty_field = 2131823236;
    public static final int server_code_error_reenter_credentials = 2131823237;
    public static final int server_code_error_select_account = 2131823238;
    public static final int server_code_error_session_expired = 2131823239;
    public static final int server_code_error_system_is_down = 2131823240;
    public static final int server_code_error_user_no_account = 2131823241;
    public static final int server_code_error_user_not_logged_in = 2131823242;
    public static final int server_code_error_username_already_exists = 2131823243;
    public static final int server_code_error_withdrawal_available_amount = 2131823244;
    public static final int server_code_error_withdrawal_execution = 2131823245;
    public static final int server_code_error_withdrawal_margin_call = 2131823246;
    public static final int server_code_error_withdrawal_profit_refunds = 2131823247;
    public static final int server_code_error_withdrawal_validation = 2131823248;
    public static final int server_code_info_leverage_settings_modify_close_all_positions = 2131823249;
    public static final int server_code_login_in_password_restricted = 2131823250;
    public static final int server_code_login_lockout = 2131823251;
    public static final int server_code_lower_case_required = 2131823252;
    public static final int server_code_maximum_length_out_of_range = 2131823253;
    public static final int server_code_minimum_length_out_of_range = 2131823254;
    public static final int server_code_non_latin_symbols_restricted = 2131823255;
    public static final int server_code_numerics_required = 2131823256;
    public static final int server_code_password_recently_used = 2131823257;
    public static final int server_code_special_symbols_required = 2131823258;
    public static final int server_code_upper_case_required = 2131823259;
    public static final int server_code_warning_order_edit_form_modify_position_stop_loss_pl = 2131823260;
    public static final int server_code_warning_order_edit_form_modify_position_take_profit_pl = 2131823261;
    public static final int server_format_error = 2131823262;
    /**
     * These three unassigned alert fields fill 2131823263 to 2131823265, between
     * server_format_error and setup_widgets_menu.
     */
    public static final int set_alert_button;
    public static final int set_alert_description;
    public static final int set_alert_error_no_notification_methods;
    public static final int setup_widgets_menu = 2131823266;
    public static final int short_capital = 2131823267;
    public static final int short_registration_account_exist = 2131823268;
    public static final int short_registration_regulated_provider_desc = 2131823269;
    public static final int short_registration_secure_platform_desc = 2131823270;
    public static final int short_registration_security_privacy_standards_desc = 2131823271;
    /**
     * This skips 2131823272, which belongs to short_registration_title. That field is declared
     * further down but sorts between short_registration_security_privacy_standards_desc at
     * 2131823271 and this field.
     */
    public static final int short_sign_up_company_selector_header_text = 2131823273;
    /**
     * These two unassigned fields fill 2131823274 and 2131823275, before show_in_timescale_list.
     */
    public static final int short_sign_up_title;
    public static final int shortcut_subCategory;
    public static final int show_in_timescale_list = 2131823276;
    public static final int show_messages = 2131823277;
    public static final int showcase_account_text = 2131823278;
    public static final int showcase_account_title = 2131823279;
    public static final int showcase_banner_text = 2131823280;
    public static final int showcase_banner_title = 2131823281;
    public static final int showcase_get_started = 2131823282;
    public static final int showcase_got_it = 2131823283;
    /**
     * These seven unassigned showcase fields fill 2131823284 to 2131823290, between
     * showcase_got_it and showcase_search_text.
     */
    public static final int showcase_insights_description_text;
    public static final int showcase_insights_title_text;
    public static final int showcase_open_position_description_text;
    public static final int showcase_open_position_title_text;
    public static final int showcase_register_description_text;
    public static final int showcase_register_title_text;
    public static final int showcase_search_description_text;
    public static final int showcase_search_text = 2131823291;
    public static final int showcase_search_title = 2131823292;
    /**
     * This fills 2131823293. The one-per-line count skips the next declaration, whose value
     * belongs earlier in the sequence.
     */
    public static final int showcase_search_title_text;
    /**
     * This sits out of alphabetical order. Its value 2131823272 follows name order rather than
     * declaration order, because field order inside a class does not affect any value.
     */
    public static final int short_registration_title = 2131823272;
    /**
     * This continues at 2131823294 directly after showcase_search_title_text, so the sequence
     * ignores the declaration just above.
     */
    public static final int showcase_sign_up_action = 2131823294;
    public static final int showcase_sign_up_arsenal = 2131823295;
    public static final int showcase_sign_up_first_message = 2131823296;
    public static final int showcase_sign_up_first_title = 2131823297;
    public static final int showcase_sign_up_next = 2131823298;
    public static final int showcase_sign_up_second_message = 2131823299;
    public static final int showcase_sign_up_second_title = 2131823300;
    public static final int showcase_sign_up_skip_button = 2131823301;
    public static final int showcase_sign_up_third_message = 2131823302;
    public static final int showcase_sign_up_third_title = 2131823303;
    public static final int showcase_skip = 2131823304;
    /**
     * These four unassigned amount fields fill 2131823305 to 2131823308, between showcase_skip and
     * sign_up_amount_of_initial_deposit.
     */
    public static final int sign_up_100000_usd;
    public static final int sign_up_10000_usd;
    public static final int sign_up_50000_usd;
    public static final int sign_up_all_of_above;
    public static final int sign_up_amount_of_initial_deposit = 2131823309;
    public static final int sign_up_annual_gross = 2131823310;
    public static final int sign_up_anticipated_account_turnover = 2131823311;
    /**
     * These two unassigned turnover fields fill 2131823312 and 2131823313.
     */
    public static final int sign_up_anticipated_account_turnover_new;
    public static final int sign_up_anticipated_account_turnover_question;
    public static final int sign_up_anticipated_trading_turnover = 2131823314;
    public static final int sign_up_button = 2131823315;
    /**
     * These three unassigned button fields fill 2131823316 to 2131823318, between sign_up_button
     * and sign_up_button_start.
     */
    public static final int sign_up_button_finish;
    public static final int sign_up_button_get_bonus;
    public static final int sign_up_button_next;
    public static final int sign_up_button_start = 2131823319;
    /**
     * This fills 2131823320. The class ends at 2131823323, still well below Integer.MAX_VALUE.
     */
    public static final int sign_up_cfd_do_not_entitle_any_right;
    public static final int sign_up_cfd_trade_experience = 2131823321;
    public static final int sign_up_cfd_trade_experience_25_100 = 2131823322;
    public static final int sign_up_cfd_trade_experience_never = 2131823323;
}
