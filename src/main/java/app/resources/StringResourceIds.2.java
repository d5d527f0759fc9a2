package app.resources;

// Holder of string resource ids for chart, column, country and other interface texts.
public final class StringResourceIds {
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
}
