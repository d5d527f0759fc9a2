package app.resources;

// Public static final integer constants that name view and resource identifiers used by the
// app's screens, such as layout parts, buttons, labels, list containers and menu entries.
public final class ViewIds {
  /**
   * Each field set from a literal is a compile-time constant, so Java copies its value into every
   * class that reads it. A changed number here reaches other classes only once they are
   * recompiled. Such fields can also serve as switch case labels.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * The values are not contiguous. BOTTOM_START is 0x7f090002 and NO_DEBUG is 0x7f090006, so
   * 0x7f090003 to 0x7f090005 have no name in this class. Code must not walk the range expecting a
   * name for every value.
   */
  public static final int NO_DEBUG = 0x7f090006;

  public static final int SHOW_ALL = 0x7f090008;

  public static final int SHOW_PATH = 0x7f090009;

  public static final int SHOW_PROGRESS = 0x7f09000a;

  /**
   * Another gap: SHOW_PROGRESS is 0x7f09000a and TOP_END is 0x7f09000c, so 0x7f09000b is unnamed
   * here.
   */
  public static final int TOP_END = 0x7f09000c;

  public static final int TOP_START = 0x7f09000d;

  /**
   * Values rise in the character-code order of the names, so all upper-case names come before
   * lower-case ones. TOP_START is 0x7f09000d and the next value, 0x7f09000e, goes to aap_layout.
   */
  public static final int aap_layout = 0x7f09000e;

  public static final int aap_note_1 = 0x7f09000f;

  public static final int aap_note_2;

  public static final int aap_title = 0x7f090011;

  public static final int aap_title_question;

  public static final int ab_fpl = 0x7f090013;

  public static final int ab_fpl_layout = 0x7f090014;

  public static final int ab_margin = 0x7f090015;

  public static final int ab_margin_layout = 0x7f090016;

  public static final int ab_name = 0x7f090017;

  public static final int ab_total = 0x7f090018;

  public static final int ab_total_layout = 0x7f090019;

  public static final int ab_widget_title_holder = 0x7f09001a;

  public static final int aba_swift_error_view;

  public static final int aba_swift_view;

  public static final int absolute_to_percent = 0x7f09001d;

  public static final int acc_settings_leverage_error;

  public static final int acc_settings_leverage_title;

  public static final int acc_settings_notification_sett_btn;

  public static final int acc_settings_saving_completed;

  public static final int acc_settings_saving_failed;

  public static final int acc_settings_saving_indicator;

  public static final int accelerate = 0x7f090024;

  public static final int accessibility_action_clickable_span = 0x7f090025;

  /**
   * Numeric suffixes sort as text, not as numbers. The order runs _0, _1, _10 through _19, _2, _20
   * through _29, _3, _30, _31, _4 and on to _9.
   */
  public static final int accessibility_custom_action_0 = 0x7f090026;

  public static final int accessibility_custom_action_1 = 0x7f090027;

  public static final int accessibility_custom_action_10 = 0x7f090028;

  public static final int accessibility_custom_action_11 = 0x7f090029;

  public static final int accessibility_custom_action_12 = 0x7f09002a;

  public static final int accessibility_custom_action_13 = 0x7f09002b;

  public static final int accessibility_custom_action_14 = 0x7f09002c;

  public static final int accessibility_custom_action_15 = 0x7f09002d;

  public static final int accessibility_custom_action_16 = 0x7f09002e;

  public static final int accessibility_custom_action_17 = 0x7f09002f;

  public static final int accessibility_custom_action_18 = 0x7f090030;

  public static final int accessibility_custom_action_19 = 0x7f090031;

  /**
   * accessibility_custom_action_2 is 0x7f090032, eleven above _1 (0x7f090027), because _10 to _19
   * take 0x7f090028 to 0x7f090031. To get the id for action n, look these names up; adding n to
   * accessibility_custom_action_0 gives the wrong field.
   */
  public static final int accessibility_custom_action_2 = 0x7f090032;

  public static final int accessibility_custom_action_20 = 0x7f090033;

  public static final int accessibility_custom_action_21 = 0x7f090034;

  public static final int accessibility_custom_action_22 = 0x7f090035;

  public static final int accessibility_custom_action_23 = 0x7f090036;

  public static final int accessibility_custom_action_24 = 0x7f090037;

  public static final int accessibility_custom_action_25 = 0x7f090038;

  public static final int accessibility_custom_action_26 = 0x7f090039;

  public static final int accessibility_custom_action_27 = 0x7f09003a;

  public static final int accessibility_custom_action_28 = 0x7f09003b;

  public static final int accessibility_custom_action_29 = 0x7f09003c;

  public static final int accessibility_custom_action_3 = 0x7f09003d;

  public static final int accessibility_custom_action_30 = 0x7f09003e;

  public static final int accessibility_custom_action_31 = 0x7f09003f;

  public static final int accessibility_custom_action_4 = 0x7f090040;

  public static final int accessibility_custom_action_5 = 0x7f090041;

  public static final int accessibility_custom_action_6 = 0x7f090042;

  public static final int accessibility_custom_action_7 = 0x7f090043;

  public static final int accessibility_custom_action_8 = 0x7f090044;

  public static final int accessibility_custom_action_9 = 0x7f090045;

  /**
   * A capital letter sorts before an underscore, so accountListView (0x7f090046) comes before
   * account_cash_text (0x7f090047).
   */
  public static final int accountListView = 0x7f090046;

  public static final int account_cash_text = 0x7f090047;

  public static final int account_classification_addition_desc;

  public static final int account_classification_app_status_container;

  public static final int account_classification_app_status_title = 0x7f09004a;

  public static final int account_classification_app_status_type;

  public static final int account_classification_submit_button;

  public static final int account_classification_type;

  public static final int account_classification_type_container = 0x7f09004e;

  public static final int account_classification_type_desc;

  public static final int account_classification_type_desc_link;

  public static final int account_classification_type_title;

  public static final int account_code_text = 0x7f090052;

  public static final int account_description_text = 0x7f090053;

  public static final int account_equity_text = 0x7f090054;

  public static final int account_fm_title;

  public static final int account_fpl = 0x7f090056;

  public static final int account_fpl_text = 0x7f090057;

  public static final int account_header = 0x7f090058;

  public static final int account_info;

  public static final int account_info_list;

  public static final int account_list_header = 0x7f09005b;

  public static final int account_list_item = 0x7f09005c;

  public static final int account_margin_text = 0x7f09005d;

  public static final int account_number_error_view;

  public static final int account_number_view;

  public static final int account_settings_additional_info_links;

  public static final int account_text = 0x7f090061;

  public static final int account_text_view = 0x7f090062;

  public static final int account_title_text = 0x7f090063;

  /**
   * Lower-case 's' sorts after an underscore, so accountsTab (0x7f090064) follows every account_
   * name and comes right after account_title_text (0x7f090063).
   */
  public static final int accountsTab = 0x7f090064;

  public static final int action0 = 0x7f090065;

  public static final int action_bar = 0x7f090066;

  public static final int action_bar_activity_content = 0x7f090067;

  public static final int action_bar_container = 0x7f090068;

  public static final int action_bar_divider = 0x7f090069;

  public static final int action_bar_root = 0x7f09006a;

  public static final int action_bar_spinner = 0x7f09006b;

  public static final int action_bar_subtitle = 0x7f09006c;

  public static final int action_bar_title = 0x7f09006d;

  public static final int action_category_tabs_fragment_to_categories_filter_fragment;

  public static final int action_clear_all = 0x7f09006f;

  public static final int action_container = 0x7f090070;

  public static final int action_context_bar = 0x7f090071;

  public static final int action_divider = 0x7f090072;

  public static final int action_filter_categories;

  public static final int action_image = 0x7f090074;

  public static final int action_instrument_details_fragment;

  public static final int action_menu_divider = 0x7f090076;

  public static final int action_menu_presenter = 0x7f090077;

  public static final int action_mode_bar = 0x7f090078;

  public static final int action_mode_bar_stub = 0x7f090079;

  public static final int action_mode_close_button = 0x7f09007a;

  public static final int action_news_fragment_to_newsDetailsFragment;

  public static final int action_reorder;

  public static final int action_search_fragment_to_category_tabs_fragment;

  public static final int action_search_fragment_to_instrument_details_fragment;

  public static final int action_text = 0x7f09007f;

  public static final int actionbar_compat = 0x7f090080;

  public static final int actionbar_compat_title = 0x7f090081;

  public static final int actions = 0x7f090082;

  public static final int activity_chooser_view_content = 0x7f090083;

  public static final int add = 0x7f090084;

  public static final int addInstrument = 0x7f090085;

  public static final int addInstrumentButton = 0x7f090086;

  public static final int add_alert_button;

  public static final int add_protection_orders = 0x7f090088;

  public static final int add_withdrawal_method_bottom_container = 0x7f090089;

  public static final int add_withdrawal_method_button;

  public static final int additional_context_title_label = 0x7f09008b;

  public static final int additional_options_panel = 0x7f09008c;

  public static final int adjust_height = 0x7f09008d;

  public static final int adjust_width = 0x7f09008e;

  public static final int alertTitle = 0x7f09008f;

  public static final int alert_editor_price_layout;

  public static final int alert_indicator_icon;

  public static final int alert_instrument_details_layout;

  public static final int alert_instrument_symbol;

  public static final int alert_item_description_view;

  public static final int alert_notifications_description = 0x7f090095;

  public static final int alert_quote_buy_button;

  public static final int alert_quote_sell_button;

  public static final int alerts_recycler_view;

  public static final int aligned = 0x7f090099;

  public static final int all = 0x7f09009a;

  public static final int always = 0x7f09009b;

  public static final int amount_textinput_layout;

  public static final int anchor_view = 0x7f09009d;

  public static final int animatable_layout;

  public static final int animateToEnd = 0x7f09009f;

  public static final int animateToStart = 0x7f0900a0;

  public static final int annual_gross_income_spinner = 0x7f0900a1;

  public static final int api_level_edit_text = 0x7f0900a2;

  public static final int apple_sign_in_btn_title;

  public static final int apple_sign_in_button;

  public static final int areaTextInputLayout = 0x7f0900a5;

  public static final int arrow_image_left = 0x7f0900a6;

  public static final int arrow_image_right;

  public static final int asConfigured = 0x7f0900a8;

  public static final int ask_value;

  public static final int asset_amount;

  public static final int asset_change_quantity_percentage;

  public static final int asset_name;

  public static final int asset_price;

  public static final int asset_quantity_value;

  public static final int assets;

  public static final int async = 0x7f0900b0;

  public static final int at_sign_view = 0x7f0900b1;

  public static final int attached_layout = 0x7f0900b2;

  public static final int authbutton = 0x7f0900b3;

  public static final int auto = 0x7f0900b4;

  public static final int autoComplete = 0x7f0900b5;

  public static final int autoCompleteToEnd = 0x7f0900b6;

  public static final int autoCompleteToStart = 0x7f0900b7;

  public static final int automatic = 0x7f0900b8;

  public static final int automatic_withdrawal_add_method_button;

  public static final int automatic_withdrawal_amount_description_view;

  public static final int automatic_withdrawal_amount_input_field;

  public static final int automatic_withdrawal_available_container;

  public static final int automatic_withdrawal_note_view;

  public static final int automatic_withdrawal_unavailable_container;

  public static final int av_custom_text_view = 0x7f0900bf;

  public static final int award_high_header;

  public static final int award_medium_header;

  public static final int award_medium_user_container;

  public static final int back_arrow = 0x7f0900c3;

  public static final int back_icon = 0x7f0900c4;

  public static final int badge_container;

  public static final int balance = 0x7f0900c6;

  public static final int balloon = 0x7f0900c7;

  public static final int balloon_arrow = 0x7f0900c8;

  public static final int balloon_card = 0x7f0900c9;

  public static final int balloon_content = 0x7f0900ca;

  public static final int balloon_text = 0x7f0900cb;

  public static final int balloon_wrapper = 0x7f0900cc;

  public static final int bank_address_error_view;

  public static final int bank_address_view;

  public static final int bank_country_error;

  public static final int bank_country_spinner;

  public static final int bank_name_error_view;

  public static final int bank_name_view;

  public static final int banner;

  public static final int banner_close;

  public static final int banner_container;

  public static final int banner_icon;

  public static final int banner_pending_bonus_current_points;

  public static final int banner_pending_bonus_progress;

  public static final int banner_pending_bonus_progress_container = 0x7f0900d9;

  public static final int banner_pending_bonus_target_points;

  public static final int banner_pending_bonus_value;

  public static final int banner_text;

  public static final int baseline = 0x7f0900de;

  public static final int basic_deposit_value_txt;

  public static final int basic_offer_layout;

  public static final int basic_offer_txt = 0x7f0900e1;

  public static final int basic_offer_value_txt;

  public static final int basic_title_txt = 0x7f0900e3;

  public static final int basketRecyclerView;

  public static final int basket_container;

  public static final int basket_descr_instrument_color;

  public static final int basket_descr_instrument_name;

  public static final int basket_instruments_container;

  public static final int basket_instruments_desc;

  public static final int basket_instruments_question_mark;

  public static final int basket_instruments_title = 0x7f0900eb;

  public static final int basket_start_date;

  public static final int basket_start_price;

  public static final int beginning = 0x7f0900ef;

  public static final int beneficiary_name_error_view;

  public static final int beneficiary_name_view;

  public static final int best_deposit_value_txt;

  public static final int best_offer_layout;

  public static final int best_offer_txt = 0x7f0900f4;

  public static final int best_offer_value_txt;

  public static final int best_title_txt = 0x7f0900f6;

  public static final int bet_list = 0x7f0900f7;

  public static final int bet_proxy_container;

  public static final int bid_ask_chart_header = 0x7f0900f9;

  public static final int bid_ask_header = 0x7f0900fa;

  public static final int bid_value;

  public static final int bidirectional = 0x7f0900fc;

  public static final int blend_labels_fl = 0x7f0900fd;

  public static final int blend_line_container = 0x7f0900fe;

  public static final int blocking = 0x7f0900ff;

  public static final int body = 0x7f090100;

  public static final int bonus_container;

  public static final int bonus_progres_container;

  public static final int bonus_value;

  public static final int border = 0x7f090104;

  public static final int bottom = 0x7f090105;

  public static final int bottom_container = 0x7f090106;

  public static final int bottom_drawer;

  public static final int bottom_drawer_icon;

  public static final int bottom_drawer_title;

  public static final int bottom_navigation;

  public static final int bounce = 0x7f09010b;

  public static final int box_count = 0x7f09010c;

  public static final int browse_file_description;

  public static final int browser_actions_header_text = 0x7f09010e;

  public static final int browser_actions_menu_item_icon = 0x7f09010f;

  public static final int browser_actions_menu_item_text = 0x7f090110;

  public static final int browser_actions_menu_items = 0x7f090111;

  public static final int browser_actions_menu_view = 0x7f090112;

  public static final int btn_cc_deposit;

  public static final int btn_ma_create_account;

  public static final int btn_ma_transfer;

  public static final int btn_radio_first = 0x7f090116;

  public static final int btn_radio_second = 0x7f090117;

  public static final int btn_registration_viewpager;

  public static final int button = 0x7f090119;

  public static final int buttonPanel = 0x7f09011a;

  public static final int button_buy;

  public static final int button_demo;

  public static final int button_real;

  public static final int button_sell;

  public static final int buy = 0x7f09011f;

  public static final int buy_rate;

  public static final int buy_sell_panel = 0x7f090121;

  public static final int buy_value = 0x7f090122;

  public static final int c_info_account_code;

  public static final int c_info_citizenship;

  public static final int c_info_country;

  public static final int c_info_email;

  public static final int c_info_first_name;

  public static final int c_info_last_name;

  public static final int c_info_other_tax_residency;

  public static final int c_info_other_tax_residency_container;

  public static final int c_info_phone;

  public static final int c_info_tax_information;

  public static final int c_info_tax_information_container;

  public static final int cancel_action = 0x7f09012e;

  public static final int cancel_button = 0x7f09012f;

  public static final int cancel_order_button = 0x7f090130;

  public static final int candle_type_group = 0x7f090131;

  public static final int categories;

  public static final int categories_filter_buttons_container;

  public static final int categories_filter_cancel_button;

  public static final int categories_filter_fragment = 0x7f090135;

  public static final int categories_filter_submit_button;

  public static final int categories_list;

  public static final int category_arrow;

  public static final int category_expanded_item_title = 0x7f090139;

  public static final int category_filter_desc_title = 0x7f09013a;

  public static final int category_filter_expand_icon = 0x7f09013b;

  public static final int category_filter_selected_item_title = 0x7f09013c;

  public static final int category_label;

  public static final int category_name = 0x7f09013e;

  public static final int category_tabs_fragment;

  public static final int cc_back_btn_enable;

  public static final int cc_front_btn_enable;

  public static final int cc_verif_contact_support_txt;

  /**
   * Gap after center (0x7f090143): chain takes 0x7f090146, and 0x7f090144 and 0x7f090145 are
   * unnamed here.
   */
  public static final int center = 0x7f090143;

  public static final int chain = 0x7f090146;

  public static final int change_pass_confirm_password;

  public static final int change_pass_confirm_password_error;

  public static final int change_pass_current_password;

  public static final int change_pass_current_password_error;

  public static final int change_pass_password;

  public static final int change_pass_password_error;

  public static final int chart;

  public static final int chartNoData = 0x7f09014f;

  public static final int chartProgress = 0x7f090150;

  public static final int chartSurface = 0x7f090151;

  public static final int chart_bars;

  public static final int chart_candles;

  public static final int chart_expand = 0x7f090154;

  public static final int chart_header;

  public static final int chart_header_description_view;

  public static final int chart_header_image_view;

  public static final int chart_layout = 0x7f090158;

  public static final int chart_lines;

  public static final int chart_period;

  public static final int chart_period_dropdown = 0x7f09015b;

  public static final int chart_range = 0x7f09015c;

  public static final int chart_remove_icon = 0x7f09015d;

  public static final int chart_select_studies = 0x7f09015e;

  public static final int chart_setup = 0x7f09015f;

  public static final int chart_show_details = 0x7f090160;

  public static final int chart_view;

  public static final int chart_views_group = 0x7f090162;

  public static final int chart_zoom = 0x7f090163;

  public static final int chat_window_button = 0x7f090164;

  public static final int chat_window_progress;

  public static final int chat_window_status_container = 0x7f090166;

  public static final int chat_window_status_text = 0x7f090167;

  public static final int chat_window_view = 0x7f090168;

  public static final int chat_window_web_view;

  public static final int chat_window_web_view_popup = 0x7f09016a;

  /**
   * checkBox and checkbox differ only in case. Java keeps them as two separate fields with
   * different values, 0x7f09016b and 0x7f09016c. Using one in place of the other points at a
   * different identifier. checkBox sorts first because 'B' has a lower code than 'b'.
   */
  public static final int checkBox = 0x7f09016b;

  public static final int checkbox = 0x7f09016c;

  public static final int checkbox_container_view = 0x7f09016d;

  public static final int checkbox_instrument = 0x7f09016e;

  public static final int checkbox_instrument_container = 0x7f09016f;

  public static final int checkbox_layout_checkbox = 0x7f090170;

  public static final int checkbox_layout_text_view = 0x7f090171;

  public static final int checkbox_view_holder_desc;

  public static final int checkbox_view_holder_error;

  public static final int checkbox_view_holder_item;

  public static final int checkbox_view_holder_title;

  public static final int checked = 0x7f090176;

  public static final int chip = 0x7f090177;

  /**
   * chip1 to chip3 happen to hold consecutive values, 0x7f090178 to 0x7f09017a. That holds only
   * because no other name sorts between them, and adding one would break the run.
   */
  public static final int chip1 = 0x7f090178;

  public static final int chip2 = 0x7f090179;

  public static final int chip3 = 0x7f09017a;

  public static final int chip_group = 0x7f09017b;

  public static final int chooser_description;

  public static final int chooser_spinner;

  public static final int chronometer = 0x7f09017e;

  public static final int circular = 0x7f09017f;

  public static final int clear_chart = 0x7f090180;

  public static final int clear_text = 0x7f090181;

  public static final int close_button;

  public static final int close_position_amount;

  public static final int close_position_button = 0x7f090186;

  public static final int close_position_error;

  public static final int close_position_quantity_desc;

  public static final int close_position_value_decrement_button;

  public static final int close_position_value_increment_button;

  public static final int collapseActionView = 0x7f09018b;

  public static final int color_view = 0x7f09018c;

  public static final int column = 0x7f09018d;

  public static final int column_reverse = 0x7f09018e;

  public static final int com_facebook_body_frame = 0x7f09018f;

  public static final int com_facebook_button_xout = 0x7f090190;

  public static final int com_facebook_device_auth_instructions = 0x7f090191;

  public static final int com_facebook_fragment_container = 0x7f090192;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f090193;

  public static final int com_facebook_smart_instructions_0 = 0x7f090194;

  public static final int com_facebook_smart_instructions_or = 0x7f090195;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090196;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f090197;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f090198;

  public static final int comment_error_view;

  public static final int comment_view;

  public static final int commentary_details_container;

  public static final int commentary_rv = 0x7f09019c;

  public static final int company_container;

  public static final int complete_registration_deposit_container = 0x7f09019e;

  public static final int complete_registration_leverage_container;

  public static final int complete_registration_leverage_header = 0x7f0901a0;

  public static final int complete_registration_leverage_scroller = 0x7f0901a1;

  public static final int componentTitle = 0x7f0901a2;

  public static final int confirm_button = 0x7f0901a3;

  public static final int confirm_signup_button = 0x7f0901a4;

  public static final int confirmation_code = 0x7f0901a5;

  public static final int confirmation_string;

  public static final int confrim_restore_password = 0x7f0901a7;

  public static final int container = 0x7f0901a8;

  public static final int content;

  public static final int contentPanel = 0x7f0901aa;

  public static final int content_container;

  public static final int content_panel;

  public static final int content_root = 0x7f0901ad;

  public static final int context_additional_info = 0x7f0901ae;

  public static final int context_additional_info_layout = 0x7f0901af;

  public static final int context_direction = 0x7f0901b0;

  public static final int context_price = 0x7f0901b1;

  public static final int context_price_label = 0x7f0901b2;

  public static final int context_quantity = 0x7f0901b3;

  public static final int context_title = 0x7f0901b4;

  public static final int context_title_label = 0x7f0901b5;

  public static final int context_title_layout = 0x7f0901b6;

  public static final int coordinator = 0x7f0901b7;

  public static final int cos = 0x7f0901b8;

  public static final int cosmos_nav_host_fragment;

  public static final int cosmos_progress_bar;

  public static final int cosmos_tabs_fragment = 0x7f0901bb;

  public static final int count_down_text_view;

  public static final int country_spinner = 0x7f0901bd;

  public static final int country_title = 0x7f0901be;

  public static final int credetials_page = 0x7f0901bf;

  public static final int credit_card_back_description;

  public static final int credit_card_back_image_cb_status;

  public static final int credit_card_back_image_txt_status;

  public static final int credit_card_back_uploaded_status;

  public static final int credit_card_explanation_text;

  public static final int credit_card_front_description;

  public static final int credit_card_front_image_cb_status;

  public static final int credit_card_front_image_txt_status;

  public static final int credit_card_front_uploaded_status;

  public static final int credit_card_sample_card_img;

  public static final int credit_card_verif_waiting_txt;

  public static final int credit_cards_spinner;

  public static final int credit_cards_verif_spinner;

  public static final int currency_code_text = 0x7f0901cd;

  public static final int currency_container;

  public static final int currency_description_text = 0x7f0901cf;
}
