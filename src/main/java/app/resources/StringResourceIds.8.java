package app.resources;

// String resource ID constants for tabs, trading, verification, upload and
// withdrawal text. Some constants are declared here without values; their
// values are set elsewhere in the class.
public final class StringResourceIds {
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
}
