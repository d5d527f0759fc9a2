package app.resources;

// Resource identifiers of string resources, one per field.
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
    public static final int action_clk_BonusBanner;
    public static final int action_clk_back;
    public static final int action_clk_banner;
    public static final int action_clk_bonus_offer;
    public static final int action_clk_cancel;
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
}
