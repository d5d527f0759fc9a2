package app.resources;

/**
 * String resource IDs. Fields without a value here are assigned elsewhere in the class.
 */
public final class StringResourceIds {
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
}
