package app.resources;

/**
 * View ID constants: statistics, stop loss, take profit, upload, withdrawal
 * and wire transfer views, among others.
 */
public final class ViewIds {
    /**
     * Each constant given a value here is a compile-time constant, so Java copies the number into
     * every class that reads it. After changing a value, recompile every class that uses it, or
     * those classes keep the old number.
     */
    public static final int statistics_percent_change_divider;
    /**
     * Values rise by one in name order. This label is 2131298414 and the value view after it is
     * 2131298415. Inserting a name in the middle means renumbering the entries after it, or two
     * constants end up with the same value.
     */
    public static final int statistics_percent_change_label_tv = 2131298414;
    public static final int statistics_percent_change_value_tv = 2131298415;
    public static final int statistics_quotes_divider;
    public static final int statistics_quotes_section;
    public static final int statistics_traders_trend_label_tv = 2131298418;
    public static final int statistics_traders_trend_tooltip_iv = 2131298419;
    public static final int statistics_trading_hours_divider;
    public static final int statistics_trading_hours_label_tv = 2131298421;
    public static final int statistics_trading_hours_value_tv = 2131298422;
    public static final int statistics_trading_status_divider;
    public static final int statistics_trading_status_label_tv = 2131298424;
    public static final int statistics_trading_status_value_tv = 2131298425;
    public static final int statistics_trends_buy_line = 2131298426;
    public static final int statistics_trends_container = 2131298427;
    public static final int statistics_trends_sell_line = 2131298428;
    /**
     * status_bar_latest_event_content (2131298429) and status_header (2131298430) are adjacent
     * only because of name order. They are unrelated by screen.
     */
    public static final int status_bar_latest_event_content = 2131298429;
    public static final int status_header = 2131298430;
    public static final int stepper_indicator;
    public static final int stop = 2131298432;
    /**
     * stopLoss_checkbox and stop_loss_check are separate constants. Code that handles one does not
     * cover the other.
     */
    public static final int stopLoss_checkbox = 2131298433;
    public static final int stopLoss_value = 2131298434;
    public static final int stop_loss_cancel_button = 2131298435;
    public static final int stop_loss_check;
    public static final int stop_loss_label = 2131298437;
    public static final int stop_loss_margin_value;
    public static final int stop_loss_offset = 2131298439;
    public static final int stop_loss_offset_lock = 2131298440;
    public static final int stop_loss_pl_amount_text;
    public static final int stop_loss_pl_panel;
    public static final int stop_loss_pl_question;
    public static final int stop_loss_price;
    public static final int stop_loss_price_lock = 2131298445;
    public static final int stop_loss_price_panel;
    public static final int stop_loss_row = 2131298447;
    public static final int stop_loss_switch_layout = 2131298448;
    public static final int stop_loss_text = 2131298449;
    /**
     * The trailing stop appears under two groups of names: stop_loss_trailing here and the
     * trailing_ entries further down. These are distinct ids, so a change to one group does not
     * apply to the other.
     */
    public static final int stop_loss_trailing = 2131298450;
    public static final int stop_order_price_panel;
    public static final int stop_price_label;
    public static final int stretch = 2131298453;
    public static final int strut = 2131298454;
    public static final int study_name = 2131298455;
    public static final int study_params_summary = 2131298456;
    public static final int subOrderCheckBox = 2131298457;
    public static final int subOrderPrice = 2131298458;
    public static final int subOrderToggleBuySell = 2131298459;
    /**
     * sub_1 and sub_2 are 2131298460 and 2131298461. They are adjacent by name order alone, not by
     * any numbering rule tied to their suffix.
     */
    public static final int sub_1 = 2131298460;
    public static final int sub_2 = 2131298461;
    public static final int sub_order_prefix = 2131298462;
    public static final int sub_order_spinner = 2131298463;
    public static final int sub_parent = 2131298464;
    public static final int sub_title = 2131298465;
    public static final int submenuarrow = 2131298466;
    public static final int submit_area = 2131298467;
    public static final int submit_button;
    public static final int symbol;
    public static final int symbol_container = 2131298470;
    public static final int symbol_description_container = 2131298471;
    public static final int symbol_description_text;
    public static final int symbol_details_last_quote_info = 2131298473;
    public static final int symbol_details_quote_summary = 2131298474;
    public static final int symbol_label = 2131298475;
    public static final int symbol_layout = 2131298476;
    public static final int symbol_panel = 2131298477;
    /**
     * tab1, tab2 and tab3 are consecutive (2131298478 to 2131298480). That holds only because no
     * name sorts between them, so do not rely on tab1 + 1 being tab2.
     */
    public static final int tab1 = 2131298478;
    public static final int tab2 = 2131298479;
    public static final int tab3 = 2131298480;
    public static final int tabMode = 2131298481;
    public static final int tab_counter = 2131298482;
    public static final int tab_details;
    public static final int tab_graph;
    public static final int tab_positions_orders;
    public static final int tab_timescales = 2131298486;
    public static final int tab_timescales_header = 2131298487;
    public static final int tab_title = 2131298488;
    public static final int tabhost = 2131298489;
    public static final int tablet_layout = 2131298490;
    public static final int tablet_layout_container = 2131298491;
    public static final int tablet_main_layout = 2131298492;
    public static final int tablet_restore_back = 2131298493;
    public static final int tablet_signup_back = 2131298494;
    public static final int tabs;
    /**
     * The tag_ entries are consecutive from 2131298496 to 2131298503. Like every entry here, they
     * are plain ints, and nothing in this class stops a caller from passing one where another
     * group's id is expected.
     */
    public static final int tag_accessibility_actions = 2131298496;
    public static final int tag_accessibility_clickable_spans = 2131298497;
    public static final int tag_accessibility_heading = 2131298498;
    public static final int tag_accessibility_pane_title = 2131298499;
    public static final int tag_screen_reader_focusable = 2131298500;
    public static final int tag_transition_group = 2131298501;
    public static final int tag_unhandled_key_event_manager = 2131298502;
    public static final int tag_unhandled_key_listeners = 2131298503;
    /**
     * takeProfit_checkbox and take_profit_check are likewise separate constants and are not
     * interchangeable.
     */
    public static final int takeProfit_checkbox = 2131298504;
    public static final int takeProfit_value = 2131298505;
    public static final int take_profit_cancel_button = 2131298506;
    public static final int take_profit_check;
    /**
     * Stop loss and take profit entries mirror each other by name but not by a fixed distance. The
     * labels are 71 apart (2131298437 and 2131298508), while the price locks are 73 apart
     * (2131298445 and 2131298518), because take profit has two extra entries in between. Look up
     * each id by name rather than mapping one side onto the other.
     */
    public static final int take_profit_label = 2131298508;
    public static final int take_profit_margin_value;
    public static final int take_profit_margin_value_label = 2131298510;
    public static final int take_profit_offset = 2131298511;
    public static final int take_profit_offset_label = 2131298512;
    public static final int take_profit_offset_lock = 2131298513;
    public static final int take_profit_pl_amount_text;
    public static final int take_profit_pl_panel;
    public static final int take_profit_pl_question;
    public static final int take_profit_price;
    /**
     * The take profit group has margin_value_label and offset_label, which the stop loss group
     * lacks. These two entries cause the larger gap against stop_loss_price_lock.
     */
    public static final int take_profit_price_lock = 2131298518;
    public static final int take_profit_price_panel;
    public static final int take_profit_row = 2131298520;
    public static final int take_profit_switch_layout = 2131298521;
    public static final int take_profit_text = 2131298522;
    public static final int take_tour = 2131298523;
    public static final int tax_information_title = 2131298524;
    /**
     * The four test_ tint entries are consecutive (2131298525 to 2131298528). The checkbox pair
     * precedes the radiobutton pair because of name order.
     */
    public static final int test_checkbox_android_button_tint = 2131298525;
    public static final int test_checkbox_app_button_tint = 2131298526;
    public static final int test_radiobutton_android_button_tint = 2131298527;
    public static final int test_radiobutton_app_button_tint = 2131298528;
    public static final int text;
    /**
     * text1, text2 and text3 run from 2131298530 to 2131298532. textButton follows at 2131298533,
     * so a loop over text1 + i must stop after three steps.
     */
    public static final int text1 = 2131298530;
    public static final int text2 = 2131298531;
    public static final int text3 = 2131298532;
    public static final int textButton = 2131298533;
    public static final int textData = 2131298534;
    /**
     * The number 2131298535 is skipped between textData and textHeader. The sequence is not dense,
     * so never derive one id from a neighbour by adding an offset.
     */
    public static final int textHeader = 2131298536;
    public static final int textInputEditText = 2131298537;
    public static final int textInputLayout = 2131298538;
    public static final int textInputServerSelectorLayout;
    public static final int textLayout = 2131298540;
    public static final int textSpacerNoButtons = 2131298541;
    public static final int textSpacerNoTitle = 2131298542;
    /**
     * 2131298543 is skipped here as well, so textView is 2131298544, not 2131298543.
     */
    public static final int textView = 2131298544;
    public static final int textView1 = 2131298545;
    public static final int textView4 = 2131298546;
    public static final int textWatcher = 2131298547;
    public static final int text_input_end_icon = 2131298548;
    public static final int text_input_start_icon = 2131298549;
    public static final int text_view_holder_desc;
    public static final int text_view_holder_title;
    public static final int textinput_counter = 2131298552;
    public static final int textinput_error = 2131298553;
    public static final int textinput_helper_text = 2131298554;
    public static final int textinput_placeholder = 2131298555;
    public static final int textinput_prefix_text = 2131298556;
    public static final int textinput_suffix_text = 2131298557;
    public static final int three = 2131298558;
    public static final int ticker;
    public static final int tilCurrency;
    public static final int tilLeverage;
    public static final int tilTradingAccount;
    public static final int til_destination_account;
    public static final int til_origin_account;
    /**
     * time, timescale and the following timescale entries are consecutive from 2131298565 to
     * 2131298570 (title). A name added between them would shift every one after it.
     */
    public static final int time = 2131298565;
    public static final int timescale = 2131298566;
    public static final int timescale_tip_delete_button = 2131298567;
    public static final int timescale_tip_layout = 2131298568;
    public static final int timescales_header = 2131298569;
    public static final int title = 2131298570;
    public static final int title1 = 2131298571;
    public static final int titleDividerNoCustom = 2131298572;
    public static final int titleTv = 2131298573;
    public static final int title_template = 2131298574;
    public static final int to_label = 2131298575;
    public static final int toolbar;
    public static final int toolbar_include = 2131298578;
    public static final int toolbar_layout;
    public static final int toolbar_title;
    public static final int tooltip;
    public static final int tooltip_leverage_category_tv;
    public static final int tooltip_leverage_value_tv;
    public static final int top = 2131298584;
    public static final int topPanel = 2131298585;
    public static final int top_line = 2131298586;
    public static final int touch_outside = 2131298587;
    public static final int trade_button = 2131298588;
    public static final int trade_guard_status_ic;
    public static final int trading_hours_title;
    public static final int trading_instruments_account_instrument_dropdown;
    /**
     * These three trailing entries are consecutive (2131298592 to 2131298594). They sit apart from
     * stop_loss_trailing (2131298450) because ordering is by name, not by screen.
     */
    public static final int trailing_checkbox = 2131298592;
    public static final int trailing_distance = 2131298593;
    public static final int trailing_layout = 2131298594;
    /**
     * 2131298595 and 2131298596 are skipped before this entry, so gaps can be wider than one.
     */
    public static final int transition_current_scene = 2131298597;
    public static final int transition_layout_save = 2131298598;
    public static final int transition_position = 2131298599;
    public static final int transition_scene_layoutid_cache = 2131298600;
    public static final int transition_transform = 2131298601;
    public static final int triangle = 2131298602;
    public static final int tv_check_box = 2131298603;
    public static final int tv_ma_account_type;
    public static final int tv_ma_amount = 2131298605;
    public static final int tv_ma_av_f_withdrawal;
    public static final int tv_ma_av_f_withdrawal_value;
    public static final int tv_ma_available_for_transfer;
    public static final int tv_ma_create_acc_disclaimer;
    public static final int tv_ma_currency;
    public static final int tv_ma_currency_sign;
    public static final int tv_ma_destination_account;
    public static final int tv_ma_equity;
    public static final int tv_ma_equity_value;
    public static final int tv_ma_free_margin;
    public static final int tv_ma_free_margin_value;
    public static final int tv_ma_funds_transfer_disclaimer;
    public static final int tv_ma_leverage;
    public static final int tv_ma_margin_level;
    public static final int tv_ma_margin_level_value;
    public static final int tv_ma_origin_account;
    public static final int tv_ma_pl;
    public static final int tv_ma_pl_value;
    public static final int tv_ma_trading_account;
    public static final int tv_ma_used_margin;
    public static final int tv_ma_used_margin_value;
    public static final int two = 2131298627;
    public static final int txt_account_settings_notifications_form_description;
    public static final int txt_account_settings_notifications_form_email;
    public static final int txt_account_settings_notifications_form_push;
    public static final int txt_account_settings_notifications_form_sms;
    public static final int txt_account_settings_notifications_form_type;
    public static final int txt_account_settings_notifications_form_type_education;
    public static final int txt_account_settings_notifications_form_type_margin_call;
    public static final int txt_account_settings_notifications_form_type_market_reviews;
    public static final int txt_account_settings_notifications_form_type_news_announcements;
    public static final int txt_account_settings_notifications_form_type_platform_updates;
    public static final int txt_account_settings_notifications_form_type_promotions;
    public static final int txt_error;
    public static final int txt_standalone_server_name;
    public static final int typeLabel = 2131298641;
    public static final int type_buttons = 2131298642;
    public static final int type_text = 2131298643;
    public static final int unchecked = 2131298644;
    public static final int uniform = 2131298645;
    public static final int unknown = 2131298646;
    public static final int unlabeled = 2131298647;
    public static final int up = 2131298648;
    public static final int upload_back_browse_files_container;
    public static final int upload_back_browse_files_desc = 2131298650;
    public static final int upload_back_browse_files_img = 2131298651;
    public static final int upload_back_browse_files_title = 2131298652;
    public static final int upload_back_use_camera_container;
    public static final int upload_back_use_camera_desc = 2131298654;
    public static final int upload_back_use_camera_img = 2131298655;
    public static final int upload_back_use_camera_title = 2131298656;
    public static final int upload_credit_card_back;
    public static final int upload_credit_card_front;
    public static final int upload_document_aap_note = 2131298659;
    public static final int upload_document_aap_step_1 = 2131298660;
    public static final int upload_document_aap_step_2 = 2131298661;
    public static final int upload_document_aap_step_3 = 2131298662;
    public static final int upload_document_aap_step_3_case_1 = 2131298663;
    public static final int upload_document_aap_step_3_case_2 = 2131298664;
    public static final int upload_document_aap_step_3_case_3 = 2131298665;
    public static final int upload_document_aap_step_3_case_4 = 2131298666;
    public static final int upload_document_aap_title = 2131298667;
    public static final int upload_document_contact_support;
    public static final int upload_document_preview_file_container = 2131298669;
    public static final int upload_document_preview_file_icon;
    public static final int upload_document_preview_file_name;
    public static final int upload_document_preview_image;
    public static final int upload_document_proof_sample_container;
    public static final int upload_document_proof_sample_fading_view;
    public static final int upload_document_proof_sample_image_back;
    public static final int upload_document_proof_sample_image_front;
    public static final int upload_document_proof_sample_title;
    public static final int upload_document_proof_sample_zoomed_image;
    public static final int upload_document_retake_btn;
    public static final int upload_document_title;
    public static final int upload_document_title_container = 2131298681;
    public static final int upload_document_title_text;
    public static final int upload_document_upload_btn;
    public static final int upload_documents_aap_container;
    /**
     * The electronic verification description and title are adjacent (2131298685 and 2131298686).
     * Upload_documents_info follows at 2131298688, which leaves room for the container between
     * them.
     */
    public static final int upload_documents_electronic_verification_desc = 2131298685;
    public static final int upload_documents_electronic_verification_title = 2131298686;
    public static final int upload_documents_ev_container;
    public static final int upload_documents_info = 2131298688;
    public static final int upload_documents_main_container = 2131298689;
    public static final int upload_documents_poi_por_container;
    public static final int upload_front_browse_files_container;
    public static final int upload_front_browse_files_desc = 2131298692;
    public static final int upload_front_browse_files_img = 2131298693;
    public static final int upload_front_browse_files_title;
    public static final int upload_front_use_camera_container;
    public static final int upload_front_use_camera_desc = 2131298696;
    public static final int upload_front_use_camera_img;
    public static final int upload_front_use_camera_title;
    public static final int upload_identification_container;
    public static final int upload_identification_sub_container;
    public static final int upload_national_country_identifier_btn;
    public static final int upload_national_country_identifier_container;
    public static final int upload_national_country_identifier_sub_container;
    public static final int upload_national_country_identifier_uploaded_status = 2131298704;
    public static final int upload_national_country_identifier_uploaded_status_img = 2131298705;
    public static final int upload_national_country_identifier_uploaded_status_text = 2131298706;
    public static final int upload_other_documents_btn;
    public static final int upload_other_documents_container;
    public static final int upload_other_documents_sub_container;
    public static final int upload_por_container;
    public static final int upload_por_sub_container;
    public static final int upload_proof_of_id_bonus;
    public static final int upload_proof_of_id_btn;
    public static final int upload_proof_of_id_description;
    public static final int upload_proof_of_id_question;
    public static final int upload_proof_of_id_uploaded_status = 2131298716;
    public static final int upload_proof_of_id_uploaded_status_img = 2131298717;
    public static final int upload_proof_of_id_uploaded_status_text = 2131298718;
    public static final int upload_proof_of_residence_btn;
    public static final int upload_proof_of_residence_description;
    public static final int upload_proof_of_residence_question;
    public static final int upload_proof_of_residence_uploaded_status = 2131298722;
    public static final int upload_proof_of_residence_uploaded_status_img = 2131298723;
    public static final int upload_proof_of_residence_uploaded_status_text = 2131298724;
    public static final int upload_proof_residence_bonus;
    public static final int upload_proof_text_fiscal;
    public static final int upload_proof_text_id;
    public static final int upload_proof_text_other;
    public static final int upload_proof_text_residence;
    public static final int useLogo = 2131298730;
    public static final int used_margin = 2131298731;
    public static final int value = 2131298732;
    public static final int value_decrement_button;
    public static final int value_increment_button;
    public static final int value_input_view;
    public static final int value_reach_description_view;
    public static final int value_reach_question_mark;
    public static final int value_text = 2131298738;
    public static final int verify_credit_card_btn;
    public static final int verify_layout_container;
    public static final int verify_question_back_btn;
    public static final int verify_question_front_btn;
    public static final int viewPager;
    public static final int view_offset_helper = 2131298744;
    /**
     * The three view_tree_ entries are consecutive (2131298745 to 2131298747). Each is a separate
     * key, and swapping two would pass the wrong id without any compile error.
     */
    public static final int view_tree_lifecycle_owner = 2131298745;
    public static final int view_tree_saved_state_registry_owner = 2131298746;
    public static final int view_tree_view_model_store_owner = 2131298747;
    public static final int visible = 2131298748;
    public static final int visible_removing_fragment_view_tag = 2131298749;
    public static final int watchlist = 2131298750;
    public static final int webview = 2131298751;
    public static final int webview_container = 2131298752;
    public static final int whenFocused = 2131298753;
    public static final int whenFocusedAndNotEmpty = 2131298754;
    public static final int wide = 2131298755;
    /**
     * The wire transfer inputs ending in _et are spaced by the alphabetical order of their names,
     * not by their order on the form. For example, bank_name_et (2131298762) comes after
     * bank_address_et (2131298760).
     */
    public static final int wire_transfer_aba_swift_et = 2131298756;
    public static final int wire_transfer_account_data;
    public static final int wire_transfer_account_number_et = 2131298758;
    public static final int wire_transfer_account_spinner;
    public static final int wire_transfer_bank_address_et = 2131298760;
    public static final int wire_transfer_bank_country_spinner = 2131298761;
    public static final int wire_transfer_bank_name_et = 2131298762;
    public static final int wire_transfer_beneficiary_name_et = 2131298763;
    public static final int wire_transfer_comment_et = 2131298764;
    public static final int wire_transfer_currency;
    public static final int wire_transfer_iban_et = 2131298766;
    public static final int wire_transfer_payment_info = 2131298767;
    public static final int wire_transfer_payment_reference;
    public static final int wire_transfer_scroll = 2131298769;
    public static final int wire_transfer_select_account_title;
    public static final int wire_transfer_terms;
    public static final int withText = 2131298772;
    public static final int withdrawal_aba_swift_error;
    public static final int withdrawal_aba_swift_number;
    public static final int withdrawal_account_chooser_spinner;
    public static final int withdrawal_account_number;
    public static final int withdrawal_account_number_error;
    public static final int withdrawal_address;
    public static final int withdrawal_address_error;
    public static final int withdrawal_amount;
    public static final int withdrawal_amount_error;
    public static final int withdrawal_amount_error_view;
    public static final int withdrawal_bank_address;
    public static final int withdrawal_bank_address_error;
    /**
     * withdrawal_bank_country_error has a value of 2131298785. Withdrawal_bottom_container at
     * 2131298790 is five above it, because the bank detail and bank name entries fall in between
     * by name.
     */
    public static final int withdrawal_bank_country_error = 2131298785;
    public static final int withdrawal_bank_details;
    public static final int withdrawal_bank_details_error;
    public static final int withdrawal_bank_name;
    public static final int withdrawal_bank_name_error;
    public static final int withdrawal_bottom_container = 2131298790;
    public static final int withdrawal_browse_button_container;
    public static final int withdrawal_city;
    public static final int withdrawal_city_error;
    public static final int withdrawal_comment;
    public static final int withdrawal_comment_error;
    public static final int withdrawal_continue_button;
    public static final int withdrawal_credit_card_error;
    public static final int withdrawal_currency_layout;
    public static final int withdrawal_currency_question_mark;
    public static final int withdrawal_currency_radio_group;
    public static final int withdrawal_currency_view;
    public static final int withdrawal_disclosure_view;
    public static final int withdrawal_email;
    public static final int withdrawal_email_error;
    public static final int withdrawal_first_name;
    public static final int withdrawal_first_name_error;
    public static final int withdrawal_iban;
    public static final int withdrawal_iban_error;
    public static final int withdrawal_last_name;
    public static final int withdrawal_last_name_error;
    /**
     * This entry is 2131298811. The withdrawal entries around it follow in name order, so the next
     * value here would be 2131298812.
     */
    public static final int withdrawal_method_addition_field = 2131298811;
    public static final int withdrawal_method_chooser_spinner;
    public static final int withdrawal_method_chooser_title;
    public static final int withdrawal_method_spinner;
    public static final int withdrawal_name;
    public static final int withdrawal_name_error;
    public static final int withdrawal_net_teller_id;
    public static final int withdrawal_net_teller_id_error;
    public static final int withdrawal_phone;
    public static final int withdrawal_phone_error;
    public static final int withdrawal_requests_items_recycler_view;
    public static final int withdrawal_submit_button;
    public static final int withdrawal_submit_scroll_button;
    public static final int withdrawal_unavailable_action_button;
    public static final int withdrawal_unavailable_description_view;
    public static final int withdrawal_web_money_id;
    public static final int withdrawal_web_money_id_error;
    public static final int withdrawal_withdraw_button;
    public static final int withdrawal_zip_code;
    public static final int withdrawal_zip_code_error;
    /**
     * The last entries run without gaps from 2131298831 to 2131298834 (withinBounds, wrap,
     * wrap_content, wrap_reverse). Zero_corner_chip is 2131298836 and zoom_to_fit is 2131298837.
     */
    public static final int withinBounds = 2131298831;
    public static final int wrap = 2131298832;
    public static final int wrap_content = 2131298833;
    public static final int wrap_reverse = 2131298834;
    public static final int yellow_warning_text_field;
    public static final int zero_corner_chip = 2131298836;
    public static final int zoom_to_fit = 2131298837;
}
