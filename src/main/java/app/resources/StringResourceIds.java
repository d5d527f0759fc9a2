package app.resources;

// Resource identifiers of string resources, one per field.
/**
 * Holds the int id of each string resource as a named constant. The class is final and has only
 * static members, so it is never subclassed and never needs an instance. Each field holds the id,
 * not the text, and the text has to be looked up by that id.
 */
public final class StringResourceIds {
    /**
     * Each value set here is one greater than the field before it, and the run starts at
     * 2131820544. Because the values only ever increase, no two set values are equal. A field's
     * value can be found from its place in the list: the nth field with a value equals 2131820544
     * plus (n - 1).
     */
    public static final int aap_additional_steps_required = 2131820544;
    public static final int aap_letter_from_your_bank = 2131820545;
    public static final int aap_letter_from_your_bank_address = 2131820546;
    public static final int aap_letter_from_your_bank_dob = 2131820547;
    public static final int aap_letter_from_your_bank_full_name = 2131820548;
    public static final int aap_letter_from_your_bank_passport = 2131820549;
    public static final int aap_note = 2131820550;
    public static final int aap_perform_deposit_from_eea = 2131820551;
    public static final int aap_submit_document_ver_phone = 2131820552;
    public static final int ab_account_details_title = 2131820553;
    public static final int ab_accounts_title = 2131820554;
    /**
     * Every field without a value, like this one, is a blank static final, so Java requires each
     * one to be assigned exactly once in the static block at the end. A second assignment, or a declared field left unassigned, stops
     * compilation. Because the value is set in the static block and not at the declaration, these
     * are not compile-time constants. They cannot be switch case labels or annotation arguments,
     * and callers read the value at run time instead of copying it into their own class files.
     */
    public static final int ab_categories_title;
    public static final int ab_instrument_search_title = 2131820556;
    public static final int ab_news_title = 2131820557;
    public static final int ab_order_details_title = 2131820558;
    public static final int ab_order_editor_title = 2131820559;
    public static final int ab_orders_title = 2131820560;
    public static final int ab_position_details_title = 2131820561;
    public static final int ab_positions_title = 2131820562;
    public static final int ab_quote_details_title = 2131820563;
    public static final int ab_quotes_title = 2131820564;
    public static final int abc_action_bar_home_description = 2131820565;
    public static final int abc_action_bar_up_description = 2131820566;
    public static final int abc_action_menu_overflow_description = 2131820567;
    public static final int abc_action_mode_done = 2131820568;
    public static final int abc_activity_chooser_view_see_all = 2131820569;
    public static final int abc_activitychooserview_choose_application = 2131820570;
    public static final int abc_capital_off = 2131820571;
    public static final int abc_capital_on = 2131820572;
    public static final int abc_menu_alt_shortcut_label = 2131820573;
    public static final int abc_menu_ctrl_shortcut_label = 2131820574;
    public static final int abc_menu_delete_shortcut_label = 2131820575;
    public static final int abc_menu_enter_shortcut_label = 2131820576;
    public static final int abc_menu_function_shortcut_label = 2131820577;
    public static final int abc_menu_meta_shortcut_label = 2131820578;
    public static final int abc_menu_shift_shortcut_label = 2131820579;
    public static final int abc_menu_space_shortcut_label = 2131820580;
    public static final int abc_menu_sym_shortcut_label = 2131820581;
    public static final int abc_prepend_shortcut_label = 2131820582;
    public static final int abc_search_hint = 2131820583;
    public static final int abc_searchview_description_clear = 2131820584;
    public static final int abc_searchview_description_query = 2131820585;
    public static final int abc_searchview_description_search = 2131820586;
    public static final int abc_searchview_description_submit = 2131820587;
    public static final int abc_searchview_description_voice = 2131820588;
    public static final int abc_shareactionprovider_share_with = 2131820589;
    public static final int abc_shareactionprovider_share_with_application = 2131820590;
    public static final int abc_toolbar_collapse_description = 2131820591;
    public static final int acc_disabled_info_popup_text;
    public static final int accept;
    public static final int accept_and_want_to_trade_btn = 2131820594;
    /**
     * The text sort puts "100" ahead of the "between_" names, so the widest range comes first in
     * this group.
     */
    public static final int acceptable_risk_reward_profile_100;
    /**
     * The three risk-reward names cover 100, 0 to 50 and 50 to 100. The value 50 appears in two
     * names, and nothing here decides which one a value of exactly 50 maps to.
     */
    public static final int acceptable_risk_reward_profile_between_0_to_50;
    public static final int acceptable_risk_reward_profile_between_50_to_100;
    /**
     * Worked check of the numbering: this is the 55th field, and 2131820544 + 54 = 2131820598.
     */
    public static final int account = 2131820598;
    /**
     * The uppercase 'S' sorts before '_', so this name comes right after "account" and before
     * every "account_" name.
     */
    /**
     * accountSettings_subCategory sorts before account_already_exists_popup_msg because 'S' comes
     * before '_' in ASCII. The ids follow the same order: 2131820599, then 2131820600.
     */
    public static final int accountSettings_subCategory;
    public static final int account_already_exists_popup_msg;
    public static final int account_balance = 2131820601;
    public static final int account_bonuses = 2131820602;
    public static final int account_classification_app_status_approved;
    public static final int account_classification_app_status_in_review;
    public static final int account_classification_app_status_rejected;
    public static final int account_classification_app_status_title = 2131820606;
    public static final int account_classification_apply_btn;
    public static final int account_classification_apply_now_btn;
    public static final int account_classification_continue_btn;
    public static final int account_classification_title;
    public static final int account_classification_type_additional_desc = 2131820611;
    public static final int account_classification_type_additional_rejected_desc;
    public static final int account_classification_type_desc_link = 2131820613;
    public static final int account_classification_type_elective_professional = 2131820614;
    public static final int account_classification_type_elective_professional_desc = 2131820615;
    public static final int account_classification_type_retail = 2131820616;
    public static final int account_classification_type_retail_desc = 2131820617;
    public static final int account_classification_type_title = 2131820618;
    public static final int account_code_header_text = 2131820619;
    public static final int account_currencty_header_text = 2131820620;
    public static final int account_currency_header_text = 2131820621;
    public static final int account_details_header = 2131820622;
    public static final int account_disabled_information;
    public static final int account_equity = 2131820624;
    public static final int account_fpl = 2131820625;
    public static final int account_free_margin = 2131820626;
    public static final int account_funds_management_title = 2131820627;
    public static final int account_header = 2131820628;
    public static final int account_id_header_text = 2131820629;
    /**
     * The account_info_*_hint ids run from 2131820630 to 2131820640 but skip 2131820638. The hints
     * therefore cannot be walked by adding 1 to the first id.
     */
    public static final int account_info_balance_hint;
    public static final int account_info_bonuses_hint;
    public static final int account_info_equity_hint;
    public static final int account_info_free_margin_hint;
    public static final int account_info_maintenance_margin_hint;
    public static final int account_info_margin_hint;
    public static final int account_info_margin_lvl_hint;
    public static final int account_info_pending_deposit_hint;
    public static final int account_info_pending_deposit_title = 2131820638;
    public static final int account_info_pl_hint;
    public static final int account_info_spread_rebate_hint;
    public static final int account_info_title = 2131820641;
    public static final int account_maintenance_margin = 2131820642;
    public static final int account_margin = 2131820643;
    public static final int account_margin_level = 2131820644;
    public static final int account_net_pl = 2131820645;
    public static final int account_open_pl = 2131820646;
    public static final int account_pending_deposit = 2131820647;
    public static final int account_pending_deposit_hint = 2131820648;
    public static final int account_settings_additional_information_body = 2131820649;
    public static final int account_settings_additional_information_header;
    public static final int account_settings_adjust_leverage = 2131820651;
    public static final int account_settings_benefits_and_risks_selector;
    public static final int account_settings_changes_saved = 2131820653;
    public static final int account_settings_changes_saved_failed = 2131820654;
    public static final int account_settings_click_here_to_see_leverage = 2131820655;
    public static final int account_settings_click_here_to_see_policy = 2131820656;
    public static final int account_settings_current_leverage;
    public static final int account_settings_customer_info_account_code = 2131820658;
    public static final int account_settings_customer_info_account_tax_information = 2131820659;
    public static final int account_settings_customer_info_other_tax_residency = 2131820660;
    public static final int account_settings_email;
    public static final int account_settings_example = 2131820662;
    public static final int account_settings_hint_current_password;
    public static final int account_settings_hint_new_password;
    public static final int account_settings_hint_verify_password;
    public static final int account_settings_leverage_descr = 2131820666;
    public static final int account_settings_leverage_profiles_selector;
    public static final int account_settings_links = 2131820668;
    public static final int account_settings_margin_call = 2131820669;
    public static final int account_settings_market_reviews = 2131820670;
    public static final int account_settings_marketing_preferences_checkbox_label = 2131820671;
    public static final int account_settings_marketing_preferences_learn_more = 2131820672;
    public static final int account_settings_marketing_preferences_privacy = 2131820673;
    public static final int account_settings_marketing_preferences_title = 2131820674;
    public static final int account_settings_menu_item;
    public static final int account_settings_notification_education = 2131820676;
    public static final int account_settings_notifications_form_description = 2131820677;
    public static final int account_settings_notifications_form_email = 2131820678;
    public static final int account_settings_notifications_form_push = 2131820679;
    public static final int account_settings_notifications_form_sms = 2131820680;
    public static final int account_settings_notifications_form_type = 2131820681;
    public static final int account_settings_notifications_form_type_education = 2131820682;
    public static final int account_settings_notifications_form_type_margin_call = 2131820683;
    public static final int account_settings_notifications_form_type_market_reviews = 2131820684;
    public static final int account_settings_notifications_form_type_news_announcements = 2131820685;
    public static final int account_settings_notifications_form_type_platform_updates = 2131820686;
    public static final int account_settings_notifications_form_type_promotions = 2131820687;
    public static final int account_settings_platform_updates = 2131820688;
    public static final int account_settings_promotions = 2131820689;
    public static final int account_settings_save_btn = 2131820690;
    public static final int account_settings_saving = 2131820691;
    public static final int account_settings_sms = 2131820692;
    public static final int account_settings_type = 2131820693;
    public static final int account_spread_rebate = 2131820694;
    public static final int account_total = 2131820695;
    public static final int account_type = 2131820696;
    public static final int account_type_cfd;
    public static final int account_type_spread_betting;
    public static final int account_used_margin = 2131820699;
    public static final int account_withdrawal = 2131820700;
    public static final int accounts_tab = 2131820701;
    public static final int action_add_alert = 2131820702;
    public static final int action_add_to_watchlist = 2131820703;
    public static final int action_after_login;
    public static final int action_autoclose;
    public static final int action_browse_id_photo_back;
    public static final int action_browse_id_photo_front;
    public static final int action_browse_photo_residence;
    public static final int action_click_help_residence;
    public static final int action_click_id_back;
    public static final int action_click_id_cancel = 2131820711;
    public static final int action_click_id_help;
    public static final int action_click_id_help_back;
    public static final int action_click_id_pre_upload = 2131820714;
    public static final int action_click_id_upload;
    /**
     * action_click_ and action_clk_ are separate prefixes, each with its own ids. A name has to be
     * matched in full, because the two prefixes do not share one group.
     */
    public static final int action_click_message;
    public static final int action_click_no_thanks;
    public static final int action_click_other_documents = 2131820718;
    public static final int action_click_other_documents_browse = 2131820719;
    public static final int action_click_other_documents_close;
    public static final int action_click_other_documents_drop_list;
    public static final int action_click_other_documents_submit;
    public static final int action_click_rate_us;
    public static final int action_click_remind_me_later;
    public static final int action_click_residence_cancel = 2131820725;
    public static final int action_click_residence_help_back;
    public static final int action_click_residence_upload;
    public static final int action_click_vc_back;
    public static final int action_click_vc_contact_support = 2131820729;
    public static final int action_click_vcc_back;
    public static final int action_click_vcc_contact_us = 2131820731;
    public static final int action_click_vcc_deposit;
    public static final int action_click_vcc_dropdown_list;
    public static final int action_click_vcc_verify = 2131820734;
    public static final int action_client_leverage_changed;
    public static final int action_client_submit;
    /**
     * 'B' sorts before every lowercase letter, so this field comes ahead of action_clk_back.
     */
    /**
     * action_clk_BonusBanner sorts first among the action_clk_ names because upper-case letters
     * come before lower-case ones in ASCII.
     */
    public static final int action_clk_BonusBanner;
    public static final int action_clk_back;
    public static final int action_clk_banner;
    public static final int action_clk_bonus_offer;
    public static final int action_clk_cancel;
    /**
     * client_offer1 to client_offer3 happen to have consecutive ids, 2131820742 to 2131820744.
     * Nothing in this class keeps that true, so each one should be read by name and not by index.
     */
    public static final int action_clk_client_offer1;
    public static final int action_clk_client_offer2;
    public static final int action_clk_client_offer3;
    public static final int action_clk_close;
    public static final int action_clk_close_position_send_order = 2131820746;
    public static final int action_clk_confirm;
    public static final int action_clk_create_new_account;
    public static final int action_clk_decline;
    public static final int action_clk_deposit;
    public static final int action_clk_deposit_now;
    public static final int action_clk_deposit_own_amount;
    public static final int action_clk_deposit_own_amount_with_no_bonus;
    public static final int action_clk_do_not_confirm;
    public static final int action_clk_forceUpdate;
    public static final int action_clk_forget_password;
    public static final int action_clk_have_account;
    public static final int action_clk_insurance_checkbox;
    public static final int action_clk_insurance_more_info;
    public static final int action_clk_insurance_question;
    public static final int action_clk_insurance_terms;
    public static final int action_clk_login;
    public static final int action_clk_notification;
    public static final int action_clk_ok;
    public static final int action_clk_proceed;
    public static final int action_clk_proceed_without;
    /**
     * This name and action_clk_send_order differ only in letter case and an underscore. They are
     * separate fields with separate values, 2131820767 and 2131820768. Using one in place of the
     * other picks a different string.
     */
    public static final int action_clk_sendOrder = 2131820767;
    /**
     * The '_' after "send" sorts after the uppercase 'O' in action_clk_sendOrder, so this field
     * comes second and takes the next value.
     */
    public static final int action_clk_send_order = 2131820768;
    public static final int action_clk_shortcut_favorites;
    public static final int action_clk_shortcut_my_account;
    public static final int action_clk_shortcut_open_positions;
    public static final int action_clk_shortcut_popular;
    public static final int action_clk_start_trading;
    public static final int action_clk_switch_real;
    public static final int action_clk_switch_to_demo;
    public static final int action_clk_terms;
    public static final int action_clk_verify;
    public static final int action_close = 2131820778;
    public static final int action_close_message;
    public static final int action_display;
    public static final int action_display_help_id;
    public static final int action_display_help_residence;
    public static final int action_display_ineligible_country;
    public static final int action_display_other_documents;
    public static final int action_display_upload_proof_id;
    public static final int action_display_upload_residence;
    public static final int action_instrument_selected;
    public static final int action_launch;
    public static final int action_new_order_buy = 2131820789;
    public static final int action_new_order_sell = 2131820790;
    public static final int action_no_connection_error = 2131820791;
    public static final int action_proceed = 2131820792;
    public static final int action_pushID_assigned;
    public static final int action_registration_step_display;
    public static final int action_registration_step_next;
    public static final int action_registration_step_previous;
    public static final int action_remove_from_watchlist = 2131820797;
    public static final int action_result_unknown_error = 2131820798;
    public static final int action_server_close_order_status = 2131820799;
    public static final int action_server_compliant_approved = 2131820800;
    public static final int action_server_id_approved_back = 2131820801;
    public static final int action_server_id_approved_front = 2131820802;
    public static final int action_server_id_in_review_back = 2131820803;
    public static final int action_server_id_in_review_front = 2131820804;
    public static final int action_server_id_rejected_back = 2131820805;
    public static final int action_server_id_rejected_front = 2131820806;
    public static final int action_server_id_upload_approved = 2131820807;
    public static final int action_server_id_upload_rejected = 2131820808;
    public static final int action_server_other_documents_approved = 2131820809;
    public static final int action_server_other_documents_rejected = 2131820810;
    public static final int action_server_residence_approved = 2131820811;
    public static final int action_server_residence_in_review = 2131820812;
    public static final int action_server_residence_upload_approved = 2131820813;
    public static final int action_server_residence_upload_rejected = 2131820814;
    public static final int action_server_response;
    public static final int action_server_vcc_verified;
    public static final int action_take_photo_id_back;
    public static final int action_take_photo_id_front;
    public static final int action_take_photo_residence;
    public static final int action_termsChecked = 2131820820;
    public static final int action_trade_guard_expired = 2131820821;
    public static final int action_upload_upload_residence = 2131820822;
    public static final int action_vc_display;
    public static final int activeBonusBanner_subCategory;
    public static final int add_alert = 2131820825;
    public static final int add_alert_menu = 2131820826;
    public static final int add_indicator = 2131820827;
    public static final int add_new_symbols = 2131820828;
    public static final int add_timescale = 2131820829;
    public static final int add_to_watchlist = 2131820830;
    public static final int add_widgets_menu = 2131820831;
    public static final int additional_bonus_title = 2131820832;
    public static final int afterLoginBonusNonElig_subCategory;
    public static final int afterLoginBonus_subCategory;
    public static final int alert_type;
    public static final int alert_types_dialog_description;
    public static final int alert_types_dialog_title;
    public static final int alerts_email = 2131820838;
    public static final int alerts_empty_list_body = 2131820839;
    public static final int alerts_empty_list_title = 2131820840;
    public static final int alerts_notification_type_title = 2131820841;
    public static final int alerts_push_notifications = 2131820842;
    public static final int alerts_trigger_title = 2131820843;
    public static final int alerts_type_daily_change = 2131820844;
    public static final int alerts_type_price_alert = 2131820845;
    public static final int alerts_type_reminder = 2131820846;
    public static final int alerts_type_title = 2131820847;
    public static final int alerts_type_traders_trend_buy = 2131820848;
    public static final int alerts_type_traders_trend_sell = 2131820849;
    public static final int already_in_list_header_text = 2131820850;
    public static final int and = 2131820851;
    /**
     * These income bands are ordered as text, not by amount. For example, 250001_500000
     * (2131820853) comes before 25001_50000 (2131820854), because "250001" is less than "25001" as
     * a string. Also, over_1000000 and under_25000 come last. Code that shows the bands from
     * lowest to highest cannot rely on walking the values in order.
     */
    public static final int annual_income_100001_250000 = 2131820852;
    public static final int annual_income_250001_500000 = 2131820853;
    public static final int annual_income_25001_50000 = 2131820854;
    public static final int annual_income_500001_750000 = 2131820855;
    public static final int annual_income_50001_100000 = 2131820856;
    public static final int annual_income_750001_1000000 = 2131820857;
    /**
     * Here "over" sorts before "under", so the top band's value, 2131820858, is one less than the
     * bottom band's value, 2131820859.
     */
    public static final int annual_income_over_1000000 = 2131820858;
    public static final int annual_income_under_25000 = 2131820859;
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 2131820861;
    public static final int apply = 2131820862;
    public static final int approve = 2131820863;
    public static final int appsflyer_event_deposit_name = 2131820864;
    public static final int appsflyer_event_full_registration;
    public static final int appsflyer_event_registration_name = 2131820866;
    public static final int appsflyer_event_registration_step1 = 2131820867;
    public static final int appsflyer_event_sms_verification;
    public static final int ask_text = 2131820869;
    public static final int asset_200_bonds_indices;
    public static final int asset_300_bonds_indices;
    public static final int at_sign = 2131820872;
    public static final int atmAmount;
    public static final int atmAmount_na;
    public static final int attach_order = 2131820875;
    public static final int attached_pips = 2131820876;
    public static final int auth_back_to_login = 2131820877;
    public static final int auth_create_account = 2131820878;
    public static final int auth_forgot_password = 2131820879;
    public static final int auth_new_user_tablet = 2131820880;
    public static final int auth_reset_password = 2131820881;
    public static final int auth_screen_risk_warning_message = 2131820882;
    public static final int auth_time;
    public static final int auth_type;
    public static final int auth_type_apple;
    public static final int auth_type_autologin = 2131820886;
    public static final int auth_type_facebook;
    public static final int auth_type_google;
    public static final int auth_type_regular;
    public static final int auth_type_undefined;
    public static final int auto_withdrawal_note = 2131820891;
    public static final int available_for_withdraw;
    /**
     * The leverage values are also sorted as text: avel_100, avel_200 and avel_300 come before
     * avel_50, and avel_none comes last. The value 2131820896 belongs to the 50 option, even
     * though it falls after the 300 option.
     */
    public static final int average_leverage_avel_100 = 2131820893;
    public static final int average_leverage_avel_200 = 2131820894;
    public static final int average_leverage_avel_300 = 2131820895;
    public static final int average_leverage_avel_50 = 2131820896;
    public static final int average_leverage_avel_none = 2131820897;
    public static final int awaiting_indicators = 2131820898;
    public static final int back_to_demo;
    public static final int back_to_real;
    public static final int balance;
    public static final int bannerClickBonusNonElig_subCategory;
    public static final int bannerClickBonus_subCategory;
    public static final int bannerCompleteRegistrationNonElig_subCategory;
    public static final int bannerCompleteRegistration_subCategory;
    public static final int banner_click_eligible = 2131820906;
    public static final int banner_click_eligible_sms = 2131820907;
    public static final int banner_click_non_eligible = 2131820908;
    public static final int banner_click_title = 2131820909;
    public static final int banner_deposit = 2131820910;
    public static final int banner_deposit_bonus;
    public static final int banner_deposit_eligible_new;
    public static final int banner_deposit_funds = 2131820913;
    public static final int banner_deposit_new;
    public static final int banner_documents_in_review;
    public static final int banner_eligible_start_with_full_registration = 2131820916;
    public static final int banner_margin_alert;
    public static final int banner_quiz;
    public static final int banner_quiz_no_bonus;
    public static final int banner_sms_verification;
    public static final int banner_sms_verification_no_bonus;
    public static final int banner_start_with_first_deposit = 2131820922;
    public static final int banner_start_with_full_registration;
    public static final int banner_start_with_full_registration_and_verify_phone_bonus;
    public static final int banner_switch_to_real;
    public static final int banner_upload_documents = 2131820926;
    public static final int banner_upload_documents_continue_trading;
    public static final int banner_upload_documents_eligible_new;
    public static final int banner_upload_documents_new;
    public static final int banner_upload_documents_not_compliant = 2131820930;
    public static final int banner_verify_account_continue_trading;
    public static final int banner_verify_credit_card;
    public static final int banner_verify_your_account_text = 2131820933;
    public static final int banner_wait_a_call;
    public static final int basic_offer = 2131820935;
    public static final int basket_instruments_desc;
    public static final int basket_instruments_popup_message;
    public static final int basket_instruments_title = 2131820938;
    public static final int basket_start_date;
    public static final int basket_start_price;
    public static final int best_value;
    public static final int bid_text = 2131820942;
    public static final int bonusApprovalPopupUnified_subCategory;
    public static final int bonusOffer_subCategory;
    public static final int bonus_account_bonus_expired;
    public static final int bonus_account_bonus_expires;
    public static final int bonus_account_bonus_explain;
    public static final int bonus_account_bonus_in_progress = 2131820948;
    public static final int bonus_account_bonus_in_progress_explain = 2131820949;
    public static final int bonus_account_bonus_lost;
    public static final int bonus_account_bonus_next_bonuses_explain;
    public static final int bonus_account_completed_bonuses = 2131820952;
    public static final int bonus_account_contact_support = 2131820953;
    public static final int bonus_account_earn_bonus;
    public static final int bonus_account_empty_bonuses_page = 2131820955;
    public static final int bonus_account_empty_completed_bonuses = 2131820956;
    public static final int bonus_account_empty_in_progress_bonuses = 2131820957;
    public static final int bonus_account_empty_next_bonuses = 2131820958;
    public static final int bonus_account_next_bonuses = 2131820959;
    public static final int bonus_account_you_earned;
    public static final int bonus_offers = 2131820961;
    public static final int bonuses;
    public static final int bottom_sheet_behavior = 2131820963;
    public static final int bought = 2131820964;
    public static final int brand_name = 2131820965;
    public static final int brand_support_email = 2131820966;
    public static final int button_save = 2131820967;
    public static final int buy_capital;
    public static final int buy_caps = 2131820969;
    public static final int call_schedule_validation_error;
    public static final int cancel;
    public static final int cancel_order = 2131820972;
    public static final int cancel_order_confirmation_text = 2131820973;
    public static final int cancel_small;
    public static final int cant_cancel_order_menu = 2131820975;
    public static final int cant_close_position_menu_item = 2131820976;
    public static final int cant_edit_order_menu = 2131820977;
    public static final int cant_protect_position_menu_item = 2131820978;
    public static final int cant_share_files = 2131820979;
    public static final int cash_header_text = 2131820980;
    public static final int cashierDialog_subCategory;
    public static final int category_commodities = 2131820982;
    public static final int category_currencies = 2131820983;
    public static final int category_energy = 2131820984;
    public static final int category_filter = 2131820985;
    public static final int category_filters_country = 2131820986;
    public static final int category_filters_sector = 2131820987;
    public static final int category_filters_title = 2131820988;
    public static final int category_indices = 2131820989;
    public static final int category_metals = 2131820990;
    public static final int category_shares = 2131820991;
    public static final int cc_verify_legal_txt = 2131820992;
    public static final int cf_bonusAmount;
    public static final int cf_bonusCurrency;
    public static final int cf_bonusType;
    public static final int cf_currentPoints;
    public static final int cf_instrument_name;
    public static final int cf_is_tg_available = 2131820998;
    public static final int cf_is_tg_enabled = 2131820999;
    public static final int cf_order_form_type;
    public static final int cf_rate_us_reason;
    public static final int cf_targetPoints;
    public static final int cf_tg_expiration = 2131821003;
    /**
     * The last field's value, 2131821004, is 460 more than the first. This matches its place as
     * the 461st field.
     */
    public static final int cf_tg_order_amount = 2131821004;

    // Holder of string resource ids for chart, column, country and other interface texts.
    /**
     * Each field given a value here is a compile-time constant, so the Java compiler copies the
     * number into every class that reads it, and it can serve as a switch case label. A class
     * built against an older value keeps that older number until it is recompiled. Within a run,
     * the values rise by one per declaration. The names are ordered by the byte value of their
     * characters, so a name's spelling alone decides where it sits in the list.
     */
    public static final int cf_tg_order_pl = 2131821005;
    public static final int cf_tg_position_amount = 2131821006;
    public static final int cf_tg_position_direction = 2131821007;
    public static final int cf_tg_position_id = 2131821008;
    public static final int cf_tg_price = 2131821009;
    public static final int change_company_popup_text = 2131821010;
    public static final int character_counter_content_description = 2131821011;
    public static final int character_counter_overflowed_content_description = 2131821012;
    public static final int character_counter_pattern = 2131821013;
    public static final int chart_details = 2131821014;
    public static final int chart_details_hideall = 2131821015;
    public static final int chart_details_indicators = 2131821016;
    public static final int chart_details_legend = 2131821017;
    public static final int chart_details_portfolio = 2131821018;
    public static final int chart_details_zoomtofit = 2131821019;
    public static final int chart_metrics_current_rate = 2131821020;
    /**
     * Period labels come in a short form and a full_ form. "day" sorts ahead of "full_", so the
     * short day label (2131821021) comes before the whole full_ block (2131821022 to 2131821034).
     * The other short forms follow that block, starting with hour1 at 2131821035.
     */
    public static final int chart_params_aggregation_period_day = 2131821021;
    public static final int chart_params_aggregation_period_full_day = 2131821022;
    public static final int chart_params_aggregation_period_full_hour1 = 2131821023;
    public static final int chart_params_aggregation_period_full_hour2 = 2131821024;
    public static final int chart_params_aggregation_period_full_hour4 = 2131821025;
    public static final int chart_params_aggregation_period_full_hour6 = 2131821026;
    public static final int chart_params_aggregation_period_full_hour8 = 2131821027;
    /**
     * Suffixes compare as text, not as numbers. min10, min15 and min30 come before min5 because
     * '1' and '3' sort before '5'. That is why full_min5 holds 2131821032, after full_min30 at
     * 2131821031, and not a value next to full_min1.
     */
    public static final int chart_params_aggregation_period_full_min1 = 2131821028;
    public static final int chart_params_aggregation_period_full_min10 = 2131821029;
    public static final int chart_params_aggregation_period_full_min15 = 2131821030;
    public static final int chart_params_aggregation_period_full_min30 = 2131821031;
    public static final int chart_params_aggregation_period_full_min5 = 2131821032;
    public static final int chart_params_aggregation_period_full_month = 2131821033;
    public static final int chart_params_aggregation_period_full_week = 2131821034;
    public static final int chart_params_aggregation_period_hour1 = 2131821035;
    public static final int chart_params_aggregation_period_hour2 = 2131821036;
    public static final int chart_params_aggregation_period_hour4 = 2131821037;
    public static final int chart_params_aggregation_period_hour6 = 2131821038;
    public static final int chart_params_aggregation_period_hour8 = 2131821039;
    /**
     * The short forms follow the same text order as the full_ block: min1, min10, min15, min30 and
     * then min5 (2131821040 to 2131821044), with month and week last.
     */
    public static final int chart_params_aggregation_period_min1 = 2131821040;
    public static final int chart_params_aggregation_period_min10 = 2131821041;
    public static final int chart_params_aggregation_period_min15 = 2131821042;
    public static final int chart_params_aggregation_period_min30 = 2131821043;
    public static final int chart_params_aggregation_period_min5 = 2131821044;
    public static final int chart_params_aggregation_period_month = 2131821045;
    public static final int chart_params_aggregation_period_week = 2131821046;
    public static final int chart_params_minute = 2131821047;
    public static final int chart_params_month = 2131821048;
    public static final int chart_params_today = 2131821049;
    public static final int chart_params_week = 2131821050;
    public static final int chart_params_year = 2131821051;
    public static final int chart_params_ytd = 2131821052;
    public static final int chart_prompt;
    public static final int chart_range_day = 2131821054;
    public static final int chart_range_hour = 2131821055;
    public static final int chart_range_month = 2131821056;
    public static final int chart_range_week = 2131821057;
    public static final int chart_range_year = 2131821058;
    public static final int chart_settings = 2131821059;
    public static final int chart_type = 2131821060;
    public static final int check_icon = 2131821061;
    public static final int chip_text = 2131821062;
    public static final int choose_server = 2131821063;
    public static final int choose_server_and_api = 2131821064;
    public static final int clear_all = 2131821065;
    public static final int clear_search_field_menu = 2131821066;
    public static final int clear_text_end_icon_content_description = 2131821067;
    public static final int clearing_code_header_text = 2131821068;
    public static final int click_here;
    public static final int close = 2131821070;
    /**
     * Upper-case letters sort before '_', so closePosition_subCategory (2131821071) comes ahead of
     * close_position_confirmation_text and the other close_position_ names.
     */
    public static final int closePosition_subCategory = 2131821071;
    public static final int close_position_confirmation_text;
    public static final int close_position_quantity_cfd = 2131821073;
    public static final int close_position_quantity_frx = 2131821074;
    public static final int close_position_spread_amount;
    public static final int close_position_trade_guard_save = 2131821076;
    public static final int closed_position_trade_guard_apply = 2131821077;
    public static final int closed_position_trade_guard_expire = 2131821078;
    public static final int closed_position_trade_guard_profit = 2131821079;
    public static final int column_ask = 2131821080;
    public static final int column_bid = 2131821081;
    public static final int column_cash = 2131821082;
    public static final int column_close;
    public static final int column_currency_code = 2131821084;
    public static final int column_equity = 2131821085;
    public static final int column_fpl = 2131821086;
    public static final int column_high = 2131821087;
    public static final int column_low = 2131821088;
    public static final int column_margin = 2131821089;
    public static final int column_open = 2131821090;
    public static final int column_order_account = 2131821091;
    public static final int column_order_ask = 2131821092;
    public static final int column_order_bid = 2131821093;
    public static final int column_order_close_time = 2131821094;
    public static final int column_order_create_time = 2131821095;
    public static final int column_order_expir = 2131821096;
    public static final int column_order_id = 2131821097;
    public static final int column_order_oco_id = 2131821098;
    public static final int column_order_parent_id = 2131821099;
    public static final int column_order_position_id = 2131821100;
    public static final int column_order_price = 2131821101;
    public static final int column_order_quantity = 2131821102;
    public static final int column_order_status = 2131821103;
    public static final int column_order_stop_loss = 2131821104;
    public static final int column_order_take_profit = 2131821105;
    public static final int column_order_type = 2131821106;
    public static final int column_percent_change = 2131821107;
    public static final int column_position_account = 2131821108;
    public static final int column_position_ask = 2131821109;
    public static final int column_position_bid = 2131821110;
    public static final int column_position_code = 2131821111;
    public static final int column_position_fpl = 2131821112;
    public static final int column_position_margin = 2131821113;
    public static final int column_position_quantity = 2131821114;
    public static final int column_position_side = 2131821115;
    public static final int column_position_stop_loss = 2131821116;
    public static final int column_position_take_profit = 2131821117;
    public static final int column_position_time = 2131821118;
    public static final int column_position_trade_price = 2131821119;
    public static final int column_setup_hint = 2131821120;
    public static final int column_spread = 2131821121;
    public static final int column_title_symbol = 2131821122;
    public static final int column_volume = 2131821123;
    public static final int column_weekly_chart = 2131821124;
    /**
     * The sequence skips 2131821125 here. column_weekly_chart holds 2131821124 and this field
     * holds 2131821126, so none of the constants listed holds 2131821125. After this step, values
     * again rise by exactly one per declaration. For example, country_item (2131821383) and
     * country_na (2131821426) are 43 declarations apart and 43 apart in value.
     */
    public static final int com_facebook_device_auth_instructions = 2131821126;
    public static final int com_facebook_image_download_unknown_error = 2131821127;
    public static final int com_facebook_internet_permission_error_message = 2131821128;
    public static final int com_facebook_internet_permission_error_title = 2131821129;
    public static final int com_facebook_like_button_liked = 2131821130;
    public static final int com_facebook_like_button_not_liked = 2131821131;
    public static final int com_facebook_loading = 2131821132;
    public static final int com_facebook_loginview_cancel_action = 2131821133;
    public static final int com_facebook_loginview_log_in_button = 2131821134;
    public static final int com_facebook_loginview_log_in_button_continue = 2131821135;
    public static final int com_facebook_loginview_log_in_button_long = 2131821136;
    public static final int com_facebook_loginview_log_out_action = 2131821137;
    public static final int com_facebook_loginview_log_out_button = 2131821138;
    public static final int com_facebook_loginview_logged_in_as = 2131821139;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131821140;
    public static final int com_facebook_send_button_text = 2131821141;
    public static final int com_facebook_share_button_text = 2131821142;
    public static final int com_facebook_smart_device_instructions = 2131821143;
    public static final int com_facebook_smart_device_instructions_or = 2131821144;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131821145;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131821146;
    public static final int com_facebook_smart_login_confirmation_title = 2131821147;
    public static final int com_facebook_tooltip_default = 2131821148;
    public static final int commentary_date_format_pattern;
    public static final int commentary_date_parse_format_pattern;
    public static final int commentary_source;
    public static final int commentary_title;
    public static final int commodities_transactions_total_volume_field_1_50;
    public static final int commodities_transactions_total_volume_field_2500_10000;
    public static final int commodities_transactions_total_volume_field_500_2500;
    public static final int commodities_transactions_total_volume_field_50_250;
    public static final int commodities_transactions_total_volume_field_5_50 = 2131821157;
    public static final int commodities_transactions_total_volume_field_none;
    public static final int commodities_transactions_total_volume_field_over_10000;
    public static final int commodities_transactions_total_volume_field_over_250K;
    public static final int commodities_transactions_total_volume_field_to_1;
    public static final int commodities_transactions_total_volume_field_to_5 = 2131821162;
    public static final int commodities_transactions_total_volume_field_to_500;
    public static final int commodities_with_leverage_field_amount_11_25;
    public static final int commodities_with_leverage_field_amount_1_10;
    public static final int commodities_with_leverage_field_amount_1_25;
    public static final int commodities_with_leverage_field_amount_25_100;
    public static final int commodities_with_leverage_field_amount_26_40;
    public static final int commodities_with_leverage_field_amount_over_100;
    public static final int commodities_with_leverage_field_more_than_40;
    public static final int commodities_with_leverage_field_none;
    /**
     * Names prefixed common_google_play_services_ fall after the commodities_ names because in
     * "commo" followed by 'n' versus 'd', 'n' sorts later. They precede common_open_on_phone
     * (2131821187) because "g" comes before "o".
     */
    public static final int common_google_play_services_enable_button = 2131821172;
    public static final int common_google_play_services_enable_text = 2131821173;
    public static final int common_google_play_services_enable_title = 2131821174;
    public static final int common_google_play_services_install_button = 2131821175;
    public static final int common_google_play_services_install_text = 2131821176;
    public static final int common_google_play_services_install_title = 2131821177;
    public static final int common_google_play_services_notification_channel_name = 2131821178;
    public static final int common_google_play_services_notification_ticker = 2131821179;
    public static final int common_google_play_services_unknown_issue = 2131821180;
    public static final int common_google_play_services_unsupported_text = 2131821181;
    public static final int common_google_play_services_update_button = 2131821182;
    public static final int common_google_play_services_update_text = 2131821183;
    public static final int common_google_play_services_update_title = 2131821184;
    public static final int common_google_play_services_updating_text = 2131821185;
    public static final int common_google_play_services_wear_update_text = 2131821186;
    public static final int common_open_on_phone = 2131821187;
    public static final int common_signin_button_text = 2131821188;
    public static final int common_signin_button_text_long = 2131821189;
    public static final int complaint_subCategory = 2131821190;
    public static final int completed_verification_bonus;
    public static final int compliance_bonus_title;
    public static final int configuration_prod_env_demo_link;
    public static final int configuration_prod_env_demo_platform;
    public static final int configuration_prod_env_live_link;
    public static final int configuration_prod_env_live_platform;
    public static final int configuration_prod_env_name;
    public static final int configuration_qa_env_demo_link;
    public static final int configuration_qa_env_demo_platform;
    public static final int configuration_qa_env_live_link;
    public static final int configuration_qa_env_live_platform;
    public static final int configuration_qa_env_name;
    public static final int confirm;
    /**
     * Mixed-case names follow the same byte order as closePosition_subCategory.
     * confirmAdditionalBonus_subCategory, confirmIDBonus_subCategory and
     * confirmResidenceBonus_subCategory (2131821204 to 2131821206) all sort after confirm and
     * before confirm_award_dialog_message (2131821207). This is because 'A', 'I' and 'R' all
     * precede '_'.
     */
    public static final int confirmAdditionalBonus_subCategory = 2131821204;
    public static final int confirmIDBonus_subCategory = 2131821205;
    public static final int confirmResidenceBonus_subCategory = 2131821206;
    public static final int confirm_award_dialog_message = 2131821207;
    public static final int confirm_award_dialog_title;
    public static final int confirm_bonus_dialog_message = 2131821209;
    public static final int confirm_bonus_dialog_title = 2131821210;
    public static final int confirm_exit;
    public static final int confirm_revert_changes = 2131821212;
    public static final int confirm_sign_up = 2131821213;
    /**
     * congratDialogNonElig_subCategory sorts before congratDialog_subCategory because 'N' precedes
     * '_' in byte order.
     */
    public static final int congratDialogNonElig_subCategory;
    public static final int congratDialog_subCategory;
    public static final int congrats_you_made_profit;
    public static final int cont_oco_pair_text = 2131821217;
    public static final int cont_order_text = 2131821218;
    public static final int cont_orders_text = 2131821219;
    public static final int contact_us_menu_item_title;
    public static final int copyright = 2131821221;
    /**
     * cosmos_bought (2131821222) precedes cosmos_buy (2131821223) because 'o' sorts before 'u'.
     * The whole cosmos_screen_ block then comes after cosmos_buy and before cosmos_sell
     * (2131821269), because 'c' falls between 'b' and 's'.
     */
    public static final int cosmos_bought = 2131821222;
    public static final int cosmos_buy = 2131821223;
    public static final int cosmos_screen_account;
    public static final int cosmos_screen_account_closed_positions;
    public static final int cosmos_screen_account_orders;
    public static final int cosmos_screen_available_for_withdraw;
    public static final int cosmos_screen_bonus_approve_popup;
    public static final int cosmos_screen_bonuses;
    public static final int cosmos_screen_cancel_order;
    public static final int cosmos_screen_confirmation_close_position;
    public static final int cosmos_screen_confirmation_deposit;
    public static final int cosmos_screen_confirmation_registration;
    public static final int cosmos_screen_detail_details;
    public static final int cosmos_screen_detail_graph;
    public static final int cosmos_screen_detail_positions;
    public static final int cosmos_screen_edit_order = 2131821237;
    public static final int cosmos_screen_info_balance;
    public static final int cosmos_screen_info_equity;
    public static final int cosmos_screen_info_free_margin;
    public static final int cosmos_screen_info_m_margin;
    public static final int cosmos_screen_info_margin;
    public static final int cosmos_screen_info_margin_lvl;
    public static final int cosmos_screen_info_pending_deposit;
    public static final int cosmos_screen_info_pl;
    public static final int cosmos_screen_login_real;
    public static final int cosmos_screen_modify_position;
    public static final int cosmos_screen_navigation_base;
    public static final int cosmos_screen_navigation_currencies_base;
    public static final int cosmos_screen_order_reject = 2131821250;
    public static final int cosmos_screen_order_submit = 2131821251;
    public static final int cosmos_screen_order_ticket;
    public static final int cosmos_screen_pending_bonus;
    public static final int cosmos_screen_pending_bonus_popup;
    public static final int cosmos_screen_sms_verification;
    public static final int cosmos_screen_sms_verification_sent;
    public static final int cosmos_screen_sms_verification_verified;
    public static final int cosmos_screen_spread_rebate;
    public static final int cosmos_screen_switch_to_practice;
    public static final int cosmos_screen_switch_to_real;
    public static final int cosmos_screen_trading_favorites;
    public static final int cosmos_screen_trading_graph_full_screen;
    public static final int cosmos_screen_trading_open_positions;
    public static final int cosmos_screen_trading_popular;
    public static final int cosmos_screen_withdrawal_failed = 2131821265;
    public static final int cosmos_screen_withdrawal_info = 2131821266;
    public static final int cosmos_screen_withdrawal_method = 2131821267;
    public static final int cosmos_screen_withdrawal_success = 2131821268;
    public static final int cosmos_sell = 2131821269;
    public static final int cosmos_sold = 2131821270;
    public static final int costumized_popular_list_description = 2131821271;
    public static final int costumized_popular_list_title = 2131821272;
    public static final int country_afghanistan;
    public static final int country_aland_islands;
    public static final int country_albania;
    public static final int country_algeria;
    public static final int country_american_samoa;
    public static final int country_andorra;
    public static final int country_angola;
    public static final int country_anguilla;
    public static final int country_antarctica;
    public static final int country_antigua_and_barbuda;
    public static final int country_argentina;
    public static final int country_armenia;
    public static final int country_aruba;
    public static final int country_australia;
    public static final int country_austria;
    public static final int country_azerbaijan;
    public static final int country_bahamas;
    public static final int country_bahrain;
    public static final int country_bangladesh;
    public static final int country_barbados;
    public static final int country_belarus;
    public static final int country_belgium;
    public static final int country_belize;
    public static final int country_benin;
    public static final int country_bermuda;
    public static final int country_bhutan;
    public static final int country_bolivia;
    public static final int country_bonaire_sint_eustatius_and_saba;
    public static final int country_bosnia_and_herzegovina;
    public static final int country_botswana;
    public static final int country_bouvet_island;
    public static final int country_brazil;
    public static final int country_british_indian_ocean_territory;
    public static final int country_brunei_darussalam;
    public static final int country_bulgaria;
    public static final int country_burkina_faso;
    public static final int country_burundi;
    public static final int country_cambodia;
    public static final int country_cameroon;
    public static final int country_canada;
    public static final int country_cape_verde;
    public static final int country_cayman_islands;
    public static final int country_central_african_republic;
    public static final int country_chad;
    public static final int country_chile;
    public static final int country_china;
    public static final int country_christmas_island;
    public static final int country_cocos_islands;
    public static final int country_colombia;
    public static final int country_comoros;
    public static final int country_congo;
    public static final int country_congo_the_democratic_republic_of_the;
    public static final int country_cook_islands;
    public static final int country_costa_rica;
    public static final int country_cote_divoire;
    public static final int country_croatia;
    public static final int country_cuba;
    public static final int country_curacao;
    public static final int country_cyprus;
    public static final int country_czech_republic;
    public static final int country_denmark;
    public static final int country_djibouti;
    public static final int country_dominica;
    public static final int country_dominican_republic;
    public static final int country_east_timor;
    public static final int country_ecuador;
    public static final int country_egypt;
    public static final int country_el_salvador;
    public static final int country_equatorial_guinea;
    public static final int country_eritrea;
    public static final int country_estonia;
    public static final int country_ethiopia;
    public static final int country_falkland_islands;
    public static final int country_faroe_islands;
    public static final int country_fiji;
    public static final int country_finland;
    public static final int country_france;
    public static final int country_french_guiana;
    public static final int country_french_polynesia;
    public static final int country_french_southern_territories;
    public static final int country_gabon;
    public static final int country_gambia;
    public static final int country_georgia;
    public static final int country_germany;
    public static final int country_ghana;
    public static final int country_gibraltar;
    public static final int country_greece;
    public static final int country_greenland;
    public static final int country_grenada;
    public static final int country_guadeloupe;
    public static final int country_guam;
    public static final int country_guatemala;
    public static final int country_guernsey;
    public static final int country_guinea;
    public static final int country_guinea_bissau;
    public static final int country_guyana;
    public static final int country_haiti;
    public static final int country_heard_island_and_mcdonald_islands;
    public static final int country_honduras;
    public static final int country_hong_kong;
    public static final int country_hungary;
    public static final int country_iceland;
    public static final int country_india;
    public static final int country_indonesia;
    public static final int country_iran;
    public static final int country_iraq;
    public static final int country_ireland;
    public static final int country_isle_of_man;
    public static final int country_israel;
    public static final int country_italy;
    /**
     * country_item sorts among the country_ names by spelling. It lies between country_italy and
     * country_jamaica because "ite" follows "ita".
     */
    public static final int country_item = 2131821383;
    public static final int country_jamaica;
    public static final int country_japan;
    public static final int country_jersey;
    public static final int country_jordan;
    public static final int country_kazakhstan;
    public static final int country_kenya;
    public static final int country_kiribati;
    public static final int country_korea;
    public static final int country_kosovo;
    public static final int country_kuwait;
    public static final int country_kyrgyzstan;
    public static final int country_laos;
    public static final int country_latvia;
    public static final int country_lebanon;
    public static final int country_lesotho;
    public static final int country_liberia;
    public static final int country_libyan;
    public static final int country_liechtenstein;
    public static final int country_lithuania;
    public static final int country_luxembourg;
    public static final int country_macao;
    public static final int country_madagascar;
    public static final int country_malawi;
    public static final int country_malaysia;
    public static final int country_maldives;
    public static final int country_mali;
    public static final int country_malta;
    public static final int country_marshall_islands;
    public static final int country_martinique;
    public static final int country_mauritania;
    public static final int country_mauritius;
    public static final int country_mayotte;
    public static final int country_mexico;
    public static final int country_micronesia;
    public static final int country_moldova;
    public static final int country_monaco;
    public static final int country_mongolia;
    public static final int country_montenegro;
    public static final int country_montserrat;
    public static final int country_morocco;
    public static final int country_mozambique;
    public static final int country_myanmar;
    /**
     * country_na precedes country_namibia because a name that is a prefix of another sorts first.
     */
    public static final int country_na = 2131821426;
    public static final int country_namibia;
    public static final int country_nauru;
    public static final int country_nepal;
    public static final int country_netherlands;
    public static final int country_netherlands_antilles;
    public static final int country_new_caledonia;
    public static final int country_new_zealand;
    public static final int country_nicaragua;
    public static final int country_niger;
    public static final int country_nigeria;
    public static final int country_niue;
    public static final int country_norfolk_island;
    public static final int country_northern_mariana_islands;
    public static final int country_norway;
    public static final int country_oman;
    public static final int country_pakistan;
    public static final int country_palau;
    public static final int country_palestina;
    public static final int country_panama;
    public static final int country_papua_new_guinea;
    public static final int country_paraguay;
    public static final int country_peru;
    public static final int country_philippines;
    public static final int country_pitcairn;
    public static final int country_poland;
    public static final int country_portugal;
    public static final int country_puerto_rico;
    public static final int country_qatar;
    public static final int country_reunion;
    public static final int country_romania;
    public static final int country_russian_federation;
    public static final int country_rwanda;
    public static final int country_saint_barthelemy_bl;
    public static final int country_saint_helena;
    public static final int country_saint_kitts_and_nevis;
    public static final int country_saint_lucia;
    public static final int country_saint_martin_french_part;
    public static final int country_saint_pierre_and_miquelon;
    public static final int country_saint_vincent_and_the_grenadines;
    public static final int country_samoa;
    public static final int country_san_marino;
    public static final int country_sao_tome_and_principe;
    public static final int country_saudi_arabia;
    public static final int country_senegal;
    public static final int country_serbia;
    public static final int country_seychelles;
    public static final int country_sierra_leone;
    public static final int country_singapore;
    public static final int country_sint_maarten_dutch_part;
    public static final int country_slovakia;
    public static final int country_slovenia;
    public static final int country_solomon_islands;
    public static final int country_somalia;
    public static final int country_south_africa;
    public static final int country_south_georgia_and_the_south_sandwich_islands;
    public static final int country_south_korea;
    public static final int country_south_sudan;
    public static final int country_spain;
    public static final int country_sri_lanka;
    public static final int country_sudan;
    public static final int country_suriname;
    public static final int country_svalbard_and_jan_mayen;
    public static final int country_swaziland;
    public static final int country_sweden;
    public static final int country_switzerland;
    public static final int country_syrian_arab_republic;
    public static final int country_taiwan;
    public static final int country_tajikistan;
    public static final int country_thailand;
    public static final int country_togo;
    public static final int country_tokelau;
    public static final int country_tonga;
    public static final int country_trinidad_and_tobago;
    public static final int country_tunisia;
    public static final int country_turkey;
    public static final int country_turkmenistan;
    public static final int country_turks_and_caicos_islands;
    public static final int country_tuvalu;
    public static final int country_uganda;
    public static final int country_ukraine;
    public static final int country_united_arab_emirates;
    public static final int country_united_kingdom;
    public static final int country_united_republic_of_tanzania;
    public static final int country_united_states_minor_outlying_islands;
    public static final int country_uruguay;
    public static final int country_usa;
    public static final int country_uzbekistan;
    public static final int country_vanuatu;
    public static final int country_vatican;
    public static final int country_venezuela;
    public static final int country_viet_nam;
    public static final int country_virgin_islands_gb;

    // String resource identifiers.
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

    /**
     * String resource IDs. Fields without a value here are assigned elsewhere in the class.
     */
    /**
     * A field with no initializer here is a blank final. Java requires it to be assigned exactly
     * once in a static initializer before the class finishes initializing. A new field added
     * without a value fails to compile until it is assigned, and so does a second assignment.
     */
    public static final int forex_with_leverage_field_amount_over_100;
    public static final int forex_with_leverage_field_more_than_40;
    public static final int forex_with_leverage_field_none;
    /**
     * A field with a literal int initializer is a compile-time constant, so javac copies the
     * number into every class that reads it. If this value changes, callers that aren't recompiled
     * keep using the old number.
     */
    public static final int forgot_password = 2131822009;
    public static final int forgot_password_button = 2131822010;
    public static final int forgot_password_txt;
    public static final int free_margin;
    public static final int frequency_none;
    public static final int frequency_one_to_five;
    /**
     * The step of one holds across the blank fields too. The four fields between
     * forgot_password_button (2131822010) and this one leave a gap of five, so this value is
     * 2131822015.
     */
    public static final int frequency_over_fifty = 2131822015;
    public static final int frequency_over_fifty_new;
    public static final int frequency_six_to_twenty;
    public static final int frequency_twenty_one_to_fifty;
    /**
     * Three fields sit between frequency_over_fifty (2131822015) and this one, which is
     * 2131822019, again one value per field.
     */
    public static final int from = 2131822019;
    public static final int fxclient_links_path;
    public static final int fxclient_marker;
    /**
     * The step is not always one per field. from is 2131822019 and this field is 2131822023, a gap
     * of four across only the two fxclient fields, so a value can't be worked out by counting
     * lines.
     */
    public static final int gcm_fallback_notification_channel_label = 2131822023;
    public static final int gcm_project_number = 2131822024;
    public static final int general = 2131822025;
    public static final int general_error = 2131822026;
    public static final int generic_error_message;
    public static final int get_free_bonus = 2131822028;
    public static final int go_to_demo_btn;
    public static final int google = 2131822030;
    public static final int gpdr_private_data_description;
    /**
     * A second place where the count and the values disagree: google is 2131822030 and this field
     * is 2131822036, with only gpdr_private_data_description between them.
     */
    public static final int gross_income_between_100001_to_250000 = 2131822036;
    public static final int gross_income_between_25001_to_100000 = 2131822037;
    /**
     * Under character-code order the EUR brackets come after the purely numeric brackets above and
     * before the USD ones below. The numeric gross_income names go by characters, not amounts, so
     * 100001 sorts before 25001.
     */
    public static final int gross_income_between_EUR_10001_to_EUR_20000 = 2131822038;
    public static final int gross_income_between_EUR_20001_to_EUR_50000 = 2131822039;
    public static final int gross_income_between_USD_100001_to_USD_250000;
    public static final int gross_income_between_USD_25001_to_USD_100000;
    public static final int gross_income_between_USD_25001_to_USD_50000;
    public static final int gross_income_between_USD_50001_to_USD_100000;
    /**
     * This field, 2131822044, lies four above gross_income_between_EUR_20001_to_EUR_50000
     * (2131822039), which matches the four blank USD fields in between. The less_than names also
     * sort '2' before 'E', so 25000 precedes EUR_10000.
     */
    public static final int gross_income_less_than_25000 = 2131822044;
    public static final int gross_income_less_than_EUR_10000 = 2131822045;
    public static final int gross_income_over_250000 = 2131822046;
    public static final int gross_income_over_EUR_50001 = 2131822047;
    public static final int gross_income_over_USD_250000;
    public static final int gross_income_under_than_USD_25000;
    /**
     * gross_pl (2131822050) is three above gross_income_over_EUR_50001 (2131822047), matching the
     * two blank fields in between.
     */
    public static final int gross_pl = 2131822050;
    public static final int gsl_question_mark_message;
    public static final int gsl_value_message;
    public static final int help_contact = 2131822053;
    public static final int help_order_amount = 2131822054;
    public static final int help_order_amount_sb = 2131822055;
    public static final int help_position_gross_p_l = 2131822056;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822057;
    public static final int history = 2131822058;
    public static final int how_to_file_a_complaint;
    public static final int icon_content_description = 2131822060;
    public static final int inactivity_relogin_dialog_text = 2131822061;
    public static final int income_source_benefits_borrowing;
    public static final int income_source_business_activities;
    public static final int income_source_employment;
    public static final int income_source_gift;
    public static final int income_source_government_support = 2131822067;
    public static final int income_source_inheritance;
    public static final int income_source_investments;
    public static final int income_source_investments_and_dividends = 2131822070;
    public static final int income_source_other;
    public static final int income_source_partner_parent_family;
    public static final int income_source_pension = 2131822073;
    public static final int income_source_private_pension;
    public static final int income_source_rental = 2131822075;
    public static final int income_source_salaried_employee = 2131822076;
    public static final int income_source_sale_property = 2131822077;
    public static final int income_source_savings;
    public static final int income_source_savings_and_investments;
    public static final int income_source_self_employee = 2131822080;
    public static final int indicator_settings_action_bar = 2131822081;
    public static final int indicator_settings_parameters = 2131822082;
    public static final int indicator_settings_plots = 2131822083;
    public static final int indicator_settings_type = 2131822084;
    public static final int indicators = 2131822085;
    public static final int indicators_limit_reached = 2131822086;
    public static final int indicators_rollback = 2131822087;
    /**
     * The industry block that starts here has 23 blank fields, which fills 2131822088 to
     * 2131822110 between indicators_rollback (2131822087) and industry_not_relevant (2131822111).
     */
    public static final int industry_accountancy;
    public static final int industry_admin_secretarial;
    public static final int industry_admin_secretarial_eng;
    public static final int industry_agriculture;
    public static final int industry_catering_hospitality;
    public static final int industry_creative_media;
    public static final int industry_education;
    public static final int industry_emergency_services;
    public static final int industry_engineering;
    public static final int industry_financial_services;
    public static final int industry_financial_services_banking;
    public static final int industry_financial_services_insurance;
    public static final int industry_financial_services_other;
    public static final int industry_health_medicine;
    public static final int industry_hm_forces;
    public static final int industry_hr;
    public static final int industry_it;
    public static final int industry_it_pharmaceuticals;
    public static final int industry_legal;
    public static final int industry_leisure_entertainment_tourism;
    public static final int industry_manufacturing;
    public static final int industry_marketing;
    public static final int industry_marketing_pr_advertising;
    /**
     * Twelve blank industry fields follow, taking the values between this one (2131822111) and
     * instrument_add (2131822124).
     */
    public static final int industry_not_relevant = 2131822111;
    public static final int industry_other;
    public static final int industry_pharmaceuticals;
    public static final int industry_property_and_land;
    public static final int industry_property_constructions_trades;
    public static final int industry_retail;
    public static final int industry_sales;
    public static final int industry_social_care_emergency;
    public static final int industry_social_care_services;
    public static final int industry_telecommunications;
    public static final int industry_tourism_and_entertainment;
    public static final int industry_trade_sales_retail;
    public static final int industry_transport_logistics;
    public static final int instrument_add = 2131822124;
    public static final int instrument_add_offer = 2131822125;
    public static final int instrument_category_1;
    public static final int instrument_category_2;
    public static final int instrument_list_subCategory;
    public static final int instrument_position_expiration_hint;
    public static final int instrument_remove = 2131822130;
    public static final int instrument_search_hint = 2131822131;
    public static final int instrument_symbol;
    public static final int instrument_trading_hours_date_pattern;
    public static final int instrument_trading_hours_display_timezone = 2131822134;
    public static final int instrument_trading_hours_pattern;
    public static final int internal_campaigns_prod_host;
    public static final int internal_campaigns_prod_scheme;
    public static final int internal_campaigns_qa_host;
    public static final int internal_campaigns_qa_scheme;
    public static final int investment_objectives_buy_hold;
    public static final int investment_objectives_long_term;
    public static final int investment_objectives_medium_term;
    public static final int investment_objectives_question = 2131822143;
    public static final int investment_objectives_short_term;
    public static final int is_not_email = 2131822145;
    public static final int item_view_role_description = 2131822146;
    public static final int jme_financial_benefits = 2131822147;
    public static final int jme_financial_brand_website_short = 2131822148;
    public static final int jme_financial_regulation_company_name = 2131822149;
    public static final int jme_financial_regulator = 2131822150;
    public static final int k = 2131822151;
    public static final int keep_me_logged_in_label = 2131822152;
    public static final int key_way_markets_benefits = 2131822153;
    public static final int key_way_markets_brand_website_short = 2131822154;
    public static final int key_way_markets_regulation_company_name = 2131822155;
    public static final int key_way_markets_regulator = 2131822156;
    /**
     * key_way_markets_* (2131822153 to 2131822156) and keyway_* (2131822157 to 2131822160) are
     * separate ids. Code that needs one set must name it, because swapping one prefix for the
     * other gives different values. They sort in this order because '_' comes before 'w'.
     */
    public static final int keyway_benefits = 2131822157;
    public static final int keyway_brand_website_short = 2131822158;
    public static final int keyway_regulation_company_name = 2131822159;
    public static final int keyway_regulator = 2131822160;
    public static final int label_number_of_leverage = 2131822161;
    /**
     * language and the 26 blank language_* names that follow occupy the values between
     * label_number_of_leverage (2131822161) and language_other (2131822189). Adding a language
     * name inside this run leaves no free value under the one-per-field step.
     */
    public static final int language;
    public static final int language_albanian;
    public static final int language_arabic;
    public static final int language_bulgarian;
    public static final int language_catalan;
    public static final int language_chinese;
    public static final int language_croatian;
    public static final int language_czech;
    public static final int language_danish;
    public static final int language_dutch;
    public static final int language_english;
    public static final int language_estonian;
    public static final int language_finnish;
    public static final int language_french;
    public static final int language_galician;
    public static final int language_german;
    public static final int language_greek;
    public static final int language_hindi;
    public static final int language_hungarian;
    public static final int language_indonesian;
    public static final int language_italian;
    public static final int language_japanese;
    public static final int language_korean;
    public static final int language_latvian;
    public static final int language_lithuanian;
    public static final int language_maltese;
    public static final int language_norwegian;
    public static final int language_other = 2131822189;
    public static final int language_persian;
    public static final int language_polish;
    public static final int language_portuguese;
    public static final int language_romanian;
    public static final int language_russian;
    public static final int language_serbian;
    public static final int language_slovak;
    public static final int language_slovenian;
    public static final int language_spanish;
    public static final int language_swedish;
    public static final int language_tagalog;
    public static final int language_thai;
    public static final int language_turkish;
    public static final int language_ukrainian;
    public static final int language_vietnamese;
    /**
     * leadForm_subCategory sorts ahead of leadcapital (2131822206) because uppercase 'F' comes
     * before lowercase 'c'.
     */
    public static final int leadForm_subCategory;
    public static final int leadcapital = 2131822206;
    public static final int leadcapital_registration_popup_confirm_company_change_text = 2131822207;
    public static final int leadcapital_sy = 2131822208;
    public static final int legal_documents_popup_desc = 2131822209;
    public static final int legal_documents_popup_interest_conflict_policy;
    public static final int legal_documents_popup_investment_services_agreement = 2131822211;
    public static final int legal_documents_popup_privacy_policy_statement;
    public static final int legal_documents_popup_risk_disclosure_statement;
    public static final int legal_documents_popup_terms_conditions;
    public static final int legal_documents_popup_terms_conditions_bonus;
    public static final int legal_documents_popup_title;
    public static final int level_of_education_bachelor_or_equivalent;
    public static final int level_of_education_doctoral_or_equivalent;
    public static final int level_of_education_lower_secondary_education;
    public static final int level_of_education_master_or_equivalent;
    public static final int level_of_education_no_education;
    public static final int level_of_education_primary_education;
    public static final int level_of_education_professional_qualification;
    public static final int level_of_education_secondary_education;
    public static final int level_of_education_university_college_education;
    public static final int level_of_education_upper_secondary_education;
    public static final int leverage_average_level_50_200 = 2131822227;
    public static final int leverage_average_level_between_10_to_25;
    public static final int leverage_average_level_between_25_to_50;
    public static final int leverage_average_level_between_50_to_100;
    public static final int leverage_average_level_between_more_than_100;
    public static final int leverage_average_level_lower_50 = 2131822232;
    public static final int leverage_average_level_newer_used;
    public static final int leverage_average_level_up_to_1_10;
    public static final int leverage_dialog_default_value;
    public static final int leverage_example_description;
    public static final int leverage_example_non_eligible;
    public static final int leverage_select_update_warning_popup_text = 2131822238;
    public static final int leverage_select_update_warning_popup_titile;
    public static final int leverage_selection;
    public static final int limit = 2131822241;
    public static final int link_bonus_terms_and_conditions;
    public static final int link_brand_website;
    public static final int link_clients_categorization;
    public static final int link_conflict_interest_policy;
    public static final int link_contact_us;
    public static final int link_contact_us_funded_client;
    public static final int link_cookies;
    public static final int link_crs;
    public static final int link_faq;
    public static final int link_fatca;
    public static final int link_investment_services_agreement;
    public static final int link_legal_documents;
    public static final int link_leverage_benefits_and_risk;
    public static final int link_leverage_profiles_per_instrument;
    public static final int link_politically_exposed_person_info;
    public static final int link_privacy;
    public static final int link_privacy_policy_statement;
    public static final int link_rate_us;
    public static final int link_risk_disclosure_statement;
    public static final int link_terms_and_conditions;
    public static final int link_tin_info;
    public static final int link_trade_guard;
    public static final int link_trading_announcement;
    public static final int live_chat_menu_item;
    public static final int livemarkets_registration_popup_confirm_company_change_text = 2131822266;
    public static final int loading = 2131822267;
    public static final int loading_chart = 2131822268;
    public static final int login = 2131822269;
    public static final int login_button_name = 2131822270;
    public static final int login_demo = 2131822271;
    public static final int login_label = 2131822272;
    public static final int login_message_campaign_id;
    public static final int login_name_hint = 2131822274;
    public static final int login_no_connection;
    public static final int login_page_subCategory;
    public static final int login_real = 2131822277;
    public static final int login_rememberMeStatus;
    public static final int login_risk_warning = 2131822279;
    public static final int login_risk_warning_popup_msg;
    public static final int login_risk_warning_requirements = 2131822281;
    public static final int login_subCategory;
    public static final int login_title = 2131822283;
    public static final int logout;
    public static final int long_capital = 2131822285;
    public static final int lot_name_barrels = 2131822286;
    public static final int lot_name_contracts = 2131822287;
    public static final int lot_name_ounces = 2131822288;
    public static final int lot_name_shares = 2131822289;
    public static final int lot_text = 2131822290;
    public static final int lots_quantity_text;
    public static final int lots_size_text;
    /**
     * lowScoreDemoOnlyDialog_subCategory sorts before low_scored_user_registration_s_popup because
     * 'S' comes before '_'. The numbering still fits, with
     * low_scored_user_registration_s_popup_title at 2131822295 and lot_text at 2131822290.
     */
    public static final int lowScoreDemoOnlyDialog_subCategory;
    public static final int low_scored_user_registration_s_popup;
    public static final int low_scored_user_registration_s_popup_title = 2131822295;
    public static final int ma_account_create_disclaimer;
    public static final int ma_amount;
    public static final int ma_available_for_transfer;
    public static final int ma_available_for_withdrawal;
    public static final int ma_available_for_withdrawal_hint;
    public static final int ma_create;
    public static final int ma_currency;
    public static final int ma_destination_account;
    public static final int ma_equity;
    public static final int ma_equity_hint;
    public static final int ma_error_amount_validation = 2131822306;
    public static final int ma_free_margin;
    public static final int ma_free_margin_hint;
    public static final int ma_funds_transfer_disclaimer;
    public static final int ma_funds_transfer_successful_text;
    public static final int ma_leverage;
    public static final int ma_margin_level;
    public static final int ma_margin_lvl_hint;
    public static final int ma_origin_account;
    public static final int ma_pl;
    public static final int ma_pl_hint;
    public static final int ma_trading_account;
    public static final int ma_transfer;
    public static final int ma_used_margin;
    public static final int ma_used_margin_hint;
    public static final int macedonia;
    public static final int main_menu;
    public static final int main_transport_channel_name = 2131822323;
    public static final int main_transport_notification_text = 2131822324;
    public static final int maintenance_margin;
    public static final int maintenance_prod_page;
    public static final int maintenance_prod_status;
    public static final int maintenance_qa_page;
    public static final int maintenance_qa_status;
    public static final int manage_accounts;
    public static final int manage_accounts_funds_transfer_error_customer_has_insufficient_balance;
    public static final int manage_accounts_funds_transfer_error_title;
    public static final int manage_accounts_funds_transfer_error_untraded_bonuses_confirmation;
    public static final int manage_accounts_funds_transfer_error_untraded_bonuses_confirmation_title;
    public static final int manage_accounts_funds_transfer_error_unused_margin_validation;
    public static final int mandatory_update_link_text;
    public static final int mandatory_update_message;
    public static final int manual_bonus_reason_additional_bonus;
    public static final int manual_bonus_reason_additional_fd_bonus;
    public static final int manual_bonus_reason_award = 2131822340;
    public static final int manual_bonus_reason_first_deposit_bonus;
    public static final int manual_bonus_reason_rebate_bonus;
    public static final int manual_bonus_reason_refer_a_friend_bonus;
    public static final int margin_call_alerts_description = 2131822344;
    public static final int margin_call_alerts_title = 2131822345;
    public static final int margin_call_dialog_message = 2131822346;
    public static final int margin_header_text = 2131822347;
    public static final int margin_level;
    public static final int marital_status_divorced;
    public static final int marital_status_engaged;
    public static final int marital_status_married;
    public static final int marital_status_separated;
    public static final int marital_status_single;
    public static final int marital_status_widow;
    public static final int markets = 2131822355;
    public static final int markets_screen_deposit = 2131822356;
    public static final int markets_screen_deposit_approved = 2131822357;
    public static final int markets_screen_deposit_rejected = 2131822358;
    public static final int markets_screen_login_fail = 2131822359;
    public static final int markets_screen_navigation = 2131822360;
    public static final int markets_screen_partial_registration_popup;
    public static final int markets_screen_recover_password = 2131822362;
    public static final int markets_screen_recover_password_completed = 2131822363;
    public static final int markets_screen_short_registration = 2131822364;
    public static final int markets_screen_successful_registration;
    public static final int markets_screen_upload_documents = 2131822366;
    public static final int markets_screen_upload_documents_id = 2131822367;
    public static final int markets_screen_upload_documents_id_back = 2131822368;
    public static final int markets_screen_upload_documents_id_front = 2131822369;
    public static final int markets_screen_upload_documents_other = 2131822370;
    public static final int markets_screen_upload_documents_residence = 2131822371;
    public static final int markets_screen_withdrawal = 2131822372;
    public static final int maximum_deposit_amount_error;
    public static final int mc_current_equity;
    public static final int mc_maintenance_margin;
    public static final int mc_popup_deposit_part;
    public static final int mc_popup_timer_part;
    public static final int mc_t_and_c_apply = 2131822378;
    /**
     * menu_item_account_level through menu_item_withdrawal_requests_status take 2131822379 to
     * 2131822409 with no value skipped. A new name inside this run has no unused number between
     * its neighbours.
     */
    public static final int menu_item_account_level = 2131822379;
    public static final int menu_item_account_settings = 2131822380;
    public static final int menu_item_change_password = 2131822381;
    public static final int menu_item_client_classification = 2131822382;
    public static final int menu_item_closed_positions = 2131822383;
    public static final int menu_item_contact_us = 2131822384;
    public static final int menu_item_customer_information = 2131822385;
    public static final int menu_item_deposit = 2131822386;
    public static final int menu_item_faq = 2131822387;
    public static final int menu_item_how_to_file_a_complaint = 2131822388;
    public static final int menu_item_legal_documents = 2131822389;
    public static final int menu_item_leverage_settings = 2131822390;
    public static final int menu_item_live_chat = 2131822391;
    public static final int menu_item_log_out = 2131822392;
    public static final int menu_item_manage_accounts = 2131822393;
    public static final int menu_item_manage_payment_methods = 2131822394;
    public static final int menu_item_notification_settings = 2131822395;
    public static final int menu_item_orders = 2131822396;
    public static final int menu_item_pending_bonuses = 2131822397;
    public static final int menu_item_price_alerts = 2131822398;
    public static final int menu_item_spread_rebate = 2131822399;
    public static final int menu_item_support = 2131822400;
    public static final int menu_item_switch_to_practice = 2131822401;
    public static final int menu_item_switch_to_real = 2131822402;
    public static final int menu_item_time_zone = 2131822403;
    public static final int menu_item_trading_announcements = 2131822404;
    public static final int menu_item_verification_center = 2131822405;
    public static final int menu_item_verify_credit_card = 2131822406;
    /**
     * menu_item_withdraw (2131822407) and menu_item_withdrawal (2131822408) are distinct ids, not
     * aliases. Replacing one with the other changes which value is used.
     */
    public static final int menu_item_withdraw = 2131822407;
    public static final int menu_item_withdrawal = 2131822408;
    public static final int menu_item_withdrawal_requests_status = 2131822409;
    public static final int message_login_failed = 2131822410;
    public static final int message_page_not_available = 2131822411;
    public static final int message_press_again = 2131822412;
    public static final int minimum_deposit_amount_error;
    public static final int mobile_sb_cancel_order_limit_buy;
    public static final int mobile_sb_cancel_order_limit_sell;
    public static final int mobile_sb_cancel_order_stop_buy;
    public static final int mobile_sb_cancel_order_stop_sell;
    public static final int mobile_sb_order_confirmation_buy;
    public static final int mobile_sb_order_confirmation_sell;
    public static final int mobile_sb_position_confirmation_buy;
    public static final int mobile_sb_position_confirmation_sell;
    public static final int month = 2131822422;
    public static final int more = 2131822423;
    public static final int more_funds_required_dialog_deposit;
    public static final int most_popular = 2131822425;
    public static final int mt4_first_login_popup_dismiss_button;
    public static final int mt4_first_login_popup_line1;
    public static final int mt4_first_login_popup_message = 2131822428;
    public static final int mt4_first_login_popup_title;
    /**
     * The mtrl_* fields that start here all carry literal values, 2131822430 to 2131822465, one
     * per field in name order.
     */
    public static final int mtrl_badge_numberless_content_description = 2131822430;
    public static final int mtrl_chip_close_icon_content_description = 2131822431;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131822432;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131822433;
    public static final int mtrl_picker_a11y_next_month = 2131822434;
    public static final int mtrl_picker_a11y_prev_month = 2131822435;
    public static final int mtrl_picker_announce_current_selection = 2131822436;
    public static final int mtrl_picker_cancel = 2131822437;
    public static final int mtrl_picker_confirm = 2131822438;
    public static final int mtrl_picker_date_header_selected = 2131822439;
    public static final int mtrl_picker_date_header_title = 2131822440;
    public static final int mtrl_picker_date_header_unselected = 2131822441;
    public static final int mtrl_picker_day_of_week_column_header = 2131822442;
    public static final int mtrl_picker_invalid_format = 2131822443;
    public static final int mtrl_picker_invalid_format_example = 2131822444;
    public static final int mtrl_picker_invalid_format_use = 2131822445;
    public static final int mtrl_picker_invalid_range = 2131822446;
    public static final int mtrl_picker_navigate_to_year_description = 2131822447;
    public static final int mtrl_picker_out_of_range = 2131822448;
    public static final int mtrl_picker_range_header_only_end_selected = 2131822449;
    public static final int mtrl_picker_range_header_only_start_selected = 2131822450;
    public static final int mtrl_picker_range_header_selected = 2131822451;
    public static final int mtrl_picker_range_header_title = 2131822452;
    public static final int mtrl_picker_range_header_unselected = 2131822453;
    public static final int mtrl_picker_save = 2131822454;
    public static final int mtrl_picker_text_input_date_hint = 2131822455;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131822456;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131822457;
    public static final int mtrl_picker_text_input_day_abbr = 2131822458;
    public static final int mtrl_picker_text_input_month_abbr = 2131822459;
    public static final int mtrl_picker_text_input_year_abbr = 2131822460;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131822461;
    public static final int mtrl_picker_toggle_to_day_selection = 2131822462;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131822463;
    public static final int mtrl_picker_toggle_to_year_selection = 2131822464;
    public static final int mtrl_slider_range_content_description = 2131822465;
    public static final int my_acc_customer_i_description;
    public static final int my_acc_leverage_s_description = 2131822467;
    public static final int my_acc_notification_s_description = 2131822468;
    /**
     * my_acc_spread_rebate_s_exp_received_title sorts before
     * my_acc_spread_rebate_s_expiration_title because "exp_" comes before "expi" ('_' is below
     * 'i').
     */
    public static final int my_acc_spread_rebate_s_exp_received_title = 2131822469;
    public static final int my_acc_spread_rebate_s_expiration_title = 2131822470;
    public static final int my_acc_spread_rebate_s_expired_desc;
    public static final int my_acc_spread_rebate_s_joined_title = 2131822472;
    public static final int my_acc_spread_rebate_s_leave_program;
    public static final int my_acc_spread_rebate_s_leave_program_message;
    public static final int my_acc_spread_rebate_s_leave_program_success;
    public static final int my_acc_spread_rebate_s_refund_cur_week_desc = 2131822476;
    public static final int my_acc_spread_rebate_s_refund_cur_week_title = 2131822477;
    public static final int my_acc_spread_rebate_s_refund_last_week_title = 2131822478;
    public static final int my_acc_spread_rebate_s_refund_sum_title = 2131822479;
    /**
     * The values in this class all lie between 2131822009 and 2131822480, positive and below
     * Integer.MAX_VALUE (2147483647). Arithmetic that combines two ids, such as adding them,
     * overflows an int.
     */
    public static final int my_acc_spread_rebate_s_refund_total_title = 2131822480;

    /**
     * String resource identifiers.
     */
    /**
     * Each value below is an int resource id. Fields with an initializer are compile-time
     * constants, so Java copies the number into every class that reads it. Changing a number here
     * does not reach code that was already compiled until that code is rebuilt.
     */
    public static final int my_acc_spread_rebate_s_terms = 2131822481;

    public static final int my_acc_spread_rebate_s_title = 2131822482;

    public static final int my_acc_spread_rebate_s_title_desc = 2131822483;

    /**
     * my_account is 2131822484 and my_account_settings_header is 2131822488. They sit four fields
     * apart and differ by 4, which counts the three fields between them.
     */
    public static final int my_account = 2131822484;

    public static final int my_account_header;

    public static final int my_account_settings_change_password;

    public static final int my_account_settings_customer_information;

    public static final int my_account_settings_header = 2131822488;

    public static final int my_account_settings_leverage;

    public static final int my_account_settings_notification;

    public static final int my_account_settings_spread_rebate;

    public static final int my_account_settings_time_zone;

    public static final int my_trading_favorites;

    public static final int my_trading_popular;

    public static final int my_trading_positions;

    public static final int nature_of_transactions_field_long_term_investment;

    public static final int nature_of_transactions_field_other;

    public static final int nature_of_transactions_field_short_term_investment;

    public static final int nav_app_bar_navigate_up_description = 2131822499;

    public static final int nav_app_bar_open_drawer_description = 2131822500;

    public static final int navigation_home = 2131822501;

    public static final int navigation_main_menu = 2131822502;

    public static final int navigation_news = 2131822503;

    public static final int navigation_positions = 2131822504;

    public static final int navigation_search = 2131822505;

    public static final int net_amount = 2131822506;

    /**
     * The sort compares text, not numbers, so net_disposable_income_100001_250000 (2131822507)
     * comes before net_disposable_income_10001_25000 (2131822508). Here '0' sorts before '_'. The
     * order of these income bands is therefore not their numeric order.
     */
    public static final int net_disposable_income_100001_250000 = 2131822507;

    public static final int net_disposable_income_10001_25000 = 2131822508;

    public static final int net_disposable_income_250001_500000 = 2131822509;

    public static final int net_disposable_income_25001_50000 = 2131822510;

    public static final int net_disposable_income_500001_750000 = 2131822511;

    public static final int net_disposable_income_50001_100000 = 2131822512;

    public static final int net_disposable_income_5001_10000 = 2131822513;

    public static final int net_disposable_income_750001_1000000 = 2131822514;

    public static final int net_disposable_income_below_10000;

    public static final int net_disposable_income_between_10000_to_20000;

    public static final int net_disposable_income_between_20000_to_50000;

    public static final int net_disposable_income_over_1000000 = 2131822518;

    public static final int net_disposable_income_over_50000;

    public static final int net_disposable_income_under_5000 = 2131822520;

    public static final int net_pl = 2131822521;

    public static final int net_pnl_tooltip_text = 2131822522;

    public static final int net_pnl_tooltip_title = 2131822523;

    public static final int net_pnl_total_text = 2131822524;

    /**
     * As with the income bands, net_worth_1000000_1500000 (2131822525) precedes
     * net_worth_100000_250000 (2131822526) because the names are compared character by character.
     */
    public static final int net_worth_1000000_1500000 = 2131822525;

    public static final int net_worth_100000_250000 = 2131822526;

    public static final int net_worth_1500000_2000000 = 2131822527;

    public static final int net_worth_2000000_2500000 = 2131822528;

    public static final int net_worth_2500000_3000000 = 2131822529;

    public static final int net_worth_250000_1000000 = 2131822530;

    public static final int net_worth_25000_50000 = 2131822531;

    public static final int net_worth_50000_75000 = 2131822532;

    public static final int net_worth_75000_100000 = 2131822533;

    public static final int net_worth_below_100000 = 2131822534;

    public static final int net_worth_between_100000_to_150000;

    public static final int net_worth_between_100001_to_250000 = 2131822536;

    public static final int net_worth_between_150000_to_250000;

    public static final int net_worth_between_250001_to_1000000 = 2131822538;

    public static final int net_worth_between_25000_to_50000;

    public static final int net_worth_between_50000_to_75000;

    public static final int net_worth_between_75000_to_100000;

    /**
     * Digits sort before uppercase letters, so the EUR names follow
     * net_worth_between_75000_to_100000. net_worth_between_EUR_100000_to_EUR_250000 (2131822542)
     * sits two fields after net_worth_between_150000_to_250000 has passed. The USD names come
     * after the EUR names.
     */
    public static final int net_worth_between_EUR_100000_to_EUR_250000 = 2131822542;

    public static final int net_worth_between_EUR_10000_to_EUR_50000 = 2131822543;

    public static final int net_worth_between_EUR_50000_to_EUR_100000 = 2131822544;

    public static final int net_worth_between_USD_100001_to_USD_250000;

    public static final int net_worth_between_USD_250001_to_USD_1000000;

    public static final int net_worth_less_than_25000;

    public static final int net_worth_less_than_EUR_10000 = 2131822548;

    public static final int net_worth_over_1000000 = 2131822549;

    public static final int net_worth_over_250000;

    public static final int net_worth_over_3000000 = 2131822551;

    public static final int net_worth_over_EUR_1000000 = 2131822552;

    public static final int net_worth_over_USD_1000001;

    public static final int net_worth_under_25000 = 2131822554;

    public static final int net_worth_under_USD_100000;

    public static final int network_error = 2131822556;

    public static final int new_leverage_value;

    public static final int news_businessweek = 2131822558;

    public static final int news_details = 2131822559;

    public static final int news_google = 2131822560;

    /**
     * The six news_header day-count ids run 2131822561 through 2131822566, one per count from 0 to
     * 5, in the same order as the number in the name.
     */
    public static final int news_header_0_days_ago = 2131822561;

    public static final int news_header_1_days_ago = 2131822562;

    public static final int news_header_2_days_ago = 2131822563;

    public static final int news_header_3_days_ago = 2131822564;

    public static final int news_header_4_days_ago = 2131822565;

    public static final int news_header_5_days_ago = 2131822566;

    public static final int news_source_selection_title;

    public static final int news_tab = 2131822568;

    public static final int news_title;

    public static final int next = 2131822570;

    public static final int no;

    public static final int no_chart = 2131822572;

    public static final int no_connection = 2131822573;

    public static final int no_data = 2131822574;

    public static final int no_deposit_popup_bonus_over_no_deposit_message;

    public static final int no_deposit_popup_bonus_over_no_deposit_title;

    public static final int no_deposit_popup_close_winning_message;

    public static final int no_deposit_popup_eligible_bonus_over_no_deposit_message;

    public static final int no_deposit_popup_login_message;

    public static final int no_email_app;

    public static final int no_results_found = 2131822581;

    public static final int not_set = 2131822582;

    public static final int not_verified_please_upload;

    public static final int notif_connected_text = 2131822584;

    public static final int notification_subCategory;

    public static final int notification_type = 2131822586;

    public static final int notification_type_dialog_description;

    public static final int notifications_disabled_message;

    /**
     * The four number_of_leverage_nol ids are contiguous, 2131822589 through 2131822592. Because
     * of the text sort, the range names 1_30 and 31_50 come before m_50 and none.
     */
    public static final int number_of_leverage_nol_1_30 = 2131822589;

    public static final int number_of_leverage_nol_31_50 = 2131822590;

    public static final int number_of_leverage_nol_m_50 = 2131822591;

    public static final int number_of_leverage_nol_none = 2131822592;

    public static final int oe_above;

    public static final int oe_advanced = 2131822594;

    public static final int oe_advanced_hint_limit_buy;

    public static final int oe_advanced_hint_limit_sell;

    public static final int oe_advanced_hint_stop_buy;

    public static final int oe_advanced_hint_stop_sell;

    public static final int oe_advanced_hint_title;

    public static final int oe_below;

    public static final int oe_edit_order_price;

    public static final int oe_entry_limit = 2131822602;

    public static final int oe_entry_stop = 2131822603;

    public static final int oe_error_at_least = 2131822604;

    public static final int oe_error_less_or_equal_than = 2131822605;

    public static final int oe_error_less_than = 2131822606;

    public static final int oe_error_more_or_equal_than = 2131822607;

    public static final int oe_error_more_than = 2131822608;

    public static final int oe_error_non_positive = 2131822609;

    public static final int oe_error_offset_error = 2131822610;

    public static final int oe_error_pips = 2131822611;

    public static final int oe_error_points = 2131822612;

    public static final int oe_error_price_error = 2131822613;

    public static final int oe_error_price_error_short;

    public static final int oe_error_quantity_error = 2131822615;

    public static final int oe_error_quantity_increment_error = 2131822616;

    public static final int oe_error_stop_loss_attach_price;

    public static final int oe_error_stop_loss_protect_price;

    public static final int oe_error_stop_loss_short;

    public static final int oe_error_take_profit_attach_price;

    public static final int oe_error_take_profit_protect_price;

    public static final int oe_error_take_profit_short;

    public static final int oe_more_funds_required_dialog_deposit;

    public static final int oe_protect_amount = 2131822624;

    public static final int oe_protect_amount_stop_loss;

    public static final int oe_protect_amount_take_profit;

    public static final int oe_protect_in_price = 2131822627;

    public static final int oe_purchased_securities = 2131822628;

    public static final int oe_purchased_securities_short = 2131822629;

    public static final int oe_required_margin;

    public static final int oe_required_margin_short;

    public static final int oe_used_margin;

    public static final int oe_used_margin_short;

    public static final int ok;

    public static final int old_leverage_value;

    /**
     * Uppercase letters sort before '_', and '_' sorts before lowercase. So onBoardFlow_category
     * lands after old_leverage_value, since 'l' comes before 'n'.
     */
    public static final int onBoardFlow_category;

    public static final int openApp_subCategory;

    public static final int open_app_app_ver;

    public static final int open_app_first_open_email;

    public static final int open_app_lang;

    public static final int open_app_notifications_status;

    public static final int open_chart = 2131822642;

    public static final int open_pl;

    public static final int open_position_trade_guard_available_body;

    public static final int open_position_trade_guard_available_title;

    public static final int open_position_trade_guard_not_available_body;

    public static final int open_position_trade_guard_not_available_title;

    public static final int or = 2131822648;

    public static final int order = 2131822649;

    /**
     * orderForm_subCategory precedes order_amount_spread_betting because 'F' sorts before '_'.
     * Both sit between order (2131822649) and order_ask (2131822652).
     */
    public static final int orderForm_subCategory;

    public static final int order_amount_spread_betting;

    public static final int order_ask = 2131822652;

    public static final int order_bid = 2131822653;

    public static final int order_buy = 2131822654;

    public static final int order_cancel;

    public static final int order_cancel_error;

    public static final int order_details_account = 2131822657;

    public static final int order_details_close_time = 2131822658;

    public static final int order_details_close_time_tablet = 2131822659;

    public static final int order_details_expiration = 2131822660;

    public static final int order_details_market_price_ask = 2131822661;

    public static final int order_details_market_price_bid = 2131822662;

    public static final int order_details_oco_id = 2131822663;

    public static final int order_details_order_id = 2131822664;

    public static final int order_details_order_id_tablet = 2131822665;

    public static final int order_details_parent_id = 2131822666;

    public static final int order_details_position_code_tablet = 2131822667;

    public static final int order_details_price = 2131822668;

    public static final int order_details_status = 2131822669;

    public static final int order_details_submit_time = 2131822670;

    public static final int order_details_type = 2131822671;

    public static final int order_edit = 2131822672;

    public static final int order_entry = 2131822673;

    public static final int order_entry_context_order = 2131822674;

    public static final int order_entry_context_position = 2131822675;

    public static final int order_entry_current_rate = 2131822676;

    public static final int order_entry_error;

    public static final int order_entry_offset = 2131822678;

    public static final int order_entry_type = 2131822679;

    public static final int order_expiration_date;

    public static final int order_form_amount_cfd_sb = 2131822681;

    public static final int order_form_amount_frx_sb = 2131822682;

    public static final int order_form_protection_loss_mobile_format = 2131822683;

    public static final int order_form_protection_profit_mobile_format = 2131822684;

    public static final int order_issue_loading = 2131822685;

    public static final int order_offset_points = 2131822686;

    public static final int order_order1 = 2131822687;

    public static final int order_order2 = 2131822688;

    public static final int order_parent_text = 2131822689;

    public static final int order_price = 2131822690;

    public static final int order_protection = 2131822691;

    public static final int order_quantity = 2131822692;

    public static final int order_sell = 2131822693;

    public static final int order_side = 2131822694;

    public static final int order_status = 2131822695;

    public static final int order_status_accepted = 2131822696;

    public static final int order_status_canceled = 2131822697;

    public static final int order_status_completed = 2131822698;

    public static final int order_status_expired = 2131822699;

    /**
     * The order_status_new family is contiguous from 2131822700 (order_status_new) to 2131822708
     * (order_status_new_working). After it, order_status_rejected is 2131822709.
     */
    public static final int order_status_new = 2131822700;

    public static final int order_status_new_canceled = 2131822701;

    public static final int order_status_new_canceling = 2131822702;

    public static final int order_status_new_expired = 2131822703;

    public static final int order_status_new_filled = 2131822704;

    public static final int order_status_new_pending = 2131822705;

    public static final int order_status_new_rejected = 2131822706;

    public static final int order_status_new_sending = 2131822707;

    public static final int order_status_new_working = 2131822708;

    public static final int order_status_rejected = 2131822709;

    public static final int order_status_replaced = 2131822710;

    public static final int order_status_undefined = 2131822711;

    public static final int order_status_waiting_handler = 2131822712;

    public static final int order_status_waiting_limit = 2131822713;

    public static final int order_status_waiting_stop = 2131822714;

    public static final int order_status_waiting_trigger = 2131822715;

    public static final int order_status_working = 2131822716;

    public static final int order_tab_cancelled = 2131822717;

    public static final int order_tab_filled = 2131822718;

    public static final int order_tab_working = 2131822719;

    public static final int order_time_text = 2131822720;

    public static final int order_type = 2131822721;

    /**
     * The long and short order type names form two parallel runs. The long names are split around
     * the short block: order_type_cancel through order_type_pnc are 2131822722 to 2131822726, the
     * short names are 2131822727 to 2131822734, and order_type_stop resumes at 2131822735.
     */
    public static final int order_type_cancel = 2131822722;

    public static final int order_type_limit = 2131822723;

    public static final int order_type_market = 2131822724;

    public static final int order_type_oco_pair = 2131822725;

    public static final int order_type_pnc = 2131822726;

    /**
     * Short order type ids run from order_type_short_cancel (2131822727) to
     * order_type_short_undefined (2131822734). They follow the same name order as the long forms
     * and hold eight consecutive values.
     */
    public static final int order_type_short_cancel = 2131822727;

    public static final int order_type_short_limit = 2131822728;

    public static final int order_type_short_market = 2131822729;

    public static final int order_type_short_stop = 2131822730;

    public static final int order_type_short_stop_limit = 2131822731;

    public static final int order_type_short_trail_stop = 2131822732;

    public static final int order_type_short_trail_stop_limit = 2131822733;

    public static final int order_type_short_undefined = 2131822734;

    public static final int order_type_stop = 2131822735;

    public static final int order_type_stop_limit = 2131822736;

    public static final int order_type_stop_loss = 2131822737;

    public static final int order_type_take_profit = 2131822738;

    public static final int order_type_trail_stop = 2131822739;

    public static final int order_type_trail_stop_limit = 2131822740;

    public static final int order_type_trail_stop_loss = 2131822741;

    public static final int order_type_undefined = 2131822742;

    public static final int order_with_protection = 2131822743;

    public static final int orderable_instruments_fragment_title = 2131822744;

    public static final int orders = 2131822745;

    public static final int orders_short = 2131822746;

    public static final int orders_tab;

    public static final int origin_of_funds_field_credit_card;

    public static final int origin_of_funds_field_e_wallet_methods;

    public static final int origin_of_funds_field_wire_transfer;

    public static final int original_quantity = 2131822751;

    public static final int other_header;

    public static final int overflow_menu = 2131822753;

    public static final int param_setup_error = 2131822754;

    public static final int partial_registration_confirmation;

    public static final int partial_registration_title = 2131822756;

    public static final int password_bad_format = 2131822757;

    public static final int password_error_message_title;

    public static final int password_field_is_empty = 2131822759;

    public static final int password_hint = 2131822760;

    public static final int password_pattern_at_least_one_presence;

    public static final int password_pattern_letters_and_numbers_only;

    public static final int password_title = 2131822763;

    public static final int password_toggle_content_description = 2131822764;

    public static final int password_too_long = 2131822765;

    public static final int password_too_short = 2131822766;

    public static final int passwords_dont_match = 2131822767;

    public static final int past_2years_experience_field_by_advice;

    public static final int past_2years_experience_field_by_at_least_2;

    public static final int past_2years_experience_field_by_role_in_fin;

    public static final int past_2years_experience_field_by_tutorials;

    public static final int past_2years_experience_field_my_own;

    public static final int past_2years_experience_field_none;

    public static final int path_password_eye = 2131822774;

    public static final int path_password_eye_mask_strike_through = 2131822775;

    public static final int path_password_eye_mask_visible = 2131822776;

    public static final int path_password_strike_through = 2131822777;

    public static final int payment_method_cc_eu;

    public static final int payment_method_cc_not_eu;

    public static final int payment_method_wire_t_eu;

    public static final int payment_method_wire_t_not_eu;

    public static final int pending_bonus;

    public static final int pending_bonus_congratulations = 2131822783;

    public static final int pending_bonus_congratulations_amount;

    public static final int pending_bonus_congratulations_bonus = 2131822785;

    public static final int pending_bonus_nothing = 2131822786;

    public static final int pending_bonus_progress_days = 2131822787;

    public static final int pending_bonus_progress_expiration = 2131822788;

    public static final int pending_bonus_progress_footer = 2131822789;

    public static final int pending_bonus_progress_footer_popup = 2131822790;

    public static final int pending_bonus_progress_points = 2131822791;

    public static final int pending_bonus_progress_title = 2131822792;

    public static final int pending_bonus_title;

    public static final int pending_deposit;

    public static final int pending_deposit_dialog_cc_copies = 2131822795;

    public static final int pending_deposit_dialog_email_message = 2131822796;

    public static final int pending_deposit_dialog_proof_of_address = 2131822797;

    public static final int pending_deposit_dialog_proof_of_id = 2131822798;

    public static final int pending_deposit_dialog_regul_reqs = 2131822799;

    public static final int pending_deposit_dialog_waiting_messages = 2131822800;

    public static final int period = 2131822801;

    public static final int period_header = 2131822802;

    public static final int phone_already_verified = 2131822803;

    public static final int phone_code_item = 2131822804;

    public static final int pl_amount = 2131822805;

    public static final int platform_feature_time_zone = 2131822806;

    public static final int platform_feature_time_zone_hint = 2131822807;

    public static final int platform_name_caps;

    public static final int platform_name_x_caps = 2131822809;

    public static final int please_confirm_password = 2131822810;

    public static final int please_contact_our_support = 2131822811;

    public static final int please_select;

    public static final int please_wait;

    public static final int pos_details_account = 2131822814;

    public static final int pos_details_change_time = 2131822815;

    public static final int pos_details_current_price = 2131822816;

    public static final int pos_details_floating_pl = 2131822817;

    public static final int pos_details_margin = 2131822818;

    public static final int pos_details_position_code = 2131822819;

    public static final int pos_details_remove_order = 2131822820;

    public static final int pos_details_set_value = 2131822821;

    public static final int pos_details_trade_price = 2131822822;

    public static final int position = 2131822823;

    public static final int position_amount_step = 2131822824;

    public static final int position_amount_too_small = 2131822825;

    public static final int position_asset;

    public static final int position_close;

    public static final int position_close_error;

    public static final int position_close_menu_item = 2131822829;

    public static final int position_confirmation_sb_buy;

    public static final int position_confirmation_sb_sell;

    public static final int position_expiration_date;

    public static final int position_expiration_days_value;

    public static final int position_expiration_title = 2131822834;

    public static final int position_fill_price_label = 2131822835;

    public static final int position_filled_trade_guard_applied = 2131822836;

    public static final int position_filled_trade_guard_rejected = 2131822837;

    public static final int position_fpl = 2131822838;

    public static final int position_fpl_label;

    public static final int position_gross_p_l_stop_loss_tooltip = 2131822840;

    public static final int position_gross_p_l_take_profit_tooltip = 2131822841;

    public static final int position_history_all_dates;

    public static final int position_history_selected_dates;

    public static final int position_history_total_pl_title;

    public static final int position_margin = 2131822845;

    public static final int position_opened = 2131822846;

    public static final int position_price = 2131822847;

    public static final int position_price_change_percentage_label = 2131822848;

    public static final int position_protect = 2131822849;

    public static final int position_quantity = 2131822850;

    public static final int position_risk_warning_title;

    public static final int position_side = 2131822852;

    public static final int position_stop_loss = 2131822853;

    public static final int position_take_profit = 2131822854;

    public static final int position_type_all_types;

    public static final int position_type_buy;

    public static final int position_type_sell;

    public static final int positions = 2131822858;

    public static final int positions_short = 2131822859;

    public static final int positions_tab = 2131822860;

    public static final int positions_take_tour = 2131822861;

    public static final int positions_take_tour_swipe = 2131822862;

    /**
     * preRegDialogAfterLeadNonElig_subCategory comes before preRegDialogAfterLead_subCategory
     * because 'N' sorts before '_'.
     */
    public static final int preRegDialogAfterLeadNonElig_subCategory;

    public static final int preRegDialogAfterLead_subCategory;

    public static final int pre_registration_popup_terms = 2131822865;

    public static final int pre_registration_without_bonus = 2131822866;

    public static final int preview_mode_show_portfolio = 2131822867;

    public static final int price_alert_item_description;

    public static final int price_reach_alert_description;

    public static final int price_reach_description;

    public static final int price_reach_qm_description;

    public static final int proceed;

    /**
     * For the same reason, promoteDemoPopupNonElig_subCategory precedes
     * promoteDemoPopup_subCategory.
     */
    public static final int promoteDemoPopupNonElig_subCategory;

    public static final int promoteDemoPopup_subCategory;

    public static final int proof_of_payment;

    public static final int proof_of_payment_deposit_amount_received;

    public static final int proof_of_payment_deposit_received;

    public static final int proof_of_payment_dialog_message;

    public static final int protect_position = 2131822880;

    public static final int protection_orders = 2131822881;

    public static final int push_id;

    public static final int push_notification_channel_name = 2131822883;

    public static final int push_notification_description;

    public static final int qualification_level_higher_education_training;

    public static final int qualification_level_none;

    public static final int qualification_level_professional;

    /**
     * The qualification_level_ql names have values 2131822888 through 2131822892. They sort after
     * qualification_level_professional because "ql" follows "pr".
     */
    public static final int qualification_level_ql_attend_webinars = 2131822888;

    public static final int qualification_level_ql_none = 2131822889;

    public static final int qualification_level_ql_professional = 2131822890;

    public static final int qualification_level_ql_training = 2131822891;

    public static final int qualification_level_ql_worked = 2131822892;

    public static final int qualification_level_worked_last_3_years;

    public static final int question_favorite_color;

    public static final int question_favorite_sports_team_name;

    public static final int question_favorite_teachers_name;

    public static final int question_favorite_tv_program;

    public static final int question_mothers_maiden_name;

    public static final int question_pets_name;

    public static final int questionnaire_close_btn = 2131822900;

    public static final int questionnaire_next_btn;

    public static final int questionnaire_submit_btn;

    public static final int quick_quotes = 2131822903;

    public static final int quick_quotes_empty_recent_searches = 2131822904;

    public static final int quick_quotes_in_list_already = 2131822905;

    public static final int quick_quotes_not_found = 2131822906;

    /**
     * quiz_2_q2_answer1 (2131822907) is the first quiz id because '2' sorts before every letter.
     * quiz_acceptable_risk_reward_profile_question follows at 2131822908.
     */
    public static final int quiz_2_q2_answer1 = 2131822907;

    public static final int quiz_acceptable_risk_reward_profile_question = 2131822908;

    public static final int quiz_actionbar_title = 2131822909;

    public static final int quiz_apple_question = 2131822910;

    public static final int quiz_apple_question_field_not_affected;

    public static final int quiz_apple_question_field_opposite_dir;

    public static final int quiz_apple_question_field_same_dir;

    public static final int quiz_bonus_title;

    public static final int quiz_bull_market_question = 2131822915;

    /**
     * The three bull-market answer ids are contiguous, 2131822916 through 2131822918, in the name
     * order going_down, going_unchanged, going_up. That is alphabetical order, not the order the
     * words suggest.
     */
    public static final int quiz_bull_market_question_field_going_down = 2131822916;

    public static final int quiz_bull_market_question_field_going_unchanged = 2131822917;

    public static final int quiz_bull_market_question_field_going_up = 2131822918;

    public static final int quiz_cfd_trade_question = 2131822919;

    public static final int quiz_cfd_trade_question_field_all;

    public static final int quiz_cfd_trade_question_field_complex_prod;

    public static final int quiz_cfd_trade_question_field_no_ownership;

    public static final int quiz_cfd_trade_question_field_spread_bets_complex_prod;

    public static final int quiz_eur_usd_buy_question = 2131822924;

    public static final int quiz_eur_usd_buy_question_field_flat;

    public static final int quiz_eur_usd_buy_question_field_long;

    public static final int quiz_eur_usd_buy_question_field_short;

    public static final int quiz_failed_message;

    public static final int quiz_failed_title;

    /**
     * quiz_fb_markets is 2131822930, and its two answer ids follow directly at 2131822931 and
     * 2131822932. Here "markets" sorts before "question".
     */
    public static final int quiz_fb_markets = 2131822930;

    public static final int quiz_fb_question_field_cannot = 2131822931;

    public static final int quiz_fb_question_field_london_p = 2131822932;

    public static final int quiz_incomplete_message_first;

    public static final int quiz_incomplete_message_second;

    // String resource identifiers for quiz, quote, registration, reminder, server error code and sign-up messages.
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

    // Resource identifiers for sign-up, SMS verification, statistics, tab labels and related screens.
    /**
     * The numbered values form one run that rises by one per declared row, so a value is
     * 2131823324 plus the number of rows below this one. For example, sign_up_complete_header is
     * thirteen rows down and holds 2131823337.
     */
    static public final int sign_up_cfd_trade_experience_over_100=2131823324;
    static public final int sign_up_cfd_trade_experience_up_25=2131823325;
    static public final int sign_up_cfd_trading_experience=2131823326;
    static public final int sign_up_cfd_trading_frequency=2131823327;
    static public final int sign_up_cfd_trading_volume=2131823328;
    /**
     * Rows without a value still advance the count. After this row and the three below it, the run
     * resumes at 2131823333, five above the 2131823328 two rows up.
     */
    static public final int sign_up_citizenship;
    static public final int sign_up_close_out_your_open_positions;
    static public final int sign_up_commission_for_dividend;
    static public final int sign_up_commodities_title;
    /**
     * Every number written here is a compile-time constant. Java copies such values into each
     * class that reads them, so a changed number only reaches those classes after they are
     * recompiled too.
     */
    static public final int sign_up_commodities_volume_2years_title=2131823333;
    static public final int sign_up_commodities_with_leverage_title=2131823334;
    static public final int sign_up_company_profession_name=2131823335;
    static public final int sign_up_complete=2131823336;
    static public final int sign_up_complete_header=2131823337;
    static public final int sign_up_congratulations=2131823338;
    /**
     * Here the run steps from 2131823338 to 2131823343 across the four rows in between. Position,
     * not the previous written value, decides each number.
     */
    static public final int sign_up_contracts_for_difference;
    static public final int sign_up_contracts_from_deed;
    static public final int sign_up_country;
    static public final int sign_up_country_of_tax;
    static public final int sign_up_created_account=2131823343;
    static public final int sign_up_currency=2131823344;
    static public final int sign_up_date_of_birth_item_desc=2131823345;
    static public final int sign_up_demand_for_additional_funds=2131823346;
    static public final int sign_up_derivatives_leverage_title=2131823347;
    static public final int sign_up_different_withdrawals_destination;
    static public final int sign_up_e_verification_hint;
    static public final int sign_up_employer_business=2131823350;
    static public final int sign_up_employer_name=2131823351;
    static public final int sign_up_employment_status;
    static public final int sign_up_employment_status_title=2131823353;
    static public final int sign_up_estimated_employment_status=2131823354;
    static public final int sign_up_estimated_gross_income;
    static public final int sign_up_experience=2131823356;
    static public final int sign_up_false;
    static public final int sign_up_feature_trade_experience=2131823358;
    /**
     * The answer options are sorted by name, not by amount of experience. IDs run base, 25_100,
     * never, over_100, up_25, so comparing IDs does not rank the answers.
     */
    static public final int sign_up_feature_trade_experience_25_100=2131823359;
    static public final int sign_up_feature_trade_experience_never=2131823360;
    static public final int sign_up_feature_trade_experience_over_100=2131823361;
    static public final int sign_up_feature_trade_experience_up_25=2131823362;
    static public final int sign_up_field_of_study;
    static public final int sign_up_financial_information_screen;
    static public final int sign_up_financial_knowledge_screen;
    static public final int sign_up_forex_cfd_trading_experience;
    static public final int sign_up_forex_cfd_trading_experience_question;
    static public final int sign_up_forex_cfd_trading_frequency;
    static public final int sign_up_forex_cfd_trading_frequency_question;
    static public final int sign_up_forex_title;
    static public final int sign_up_forex_volume_2years_title=2131823371;
    static public final int sign_up_forex_with_leverage_title=2131823372;
    static public final int sign_up_frequency=2131823373;
    static public final int sign_up_fx_trading_experience=2131823374;
    static public final int sign_up_fx_trading_frequency=2131823375;
    static public final int sign_up_fx_trading_volume=2131823376;
    static public final int sign_up_has_experience=2131823377;
    static public final int sign_up_header=2131823378;
    static public final int sign_up_hint_address;
    static public final int sign_up_hint_city;
    static public final int sign_up_hint_confirm_password;
    static public final int sign_up_hint_country_code;
    static public final int sign_up_hint_date_of_birth;
    static public final int sign_up_hint_email;
    static public final int sign_up_hint_first_name;
    static public final int sign_up_hint_last_name;
    static public final int sign_up_hint_login;
    static public final int sign_up_hint_password;
    static public final int sign_up_hint_phone;
    static public final int sign_up_hint_please_select;
    static public final int sign_up_hint_please_specify;
    static public final int sign_up_hint_zip_code;
    static public final int sign_up_in_the_past_2years_title=2131823393;
    static public final int sign_up_incoming_funds_origin;
    static public final int sign_up_incoming_funds_origin_hint;
    static public final int sign_up_industry;
    static public final int sign_up_invalid_nci_code;
    static public final int sign_up_invalid_tin_code;
    static public final int sign_up_investor_information_screen;
    /**
     * Since values follow position, inserting a name anywhere above shifts every later value up by
     * one. Appending or replacing keeps earlier numbers where they are.
     */
    static public final int sign_up_italian_fiscal_code=2131823400;
    static public final int sign_up_language=2131823401;
    static public final int sign_up_level_of_education;
    static public final int sign_up_leverage_average_level_title=2131823403;
    static public final int sign_up_leverage_magnifies_both_gains=2131823404;
    static public final int sign_up_leverage_volume_experience_lve_daily;
    static public final int sign_up_leverage_volume_experience_lve_monthly;
    static public final int sign_up_leverage_volume_experience_lve_never;
    static public final int sign_up_leverage_volume_experience_lve_several_year;
    static public final int sign_up_leverage_volume_experience_lve_weekly;
    static public final int sign_up_lose_reaction=2131823410;
    static public final int sign_up_lose_reaction_keep_trading=2131823411;
    static public final int sign_up_lose_reaction_maybe_close_account=2131823412;
    static public final int sign_up_lose_reaction_this_is_life=2131823413;
    static public final int sign_up_lose_reaction_would_not_trade=2131823414;
    static public final int sign_up_main_source;
    static public final int sign_up_marital_status;
    static public final int sign_up_medium_score_risk=2131823417;
    static public final int sign_up_messages_and_updates;
    static public final int sign_up_nationality;
    static public final int sign_up_nature_of_transactions;
    static public final int sign_up_nci_field_description=2131823421;
    static public final int sign_up_net_disposable_income_title;
    static public final int sign_up_net_worth;
    static public final int sign_up_next_business_day;
    static public final int sign_up_nino_popup_title;
    static public final int sign_up_occupation=2131823426;
    static public final int sign_up_open_more_positions;
    static public final int sign_up_order_type=2131823428;
    static public final int sign_up_order_type_hold_position=2131823429;
    static public final int sign_up_order_type_stop_loss=2131823430;
    static public final int sign_up_order_type_take_profit=2131823431;
    static public final int sign_up_origin_of_funds;
    static public final int sign_up_origin_of_funds_spinner_title=2131823433;
    static public final int sign_up_other_specify=2131823434;
    static public final int sign_up_per=2131823435;
    static public final int sign_up_personal_info_desc_title=2131823436;
    static public final int sign_up_personal_info_screen;
    static public final int sign_up_politically_active_person=2131823438;
    static public final int sign_up_profession;
    static public final int sign_up_professional_information_screen;
    static public final int sign_up_promotion_code=2131823441;
    static public final int sign_up_purpose_and_nature_of_your_tr;
    static public final int sign_up_purpose_for_registration=2131823443;
    static public final int sign_up_qualification_level_multi=2131823444;
    static public final int sign_up_qualification_level_title=2131823445;
    static public final int sign_up_quiz_screen;
    static public final int sign_up_reason_for_account;
    static public final int sign_up_referral_code_expandable_message;
    static public final int sign_up_referral_code_hint=2131823449;
    static public final int sign_up_registration_screen=2131823450;
    static public final int sign_up_regulation_desc_title=2131823451;
    static public final int sign_up_risk;
    static public final int sign_up_risk_title=2131823453;
    static public final int sign_up_score_information_message=2131823454;
    static public final int sign_up_security_answer=2131823455;
    static public final int sign_up_security_question;
    static public final int sign_up_security_question_answer;
    static public final int sign_up_shares_trade_experience=2131823458;
    /**
     * This group uses the same five suffixes as the feature_trade_experience rows, at an offset of
     * 100. For example, sign_up_shares_trade_experience_never is 2131823460 and
     * sign_up_feature_trade_experience_never is 2131823360.
     */
    static public final int sign_up_shares_trade_experience_25_100=2131823459;
    static public final int sign_up_shares_trade_experience_never=2131823460;
    static public final int sign_up_shares_trade_experience_over_100=2131823461;
    static public final int sign_up_shares_trade_experience_up_25=2131823462;
    static public final int sign_up_sms_verification;
    static public final int sign_up_sms_verification_button;
    static public final int sign_up_sms_verification_no_bonus;
    static public final int sign_up_sms_verification_simple=2131823466;
    static public final int sign_up_start_page_complete_profile=2131823467;
    static public final int sign_up_start_page_complete_profile_desc=2131823468;
    static public final int sign_up_start_page_need_info=2131823469;
    static public final int sign_up_start_page_need_info_desc=2131823470;
    /**
     * The three step names sit on consecutive values, 2131823471 to 2131823473. Step n is
     * therefore 2131823470 plus n, as long as no row is added between them.
     */
    static public final int sign_up_step_1_name=2131823471;
    static public final int sign_up_step_2_name=2131823472;
    static public final int sign_up_step_3_name=2131823473;
    static public final int sign_up_success_text=2131823474;
    static public final int sign_up_tax_information_disclaimer_crs=2131823475;
    static public final int sign_up_tax_information_screen;
    static public final int sign_up_taxable_in_us=2131823477;
    static public final int sign_up_taxable_in_use_learn_more;
    static public final int sign_up_text=2131823479;
    static public final int sign_up_they_are_complex_products;
    static public final int sign_up_tin_absence_no_tin_required_hint=2131823481;
    static public final int sign_up_tin_popup_description;
    static public final int sign_up_tin_popup_title;
    static public final int sign_up_title=2131823484;
    static public final int sign_up_total_volume_2years_question=2131823485;
    static public final int sign_up_trading_can_be_processed_via_demo;
    static public final int sign_up_trading_experience_screen;
    static public final int sign_up_trading_purposes=2131823488;
    static public final int sign_up_trading_purposes_intend_to_invest=2131823489;
    static public final int sign_up_trading_purposes_long_short_instruments=2131823490;
    static public final int sign_up_trading_purposes_multiple_instruments=2131823491;
    static public final int sign_up_trading_purposes_speculative=2131823492;
    static public final int sign_up_trading_volume_of_forex_cfd;
    static public final int sign_up_trading_volume_of_forex_cfd_question;
    static public final int sign_up_true;
    static public final int sign_up_type_of_trading_instrument=2131823496;
    static public final int sign_up_types_of_service_you_familiar;
    static public final int sign_up_university_name=2131823498;
    static public final int sign_up_validation_address_error;
    static public final int sign_up_validation_city_error;
    static public final int sign_up_validation_confirm_password_error;
    static public final int sign_up_validation_country_error=2131823502;
    static public final int sign_up_validation_email_error;
    static public final int sign_up_validation_empty_error;
    static public final int sign_up_validation_empty_spinner_error;
    static public final int sign_up_validation_field_of_education_error;
    static public final int sign_up_validation_income_source_error;
    static public final int sign_up_validation_industry_error;
    static public final int sign_up_validation_long_password_error;
    static public final int sign_up_validation_name_error;
    static public final int sign_up_validation_nature_of_transactions_error;
    static public final int sign_up_validation_new_password_error;
    static public final int sign_up_validation_password_error;
    static public final int sign_up_validation_phone_error;
    static public final int sign_up_validation_policy_error;
    static public final int sign_up_validation_promo_code_size_error;
    static public final int sign_up_validation_registration_reason_error;
    static public final int sign_up_validation_risks_error;
    static public final int sign_up_validation_security_answer_error=2131823519;
    static public final int sign_up_validation_server_error=2131823520;
    static public final int sign_up_validation_short_password_error;
    static public final int sign_up_validation_zip_error;
    static public final int sign_up_volatility_is_when_markets_fluctuates=2131823523;
    static public final int sign_up_what_amount_do_you_intend;
    static public final int sign_up_what_can_you_do_to_avoid_margin_stop=2131823525;
    static public final int sign_up_what_does_cfd_stand_for=2131823526;
    static public final int sign_up_what_happen_for_apple_cfd=2131823527;
    static public final int sign_up_what_is_a_margin_call=2131823528;
    static public final int sign_up_what_is_level_of_education=2131823529;
    static public final int sign_up_what_is_max_amount_you_can_open=2131823530;
    static public final int sign_up_what_is_the_source_of_f;
    static public final int sign_up_what_is_typical_waiting_period=2131823532;
    static public final int sign_up_what_is_your_field_of_study=2131823533;
    static public final int sign_up_which_is_true_about_cfd_and_fx=2131823534;
    static public final int sign_up_will_move_in_same_direction;
    static public final int sign_up_will_move_in_the_opposite_direction;
    static public final int sign_up_will_not_be_affected;
    static public final int sign_up_yearly_invested_amount=2131823538;
    /**
     * The amount bands are also sorted by text. "1000_5000" and "5000_25000" come before
     * "less_1000", because digits sort ahead of letters, so ID order is not amount order.
     */
    static public final int sign_up_yearly_invested_amount_1000_5000=2131823539;
    static public final int sign_up_yearly_invested_amount_5000_25000=2131823540;
    static public final int sign_up_yearly_invested_amount_less_1000=2131823541;
    static public final int sign_up_yearly_invested_amount_never_invested=2131823542;
    static public final int sign_up_yearly_invested_amount_over_25000=2131823543;
    static public final int sign_up_you_do_not_need_any_prior_knowledge;
    static public final int sign_up_you_should_not_trading_without_underst_risks;
    static public final int sign_up_your_annual_income;
    static public final int sign_up_your_employment_status;
    static public final int sign_up_your_savings_and_investments;
    static public final int signup_congrats_message_bonus;
    static public final int signup_congrats_message_no_bonus;
    /**
     * The "signup_" rows follow all "sign_up_" rows because the underscore sorts ahead of the
     * letter u. The order is by character code throughout the list.
     */
    static public final int signup_countries_of_activities=2131823551;
    static public final int signup_country_of_second_tin;
    static public final int signup_i_have_more_tin=2131823553;
    static public final int signup_nino;
    static public final int signup_payment_method_for_funds=2131823555;
    static public final int signup_please_specify_reason;
    static public final int signup_politically_exposed_person_state=2131823557;
    static public final int signup_politically_exposed_person_state_title;
    static public final int signup_position_academic;
    static public final int signup_position_administrator;
    static public final int signup_position_auditor;
    static public final int signup_position_bookkeeper;
    static public final int signup_position_consultant;
    static public final int signup_position_doctor;
    static public final int signup_position_exec;
    static public final int signup_position_in_organization=2131823566;
    static public final int signup_position_lawyer;
    static public final int signup_position_manager;
    static public final int signup_position_not_working;
    static public final int signup_position_nurse;
    static public final int signup_position_other;
    static public final int signup_position_sales;
    static public final int signup_position_teacher;
    static public final int signup_provide_second_tin;
    static public final int signup_provide_tin;
    static public final int signup_source_of_income_for_trading=2131823576;
    static public final int signup_tin;
    static public final int signup_tin_reason_not_issue;
    static public final int signup_tin_reason_not_relevant;
    static public final int signup_tin_reason_not_required;
    static public final int signup_tin_reason_not_taxable;
    static public final int signup_tin_reason_other;
    static public final int signup_tin_reason_unable_to_obtain;
    /**
     * The 2131823584 here and the 2131823576 eight rows up confirm that the unvalued rows in
     * between are counted, one each.
     */
    static public final int signup_us_citizen=2131823584;
    static public final int skip=2131823585;
    static public final int sms_notification_description;
    static public final int sms_verification_bonus_title;
    static public final int sms_verification_checkbox_title=2131823588;
    static public final int sms_verification_code_dialog_text;
    static public final int sms_verification_code_dialog_title;
    static public final int sms_verification_digits_not_eligible_title;
    static public final int sms_verification_digits_title=2131823592;
    static public final int sms_verification_empty_code;
    static public final int sms_verification_hint_country_code=2131823594;
    static public final int sms_verification_hint_digits=2131823595;
    static public final int sms_verification_hint_digits_not_eligible;
    static public final int sms_verification_hint_phone=2131823597;
    static public final int sms_verification_personal_info=2131823598;
    static public final int sms_verification_phone_not_eligible_title;
    static public final int sms_verification_phone_title=2131823600;
    static public final int sms_verification_send_code=2131823601;
    static public final int sms_verification_send_code_via_call=2131823602;
    static public final int sms_verification_sms_dialog_text;
    static public final int sms_verification_sms_dialog_title;
    /**
     * Names are used as they stand. A corrected spelling would be a different constant with a
     * different position in the order.
     */
    static public final int sms_verification_sumbit=2131823605;
    static public final int sms_verification_title;
    static public final int sms_verification_title_no_bonus;
    static public final int social_login_apple=2131823608;
    static public final int sold=2131823609;
    static public final int spanish_regulation_check_box_text=2131823610;
    /**
     * The spanish_regulation rows form one unbroken block from 2131823610 to 2131823624. Every row
     * in it has a value, so each name is exactly one more than the name above.
     */
    static public final int spanish_regulation_copy_button_title=2131823611;
    static public final int spanish_regulation_high_score_existing_text=2131823612;
    static public final int spanish_regulation_high_score_existing_user_confirmation=2131823613;
    static public final int spanish_regulation_high_score_existing_user_confirmation_header=2131823614;
    static public final int spanish_regulation_high_score_new_user_confirmation=2131823615;
    /**
     * Each confirmation text and its "_header" row are neighbours one apart. Exchanging the two
     * names still compiles and shows the other string.
     */
    static public final int spanish_regulation_high_score_new_user_confirmation_header=2131823616;
    static public final int spanish_regulation_high_score_new_user_text=2131823617;
    static public final int spanish_regulation_medium_score_existing_text=2131823618;
    static public final int spanish_regulation_medium_score_existing_user_confirmation=2131823619;
    static public final int spanish_regulation_medium_score_existing_user_confirmation_header=2131823620;
    static public final int spanish_regulation_medium_score_new_user_confirmation=2131823621;
    static public final int spanish_regulation_medium_score_new_user_confirmation_header=2131823622;
    static public final int spanish_regulation_medium_score_new_user_text=2131823623;
    static public final int spanish_regulation_reject_text=2131823624;
    static public final int special_offers;
    static public final int special_offers_tc=2131823626;
    static public final int spread_rebate;
    static public final int sta_low_scored_user_trade_s_popup;
    static public final int standalone_provider;
    static public final int standalone_server_selector_prod_url;
    static public final int standalone_server_selector_qa_url;
    static public final int start_trading;
    /**
     * The suggest rows sort as deposit, eligible_deposit, eligible_sms_deposit, eligible_trade,
     * eligible_trade_sms, trade. Variants that read alike are separated by other entries, not
     * paired.
     */
    static public final int state_machine_confirmation_register_suggest_deposit=2131823633;
    static public final int state_machine_confirmation_register_suggest_eligible_deposit=2131823634;
    static public final int state_machine_confirmation_register_suggest_eligible_sms_deposit=2131823635;
    static public final int state_machine_confirmation_register_suggest_eligible_trade=2131823636;
    static public final int state_machine_confirmation_register_suggest_eligible_trade_sms=2131823637;
    static public final int state_machine_confirmation_register_suggest_trade=2131823638;
    static public final int state_machine_confirmation_register_title=2131823639;
    static public final int state_machine_dialog_deposit=2131823640;
    static public final int state_machine_dialog_full_registration=2131823641;
    static public final int statistics_analysis_and_opinions=2131823642;
    static public final int statistics_available_out_of_trading_hours=2131823643;
    static public final int statistics_bearish_trend=2131823644;
    static public final int statistics_bearish_trend_value;
    static public final int statistics_blend_details=2131823646;
    static public final int statistics_blend_details_tooltip=2131823647;
    static public final int statistics_blend_label_decimal;
    static public final int statistics_blend_label_no_decimal;
    static public final int statistics_bullish_trend=2131823650;
    static public final int statistics_bullish_trend_value;
    static public final int statistics_close_quotes=2131823652;
    static public final int statistics_current_trading_hours=2131823653;
    static public final int statistics_daily_change=2131823654;
    static public final int statistics_daily_change_tooltip=2131823655;
    static public final int statistics_header=2131823656;
    static public final int statistics_high_quotes=2131823657;
    static public final int statistics_leverage=2131823658;
    static public final int statistics_low_quotes=2131823659;
    static public final int statistics_net_change=2131823660;
    static public final int statistics_next_trading_hours=2131823661;
    static public final int statistics_open_quotes=2131823662;
    static public final int statistics_percent_change=2131823663;
    static public final int statistics_traders_trend=2131823664;
    static public final int statistics_traders_trend_tooltip=2131823665;
    static public final int statistics_trading_conditions=2131823666;
    static public final int statistics_trading_hours=2131823667;
    static public final int statistics_trading_status=2131823668;
    static public final int status_bar_notification_info_overflow=2131823669;
    static public final int stop=2131823670;
    /**
     * "stopLoss" sorts ahead of "stop_loss" because a capital L has a lower character code than
     * the underscore. A new name has to follow this byte order to keep the run consistent.
     */
    static public final int stopLoss_checkbox_text=2131823671;
    static public final int stop_loss_amount=2131823672;
    static public final int stop_loss_price=2131823673;
    static public final int stop_loss_short=2131823674;
    static public final int submit=2131823675;
    static public final int submit_hint=2131823676;
    static public final int support_menu_item_title;
    /**
     * switch_off sits one below switch_on only because "off" sorts before "on". Neither value
     * carries any on or off meaning.
     */
    static public final int switch_off=2131823678;
    static public final int switch_on=2131823679;
    static public final int switch_to_demo;
    static public final int switch_to_demo_message;
    static public final int switch_to_real;
    static public final int switch_to_real_deposit_popup_body;
    static public final int switch_to_real_deposit_popup_bonus_body;
    static public final int switch_to_real_deposit_popup_button;
    static public final int switch_to_real_deposit_popup_title;
    static public final int switch_to_real_full_reg_popup_body=2131823687;
    static public final int switch_to_real_full_reg_popup_bonus_body;
    static public final int switch_to_real_full_reg_popup_button;
    static public final int switch_to_real_full_reg_popup_title;
    static public final int switch_to_real_message;
    static public final int switch_to_real_verify_account_popup_body;
    static public final int switch_to_real_verify_account_popup_bonus_body;
    static public final int switch_to_real_verify_account_popup_button;
    static public final int switch_to_real_verify_account_popup_title;
    static public final int switch_to_real_verify_your_phone_popup_body;
    static public final int switch_to_real_verify_your_phone_popup_bonus_body;
    static public final int switch_to_real_verify_your_phone_popup_title;
    static public final int symbols_item=2131823699;
    /**
     * The singular and plural names are separate entries one apart. A dropped or added "s" still
     * compiles and selects the neighbouring string.
     */
    static public final int symbols_items=2131823700;
    static public final int t_p=2131823701;
    static public final int tab_ask_text=2131823702;
    static public final int tab_bid_text=2131823703;
    static public final int tab_blends=2131823704;
    static public final int tab_bonds=2131823705;
    static public final int tab_chart=2131823706;
    static public final int tab_chart_text=2131823707;
    static public final int tab_commentary_news=2131823708;
    static public final int tab_commodity=2131823709;
    static public final int tab_commodity_energy=2131823710;
    static public final int tab_commodity_metals=2131823711;
    static public final int tab_commodity_primary=2131823712;
    static public final int tab_commodity_softs=2131823713;
    static public final int tab_create_new_account;
    static public final int tab_crypto=2131823715;
    static public final int tab_currency=2131823716;
    static public final int tab_currency_crypto=2131823717;
    static public final int tab_currency_exotic=2131823718;
    /**
     * tab_currency_exotic and tab_currency_exotics are distinct constants, 2131823718 and
     * 2131823719. Using one name for the other raises no error and shows a different text.
     */
    static public final int tab_currency_exotics=2131823719;
    static public final int tab_currency_major=2131823720;
    static public final int tab_currency_minor=2131823721;
    static public final int tab_currency_primary=2131823722;
    static public final int tab_currency_virtual=2131823723;
    static public final int tab_details=2131823724;
    static public final int tab_energy=2131823725;
    static public final int tab_etfs=2131823726;
    static public final int tab_featured=2131823727;
    static public final int tab_financial_news=2131823728;
    static public final int tab_funds_transfer;
    static public final int tab_index=2131823730;
    static public final int tab_index_futures=2131823731;
    static public final int tab_index_primary=2131823732;
    static public final int tab_manage_accounts;
    static public final int tab_metal=2131823734;
    static public final int tab_portfolios=2131823735;
    static public final int tab_shares=2131823736;
    /**
     * The run ends at 2131823737, which is 413 above 2131823324, matching the 413 rows from the
     * first entry to this one.
     */
    static public final int tab_shares_global=2131823737;

    // String resource ID constants for tabs, trading, verification, upload and
    // withdrawal text. Some constants are declared here without values; their
    // values are set elsewhere in the class.
    /**
     * Names are declared in alphabetical order, and each assigned value is one higher than the
     * declaration before it, with blank constants counted. For example,
     * tab_shares_global_sector_basic_materials is 2131823738 and the next name is 2131823739.
     * Every value stays below the int maximum of 2147483647.
     */
    public static final int tab_shares_global_sector_basic_materials = 2131823738;
    public static final int tab_shares_global_sector_goods_and_services = 2131823739;
    /**
     * Constants initialized on their own line are compile-time constants, so Java copies their
     * values into the classes that read them. A changed value only reaches those classes after
     * they are recompiled.
     */
    public static final int tab_shares_primary = 2131823740;
    public static final int tab_spreadbet = 2131823741;
    public static final int tab_symbol_bid_ask_text = 2131823742;
    public static final int tab_symbol_text = 2131823743;
    public static final int tab_trending_now = 2131823744;
    public static final int tab_trending_now_30_days_high = 2131823745;
    public static final int tab_trending_now_30_days_low = 2131823746;
    public static final int tab_trending_now_52_week_high = 2131823747;
    public static final int tab_trending_now_52_week_low = 2131823748;
    public static final int tab_trending_now_7_days_downtrend = 2131823749;
    public static final int tab_trending_now_7_days_uptrend = 2131823750;
    public static final int tab_trending_now_analyst_recommendations = 2131823751;
    public static final int tab_trending_now_popular = 2131823752;
    public static final int tab_trending_now_top_fallers = 2131823753;
    public static final int tab_trending_now_top_movers = 2131823754;
    public static final int tab_trending_now_top_risers = 2131823755;
    public static final int tab_trending_now_top_sentiment = 2131823756;
    public static final int tab_trending_now_top_traders_trend = 2131823757;
    public static final int tab_trending_now_top_volatile = 2131823758;
    public static final int tab_watchlist = 2131823759;
    public static final int tagmanager_preview_dialog_button = 2131823760;
    public static final int tagmanager_preview_dialog_message = 2131823761;
    public static final int tagmanager_preview_dialog_title = 2131823762;
    public static final int takeProfit_checkbox_text = 2131823763;
    public static final int take_profit_amount = 2131823764;
    public static final int take_profit_price = 2131823765;
    public static final int take_profit_short = 2131823766;
    public static final int take_tour = 2131823767;
    public static final int tap_here = 2131823768;
    /**
     * A blank static final like this one is not a compile-time constant, so it cannot be used as a
     * switch case label, and readers load it from this class at run time. Its neighbours are
     * tap_here at 2131823768 and taxable_in_us_fragment_title at 2131823770, so one step of the
     * sequence falls on this declaration.
     */
    public static final int targetLoginMessage_subCategory;
    public static final int taxable_in_us_fragment_title = 2131823770;
    public static final int this_field_is_required;
    public static final int time_zone_display_pattern;
    public static final int timescale = 2131823773;
    public static final int timescales = 2131823774;
    public static final int timescales_hint = 2131823775;
    public static final int to = 2131823776;
    public static final int today;
    public static final int toggle_fullscreen = 2131823778;
    public static final int total_pl = 2131823779;
    public static final int total_used_margin = 2131823780;
    public static final int tracking_flyer_key = 2131823781;
    public static final int tradeFullRegDialogBonusNonElig_subCategory;
    public static final int tradeFullRegDialogBonus_subCategory;
    public static final int tradeGuard_subCategory = 2131823784;
    public static final int trade_guard;
    public static final int trade_guard_available_for_instrument;
    public static final int trade_guard_expire_time;
    public static final int trade_guard_expired_time;
    public static final int trade_guard_more_info;
    public static final int trade_guard_question_mark_message;
    public static final int trade_guard_terms_apply;
    public static final int trade_not_logged_in = 2131823792;
    public static final int trade_permissions = 2131823793;
    public static final int trade_text = 2131823794;
    public static final int tradingPlatform_category;
    public static final int trading_announcement;
    public static final int trading_is_buy_only = 2131823797;
    public static final int trading_is_close_popup_message = 2131823798;
    public static final int trading_is_closed = 2131823799;
    public static final int trading_is_sell_only = 2131823800;
    public static final int trading_platform_category;
    /**
     * The trading_status values follow the alphabetical order of their names: buy_only is
     * 2131823802 and unknown is 2131823807. A numeric comparison between them says nothing about
     * how one status relates to another.
     */
    public static final int trading_status_buy_only = 2131823802;
    public static final int trading_status_close_only = 2131823803;
    public static final int trading_status_closed = 2131823804;
    public static final int trading_status_opened = 2131823805;
    public static final int trading_status_sell_only = 2131823806;
    public static final int trading_status_unknown = 2131823807;
    public static final int trading_tools_menu_item_title;
    /**
     * These names sort as text, not by the amount in them. That is why trading_turnover_250
     * (2131823816) comes after trading_turnover_1000000 (2131823812), and neither the position nor
     * the value follows the amount.
     */
    public static final int trading_turnover_1000 = 2131823809;
    public static final int trading_turnover_10000 = 2131823810;
    public static final int trading_turnover_100000 = 2131823811;
    public static final int trading_turnover_1000000 = 2131823812;
    public static final int trading_turnover_15000 = 2131823813;
    public static final int trading_turnover_150000 = 2131823814;
    public static final int trading_turnover_20000 = 2131823815;
    public static final int trading_turnover_250 = 2131823816;
    public static final int trading_turnover_3000 = 2131823817;
    public static final int trading_turnover_30000 = 2131823818;
    public static final int trading_turnover_300000 = 2131823819;
    public static final int trading_turnover_500 = 2131823820;
    public static final int trading_turnover_5000 = 2131823821;
    public static final int trading_turnover_50000 = 2131823822;
    public static final int trading_turnover_500000 = 2131823823;
    public static final int trading_turnover_75000 = 2131823824;
    public static final int trading_turnover_750000 = 2131823825;
    /**
     * Forms with and without the _EUR suffix are separate constants. For example,
     * between_25001_to_100000 is blank here, while between_25001_to_100000_EUR is 2131823833.
     */
    public static final int trading_turnover_between_100000_to_250000;
    public static final int trading_turnover_between_100001_to_1000000;
    public static final int trading_turnover_between_100001_to_250000_EUR = 2131823828;
    public static final int trading_turnover_between_1001_to_5000;
    public static final int trading_turnover_between_250001_to_1000000;
    public static final int trading_turnover_between_250001_to_500000_EUR = 2131823831;
    public static final int trading_turnover_between_25001_to_100000;
    public static final int trading_turnover_between_25001_to_100000_EUR = 2131823833;
    public static final int trading_turnover_between_5001_to_10000;
    public static final int trading_turnover_between_5001_to_25000_EUR = 2131823835;
    public static final int trading_turnover_less_than_1000;
    public static final int trading_turnover_less_than_100000;
    public static final int trading_turnover_less_than_25000;
    public static final int trading_turnover_less_than_5000_EUR = 2131823839;
    public static final int trading_turnover_over_10000;
    /**
     * over_1000000 and over_1000001 are two distinct constants, and both are declared blank here.
     */
    public static final int trading_turnover_over_1000000;
    public static final int trading_turnover_over_1000001;
    public static final int trading_turnover_over_500001_EUR = 2131823843;
    public static final int trading_turnover_unknown = 2131823844;
    /**
     * The trading_volume ranges in these names are not in numeric order either.
     * between_100001_to_250000 (2131823845) comes before between_25000_to_100000 (2131823846)
     * because the names compare as text.
     */
    public static final int trading_volume_between_100001_to_250000 = 2131823845;
    public static final int trading_volume_between_25000_to_100000 = 2131823846;
    public static final int trading_volume_between_50001_to_150000;
    public static final int trading_volume_between_5001_to_50000;
    public static final int trading_volume_less_than_25000 = 2131823849;
    public static final int trading_volume_less_than_5000;
    public static final int trading_volume_none;
    public static final int trading_volume_over_150000;
    public static final int trading_volume_over_250000 = 2131823853;
    public static final int trailing_checkbox_text = 2131823854;
    public static final int trend_buy_alert_item_description;
    public static final int trend_buy_qm_description;
    public static final int trend_buy_reach_alert_description;
    public static final int trend_buy_reach_description;
    public static final int trend_sell_alert_item_description;
    public static final int trend_sell_qm_description;
    public static final int trend_sell_reach_alert_description;
    public static final int trend_sell_reach_description;
    public static final int try_live_dialog_close_button = 2131823863;
    public static final int try_live_dialog_message;
    public static final int try_live_dialog_switch_button;
    public static final int try_live_dialog_title;
    public static final int try_live_popup_message = 2131823867;
    public static final int turn_on_notifications_button_message;
    public static final int type = 2131823869;
    public static final int types_of_service_field_execution_of_orders;
    public static final int types_of_service_field_investment_advice;
    public static final int types_of_service_field_none_of_the_above;
    public static final int types_of_service_field_placement_of_financial_instruments;
    /**
     * Java identifiers are case-sensitive, so portfolio_Management (2131823874) and
     * portfolio_management on the next line are two separate constants. The capital M sorts before
     * the lowercase one, which puts this line first.
     */
    public static final int types_of_service_field_portfolio_Management = 2131823874;
    public static final int types_of_service_field_portfolio_management;
    public static final int types_of_service_field_proprietary_trading;
    public static final int types_of_service_field_reception_and_transmission;
    public static final int types_of_service_field_underwriting;
    public static final int unable_to_sign_in_using;
    public static final int units = 2131823880;
    public static final int unknown_server_error = 2131823881;
    public static final int update;
    public static final int upload_credit_card_back = 2131823883;
    public static final int upload_credit_card_front = 2131823884;
    public static final int upload_document_back_browse_files = 2131823885;
    public static final int upload_document_back_use_camera = 2131823886;
    public static final int upload_document_browse;
    public static final int upload_document_browse_files;
    public static final int upload_document_browse_files_description = 2131823889;
    public static final int upload_document_front_browse_files;
    public static final int upload_document_front_use_camera;
    public static final int upload_document_no_camera_access;
    public static final int upload_document_other = 2131823893;
    public static final int upload_document_other_description = 2131823894;
    public static final int upload_document_other_dialog_header;
    public static final int upload_document_progress;
    public static final int upload_document_proof_declined = 2131823897;
    public static final int upload_document_proof_in_review = 2131823898;
    public static final int upload_document_proof_verified = 2131823899;
    public static final int upload_document_required = 2131823900;
    public static final int upload_document_retake;
    public static final int upload_document_title = 2131823902;
    public static final int upload_document_type_bank_confirmation_letter;
    public static final int upload_document_type_credit_card_back;
    public static final int upload_document_type_credit_card_front;
    public static final int upload_document_type_declaration_of_address;
    public static final int upload_document_type_declaration_of_family_member;
    public static final int upload_document_type_email;
    public static final int upload_document_type_enhanced_verification_proof;
    public static final int upload_document_type_marriage_certificate;
    public static final int upload_document_type_other;
    public static final int upload_document_type_payment_method_cancellation;
    public static final int upload_document_type_payment_method_ownership;
    public static final int upload_document_type_phone_verification;
    public static final int upload_document_type_power_of_attorney;
    public static final int upload_document_type_professional_client_application;
    public static final int upload_document_type_proof_of_family_member_id;
    public static final int upload_document_type_proof_of_id;
    public static final int upload_document_type_proof_of_residence;
    public static final int upload_document_type_statements_of_deposits;
    public static final int upload_document_type_swift;
    /**
     * Only some upload_document_type constants carry a value on their own line, for example
     * third_party_credit_card_agreement at 2131823922. The blank ones around them are not
     * compile-time constants and cannot be used where Java requires one.
     */
    public static final int upload_document_type_third_party_credit_card_agreement = 2131823922;
    public static final int upload_document_type_third_party_ewallet_agreement = 2131823923;
    public static final int upload_document_type_third_party_proof_of_id;
    public static final int upload_document_type_third_party_proof_of_resid;
    public static final int upload_document_type_third_party_wire_transfer_agreement = 2131823926;
    public static final int upload_document_type_waiver_letter;
    public static final int upload_document_type_wire_transfer_document;
    public static final int upload_document_type_withdrawal_request;
    public static final int upload_document_type_world_check_password_result = 2131823930;
    public static final int upload_document_type_world_check_search_result = 2131823931;
    public static final int upload_document_upload = 2131823932;
    public static final int upload_document_upload_canceled;
    public static final int upload_document_upload_failed;
    public static final int upload_document_upload_prefix;
    public static final int upload_document_use_camera;
    public static final int upload_document_use_camera_description = 2131823937;
    public static final int upload_documents_customer_support_will_contact;
    public static final int upload_documents_electronic_verification_desc = 2131823939;
    public static final int upload_documents_electronic_verification_title = 2131823940;
    public static final int upload_documents_header = 2131823941;
    public static final int upload_documents_help_poi_text = 2131823942;
    public static final int upload_documents_help_por_text = 2131823943;
    public static final int upload_documents_image_desc = 2131823944;
    public static final int upload_documents_status_approved;
    /**
     * Each front and back status variant is its own constant. back_approved is 2131823946 and
     * front_approved is 2131823952, and the plain upload_documents_status names between them are
     * separate fields again.
     */
    public static final int upload_documents_status_back_approved = 2131823946;
    public static final int upload_documents_status_back_declined = 2131823947;
    public static final int upload_documents_status_back_in_review = 2131823948;
    public static final int upload_documents_status_back_uploaded = 2131823949;
    public static final int upload_documents_status_declined = 2131823950;
    public static final int upload_documents_status_expired;
    public static final int upload_documents_status_front_approved = 2131823952;
    public static final int upload_documents_status_front_declined = 2131823953;
    public static final int upload_documents_status_front_in_review = 2131823954;
    public static final int upload_documents_status_front_uploaded = 2131823955;
    public static final int upload_documents_status_in_review;
    public static final int upload_documents_status_pending_expiration;
    public static final int upload_documents_status_rejected;
    public static final int upload_documents_status_uploaded;
    public static final int upload_documents_upload_aap_note = 2131823960;
    public static final int upload_documents_upload_account_activating_pending = 2131823961;
    public static final int upload_documents_valid_residence_example = 2131823962;
    public static final int upload_proof_of_id = 2131823963;
    public static final int upload_proof_of_id_description;
    public static final int upload_proof_of_residence = 2131823965;
    public static final int upload_proof_of_residence_description = 2131823966;
    public static final int upload_proof_of_residence_description_not_eea;
    public static final int use_account_text = 2131823968;
    public static final int used_margin;
    public static final int validation_error_size;
    public static final int vc_all_info_verified_bonus_message = 2131823971;
    public static final int vc_poi_bonus_message = 2131823972;
    public static final int vc_por_bonus_message = 2131823973;
    public static final int vc_start_trading_popup_message = 2131823974;
    public static final int vc_start_trading_popup_positive_button = 2131823975;
    public static final int verificationCenter_subCategory;
    public static final int verification_center;
    public static final int verifiedAccountAfterLogin_subCategory;
    public static final int verified_id_bonus_title;
    public static final int verified_residence_bonus_title;
    public static final int verifyAccountBannerNonElig_subCategory;
    public static final int verifyAccountBanner_subCategory;
    public static final int verifyAccountBuySell_subCategory;
    public static final int verifyAccountDocumentsExpired_subCategory;
    public static final int verifyAccountDocumentsGoingToExpire_subCategory;
    public static final int verifyAccountVerifyCreditCard_subCategory;
    public static final int verifyAccountWinningPosition_subCategory;
    public static final int verifyCreditCardNoDeposit_subCategory;
    public static final int verifyCreditCard_subCategory;
    public static final int verify_credit_card;
    public static final int viewSource_account_settings;
    public static final int viewSource_registration_wizard;
    /**
     * The vip_level values follow the alphabetical order of the names, from mini at 2131823993 to
     * vip at 2131823997. Comparing the values gives no ranking of the levels.
     */
    public static final int vip_level_mini = 2131823993;
    public static final int vip_level_platinum = 2131823994;
    public static final int vip_level_practice = 2131823995;
    public static final int vip_level_standard = 2131823996;
    public static final int vip_level_vip = 2131823997;
    public static final int watchlist = 2131823998;
    public static final int web_link_type;
    public static final int web_push_notification_description;
    public static final int website = 2131824001;
    public static final int welcome_bonus_badge_biggest_value;
    public static final int welcome_bonus_badge_popular;
    public static final int welcome_bonus_button_biggest_value = 2131824004;
    public static final int welcome_bonus_offer_bonus;
    public static final int welcome_bonus_offer_deposit;
    public static final int welcome_bonus_text = 2131824007;
    public static final int welcome_bonus_title;
    public static final int what_is_new_confirm_message = 2131824009;
    public static final int what_is_new_confirm_message_link = 2131824010;
    public static final int what_is_new_continue_button_text = 2131824011;
    public static final int what_is_new_screen_title = 2131824012;
    public static final int widget_calendar = 2131824013;
    public static final int widget_news = 2131824014;
    public static final int widget_news_small = 2131824015;
    public static final int widget_order = 2131824016;
    public static final int widget_orders = 2131824017;
    public static final int widget_orders_w = 2131824018;
    public static final int widget_position = 2131824019;
    public static final int widget_positions = 2131824020;
    public static final int widget_positions_w = 2131824021;
    public static final int widget_setup = 2131824022;
    public static final int widget_symbol_details = 2131824023;
    public static final int widget_watchlist = 2131824024;
    public static final int wire_transfer_account_cba;
    public static final int wire_transfer_account_cba_short;
    public static final int wire_transfer_account_nbkp;
    public static final int wire_transfer_account_nbkp_short;
    public static final int wire_transfer_aud_account_cba_data = 2131824029;
    public static final int wire_transfer_currency;
    public static final int wire_transfer_nzd_account_cba_data = 2131824031;
    public static final int wire_transfer_payment_info = 2131824032;
    public static final int wire_transfer_payment_reference;
    public static final int wire_transfer_select_account = 2131824034;
    public static final int wire_transfer_terms = 2131824035;
    public static final int wire_transfer_title;
    public static final int wire_transfer_usd_account_cba_data = 2131824037;
    public static final int wire_transfer_zar_account_nbkp_data = 2131824038;
    public static final int withdrawal_accept_cancel_request_description;
    public static final int withdrawal_account_column = 2131824040;
    public static final int withdrawal_account_number;
    public static final int withdrawal_add_method_button_description = 2131824042;
    public static final int withdrawal_add_method_button_text = 2131824043;
    public static final int withdrawal_add_payment_method;
    public static final int withdrawal_add_upload_document_description;
    public static final int withdrawal_add_upload_wire_transfer_document_description;
    public static final int withdrawal_amount_blocked_description = 2131824047;
    public static final int withdrawal_amount_column = 2131824048;
    public static final int withdrawal_amount_error;
    public static final int withdrawal_amount_hint = 2131824050;
    public static final int withdrawal_bank_address;
    public static final int withdrawal_bank_country;
    public static final int withdrawal_bank_name;
    public static final int withdrawal_beneficiary_name;
    public static final int withdrawal_browse_button = 2131824055;
    public static final int withdrawal_cancel_request;
    public static final int withdrawal_cancel_request_rejected_description;
    public static final int withdrawal_cancel_request_rejected_title;
    public static final int withdrawal_cancel_request_success_description;
    public static final int withdrawal_cancel_request_success_title;
    public static final int withdrawal_cancel_withdrawal_request;
    public static final int withdrawal_cash_bonus_popup_message;
    public static final int withdrawal_cash_bonus_title_message;
    public static final int withdrawal_choose_status = 2131824064;
    public static final int withdrawal_comment_hint = 2131824065;
    public static final int withdrawal_continue_button = 2131824066;
    public static final int withdrawal_convert_amount = 2131824067;
    public static final int withdrawal_currency_dialog_description;
    public static final int withdrawal_customer_support;
    public static final int withdrawal_cyrrency_dialog_title = 2131824070;
    public static final int withdrawal_date_column = 2131824071;
    public static final int withdrawal_dialog_ok;
    public static final int withdrawal_dialog_text;
    public static final int withdrawal_dialog_title;
    public static final int withdrawal_disclosure;
    public static final int withdrawal_error_amount;
    public static final int withdrawal_error_chinese;
    public static final int withdrawal_error_comment;
    public static final int withdrawal_error_empty_card_list;
    public static final int withdrawal_error_file_required = 2131824080;
    public static final int withdrawal_error_size;
    public static final int withdrawal_file_name_hint;
    public static final int withdrawal_forbidden_no_funds_description;
    public static final int withdrawal_forbidden_verify_account_description;
    public static final int withdrawal_hint_aba_swift_number;
    public static final int withdrawal_hint_account_number;
    public static final int withdrawal_hint_address = 2131824087;
    public static final int withdrawal_hint_amount;
    public static final int withdrawal_hint_bank_address;
    public static final int withdrawal_hint_bank_country = 2131824090;
    public static final int withdrawal_hint_bank_details = 2131824091;
    public static final int withdrawal_hint_bank_name;
    public static final int withdrawal_hint_city = 2131824093;
    public static final int withdrawal_hint_comment = 2131824094;
    public static final int withdrawal_hint_credit_cards_spinner = 2131824095;
    public static final int withdrawal_hint_first_name = 2131824096;
    public static final int withdrawal_hint_iban;
    public static final int withdrawal_hint_last_name = 2131824098;
    public static final int withdrawal_hint_moneybookers_email = 2131824099;
    public static final int withdrawal_hint_name;
    public static final int withdrawal_hint_net_teller_id;
    public static final int withdrawal_hint_phone;
    public static final int withdrawal_hint_web_money_id;
    public static final int withdrawal_hint_zip_code;
    public static final int withdrawal_history_account_display_pattern;
    public static final int withdrawal_history_amount_display_pattern;
    public static final int withdrawal_history_empty_description = 2131824107;
    public static final int withdrawal_history_title;
    public static final int withdrawal_info = 2131824109;
    /**
     * The withdrawal_instrument_type values run from cfd at 2131824110 to spread_betting at
     * 2131824113 in name order. Adding a name in this run would sit between existing values rather
     * than after them.
     */
    public static final int withdrawal_instrument_type_cfd = 2131824110;
    public static final int withdrawal_instrument_type_quant_ranks = 2131824111;
    public static final int withdrawal_instrument_type_share_dealing = 2131824112;
    public static final int withdrawal_instrument_type_spread_betting = 2131824113;
    public static final int withdrawal_investment_services_agreement;
    public static final int withdrawal_menu_item;
    public static final int withdrawal_menu_item_history;
    public static final int withdrawal_menu_item_manage;
    public static final int withdrawal_menu_item_withdraw;
    public static final int withdrawal_method_column = 2131824119;
    public static final int withdrawal_method_credit_card;
    public static final int withdrawal_method_globepay;
    public static final int withdrawal_method_money_bookers = 2131824122;
    public static final int withdrawal_method_net_teller;
    public static final int withdrawal_method_pay_pal;
    public static final int withdrawal_method_sea_solution;
    public static final int withdrawal_method_skrill;
    public static final int withdrawal_method_union_pay;
    public static final int withdrawal_method_web_money = 2131824128;
    public static final int withdrawal_method_wire_transfer;
    public static final int withdrawal_money_bookers_email = 2131824130;
    public static final int withdrawal_neteller_id;
    public static final int withdrawal_no_payment_method;
    public static final int withdrawal_request_default_payment_method_description = 2131824133;
    public static final int withdrawal_request_failed_message = 2131824134;
    public static final int withdrawal_request_failed_title;
    public static final int withdrawal_request_rejected_title;
    public static final int withdrawal_request_success_message;
    public static final int withdrawal_request_success_title;
    public static final int withdrawal_requested_amount_bigger_than_maximum_error = 2131824139;
    public static final int withdrawal_requested_amount_less_than_minimum_error;
    public static final int withdrawal_revoke_confirm_description;
    public static final int withdrawal_revoke_failed_description;
    public static final int withdrawal_revoke_method_button_text = 2131824143;
    public static final int withdrawal_revoke_payment_method;
    public static final int withdrawal_revoke_upload_document_description;
    public static final int withdrawal_select_method = 2131824146;
    public static final int withdrawal_select_payment_method = 2131824147;
    public static final int withdrawal_select_trading_account = 2131824148;
    public static final int withdrawal_skrill_email;
    public static final int withdrawal_status_all;
    public static final int withdrawal_status_cancelled;
    public static final int withdrawal_status_cancelling;
    public static final int withdrawal_status_completed;
    public static final int withdrawal_status_in_process;
    public static final int withdrawal_status_processed;
    public static final int withdrawal_status_rejected;
    public static final int withdrawal_submit_button = 2131824157;
    public static final int withdrawal_submit_button_description;
    public static final int withdrawal_success_message;
    public static final int withdrawal_success_title;
    public static final int withdrawal_trading_account_pattern;
    public static final int withdrawal_trading_account_pattern_with_instrument;
    public static final int withdrawal_wire_transfer_aba_swift;
    public static final int withdrawal_wire_transfer_iban;
    public static final int yes;
    public static final int you_can_change_the_amount_when = 2131824166;
    public static final int your_email_hint = 2131824167;
    public static final int your_password_again_hint = 2131824168;
    public static final int your_password_hint = 2131824169;

    static {
        // Reading any field first runs this whole block, so every id is set before any single one
        // is visible. Assignments run in ASCII order of the names, and the ids rise with them,
        // from 2131820555 up to 2131824165. A new entry belongs at its sorted place so the listing
        // stays searchable. Gaps are common: the first two names jump from 2131820555 to
        // 2131820592. No id may therefore be derived from another by adding an offset. Since every
        // id is larger than the one before, no two names share an id, and a map from id back to
        // name has no collisions.
        ab_categories_title = 2131820555;
        acc_disabled_info_popup_text = 2131820592;
        accept = 2131820593;
        acceptable_risk_reward_profile_100 = 2131820595;
        acceptable_risk_reward_profile_between_0_to_50 = 2131820596;
        acceptable_risk_reward_profile_between_50_to_100 = 2131820597;
        accountSettings_subCategory = 2131820599;
        account_already_exists_popup_msg = 2131820600;
        account_classification_app_status_approved = 2131820603;
        account_classification_app_status_in_review = 2131820604;
        account_classification_app_status_rejected = 2131820605;
        account_classification_apply_btn = 2131820607;
        account_classification_apply_now_btn = 2131820608;
        account_classification_continue_btn = 2131820609;
        account_classification_title = 2131820610;
        account_classification_type_additional_rejected_desc = 2131820612;
        account_disabled_information = 2131820623;
        account_info_balance_hint = 2131820630;
        account_info_bonuses_hint = 2131820631;
        account_info_equity_hint = 2131820632;
        account_info_free_margin_hint = 2131820633;
        account_info_maintenance_margin_hint = 2131820634;
        account_info_margin_hint = 2131820635;
        account_info_margin_lvl_hint = 2131820636;
        account_info_pending_deposit_hint = 2131820637;
        account_info_pl_hint = 2131820639;
        account_info_spread_rebate_hint = 2131820640;
        account_settings_additional_information_header = 2131820650;
        account_settings_benefits_and_risks_selector = 2131820652;
        account_settings_current_leverage = 2131820657;
        account_settings_email = 2131820661;
        account_settings_hint_current_password = 2131820663;
        account_settings_hint_new_password = 2131820664;
        account_settings_hint_verify_password = 2131820665;
        account_settings_leverage_profiles_selector = 2131820667;
        account_settings_menu_item = 2131820675;
        account_type_cfd = 2131820697;
        account_type_spread_betting = 2131820698;
        action_after_login = 2131820704;
        action_autoclose = 2131820705;
        action_browse_id_photo_back = 2131820706;
        action_browse_id_photo_front = 2131820707;
        action_browse_photo_residence = 2131820708;
        action_click_help_residence = 2131820709;
        action_click_id_back = 2131820710;
        action_click_id_help = 2131820712;
        action_click_id_help_back = 2131820713;
        action_click_id_upload = 2131820715;
        action_click_message = 2131820716;
        action_click_no_thanks = 2131820717;
        action_click_other_documents_close = 2131820720;
        action_click_other_documents_drop_list = 2131820721;
        action_click_other_documents_submit = 2131820722;
        action_click_rate_us = 2131820723;
        action_click_remind_me_later = 2131820724;
        action_click_residence_help_back = 2131820726;
        action_click_residence_upload = 2131820727;
        action_click_vc_back = 2131820728;
        action_click_vcc_back = 2131820730;
        action_click_vcc_deposit = 2131820732;
        action_click_vcc_dropdown_list = 2131820733;
        action_client_leverage_changed = 2131820735;
        action_client_submit = 2131820736;
        action_clk_BonusBanner = 2131820737;
        action_clk_back = 2131820738;
        action_clk_banner = 2131820739;
        action_clk_bonus_offer = 2131820740;
        action_clk_cancel = 2131820741;
        action_clk_client_offer1 = 2131820742;
        action_clk_client_offer2 = 2131820743;
        action_clk_client_offer3 = 2131820744;
        action_clk_close = 2131820745;
        action_clk_confirm = 2131820747;
        action_clk_create_new_account = 2131820748;
        action_clk_decline = 2131820749;
        action_clk_deposit = 2131820750;
        action_clk_deposit_now = 2131820751;
        action_clk_deposit_own_amount = 2131820752;
        action_clk_deposit_own_amount_with_no_bonus = 2131820753;
        action_clk_do_not_confirm = 2131820754;
        action_clk_forceUpdate = 2131820755;
        action_clk_forget_password = 2131820756;
        action_clk_have_account = 2131820757;
        action_clk_insurance_checkbox = 2131820758;
        action_clk_insurance_more_info = 2131820759;
        action_clk_insurance_question = 2131820760;
        action_clk_insurance_terms = 2131820761;
        action_clk_login = 2131820762;
        action_clk_notification = 2131820763;
        action_clk_ok = 2131820764;
        action_clk_proceed = 2131820765;
        action_clk_proceed_without = 2131820766;
        action_clk_shortcut_favorites = 2131820769;
        action_clk_shortcut_my_account = 2131820770;
        action_clk_shortcut_open_positions = 2131820771;
        action_clk_shortcut_popular = 2131820772;
        action_clk_start_trading = 2131820773;
        action_clk_switch_real = 2131820774;
        action_clk_switch_to_demo = 2131820775;
        action_clk_terms = 2131820776;
        action_clk_verify = 2131820777;
        action_close_message = 2131820779;
        action_display = 2131820780;
        action_display_help_id = 2131820781;
        action_display_help_residence = 2131820782;
        action_display_ineligible_country = 2131820783;
        action_display_other_documents = 2131820784;
        action_display_upload_proof_id = 2131820785;
        action_display_upload_residence = 2131820786;
        action_instrument_selected = 2131820787;
        action_launch = 2131820788;
        action_pushID_assigned = 2131820793;
        action_registration_step_display = 2131820794;
        action_registration_step_next = 2131820795;
        action_registration_step_previous = 2131820796;
        action_server_response = 2131820815;
        action_server_vcc_verified = 2131820816;
        action_take_photo_id_back = 2131820817;
        action_take_photo_id_front = 2131820818;
        action_take_photo_residence = 2131820819;
        action_vc_display = 2131820823;
        activeBonusBanner_subCategory = 2131820824;
        afterLoginBonusNonElig_subCategory = 2131820833;
        afterLoginBonus_subCategory = 2131820834;
        alert_type = 2131820835;
        alert_types_dialog_description = 2131820836;
        alert_types_dialog_title = 2131820837;
        app_name = 2131820860;
        appsflyer_event_full_registration = 2131820865;
        appsflyer_event_sms_verification = 2131820868;
        asset_200_bonds_indices = 2131820870;
        asset_300_bonds_indices = 2131820871;
        atmAmount = 2131820873;
        atmAmount_na = 2131820874;
        auth_time = 2131820883;
        auth_type = 2131820884;
        // auth_type is an id of its own. It is separate from the five auth_type_ values (apple,
        // facebook, google, regular, undefined), and each of those also has a distinct id.
        auth_type_apple = 2131820885;
        auth_type_facebook = 2131820887;
        auth_type_google = 2131820888;
        auth_type_regular = 2131820889;
        auth_type_undefined = 2131820890;
        available_for_withdraw = 2131820892;
        back_to_demo = 2131820899;
        back_to_real = 2131820900;
        balance = 2131820901;
        bannerClickBonusNonElig_subCategory = 2131820902;
        bannerClickBonus_subCategory = 2131820903;
        bannerCompleteRegistrationNonElig_subCategory = 2131820904;
        bannerCompleteRegistration_subCategory = 2131820905;
        banner_deposit_bonus = 2131820911;
        banner_deposit_eligible_new = 2131820912;
        banner_deposit_new = 2131820914;
        banner_documents_in_review = 2131820915;
        banner_margin_alert = 2131820917;
        banner_quiz = 2131820918;
        banner_quiz_no_bonus = 2131820919;
        banner_sms_verification = 2131820920;
        banner_sms_verification_no_bonus = 2131820921;
        banner_start_with_full_registration = 2131820923;
        banner_start_with_full_registration_and_verify_phone_bonus = 2131820924;
        banner_switch_to_real = 2131820925;
        banner_upload_documents_continue_trading = 2131820927;
        banner_upload_documents_eligible_new = 2131820928;
        banner_upload_documents_new = 2131820929;
        banner_verify_account_continue_trading = 2131820931;
        banner_verify_credit_card = 2131820932;
        banner_wait_a_call = 2131820934;
        basket_instruments_desc = 2131820936;
        basket_instruments_popup_message = 2131820937;
        basket_start_date = 2131820939;
        basket_start_price = 2131820940;
        best_value = 2131820941;
        bonusApprovalPopupUnified_subCategory = 2131820943;
        bonusOffer_subCategory = 2131820944;
        bonus_account_bonus_expired = 2131820945;
        bonus_account_bonus_expires = 2131820946;
        bonus_account_bonus_explain = 2131820947;
        bonus_account_bonus_lost = 2131820950;
        bonus_account_bonus_next_bonuses_explain = 2131820951;
        bonus_account_earn_bonus = 2131820954;
        bonus_account_you_earned = 2131820960;
        bonuses = 2131820962;
        buy_capital = 2131820968;
        call_schedule_validation_error = 2131820970;
        cancel = 2131820971;
        cancel_small = 2131820974;
        cashierDialog_subCategory = 2131820981;
        cf_bonusAmount = 2131820993;
        cf_bonusCurrency = 2131820994;
        cf_bonusType = 2131820995;
        cf_currentPoints = 2131820996;
        cf_instrument_name = 2131820997;
        cf_order_form_type = 2131821000;
        cf_rate_us_reason = 2131821001;
        cf_targetPoints = 2131821002;
        chart_prompt = 2131821053;
        click_here = 2131821069;
        close_position_confirmation_text = 2131821072;
        close_position_spread_amount = 2131821075;
        column_close = 2131821083;
        // Formatting and parsing of commentary dates use separate ids. The pattern used to write a
        // date and the one used to read it can therefore differ.
        commentary_date_format_pattern = 2131821149;
        commentary_date_parse_format_pattern = 2131821150;
        commentary_source = 2131821151;
        commentary_title = 2131821152;
        // These volume bands are in ASCII order, so 2500_10000 comes before 500_2500 and 50_250.
        // The order of the ids is not the order of the ranges. Each
        // forex_transactions_total_volume_field_ counterpart has an id 837 higher, for example
        // 2131821153 against 2131821990 for 1_50. That follows from the assignment order, not from
        // any rule, so look each one up by name.
        commodities_transactions_total_volume_field_1_50 = 2131821153;
        commodities_transactions_total_volume_field_2500_10000 = 2131821154;
        commodities_transactions_total_volume_field_500_2500 = 2131821155;
        commodities_transactions_total_volume_field_50_250 = 2131821156;
        commodities_transactions_total_volume_field_none = 2131821158;
        commodities_transactions_total_volume_field_over_10000 = 2131821159;
        commodities_transactions_total_volume_field_over_250K = 2131821160;
        commodities_transactions_total_volume_field_to_1 = 2131821161;
        commodities_transactions_total_volume_field_to_500 = 2131821163;
        // The leverage bands overlap: 1_10, 1_25 and 11_25 all exist, as do 25_100 and 26_40.
        // Several band sets share this one listing, each band with its own id. The
        // forex_with_leverage_field_ names repeat the same eight suffixes.
        commodities_with_leverage_field_amount_11_25 = 2131821164;
        commodities_with_leverage_field_amount_1_10 = 2131821165;
        commodities_with_leverage_field_amount_1_25 = 2131821166;
        commodities_with_leverage_field_amount_25_100 = 2131821167;
        commodities_with_leverage_field_amount_26_40 = 2131821168;
        commodities_with_leverage_field_amount_over_100 = 2131821169;
        commodities_with_leverage_field_more_than_40 = 2131821170;
        commodities_with_leverage_field_none = 2131821171;
        completed_verification_bonus = 2131821191;
        compliance_bonus_title = 2131821192;
        // configuration_prod_env_* (2131821193 to 2131821197) and configuration_qa_env_*
        // (2131821198 to 2131821202) are parallel sets of five. Choosing an environment means
        // taking all five ids from the same set, never mixing the two.
        configuration_prod_env_demo_link = 2131821193;
        configuration_prod_env_demo_platform = 2131821194;
        configuration_prod_env_live_link = 2131821195;
        configuration_prod_env_live_platform = 2131821196;
        configuration_prod_env_name = 2131821197;
        configuration_qa_env_demo_link = 2131821198;
        configuration_qa_env_demo_platform = 2131821199;
        configuration_qa_env_live_link = 2131821200;
        configuration_qa_env_live_platform = 2131821201;
        configuration_qa_env_name = 2131821202;
        confirm = 2131821203;
        confirm_award_dialog_title = 2131821208;
        confirm_exit = 2131821211;
        // A NonElig name sorts just before its plain partner because 'N' comes before '_'.
        // congratDialogNonElig_subCategory is 2131821214 and congratDialog_subCategory is
        // 2131821215.
        congratDialogNonElig_subCategory = 2131821214;
        congratDialog_subCategory = 2131821215;
        congrats_you_made_profit = 2131821216;
        contact_us_menu_item_title = 2131821220;
        cosmos_screen_account = 2131821224;
        cosmos_screen_account_closed_positions = 2131821225;
        cosmos_screen_account_orders = 2131821226;
        cosmos_screen_available_for_withdraw = 2131821227;
        cosmos_screen_bonus_approve_popup = 2131821228;
        cosmos_screen_bonuses = 2131821229;
        cosmos_screen_cancel_order = 2131821230;
        cosmos_screen_confirmation_close_position = 2131821231;
        cosmos_screen_confirmation_deposit = 2131821232;
        cosmos_screen_confirmation_registration = 2131821233;
        cosmos_screen_detail_details = 2131821234;
        cosmos_screen_detail_graph = 2131821235;
        cosmos_screen_detail_positions = 2131821236;
        cosmos_screen_info_balance = 2131821238;
        cosmos_screen_info_equity = 2131821239;
        cosmos_screen_info_free_margin = 2131821240;
        cosmos_screen_info_m_margin = 2131821241;
        cosmos_screen_info_margin = 2131821242;
        cosmos_screen_info_margin_lvl = 2131821243;
        cosmos_screen_info_pending_deposit = 2131821244;
        cosmos_screen_info_pl = 2131821245;
        cosmos_screen_login_real = 2131821246;
        cosmos_screen_modify_position = 2131821247;
        cosmos_screen_navigation_base = 2131821248;
        cosmos_screen_navigation_currencies_base = 2131821249;
        cosmos_screen_order_ticket = 2131821252;
        cosmos_screen_pending_bonus = 2131821253;
        cosmos_screen_pending_bonus_popup = 2131821254;
        cosmos_screen_sms_verification = 2131821255;
        cosmos_screen_sms_verification_sent = 2131821256;
        cosmos_screen_sms_verification_verified = 2131821257;
        cosmos_screen_spread_rebate = 2131821258;
        cosmos_screen_switch_to_practice = 2131821259;
        cosmos_screen_switch_to_real = 2131821260;
        cosmos_screen_trading_favorites = 2131821261;
        cosmos_screen_trading_graph_full_screen = 2131821262;
        cosmos_screen_trading_open_positions = 2131821263;
        cosmos_screen_trading_popular = 2131821264;
        // The country_ ids run from 2131821273 to 2131821524. That is 252 values with two unused
        // (2131821383 and 2131821426), so there are 250 names. country_korea and
        // country_south_korea have separate ids. macedonia has no country_ prefix, so it is left
        // out of any list built from that prefix.
        country_afghanistan = 2131821273;
        country_aland_islands = 2131821274;
        country_albania = 2131821275;
        country_algeria = 2131821276;
        country_american_samoa = 2131821277;
        country_andorra = 2131821278;
        country_angola = 2131821279;
        country_anguilla = 2131821280;
        country_antarctica = 2131821281;
        country_antigua_and_barbuda = 2131821282;
        country_argentina = 2131821283;
        country_armenia = 2131821284;
        country_aruba = 2131821285;
        country_australia = 2131821286;
        country_austria = 2131821287;
        country_azerbaijan = 2131821288;
        country_bahamas = 2131821289;
        country_bahrain = 2131821290;
        country_bangladesh = 2131821291;
        country_barbados = 2131821292;
        country_belarus = 2131821293;
        country_belgium = 2131821294;
        country_belize = 2131821295;
        country_benin = 2131821296;
        country_bermuda = 2131821297;
        country_bhutan = 2131821298;
        country_bolivia = 2131821299;
        country_bonaire_sint_eustatius_and_saba = 2131821300;
        country_bosnia_and_herzegovina = 2131821301;
        country_botswana = 2131821302;
        country_bouvet_island = 2131821303;
        country_brazil = 2131821304;
        country_british_indian_ocean_territory = 2131821305;
        country_brunei_darussalam = 2131821306;
        country_bulgaria = 2131821307;
        country_burkina_faso = 2131821308;
        country_burundi = 2131821309;
        country_cambodia = 2131821310;
        country_cameroon = 2131821311;
        country_canada = 2131821312;
        country_cape_verde = 2131821313;
        country_cayman_islands = 2131821314;
        country_central_african_republic = 2131821315;
        country_chad = 2131821316;
        country_chile = 2131821317;
        country_china = 2131821318;
        country_christmas_island = 2131821319;
        country_cocos_islands = 2131821320;
        country_colombia = 2131821321;
        country_comoros = 2131821322;
        country_congo = 2131821323;
        country_congo_the_democratic_republic_of_the = 2131821324;
        country_cook_islands = 2131821325;
        country_costa_rica = 2131821326;
        country_cote_divoire = 2131821327;
        country_croatia = 2131821328;
        country_cuba = 2131821329;
        country_curacao = 2131821330;
        country_cyprus = 2131821331;
        country_czech_republic = 2131821332;
        country_denmark = 2131821333;
        country_djibouti = 2131821334;
        country_dominica = 2131821335;
        country_dominican_republic = 2131821336;
        country_east_timor = 2131821337;
        country_ecuador = 2131821338;
        country_egypt = 2131821339;
        country_el_salvador = 2131821340;
        country_equatorial_guinea = 2131821341;
        country_eritrea = 2131821342;
        country_estonia = 2131821343;
        country_ethiopia = 2131821344;
        country_falkland_islands = 2131821345;
        country_faroe_islands = 2131821346;
        country_fiji = 2131821347;
        country_finland = 2131821348;
        country_france = 2131821349;
        country_french_guiana = 2131821350;
        country_french_polynesia = 2131821351;
        country_french_southern_territories = 2131821352;
        country_gabon = 2131821353;
        country_gambia = 2131821354;
        country_georgia = 2131821355;
        country_germany = 2131821356;
        country_ghana = 2131821357;
        country_gibraltar = 2131821358;
        country_greece = 2131821359;
        country_greenland = 2131821360;
        country_grenada = 2131821361;
        country_guadeloupe = 2131821362;
        country_guam = 2131821363;
        country_guatemala = 2131821364;
        country_guernsey = 2131821365;
        country_guinea = 2131821366;
        country_guinea_bissau = 2131821367;
        country_guyana = 2131821368;
        country_haiti = 2131821369;
        country_heard_island_and_mcdonald_islands = 2131821370;
        country_honduras = 2131821371;
        country_hong_kong = 2131821372;
        country_hungary = 2131821373;
        country_iceland = 2131821374;
        country_india = 2131821375;
        country_indonesia = 2131821376;
        country_iran = 2131821377;
        country_iraq = 2131821378;
        country_ireland = 2131821379;
        country_isle_of_man = 2131821380;
        country_israel = 2131821381;
        country_italy = 2131821382;
        country_jamaica = 2131821384;
        country_japan = 2131821385;
        country_jersey = 2131821386;
        country_jordan = 2131821387;
        country_kazakhstan = 2131821388;
        country_kenya = 2131821389;
        country_kiribati = 2131821390;
        country_korea = 2131821391;
        country_kosovo = 2131821392;
        country_kuwait = 2131821393;
        country_kyrgyzstan = 2131821394;
        country_laos = 2131821395;
        country_latvia = 2131821396;
        country_lebanon = 2131821397;
        country_lesotho = 2131821398;
        country_liberia = 2131821399;
        country_libyan = 2131821400;
        country_liechtenstein = 2131821401;
        country_lithuania = 2131821402;
        country_luxembourg = 2131821403;
        country_macao = 2131821404;
        country_madagascar = 2131821405;
        country_malawi = 2131821406;
        country_malaysia = 2131821407;
        country_maldives = 2131821408;
        country_mali = 2131821409;
        country_malta = 2131821410;
        country_marshall_islands = 2131821411;
        country_martinique = 2131821412;
        country_mauritania = 2131821413;
        country_mauritius = 2131821414;
        country_mayotte = 2131821415;
        country_mexico = 2131821416;
        country_micronesia = 2131821417;
        country_moldova = 2131821418;
        country_monaco = 2131821419;
        country_mongolia = 2131821420;
        country_montenegro = 2131821421;
        country_montserrat = 2131821422;
        country_morocco = 2131821423;
        country_mozambique = 2131821424;
        country_myanmar = 2131821425;
        country_namibia = 2131821427;
        country_nauru = 2131821428;
        country_nepal = 2131821429;
        country_netherlands = 2131821430;
        country_netherlands_antilles = 2131821431;
        country_new_caledonia = 2131821432;
        country_new_zealand = 2131821433;
        country_nicaragua = 2131821434;
        country_niger = 2131821435;
        country_nigeria = 2131821436;
        country_niue = 2131821437;
        country_norfolk_island = 2131821438;
        country_northern_mariana_islands = 2131821439;
        country_norway = 2131821440;
        country_oman = 2131821441;
        country_pakistan = 2131821442;
        country_palau = 2131821443;
        country_palestina = 2131821444;
        country_panama = 2131821445;
        country_papua_new_guinea = 2131821446;
        country_paraguay = 2131821447;
        country_peru = 2131821448;
        country_philippines = 2131821449;
        country_pitcairn = 2131821450;
        country_poland = 2131821451;
        country_portugal = 2131821452;
        country_puerto_rico = 2131821453;
        country_qatar = 2131821454;
        country_reunion = 2131821455;
        country_romania = 2131821456;
        country_russian_federation = 2131821457;
        country_rwanda = 2131821458;
        country_saint_barthelemy_bl = 2131821459;
        country_saint_helena = 2131821460;
        country_saint_kitts_and_nevis = 2131821461;
        country_saint_lucia = 2131821462;
        country_saint_martin_french_part = 2131821463;
        country_saint_pierre_and_miquelon = 2131821464;
        country_saint_vincent_and_the_grenadines = 2131821465;
        country_samoa = 2131821466;
        country_san_marino = 2131821467;
        country_sao_tome_and_principe = 2131821468;
        country_saudi_arabia = 2131821469;
        country_senegal = 2131821470;
        country_serbia = 2131821471;
        country_seychelles = 2131821472;
        country_sierra_leone = 2131821473;
        country_singapore = 2131821474;
        country_sint_maarten_dutch_part = 2131821475;
        country_slovakia = 2131821476;
        country_slovenia = 2131821477;
        country_solomon_islands = 2131821478;
        country_somalia = 2131821479;
        country_south_africa = 2131821480;
        country_south_georgia_and_the_south_sandwich_islands = 2131821481;
        country_south_korea = 2131821482;
        country_south_sudan = 2131821483;
        country_spain = 2131821484;
        country_sri_lanka = 2131821485;
        country_sudan = 2131821486;
        country_suriname = 2131821487;
        country_svalbard_and_jan_mayen = 2131821488;
        country_swaziland = 2131821489;
        country_sweden = 2131821490;
        country_switzerland = 2131821491;
        country_syrian_arab_republic = 2131821492;
        country_taiwan = 2131821493;
        country_tajikistan = 2131821494;
        country_thailand = 2131821495;
        country_togo = 2131821496;
        country_tokelau = 2131821497;
        country_tonga = 2131821498;
        country_trinidad_and_tobago = 2131821499;
        country_tunisia = 2131821500;
        country_turkey = 2131821501;
        country_turkmenistan = 2131821502;
        country_turks_and_caicos_islands = 2131821503;
        country_tuvalu = 2131821504;
        country_uganda = 2131821505;
        country_ukraine = 2131821506;
        country_united_arab_emirates = 2131821507;
        country_united_kingdom = 2131821508;
        country_united_republic_of_tanzania = 2131821509;
        country_united_states_minor_outlying_islands = 2131821510;
        country_uruguay = 2131821511;
        country_usa = 2131821512;
        country_uzbekistan = 2131821513;
        country_vanuatu = 2131821514;
        country_vatican = 2131821515;
        country_venezuela = 2131821516;
        country_viet_nam = 2131821517;
        country_virgin_islands_gb = 2131821518;
        country_virgin_islands_usa = 2131821519;
        country_wallis_and_futuna = 2131821520;
        country_western_sahara = 2131821521;
        country_yemen = 2131821522;
        country_zambia = 2131821523;
        country_zimbabwe = 2131821524;
        create_alert_dialog_button_message = 2131821526;
        create_alert_response_message_error = 2131821527;
        create_alert_response_message_successful = 2131821528;
        credit_card_selected_position_attribute = 2131821530;
        credit_card_verification = 2131821531;
        credit_card_verification_back_sample = 2131821532;
        credit_card_verification_cvv1_dialog_msg = 2131821533;
        credit_card_verification_front_sample = 2131821534;
        credit_card_verification_status_approved = 2131821537;
        credit_card_verification_status_declined = 2131821538;
        credit_card_verification_status_expired = 2131821539;
        credit_card_verification_status_in_review = 2131821540;
        // The currency_ suffixes are lower-case three-letter codes. currency_cny and currency_rmb
        // have separate ids. The ids skip 2131821553 and 2131821559, so this group cannot be
        // walked by incrementing either.
        currency_aed = 2131821543;
        currency_aud = 2131821544;
        currency_azn = 2131821545;
        currency_bgn = 2131821546;
        currency_cad = 2131821547;
        currency_chf = 2131821548;
        currency_cny = 2131821549;
        currency_cop = 2131821550;
        currency_cup = 2131821551;
        currency_czk = 2131821552;
        currency_dkk = 2131821554;
        currency_egp = 2131821555;
        currency_eur = 2131821556;
        currency_gbp = 2131821557;
        currency_hrk = 2131821558;
        currency_ils = 2131821560;
        currency_inr = 2131821561;
        currency_jpy = 2131821562;
        currency_lbp = 2131821563;
        currency_lkr = 2131821564;
        currency_nzd = 2131821565;
        currency_pln = 2131821566;
        currency_rmb = 2131821567;
        currency_ron = 2131821568;
        currency_rub = 2131821569;
        currency_usd = 2131821570;
        custom_deeplink_value = 2131821575;
        custom_instrument_name = 2131821577;
        custom_order_filled = 2131821582;
        custom_order_id = 2131821583;
        custom_order_rejected = 2131821584;
        custom_order_status = 2131821586;
        custom_position_id = 2131821588;
        custom_price = 2131821589;
        cv_instrument_info = 2131821601;
        cv_order_form_new = 2131821604;
        cv_rate_us_manual_close = 2131821605;
        cv_rate_us_positive_login_pl = 2131821606;
        cv_rate_us_take_profit_close = 2131821607;
        daily_change_alert_item_description = 2131821611;
        daily_change_hint = 2131821612;
        daily_change_qm_description = 2131821613;
        daily_change_reach_alert_description = 2131821614;
        daily_change_reach_description = 2131821615;
        dashboard_alerts = 2131821618;
        dashboard_bonuses_page = 2131821619;
        dashboard_categories = 2131821620;
        dashboard_pending_bonus = 2131821623;
        dashboard_positions = 2131821624;
        // The names carry pattern letters whose case matters. In java.text.SimpleDateFormat
        // patterns, MM is month and mm is minute, so these names must be used exactly as written.
        date_format_pattern_dd_MM_yyyy = 2131821626;
        date_format_pattern_dd_MM_yyyy_HH_mm = 2131821627;
        decline = 2131821629;
        deep_link_account_classification = 2131821630;
        deep_link_account_level_settings = 2131821631;
        deep_link_ccverify = 2131821632;
        deep_link_data_category = 2131821633;
        deep_link_data_chart = 2131821634;
        deep_link_data_platform = 2131821635;
        deep_link_data_quantity = 2131821636;
        deep_link_data_side = 2131821637;
        deep_link_data_sl = 2131821638;
        deep_link_data_symbol = 2131821639;
        deep_link_data_tp = 2131821640;
        deep_link_data_type = 2131821641;
        deep_link_deposit = 2131821642;
        deep_link_faq = 2131821643;
        deep_link_favorites = 2131821644;
        deep_link_full_registration = 2131821645;
        deep_link_instrument_category = 2131821646;
        deep_link_instrument_details = 2131821647;
        deep_link_leverage_settings = 2131821648;
        deep_link_login_reqired = 2131821649;
        deep_link_margin_call_start = 2131821650;
        deep_link_multiple_quizzes = 2131821651;
        deep_link_my_account = 2131821652;
        deep_link_news = 2131821653;
        deep_link_open_positions = 2131821654;
        deep_link_order_entry = 2131821655;
        deep_link_orders = 2131821656;
        deep_link_path = 2131821657;
        deep_link_pending_bonus = 2131821658;
        deep_link_popular = 2131821659;
        deep_link_position_history = 2131821660;
        deep_link_pro_app_form = 2131821661;
        // deep_link_scheme and deep_link_scheme_http are two distinct ids, not one value with a
        // variant.
        deep_link_scheme = 2131821662;
        deep_link_scheme_http = 2131821663;
        deep_link_sms_verification = 2131821665;
        deep_link_spread_rebate = 2131821666;
        deep_link_switch_to_demo_low_scored = 2131821667;
        deep_link_upload_documents = 2131821668;
        deep_link_value_buy = 2131821669;
        deep_link_value_order_type_limit = 2131821670;
        deep_link_value_order_type_market = 2131821671;
        deep_link_value_order_type_stop = 2131821672;
        // The period names follow ASCII order, not duration order. min5 (2131821683) comes after
        // min30 (2131821682), and min10 and min15 come before both. Pick a period by name, never
        // by position in the list.
        deep_link_value_period_day = 2131821673;
        deep_link_value_period_hour1 = 2131821674;
        deep_link_value_period_hour2 = 2131821675;
        deep_link_value_period_hour4 = 2131821676;
        deep_link_value_period_hour6 = 2131821677;
        deep_link_value_period_hour8 = 2131821678;
        deep_link_value_period_min1 = 2131821679;
        deep_link_value_period_min10 = 2131821680;
        deep_link_value_period_min15 = 2131821681;
        deep_link_value_period_min30 = 2131821682;
        deep_link_value_period_min5 = 2131821683;
        deep_link_value_period_month = 2131821684;
        deep_link_value_period_week = 2131821685;
        deep_link_withdrawal = 2131821690;
        default_notification_channel_id = 2131821691;
        default_price_alert_format_pattern = 2131821692;
        default_value_alert_format_pattern = 2131821693;
        demoCloseWinningPosition_subCategory = 2131821695;
        demoCompleteRegBannerNonElig_subCategory = 2131821696;
        demoCompleteRegBanner_subCategory = 2131821697;
        demoDepositBannerNonElig_subCategory = 2131821698;
        demoDepositBanner_subCategory = 2131821699;
        demoReadyToTrade_subCategory = 2131821700;
        demoVerifyAccountBannerNonElig_subCategory = 2131821701;
        demoVerifyAccountBanner_subCategory = 2131821702;
        demoVerifyCreditCardBanner_subCategory = 2131821703;
        demo_popup_message_1 = 2131821706;
        demo_popup_message_2 = 2131821707;
        deposit = 2131821708;
        depositBonusOldConfirm_subCategory = 2131821709;
        depositBonusOld_subCategory = 2131821710;
        depositClickBonusNonElig_subCategory = 2131821711;
        depositClickBonus_subCategory = 2131821712;
        depositCloseWinningPosition_subCategory = 2131821713;
        depositLoginNoDeposit_subCategory = 2131821714;
        depositLowEquityNoDeposit_subCategory = 2131821715;
        depositSuccess1stCcNonComp_subCategory = 2131821716;
        depositSuccess1stPmCcCompAppr_subCategory = 2131821717;
        depositSuccess1stPmNonComp_subCategory = 2131821718;
        deposit_action_error = 2131821719;
        deposit_action_succeed = 2131821720;
        deposit_amounts_desc = 2131821721;
        deposit_bonus = 2131821723;
        deposit_demo_dialog_message = 2131821725;
        deposit_dialog_text = 2131821726;
        deposit_dialog_title = 2131821727;
        deposit_forbidden_dialog_header = 2131821728;
        deposit_forbidden_dialog_message = 2131821729;
        deposit_funds = 2131821730;
        deposit_get_bonus = 2131821731;
        deposit_no_bonus = 2131821732;
        deposit_own_amount_with_bonus_dialog_message = 2131821734;
        deposit_successful_dialog_button_verify_account = 2131821736;
        deposit_successful_multi_cc_message = 2131821737;
        deposit_successful_no_cc_compliant = 2131821739;
        deposit_successful_no_cc_not_compliant = 2131821740;
        deposit_successful_one_cc_compliant_message = 2131821741;
        deposit_successful_one_cc_non_compliant_message = 2131821742;
        deposit_successful_positive_button_message = 2131821743;
        deposit_withdrawal_message = 2131821744;
        deposit_without_bonus = 2131821745;
        deposit_your_own_amount = 2131821746;
        dialog_compliance_suspended_message = 2131821755;
        dialog_compliance_suspended_title = 2131821756;
        dialog_demo_documents_going_to_expire_message = 2131821757;
        dialog_documents_expired_message = 2131821758;
        dialog_documents_expired_title = 2131821759;
        dialog_documents_going_to_expire_message = 2131821760;
        dialog_documents_going_to_expire_title = 2131821761;
        dialog_verify_account_btn_upload = 2131821762;
        dialog_verify_account_btn_verify = 2131821763;
        dialog_verify_account_message_on_login_eligible = 2131821764;
        dialog_verify_account_message_on_login_non_eligible = 2131821765;
        dialog_verify_account_message_on_position_eligible = 2131821766;
        dialog_verify_account_message_on_position_non_eligible = 2131821767;
        dialog_verify_account_message_on_winning_eligible = 2131821768;
        dialog_verify_account_message_on_winning_non_eligible = 2131821769;
        dialog_verify_account_negative_message = 2131821770;
        dialog_verify_account_positive_message = 2131821771;
        dialog_verify_account_title = 2131821772;
        done = 2131821775;
        dxmobile_marker = 2131821791;
        edit_alert_response_message_error = 2131821792;
        edit_alert_response_message_successful = 2131821793;
        edit_position_trade_guard_enabled = 2131821796;
        edit_position_trade_guard_expired = 2131821797;
        editor_position_expiration_hint = 2131821806;
        education_field_accounting = 2131821807;
        education_field_accounting_banking = 2131821808;
        education_field_agriculture = 2131821809;
        education_field_architecture = 2131821810;
        education_field_art_fashion = 2131821811;
        education_field_banking = 2131821812;
        education_field_business_administration = 2131821813;
        education_field_computer_science_it = 2131821814;
        education_field_economics = 2131821815;
        education_field_engineering = 2131821816;
        education_field_finance = 2131821817;
        education_field_hospitality_tourism = 2131821818;
        education_field_human_resource = 2131821819;
        education_field_it = 2131821820;
        education_field_law = 2131821821;
        education_field_linguistics = 2131821822;
        education_field_logistics = 2131821823;
        education_field_mathematics = 2131821824;
        education_field_media = 2131821825;
        education_field_medicine = 2131821826;
        education_field_medicine_science = 2131821827;
        education_field_natural_sciences = 2131821828;
        education_field_other = 2131821829;
        education_field_pharmaceuticals = 2131821830;
        education_field_psychology = 2131821831;
        education_field_social_sciences = 2131821832;
        elective_professional_desc_title = 2131821842;
        email_notification_description = 2131821849;
        employment_status_employed = 2131821850;
        employment_status_retired = 2131821854;
        employment_status_salaried_employee = 2131821855;
        employment_status_self_employee = 2131821856;
        employment_status_student = 2131821857;
        employment_status_unemployed = 2131821858;
        empty_state_favorites_description_text = 2131821866;
        empty_state_favorites_main_text = 2131821867;
        empty_state_orders_description_text = 2131821868;
        empty_state_orders_main_text = 2131821869;
        empty_state_positions_description_text = 2131821870;
        empty_state_positions_main_text = 2131821871;
        empty_string = 2131821872;
        equity = 2131821877;
        error_action_upload_documents_max_size = 2131821888;
        error_dialog_header = 2131821893;
        error_insufficient_funds = 2131821895;
        event_account_currency = 2131821913;
        event_add_funds = 2131821914;
        event_attribute_upload_other_doc_comment = 2131821915;
        event_attribute_upload_other_doc_type = 2131821916;
        event_login_to_registration = 2131821919;
        event_params_other_amount = 2131821924;
        event_registration_completed = 2131821925;
        event_registration_to_login = 2131821926;
        event_screen_final_confirmation = 2131821927;
        event_screen_financial_info = 2131821928;
        event_screen_financial_knowledge = 2131821929;
        event_screen_investor_info = 2131821930;
        event_screen_personal_info = 2131821931;
        event_screen_professional_info = 2131821932;
        event_screen_tax_info = 2131821933;
        event_screen_trading_experience = 2131821934;
        event_sms = 2131821935;
        event_step = 2131821936;
        // events_hub_dev_qa and events_hub_prod are separate ids, one per environment. Only one of
        // them should be chosen at a time.
        events_hub_app_source = 2131821938;
        events_hub_dev_qa = 2131821939;
        events_hub_prod = 2131821940;
        experience_none = 2131821943;
        experience_one_to_six = 2131821944;
        experience_over_twelve = 2131821947;
        experience_score_go_back_btn = 2131821948;
        experience_score_proceed_btn = 2131821951;
        experience_six_to_twelve = 2131821955;
        facebook_app_id = 2131821961;
        facebook_event_deposit = 2131821962;
        facebook_event_full_registration = 2131821963;
        facebook_event_short_registration = 2131821964;
        facebook_event_sms_verification = 2131821965;
        faq = 2131821967;
        feed_date_pattern = 2131821971;
        feed_source_forexlive = 2131821972;
        first_deposit_bonus_accept_term = 2131821977;
        first_deposit_bonus_client_offer = 2131821978;
        flip = 2131821984;
        forceUpdate_subCategory = 2131821986;
        forex_transactions_total_volume_field_1_50 = 2131821990;
        forex_transactions_total_volume_field_2500_10000 = 2131821991;
        forex_transactions_total_volume_field_500_2500 = 2131821992;
        forex_transactions_total_volume_field_50_250 = 2131821993;
        forex_transactions_total_volume_field_none = 2131821995;
        forex_transactions_total_volume_field_over_10000 = 2131821996;
        forex_transactions_total_volume_field_over_250K = 2131821997;
        forex_transactions_total_volume_field_to_1 = 2131821998;
        forex_transactions_total_volume_field_to_500 = 2131822000;
        forex_with_leverage_field_amount_11_25 = 2131822001;
        forex_with_leverage_field_amount_1_10 = 2131822002;
        forex_with_leverage_field_amount_1_25 = 2131822003;
        forex_with_leverage_field_amount_25_100 = 2131822004;
        forex_with_leverage_field_amount_26_40 = 2131822005;
        forex_with_leverage_field_amount_over_100 = 2131822006;
        forex_with_leverage_field_more_than_40 = 2131822007;
        forex_with_leverage_field_none = 2131822008;
        forgot_password_txt = 2131822011;
        free_margin = 2131822012;
        frequency_none = 2131822013;
        frequency_one_to_five = 2131822014;
        frequency_over_fifty_new = 2131822016;
        frequency_six_to_twenty = 2131822017;
        frequency_twenty_one_to_fifty = 2131822018;
        fxclient_links_path = 2131822020;
        fxclient_marker = 2131822021;
        generic_error_message = 2131822027;
        go_to_demo_btn = 2131822029;
        gpdr_private_data_description = 2131822035;
        // The income bands overlap. 25001_to_100000 covers the same span as 25001_to_50000 and
        // 50001_to_100000 together, and all three have their own ids.
        gross_income_between_USD_100001_to_USD_250000 = 2131822040;
        gross_income_between_USD_25001_to_USD_100000 = 2131822041;
        gross_income_between_USD_25001_to_USD_50000 = 2131822042;
        gross_income_between_USD_50001_to_USD_100000 = 2131822043;
        gross_income_over_USD_250000 = 2131822048;
        gross_income_under_than_USD_25000 = 2131822049;
        gsl_question_mark_message = 2131822051;
        gsl_value_message = 2131822052;
        how_to_file_a_complaint = 2131822059;
        income_source_benefits_borrowing = 2131822062;
        income_source_business_activities = 2131822064;
        income_source_employment = 2131822065;
        income_source_gift = 2131822066;
        income_source_inheritance = 2131822068;
        income_source_investments = 2131822069;
        income_source_other = 2131822071;
        income_source_partner_parent_family = 2131822072;
        income_source_private_pension = 2131822074;
        income_source_savings = 2131822078;
        income_source_savings_and_investments = 2131822079;
        industry_accountancy = 2131822088;
        industry_admin_secretarial = 2131822089;
        industry_admin_secretarial_eng = 2131822090;
        industry_agriculture = 2131822091;
        industry_catering_hospitality = 2131822092;
        industry_creative_media = 2131822093;
        industry_education = 2131822094;
        industry_emergency_services = 2131822095;
        industry_engineering = 2131822096;
        industry_financial_services = 2131822097;
        industry_financial_services_banking = 2131822098;
        industry_financial_services_insurance = 2131822099;
        industry_financial_services_other = 2131822100;
        industry_health_medicine = 2131822101;
        industry_hm_forces = 2131822102;
        industry_hr = 2131822103;
        industry_it = 2131822104;
        industry_it_pharmaceuticals = 2131822105;
        industry_legal = 2131822106;
        industry_leisure_entertainment_tourism = 2131822107;
        industry_manufacturing = 2131822108;
        industry_marketing = 2131822109;
        industry_marketing_pr_advertising = 2131822110;
        industry_other = 2131822112;
        industry_pharmaceuticals = 2131822113;
        industry_property_and_land = 2131822114;
        industry_property_constructions_trades = 2131822115;
        industry_retail = 2131822116;
        industry_sales = 2131822117;
        industry_social_care_emergency = 2131822118;
        industry_social_care_services = 2131822119;
        industry_telecommunications = 2131822120;
        industry_tourism_and_entertainment = 2131822121;
        industry_trade_sales_retail = 2131822122;
        industry_transport_logistics = 2131822123;
        instrument_category_1 = 2131822126;
        instrument_category_2 = 2131822127;
        instrument_list_subCategory = 2131822128;
        instrument_position_expiration_hint = 2131822129;
        instrument_symbol = 2131822132;
        instrument_trading_hours_date_pattern = 2131822133;
        instrument_trading_hours_pattern = 2131822135;
        // The internal_campaigns_ host and scheme ids come in prod and qa pairs. A host should be
        // taken with the scheme of the same environment.
        internal_campaigns_prod_host = 2131822136;
        internal_campaigns_prod_scheme = 2131822137;
        internal_campaigns_qa_host = 2131822138;
        internal_campaigns_qa_scheme = 2131822139;
        investment_objectives_buy_hold = 2131822140;
        investment_objectives_long_term = 2131822141;
        investment_objectives_medium_term = 2131822142;
        investment_objectives_short_term = 2131822144;
        // language is an id of its own, apart from the language_ group. The language_ ids run from
        // 2131822163 to 2131822204 and skip 2131822189.
        language = 2131822162;
        language_albanian = 2131822163;
        language_arabic = 2131822164;
        language_bulgarian = 2131822165;
        language_catalan = 2131822166;
        language_chinese = 2131822167;
        language_croatian = 2131822168;
        language_czech = 2131822169;
        language_danish = 2131822170;
        language_dutch = 2131822171;
        language_english = 2131822172;
        language_estonian = 2131822173;
        language_finnish = 2131822174;
        language_french = 2131822175;
        language_galician = 2131822176;
        language_german = 2131822177;
        language_greek = 2131822178;
        language_hindi = 2131822179;
        language_hungarian = 2131822180;
        language_indonesian = 2131822181;
        language_italian = 2131822182;
        language_japanese = 2131822183;
        language_korean = 2131822184;
        language_latvian = 2131822185;
        language_lithuanian = 2131822186;
        language_maltese = 2131822187;
        language_norwegian = 2131822188;
        language_persian = 2131822190;
        language_polish = 2131822191;
        language_portuguese = 2131822192;
        language_romanian = 2131822193;
        language_russian = 2131822194;
        language_serbian = 2131822195;
        language_slovak = 2131822196;
        language_slovenian = 2131822197;
        language_spanish = 2131822198;
        language_swedish = 2131822199;
        language_tagalog = 2131822200;
        language_thai = 2131822201;
        language_turkish = 2131822202;
        language_ukrainian = 2131822203;
        language_vietnamese = 2131822204;
        leadForm_subCategory = 2131822205;
        legal_documents_popup_interest_conflict_policy = 2131822210;
        legal_documents_popup_privacy_policy_statement = 2131822212;
        legal_documents_popup_risk_disclosure_statement = 2131822213;
        legal_documents_popup_terms_conditions = 2131822214;
        legal_documents_popup_terms_conditions_bonus = 2131822215;
        legal_documents_popup_title = 2131822216;
        level_of_education_bachelor_or_equivalent = 2131822217;
        level_of_education_doctoral_or_equivalent = 2131822218;
        level_of_education_lower_secondary_education = 2131822219;
        level_of_education_master_or_equivalent = 2131822220;
        level_of_education_no_education = 2131822221;
        level_of_education_primary_education = 2131822222;
        level_of_education_professional_qualification = 2131822223;
        level_of_education_secondary_education = 2131822224;
        level_of_education_university_college_education = 2131822225;
        level_of_education_upper_secondary_education = 2131822226;
        leverage_average_level_between_10_to_25 = 2131822228;
        leverage_average_level_between_25_to_50 = 2131822229;
        leverage_average_level_between_50_to_100 = 2131822230;
        leverage_average_level_between_more_than_100 = 2131822231;
        leverage_average_level_newer_used = 2131822233;
        leverage_average_level_up_to_1_10 = 2131822234;
        leverage_dialog_default_value = 2131822235;
        leverage_example_description = 2131822236;
        leverage_example_non_eligible = 2131822237;
        leverage_select_update_warning_popup_titile = 2131822239;
        leverage_selection = 2131822240;
        link_bonus_terms_and_conditions = 2131822242;
        link_brand_website = 2131822243;
        link_clients_categorization = 2131822244;
        link_conflict_interest_policy = 2131822245;
        link_contact_us = 2131822246;
        link_contact_us_funded_client = 2131822247;
        link_cookies = 2131822248;
        link_crs = 2131822249;
        link_faq = 2131822250;
        link_fatca = 2131822251;
        link_investment_services_agreement = 2131822252;
        link_legal_documents = 2131822253;
        link_leverage_benefits_and_risk = 2131822254;
        link_leverage_profiles_per_instrument = 2131822255;
        link_politically_exposed_person_info = 2131822256;
        link_privacy = 2131822257;
        link_privacy_policy_statement = 2131822258;
        link_rate_us = 2131822259;
        link_risk_disclosure_statement = 2131822260;
        link_terms_and_conditions = 2131822261;
        link_tin_info = 2131822262;
        link_trade_guard = 2131822263;
        link_trading_announcement = 2131822264;
        live_chat_menu_item = 2131822265;
        login_message_campaign_id = 2131822273;
        login_no_connection = 2131822275;
        login_page_subCategory = 2131822276;
        login_rememberMeStatus = 2131822278;
        login_risk_warning_popup_msg = 2131822280;
        login_subCategory = 2131822282;
        logout = 2131822284;
        lots_quantity_text = 2131822291;
        lots_size_text = 2131822292;
        lowScoreDemoOnlyDialog_subCategory = 2131822293;
        low_scored_user_registration_s_popup = 2131822294;
        ma_account_create_disclaimer = 2131822296;
        ma_amount = 2131822297;
        ma_available_for_transfer = 2131822298;
        ma_available_for_withdrawal = 2131822299;
        ma_available_for_withdrawal_hint = 2131822300;
        ma_create = 2131822301;
        ma_currency = 2131822302;
        ma_destination_account = 2131822303;
        ma_equity = 2131822304;
        ma_equity_hint = 2131822305;
        ma_free_margin = 2131822307;
        ma_free_margin_hint = 2131822308;
        ma_funds_transfer_disclaimer = 2131822309;
        ma_funds_transfer_successful_text = 2131822310;
        ma_leverage = 2131822311;
        ma_margin_level = 2131822312;
        ma_margin_lvl_hint = 2131822313;
        ma_origin_account = 2131822314;
        ma_pl = 2131822315;
        ma_pl_hint = 2131822316;
        ma_trading_account = 2131822317;
        ma_transfer = 2131822318;
        ma_used_margin = 2131822319;
        ma_used_margin_hint = 2131822320;
        // This name has no country_ prefix even though it sits among place names. Anything that
        // collects countries by prefix will not include it.
        macedonia = 2131822321;
        main_menu = 2131822322;
        maintenance_margin = 2131822325;
        // The maintenance page and status ids come in prod and qa pairs. Read both ids from the
        // same environment.
        maintenance_prod_page = 2131822326;
        maintenance_prod_status = 2131822327;
        maintenance_qa_page = 2131822328;
        maintenance_qa_status = 2131822329;
        manage_accounts = 2131822330;
        manage_accounts_funds_transfer_error_customer_has_insufficient_balance = 2131822331;
        manage_accounts_funds_transfer_error_title = 2131822332;
        manage_accounts_funds_transfer_error_untraded_bonuses_confirmation = 2131822333;
        manage_accounts_funds_transfer_error_untraded_bonuses_confirmation_title = 2131822334;
        manage_accounts_funds_transfer_error_unused_margin_validation = 2131822335;
        mandatory_update_link_text = 2131822336;
        mandatory_update_message = 2131822337;
        manual_bonus_reason_additional_bonus = 2131822338;
        manual_bonus_reason_additional_fd_bonus = 2131822339;
        manual_bonus_reason_first_deposit_bonus = 2131822341;
        manual_bonus_reason_rebate_bonus = 2131822342;
        manual_bonus_reason_refer_a_friend_bonus = 2131822343;
        margin_level = 2131822348;
        marital_status_divorced = 2131822349;
        marital_status_engaged = 2131822350;
        marital_status_married = 2131822351;
        marital_status_separated = 2131822352;
        marital_status_single = 2131822353;
        marital_status_widow = 2131822354;
        markets_screen_partial_registration_popup = 2131822361;
        markets_screen_successful_registration = 2131822365;
        maximum_deposit_amount_error = 2131822373;
        mc_current_equity = 2131822374;
        mc_maintenance_margin = 2131822375;
        mc_popup_deposit_part = 2131822376;
        mc_popup_timer_part = 2131822377;
        minimum_deposit_amount_error = 2131822413;
        mobile_sb_cancel_order_limit_buy = 2131822414;
        mobile_sb_cancel_order_limit_sell = 2131822415;
        mobile_sb_cancel_order_stop_buy = 2131822416;
        mobile_sb_cancel_order_stop_sell = 2131822417;
        mobile_sb_order_confirmation_buy = 2131822418;
        mobile_sb_order_confirmation_sell = 2131822419;
        mobile_sb_position_confirmation_buy = 2131822420;
        mobile_sb_position_confirmation_sell = 2131822421;
        more_funds_required_dialog_deposit = 2131822424;
        mt4_first_login_popup_dismiss_button = 2131822426;
        mt4_first_login_popup_line1 = 2131822427;
        mt4_first_login_popup_title = 2131822429;
        my_acc_customer_i_description = 2131822466;
        my_acc_spread_rebate_s_expired_desc = 2131822471;
        my_acc_spread_rebate_s_leave_program = 2131822473;
        my_acc_spread_rebate_s_leave_program_message = 2131822474;
        my_acc_spread_rebate_s_leave_program_success = 2131822475;
        my_account_header = 2131822485;
        my_account_settings_change_password = 2131822486;
        my_account_settings_customer_information = 2131822487;
        my_account_settings_leverage = 2131822489;
        my_account_settings_notification = 2131822490;
        my_account_settings_spread_rebate = 2131822491;
        my_account_settings_time_zone = 2131822492;
        my_trading_favorites = 2131822493;
        my_trading_popular = 2131822494;
        my_trading_positions = 2131822495;
        nature_of_transactions_field_long_term_investment = 2131822496;
        nature_of_transactions_field_other = 2131822497;
        nature_of_transactions_field_short_term_investment = 2131822498;
        net_disposable_income_below_10000 = 2131822515;
        net_disposable_income_between_10000_to_20000 = 2131822516;
        net_disposable_income_between_20000_to_50000 = 2131822517;
        net_disposable_income_over_50000 = 2131822519;
        // The net_worth names mix plain-number bands and USD bands. Digits sort before 'U' in
        // ASCII, so every plain-number band comes before the USD ones. The two kinds of band are
        // separate ids even where their ranges look alike.
        net_worth_between_100000_to_150000 = 2131822535;
        net_worth_between_150000_to_250000 = 2131822537;
        net_worth_between_25000_to_50000 = 2131822539;
        net_worth_between_50000_to_75000 = 2131822540;
        net_worth_between_75000_to_100000 = 2131822541;
        net_worth_between_USD_100001_to_USD_250000 = 2131822545;
        net_worth_between_USD_250001_to_USD_1000000 = 2131822546;
        net_worth_less_than_25000 = 2131822547;
        net_worth_over_250000 = 2131822550;
        net_worth_over_USD_1000001 = 2131822553;
        net_worth_under_USD_100000 = 2131822555;
        new_leverage_value = 2131822557;
        news_source_selection_title = 2131822567;
        news_title = 2131822569;
        no = 2131822571;
        no_deposit_popup_bonus_over_no_deposit_message = 2131822575;
        no_deposit_popup_bonus_over_no_deposit_title = 2131822576;
        no_deposit_popup_close_winning_message = 2131822577;
        no_deposit_popup_eligible_bonus_over_no_deposit_message = 2131822578;
        no_deposit_popup_login_message = 2131822579;
        no_email_app = 2131822580;
        not_verified_please_upload = 2131822583;
        notification_subCategory = 2131822585;
        notification_type_dialog_description = 2131822587;
        notifications_disabled_message = 2131822588;
        oe_above = 2131822593;
        oe_advanced_hint_limit_buy = 2131822595;
        oe_advanced_hint_limit_sell = 2131822596;
        oe_advanced_hint_stop_buy = 2131822597;
        oe_advanced_hint_stop_sell = 2131822598;
        oe_advanced_hint_title = 2131822599;
        oe_below = 2131822600;
        oe_edit_order_price = 2131822601;
        oe_error_price_error_short = 2131822614;
        oe_error_stop_loss_attach_price = 2131822617;
        oe_error_stop_loss_protect_price = 2131822618;
        oe_error_stop_loss_short = 2131822619;
        oe_error_take_profit_attach_price = 2131822620;
        oe_error_take_profit_protect_price = 2131822621;
        oe_error_take_profit_short = 2131822622;
        oe_more_funds_required_dialog_deposit = 2131822623;
        oe_protect_amount_stop_loss = 2131822625;
        oe_protect_amount_take_profit = 2131822626;
        oe_required_margin = 2131822630;
        oe_required_margin_short = 2131822631;
        oe_used_margin = 2131822632;
        oe_used_margin_short = 2131822633;
        ok = 2131822634;
        old_leverage_value = 2131822635;
        onBoardFlow_category = 2131822636;
        openApp_subCategory = 2131822637;
        open_app_app_ver = 2131822638;
        open_app_first_open_email = 2131822639;
        open_app_lang = 2131822640;
        open_app_notifications_status = 2131822641;
        open_pl = 2131822643;
        open_position_trade_guard_available_body = 2131822644;
        open_position_trade_guard_available_title = 2131822645;
        open_position_trade_guard_not_available_body = 2131822646;
        open_position_trade_guard_not_available_title = 2131822647;
        orderForm_subCategory = 2131822650;
        order_amount_spread_betting = 2131822651;
        order_cancel = 2131822655;
        order_cancel_error = 2131822656;
        order_entry_error = 2131822677;
        order_expiration_date = 2131822680;
        orders_tab = 2131822747;
        origin_of_funds_field_credit_card = 2131822748;
        origin_of_funds_field_e_wallet_methods = 2131822749;
        origin_of_funds_field_wire_transfer = 2131822750;
        other_header = 2131822752;
        partial_registration_confirmation = 2131822755;
        password_error_message_title = 2131822758;
        password_pattern_at_least_one_presence = 2131822761;
        password_pattern_letters_and_numbers_only = 2131822762;
        past_2years_experience_field_by_advice = 2131822768;
        past_2years_experience_field_by_at_least_2 = 2131822769;
        past_2years_experience_field_by_role_in_fin = 2131822770;
        past_2years_experience_field_by_tutorials = 2131822771;
        past_2years_experience_field_my_own = 2131822772;
        past_2years_experience_field_none = 2131822773;
        payment_method_cc_eu = 2131822778;
        payment_method_cc_not_eu = 2131822779;
        payment_method_wire_t_eu = 2131822780;
        payment_method_wire_t_not_eu = 2131822781;
        pending_bonus = 2131822782;
        pending_bonus_congratulations_amount = 2131822784;
        pending_bonus_title = 2131822793;
        pending_deposit = 2131822794;
        platform_name_caps = 2131822808;
        please_select = 2131822812;
        please_wait = 2131822813;
        position_asset = 2131822826;
        position_close = 2131822827;
        position_close_error = 2131822828;
        position_confirmation_sb_buy = 2131822830;
        position_confirmation_sb_sell = 2131822831;
        position_expiration_date = 2131822832;
        position_expiration_days_value = 2131822833;
        position_fpl_label = 2131822839;
        position_history_all_dates = 2131822842;
        position_history_selected_dates = 2131822843;
        position_history_total_pl_title = 2131822844;
        position_risk_warning_title = 2131822851;
        position_type_all_types = 2131822855;
        position_type_buy = 2131822856;
        position_type_sell = 2131822857;
        preRegDialogAfterLeadNonElig_subCategory = 2131822863;
        preRegDialogAfterLead_subCategory = 2131822864;
        price_alert_item_description = 2131822868;
        price_reach_alert_description = 2131822869;
        price_reach_description = 2131822870;
        price_reach_qm_description = 2131822871;
        proceed = 2131822872;
        promoteDemoPopupNonElig_subCategory = 2131822874;
        promoteDemoPopup_subCategory = 2131822875;
        proof_of_payment = 2131822876;
        proof_of_payment_deposit_amount_received = 2131822877;
        proof_of_payment_deposit_received = 2131822878;
        proof_of_payment_dialog_message = 2131822879;
        push_id = 2131822882;
        push_notification_description = 2131822884;
        qualification_level_higher_education_training = 2131822885;
        qualification_level_none = 2131822886;
        qualification_level_professional = 2131822887;
        qualification_level_worked_last_3_years = 2131822893;
        question_favorite_color = 2131822894;
        question_favorite_sports_team_name = 2131822895;
        question_favorite_teachers_name = 2131822896;
        question_favorite_tv_program = 2131822897;
        question_mothers_maiden_name = 2131822898;
        question_pets_name = 2131822899;
        questionnaire_next_btn = 2131822901;
        questionnaire_submit_btn = 2131822902;
        quiz_apple_question_field_not_affected = 2131822911;
        quiz_apple_question_field_opposite_dir = 2131822912;
        quiz_apple_question_field_same_dir = 2131822913;
        quiz_bonus_title = 2131822914;
        quiz_cfd_trade_question_field_all = 2131822920;
        quiz_cfd_trade_question_field_complex_prod = 2131822921;
        quiz_cfd_trade_question_field_no_ownership = 2131822922;
        quiz_cfd_trade_question_field_spread_bets_complex_prod = 2131822923;
        quiz_eur_usd_buy_question_field_flat = 2131822925;
        quiz_eur_usd_buy_question_field_long = 2131822926;
        quiz_eur_usd_buy_question_field_short = 2131822927;
        quiz_failed_message = 2131822928;
        quiz_failed_title = 2131822929;
        quiz_incomplete_message_first = 2131822933;
        quiz_incomplete_message_second = 2131822934;
        quiz_incomplete_message_second_no_bonus = 2131822935;
        quiz_incomplete_title = 2131822936;
        // These answer names follow ASCII order: 30K, 3K, 500K, 50K, 5K. Their ids do not rise
        // with the amounts.
        quiz_leverage_question_1_field_30K = 2131822939;
        quiz_leverage_question_1_field_3K = 2131822940;
        quiz_leverage_question_1_field_500K = 2131822941;
        quiz_leverage_question_1_field_50K = 2131822942;
        quiz_leverage_question_1_field_5K = 2131822943;
        quiz_leverage_question_2_field_none = 2131822944;
        quiz_leverage_question_2_field_risk_free = 2131822945;
        quiz_leverage_question_2_field_risky = 2131822946;
        quiz_passed_btn = 2131822947;
        quiz_passed_lab_groups_compliant = 2131822948;
        quiz_passed_message = 2131822949;
        quiz_passed_message_no_bonus = 2131822950;
        quiz_passed_title = 2131822951;
        quiz_popup_after_deposit_btn = 2131822952;
        quiz_popup_after_deposit_message = 2131822953;
        quiz_popup_after_deposit_message_no_bonus = 2131822954;
        quiz_popup_after_deposit_title = 2131822955;
        quiz_popup_after_login_btn = 2131822956;
        quiz_popup_after_login_message = 2131822957;
        quiz_popup_after_login_title = 2131822958;
        quiz_popup_login_retake_quiz_title = 2131822960;
        quote_current_trading_hours = 2131822975;
        quote_daily_high = 2131822976;
        quote_daily_low = 2131822977;
        quote_next_trading_hours = 2131822980;
        rate_application_dialog_title = 2131822994;
        rate_application_equity_progress_message = 2131822995;
        rate_application_manual_close_message = 2131822996;
        rate_application_take_profit_message = 2131822997;
        rate_us_negative_button_message = 2131822998;
        rate_us_neutral_button_message = 2131822999;
        rate_us_positive_button_message = 2131823000;
        rate_us_subCategory = 2131823001;
        ready_to_start_trading = 2131823002;
        reason_field_additional_income_earning = 2131823003;
        reason_field_assets_saving = 2131823004;
        reason_field_hedging = 2131823005;
        reason_field_income_earning = 2131823006;
        reason_field_other = 2131823007;
        reason_field_savings = 2131823008;
        reason_field_speculative_trading = 2131823009;
        recovery_hint_email = 2131823011;
        recovery_password_email_error = 2131823012;
        recovery_success_emailed = 2131823015;
        recovery_title = 2131823017;
        refer_email_or_contact_our_support = 2131823018;
        reg_not_finished_go_to_demo_btn = 2131823021;
        reg_not_finished_message = 2131823022;
        reg_not_finished_popup_title = 2131823023;
        registrationWizard_subCategory = 2131823052;
        registration_completed = 2131823053;
        registration_leverage_asset_title = 2131823064;
        registration_leverage_deposit_based_on = 2131823077;
        registration_leverage_deposit_description = 2131823079;
        registration_leverage_deposit_header = 2131823080;
        registration_leverage_deposit_input_desc = 2131823081;
        registration_leverage_header = 2131823086;
        registration_leverage_set_to = 2131823095;
        registration_place_of_birth = 2131823101;
        reminder_alert_item_description = 2131823112;
        reminder_description = 2131823115;
        required_margin_validation_on_demo = 2131823123;
        retake = 2131823133;
        retake_the_quiz = 2131823134;
        retention_category = 2131823135;
        retry = 2131823136;
        riskWarning_subCategory = 2131823137;
        risk_notification = 2131823139;
        risk_warning_final_confirmation_title = 2131823140;
        risk_warning_type_statement_error = 2131823151;
        schedule_hours_pattern = 2131823154;
        screen_deposit = 2131823158;
        screen_lead_creation = 2131823159;
        screen_step = 2131823160;
        sell_capital = 2131823174;
        send_email_chooser_title = 2131823177;
        sentiment_description = 2131823181;
        sentiment_title = 2131823183;
        server_client_id = 2131823184;
        set_alert_button = 2131823263;
        set_alert_description = 2131823264;
        set_alert_error_no_notification_methods = 2131823265;
        short_sign_up_title = 2131823274;
        shortcut_subCategory = 2131823275;
        showcase_insights_description_text = 2131823284;
        showcase_insights_title_text = 2131823285;
        showcase_open_position_description_text = 2131823286;
        showcase_open_position_title_text = 2131823287;
        showcase_register_description_text = 2131823288;
        showcase_register_title_text = 2131823289;
        showcase_search_description_text = 2131823290;
        showcase_search_title_text = 2131823293;
        // sign_up_100000_usd (2131823305) sorts before sign_up_10000_usd (2131823306) because '0'
        // comes before '_' in ASCII. The ids follow name order, not amount.
        sign_up_100000_usd = 2131823305;
        sign_up_10000_usd = 2131823306;
        sign_up_50000_usd = 2131823307;
        sign_up_all_of_above = 2131823308;
        sign_up_anticipated_account_turnover_new = 2131823312;
        sign_up_anticipated_account_turnover_question = 2131823313;
        sign_up_button_finish = 2131823316;
        sign_up_button_get_bonus = 2131823317;
        sign_up_button_next = 2131823318;
        sign_up_cfd_do_not_entitle_any_right = 2131823320;
        sign_up_citizenship = 2131823329;
        sign_up_close_out_your_open_positions = 2131823330;
        sign_up_commission_for_dividend = 2131823331;
        sign_up_commodities_title = 2131823332;
        sign_up_contracts_for_difference = 2131823339;
        sign_up_contracts_from_deed = 2131823340;
        sign_up_country = 2131823341;
        sign_up_country_of_tax = 2131823342;
        sign_up_different_withdrawals_destination = 2131823348;
        sign_up_e_verification_hint = 2131823349;
        sign_up_employment_status = 2131823352;
        sign_up_estimated_gross_income = 2131823355;
        sign_up_false = 2131823357;
        sign_up_field_of_study = 2131823363;
        sign_up_financial_information_screen = 2131823364;
        sign_up_financial_knowledge_screen = 2131823365;
        sign_up_forex_cfd_trading_experience = 2131823366;
        sign_up_forex_cfd_trading_experience_question = 2131823367;
        sign_up_forex_cfd_trading_frequency = 2131823368;
        sign_up_forex_cfd_trading_frequency_question = 2131823369;
        sign_up_forex_title = 2131823370;
        sign_up_hint_address = 2131823379;
        sign_up_hint_city = 2131823380;
        sign_up_hint_confirm_password = 2131823381;
        sign_up_hint_country_code = 2131823382;
        sign_up_hint_date_of_birth = 2131823383;
        sign_up_hint_email = 2131823384;
        sign_up_hint_first_name = 2131823385;
        sign_up_hint_last_name = 2131823386;
        sign_up_hint_login = 2131823387;
        sign_up_hint_password = 2131823388;
        sign_up_hint_phone = 2131823389;
        sign_up_hint_please_select = 2131823390;
        sign_up_hint_please_specify = 2131823391;
        sign_up_hint_zip_code = 2131823392;
        sign_up_incoming_funds_origin = 2131823394;
        sign_up_incoming_funds_origin_hint = 2131823395;
        sign_up_industry = 2131823396;
        sign_up_invalid_nci_code = 2131823397;
        sign_up_invalid_tin_code = 2131823398;
        sign_up_investor_information_screen = 2131823399;
        sign_up_level_of_education = 2131823402;
        sign_up_leverage_volume_experience_lve_daily = 2131823405;
        sign_up_leverage_volume_experience_lve_monthly = 2131823406;
        sign_up_leverage_volume_experience_lve_never = 2131823407;
        sign_up_leverage_volume_experience_lve_several_year = 2131823408;
        sign_up_leverage_volume_experience_lve_weekly = 2131823409;
        sign_up_main_source = 2131823415;
        sign_up_marital_status = 2131823416;
        sign_up_messages_and_updates = 2131823418;
        sign_up_nationality = 2131823419;
        sign_up_nature_of_transactions = 2131823420;
        sign_up_net_disposable_income_title = 2131823422;
        sign_up_net_worth = 2131823423;
        sign_up_next_business_day = 2131823424;
        sign_up_nino_popup_title = 2131823425;
        sign_up_open_more_positions = 2131823427;
        sign_up_origin_of_funds = 2131823432;
        sign_up_personal_info_screen = 2131823437;
        sign_up_profession = 2131823439;
        sign_up_professional_information_screen = 2131823440;
        sign_up_purpose_and_nature_of_your_tr = 2131823442;
        sign_up_quiz_screen = 2131823446;
        sign_up_reason_for_account = 2131823447;
        sign_up_referral_code_expandable_message = 2131823448;
        sign_up_risk = 2131823452;
        sign_up_security_question = 2131823456;
        sign_up_security_question_answer = 2131823457;
        sign_up_sms_verification = 2131823463;
        sign_up_sms_verification_button = 2131823464;
        sign_up_sms_verification_no_bonus = 2131823465;
        sign_up_tax_information_screen = 2131823476;
        sign_up_taxable_in_use_learn_more = 2131823478;
        sign_up_they_are_complex_products = 2131823480;
        sign_up_tin_popup_description = 2131823482;
        sign_up_tin_popup_title = 2131823483;
        sign_up_trading_can_be_processed_via_demo = 2131823486;
        sign_up_trading_experience_screen = 2131823487;
        sign_up_trading_volume_of_forex_cfd = 2131823493;
        sign_up_trading_volume_of_forex_cfd_question = 2131823494;
        sign_up_true = 2131823495;
        sign_up_types_of_service_you_familiar = 2131823497;
        sign_up_validation_address_error = 2131823499;
        sign_up_validation_city_error = 2131823500;
        sign_up_validation_confirm_password_error = 2131823501;
        sign_up_validation_email_error = 2131823503;
        sign_up_validation_empty_error = 2131823504;
        sign_up_validation_empty_spinner_error = 2131823505;
        sign_up_validation_field_of_education_error = 2131823506;
        sign_up_validation_income_source_error = 2131823507;
        sign_up_validation_industry_error = 2131823508;
        sign_up_validation_long_password_error = 2131823509;
        sign_up_validation_name_error = 2131823510;
        sign_up_validation_nature_of_transactions_error = 2131823511;
        sign_up_validation_new_password_error = 2131823512;
        sign_up_validation_password_error = 2131823513;
        sign_up_validation_phone_error = 2131823514;
        sign_up_validation_policy_error = 2131823515;
        sign_up_validation_promo_code_size_error = 2131823516;
        sign_up_validation_registration_reason_error = 2131823517;
        sign_up_validation_risks_error = 2131823518;
        sign_up_validation_short_password_error = 2131823521;
        sign_up_validation_zip_error = 2131823522;
        sign_up_what_amount_do_you_intend = 2131823524;
        sign_up_what_is_the_source_of_f = 2131823531;
        sign_up_will_move_in_same_direction = 2131823535;
        sign_up_will_move_in_the_opposite_direction = 2131823536;
        sign_up_will_not_be_affected = 2131823537;
        sign_up_you_do_not_need_any_prior_knowledge = 2131823544;
        sign_up_you_should_not_trading_without_underst_risks = 2131823545;
        sign_up_your_annual_income = 2131823546;
        sign_up_your_employment_status = 2131823547;
        sign_up_your_savings_and_investments = 2131823548;
        signup_congrats_message_bonus = 2131823549;
        signup_congrats_message_no_bonus = 2131823550;
        signup_country_of_second_tin = 2131823552;
        signup_nino = 2131823554;
        signup_please_specify_reason = 2131823556;
        signup_politically_exposed_person_state_title = 2131823558;
        signup_position_academic = 2131823559;
        signup_position_administrator = 2131823560;
        signup_position_auditor = 2131823561;
        signup_position_bookkeeper = 2131823562;
        signup_position_consultant = 2131823563;
        signup_position_doctor = 2131823564;
        signup_position_exec = 2131823565;
        signup_position_lawyer = 2131823567;
        signup_position_manager = 2131823568;
        signup_position_not_working = 2131823569;
        signup_position_nurse = 2131823570;
        signup_position_other = 2131823571;
        signup_position_sales = 2131823572;
        signup_position_teacher = 2131823573;
        signup_provide_second_tin = 2131823574;
        signup_provide_tin = 2131823575;
        signup_tin = 2131823577;
        signup_tin_reason_not_issue = 2131823578;
        signup_tin_reason_not_relevant = 2131823579;
        signup_tin_reason_not_required = 2131823580;
        signup_tin_reason_not_taxable = 2131823581;
        signup_tin_reason_other = 2131823582;
        signup_tin_reason_unable_to_obtain = 2131823583;
        sms_notification_description = 2131823586;
        sms_verification_bonus_title = 2131823587;
        sms_verification_code_dialog_text = 2131823589;
        sms_verification_code_dialog_title = 2131823590;
        sms_verification_digits_not_eligible_title = 2131823591;
        sms_verification_empty_code = 2131823593;
        sms_verification_hint_digits_not_eligible = 2131823596;
        sms_verification_phone_not_eligible_title = 2131823599;
        sms_verification_sms_dialog_text = 2131823603;
        sms_verification_sms_dialog_title = 2131823604;
        sms_verification_title = 2131823606;
        sms_verification_title_no_bonus = 2131823607;
        special_offers = 2131823625;
        spread_rebate = 2131823627;
        sta_low_scored_user_trade_s_popup = 2131823628;
        standalone_provider = 2131823629;
        // The prod and qa server selector urls have distinct ids. Switching environment means
        // switching which id is read.
        standalone_server_selector_prod_url = 2131823630;
        standalone_server_selector_qa_url = 2131823631;
        start_trading = 2131823632;
        statistics_bearish_trend_value = 2131823645;
        statistics_blend_label_decimal = 2131823648;
        statistics_blend_label_no_decimal = 2131823649;
        statistics_bullish_trend_value = 2131823651;
        support_menu_item_title = 2131823677;
        switch_to_demo = 2131823680;
        switch_to_demo_message = 2131823681;
        switch_to_real = 2131823682;
        switch_to_real_deposit_popup_body = 2131823683;
        switch_to_real_deposit_popup_bonus_body = 2131823684;
        switch_to_real_deposit_popup_button = 2131823685;
        switch_to_real_deposit_popup_title = 2131823686;
        switch_to_real_full_reg_popup_bonus_body = 2131823688;
        switch_to_real_full_reg_popup_button = 2131823689;
        switch_to_real_full_reg_popup_title = 2131823690;
        switch_to_real_message = 2131823691;
        switch_to_real_verify_account_popup_body = 2131823692;
        switch_to_real_verify_account_popup_bonus_body = 2131823693;
        switch_to_real_verify_account_popup_button = 2131823694;
        switch_to_real_verify_account_popup_title = 2131823695;
        switch_to_real_verify_your_phone_popup_body = 2131823696;
        switch_to_real_verify_your_phone_popup_bonus_body = 2131823697;
        switch_to_real_verify_your_phone_popup_title = 2131823698;
        tab_create_new_account = 2131823714;
        tab_funds_transfer = 2131823729;
        tab_manage_accounts = 2131823733;
        targetLoginMessage_subCategory = 2131823769;
        this_field_is_required = 2131823771;
        time_zone_display_pattern = 2131823772;
        today = 2131823777;
        tradeFullRegDialogBonusNonElig_subCategory = 2131823782;
        tradeFullRegDialogBonus_subCategory = 2131823783;
        trade_guard = 2131823785;
        trade_guard_available_for_instrument = 2131823786;
        trade_guard_expire_time = 2131823787;
        trade_guard_expired_time = 2131823788;
        trade_guard_more_info = 2131823789;
        trade_guard_question_mark_message = 2131823790;
        trade_guard_terms_apply = 2131823791;
        // tradingPlatform_category (2131823795) and trading_platform_category (2131823801) are two
        // different ids. Names that differ only by case and an underscore must not be swapped.
        tradingPlatform_category = 2131823795;
        trading_announcement = 2131823796;
        trading_platform_category = 2131823801;
        trading_tools_menu_item_title = 2131823808;
        // The turnover bands sort by ASCII, so less_than_1000, less_than_100000 and
        // less_than_25000 appear in that order. over_1000000 and over_1000001 are two separate
        // ids. Several bands overlap, and none of this order reflects magnitude.
        trading_turnover_between_100000_to_250000 = 2131823826;
        trading_turnover_between_100001_to_1000000 = 2131823827;
        trading_turnover_between_1001_to_5000 = 2131823829;
        trading_turnover_between_250001_to_1000000 = 2131823830;
        trading_turnover_between_25001_to_100000 = 2131823832;
        trading_turnover_between_5001_to_10000 = 2131823834;
        trading_turnover_less_than_1000 = 2131823836;
        trading_turnover_less_than_100000 = 2131823837;
        trading_turnover_less_than_25000 = 2131823838;
        trading_turnover_over_10000 = 2131823840;
        trading_turnover_over_1000000 = 2131823841;
        trading_turnover_over_1000001 = 2131823842;
        trading_volume_between_50001_to_150000 = 2131823847;
        trading_volume_between_5001_to_50000 = 2131823848;
        trading_volume_less_than_5000 = 2131823850;
        trading_volume_none = 2131823851;
        trading_volume_over_150000 = 2131823852;
        trend_buy_alert_item_description = 2131823855;
        trend_buy_qm_description = 2131823856;
        trend_buy_reach_alert_description = 2131823857;
        trend_buy_reach_description = 2131823858;
        trend_sell_alert_item_description = 2131823859;
        trend_sell_qm_description = 2131823860;
        trend_sell_reach_alert_description = 2131823861;
        trend_sell_reach_description = 2131823862;
        try_live_dialog_message = 2131823864;
        try_live_dialog_switch_button = 2131823865;
        try_live_dialog_title = 2131823866;
        turn_on_notifications_button_message = 2131823868;
        types_of_service_field_execution_of_orders = 2131823870;
        types_of_service_field_investment_advice = 2131823871;
        types_of_service_field_none_of_the_above = 2131823872;
        types_of_service_field_placement_of_financial_instruments = 2131823873;
        types_of_service_field_portfolio_management = 2131823875;
        types_of_service_field_proprietary_trading = 2131823876;
        types_of_service_field_reception_and_transmission = 2131823877;
        types_of_service_field_underwriting = 2131823878;
        unable_to_sign_in_using = 2131823879;
        update = 2131823882;
        upload_document_browse = 2131823887;
        upload_document_browse_files = 2131823888;
        upload_document_front_browse_files = 2131823890;
        upload_document_front_use_camera = 2131823891;
        upload_document_no_camera_access = 2131823892;
        upload_document_other_dialog_header = 2131823895;
        upload_document_progress = 2131823896;
        upload_document_retake = 2131823901;
        upload_document_type_bank_confirmation_letter = 2131823903;
        upload_document_type_credit_card_back = 2131823904;
        upload_document_type_credit_card_front = 2131823905;
        upload_document_type_declaration_of_address = 2131823906;
        upload_document_type_declaration_of_family_member = 2131823907;
        upload_document_type_email = 2131823908;
        upload_document_type_enhanced_verification_proof = 2131823909;
        upload_document_type_marriage_certificate = 2131823910;
        upload_document_type_other = 2131823911;
        upload_document_type_payment_method_cancellation = 2131823912;
        upload_document_type_payment_method_ownership = 2131823913;
        upload_document_type_phone_verification = 2131823914;
        upload_document_type_power_of_attorney = 2131823915;
        upload_document_type_professional_client_application = 2131823916;
        upload_document_type_proof_of_family_member_id = 2131823917;
        upload_document_type_proof_of_id = 2131823918;
        upload_document_type_proof_of_residence = 2131823919;
        upload_document_type_statements_of_deposits = 2131823920;
        upload_document_type_swift = 2131823921;
        upload_document_type_third_party_proof_of_id = 2131823924;
        upload_document_type_third_party_proof_of_resid = 2131823925;
        upload_document_type_waiver_letter = 2131823927;
        upload_document_type_wire_transfer_document = 2131823928;
        upload_document_type_withdrawal_request = 2131823929;
        upload_document_upload_canceled = 2131823933;
        upload_document_upload_failed = 2131823934;
        upload_document_upload_prefix = 2131823935;
        upload_document_use_camera = 2131823936;
        upload_documents_customer_support_will_contact = 2131823938;
        upload_documents_status_approved = 2131823945;
        upload_documents_status_expired = 2131823951;
        upload_documents_status_in_review = 2131823956;
        upload_documents_status_pending_expiration = 2131823957;
        upload_documents_status_rejected = 2131823958;
        upload_documents_status_uploaded = 2131823959;
        upload_proof_of_id_description = 2131823964;
        upload_proof_of_residence_description_not_eea = 2131823967;
        used_margin = 2131823969;
        validation_error_size = 2131823970;
        verificationCenter_subCategory = 2131823976;
        verification_center = 2131823977;
        verifiedAccountAfterLogin_subCategory = 2131823978;
        verified_id_bonus_title = 2131823979;
        verified_residence_bonus_title = 2131823980;
        verifyAccountBannerNonElig_subCategory = 2131823981;
        verifyAccountBanner_subCategory = 2131823982;
        verifyAccountBuySell_subCategory = 2131823983;
        verifyAccountDocumentsExpired_subCategory = 2131823984;
        verifyAccountDocumentsGoingToExpire_subCategory = 2131823985;
        verifyAccountVerifyCreditCard_subCategory = 2131823986;
        verifyAccountWinningPosition_subCategory = 2131823987;
        verifyCreditCardNoDeposit_subCategory = 2131823988;
        verifyCreditCard_subCategory = 2131823989;
        verify_credit_card = 2131823990;
        viewSource_account_settings = 2131823991;
        viewSource_registration_wizard = 2131823992;
        web_link_type = 2131823999;
        web_push_notification_description = 2131824000;
        welcome_bonus_badge_biggest_value = 2131824002;
        welcome_bonus_badge_popular = 2131824003;
        welcome_bonus_offer_bonus = 2131824005;
        welcome_bonus_offer_deposit = 2131824006;
        welcome_bonus_title = 2131824008;
        wire_transfer_account_cba = 2131824025;
        wire_transfer_account_cba_short = 2131824026;
        wire_transfer_account_nbkp = 2131824027;
        wire_transfer_account_nbkp_short = 2131824028;
        wire_transfer_currency = 2131824030;
        wire_transfer_payment_reference = 2131824033;
        wire_transfer_title = 2131824036;
        withdrawal_accept_cancel_request_description = 2131824039;
        withdrawal_account_number = 2131824041;
        withdrawal_add_payment_method = 2131824044;
        withdrawal_add_upload_document_description = 2131824045;
        withdrawal_add_upload_wire_transfer_document_description = 2131824046;
        withdrawal_amount_error = 2131824049;
        withdrawal_bank_address = 2131824051;
        withdrawal_bank_country = 2131824052;
        withdrawal_bank_name = 2131824053;
        withdrawal_beneficiary_name = 2131824054;
        withdrawal_cancel_request = 2131824056;
        withdrawal_cancel_request_rejected_description = 2131824057;
        withdrawal_cancel_request_rejected_title = 2131824058;
        withdrawal_cancel_request_success_description = 2131824059;
        withdrawal_cancel_request_success_title = 2131824060;
        withdrawal_cancel_withdrawal_request = 2131824061;
        withdrawal_cash_bonus_popup_message = 2131824062;
        withdrawal_cash_bonus_title_message = 2131824063;
        withdrawal_currency_dialog_description = 2131824068;
        withdrawal_customer_support = 2131824069;
        withdrawal_dialog_ok = 2131824072;
        withdrawal_dialog_text = 2131824073;
        withdrawal_dialog_title = 2131824074;
        withdrawal_disclosure = 2131824075;
        withdrawal_error_amount = 2131824076;
        withdrawal_error_chinese = 2131824077;
        withdrawal_error_comment = 2131824078;
        withdrawal_error_empty_card_list = 2131824079;
        withdrawal_error_size = 2131824081;
        withdrawal_file_name_hint = 2131824082;
        withdrawal_forbidden_no_funds_description = 2131824083;
        withdrawal_forbidden_verify_account_description = 2131824084;
        withdrawal_hint_aba_swift_number = 2131824085;
        withdrawal_hint_account_number = 2131824086;
        withdrawal_hint_amount = 2131824088;
        withdrawal_hint_bank_address = 2131824089;
        withdrawal_hint_bank_name = 2131824092;
        withdrawal_hint_iban = 2131824097;
        withdrawal_hint_name = 2131824100;
        withdrawal_hint_net_teller_id = 2131824101;
        withdrawal_hint_phone = 2131824102;
        withdrawal_hint_web_money_id = 2131824103;
        withdrawal_hint_zip_code = 2131824104;
        withdrawal_history_account_display_pattern = 2131824105;
        withdrawal_history_amount_display_pattern = 2131824106;
        withdrawal_history_title = 2131824108;
        withdrawal_investment_services_agreement = 2131824114;
        withdrawal_menu_item = 2131824115;
        withdrawal_menu_item_history = 2131824116;
        withdrawal_menu_item_manage = 2131824117;
        withdrawal_menu_item_withdraw = 2131824118;
        withdrawal_method_credit_card = 2131824120;
        withdrawal_method_globepay = 2131824121;
        withdrawal_method_net_teller = 2131824123;
        withdrawal_method_pay_pal = 2131824124;
        withdrawal_method_sea_solution = 2131824125;
        withdrawal_method_skrill = 2131824126;
        withdrawal_method_union_pay = 2131824127;
        withdrawal_method_wire_transfer = 2131824129;
        withdrawal_neteller_id = 2131824131;
        withdrawal_no_payment_method = 2131824132;
        withdrawal_request_failed_title = 2131824135;
        withdrawal_request_rejected_title = 2131824136;
        withdrawal_request_success_message = 2131824137;
        withdrawal_request_success_title = 2131824138;
        withdrawal_requested_amount_less_than_minimum_error = 2131824140;
        withdrawal_revoke_confirm_description = 2131824141;
        withdrawal_revoke_failed_description = 2131824142;
        withdrawal_revoke_payment_method = 2131824144;
        withdrawal_revoke_upload_document_description = 2131824145;
        withdrawal_skrill_email = 2131824149;
        withdrawal_status_all = 2131824150;
        withdrawal_status_cancelled = 2131824151;
        withdrawal_status_cancelling = 2131824152;
        withdrawal_status_completed = 2131824153;
        withdrawal_status_in_process = 2131824154;
        withdrawal_status_processed = 2131824155;
        withdrawal_status_rejected = 2131824156;
        withdrawal_submit_button_description = 2131824158;
        withdrawal_success_message = 2131824159;
        withdrawal_success_title = 2131824160;
        withdrawal_trading_account_pattern = 2131824161;
        withdrawal_trading_account_pattern_with_instrument = 2131824162;
        withdrawal_wire_transfer_aba_swift = 2131824163;
        withdrawal_wire_transfer_iban = 2131824164;
        // This is the last and largest id, 2131824165. It lies 15659482 below Integer.MAX_VALUE
        // (2147483647), so every id here is a positive int. A check against 0 or a negative
        // sentinel can never match a real entry.
        yes = 2131824165;
    }
}
