package app.resources;

/**
 * String resource identifiers.
 */
public final class StringResourceIds {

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

}
