/*
 * Holds fixed int identifiers that other code reads directly as ViewIds.<name>. The class declares
 * no methods and no instance state. Each field gets its value in one of two places. Some have an
 * inline literal, written in hex in some stretches and in decimal in others. The rest are assigned
 * in the static initializer at the end, which runs once when the class is initialized. In both
 * places the values rise as the field names rise in character-code order, so a field's neighbours
 * bracket its value. For example, aap_title_question is set in the static block to 2131296274,
 * which is 0x7f090012, between aap_title at 0x7f090011 and ab_fpl at 0x7f090013.
 */
package app.resources;

import androidx.annotation.IdRes;

// Public static final integer constants that name view and resource identifiers used by the
// app's screens, such as layout parts, buttons, labels, list containers and menu entries.
/** Resource ids of views and navigation actions. */
public final class ViewIds {
  /**
   * Fields with an inline literal, like this one, are constant variables. A class compiled against
   * ViewIds.BOTTOM_END stores 0x7f090001 (2131296257) in its own bytecode and never reads this
   * field. Reading such a field also does not start initialization of ViewIds. After changing an
   * inline value, every class that uses it must be recompiled, or it keeps the old number.
   */
  public static final int BOTTOM_END = 0x7f090001;

  /**
   * By character code, upper-case letters sort below lower-case ones ('B' is 66, 'a' is 97). So
   * BOTTOM_START at 0x7f090002 and the other all-caps names come first, ahead of aap_layout at
   * 0x7f09000e.
   */
  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Neighbouring fields need not hold consecutive values: NO_DEBUG is 0x7f090006 while
   * BOTTOM_START is 0x7f090002. An id must be taken from its named field, not computed by adding
   * an offset to another field.
   */
  public static final int NO_DEBUG = 0x7f090006;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are 0x7f090008, 0x7f090009 and 0x7f09000a, which is
   * 2131296264 to 2131296266 in decimal. Use the decimal form when comparing these with the
   * decimal literals further down and in the static block.
   */
  public static final int SHOW_ALL = 0x7f090008;

  public static final int SHOW_PATH = 0x7f090009;

  public static final int SHOW_PROGRESS = 0x7f09000a;

  /**
   * TOP_END (0x7f09000c) comes before TOP_START (0x7f09000d) because the names differ first at 'E'
   * against 'S', and 'E' sorts lower. That character comparison settles where every field falls in
   * the numbering.
   */
  public static final int TOP_END = 0x7f09000c;

  public static final int TOP_START = 0x7f09000d;

  /**
   * aap_layout is 0x7f09000e, or 2131296270, and aap_note_1 below is one more, 2131296271. The
   * static block then gives aap_note_2 the value 2131296272 (0x7f090010), so the count carries on
   * across inline and blank fields alike.
   */
  public static final int aap_layout = 0x7f09000e;

  public static final int aap_note_1 = 0x7f09000f;

  /**
   * Every field without an initializer, like this one, is a blank final: it gets its value in the
   * static block at the end. Because of that, none of them is a constant variable. Other classes read the
   * value when they run rather than keeping a copy fixed when they were compiled. The first such
   * read runs the whole static block, which sets every field at once. For the same reason, none
   * of these fields can be a switch case label or an annotation value, so callers have to
   * compare them with if/else.
   */
  public static final int aap_note_2;

  /**
   * aap_title (0x7f090011, 2131296273) lies between two blank fields. aap_note_2 is set to
   * 2131296272 and aap_title_question to 2131296274, so the name order still holds even though the
   * values are written in two places.
   */
  public static final int aap_title = 0x7f090011;

  /**
   * This declaration shows no number. Its value, 2131296274 (0x7f090012), is found by searching
   * the static block for the field's name. The same holds for every declaration here that ends in
   * a bare semicolon.
   */
  public static final int aap_title_question;

  /**
   * ab_fpl through ab_widget_title_holder hold 0x7f090013 to 0x7f09001a with no break. ab_fpl
   * comes before ab_fpl_layout, and ab_total before ab_total_layout, because a name sorts before
   * any longer name that starts with it.
   */
  public static final int ab_fpl = 0x7f090013;

  public static final int ab_fpl_layout = 0x7f090014;

  public static final int ab_margin = 0x7f090015;

  public static final int ab_margin_layout = 0x7f090016;

  public static final int ab_name = 0x7f090017;

  public static final int ab_total = 0x7f090018;

  public static final int ab_total_layout = 0x7f090019;

  public static final int ab_widget_title_holder = 0x7f09001a;

  /**
   * The static block gives aba_swift_error_view 2131296283 and aba_swift_view 2131296284, that is
   * 0x7f09001b and 0x7f09001c. These fill the two values between ab_widget_title_holder
   * (0x7f09001a) and absolute_to_percent (0x7f09001d). 'ab_' sorts before 'aba' because '_' is 95
   * and 'a' is 97.
   */
  public static final int aba_swift_error_view;

  public static final int aba_swift_view;

  /**
   * absolute_to_percent (2131296285) is the last inline value before six blank acc_settings_*
   * fields, which get 2131296286 to 2131296291. accelerate then resumes inline at 0x7f090024,
   * which is 2131296292.
   */
  public static final int absolute_to_percent = 0x7f09001d;

  /**
   * These six fields are blank, so the first read of any of them starts the initialization of
   * ViewIds. The JVM runs that initialization once and makes other threads wait until it is done,
   * so no thread ever reads one of these fields as 0.
   */
  public static final int acc_settings_leverage_error;

  public static final int acc_settings_leverage_title;

  public static final int acc_settings_notification_sett_btn;

  public static final int acc_settings_saving_completed;

  public static final int acc_settings_saving_failed;

  public static final int acc_settings_saving_indicator;

  /**
   * 'acc_' sorts below 'acce' because '_' (95) is below 'e' (101). So the acc_settings_* ids,
   * 0x7f09001e to 0x7f090023, come before accelerate at 0x7f090024, and the accessibility_* ids
   * follow from 0x7f090025.
   */
  public static final int accelerate = 0x7f090024;

  public static final int accessibility_action_clickable_span = 0x7f090025;

  /**
   * The numbered custom actions follow text order, not numeric order. _0 is 0x7f090026 and _1 is
   * 0x7f090027, then _10 to _19 take 0x7f090028 to 0x7f090031. The id for index n therefore cannot
   * be found by adding n to the value of _0.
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
   * _2 (0x7f090032, 2131296306) falls after _19 (0x7f090031) and before _20 (0x7f090033). It sorts
   * on its first digit alone, the same rule that puts _3 at 0x7f09003d right after _29 at
   * 0x7f09003c.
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

  /**
   * _30 and _31 (0x7f09003e and 0x7f09003f) are the last two-digit names. _4 to _9 then fill
   * 0x7f090040 to 0x7f090045, so the 32 actions numbered 0 to 31 cover 0x7f090026 to 0x7f090045 as
   * one unbroken block of 32 values.
   */
  public static final int accessibility_custom_action_30 = 0x7f09003e;

  public static final int accessibility_custom_action_31 = 0x7f09003f;

  public static final int accessibility_custom_action_4 = 0x7f090040;

  public static final int accessibility_custom_action_5 = 0x7f090041;

  public static final int accessibility_custom_action_6 = 0x7f090042;

  public static final int accessibility_custom_action_7 = 0x7f090043;

  public static final int accessibility_custom_action_8 = 0x7f090044;

  public static final int accessibility_custom_action_9 = 0x7f090045;

  /**
   * accountListView (0x7f090046) comes before account_cash_text (0x7f090047) because 'L' (76) is
   * below '_' (95). Mixed-case names slot in among snake_case ones by character code, not by word.
   */
  public static final int accountListView = 0x7f090046;

  public static final int account_cash_text = 0x7f090047;

  /**
   * Ten account_classification_* fields take 0x7f090048 to 0x7f090051. Only app_status_title
   * (0x7f09004a) and type_container (0x7f09004e) are inline. The static block gives addition_desc
   * 2131296328 and app_status_container 2131296329, just below app_status_title.
   */
  public static final int account_classification_addition_desc;

  public static final int account_classification_app_status_container;

  public static final int account_classification_app_status_title = 0x7f09004a;

  /**
   * account_classification_app_status_type is 2131296331 (0x7f09004b), one above the inline
   * app_status_title. submit_button follows at 2131296332, since 'a' in 'app' sorts below 's'.
   */
  public static final int account_classification_app_status_type;

  public static final int account_classification_submit_button;

  /**
   * account_classification_type is 2131296333 (0x7f09004d). type_container, type_desc,
   * type_desc_link and type_title follow at 0x7f09004e to 0x7f090051, and account_code_text
   * resumes inline at 0x7f090052.
   */
  public static final int account_classification_type;

  public static final int account_classification_type_container = 0x7f09004e;

  public static final int account_classification_type_desc;

  public static final int account_classification_type_desc_link;

  public static final int account_classification_type_title;

  public static final int account_code_text = 0x7f090052;

  public static final int account_description_text = 0x7f090053;

  public static final int account_equity_text = 0x7f090054;

  /**
   * The static block gives this field 2131296341, which is 0x7f090055. That places it between
   * account_equity_text (0x7f090054) and account_fpl (0x7f090056), because 'fm' sorts below 'fp'.
   */
  public static final int account_fm_title;

  public static final int account_fpl = 0x7f090056;

  public static final int account_fpl_text = 0x7f090057;

  public static final int account_header = 0x7f090058;

  /**
   * account_info and account_info_list get 2131296345 and 2131296346 (0x7f090059 and 0x7f09005a).
   * They sit between account_header at 0x7f090058 and account_list_header at 0x7f09005b.
   */
  public static final int account_info;

  public static final int account_info_list;

  public static final int account_list_header = 0x7f09005b;

  public static final int account_list_item = 0x7f09005c;

  public static final int account_margin_text = 0x7f09005d;

  /**
   * 2131296350 is 0x7f09005e. An *_error_view id comes before its *_view partner, here
   * account_number_view at 2131296351, because 'e' sorts below 'v'. The bank_address, bank_name,
   * beneficiary_name, comment and iban pairs follow the same pattern.
   */
  public static final int account_number_error_view;

  public static final int account_number_view;

  /**
   * account_settings_additional_info_links is 2131296352 (0x7f090060), one below account_text at
   * 0x7f090061. 'account_s' sorts below 'account_t'.
   */
  public static final int account_settings_additional_info_links;

  public static final int account_text = 0x7f090061;

  public static final int account_text_view = 0x7f090062;

  public static final int account_title_text = 0x7f090063;

  /**
   * accountsTab (0x7f090064) comes after every account_* name because at the eighth character '_'
   * (95) is below 's' (115). action0 follows at 0x7f090065, since 'acco' sorts below 'acti'.
   */
  public static final int accountsTab = 0x7f090064;

  /**
   * action0 (0x7f090065) comes before action_bar (0x7f090066) because the digit '0' (48) sorts
   * below '_' (95).
   */
  public static final int action0 = 0x7f090065;

  public static final int action_bar = 0x7f090066;

  public static final int action_bar_activity_content = 0x7f090067;

  public static final int action_bar_container = 0x7f090068;

  public static final int action_bar_divider = 0x7f090069;

  public static final int action_bar_root = 0x7f09006a;

  public static final int action_bar_spinner = 0x7f09006b;

  public static final int action_bar_subtitle = 0x7f09006c;

  public static final int action_bar_title = 0x7f09006d;

  /**
   * Navigation-action names of the form action_*_to_* share the same numbering as the view ids.
   * This one is 2131296366 (0x7f09006e), between action_bar_title at 0x7f09006d and
   * action_clear_all at 0x7f09006f, so it holds a number apart from each of its neighbours.
   */
  public static final int action_category_tabs_fragment_to_categories_filter_fragment;

  public static final int action_clear_all = 0x7f09006f;

  public static final int action_container = 0x7f090070;

  public static final int action_context_bar = 0x7f090071;

  public static final int action_divider = 0x7f090072;

  /**
   * The static block gives action_filter_categories 2131296371, that is 0x7f090073, between
   * action_divider (0x7f090072) and action_image (0x7f090074).
   */
  public static final int action_filter_categories;

  public static final int action_image = 0x7f090074;

  /**
   * action_instrument_details_fragment is 2131296373 (0x7f090075). It sits directly below
   * action_menu_divider at 0x7f090076, because 'i' sorts below 'm'.
   */
  public static final int action_instrument_details_fragment;

  public static final int action_menu_divider = 0x7f090076;

  public static final int action_menu_presenter = 0x7f090077;

  public static final int action_mode_bar = 0x7f090078;

  public static final int action_mode_bar_stub = 0x7f090079;

  public static final int action_mode_close_button = 0x7f09007a;

  /**
   * action_news_fragment_to_newsDetailsFragment is 2131296379 (0x7f09007b). Together with
   * action_reorder and the two action_search_* fields it fills 0x7f09007b to 0x7f09007e, between
   * action_mode_close_button (0x7f09007a) and action_text (0x7f09007f).
   */
  public static final int action_news_fragment_to_newsDetailsFragment;

  public static final int action_reorder;

  public static final int action_search_fragment_to_category_tabs_fragment;

  public static final int action_search_fragment_to_instrument_details_fragment;

  public static final int action_text = 0x7f09007f;

  public static final int actionbar_compat = 0x7f090080;

  public static final int actionbar_compat_title = 0x7f090081;

  public static final int actions = 0x7f090082;

  public static final int activity_chooser_view_content = 0x7f090083;

  /**
   * add (0x7f090084), addInstrument (0x7f090085) and addInstrumentButton (0x7f090086) come before
   * add_alert_button. That field is blank and gets 2131296391 (0x7f090087), because a prefix sorts
   * first and 'I' (73) is below '_' (95).
   */
  public static final int add = 0x7f090084;

  public static final int addInstrument = 0x7f090085;

  public static final int addInstrumentButton = 0x7f090086;

  public static final int add_alert_button;

  public static final int add_protection_orders = 0x7f090088;

  public static final int add_withdrawal_method_bottom_container = 0x7f090089;

  /**
   * add_withdrawal_method_button is 2131296394 (0x7f09008a). It follows
   * add_withdrawal_method_bottom_container (0x7f090089) because 'bot' sorts below 'but'.
   */
  public static final int add_withdrawal_method_button;

  public static final int additional_context_title_label = 0x7f09008b;

  public static final int additional_options_panel = 0x7f09008c;

  public static final int adjust_height = 0x7f09008d;

  public static final int adjust_width = 0x7f09008e;

  public static final int alertTitle = 0x7f09008f;

  /**
   * Five blank alert_* fields take 2131296400 to 2131296404 (0x7f090090 to 0x7f090094). They come
   * after alertTitle at 0x7f09008f, which sorts first because 'T' is below '_'.
   */
  public static final int alert_editor_price_layout;

  public static final int alert_indicator_icon;

  public static final int alert_instrument_details_layout;

  public static final int alert_instrument_symbol;

  public static final int alert_item_description_view;

  /**
   * alert_notifications_description (0x7f090095, 2131296405) is the only inline value among the
   * alert_* fields. The quote buy and sell buttons follow at 2131296406 and 2131296407.
   */
  public static final int alert_notifications_description = 0x7f090095;

  public static final int alert_quote_buy_button;

  public static final int alert_quote_sell_button;

  /**
   * alerts_recycler_view is 2131296408 (0x7f090098). 'alert_' sorts below 'alerts' at the sixth
   * character, so the plural name comes after every alert_* one and just before aligned at
   * 0x7f090099.
   */
  public static final int alerts_recycler_view;

  public static final int aligned = 0x7f090099;

  public static final int all = 0x7f09009a;

  public static final int always = 0x7f09009b;

  /**
   * amount_textinput_layout is 2131296412 (0x7f09009c), between always (0x7f09009b) and
   * anchor_view (0x7f09009d).
   */
  public static final int amount_textinput_layout;

  public static final int anchor_view = 0x7f09009d;

  /**
   * animatable_layout is 2131296414 (0x7f09009e). It comes before animateToEnd (0x7f09009f)
   * because at the seventh character 'a' sorts below 'e'.
   */
  public static final int animatable_layout;

  public static final int animateToEnd = 0x7f09009f;

  public static final int animateToStart = 0x7f0900a0;

  public static final int annual_gross_income_spinner = 0x7f0900a1;

  public static final int api_level_edit_text = 0x7f0900a2;

  /**
   * apple_sign_in_btn_title gets 2131296419 and apple_sign_in_button 2131296420 (0x7f0900a3 and
   * 0x7f0900a4). 'bt' sorts below 'bu', so the shorter spelling comes first.
   */
  public static final int apple_sign_in_btn_title;

  public static final int apple_sign_in_button;

  public static final int areaTextInputLayout = 0x7f0900a5;

  public static final int arrow_image_left = 0x7f0900a6;

  /**
   * arrow_image_right is 2131296423 (0x7f0900a7), one above the inline arrow_image_left.
   * asConfigured follows at 0x7f0900a8.
   */
  public static final int arrow_image_right;

  public static final int asConfigured = 0x7f0900a8;

  /**
   * ask_value is 2131296425 (0x7f0900a9). It follows asConfigured at 0x7f0900a8 because 'C' (67)
   * sorts below 'k' (107).
   */
  public static final int ask_value;

  /**
   * The asset_* fields get 2131296426 to 2131296430, and assets gets 2131296431 (0x7f0900af).
   * 'asset_' sorts below 'assets', and async resumes inline at 0x7f0900b0.
   */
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

  /**
   * The six automatic_withdrawal_* fields are all blank and get 2131296441 to 2131296446, that is
   * 0x7f0900b9 to 0x7f0900be. They follow automatic at 0x7f0900b8, and av_custom_text_view resumes
   * at 0x7f0900bf.
   */
  public static final int automatic_withdrawal_add_method_button;

  public static final int automatic_withdrawal_amount_description_view;

  public static final int automatic_withdrawal_amount_input_field;

  public static final int automatic_withdrawal_available_container;

  public static final int automatic_withdrawal_note_view;

  public static final int automatic_withdrawal_unavailable_container;

  public static final int av_custom_text_view = 0x7f0900bf;

  /**
   * The three award_* fields get 2131296448 to 2131296450 (0x7f0900c0 to 0x7f0900c2). They end
   * just below back_arrow at 0x7f0900c3.
   */
  public static final int award_high_header;

  public static final int award_medium_header;

  public static final int award_medium_user_container;

  public static final int back_arrow = 0x7f0900c3;

  public static final int back_icon = 0x7f0900c4;

  /**
   * badge_container is 2131296453 (0x7f0900c5), between back_icon (0x7f0900c4) and balance
   * (0x7f0900c6).
   */
  public static final int badge_container;

  public static final int balance = 0x7f0900c6;

  public static final int balloon = 0x7f0900c7;

  public static final int balloon_arrow = 0x7f0900c8;

  public static final int balloon_card = 0x7f0900c9;

  public static final int balloon_content = 0x7f0900ca;

  public static final int balloon_text = 0x7f0900cb;

  public static final int balloon_wrapper = 0x7f0900cc;

  /**
   * bank_address_error_view gets 2131296461 (0x7f0900cd), one above balloon_wrapper at 0x7f0900cc.
   * 'ball' sorts below 'bank'. The bank_* block runs through bank_name_view at 2131296466.
   */
  public static final int bank_address_error_view;

  public static final int bank_address_view;

  public static final int bank_country_error;

  public static final int bank_country_spinner;

  public static final int bank_name_error_view;

  public static final int bank_name_view;

  /**
   * banner is 2131296467 (0x7f0900d3). The banner_* names run up to banner_text at 2131296476
   * (0x7f0900dc).
   */
  public static final int banner;

  public static final int banner_close;

  public static final int banner_container;

  public static final int banner_icon;

  public static final int banner_pending_bonus_current_points;

  public static final int banner_pending_bonus_progress;

  /**
   * This is the only inline value among the banner_* fields. The static block gives
   * banner_pending_bonus_progress 2131296472, just below it, and
   * banner_pending_bonus_target_points 2131296474, just above it.
   */
  public static final int banner_pending_bonus_progress_container = 0x7f0900d9;

  public static final int banner_pending_bonus_target_points;

  public static final int banner_pending_bonus_value;

  public static final int banner_text;

  public static final int baseline = 0x7f0900de;

  /**
   * basic_deposit_value_txt gets 2131296479 (0x7f0900df). The basic_* group then mixes blank and
   * inline fields: basic_offer_layout 0x7f0900e0, basic_offer_txt 0x7f0900e1,
   * basic_offer_value_txt 0x7f0900e2 and basic_title_txt 0x7f0900e3.
   */
  public static final int basic_deposit_value_txt;

  public static final int basic_offer_layout;

  public static final int basic_offer_txt = 0x7f0900e1;

  public static final int basic_offer_value_txt;

  public static final int basic_title_txt = 0x7f0900e3;

  /**
   * basketRecyclerView is 2131296484 (0x7f0900e4). It comes before every basket_* name because 'R'
   * (82) sorts below '_' (95).
   */
  public static final int basketRecyclerView;

  public static final int basket_container;

  public static final int basket_descr_instrument_color;

  public static final int basket_descr_instrument_name;

  public static final int basket_instruments_container;

  public static final int basket_instruments_desc;

  public static final int basket_instruments_question_mark;

  /**
   * basket_instruments_title (0x7f0900eb, 2131296491) is inline between two blank fields. The
   * question mark is 2131296490, and basket_start_date is 2131296492.
   */
  public static final int basket_instruments_title = 0x7f0900eb;

  public static final int basket_start_date;

  public static final int basket_start_price;

  public static final int beginning = 0x7f0900ef;

  public static final int beneficiary_name_error_view;

  public static final int beneficiary_name_view;

  /**
   * best_deposit_value_txt gets 2131296498 (0x7f0900f2). best_* repeats the mix of basic_*:
   * best_offer_txt (0x7f0900f4) and best_title_txt (0x7f0900f6) are inline, and best_offer_layout
   * and best_offer_value_txt are blank.
   */
  public static final int best_deposit_value_txt;

  public static final int best_offer_layout;

  public static final int best_offer_txt = 0x7f0900f4;

  public static final int best_offer_value_txt;

  public static final int best_title_txt = 0x7f0900f6;

  public static final int bet_list = 0x7f0900f7;

  /**
   * bet_proxy_container is 2131296504 (0x7f0900f8), one above the inline bet_list at 0x7f0900f7.
   */
  public static final int bet_proxy_container;

  public static final int bid_ask_chart_header = 0x7f0900f9;

  public static final int bid_ask_header = 0x7f0900fa;

  /**
   * bid_value is 2131296507 (0x7f0900fb). It comes before bidirectional (0x7f0900fc) because '_'
   * (95) sorts below 'i' (105).
   */
  public static final int bid_value;

  public static final int bidirectional = 0x7f0900fc;

  public static final int blend_labels_fl = 0x7f0900fd;

  public static final int blend_line_container = 0x7f0900fe;

  public static final int blocking = 0x7f0900ff;

  public static final int body = 0x7f090100;

  /**
   * The three bonus_* fields get 2131296513 to 2131296515 (0x7f090101 to 0x7f090103). They sit
   * between body at 0x7f090100 and border at 0x7f090104.
   */
  public static final int bonus_container;

  public static final int bonus_progres_container;

  public static final int bonus_value;

  public static final int border = 0x7f090104;

  public static final int bottom = 0x7f090105;

  public static final int bottom_container = 0x7f090106;

  /**
   * bottom_drawer, bottom_drawer_icon, bottom_drawer_title and bottom_navigation get 2131296519 to
   * 2131296522 (0x7f090107 to 0x7f09010a). bounce resumes at 0x7f09010b.
   */
  public static final int bottom_drawer;

  public static final int bottom_drawer_icon;

  public static final int bottom_drawer_title;

  public static final int bottom_navigation;

  public static final int bounce = 0x7f09010b;

  public static final int box_count = 0x7f09010c;

  /**
   * browse_file_description is 2131296525 (0x7f09010d). It precedes the browser_actions_* ids
   * because 'browse_' sorts below 'browser'.
   */
  public static final int browse_file_description;

  public static final int browser_actions_header_text = 0x7f09010e;

  public static final int browser_actions_menu_item_icon = 0x7f09010f;

  public static final int browser_actions_menu_item_text = 0x7f090110;

  public static final int browser_actions_menu_items = 0x7f090111;

  public static final int browser_actions_menu_view = 0x7f090112;

  /**
   * btn_cc_deposit, btn_ma_create_account and btn_ma_transfer get 2131296531 to 2131296533. That
   * is 0x7f090113 to 0x7f090115, just below btn_radio_first at 0x7f090116.
   */
  public static final int btn_cc_deposit;

  public static final int btn_ma_create_account;

  public static final int btn_ma_transfer;

  public static final int btn_radio_first = 0x7f090116;

  public static final int btn_radio_second = 0x7f090117;

  /**
   * btn_registration_viewpager is 2131296536 (0x7f090118), one below button at 0x7f090119. 'btn'
   * sorts below 'but'.
   */
  public static final int btn_registration_viewpager;

  public static final int button = 0x7f090119;

  public static final int buttonPanel = 0x7f09011a;

  /**
   * button_buy is 2131296539 (0x7f09011b). It comes after buttonPanel (0x7f09011a) because 'P'
   * (80) sorts below '_' (95).
   */
  public static final int button_buy;

  public static final int button_demo;

  public static final int button_real;

  public static final int button_sell;

  public static final int buy = 0x7f09011f;

  /**
   * buy_rate is 2131296544 (0x7f090120), between buy (0x7f09011f) and buy_sell_panel (0x7f090121).
   */
  public static final int buy_rate;

  public static final int buy_sell_panel = 0x7f090121;

  public static final int buy_value = 0x7f090122;

  /**
   * The eleven c_info_* fields are all blank and take 2131296547 to 2131296557, that is 0x7f090123
   * to 0x7f09012d. 'c_' sorts below 'ca', so they come before cancel_action at 0x7f09012e.
   */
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

  /**
   * categories gets 2131296562 (0x7f090132), one above candle_type_group at 0x7f090131.
   */
  public static final int categories;

  public static final int categories_filter_buttons_container;

  public static final int categories_filter_cancel_button;

  /**
   * categories_filter_fragment (0x7f090135, 2131296565) is inline between cancel_button at
   * 2131296564 and submit_button at 2131296566. Both of those are blank.
   */
  public static final int categories_filter_fragment = 0x7f090135;

  public static final int categories_filter_submit_button;

  public static final int categories_list;

  public static final int category_arrow;

  public static final int category_expanded_item_title = 0x7f090139;

  public static final int category_filter_desc_title = 0x7f09013a;

  public static final int category_filter_expand_icon = 0x7f09013b;

  public static final int category_filter_selected_item_title = 0x7f09013c;

  /**
   * category_label gets 2131296573 (0x7f09013d), between category_filter_selected_item_title
   * (0x7f09013c) and category_name (0x7f09013e).
   */
  public static final int category_label;

  public static final int category_name = 0x7f09013e;

  /**
   * category_tabs_fragment is 2131296575 (0x7f09013f). The three cc_* fields follow at 2131296576
   * to 2131296578, before center at 0x7f090143.
   */
  public static final int category_tabs_fragment;

  public static final int cc_back_btn_enable;

  public static final int cc_front_btn_enable;

  public static final int cc_verif_contact_support_txt;

  public static final int center = 0x7f090143;

  public static final int chain = 0x7f090146;

  /**
   * The six change_pass_* fields get 2131296584 to 2131296589 (0x7f090148 to 0x7f09014d). Each
   * *_error id directly follows the field it belongs to, because a name sorts before its longer
   * extension.
   */
  public static final int change_pass_confirm_password;

  public static final int change_pass_confirm_password_error;

  public static final int change_pass_current_password;

  public static final int change_pass_current_password_error;

  public static final int change_pass_password;

  public static final int change_pass_password_error;

  /**
   * chart is 2131296590 (0x7f09014e). chartNoData, chartProgress and chartSurface follow at
   * 0x7f09014f to 0x7f090151, then chart_bars at 2131296594, because upper-case letters sort below
   * '_'.
   */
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

  /**
   * chart_view is 2131296609 (0x7f090161), between chart_show_details (0x7f090160) and
   * chart_views_group (0x7f090162).
   */
  public static final int chart_view;

  public static final int chart_views_group = 0x7f090162;

  public static final int chart_zoom = 0x7f090163;

  public static final int chat_window_button = 0x7f090164;

  /**
   * chat_window_progress is 2131296613 (0x7f090165). chat_window_web_view is 2131296617
   * (0x7f090169), and the inline chat_window_web_view_popup follows at 0x7f09016a.
   */
  public static final int chat_window_progress;

  public static final int chat_window_status_container = 0x7f090166;

  public static final int chat_window_status_text = 0x7f090167;

  public static final int chat_window_view = 0x7f090168;

  public static final int chat_window_web_view;

  public static final int chat_window_web_view_popup = 0x7f09016a;

  /**
   * checkBox (0x7f09016b) and checkbox (0x7f09016c) differ only in case but hold different ids.
   * 'B' (66) sorts below 'b' (98).
   */
  public static final int checkBox = 0x7f09016b;

  public static final int checkbox = 0x7f09016c;

  public static final int checkbox_container_view = 0x7f09016d;

  public static final int checkbox_instrument = 0x7f09016e;

  public static final int checkbox_instrument_container = 0x7f09016f;

  public static final int checkbox_layout_checkbox = 0x7f090170;

  public static final int checkbox_layout_text_view = 0x7f090171;

  /**
   * The four checkbox_view_holder_* fields get 2131296626 to 2131296629 (0x7f090172 to
   * 0x7f090175). checked resumes at 0x7f090176.
   */
  public static final int checkbox_view_holder_desc;

  public static final int checkbox_view_holder_error;

  public static final int checkbox_view_holder_item;

  public static final int checkbox_view_holder_title;

  public static final int checked = 0x7f090176;

  public static final int chip = 0x7f090177;

  public static final int chip1 = 0x7f090178;

  public static final int chip2 = 0x7f090179;

  public static final int chip3 = 0x7f09017a;

  public static final int chip_group = 0x7f09017b;

  /**
   * chooser_description and chooser_spinner are 2131296636 and 2131296637 (0x7f09017c and
   * 0x7f09017d). They sit between chip_group and chronometer.
   */
  public static final int chooser_description;

  public static final int chooser_spinner;

  public static final int chronometer = 0x7f09017e;

  public static final int circular = 0x7f09017f;

  public static final int clear_chart = 0x7f090180;

  public static final int clear_text = 0x7f090181;

  /**
   * close_button gets 2131296644 (0x7f090184) and close_position_amount 2131296645. Both come
   * before the inline close_position_button at 0x7f090186. The rest of close_position_* takes
   * 2131296647 to 2131296650.
   */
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

  /**
   * comment_error_view is 2131296665 (0x7f090199). It follows the com_facebook_* ids because
   * 'com_' sorts below 'comm'.
   */
  public static final int comment_error_view;

  public static final int comment_view;

  /**
   * commentary_details_container is 2131296667 (0x7f09019b), just below the inline commentary_rv
   * at 0x7f09019c.
   */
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

  /**
   * content gets 2131296681 (0x7f0901a9). contentPanel (0x7f0901aa) sorts above it, and
   * content_container (2131296683) and content_panel (2131296684) come after, since 'P' is below
   * '_'.
   */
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

  /**
   * cosmos_nav_host_fragment and cosmos_progress_bar are 2131296697 and 2131296698 (0x7f0901b9 and
   * 0x7f0901ba). They sit between cos (0x7f0901b8) and cosmos_tabs_fragment (0x7f0901bb).
   */
  public static final int cosmos_nav_host_fragment;

  public static final int cosmos_progress_bar;

  public static final int cosmos_tabs_fragment = 0x7f0901bb;

  public static final int count_down_text_view;

  public static final int country_spinner = 0x7f0901bd;

  public static final int country_title = 0x7f0901be;

  public static final int credetials_page = 0x7f0901bf;

  /**
   * The thirteen credit_card* fields are blank and take 2131296704 to 2131296716 (0x7f0901c0 to
   * 0x7f0901cc). currency_code_text resumes inline at 0x7f0901cd.
   */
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

  /**
   * currency_container is 2131296718 (0x7f0901ce). It is the last value before the inline literals
   * change from hex to decimal.
   */
  public static final int currency_container;

  public static final int currency_description_text = 0x7f0901cf;

  // View resource ID constants.
  @IdRes public static final int currency_spinner = 2131296720;
  @IdRes public static final int current_price_change_view;
  @IdRes public static final int current_price_description_view = 2131296722;
  @IdRes public static final int current_price_value_view;
  @IdRes public static final int custom = 2131296724;
  @IdRes public static final int customPanel = 2131296725;
  @IdRes public static final int custom_tab_text_view = 2131296726;
  /**
   * customer_info_description is 2131296727 (0x7f0901d7), between custom_tab_text_view
   * (2131296726) and cut (2131296728).
   */
  @IdRes public static final int customer_info_description;
  @IdRes public static final int cut = 2131296728;
  /**
   * dailyChangeBar gets 2131296729, before daily_change_question_mark (2131296730) and
   * daily_change_title (2131296731), because 'C' sorts below '_'.
   */
  @IdRes public static final int dailyChangeBar;
  @IdRes public static final int daily_change_question_mark;
  @IdRes public static final int daily_change_title = 2131296731;
  @IdRes public static final int dark = 2131296732;
  /**
   * dashboard is 2131296733, and its six dashboard_button_* ids run from 2131296734 (accounts) to
   * 2131296739 (quotes) in alphabetical order.
   */
  @IdRes public static final int dashboard = 2131296733;
  @IdRes public static final int dashboard_button_accounts = 2131296734;
  @IdRes public static final int dashboard_button_alarms = 2131296735;
  @IdRes public static final int dashboard_button_news = 2131296736;
  @IdRes public static final int dashboard_button_orders = 2131296737;
  @IdRes public static final int dashboard_button_positions = 2131296738;
  @IdRes public static final int dashboard_button_quotes = 2131296739;
  @IdRes public static final int dataBinding = 2131296740;
  @IdRes public static final int date_picker_actions = 2131296741;
  /**
   * days_spinner is 2131296742, between date_picker_actions (2131296741) and decelerate
   * (2131296743). 'dat' sorts below 'day'.
   */
  @IdRes public static final int days_spinner;
  @IdRes public static final int decelerate = 2131296743;
  @IdRes public static final int decelerateAndComplete = 2131296744;
  @IdRes public static final int decor_content_parent = 2131296745;
  @IdRes public static final int decrement_api_level_button = 2131296746;
  @IdRes public static final int defaultStrategy = 2131296747;
  @IdRes public static final int default_activity_button = 2131296748;
  @IdRes public static final int default_currency_radio_button = 2131296749;
  /**
   * default_warning_text_field gets 2131296750 and delete_alert_button 2131296751. They come
   * before the inline delete_button at 2131296752.
   */
  @IdRes public static final int default_warning_text_field;
  @IdRes public static final int delete_alert_button;
  @IdRes public static final int delete_button = 2131296752;
  @IdRes public static final int delete_button_layout = 2131296753;
  @IdRes public static final int delimeter = 2131296754;
  @IdRes public static final int deltaRelative = 2131296755;
  @IdRes public static final int demo_toggle = 2131296756;
  /**
   * deposit_amount_item_text is 2131296757. The deposit_sp_* group mixes blank and inline fields
   * from 2131296767 to 2131296776. Both inline members, deposit_sp_amount_container (2131296768)
   * and deposit_sp_scroll (2131296774), fall inside that range.
   */
  @IdRes public static final int deposit_amount_item_text;
  @IdRes public static final int deposit_amount_label_container = 2131296758;
  @IdRes public static final int deposit_amount_label_text_view = 2131296759;
  @IdRes public static final int deposit_amount_layout;
  @IdRes public static final int deposit_amounts_container = 2131296761;
  @IdRes public static final int deposit_amounts_desc;
  @IdRes public static final int deposit_amounts_grid_view;
  @IdRes public static final int deposit_amounts_title = 2131296764;
  @IdRes public static final int deposit_container;
  @IdRes public static final int deposit_now_button_container = 2131296766;
  @IdRes public static final int deposit_sp_amount;
  @IdRes public static final int deposit_sp_amount_container = 2131296768;
  @IdRes public static final int deposit_sp_amount_desc;
  @IdRes public static final int deposit_sp_amount_info;
  @IdRes public static final int deposit_sp_continue_btn;
  @IdRes public static final int deposit_sp_currency;
  @IdRes public static final int deposit_sp_online_transfer;
  @IdRes public static final int deposit_sp_scroll = 2131296774;
  @IdRes public static final int deposit_sp_transfer_includes;
  @IdRes public static final int deposit_sp_wire_transfer_btn;
  @IdRes public static final int desc = 2131296777;
  @IdRes public static final int description = 2131296778;
  @IdRes public static final int design_bottom_sheet = 2131296779;
  @IdRes public static final int design_menu_item_action_area = 2131296780;
  @IdRes public static final int design_menu_item_action_area_stub = 2131296781;
  @IdRes public static final int design_menu_item_text = 2131296782;
  @IdRes public static final int design_navigation_view = 2131296783;
  /**
   * destination_account_exposed_dropdown is 2131296784, just above design_navigation_view at
   * 2131296783. 'desi' sorts below 'dest'.
   */
  @IdRes public static final int destination_account_exposed_dropdown;
  @IdRes public static final int details;
  @IdRes public static final int dialog_button = 2131296786;
  @IdRes public static final int dim_view;
  @IdRes public static final int direction = 2131296790;
  @IdRes public static final int disableHome = 2131296791;
  @IdRes public static final int display_always = 2131296794;
  @IdRes public static final int divider = 2131296795;
  @IdRes public static final int dragDown = 2131296796;
  @IdRes public static final int dragEnd = 2131296797;
  @IdRes public static final int dragLeft = 2131296798;
  @IdRes public static final int dragRight = 2131296799;
  @IdRes public static final int dragStart = 2131296800;
  @IdRes public static final int dragUp = 2131296801;
  /**
   * drag_action gets 2131296802. It comes after dragUp (2131296801), since 'U' is below '_', and
   * before draggable_handler (2131296803), since '_' is below 'g'.
   */
  @IdRes public static final int drag_action;
  @IdRes public static final int draggable_handler = 2131296803;
  @IdRes public static final int drawer = 2131296804;
  @IdRes public static final int drawer_content = 2131296805;
  @IdRes public static final int drawer_handle = 2131296806;
  @IdRes public static final int drawer_layout = 2131296807;
  @IdRes public static final int drawer_switcher = 2131296808;
  @IdRes public static final int drawer_view_group = 2131296809;
  @IdRes public static final int dropDownEditText = 2131296810;
  @IdRes public static final int dropDownEditTextPhoneArea = 2131296811;
  @IdRes public static final int dropDownExposedEditText = 2131296812;
  /**
   * dropDownExposedServerSelectorEditText is 2131296813. All four dropDown* names come before
   * dropdown_menu (2131296814) because 'D' (68) sorts below 'd' (100).
   */
  @IdRes public static final int dropDownExposedServerSelectorEditText;
  @IdRes public static final int dropdown_menu = 2131296814;
  @IdRes public static final int dropdown_menu_item_id = 2131296815;
  @IdRes public static final int dynamic_banner_close_button;
  @IdRes public static final int dynamic_fields_container;
  @IdRes public static final int easeIn = 2131296818;
  @IdRes public static final int easeInOut = 2131296819;
  @IdRes public static final int easeOut = 2131296820;
  @IdRes public static final int editTextPhone = 2131296821;
  /**
   * edit_alert_button and edit_button get 2131296822 and 2131296823. They come before the inline
   * edit_query at 2131296824, because 'a' and 'b' sort below 'q'.
   */
  @IdRes public static final int edit_alert_button;
  @IdRes public static final int edit_button;
  @IdRes public static final int edit_query = 2131296824;
  /**
   * edit_text_area_view_holder_* takes 2131296825 to 2131296827. edit_text_view_holder_* takes
   * 2131296828 to 2131296830, because 'area' sorts below 'view'.
   */
  @IdRes public static final int edit_text_area_view_holder_error;
  @IdRes public static final int edit_text_area_view_holder_item;
  @IdRes public static final int edit_text_area_view_holder_title;
  @IdRes public static final int edit_text_view_holder_error;
  @IdRes public static final int edit_text_view_holder_item;
  @IdRes public static final int edit_text_view_holder_title;
  /**
   * The four education_* fields get 2131296831 to 2131296834, just below the first inline
   * elective_professional_* id at 2131296835.
   */
  @IdRes public static final int education_container;
  @IdRes public static final int education_email_checkbox;
  @IdRes public static final int education_push_checkbox;
  @IdRes public static final int education_sms_checkbox;
  @IdRes public static final int elective_professional_desc_benefits_title = 2131296835;
  @IdRes public static final int elective_professional_desc_business_report_container = 2131296836;
  @IdRes public static final int elective_professional_desc_business_report_icon = 2131296837;
  @IdRes public static final int elective_professional_desc_business_report_title = 2131296838;
  @IdRes public static final int elective_professional_desc_notes_title;
  @IdRes public static final int elective_professional_desc_page_desc;
  @IdRes public static final int elective_professional_desc_page_title = 2131296841;
  @IdRes public static final int elective_professional_desc_privacy_policy_title = 2131296842;
  @IdRes public static final int elective_professional_desc_submit_button;
  @IdRes public static final int elective_professional_desc_support_container = 2131296844;
  @IdRes public static final int elective_professional_desc_support_icon = 2131296845;
  @IdRes public static final int elective_professional_desc_support_title = 2131296846;
  @IdRes public static final int elective_professional_desc_trade_review_container = 2131296847;
  @IdRes public static final int elective_professional_desc_trade_review_icon = 2131296848;
  @IdRes public static final int elective_professional_desc_trade_review_title = 2131296849;
  @IdRes public static final int elective_professional_desc_video_lectures_container = 2131296850;
  @IdRes public static final int elective_professional_desc_video_lectures_icon = 2131296851;
  @IdRes public static final int elective_professional_desc_video_lectures_title = 2131296852;
  @IdRes public static final int elective_professional_last_page_close_button;
  @IdRes public static final int elective_professional_last_page_view_holder_desc;
  @IdRes public static final int elective_professional_last_page_view_holder_title = 2131296855;
  /**
   * email_error_view gets 2131296856 and email_view 2131296858. They sit around the inline
   * email_input at 2131296857, because 'e' < 'i' < 'v'.
   */
  @IdRes public static final int email_error_view;
  @IdRes public static final int email_input = 2131296857;
  @IdRes public static final int email_view;
  @IdRes public static final int empty_alerts_list_button;
  @IdRes public static final int empty_content = 2131296860;
  @IdRes public static final int empty_history_description_view = 2131296861;
  @IdRes public static final int empty_placeholder = 2131296862;
  /**
   * empty_state through empty_state_main_text take 2131296863 to 2131296866. end is inline at
   * 2131296867, which is 0x7f090263.
   */
  @IdRes public static final int empty_state;
  @IdRes public static final int empty_state_description_text;
  @IdRes public static final int empty_state_image;
  @IdRes public static final int empty_state_main_text;
  @IdRes public static final int end = 2131296867;
  @IdRes public static final int end_padder = 2131296868;
  /**
   * The entry_limit_* and entry_stop_* checks and icons are blank, at 2131296871–2131296872 and
   * 2131296875–2131296876. The inline labels and layouts take the values between and after them.
   */
  @IdRes public static final int entry_limit_check;
  @IdRes public static final int entry_limit_icon;
  @IdRes public static final int entry_limit_label = 2131296873;
  @IdRes public static final int entry_limit_layout = 2131296874;
  @IdRes public static final int entry_stop_check;
  @IdRes public static final int entry_stop_icon;
  @IdRes public static final int entry_stop_label = 2131296877;
  @IdRes public static final int entry_stop_layout = 2131296878;
  @IdRes public static final int error_text_field;
  @IdRes public static final int error_view = 2131296880;
  @IdRes public static final int expand_activities_button = 2131296882;
  @IdRes public static final int expand_collapse_icon;
  @IdRes public static final int expand_icon;
  @IdRes public static final int expandable_toolbar;
  @IdRes public static final int expanded_menu = 2131296886;
  @IdRes public static final int experience_spinner = 2131296887;
  @IdRes public static final int expiration = 2131296888;
  @IdRes public static final int expiration_text = 2131296889;
  @IdRes public static final int fade = 2131296890;
  /**
   * favorite_icon, favorites and favorites_icon get 2131296891 to 2131296893. 'favorite_' sorts
   * below 'favorites' because '_' is below 's'.
   */
  @IdRes public static final int favorite_icon;
  @IdRes public static final int favorites;
  @IdRes public static final int favorites_icon;
  @IdRes public static final int fb_sign_in_button;
  @IdRes public static final int feed_content_view;
  @IdRes public static final int feed_details_description_tv = 2131296896;
  @IdRes public static final int feed_details_fragment = 2131296897;
  @IdRes public static final int feed_details_publish_date_tv = 2131296898;
  @IdRes public static final int feed_details_source_hostname_tv = 2131296899;
  @IdRes public static final int feed_details_source_label_tv = 2131296900;
  @IdRes public static final int feed_details_title_tv = 2131296901;
  /**
   * The feed_item_* fields get 2131296902 to 2131296905, after the inline feed_details_title_tv at
   * 2131296901. The blank feed_* fields continue to feeds_tabs at 2131296916, and feeds_vp is
   * inline at 2131296917.
   */
  @IdRes public static final int feed_item_arrow_iv;
  @IdRes public static final int feed_item_publish_date_tv;
  @IdRes public static final int feed_item_source_tv;
  @IdRes public static final int feed_item_title_tv;
  @IdRes public static final int feed_link_source_view;
  @IdRes public static final int feed_list_recycler_view;
  @IdRes public static final int feed_publish_date_view;
  @IdRes public static final int feed_source_container;
  @IdRes public static final int feed_source_image_view;
  @IdRes public static final int feed_source_spinner;
  @IdRes public static final int feed_source_spinner_title_view;
  @IdRes public static final int feed_source_text_view;
  @IdRes public static final int feed_title_view;
  @IdRes public static final int feeds_fragment;
  @IdRes public static final int feeds_tabs;
  @IdRes public static final int feeds_vp = 2131296917;
  @IdRes public static final int fill = 2131296918;
  /**
   * fillPrice gets 2131296919, between fill (2131296918) and filled (2131296922), because 'P'
   * sorts below 'e'.
   */
  @IdRes public static final int fillPrice;
  @IdRes public static final int filled = 2131296922;
  @IdRes public static final int first_deposit_arrow = 2131296923;
  /**
   * The six first_deposit_* fields are blank and get 2131296924 to 2131296929. The inline
   * first_deposit_arrow at 2131296923 sorts before them.
   */
  @IdRes public static final int first_deposit_badge_icon;
  @IdRes public static final int first_deposit_badge_text;
  @IdRes public static final int first_deposit_bonus_size;
  @IdRes public static final int first_deposit_deposit_size;
  @IdRes public static final int first_deposit_item_list;
  @IdRes public static final int first_deposit_item_root_view;
  @IdRes public static final int first_deposit_screen_title_txt = 2131296930;
  @IdRes public static final int first_guideline;
  @IdRes public static final int five = 2131296933;
  @IdRes public static final int fixed = 2131296934;
  @IdRes public static final int flex_end = 2131296935;
  @IdRes public static final int flex_start = 2131296936;
  @IdRes public static final int fling = 2131296937;
  @IdRes public static final int flip = 2131296938;
  @IdRes public static final int floating = 2131296939;
  @IdRes public static final int footer_change_button = 2131296940;
  @IdRes public static final int footer_container = 2131296941;
  @IdRes public static final int footer_layout = 2131296942;
  @IdRes public static final int footer_status_name = 2131296943;
  @IdRes public static final int footer_url = 2131296944;
  @IdRes public static final int foreground;
  @IdRes public static final int forever = 2131296946;
  @IdRes public static final int forgot_password_button;
  @IdRes public static final int four = 2131296948;
  /**
   * fragment_container is 2131296949, just below the inline fragment_container_view_tag at
   * 2131296950, since a name sorts before its longer extension.
   */
  @IdRes public static final int fragment_container;
  @IdRes public static final int fragment_container_view_tag = 2131296950;
  @IdRes public static final int frequency_spinner = 2131296951;
  @IdRes public static final int from_label = 2131296952;
  @IdRes public static final int fs_symbol = 2131296953;
  @IdRes public static final int fullscreen = 2131296954;
  @IdRes public static final int fullscreen_chart = 2131296955;
  @IdRes public static final int gdpr_privacy_text;
  @IdRes public static final int generic_fragment = 2131296957;
  @IdRes public static final int generic_fragment_content = 2131296958;
  @IdRes public static final int generic_fragment_message = 2131296959;
  @IdRes public static final int generic_fragment_progress;
  @IdRes public static final int ghost_view = 2131296961;
  @IdRes public static final int ghost_view_holder = 2131296962;
  @IdRes public static final int gone = 2131296963;
  /**
   * google_sign_in_button, graph and green_warning_text_field get 2131296964, 2131296965 and
   * 2131296967. group is inline at 2131296968.
   */
  @IdRes public static final int google_sign_in_button;
  @IdRes public static final int graph;
  @IdRes public static final int green_warning_text_field;
  @IdRes public static final int group = 2131296968;
  @IdRes public static final int group1 = 2131296969;
  @IdRes public static final int group_divider = 2131296970;
  /**
   * gsl_layout, gsl_question_mark and gsl_tv take 2131296972 to 2131296974, before guideline at
   * 2131296975. 'gs' sorts below 'gu'.
   */
  @IdRes public static final int gsl_layout;
  @IdRes public static final int gsl_question_mark;
  @IdRes public static final int gsl_tv;
  @IdRes public static final int guideline = 2131296975;
  @IdRes public static final int guideline_buy_section;
  @IdRes public static final int guideline_name_section;
  @IdRes public static final int handle_conn_state = 2131296978;
  @IdRes public static final int handle_login_name = 2131296979;
  @IdRes public static final int header_id = 2131296980;
  @IdRes public static final int header_layout;
  @IdRes public static final int header_symbol_info = 2131296982;
  @IdRes public static final int header_text = 2131296983;
  @IdRes public static final int header_text_view = 2131296984;
  @IdRes public static final int high_user_description;
  @IdRes public static final int hint_icon;
  /**
   * home is 2131296988, that is 0x7f0902dc. homeAsUp (2131296989) and home_fragment (2131296990)
   * follow, because 'A' sorts below '_'.
   */
  @IdRes public static final int home = 2131296988;
  @IdRes public static final int homeAsUp = 2131296989;
  @IdRes public static final int home_fragment;
  @IdRes public static final int honorRequest = 2131296991;
  @IdRes public static final int hours_spinner;
  /**
   * iban_error_view and iban_view get 2131296993 and 2131296994. The ic_ma_* fields follow at
   * 2131296995 to 2131296997.
   */
  @IdRes public static final int iban_error_view;
  @IdRes public static final int iban_view;
  @IdRes public static final int ic_ma_add_funds;
  @IdRes public static final int ic_ma_arrow;
  @IdRes public static final int ic_ma_switch_account;
  @IdRes public static final int ic_proof_id = 2131296998;
  @IdRes public static final int ic_proof_id_title = 2131296999;
  @IdRes public static final int ic_proof_residence_img = 2131297000;
  @IdRes public static final int icon = 2131297001;
  @IdRes public static final int icon_group = 2131297002;
  @IdRes public static final int icon_only = 2131297003;
  @IdRes public static final int ifRoom = 2131297004;
  @IdRes public static final int ignore = 2131297005;
  @IdRes public static final int ignoreRequest = 2131297006;
  @IdRes public static final int ignore_maintenance_checkbox = 2131297007;
  @IdRes public static final int ignore_maintenance_container = 2131297008;
  @IdRes public static final int ignore_maintenance_title = 2131297009;
  @IdRes public static final int image = 2131297010;
  @IdRes public static final int imageButton = 2131297011;
  /**
   * imageView is 2131297012, one above imageButton at 2131297011, because 'B' sorts below 'V'.
   */
  @IdRes public static final int imageView;
  @IdRes public static final int in_transition = 2131297013;
  @IdRes public static final int incoming = 2131297014;
  @IdRes public static final int increment_api_level_button = 2131297015;
  @IdRes public static final int indicator_parameter_name = 2131297016;
  @IdRes public static final int indicator_parameter_value = 2131297017;
  @IdRes public static final int indicator_plot_color = 2131297018;
  @IdRes public static final int indicator_plot_name = 2131297019;
  @IdRes public static final int indicator_type_value = 2131297020;
  @IdRes public static final int info = 2131297021;
  @IdRes public static final int inline = 2131297022;
  @IdRes public static final int inner_container = 2131297023;
  @IdRes public static final int inputExtractAccessories = 2131297024;
  @IdRes public static final int inputExtractAction = 2131297025;
  /**
   * instrument gets 2131297026. The instrument_* fields run to
   * instrument_uninterrupted_trading_desc at 2131297055, and only instrument_name (2131297043),
   * instrument_search_content (2131297047), instrument_ticker and instrument_title are inline.
   */
  @IdRes public static final int instrument;
  @IdRes public static final int instrument_alerts_container;
  @IdRes public static final int instrument_aooth_title;
  @IdRes public static final int instrument_aooth_value;
  @IdRes public static final int instrument_buy_price_view;
  @IdRes public static final int instrument_description;
  @IdRes public static final int instrument_details_action_alert;
  @IdRes public static final int instrument_details_action_order_buy;
  @IdRes public static final int instrument_details_action_order_sell;
  @IdRes public static final int instrument_details_action_watchlist;
  @IdRes public static final int instrument_details_daily_change_view;
  @IdRes public static final int instrument_details_fragment;
  @IdRes public static final int instrument_guard_iv;
  @IdRes public static final int instrument_guard_timer;
  @IdRes public static final int instrument_info_guideline;
  @IdRes public static final int instrument_leverage_value;
  @IdRes public static final int instrument_list;
  @IdRes public static final int instrument_name = 2131297043;
  @IdRes public static final int instrument_note;
  @IdRes public static final int instrument_price_change_percentage_view;
  @IdRes public static final int instrument_price_guideline;
  @IdRes public static final int instrument_search_content = 2131297047;
  @IdRes public static final int instrument_sell_price_view;
  @IdRes public static final int instrument_sentiment_iv;
  @IdRes public static final int instrument_symbol;
  @IdRes public static final int instrument_ticker = 2131297051;
  @IdRes public static final int instrument_title = 2131297052;
  @IdRes public static final int instrument_trading_hours;
  @IdRes public static final int instrument_trading_status;
  @IdRes public static final int instrument_uninterrupted_trading_desc;
  /**
   * instruments is 2131297056. It comes after every instrument_* name because '_' sorts below 's',
   * and before instrumentsOrderablePage (2131297057), because a name sorts before its longer
   * extension.
   */
  @IdRes public static final int instruments;
  @IdRes public static final int instrumentsOrderablePage = 2131297057;
  @IdRes public static final int instruments_layout = 2131297058;
  /**
   * The seven insurance_configuration_* fields and insurance_layout get 2131297059 to 2131297066.
   * insurance_link_panel is inline at 2131297067.
   */
  @IdRes public static final int insurance_configuration_body_tv;
  @IdRes public static final int insurance_configuration_icon;
  @IdRes public static final int insurance_configuration_question_mark;
  @IdRes public static final int insurance_configuration_switch;
  @IdRes public static final int insurance_configuration_terms_tv;
  @IdRes public static final int insurance_configuration_title_tv;
  @IdRes public static final int insurance_configuration_what_is_tv;
  @IdRes public static final int insurance_layout;
  @IdRes public static final int insurance_link_panel = 2131297067;
  @IdRes public static final int invisible = 2131297068;
  @IdRes public static final int issue_order = 2131297069;
  @IdRes public static final int italic = 2131297070;
  @IdRes public static final int item_selector_question_mark;
  @IdRes public static final int item_touch_helper_previous_elevation = 2131297072;
  @IdRes public static final int jumpToEnd = 2131297073;
  @IdRes public static final int jumpToStart = 2131297074;
  /**
   * keep_me_logged_in_checkbox is 2131297075, one below key_icon at 2131297076. 'kee' sorts below
   * 'key'.
   */
  @IdRes public static final int keep_me_logged_in_checkbox;
  @IdRes public static final int key_icon = 2131297076;
  @IdRes public static final int key_text = 2131297077;
  @IdRes public static final int key_values = 2131297078;
  @IdRes public static final int label;
  @IdRes public static final int labeled = 2131297080;
  @IdRes public static final int landscape_group = 2131297081;
  @IdRes public static final int language_spinner = 2131297082;
  @IdRes public static final int large = 2131297083;
  @IdRes public static final int largeLabel = 2131297084;
  @IdRes public static final int layout = 2131297085;
  @IdRes public static final int left = 2131297086;
  @IdRes public static final int left_action;
  @IdRes public static final int left_drawer = 2131297088;
  @IdRes public static final int left_side_bar = 2131297089;
  @IdRes public static final int left_side_bar_container = 2131297090;
  @IdRes public static final int legal_documents_container = 2131297091;
  @IdRes public static final int legal_documents_desc = 2131297092;
  /**
   * The five legal_documents_* fields get 2131297093 to 2131297097. They follow the inline
   * legal_documents_desc at 2131297092.
   */
  @IdRes public static final int legal_documents_interest_conflict_policy;
  @IdRes public static final int legal_documents_privacy_policy_statement;
  @IdRes public static final int legal_documents_risk_disclosure_statement;
  @IdRes public static final int legal_documents_terms_conditions;
  @IdRes public static final int legal_documents_terms_conditions_bonus;
  @IdRes public static final int leverage_applied_icon;
  @IdRes public static final int leverage_arrow = 2131297099;
  @IdRes public static final int leverage_bottom_info;
  @IdRes public static final int leverage_header_container = 2131297101;
  @IdRes public static final int leverage_level_description;
  @IdRes public static final int leverage_list;
  @IdRes public static final int leverage_list_item = 2131297104;
  @IdRes public static final int leverage_most_popular_view;
  @IdRes public static final int leverage_question_mark = 2131297106;
  @IdRes public static final int leverage_question_mark_clickable_field;
  @IdRes public static final int leverage_ratio_value;
  @IdRes public static final int leverage_settings_additional_info_title;
  @IdRes public static final int leverage_tooltip_header;
  @IdRes public static final int leverage_tooltip_list;
  /**
   * leverege_high_set_to_txt (2131297112) and leverege_medium_set_to_txt (2131297113) sort after
   * every leverage_* name, because at the sixth character 'a' is below 'e'.
   */
  @IdRes public static final int leverege_high_set_to_txt;
  @IdRes public static final int leverege_medium_set_to_txt;
  @IdRes public static final int light = 2131297114;
  @IdRes public static final int limit_order_price_panel;
  @IdRes public static final int limit_price_label;
  @IdRes public static final int line1 = 2131297117;
  @IdRes public static final int line3 = 2131297118;
  @IdRes public static final int linear = 2131297119;
  @IdRes public static final int list = 2131297120;
  @IdRes public static final int listMode = 2131297121;
  @IdRes public static final int list_item = 2131297122;
  @IdRes public static final int live_chat_fragment_container;
  @IdRes public static final int llProgressBar;
  @IdRes public static final int lock_icon = 2131297125;
  @IdRes public static final int login = 2131297126;
  @IdRes public static final int login_authbutton;
  @IdRes public static final int login_info_layout = 2131297128;
  @IdRes public static final int login_layout = 2131297129;
  @IdRes public static final int login_login_name = 2131297130;
  @IdRes public static final int login_login_title = 2131297131;
  @IdRes public static final int login_password = 2131297132;
  @IdRes public static final int login_screen_risk_warn_text;
  @IdRes public static final int logo_layout;
  @IdRes public static final int logout_button = 2131297135;
  @IdRes public static final int logout_layout = 2131297136;
  @IdRes public static final int logout_login_name = 2131297137;
  @IdRes public static final int logout_logout_text = 2131297138;
  @IdRes public static final int lotSizeView = 2131297139;
  /**
   * The eight ma_* fields are blank and take 2131297140 to 2131297147. 'ma_' sorts below 'mai', so
   * main_source_spinner follows at 2131297148.
   */
  @IdRes public static final int ma_currency_dropdown;
  @IdRes public static final int ma_leverage_dropdown;
  @IdRes public static final int ma_qm_av_f_withdrawal;
  @IdRes public static final int ma_qm_equity;
  @IdRes public static final int ma_qm_free_margin;
  @IdRes public static final int ma_qm_margin_level;
  @IdRes public static final int ma_qm_pl;
  @IdRes public static final int ma_qm_used_margin;
  @IdRes public static final int main_source_spinner = 2131297148;
  @IdRes public static final int main_title = 2131297149;
  /**
   * manage_accounts_* takes 2131297150 to 2131297152, and manage_payment_* takes 2131297153 to
   * 2131297157. margin is inline at 2131297158.
   */
  @IdRes public static final int manage_accounts_pager;
  @IdRes public static final int manage_accounts_recyclerView;
  @IdRes public static final int manage_accounts_tab_layout;
  @IdRes public static final int manage_payment_browse_document_button;
  @IdRes public static final int manage_payment_browse_document_error_view;
  @IdRes public static final int manage_payment_browse_document_name_view;
  @IdRes public static final int manage_payment_tab_layout;
  @IdRes public static final int manage_payment_view_pager;
  @IdRes public static final int margin = 2131297158;
  /**
   * The four margin_call_* fields get 2131297159 to 2131297162. margin_value is inline at
   * 2131297163, because 'c' sorts below 'v'.
   */
  @IdRes public static final int margin_call_container;
  @IdRes public static final int margin_call_email_checkbox;
  @IdRes public static final int margin_call_push_checkbox;
  @IdRes public static final int margin_call_sms_checkbox;
  @IdRes public static final int margin_value = 2131297163;
  /**
   * market_reviews_* takes 2131297164 to 2131297167, and marketing_consent_* takes 2131297168 to
   * 2131297172. 'market_' sorts below 'marketi'.
   */
  @IdRes public static final int market_reviews_container;
  @IdRes public static final int market_reviews_email_checkbox;
  @IdRes public static final int market_reviews_push_checkbox;
  @IdRes public static final int market_reviews_sms_checkbox;
  @IdRes public static final int marketing_consent_checkbox;
  @IdRes public static final int marketing_consent_container;
  @IdRes public static final int marketing_consent_description;
  @IdRes public static final int marketing_consent_learn_more;
  @IdRes public static final int marketing_consent_title;
  @IdRes public static final int masked = 2131297173;
  @IdRes public static final int mbButton = 2131297174;
  @IdRes public static final int mbContainer = 2131297175;
  @IdRes public static final int mbMessage = 2131297176;
  /**
   * The five mc_popup_* fields get 2131297177 to 2131297181, between mbMessage (2131297176) and
   * media_actions (2131297182).
   */
  @IdRes public static final int mc_popup_current_equity_txt;
  @IdRes public static final int mc_popup_deposit_txt;
  @IdRes public static final int mc_popup_maintenance_margin_txt;
  @IdRes public static final int mc_popup_tc_txt;
  @IdRes public static final int mc_popup_timer_txt;
  @IdRes public static final int media_actions = 2131297182;
  @IdRes public static final int medium_user_description;
  @IdRes public static final int medium_user_safecap_description;
  @IdRes public static final int menu_add = 2131297185;
  /**
   * menu_child_item_description_tv and menu_child_item_title_tv get 2131297186 and 2131297187.
   * They sit between the inline menu_add and menu_done.
   */
  @IdRes public static final int menu_child_item_description_tv;
  @IdRes public static final int menu_child_item_title_tv;
  @IdRes public static final int menu_done = 2131297188;
  @IdRes public static final int menu_fragment;
  @IdRes public static final int menu_list_holder = 2131297190;
  @IdRes public static final int menu_order = 2131297191;
  @IdRes public static final int menu_parent_item_expandable_iv;

  // View identifiers; constants without an initializer get their values in the class's static initialization.
  public static final int menu_parent_item_title_tv;
  public static final int menu_parent_item_top_content;
  public static final int menu_rv = 2131297195;
  public static final int menu_search = 2131297196;
  public static final int menu_setup = 2131297197;
  /**
   * message through method_fields_container take 2131297198 to 2131297204. middle resumes inline
   * at 2131297205.
   */
  public static final int message;
  public static final int message_background;
  public static final int message_clicker;
  public static final int message_image_view;
  public static final int message_webview;
  public static final int method_chooser_container;
  public static final int method_fields_container;
  public static final int middle = 2131297205;
  public static final int mini = 2131297206;
  public static final int mini_chart = 2131297207;
  public static final int minutes_spinner;
  public static final int modify_position_panel = 2131297209;
  public static final int month_grid = 2131297210;
  public static final int month_navigation_bar = 2131297211;
  public static final int month_navigation_fragment_toggle = 2131297212;
  public static final int month_navigation_next = 2131297213;
  public static final int month_navigation_previous = 2131297214;
  public static final int month_title = 2131297215;
  /**
   * The most_popular_* group takes 2131297216 to 2131297221. most_popular_offer_txt (2131297219)
   * and most_popular_title_txt (2131297221) are inline.
   */
  public static final int most_popular_deposit_value_txt;
  public static final int most_popular_explanation_tv;
  public static final int most_popular_offer_layout;
  public static final int most_popular_offer_txt = 2131297219;
  public static final int most_popular_offer_value_txt;
  public static final int most_popular_title_txt = 2131297221;
  public static final int motion_base = 2131297222;
  public static final int mtrl_calendar_day_selector_frame = 2131297223;
  public static final int mtrl_calendar_days_of_week = 2131297224;
  public static final int mtrl_calendar_frame = 2131297225;
  public static final int mtrl_calendar_main_pane = 2131297226;
  public static final int mtrl_calendar_months = 2131297227;
  public static final int mtrl_calendar_selection_frame = 2131297228;
  public static final int mtrl_calendar_text_input_frame = 2131297229;
  public static final int mtrl_calendar_year_selector_frame = 2131297230;
  public static final int mtrl_card_checked_layer_id = 2131297231;
  public static final int mtrl_child_content_container = 2131297232;
  public static final int mtrl_internal_children_alpha_tag = 2131297233;
  public static final int mtrl_motion_snapshot_view = 2131297234;
  public static final int mtrl_picker_fullscreen = 2131297235;
  public static final int mtrl_picker_header = 2131297236;
  public static final int mtrl_picker_header_selection_text = 2131297237;
  public static final int mtrl_picker_header_title_and_selection = 2131297238;
  public static final int mtrl_picker_header_toggle = 2131297239;
  public static final int mtrl_picker_text_input_date = 2131297240;
  public static final int mtrl_picker_text_input_range_end = 2131297241;
  public static final int mtrl_picker_text_input_range_start = 2131297242;
  public static final int mtrl_picker_title_text = 2131297243;
  /**
   * The three multi_checkbox_view_holder_* fields get 2131297244 to 2131297246, after the last
   * inline mtrl_* id at 2131297243.
   */
  public static final int multi_checkbox_view_holder_error;
  public static final int multi_checkbox_view_holder_rv;
  public static final int multi_checkbox_view_holder_title;
  public static final int multiply = 2131297247;
  /**
   * my_toolbar, my_trading_list_view and my_trading_tabs get 2131297248 to 2131297250.
   */
  public static final int my_toolbar;
  public static final int my_trading_list_view;
  public static final int my_trading_tabs;
  public static final int nav_controller_view_tag = 2131297251;
  public static final int nav_host_fragment_container = 2131297252;
  public static final int navigation_header_container = 2131297253;
  public static final int navigation_item_action = 2131297254;
  public static final int navigation_item_badge = 2131297255;
  public static final int navigation_item_container = 2131297256;
  public static final int navigation_item_description = 2131297257;
  public static final int navigation_item_icon = 2131297258;
  public static final int navigation_item_title = 2131297259;
  /**
   * navigation_list and navigation_list_holder are 2131297260 and 2131297261. They follow
   * navigation_item_title at 2131297259, since 'i' sorts below 'l'.
   */
  public static final int navigation_list;
  public static final int navigation_list_holder;
  public static final int need_to_be_visible = 2131297262;
  public static final int net_amount = 2131297263;
  public static final int net_amount_label = 2131297264;
  public static final int net_worth_spinner = 2131297265;
  public static final int neteller_beneficiary_name_view = 2131297266;
  public static final int neteller_comment_view = 2131297267;
  /**
   * neteller_id_error_view and neteller_id_view get 2131297268 and 2131297269. They come after
   * neteller_comment_view (2131297267), since 'c' sorts below 'i'.
   */
  public static final int neteller_id_error_view;
  public static final int neteller_id_view;
  public static final int never = 2131297270;
  public static final int never_display = 2131297271;
  /**
   * The four news_announcements_* fields are 2131297272 to 2131297275, before news_date at
   * 2131297276.
   */
  public static final int news_announcements_container;
  public static final int news_announcements_email_checkbox;
  public static final int news_announcements_push_checkbox;
  public static final int news_announcements_sms_checkbox;
  public static final int news_date = 2131297276;
  public static final int news_details_body = 2131297277;
  public static final int news_details_container;
  public static final int news_details_header = 2131297279;
  public static final int news_details_title = 2131297280;
  public static final int news_header = 2131297281;
  public static final int news_loading_progress = 2131297282;
  public static final int news_provider = 2131297283;
  public static final int news_rv = 2131297284;
  public static final int news_title = 2131297285;
  /**
   * next is 2131297286, that is 0x7f090406. next_item_image (2131297287) and next_page_arrow
   * (2131297288) follow in name order.
   */
  public static final int next = 2131297286;
  public static final int next_item_image = 2131297287;
  public static final int next_page_arrow = 2131297288;
  public static final int no_results_found = 2131297290;
  public static final int nonExistent = 2131297291;
  public static final int none = 2131297292;
  public static final int normal = 2131297293;
  public static final int notification_background = 2131297294;
  /**
   * notification_checkbox and notification_description_view get 2131297295 and 2131297296.
   * notification_selector_container through notifications_recycler_view take 2131297299 to
   * 2131297301.
   */
  public static final int notification_checkbox;
  public static final int notification_description_view;
  public static final int notification_main_column = 2131297297;
  public static final int notification_main_column_container = 2131297298;
  public static final int notification_selector_container;
  public static final int notification_type_question_mark;
  public static final int notifications_recycler_view;
  public static final int nowrap = 2131297302;
  public static final int oco_checkbox = 2131297303;
  public static final int oco_sub_1 = 2131297304;
  public static final int oco_sub_2 = 2131297305;
  public static final int oe_required_margin;
  public static final int off = 2131297307;
  public static final int offset_lock = 2131297308;
  public static final int on = 2131297309;
  public static final int onAttachStateChangeListener = 2131297310;
  public static final int onDateChanged = 2131297311;
  public static final int one = 2131297312;
  public static final int open_category_icon;
  public static final int open_graph = 2131297314;
  /**
   * orderOffset, orderPreferences, orderPrice and orderPrice1 get 2131297315 to 2131297318.
   * orderPrice1 follows orderPrice because a name sorts before its longer extension.
   */
  public static final int orderOffset;
  public static final int orderPreferences;
  public static final int orderPrice;
  public static final int orderPrice1;
  public static final int orderQuantity = 2131297319;
  public static final int orderQuantity2 = 2131297320;
  public static final int orderStatus = 2131297321;
  public static final int orderSymbolText = 2131297322;
  public static final int orderToggleBuySell = 2131297323;
  public static final int orderType = 2131297324;
  /**
   * order_b_s (2131297325) comes after every order* camel-case name such as orderType
   * (2131297324), because upper-case letters sort below '_'.
   */
  public static final int order_b_s = 2131297325;
  public static final int order_details_ask = 2131297326;
  public static final int order_details_ask_layout = 2131297327;
  public static final int order_details_bid = 2131297328;
  public static final int order_details_bid_layout = 2131297329;
  public static final int order_details_cancel_button = 2131297330;
  public static final int order_details_close_time = 2131297331;
  public static final int order_details_close_time_layout = 2131297332;
  public static final int order_details_edit_button = 2131297333;
  public static final int order_details_expiration = 2131297334;
  public static final int order_details_footer = 2131297335;
  public static final int order_details_id = 2131297336;
  public static final int order_details_position_code = 2131297337;
  public static final int order_details_position_code_layout = 2131297338;
  public static final int order_details_price = 2131297339;
  public static final int order_details_price_label = 2131297340;
  public static final int order_details_side = 2131297341;
  public static final int order_details_symbol = 2131297342;
  public static final int order_details_time = 2131297343;
  public static final int order_details_type = 2131297344;
  public static final int order_details_type_label = 2131297345;
  public static final int order_details_volume = 2131297346;
  public static final int order_editor_acc_expir_table = 2131297347;
  public static final int order_editor_account = 2131297348;
  public static final int order_editor_amount_question_mark;
  public static final int order_editor_layout;
  public static final int order_editor_left_pane = 2131297351;
  public static final int order_editor_quote_prices = 2131297352;
  public static final int order_editor_quote_summary = 2131297353;
  public static final int order_editor_summary = 2131297354;
  /**
   * The blank order_entry_* fields take 2131297355 to 2131297373. order_entry_context_container
   * (2131297357) and order_entry_side_type_* (2131297364 and 2131297365) are inline between them.
   */
  public static final int order_entry_bottom_pane;
  public static final int order_entry_close_button;
  public static final int order_entry_context_container = 2131297357;
  public static final int order_entry_current_rate_panel;
  public static final int order_entry_price_minus;
  /**
   * order_entry_price_minus1 is 2131297360, one above order_entry_price_minus, because the
   * trailing digit makes it the longer name.
   */
  public static final int order_entry_price_minus1;
  public static final int order_entry_price_plus;
  public static final int order_entry_price_plus1;
  public static final int order_entry_quantity_panel;
  public static final int order_entry_side_type_content = 2131297364;
  public static final int order_entry_side_type_header = 2131297365;
  /**
   * order_entry_size_minus (2131297366), order_entry_size_minus_tv (2131297367) and
   * order_entry_size_plus (2131297368) follow prefix-first order.
   */
  public static final int order_entry_size_minus;
  public static final int order_entry_size_minus_tv;
  public static final int order_entry_size_plus;
  public static final int order_entry_sl_price_minus;
  public static final int order_entry_sl_price_plus;
  public static final int order_entry_submit_button;
  public static final int order_entry_tp_price_minus;
  public static final int order_entry_tp_price_plus;
  public static final int order_price_panel;
  public static final int order_size = 2131297375;
  public static final int order_type = 2131297376;
  public static final int order_type_spinner = 2131297377;
  public static final int ordersTab = 2131297378;
  public static final int orders_count = 2131297379;
  public static final int orders_count_icon = 2131297380;
  /**
   * origin_account_exposed_dropdown is 2131297381, between ordersTab-related ids and outgoing at
   * 2131297382.
   */
  public static final int origin_account_exposed_dropdown;
  public static final int outgoing = 2131297382;
  public static final int outline = 2131297383;
  public static final int packed = 2131297384;
  public static final int page = 2131297385;
  public static final int pager;
  public static final int pager_tabs = 2131297387;
  public static final int parallax = 2131297388;
  public static final int parameters_layout = 2131297389;
  public static final int parameters_text = 2131297390;
  public static final int parent = 2131297391;
  public static final int parentPanel = 2131297392;
  public static final int parentRelative = 2131297393;
  public static final int parent_matrix = 2131297394;
  public static final int pass_id = 2131297395;
  public static final int pass_title = 2131297396;
  public static final int password_confirm_input = 2131297397;
  public static final int password_input = 2131297398;
  public static final int password_toggle = 2131297399;
  public static final int path = 2131297400;
  public static final int pathRelative = 2131297401;
  /**
   * The pending_bonus_* fields get 2131297403 to 2131297421. pending_bonus_empty_container_img and
   * _inf (2131297405 and 2131297406) are the only inline ones among them.
   */
  public static final int pending_bonus_container;
  public static final int pending_bonus_empty_container;
  public static final int pending_bonus_empty_container_img = 2131297405;
  public static final int pending_bonus_empty_container_inf = 2131297406;
  public static final int pending_bonus_empty_container_support;
  public static final int pending_bonus_expiration_container;
  public static final int pending_bonus_expiration_desc;
  public static final int pending_bonus_info;
  public static final int pending_bonus_info_container;
  public static final int pending_bonus_info_desc;
  public static final int pending_bonus_info_title;
  public static final int pending_bonus_points;
  public static final int pending_bonus_points_container;
  public static final int pending_bonus_points_desc;
  public static final int pending_bonus_points_target;
  public static final int pending_bonus_progress;
  public static final int pending_bonus_progress_container;
  public static final int pending_bonus_question_icon;
  public static final int pending_bonus_title;
  /**
   * pending_bonuses_active (2131297422) comes after every pending_bonus_* name, because
   * 'pending_bonus_' sorts below 'pending_bonuses' at the '_' against 's'.
   */
  public static final int pending_bonuses_active = 2131297422;
  public static final int pending_bonuses_active_container;
  public static final int pending_bonuses_active_empty;
  public static final int pending_bonuses_active_question;
  public static final int pending_bonuses_active_support;
  public static final int pending_bonuses_active_title = 2131297427;
  public static final int pending_bonuses_completed = 2131297428;
  public static final int pending_bonuses_completed_container;
  public static final int pending_bonuses_completed_empty;
  public static final int pending_bonuses_completed_title = 2131297431;
  public static final int pending_bonuses_container;
  public static final int pending_bonuses_next;
  public static final int pending_bonuses_next_empty;
  public static final int pending_bonuses_next_listview;
  public static final int pending_bonuses_next_support;
  public static final int pending_bonuses_next_title = 2131297437;
  public static final int pending_bonuses_title_container = 2131297438;
  public static final int percent = 2131297439;
  public static final int percent_change;
  public static final int period = 2131297441;
  public static final int period_buttons_layout = 2131297442;
  public static final int period_column = 2131297443;
  public static final int period_layout = 2131297444;
  public static final int period_picker = 2131297445;
  public static final int period_text = 2131297446;
  public static final int phoneTextInputLayout = 2131297447;
  public static final int pin = 2131297448;
  public static final int pl = 2131297449;
  public static final int pl_label;
  public static final int pl_question;
  public static final int pl_title;
  public static final int pl_value;
  public static final int placeholder_layout = 2131297454;
  /**
   * The six platform_* fields are 2131297455 to 2131297460. plots_layout resumes inline at
   * 2131297461.
   */
  public static final int platform_feature_time_zone_spinner;
  public static final int platform_features_recycler_view;
  public static final int platform_updates_container;
  public static final int platform_updates_email_checkbox;
  public static final int platform_updates_push_checkbox;
  public static final int platform_updates_sms_checkbox;
  public static final int plots_layout = 2131297461;
  public static final int plots_text = 2131297462;
  public static final int popular;
  public static final int position = 2131297464;
  public static final int positionListView = 2131297465;
  public static final int position_close_time;
  public static final int position_details_close = 2131297467;
  public static final int position_details_current_price = 2131297468;
  public static final int position_details_fpl = 2131297469;
  public static final int position_details_margin = 2131297470;
  public static final int position_details_margin_label = 2131297471;
  public static final int position_details_position_code = 2131297472;
  public static final int position_details_price = 2131297473;
  public static final int position_details_protect = 2131297474;
  public static final int position_details_side = 2131297475;
  public static final int position_details_symbol = 2131297476;
  public static final int position_details_time = 2131297477;
  public static final int position_details_volume = 2131297478;
  public static final int position_direction;
  public static final int position_expiration_container;
  public static final int position_expiration_details;
  public static final int position_expiration_question_mark;
  public static final int position_expiration_title = 2131297483;
  public static final int position_expiration_value;
  public static final int position_fpl;
  /**
   * The ten position_history_* fields are all blank and take 2131297486 to 2131297495.
   * position_list_item is inline at 2131297496.
   */
  public static final int position_history_date_panel;
  public static final int position_history_date_spinner;
  public static final int position_history_direction_spinner;
  public static final int position_history_from_date;
  public static final int position_history_list;
  public static final int position_history_to_date;
  public static final int position_history_total_pl_layout;
  public static final int position_history_total_pl_question;
  public static final int position_history_total_pl_title;
  public static final int position_history_total_pl_view;
  public static final int position_list_item = 2131297496;
  public static final int position_modify_fill_price_panel;
  public static final int position_modify_pl_panel;
  public static final int position_modify_price_change_percentage_panel;
  public static final int position_quantity = 2131297500;
  public static final int position_risk_warning_buttons_container = 2131297501;
  /**
   * positions gets 2131297502, one below positionsTab at 2131297503. positions_count follows at
   * 2131297504 because 'T' sorts below '_'.
   */
  public static final int positions;
  public static final int positionsTab = 2131297503;
  public static final int positions_count = 2131297504;
  public static final int positions_count_icon = 2131297505;
  public static final int positions_fragment;
  public static final int postLayout = 2131297507;
  /**
   * The pr_* fields take 2131297508 to 2131297517. pr_email_container (2131297509) and
   * pr_step_thank_you_title (2131297516) are inline.
   */
  public static final int pr_back_to_login_button;
  public static final int pr_email_container = 2131297509;
  public static final int pr_email_info;
  public static final int pr_email_input;
  public static final int pr_link_emailed;
  public static final int pr_signup_button;
  public static final int pr_step_email;
  public static final int pr_step_thank_you;
  public static final int pr_step_thank_you_title = 2131297516;
  public static final int pr_submit_button;
  public static final int pre_registration_container = 2131297518;
  public static final int pre_registration_message;
  public static final int pre_registration_terms;
  public static final int pre_registration_without_bonus;
  public static final int price = 2131297522;
  public static final int price_alert_items_list;
  public static final int price_change_percentage_value;
  public static final int price_lock = 2131297525;
  public static final int progressBar = 2131297526;
  public static final int progress_bar = 2131297527;
  public static final int progress_circular = 2131297528;
  public static final int progress_horizontal = 2131297529;
  public static final int progress_indication_layout = 2131297530;
  public static final int progress_indication_view;
  public static final int progress_layout = 2131297532;
  public static final int progress_message;
  public static final int progress_panel;
  /**
   * promo_code_edit_text_container is 2131297535, and promotions_* follows at 2131297536 to
   * 2131297539. 'promo_' sorts below 'promot'.
   */
  public static final int promo_code_edit_text_container;
  public static final int promotions_container;
  public static final int promotions_email_checkbox;
  public static final int promotions_push_checkbox;
  public static final int promotions_sms_checkbox;
  public static final int protection_order = 2131297540;
  public static final int protection_orders_data_layout = 2131297541;
  public static final int protection_orders_layout;
  public static final int protection_orders_strut = 2131297543;
  public static final int provider_checkbox = 2131297544;
  public static final int provider_checkbox_container = 2131297545;
  public static final int provider_name = 2131297546;
  public static final int providers_list = 2131297547;
  public static final int quantity = 2131297548;
  /**
   * The four questionnaire_* fields are 2131297549 to 2131297552, before
   * quick_quote_recently_used_text at 2131297553.
   */
  public static final int questionnaire_container;
  public static final int questionnaire_container_error;
  public static final int questionnaire_scroll;
  public static final int questionnaire_submit_button;
  public static final int quick_quote_recently_used_text = 2131297553;
  public static final int quick_quotes_edit_text = 2131297554;
  public static final int quick_quotes_fragment = 2131297555;
  public static final int quick_quotes_header = 2131297556;
  public static final int quick_quotes_list_view_recentlyUsed = 2131297557;
  public static final int quick_quotes_not_found = 2131297558;
  /**
   * The quiz_* fields take 2131297559 to 2131297575. quiz_container (2131297561) and
   * quiz_step_container (2131297572) are inline.
   */
  public static final int quiz_answer_checkbox;
  public static final int quiz_answer_name;
  public static final int quiz_container = 2131297561;
  public static final int quiz_footer_button;
  public static final int quiz_footer_button_container;
  public static final int quiz_message_first;
  public static final int quiz_message_second;
  public static final int quiz_not_passed_message_first;
  public static final int quiz_not_passed_message_second;
  public static final int quiz_page_container;
  public static final int quiz_page_next;
  public static final int quiz_page_previous;
  public static final int quiz_progress_container;
  public static final int quiz_step_container = 2131297572;
  public static final int quiz_step_list_view;
  public static final int quiz_step_title;
  public static final int quiz_view_pager;
  public static final int quote = 2131297576;
  /**
   * quoteAskPrice and quoteBidPrice get 2131297577 and 2131297578, after quote at 2131297576 and
   * before the inline quoteDetailsParams.
   */
  public static final int quoteAskPrice;
  public static final int quoteBidPrice;
  public static final int quoteDetailsParams = 2131297579;
  public static final int quoteListItem = 2131297580;
  public static final int quoteSymbolText = 2131297581;
  public static final int quoteTreeRecentlyUsedItemText = 2131297582;
  public static final int quote_ask_title = 2131297583;
  public static final int quote_ask_value = 2131297584;
  public static final int quote_bid_ask_row = 2131297585;
  public static final int quote_bid_title = 2131297586;
  public static final int quote_bid_value = 2131297587;
  public static final int quote_buy_button = 2131297588;
  public static final int quote_close = 2131297589;
  public static final int quote_close_title = 2131297590;
  public static final int quote_close_value;
  public static final int quote_daily_high = 2131297592;
  public static final int quote_daily_low = 2131297593;
  public static final int quote_details_details = 2131297594;
  public static final int quote_details_divider = 2131297595;
  public static final int quote_details_header = 2131297596;
  public static final int quote_details_insurance_question_mark;
  public static final int quote_details_pager = 2131297598;
  public static final int quote_direction = 2131297599;
  public static final int quote_direction_image_left = 2131297600;
  public static final int quote_direction_image_right = 2131297601;
  public static final int quote_header_container = 2131297602;
  public static final int quote_high_title = 2131297603;
  public static final int quote_high_value;
  public static final int quote_last_value = 2131297605;
  public static final int quote_low_title = 2131297606;
  public static final int quote_low_value;
  public static final int quote_net_change;
  public static final int quote_open = 2131297609;
  public static final int quote_open_title = 2131297610;
  public static final int quote_open_value;
  public static final int quote_percent_change;
  public static final int quote_sell_button = 2131297613;
  public static final int quote_symbol = 2131297614;
  public static final int quote_table_divider = 2131297615;
  public static final int quote_volume = 2131297616;
  public static final int quote_volume_value = 2131297617;
  public static final int quotesDelayImage = 2131297618;
  public static final int quotesTab = 2131297619;
  /**
   * quotes_manage_edit_text is 2131297620. Every quotes* name comes after the quote_* ones, since
   * 'quote_' sorts below 'quotes'.
   */
  public static final int quotes_manage_edit_text;
  public static final int quotes_manage_search_result = 2131297621;
  public static final int radio = 2131297622;
  public static final int radio_select_group = 2131297623;
  /**
   * The four radio_view_holder_* fields are 2131297624 to 2131297627. range resumes inline at
   * 2131297628.
   */
  public static final int radio_view_holder_desc;
  public static final int radio_view_holder_error;
  public static final int radio_view_holder_items_container;
  public static final int radio_view_holder_title;
  public static final int range = 2131297628;
  public static final int range_column = 2131297629;
  public static final int range_layout = 2131297630;
  public static final int range_picker = 2131297631;
  public static final int range_text = 2131297632;
  public static final int rate_app_dialog_iv = 2131297633;
  public static final int rate_app_dialog_message;
  public static final int rate_app_dialog_title;
  public static final int rectangles = 2131297637;
  /**
   * red_warning_text_field gets 2131297638. The registration_* fields then take 2131297639 to
   * 2131297646, and registration_leverage_no_choice_header is inline at 2131297647.
   */
  public static final int red_warning_text_field;
  public static final int registration_cancel_button;
  public static final int registration_deposit_amount_error;
  public static final int registration_deposit_button;
  public static final int registration_deposit_currency;
  public static final int registration_deposit_header;
  public static final int registration_deposit_input;
  public static final int registration_deposit_up_to_info;
  public static final int registration_leverage_links;
  public static final int registration_leverage_no_choice_header = 2131297647;

  // Declares public static final integer view identifiers, mostly for registration, sign-up,
  // risk warning, schedule, search and showcase screens.
  public static final int registration_leverage_no_choice_top_container = 2131297648;
  /**
   * registration_safecap_leverage_links is 2131297649. It comes after both
   * registration_leverage_no_choice_* ids, because 'l' sorts below 's'.
   */
  public static final int registration_safecap_leverage_links;
  public static final int regulated_provider_container = 2131297650;
  public static final int regulated_provider_image = 2131297651;
  public static final int regulated_provider_text = 2131297652;
  public static final int reminder_body_input_view;
  public static final int reminder_title_input_view;
  public static final int remove = 2131297655;
  public static final int remove_indicator = 2131297656;
  /**
   * The seven request_* fields take 2131297657 to 2131297663. required_margin resumes inline at
   * 2131297664.
   */
  public static final int request_account_view;
  public static final int request_action_view;
  public static final int request_amount_view;
  public static final int request_date_view;
  public static final int request_method_view;
  public static final int request_status_image_view;
  public static final int request_status_view;
  public static final int required_margin = 2131297664;
  public static final int required_margin_label = 2131297665;
  public static final int restore_password_description = 2131297666;
  public static final int restore_password_email_input = 2131297667;
  public static final int restore_password_header = 2131297668;
  /**
   * result_error_layout, result_error_view and result_success_layout get 2131297669 to 2131297671.
   */
  public static final int result_error_layout;
  public static final int result_error_view;
  public static final int result_success_layout;
  public static final int reverseSawtooth = 2131297672;
  public static final int revoke_withdrawal_method_bottom_container = 2131297673;
  public static final int revoke_withdrawal_method_button;
  public static final int right = 2131297675;
  public static final int right_action;
  public static final int right_icon = 2131297677;
  public static final int right_side = 2131297678;
  public static final int right_side_bar = 2131297679;
  public static final int right_side_bar_container = 2131297680;
  public static final int right_side_menu;
  public static final int risk_caution_accept = 2131297682;
  /**
   * risk_caution_accept_checkbox through _error are 2131297683 to 2131297685. They follow the
   * inline risk_caution_accept at 2131297682.
   */
  public static final int risk_caution_accept_checkbox;
  public static final int risk_caution_accept_desc;
  public static final int risk_caution_accept_error;
  /**
   * The risk_warning_* fields take 2131297686 to 2131297695. risk_warning_items_container
   * (2131297693) is the only inline one.
   */
  public static final int risk_warning_cancel_button;
  public static final int risk_warning_click_help;
  public static final int risk_warning_header;
  public static final int risk_warning_hint;
  public static final int risk_warning_info;
  public static final int risk_warning_input_field;
  public static final int risk_warning_input_field_error;
  public static final int risk_warning_items_container = 2131297693;
  public static final int risk_warning_proceed_button;
  public static final int risk_warning_text;
  /**
   * rootLayout (2131297696) comes before root_layout (2131297697) because 'L' (76) sorts below '_'
   * (95).
   */
  public static final int rootLayout;
  public static final int root_layout;
  public static final int rounded = 2131297698;
  public static final int row = 2131297699;
  public static final int row_index_key = 2131297700;
  public static final int row_reverse = 2131297701;
  public static final int save_btn;
  public static final int save_button_saving_completed;
  public static final int save_button_saving_failed;
  public static final int save_non_transition_alpha = 2131297705;
  public static final int save_overlay_view = 2131297706;
  public static final int saving_indicator;
  public static final int sawtooth = 2131297708;
  public static final int scale = 2131297709;
  /**
   * The schedule_day_* ids follow name order, not weekday order. The fri group is 2131297711 to
   * 2131297714, then mon, thu, tue and wed. In each day, the _switch id comes before the full day
   * name, since '_' sorts below 'd'.
   */
  public static final int schedule_container;
  public static final int schedule_day_fri_end;
  public static final int schedule_day_fri_start;
  public static final int schedule_day_fri_switch;
  public static final int schedule_day_friday;
  public static final int schedule_day_mon_end;
  public static final int schedule_day_mon_start;
  public static final int schedule_day_mon_switch;
  public static final int schedule_day_monday;
  public static final int schedule_day_thu_end;
  public static final int schedule_day_thu_start;
  public static final int schedule_day_thu_switch;
  public static final int schedule_day_thursday;
  public static final int schedule_day_tue_end;
  public static final int schedule_day_tue_start;
  public static final int schedule_day_tue_switch;
  public static final int schedule_day_tuesday;
  public static final int schedule_day_wed_end;
  public static final int schedule_day_wed_start;
  public static final int schedule_day_wed_switch;
  public static final int schedule_day_wednesday;
  public static final int schedule_note = 2131297731;
  public static final int schedule_title;
  public static final int screen = 2131297733;
  public static final int scrill_beneficiary_name_view = 2131297734;
  public static final int scrill_comment_view = 2131297735;
  public static final int scrill_money_bookers_email_view = 2131297736;
  public static final int scroll = 2131297737;
  public static final int scrollIndicatorDown = 2131297738;
  public static final int scrollIndicatorUp = 2131297739;
  public static final int scrollView = 2131297740;
  public static final int scrollable = 2131297741;
  public static final int search_badge = 2131297742;
  public static final int search_bar = 2131297743;
  public static final int search_button = 2131297744;
  /**
   * search_clear_all is 2131297745, between search_button (2131297744) and search_close_btn
   * (2131297746).
   */
  public static final int search_clear_all;
  public static final int search_close_btn = 2131297746;
  public static final int search_edit_frame = 2131297747;
  public static final int search_field_divider;
  public static final int search_footer_view = 2131297749;
  public static final int search_fragment;
  public static final int search_go_btn = 2131297751;
  public static final int search_icon;
  public static final int search_input_container;
  public static final int search_input_field = 2131297754;
  public static final int search_item_name = 2131297755;
  public static final int search_mag_icon = 2131297756;
  public static final int search_nested_graph = 2131297757;
  public static final int search_plate = 2131297758;
  public static final int search_progress = 2131297759;
  public static final int search_progress_message = 2131297760;
  public static final int search_result_list;
  public static final int search_src_text = 2131297762;
  public static final int search_voice_btn = 2131297763;
  public static final int second_guideline;
  public static final int secure_platform_container = 2131297765;
  public static final int secure_platform_image = 2131297766;
  public static final int secure_platform_text = 2131297767;
  public static final int security_answer_text = 2131297768;
  public static final int security_answer_text_error = 2131297769;
  public static final int security_privacy_standards_container = 2131297770;
  public static final int security_privacy_standards_image = 2131297771;
  public static final int security_privacy_standards_text = 2131297772;
  public static final int security_question_spinner = 2131297773;
  public static final int see_leverage_message_tv;
  public static final int select_dialog_listview = 2131297775;
  public static final int selected = 2131297776;
  public static final int selected_view = 2131297777;
  public static final int sell = 2131297778;
  /**
   * sell_rate gets 2131297779, between sell (2131297778) and sell_value (2131297780).
   */
  public static final int sell_rate;
  public static final int sell_value = 2131297780;
  /**
   * The five sentiment_* fields are 2131297781 to 2131297785. servers_list_view resumes inline at
   * 2131297786.
   */
  public static final int sentiment_buy_line;
  public static final int sentiment_layout;
  public static final int sentiment_question_mark;
  public static final int sentiment_sell_line;
  public static final int sentiment_title_view;
  public static final int servers_list_view = 2131297786;
  public static final int set_value = 2131297787;
  /**
   * short_reg_* gets 2131297788 and 2131297789. short_registration_* follows from 2131297790,
   * since 'short_reg_' sorts below 'short_regi'. short_sign_up_password_confirmation_container
   * ends the group at 2131297808.
   */
  public static final int short_reg_full_name_til;
  public static final int short_reg_risk_warn_text;
  public static final int short_registration_account_exists;
  public static final int short_registration_confirm_password;
  public static final int short_registration_confirm_password_error;
  public static final int short_registration_email;
  public static final int short_registration_email_error;
  public static final int short_registration_footer_container = 2131297795;
  public static final int short_registration_footer_submit_button;
  public static final int short_registration_full_name;
  public static final int short_registration_full_name_error;
  public static final int short_registration_marketing_program_container;
  public static final int short_registration_marketing_program_error;
  public static final int short_registration_marketing_program_text;
  public static final int short_registration_password;
  public static final int short_registration_password_error;
  public static final int short_registration_promo_code;
  public static final int short_registration_promo_code_error;
  public static final int short_registration_promo_section;
  public static final int short_registration_security_container;
  public static final int short_sign_up_password_confirmation_container;
  public static final int shortcut = 2131297809;
  public static final int showCustom = 2131297810;
  public static final int showHome = 2131297811;
  public static final int showTitle = 2131297812;
  public static final int show_in_timescale_list = 2131297813;
  public static final int show_in_timescale_list_layout = 2131297814;
  public static final int show_indicators = 2131297815;
  public static final int show_legend = 2131297816;
  public static final int show_messages = 2131297817;
  public static final int show_messages_layout = 2131297818;
  public static final int show_portfolio = 2131297819;
  public static final int showcase_background_view;
  public static final int showcase_container = 2131297821;
  public static final int showcase_description_view;
  public static final int showcase_details = 2131297823;
  public static final int showcase_details_text = 2131297824;
  public static final int showcase_got_it;
  public static final int showcase_indicator;
  public static final int showcase_last_page_button;
  public static final int showcase_sign_up_header = 2131297828;
  public static final int showcase_sign_up_view_pager = 2131297829;
  public static final int showcase_skip_button = 2131297830;
  public static final int showcase_title = 2131297831;
  public static final int showcase_title_icon_view;
  public static final int showcase_title_text = 2131297833;
  public static final int showcase_title_view;
  public static final int showcase_view_pager;
  public static final int sideLabel = 2131297836;
  public static final int sign_up_acceptable_risk_reward_profile_container = 2131297837;
  public static final int sign_up_acceptable_risk_reward_profile_error = 2131297838;
  public static final int sign_up_acceptable_risk_reward_profile_spinner = 2131297839;
  public static final int sign_up_acceptable_risk_reward_profile_title = 2131297840;
  /**
   * sign_up_account_company_spinner is 2131297841. It follows the inline
   * sign_up_acceptable_risk_reward_profile_* ids (2131297837 to 2131297840), because 'acce' sorts
   * below 'acco'.
   */
  public static final int sign_up_account_company_spinner;
  public static final int sign_up_account_currency_spinner;
  public static final int sign_up_address;
  public static final int sign_up_address_error;
  public static final int sign_up_amount_of_initial_deposit;
  public static final int sign_up_amount_of_initial_deposit_error;
  public static final int sign_up_amount_of_initial_deposit_title;
  public static final int sign_up_anticipated_account_turnover_container = 2131297848;
  public static final int sign_up_anticipated_account_turnover_details;
  public static final int sign_up_anticipated_account_turnover_details_error;
  public static final int sign_up_anticipated_account_turnover_error;
  public static final int sign_up_anticipated_account_turnover_question;
  public static final int sign_up_anticipated_account_turnover_spinner;
  public static final int sign_up_anticipated_account_turnover_title;
  public static final int sign_up_apple_container = 2131297855;
  public static final int sign_up_apple_error;
  public static final int sign_up_apple_spinner;
  public static final int sign_up_apple_title;
  public static final int sign_up_bull_market_container = 2131297859;
  public static final int sign_up_bull_market_error = 2131297860;
  public static final int sign_up_bull_market_spinner = 2131297861;
  public static final int sign_up_bull_market_title = 2131297862;
  public static final int sign_up_cancel_button;
  public static final int sign_up_cfd_trading_container = 2131297864;
  public static final int sign_up_cfd_trading_error;
  public static final int sign_up_cfd_trading_spinner;
  public static final int sign_up_cfd_trading_title;
  public static final int sign_up_citizenship_container = 2131297868;
  public static final int sign_up_citizenship_error;
  public static final int sign_up_citizenship_spinner;
  public static final int sign_up_citizenship_title;
  public static final int sign_up_city;
  public static final int sign_up_city_error;
  public static final int sign_up_commodities_volume_2years_container = 2131297874;
  public static final int sign_up_commodities_volume_2years_details;
  public static final int sign_up_commodities_volume_2years_details_error;
  public static final int sign_up_commodities_volume_2years_error;
  public static final int sign_up_commodities_volume_2years_spinner;
  public static final int sign_up_commodities_volume_2years_title;
  public static final int sign_up_commodities_with_leverage_container = 2131297880;
  public static final int sign_up_commodities_with_leverage_error;
  public static final int sign_up_commodities_with_leverage_spinner;
  public static final int sign_up_commodities_with_leverage_title;
  public static final int sign_up_confirm_password = 2131297884;
  public static final int sign_up_confirm_password_error = 2131297885;
  public static final int sign_up_congrats_mid_score_links_divide_view;
  public static final int sign_up_congrats_mid_score_links_view;
  public static final int sign_up_congrats_mid_score_message;
  public static final int sign_up_congrats_mid_score_note;
  public static final int sign_up_congratulations_container;
  public static final int sign_up_congratulations_title;
  public static final int sign_up_countries_of_activities_container = 2131297892;
  public static final int sign_up_countries_of_activities_error = 2131297893;
  public static final int sign_up_countries_of_activities_til = 2131297894;
  public static final int sign_up_countries_of_activities_title = 2131297895;
  public static final int sign_up_country_code = 2131297896;
  /**
   * sign_up_country_error gets 2131297897, one above the inline sign_up_country_code at
   * 2131297896. sign_up_country_of_tax* follows at 2131297898 to 2131297902.
   */
  public static final int sign_up_country_error;
  public static final int sign_up_country_of_tax;
  public static final int sign_up_country_of_tax_container;
  public static final int sign_up_country_of_tax_error;
  public static final int sign_up_country_of_tax_spinner;
  public static final int sign_up_country_of_tax_title;
  public static final int sign_up_country_spinner;
  public static final int sign_up_country_title = 2131297904;
  public static final int sign_up_created_account_desc;
  public static final int sign_up_date_of_birth;
  public static final int sign_up_date_of_birth_container = 2131297907;
  public static final int sign_up_date_of_birth_desc = 2131297908;
  public static final int sign_up_date_of_birth_error;
  public static final int sign_up_derivatives_leverage_container = 2131297910;
  public static final int sign_up_derivatives_leverage_error = 2131297911;
  public static final int sign_up_derivatives_leverage_spinner = 2131297912;
  public static final int sign_up_derivatives_leverage_title = 2131297913;
  /**
   * The eight blank sign_up_different_withdrawals_destination_* fields take 2131297914 to
   * 2131297921. The inline _title is 2131297922.
   */
  public static final int sign_up_different_withdrawals_destination_desc_country_error;
  public static final int sign_up_different_withdrawals_destination_desc_country_spinner;
  public static final int sign_up_different_withdrawals_destination_desc_error;
  public static final int sign_up_different_withdrawals_destination_desc_value;
  public static final int sign_up_different_withdrawals_destination_error;
  public static final int sign_up_different_withdrawals_destination_radio_button_no;
  public static final int sign_up_different_withdrawals_destination_radio_button_yes;
  public static final int sign_up_different_withdrawals_destination_radio_group;
  public static final int sign_up_different_withdrawals_destination_title = 2131297922;
  public static final int sign_up_e_verification_checkbox;
  public static final int sign_up_e_verification_container = 2131297924;
  public static final int sign_up_e_verification_desc;
  public static final int sign_up_e_verification_question;
  public static final int sign_up_email = 2131297927;
  public static final int sign_up_email_error = 2131297928;
  public static final int sign_up_employer_business = 2131297929;
  public static final int sign_up_employer_business_error = 2131297930;
  public static final int sign_up_employment_status_container = 2131297931;
  public static final int sign_up_employment_status_details;
  public static final int sign_up_employment_status_details_error;
  public static final int sign_up_employment_status_details_title;
  public static final int sign_up_employment_status_error;
  public static final int sign_up_employment_status_spinner;
  public static final int sign_up_employment_status_title;
  public static final int sign_up_estimated_gross_income_details;
  public static final int sign_up_estimated_gross_income_details_error;
  public static final int sign_up_estimated_gross_income_error;
  public static final int sign_up_estimated_gross_income_spinner;
  public static final int sign_up_estimated_gross_income_title;
  public static final int sign_up_eur_usd_buy_container = 2131297943;
  public static final int sign_up_eur_usd_buy_error = 2131297944;
  public static final int sign_up_eur_usd_buy_spinner = 2131297945;
  public static final int sign_up_eur_usd_buy_title = 2131297946;
  public static final int sign_up_familiar_service_types_container = 2131297947;
  public static final int sign_up_familiar_service_types_til;
  public static final int sign_up_fb_container = 2131297949;
  public static final int sign_up_fb_error;
  public static final int sign_up_fb_spinner;
  public static final int sign_up_fb_title;
  public static final int sign_up_field_of_study_details;
  public static final int sign_up_field_of_study_details_error;
  public static final int sign_up_field_of_study_error;
  public static final int sign_up_field_of_study_spinner;
  public static final int sign_up_field_of_study_title = 2131297957;
  public static final int sign_up_first_name;
  public static final int sign_up_first_name_error;
  public static final int sign_up_footer_button;
  public static final int sign_up_footer_container = 2131297961;
  public static final int sign_up_forex_volume_2years_container = 2131297962;
  public static final int sign_up_forex_volume_2years_details;
  public static final int sign_up_forex_volume_2years_details_error;
  public static final int sign_up_forex_volume_2years_error;
  public static final int sign_up_forex_volume_2years_spinner;
  public static final int sign_up_forex_volume_2years_title;
  public static final int sign_up_forex_with_leverage_container = 2131297968;
  public static final int sign_up_forex_with_leverage_error;
  public static final int sign_up_forex_with_leverage_spinner;
  public static final int sign_up_forex_with_leverage_title;
  public static final int sign_up_frequency_trading_with_leveraged_products_container = 2131297972;
  public static final int sign_up_frequency_trading_with_leveraged_products_error;
  public static final int sign_up_frequency_trading_with_leveraged_products_spinner;
  public static final int sign_up_frequency_trading_with_leveraged_products_title;
  public static final int sign_up_full_name_container;
  public static final int sign_up_get_bonus_title;
  public static final int sign_up_has_experience_container = 2131297978;
  public static final int sign_up_has_experience_error;
  public static final int sign_up_has_experience_radio_button_no;
  public static final int sign_up_has_experience_radio_button_yes;
  public static final int sign_up_has_experience_radio_group;
  public static final int sign_up_has_experience_title = 2131297983;
  public static final int sign_up_have_more_than_one_tin_checkbox;
  public static final int sign_up_have_more_than_one_tin_error = 2131297985;
  public static final int sign_up_header = 2131297986;
  /**
   * The sign_up_incoming_funds_origin_* fields take 2131297987 to 2131297991. The inline _title at
   * 2131297990 sits between _error and _value, since 't' falls between 'e' and 'v'.
   */
  public static final int sign_up_incoming_funds_origin_country_error;
  public static final int sign_up_incoming_funds_origin_country_spinner;
  public static final int sign_up_incoming_funds_origin_error;
  public static final int sign_up_incoming_funds_origin_title = 2131297990;
  public static final int sign_up_incoming_funds_origin_value;
  public static final int sign_up_industry_details;
  public static final int sign_up_industry_details_error;
  public static final int sign_up_industry_error;
  public static final int sign_up_industry_spinner;
  public static final int sign_up_industry_title;
  public static final int sign_up_investment_objectives_container = 2131297997;
  public static final int sign_up_investment_objectives_error = 2131297998;
  public static final int sign_up_investment_objectives_spinner = 2131297999;
  public static final int sign_up_investment_objectives_title = 2131298000;
  public static final int sign_up_italian_fiscal_code;
  public static final int sign_up_italian_fiscal_code_container = 2131298002;
  public static final int sign_up_italian_fiscal_code_error;
  public static final int sign_up_italian_fiscal_code_hint;
  public static final int sign_up_last_name;
  public static final int sign_up_last_name_error;
  public static final int sign_up_level_of_education_container = 2131298007;
  public static final int sign_up_level_of_education_error;
  public static final int sign_up_level_of_education_spinner;
  public static final int sign_up_level_of_education_title = 2131298010;
  public static final int sign_up_leverage_average_level_container = 2131298011;
  public static final int sign_up_leverage_average_level_error;
  public static final int sign_up_leverage_average_level_spinner;
  public static final int sign_up_leverage_average_level_title = 2131298014;
  public static final int sign_up_leverage_behavior_container = 2131298015;
  public static final int sign_up_leverage_behavior_error;
  public static final int sign_up_leverage_behavior_spinner;
  public static final int sign_up_leverage_behavior_title = 2131298018;
  public static final int sign_up_leverage_done_btn_container;
  public static final int sign_up_leverage_done_button;
  public static final int sign_up_leverage_magnifies_both_gains_and_losses = 2131298021;
  public static final int sign_up_leverage_magnifies_both_gains_and_losses_error;
  public static final int sign_up_leverage_magnifies_both_gains_and_losses_spinner;
  public static final int sign_up_leverage_max_position_container = 2131298024;
  public static final int sign_up_leverage_max_position_error;
  public static final int sign_up_leverage_max_position_spinner;
  public static final int sign_up_leverage_max_position_title;
  public static final int sign_up_leverage_selection_container = 2131298028;
  public static final int sign_up_leveraged_trades_in_cfd_container = 2131298029;
  public static final int sign_up_leveraged_trades_in_cfd_error = 2131298030;
  public static final int sign_up_leveraged_trades_in_cfd_spinner = 2131298031;
  public static final int sign_up_leveraged_trades_in_cfd_title = 2131298032;
  public static final int sign_up_lose_reaction_container = 2131298033;
  public static final int sign_up_lose_reaction_error = 2131298034;
  public static final int sign_up_lose_reaction_spinner = 2131298035;
  public static final int sign_up_lose_reaction_title = 2131298036;
  public static final int sign_up_maintain_tin_container = 2131298037;
  /**
   * The sign_up_maintain_tin_* fields get 2131298038 to 2131298045. The last,
   * sign_up_maintain_tin_tooltip at 2131298045, is 0x7f0906fd, one below the hex literal that
   * follows.
   */
  public static final int sign_up_maintain_tin_error;
  public static final int sign_up_maintain_tin_question;
  public static final int sign_up_maintain_tin_radio_button_no;
  public static final int sign_up_maintain_tin_radio_button_yes;
  public static final int sign_up_maintain_tin_radio_group;
  public static final int sign_up_maintain_tin_title;
  public static final int sign_up_maintain_tin_title_container;
  public static final int sign_up_maintain_tin_tooltip;

  // View identifier constants.
  public static final int sign_up_marital_status_container = 0x7f0906fe;
  /**
   * Hex literals resume here. sign_up_marital_status_container is 0x7f0906fe, and this field gets
   * 2131298047, which is 0x7f0906ff. The spinner gets 2131298048 (0x7f090700), and the title is
   * 0x7f090701.
   */
  public static final int sign_up_marital_status_error;
  public static final int sign_up_marital_status_spinner;
  public static final int sign_up_marital_status_title = 0x7f090701;
  public static final int sign_up_messages_and_updates_checkbox;
  public static final int sign_up_messages_and_updates_container = 0x7f090703;
  public static final int sign_up_messages_and_updates_desc;
  public static final int sign_up_nationality_container = 0x7f090705;
  public static final int sign_up_nationality_error;
  public static final int sign_up_nationality_spinner;
  public static final int sign_up_nationality_title = 0x7f090708;
  public static final int sign_up_nature_of_transactions_container = 0x7f090709;
  public static final int sign_up_nature_of_transactions_details;
  public static final int sign_up_nature_of_transactions_details_error;
  public static final int sign_up_nature_of_transactions_error;
  public static final int sign_up_nature_of_transactions_spinner;
  public static final int sign_up_nature_of_transactions_title = 0x7f09070e;
  public static final int sign_up_net_disposable_income_details;
  public static final int sign_up_net_disposable_income_details_error;
  public static final int sign_up_net_disposable_income_error;
  public static final int sign_up_net_disposable_income_spinner;
  public static final int sign_up_net_disposable_income_title = 0x7f090713;
  public static final int sign_up_net_worth_container = 0x7f090714;
  public static final int sign_up_net_worth_details;
  public static final int sign_up_net_worth_details_error;
  public static final int sign_up_net_worth_error;
  public static final int sign_up_net_worth_spinner;
  public static final int sign_up_net_worth_title;
  public static final int sign_up_no_tin_reason_container = 0x7f09071a;
  public static final int sign_up_no_tin_reason_details;
  public static final int sign_up_no_tin_reason_details_error;
  public static final int sign_up_no_tin_reason_error;
  public static final int sign_up_no_tin_reason_hint;
  public static final int sign_up_no_tin_reason_spinner;
  public static final int sign_up_no_tin_reason_title = 0x7f090720;
  public static final int sign_up_occupation = 0x7f090721;
  public static final int sign_up_occupation_error = 0x7f090722;
  public static final int sign_up_order_type_container = 0x7f090723;
  public static final int sign_up_order_type_error = 0x7f090724;
  public static final int sign_up_order_type_spinner = 0x7f090725;
  public static final int sign_up_order_type_title = 0x7f090726;
  public static final int sign_up_origin_of_funds_container = 0x7f090727;
  public static final int sign_up_origin_of_funds_spinner = 0x7f090728;
  public static final int sign_up_origin_of_funds_spinner_container = 0x7f090729;
  public static final int sign_up_origin_of_funds_spinner_error = 0x7f09072a;
  public static final int sign_up_origin_of_funds_spinner_title = 0x7f09072b;
  /**
   * sign_up_origin_of_funds_til is 2131298092, which is 0x7f09072c. That is one above
   * spinner_title at 0x7f09072b and one below the title at 0x7f09072d.
   */
  public static final int sign_up_origin_of_funds_til;
  public static final int sign_up_origin_of_funds_title = 0x7f09072d;
  public static final int sign_up_origin_of_income_container = 0x7f09072e;
  public static final int sign_up_pager_image = 0x7f09072f;
  public static final int sign_up_password = 0x7f090730;
  public static final int sign_up_password_error = 0x7f090731;
  public static final int sign_up_past_2years_have_container = 0x7f090732;
  /**
   * sign_up_past_2years_have_error is 2131298099 (0x7f090733), and the spinner is 2131298100
   * (0x7f090734). They sit between container (0x7f090732) and title (0x7f090735).
   */
  public static final int sign_up_past_2years_have_error;
  public static final int sign_up_past_2years_have_spinner;
  public static final int sign_up_past_2years_have_title = 0x7f090735;
  public static final int sign_up_per_error;
  public static final int sign_up_per_radio_button_no;
  public static final int sign_up_per_radio_button_yes;
  public static final int sign_up_per_radio_group;
  public static final int sign_up_per_title = 0x7f09073a;
  public static final int sign_up_personal_info_checkbox = 0x7f09073b;
  public static final int sign_up_personal_info_container = 0x7f09073c;
  public static final int sign_up_personal_info_desc = 0x7f09073d;
  public static final int sign_up_personal_info_error = 0x7f09073e;
  /**
   * sign_up_phone is 2131298111 (0x7f09073f), directly after sign_up_personal_info_error at
   * 0x7f09073e. The other three sign_up_phone_* fields follow at 0x7f090740 to 0x7f090742.
   */
  public static final int sign_up_phone;
  public static final int sign_up_phone_code;
  public static final int sign_up_phone_error;
  public static final int sign_up_phone_item_container;
  public static final int sign_up_place_of_birth_container = 0x7f090743;
  public static final int sign_up_place_of_birth_error;
  public static final int sign_up_place_of_birth_spinner;
  public static final int sign_up_place_of_birth_title;
  public static final int sign_up_policy_checkbox;
  public static final int sign_up_policy_checkbox_error = 0x7f090748;
  public static final int sign_up_policy_container = 0x7f090749;
  public static final int sign_up_policy_desc;
  public static final int sign_up_policy_divider;
  public static final int sign_up_policy_error;
  public static final int sign_up_policy_text = 0x7f09074d;
  public static final int sign_up_politically_exposed_container = 0x7f09074e;
  public static final int sign_up_politically_exposed_details;
  public static final int sign_up_politically_exposed_details_error;
  public static final int sign_up_politically_exposed_error;
  public static final int sign_up_politically_exposed_radio_button_no;
  public static final int sign_up_politically_exposed_radio_button_yes;
  public static final int sign_up_politically_exposed_radio_group;
  public static final int sign_up_politically_exposed_title;
  public static final int sign_up_politically_exposed_tooltip;
  public static final int sign_up_position_container = 0x7f090757;
  public static final int sign_up_position_details = 0x7f090758;
  public static final int sign_up_position_details_error = 0x7f090759;
  public static final int sign_up_position_error = 0x7f09075a;
  public static final int sign_up_position_spinner = 0x7f09075b;
  public static final int sign_up_position_title = 0x7f09075c;
  /**
   * sign_up_promo_code_error is 2131298141 (0x7f09075d), one above sign_up_position_title at
   * 0x7f09075c. The provide_* fields follow through 0x7f090764.
   */
  public static final int sign_up_promo_code_error;
  public static final int sign_up_promo_code_value;
  public static final int sign_up_provide_second_tin_error;
  public static final int sign_up_provide_secondary_tin;
  public static final int sign_up_provide_tin;
  public static final int sign_up_provide_tin_error;
  public static final int sign_up_provide_usa_tin;
  public static final int sign_up_provide_usa_tin_error;
  public static final int sign_up_qualification_level_container = 0x7f090765;
  /**
   * sign_up_qualification_level_error is 2131298150 (0x7f090766). The spinner is 2131298154
   * (0x7f09076a), after the inline multi_* ids, since 'e' < 'm' < 's'.
   */
  public static final int sign_up_qualification_level_error;
  public static final int sign_up_qualification_level_multi_container = 0x7f090767;
  public static final int sign_up_qualification_level_multi_til = 0x7f090768;
  public static final int sign_up_qualification_level_multi_title = 0x7f090769;
  public static final int sign_up_qualification_level_spinner;
  public static final int sign_up_qualification_level_title = 0x7f09076b;
  public static final int sign_up_questionnaire_info_checkbox = 0x7f09076c;
  public static final int sign_up_questionnaire_info_container = 0x7f09076d;
  public static final int sign_up_questionnaire_info_desc = 0x7f09076e;
  public static final int sign_up_questionnaire_info_error = 0x7f09076f;
  public static final int sign_up_reason_for_account_container = 0x7f090770;
  /**
   * The reason_for_account_* fields and sign_up_referral_code_expander take 2131298161 to
   * 2131298166, that is 0x7f090771 to 0x7f090776. sign_up_regulation_desc_container resumes at
   * 0x7f090777.
   */
  public static final int sign_up_reason_for_account_details;
  public static final int sign_up_reason_for_account_details_error;
  public static final int sign_up_reason_for_account_error;
  public static final int sign_up_reason_for_account_spinner;
  public static final int sign_up_reason_for_account_title;
  public static final int sign_up_referral_code_expander;
  public static final int sign_up_regulation_desc_container = 0x7f090777;
  public static final int sign_up_regulation_desc_title = 0x7f090778;
  public static final int sign_up_risk_checkbox = 0x7f090779;
  public static final int sign_up_risk_container = 0x7f09077a;
  public static final int sign_up_risk_desc = 0x7f09077b;
  public static final int sign_up_risk_error = 0x7f09077c;
  /**
   * The blank run from sign_up_risk_warning_copy_btn (2131298173, 0x7f09077d) to
   * sign_up_secondary_tin_country_spinner (2131298183, 0x7f090787) holds eleven fields. It ends
   * one below the inline secondary_tin_country_title at 0x7f090788.
   */
  public static final int sign_up_risk_warning_copy_btn;
  public static final int sign_up_risk_warning_desc;
  public static final int sign_up_risk_warning_requirements;
  public static final int sign_up_risk_warning_type_statement;
  public static final int sign_up_risk_warning_type_statement_desc;
  public static final int sign_up_risk_warning_type_statement_error;
  public static final int sign_up_score_information_title;
  public static final int sign_up_scroll_button_container;
  public static final int sign_up_scroll_next_button;
  public static final int sign_up_secondary_tin_country_error;
  public static final int sign_up_secondary_tin_country_spinner;
  public static final int sign_up_secondary_tin_country_title = 0x7f090788;
  public static final int sign_up_security_question_answer_error;
  public static final int sign_up_security_question_answer_value;
  public static final int sign_up_security_question_error;
  public static final int sign_up_security_question_spinner;
  public static final int sign_up_security_question_title = 0x7f09078d;
  public static final int sign_up_sms_verification_button;
  public static final int sign_up_sms_verification_container = 0x7f09078f;
  public static final int sign_up_sms_verification_desc;
  public static final int sign_up_sms_verification_title = 0x7f090791;
  public static final int sign_up_source_of_funds_container = 0x7f090792;
  /**
   * source_of_funds_* takes 2131298195 to 2131298199 (0x7f090793 to 0x7f090797).
   * source_of_income_* takes 0x7f090798 to 0x7f09079d, and the state_progress pair 0x7f09079e and
   * 0x7f09079f.
   */
  public static final int sign_up_source_of_funds_details;
  public static final int sign_up_source_of_funds_details_error;
  public static final int sign_up_source_of_funds_error;
  public static final int sign_up_source_of_funds_spinner;
  public static final int sign_up_source_of_funds_title;
  public static final int sign_up_source_of_income_details;
  public static final int sign_up_source_of_income_details_error;
  public static final int sign_up_source_of_income_error;
  public static final int sign_up_source_of_income_spinner;
  public static final int sign_up_source_of_income_til;
  public static final int sign_up_source_of_income_title;
  public static final int sign_up_state_progress;
  public static final int sign_up_state_progress_container;
  public static final int sign_up_statements_correct_container = 0x7f0907a0;
  public static final int sign_up_statements_correct_error = 0x7f0907a1;
  public static final int sign_up_statements_correct_spinner = 0x7f0907a2;
  public static final int sign_up_statements_correct_title = 0x7f0907a3;
  public static final int sign_up_step_container;
  public static final int sign_up_step_scroll;
  public static final int sign_up_tax_information_disclaimer;
  public static final int sign_up_taxable_in_us_container = 0x7f0907a7;
  public static final int sign_up_taxable_in_us_error;
  public static final int sign_up_taxable_in_us_radio_button_no;
  public static final int sign_up_taxable_in_us_radio_button_yes;
  public static final int sign_up_taxable_in_us_radio_group;
  public static final int sign_up_taxable_in_us_title = 0x7f0907ac;
  public static final int sign_up_taxable_in_us_tooltip;
  public static final int sign_up_total_volume_2years_question = 0x7f0907ae;
  public static final int sign_up_trading_experience_container = 0x7f0907af;
  public static final int sign_up_trading_experience_error;
  public static final int sign_up_trading_experience_question;
  public static final int sign_up_trading_experience_spinner;
  public static final int sign_up_trading_experience_title = 0x7f0907b3;
  public static final int sign_up_trading_experience_title_container = 0x7f0907b4;
  public static final int sign_up_trading_frequency_container = 0x7f0907b5;
  public static final int sign_up_trading_frequency_error;
  public static final int sign_up_trading_frequency_question;
  public static final int sign_up_trading_frequency_spinner;
  public static final int sign_up_trading_frequency_title = 0x7f0907b9;
  public static final int sign_up_trading_frequency_title_container = 0x7f0907ba;
  public static final int sign_up_trading_leverage_allows_container = 0x7f0907bb;
  public static final int sign_up_trading_leverage_allows_error = 0x7f0907bc;
  public static final int sign_up_trading_leverage_allows_spinner = 0x7f0907bd;
  public static final int sign_up_trading_leverage_allows_title = 0x7f0907be;
  public static final int sign_up_trading_purpose_container = 0x7f0907bf;
  public static final int sign_up_trading_purpose_error = 0x7f0907c0;
  public static final int sign_up_trading_purpose_spinner = 0x7f0907c1;
  public static final int sign_up_trading_purpose_title = 0x7f0907c2;
  public static final int sign_up_trading_volume_container = 0x7f0907c3;
  public static final int sign_up_trading_volume_error;
  public static final int sign_up_trading_volume_question;
  public static final int sign_up_trading_volume_spinner;
  public static final int sign_up_trading_volume_title = 0x7f0907c7;
  public static final int sign_up_trading_volume_title_container = 0x7f0907c8;
  public static final int sign_up_usa_tin_container = 0x7f0907c9;
  public static final int sign_up_usa_tin_error;
  public static final int sign_up_usa_tin_radio_button_no;
  public static final int sign_up_usa_tin_radio_button_yes;
  public static final int sign_up_usa_tin_radio_group;
  public static final int sign_up_usa_tin_title = 0x7f0907ce;
  public static final int sign_up_usa_tin_tooltip;
  /**
   * sign_up_view_pager is 2131298256 (0x7f0907d0). It sits between sign_up_usa_tin_tooltip
   * (2131298255) and sign_up_volatility_is_when at 0x7f0907d1.
   */
  public static final int sign_up_view_pager;
  public static final int sign_up_volatility_is_when = 0x7f0907d1;
  public static final int sign_up_volatility_is_when_error;
  public static final int sign_up_volatility_is_when_spinner;
  public static final int sign_up_what_can_you_do_to_avoid_margin_stop = 0x7f0907d4;
  public static final int sign_up_what_can_you_do_to_avoid_margin_stop_error;
  public static final int sign_up_what_can_you_do_to_avoid_margin_stop_spinner;
  public static final int sign_up_what_does_cfd_stand_for = 0x7f0907d7;
  public static final int sign_up_what_does_cfd_stand_for_error;
  public static final int sign_up_what_does_cfd_stand_for_spinner;
  public static final int sign_up_what_is_a_margin_call = 0x7f0907da;
  public static final int sign_up_what_is_a_margin_call_error;
  public static final int sign_up_what_is_a_margin_call_spinner;
  public static final int sign_up_what_is_the_max_amount_you_can_trade = 0x7f0907dd;
  public static final int sign_up_what_is_the_max_amount_you_can_trade_error;
  public static final int sign_up_what_is_the_max_amount_you_can_trade_spinner;
  /**
   * Unlike the neighbouring question names, sign_up_what_knowledge_should_you_have is blank. It
   * gets 2131298272 (0x7f0907e0), and its _error and _spinner follow at 0x7f0907e1 and 0x7f0907e2.
   */
  public static final int sign_up_what_knowledge_should_you_have;
  public static final int sign_up_what_knowledge_should_you_have_error;
  public static final int sign_up_what_knowledge_should_you_have_spinner;
  public static final int sign_up_what_will_happen_to_the_price_apple = 0x7f0907e3;
  public static final int sign_up_what_will_happen_to_the_price_apple_error;
  public static final int sign_up_what_will_happen_to_the_price_apple_spinner;
  public static final int sign_up_when_do_you_get_ownership_of_asset = 0x7f0907e6;
  public static final int sign_up_when_do_you_get_ownership_of_asset_error;
  public static final int sign_up_when_do_you_get_ownership_of_asset_spinner;
  public static final int sign_up_when_trading_leverage_container = 0x7f0907e9;
  public static final int sign_up_when_trading_leverage_error = 0x7f0907ea;
  public static final int sign_up_when_trading_leverage_spinner = 0x7f0907eb;
  public static final int sign_up_when_trading_leverage_title = 0x7f0907ec;
  public static final int sign_up_which_is_most_correct_about_fx_and_cfd = 0x7f0907ed;
  public static final int sign_up_which_is_most_correct_about_fx_and_cfd_error;
  public static final int sign_up_which_is_most_correct_about_fx_and_cfd_spinner;
  public static final int sign_up_yearly_invested_amount_container = 0x7f0907f0;
  public static final int sign_up_yearly_invested_amount_error = 0x7f0907f1;
  public static final int sign_up_yearly_invested_amount_spinner = 0x7f0907f2;
  public static final int sign_up_yearly_invested_amount_title = 0x7f0907f3;
  /**
   * sign_up_zip_code and its _error get 2131298292 and 2131298293 (0x7f0907f4 and 0x7f0907f5), the
   * last of the sign_up_* names.
   */
  public static final int sign_up_zip_code;
  public static final int sign_up_zip_code_error;
  /**
   * signup_button is 2131298294 (0x7f0907f6). Every sign_up_* name comes before it, because at the
   * fifth character '_' (95) sorts below 'u' (117).
   */
  public static final int signup_button;
  public static final int sin = 0x7f0907f7;
  public static final int skip = 0x7f0907f8;
  public static final int slide = 0x7f0907fa;
  public static final int slideLeft = 0x7f0907fb;
  public static final int slideRight = 0x7f0907fc;
  public static final int slidebar_layout = 0x7f0907fd;
  public static final int slidingmenumain = 0x7f0907fe;
  public static final int small = 0x7f0907ff;
  public static final int smallLabel = 0x7f090800;
  public static final int sms_verification_arrow = 0x7f090801;
  /**
   * The blank sms_verification_* fields take 2131298306 to 2131298320, that is 0x7f090802 to
   * 0x7f090810. Three inline members sit among them.
   */
  public static final int sms_verification_checkbox;
  public static final int sms_verification_checkbox_container;
  public static final int sms_verification_checkbox_title;
  public static final int sms_verification_code_input;
  public static final int sms_verification_country_code;
  public static final int sms_verification_digits_title_id;
  public static final int sms_verification_footer_container;
  public static final int sms_verification_main_container = 0x7f090809;
  public static final int sms_verification_personal_info = 0x7f09080a;
  public static final int sms_verification_phone;
  public static final int sms_verification_phone_container = 0x7f09080c;
  public static final int sms_verification_send_code_via_call_button;
  public static final int sms_verification_send_code_via_sms_button;
  public static final int sms_verification_submit_button;
  public static final int sms_verification_title;
  public static final int snackbar_action = 0x7f090811;
  public static final int snackbar_text = 0x7f090812;
  public static final int social_sign_in_container;
  public static final int space_around = 0x7f090816;
  public static final int space_between = 0x7f090817;
  public static final int space_evenly = 0x7f090818;
  public static final int spacer = 0x7f090819;
  /**
   * spec_offers_deposit_own, spec_offers_deposit_own_with_no_bonus and spec_offers_tc get
   * 2131298330 to 2131298332 (0x7f09081a to 0x7f09081c).
   */
  public static final int spec_offers_deposit_own;
  public static final int spec_offers_deposit_own_with_no_bonus;
  public static final int spec_offers_tc;
  public static final int special_effects_controller_view_tag = 0x7f09081d;
  public static final int spinner_chooser_layout = 0x7f09081e;
  /**
   * The spinner_view_holder_* fields take 2131298335 to 2131298340. _other_title is inline at
   * 0x7f090823, and _title comes after it at 2131298340.
   */
  public static final int spinner_view_holder_error;
  public static final int spinner_view_holder_item;
  public static final int spinner_view_holder_other;
  public static final int spinner_view_holder_other_container;
  public static final int spinner_view_holder_other_title = 0x7f090823;
  public static final int spinner_view_holder_title;
  public static final int splash_image = 0x7f090825;
  public static final int spline = 0x7f090826;
  public static final int split_action_bar = 0x7f090827;
  public static final int spread = 0x7f090828;
  public static final int spread_amount_notice;
  public static final int spread_inside = 0x7f09082a;
  /**
   * The blank spread_rebate_* fields are spaced out among their inline _container and _title
   * partners. spread_rebate_cur_week is 2131298347 (0x7f09082b), with its container at 0x7f09082c.
   */
  public static final int spread_rebate_cur_week;
  public static final int spread_rebate_cur_week_container = 0x7f09082c;
  public static final int spread_rebate_cur_week_desc = 0x7f09082d;
  public static final int spread_rebate_cur_week_title = 0x7f09082e;
  public static final int spread_rebate_desc;
  public static final int spread_rebate_exp_expiration;
  public static final int spread_rebate_exp_expiration_container = 0x7f090831;
  public static final int spread_rebate_exp_expiration_title = 0x7f090832;
  public static final int spread_rebate_exp_items_container;
  public static final int spread_rebate_exp_received;
  public static final int spread_rebate_exp_received_container = 0x7f090835;
  public static final int spread_rebate_exp_received_title = 0x7f090836;
  public static final int spread_rebate_expiration;
  public static final int spread_rebate_expiration_container = 0x7f090838;
  public static final int spread_rebate_expiration_title = 0x7f090839;
  public static final int spread_rebate_items_container;
  public static final int spread_rebate_joined;
  public static final int spread_rebate_joined_container = 0x7f09083c;
  public static final int spread_rebate_joined_title = 0x7f09083d;
  public static final int spread_rebate_last_week;
  public static final int spread_rebate_last_week_container = 0x7f09083f;
  public static final int spread_rebate_last_week_title = 0x7f090840;
  public static final int spread_rebate_leave_program;
  public static final int spread_rebate_refund_sum_title = 0x7f090842;
  public static final int spread_rebate_terms;
  public static final int spread_rebate_title = 0x7f090844;
  public static final int spread_rebate_title_desc = 0x7f090845;
  public static final int spread_rebate_total;
  public static final int spread_rebate_total_container = 0x7f090847;
  public static final int spread_rebate_total_title = 0x7f090848;
  public static final int square = 0x7f090849;
  public static final int src_atop = 0x7f09084a;
  public static final int src_in = 0x7f09084b;
  public static final int src_over = 0x7f09084c;
  /**
   * This name sorts between src_over (0x7f09084c) and standard (0x7f09084e), so it gets 2131298381
   * (0x7f09084d). That is far from the short_registration_* ids at 2131297790 to 2131297807.
   */
  public static final int sshort_registration_marketing_program_checkbox;
  public static final int standard = 0x7f09084e;
  /**
   * star and star_layout are 2131298383 and 2131298384 (0x7f09084f and 0x7f090850). They come
   * after standard and before start at 0x7f090851.
   */
  public static final int star;
  public static final int star_layout;
  public static final int start = 0x7f090851;
  public static final int startHorizontal = 0x7f090852;
  public static final int startVertical = 0x7f090853;
  public static final int staticLayout = 0x7f090854;
  public static final int staticPostLayout = 0x7f090855;
  public static final int statistics_analysis_and_opinions_header_tv = 0x7f090856;
  public static final int statistics_available_hours_label_tv = 0x7f090857;
  public static final int statistics_available_hours_value_tv = 0x7f090858;
  public static final int statistics_bearish_trend_value_tv = 0x7f090859;
  public static final int statistics_blend_details_header_tv = 0x7f09085a;
  public static final int statistics_blend_details_tooltip_iv = 0x7f09085b;
  public static final int statistics_bullish_trend_value_tv = 0x7f09085c;
  public static final int statistics_close_quotes = 0x7f09085d;
  public static final int statistics_conditions_header_tv = 0x7f09085e;
  /**
   * statistics_daily_change_divider is 2131298399 (0x7f09085f), just below the inline daily change
   * label at 0x7f090860. 'd' sorts below 'l'.
   */
  public static final int statistics_daily_change_divider;
  public static final int statistics_daily_change_label_tv = 0x7f090860;
  public static final int statistics_daily_change_sk = 0x7f090861;
  public static final int statistics_daily_change_tooltip_iv = 0x7f090862;
  public static final int statistics_daily_change_value_tv = 0x7f090863;
  public static final int statistics_high_quotes = 0x7f090864;
  public static final int statistics_leverage_divider;
  public static final int statistics_leverage_label_tv = 0x7f090866;
  public static final int statistics_leverage_value_tv = 0x7f090867;
  public static final int statistics_low_quotes = 0x7f090868;
  public static final int statistics_net_change_divider;
  public static final int statistics_net_change_label_tv = 0x7f09086a;
  public static final int statistics_net_change_value_tv = 0x7f09086b;
  public static final int statistics_open_quotes = 0x7f09086c;

  /**
   * View ID constants: statistics, stop loss, take profit, upload, withdrawal
   * and wire transfer views, among others.
   */
  public static final int statistics_percent_change_divider;
  /**
   * Decimal literals resume here. statistics_open_quotes is 0x7f09086c, or 2131298412, and the
   * blank divider above gets 2131298413. This label is 2131298414, so the numbering runs on across
   * the change of notation.
   */
  public static final int statistics_percent_change_label_tv = 2131298414;
  public static final int statistics_percent_change_value_tv = 2131298415;
  /**
   * statistics_quotes_divider and statistics_quotes_section are 2131298416 and 2131298417. They
   * follow the percent change ids, because 'p' sorts below 'q'.
   */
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
  public static final int status_bar_latest_event_content = 2131298429;
  public static final int status_header = 2131298430;
  /**
   * stepper_indicator is 2131298431, between status_header (2131298430) and stop (2131298432).
   */
  public static final int stepper_indicator;
  public static final int stop = 2131298432;
  public static final int stopLoss_checkbox = 2131298433;
  public static final int stopLoss_value = 2131298434;
  public static final int stop_loss_cancel_button = 2131298435;
  public static final int stop_loss_check;
  public static final int stop_loss_label = 2131298437;
  public static final int stop_loss_margin_value;
  public static final int stop_loss_offset = 2131298439;
  public static final int stop_loss_offset_lock = 2131298440;
  /**
   * stop_loss_pl_amount_text through stop_loss_price are 2131298441 to 2131298444.
   * stop_loss_price_lock follows inline at 2131298445, and stop_loss_price_panel is blank at
   * 2131298446.
   */
  public static final int stop_loss_pl_amount_text;
  public static final int stop_loss_pl_panel;
  public static final int stop_loss_pl_question;
  public static final int stop_loss_price;
  public static final int stop_loss_price_lock = 2131298445;
  public static final int stop_loss_price_panel;
  public static final int stop_loss_row = 2131298447;
  public static final int stop_loss_switch_layout = 2131298448;
  public static final int stop_loss_text = 2131298449;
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
  public static final int sub_1 = 2131298460;
  public static final int sub_2 = 2131298461;
  public static final int sub_order_prefix = 2131298462;
  public static final int sub_order_spinner = 2131298463;
  public static final int sub_parent = 2131298464;
  public static final int sub_title = 2131298465;
  public static final int submenuarrow = 2131298466;
  public static final int submit_area = 2131298467;
  /**
   * submit_button and symbol are 2131298468 and 2131298469. symbol_container resumes inline at
   * 2131298470.
   */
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
  public static final int tab1 = 2131298478;
  public static final int tab2 = 2131298479;
  public static final int tab3 = 2131298480;
  public static final int tabMode = 2131298481;
  public static final int tab_counter = 2131298482;
  /**
   * tab_details, tab_graph and tab_positions_orders get 2131298483 to 2131298485, before the
   * inline tab_timescales at 2131298486.
   */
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
  public static final int tag_accessibility_actions = 2131298496;
  public static final int tag_accessibility_clickable_spans = 2131298497;
  public static final int tag_accessibility_heading = 2131298498;
  public static final int tag_accessibility_pane_title = 2131298499;
  public static final int tag_screen_reader_focusable = 2131298500;
  public static final int tag_transition_group = 2131298501;
  public static final int tag_unhandled_key_event_manager = 2131298502;
  public static final int tag_unhandled_key_listeners = 2131298503;
  public static final int takeProfit_checkbox = 2131298504;
  public static final int takeProfit_value = 2131298505;
  public static final int take_profit_cancel_button = 2131298506;
  public static final int take_profit_check;
  public static final int take_profit_label = 2131298508;
  public static final int take_profit_margin_value;
  public static final int take_profit_margin_value_label = 2131298510;
  public static final int take_profit_offset = 2131298511;
  public static final int take_profit_offset_label = 2131298512;
  public static final int take_profit_offset_lock = 2131298513;
  /**
   * take_profit_pl_amount_text through take_profit_price are 2131298514 to 2131298517, mirroring
   * the stop_loss_* layout of blank and inline fields.
   */
  public static final int take_profit_pl_amount_text;
  public static final int take_profit_pl_panel;
  public static final int take_profit_pl_question;
  public static final int take_profit_price;
  public static final int take_profit_price_lock = 2131298518;
  public static final int take_profit_price_panel;
  public static final int take_profit_row = 2131298520;
  public static final int take_profit_switch_layout = 2131298521;
  public static final int take_profit_text = 2131298522;
  public static final int take_tour = 2131298523;
  public static final int tax_information_title = 2131298524;
  public static final int test_checkbox_android_button_tint = 2131298525;
  public static final int test_checkbox_app_button_tint = 2131298526;
  public static final int test_radiobutton_android_button_tint = 2131298527;
  public static final int test_radiobutton_app_button_tint = 2131298528;
  /**
   * text is 2131298529. Then come text1 to text3, then camel-case names such as textButton
   * (2131298533), then text_input_* (2131298548), and last textinput_* (2131298552). Digits sort
   * below upper case, which sorts below '_', which sorts below lower case.
   */
  public static final int text;
  public static final int text1 = 2131298530;
  public static final int text2 = 2131298531;
  public static final int text3 = 2131298532;
  public static final int textButton = 2131298533;
  public static final int textData = 2131298534;
  public static final int textHeader = 2131298536;
  public static final int textInputEditText = 2131298537;
  public static final int textInputLayout = 2131298538;
  public static final int textInputServerSelectorLayout;
  public static final int textLayout = 2131298540;
  public static final int textSpacerNoButtons = 2131298541;
  public static final int textSpacerNoTitle = 2131298542;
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
  /**
   * ticker is 2131298559. tilCurrency, tilLeverage and tilTradingAccount (2131298560 to
   * 2131298562) come before til_destination_account and til_origin_account, because 'T' sorts
   * below '_'.
   */
  public static final int ticker;
  public static final int tilCurrency;
  public static final int tilLeverage;
  public static final int tilTradingAccount;
  public static final int til_destination_account;
  public static final int til_origin_account;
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
  /**
   * toolbar gets 2131298577. The inline toolbar_include (2131298578) lies between it and
   * toolbar_layout (2131298579).
   */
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
  public static final int trailing_checkbox = 2131298592;
  public static final int trailing_distance = 2131298593;
  public static final int trailing_layout = 2131298594;
  public static final int transition_current_scene = 2131298597;
  public static final int transition_layout_save = 2131298598;
  public static final int transition_position = 2131298599;
  public static final int transition_scene_layoutid_cache = 2131298600;
  public static final int transition_transform = 2131298601;
  public static final int triangle = 2131298602;
  public static final int tv_check_box = 2131298603;
  /**
   * The tv_ma_* fields take 2131298604 to 2131298626. tv_ma_amount (2131298605) is the only inline
   * one.
   */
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
  /**
   * The eleven txt_account_settings_notifications_form_* fields take 2131298628 to 2131298638.
   * txt_error and txt_standalone_server_name follow at 2131298639 and 2131298640.
   */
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
  /**
   * upload_back_browse_files_container is 2131298649, and its _desc, _img and _title partners are
   * inline at 2131298650 to 2131298652.
   */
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
  /**
   * upload_documents_aap_container is 2131298684. Every upload_documents_* name comes after the
   * upload_document_* ones, since '_' sorts below 's'.
   */
  public static final int upload_documents_aap_container;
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
  /**
   * upload_other_documents_btn, _container and _sub_container get 2131298707 to 2131298709.
   * upload_por_* follows at 2131298710 and 2131298711.
   */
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
  /**
   * upload_proof_residence_bonus is 2131298725. It comes after every upload_proof_of_* name
   * because 'o' sorts below 'r', and before upload_proof_text_* at 2131298726 to 2131298729.
   */
  public static final int upload_proof_residence_bonus;
  public static final int upload_proof_text_fiscal;
  public static final int upload_proof_text_id;
  public static final int upload_proof_text_other;
  public static final int upload_proof_text_residence;
  public static final int useLogo = 2131298730;
  public static final int used_margin = 2131298731;
  public static final int value = 2131298732;
  /**
   * The five value_* fields get 2131298733 to 2131298737. value_text is inline at 2131298738.
   */
  public static final int value_decrement_button;
  public static final int value_increment_button;
  public static final int value_input_view;
  public static final int value_reach_description_view;
  public static final int value_reach_question_mark;
  public static final int value_text = 2131298738;
  /**
   * verify_credit_card_btn through verify_question_front_btn take 2131298739 to 2131298742.
   * viewPager follows at 2131298743.
   */
  public static final int verify_credit_card_btn;
  public static final int verify_layout_container;
  public static final int verify_question_back_btn;
  public static final int verify_question_front_btn;
  public static final int viewPager;
  public static final int view_offset_helper = 2131298744;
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
  /**
   * withdrawal_* begins at 2131298773 and runs to withdrawal_zip_code_error at 2131298830. Only
   * withdrawal_bank_country_error, withdrawal_bottom_container and
   * withdrawal_method_addition_field are inline in that run. withText (2131298772) comes first
   * because 'T' sorts below 'd'.
   */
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
  public static final int withinBounds = 2131298831;
  public static final int wrap = 2131298832;
  public static final int wrap_content = 2131298833;
  public static final int wrap_reverse = 2131298834;
  /**
   * yellow_warning_text_field is 2131298835, the highest value the static block assigns, one below
   * zero_corner_chip at 2131298836.
   */
  public static final int yellow_warning_text_field;
  public static final int zero_corner_chip = 2131298836;
  /**
   * zoom_to_fit is 2131298837, which is 0x7f090a15. It is below Integer.MAX_VALUE (2147483647), so
   * every decimal literal here fits an int without a suffix, and each value is positive.
   */
  public static final int zoom_to_fit = 2131298837;

  static {
    // The static block runs its assignments in the order written, once, during class
    // initialization. The compiler requires each blank final to be assigned here exactly once. It
    // rejects a blank field left unassigned, a second assignment, or any assignment to a field
    // that already has an initializer. Here aap_note_2 = 2131296272 is 0x7f090010, one above
    // aap_note_1.
    aap_note_2 = 2131296272;
    aap_title_question = 2131296274;
    aba_swift_error_view = 2131296283;
    aba_swift_view = 2131296284;
    acc_settings_leverage_error = 2131296286;
    acc_settings_leverage_title = 2131296287;
    acc_settings_notification_sett_btn = 2131296288;
    acc_settings_saving_completed = 2131296289;
    acc_settings_saving_failed = 2131296290;
    acc_settings_saving_indicator = 2131296291;
    account_classification_addition_desc = 2131296328;
    account_classification_app_status_container = 2131296329;
    account_classification_app_status_type = 2131296331;
    account_classification_submit_button = 2131296332;
    account_classification_type = 2131296333;
    account_classification_type_desc = 2131296335;
    account_classification_type_desc_link = 2131296336;
    account_classification_type_title = 2131296337;
    account_fm_title = 2131296341;
    account_info = 2131296345;
    account_info_list = 2131296346;
    account_number_error_view = 2131296350;
    account_number_view = 2131296351;
    account_settings_additional_info_links = 2131296352;
    // Navigation-action ids are assigned among the view ids in name order.
    // action_category_tabs_fragment_to_categories_filter_fragment = 2131296366 comes after
    // account_settings_additional_info_links = 2131296352.
    action_category_tabs_fragment_to_categories_filter_fragment = 2131296366;
    action_filter_categories = 2131296371;
    action_instrument_details_fragment = 2131296373;
    action_news_fragment_to_newsDetailsFragment = 2131296379;
    action_reorder = 2131296380;
    action_search_fragment_to_category_tabs_fragment = 2131296381;
    action_search_fragment_to_instrument_details_fragment = 2131296382;
    add_alert_button = 2131296391;
    add_withdrawal_method_button = 2131296394;
    alert_editor_price_layout = 2131296400;
    alert_indicator_icon = 2131296401;
    alert_instrument_details_layout = 2131296402;
    alert_instrument_symbol = 2131296403;
    alert_item_description_view = 2131296404;
    alert_quote_buy_button = 2131296406;
    alert_quote_sell_button = 2131296407;
    alerts_recycler_view = 2131296408;
    amount_textinput_layout = 2131296412;
    animatable_layout = 2131296414;
    apple_sign_in_btn_title = 2131296419;
    apple_sign_in_button = 2131296420;
    arrow_image_right = 2131296423;
    ask_value = 2131296425;
    asset_amount = 2131296426;
    asset_change_quantity_percentage = 2131296427;
    asset_name = 2131296428;
    asset_price = 2131296429;
    asset_quantity_value = 2131296430;
    assets = 2131296431;
    automatic_withdrawal_add_method_button = 2131296441;
    automatic_withdrawal_amount_description_view = 2131296442;
    automatic_withdrawal_amount_input_field = 2131296443;
    automatic_withdrawal_available_container = 2131296444;
    automatic_withdrawal_note_view = 2131296445;
    automatic_withdrawal_unavailable_container = 2131296446;
    award_high_header = 2131296448;
    award_medium_header = 2131296449;
    award_medium_user_container = 2131296450;
    badge_container = 2131296453;
    bank_address_error_view = 2131296461;
    bank_address_view = 2131296462;
    bank_country_error = 2131296463;
    bank_country_spinner = 2131296464;
    bank_name_error_view = 2131296465;
    bank_name_view = 2131296466;
    banner = 2131296467;
    banner_close = 2131296468;
    banner_container = 2131296469;
    banner_icon = 2131296470;
    banner_pending_bonus_current_points = 2131296471;
    banner_pending_bonus_progress = 2131296472;
    banner_pending_bonus_target_points = 2131296474;
    banner_pending_bonus_value = 2131296475;
    banner_text = 2131296476;
    basic_deposit_value_txt = 2131296479;
    basic_offer_layout = 2131296480;
    basic_offer_value_txt = 2131296482;
    basketRecyclerView = 2131296484;
    basket_container = 2131296485;
    basket_descr_instrument_color = 2131296486;
    basket_descr_instrument_name = 2131296487;
    basket_instruments_container = 2131296488;
    basket_instruments_desc = 2131296489;
    basket_instruments_question_mark = 2131296490;
    basket_start_date = 2131296492;
    basket_start_price = 2131296493;
    beneficiary_name_error_view = 2131296496;
    beneficiary_name_view = 2131296497;
    best_deposit_value_txt = 2131296498;
    best_offer_layout = 2131296499;
    best_offer_value_txt = 2131296501;
    bet_proxy_container = 2131296504;
    bid_value = 2131296507;
    bonus_container = 2131296513;
    bonus_progres_container = 2131296514;
    bonus_value = 2131296515;
    bottom_drawer = 2131296519;
    bottom_drawer_icon = 2131296520;
    bottom_drawer_title = 2131296521;
    bottom_navigation = 2131296522;
    browse_file_description = 2131296525;
    btn_cc_deposit = 2131296531;
    btn_ma_create_account = 2131296532;
    btn_ma_transfer = 2131296533;
    btn_registration_viewpager = 2131296536;
    button_buy = 2131296539;
    button_demo = 2131296540;
    button_real = 2131296541;
    button_sell = 2131296542;
    buy_rate = 2131296544;
    c_info_account_code = 2131296547;
    c_info_citizenship = 2131296548;
    c_info_country = 2131296549;
    c_info_email = 2131296550;
    c_info_first_name = 2131296551;
    c_info_last_name = 2131296552;
    c_info_other_tax_residency = 2131296553;
    c_info_other_tax_residency_container = 2131296554;
    c_info_phone = 2131296555;
    c_info_tax_information = 2131296556;
    c_info_tax_information_container = 2131296557;
    categories = 2131296562;
    categories_filter_buttons_container = 2131296563;
    categories_filter_cancel_button = 2131296564;
    categories_filter_submit_button = 2131296566;
    categories_list = 2131296567;
    category_arrow = 2131296568;
    category_label = 2131296573;
    category_tabs_fragment = 2131296575;
    cc_back_btn_enable = 2131296576;
    cc_front_btn_enable = 2131296577;
    cc_verif_contact_support_txt = 2131296578;
    change_pass_confirm_password = 2131296584;
    change_pass_confirm_password_error = 2131296585;
    change_pass_current_password = 2131296586;
    change_pass_current_password_error = 2131296587;
    change_pass_password = 2131296588;
    change_pass_password_error = 2131296589;
    // chart = 2131296590 is 0x7f09014e. The inline chartNoData, at 0x7f09014f, is the next number,
    // so a blank field's assigned value fits the hex declarations above it.
    chart = 2131296590;
    chart_bars = 2131296594;
    chart_candles = 2131296595;
    chart_header = 2131296597;
    chart_header_description_view = 2131296598;
    chart_header_image_view = 2131296599;
    chart_lines = 2131296601;
    chart_period = 2131296602;
    chart_view = 2131296609;
    chat_window_progress = 2131296613;
    chat_window_web_view = 2131296617;
    checkbox_view_holder_desc = 2131296626;
    checkbox_view_holder_error = 2131296627;
    checkbox_view_holder_item = 2131296628;
    checkbox_view_holder_title = 2131296629;
    chooser_description = 2131296636;
    chooser_spinner = 2131296637;
    close_button = 2131296644;
    close_position_amount = 2131296645;
    close_position_error = 2131296647;
    close_position_quantity_desc = 2131296648;
    close_position_value_decrement_button = 2131296649;
    close_position_value_increment_button = 2131296650;
    comment_error_view = 2131296665;
    comment_view = 2131296666;
    commentary_details_container = 2131296667;
    company_container = 2131296669;
    complete_registration_leverage_container = 2131296671;
    confirmation_string = 2131296678;
    // content = 2131296681 (0x7f0901a9) sits between the inline container (0x7f0901a8) and
    // contentPanel (0x7f0901aa).
    content = 2131296681;
    content_container = 2131296683;
    content_panel = 2131296684;
    cosmos_nav_host_fragment = 2131296697;
    cosmos_progress_bar = 2131296698;
    count_down_text_view = 2131296700;
    credit_card_back_description = 2131296704;
    credit_card_back_image_cb_status = 2131296705;
    credit_card_back_image_txt_status = 2131296706;
    credit_card_back_uploaded_status = 2131296707;
    credit_card_explanation_text = 2131296708;
    credit_card_front_description = 2131296709;
    credit_card_front_image_cb_status = 2131296710;
    credit_card_front_image_txt_status = 2131296711;
    credit_card_front_uploaded_status = 2131296712;
    credit_card_sample_card_img = 2131296713;
    credit_card_verif_waiting_txt = 2131296714;
    credit_cards_spinner = 2131296715;
    credit_cards_verif_spinner = 2131296716;
    currency_container = 2131296718;
    current_price_change_view = 2131296721;
    current_price_value_view = 2131296723;
    customer_info_description = 2131296727;
    dailyChangeBar = 2131296729;
    daily_change_question_mark = 2131296730;
    days_spinner = 2131296742;
    default_warning_text_field = 2131296750;
    delete_alert_button = 2131296751;
    deposit_amount_item_text = 2131296757;
    deposit_amount_layout = 2131296760;
    deposit_amounts_desc = 2131296762;
    deposit_amounts_grid_view = 2131296763;
    deposit_container = 2131296765;
    deposit_sp_amount = 2131296767;
    deposit_sp_amount_desc = 2131296769;
    deposit_sp_amount_info = 2131296770;
    deposit_sp_continue_btn = 2131296771;
    deposit_sp_currency = 2131296772;
    deposit_sp_online_transfer = 2131296773;
    deposit_sp_transfer_includes = 2131296775;
    deposit_sp_wire_transfer_btn = 2131296776;
    destination_account_exposed_dropdown = 2131296784;
    details = 2131296785;
    dim_view = 2131296787;
    drag_action = 2131296802;
    dropDownExposedServerSelectorEditText = 2131296813;
    dynamic_banner_close_button = 2131296816;
    dynamic_fields_container = 2131296817;
    edit_alert_button = 2131296822;
    edit_button = 2131296823;
    edit_text_area_view_holder_error = 2131296825;
    edit_text_area_view_holder_item = 2131296826;
    edit_text_area_view_holder_title = 2131296827;
    edit_text_view_holder_error = 2131296828;
    edit_text_view_holder_item = 2131296829;
    edit_text_view_holder_title = 2131296830;
    education_container = 2131296831;
    education_email_checkbox = 2131296832;
    education_push_checkbox = 2131296833;
    education_sms_checkbox = 2131296834;
    elective_professional_desc_notes_title = 2131296839;
    elective_professional_desc_page_desc = 2131296840;
    elective_professional_desc_submit_button = 2131296843;
    elective_professional_last_page_close_button = 2131296853;
    elective_professional_last_page_view_holder_desc = 2131296854;
    email_error_view = 2131296856;
    email_view = 2131296858;
    empty_alerts_list_button = 2131296859;
    empty_state = 2131296863;
    empty_state_description_text = 2131296864;
    empty_state_image = 2131296865;
    empty_state_main_text = 2131296866;
    entry_limit_check = 2131296871;
    entry_limit_icon = 2131296872;
    entry_stop_check = 2131296875;
    entry_stop_icon = 2131296876;
    error_text_field = 2131296879;
    expand_collapse_icon = 2131296883;
    expand_icon = 2131296884;
    expandable_toolbar = 2131296885;
    favorite_icon = 2131296891;
    favorites = 2131296892;
    favorites_icon = 2131296893;
    fb_sign_in_button = 2131296894;
    feed_content_view = 2131296895;
    feed_item_arrow_iv = 2131296902;
    feed_item_publish_date_tv = 2131296903;
    feed_item_source_tv = 2131296904;
    feed_item_title_tv = 2131296905;
    feed_link_source_view = 2131296906;
    feed_list_recycler_view = 2131296907;
    feed_publish_date_view = 2131296908;
    feed_source_container = 2131296909;
    feed_source_image_view = 2131296910;
    feed_source_spinner = 2131296911;
    feed_source_spinner_title_view = 2131296912;
    feed_source_text_view = 2131296913;
    feed_title_view = 2131296914;
    feeds_fragment = 2131296915;
    feeds_tabs = 2131296916;
    fillPrice = 2131296919;
    first_deposit_badge_icon = 2131296924;
    first_deposit_badge_text = 2131296925;
    first_deposit_bonus_size = 2131296926;
    first_deposit_deposit_size = 2131296927;
    first_deposit_item_list = 2131296928;
    first_deposit_item_root_view = 2131296929;
    first_guideline = 2131296931;
    foreground = 2131296945;
    forgot_password_button = 2131296947;
    fragment_container = 2131296949;
    gdpr_privacy_text = 2131296956;
    generic_fragment_progress = 2131296960;
    google_sign_in_button = 2131296964;
    graph = 2131296965;
    green_warning_text_field = 2131296967;
    gsl_layout = 2131296972;
    gsl_question_mark = 2131296973;
    gsl_tv = 2131296974;
    guideline_buy_section = 2131296976;
    guideline_name_section = 2131296977;
    header_layout = 2131296981;
    high_user_description = 2131296986;
    hint_icon = 2131296987;
    home_fragment = 2131296990;
    hours_spinner = 2131296992;
    iban_error_view = 2131296993;
    iban_view = 2131296994;
    ic_ma_add_funds = 2131296995;
    ic_ma_arrow = 2131296996;
    ic_ma_switch_account = 2131296997;
    imageView = 2131297012;
    instrument = 2131297026;
    instrument_alerts_container = 2131297027;
    instrument_aooth_title = 2131297028;
    instrument_aooth_value = 2131297029;
    instrument_buy_price_view = 2131297030;
    instrument_description = 2131297031;
    instrument_details_action_alert = 2131297032;
    instrument_details_action_order_buy = 2131297033;
    instrument_details_action_order_sell = 2131297034;
    instrument_details_action_watchlist = 2131297035;
    instrument_details_daily_change_view = 2131297036;
    instrument_details_fragment = 2131297037;
    instrument_guard_iv = 2131297038;
    instrument_guard_timer = 2131297039;
    instrument_info_guideline = 2131297040;
    instrument_leverage_value = 2131297041;
    instrument_list = 2131297042;
    instrument_note = 2131297044;
    instrument_price_change_percentage_view = 2131297045;
    instrument_price_guideline = 2131297046;
    instrument_sell_price_view = 2131297048;
    instrument_sentiment_iv = 2131297049;
    instrument_symbol = 2131297050;
    instrument_trading_hours = 2131297053;
    instrument_trading_status = 2131297054;
    instrument_uninterrupted_trading_desc = 2131297055;
    instruments = 2131297056;
    insurance_configuration_body_tv = 2131297059;
    insurance_configuration_icon = 2131297060;
    insurance_configuration_question_mark = 2131297061;
    insurance_configuration_switch = 2131297062;
    insurance_configuration_terms_tv = 2131297063;
    insurance_configuration_title_tv = 2131297064;
    insurance_configuration_what_is_tv = 2131297065;
    insurance_layout = 2131297066;
    item_selector_question_mark = 2131297071;
    keep_me_logged_in_checkbox = 2131297075;
    label = 2131297079;
    left_action = 2131297087;
    legal_documents_interest_conflict_policy = 2131297093;
    legal_documents_privacy_policy_statement = 2131297094;
    legal_documents_risk_disclosure_statement = 2131297095;
    legal_documents_terms_conditions = 2131297096;
    legal_documents_terms_conditions_bonus = 2131297097;
    leverage_applied_icon = 2131297098;
    leverage_bottom_info = 2131297100;
    leverage_level_description = 2131297102;
    leverage_list = 2131297103;
    leverage_most_popular_view = 2131297105;
    leverage_question_mark_clickable_field = 2131297107;
    leverage_ratio_value = 2131297108;
    leverage_settings_additional_info_title = 2131297109;
    leverage_tooltip_header = 2131297110;
    leverage_tooltip_list = 2131297111;
    leverege_high_set_to_txt = 2131297112;
    leverege_medium_set_to_txt = 2131297113;
    limit_order_price_panel = 2131297115;
    limit_price_label = 2131297116;
    live_chat_fragment_container = 2131297123;
    llProgressBar = 2131297124;
    login_authbutton = 2131297127;
    login_screen_risk_warn_text = 2131297133;
    logo_layout = 2131297134;
    ma_currency_dropdown = 2131297140;
    ma_leverage_dropdown = 2131297141;
    ma_qm_av_f_withdrawal = 2131297142;
    ma_qm_equity = 2131297143;
    ma_qm_free_margin = 2131297144;
    ma_qm_margin_level = 2131297145;
    ma_qm_pl = 2131297146;
    ma_qm_used_margin = 2131297147;
    manage_accounts_pager = 2131297150;
    manage_accounts_recyclerView = 2131297151;
    manage_accounts_tab_layout = 2131297152;
    manage_payment_browse_document_button = 2131297153;
    manage_payment_browse_document_error_view = 2131297154;
    manage_payment_browse_document_name_view = 2131297155;
    manage_payment_tab_layout = 2131297156;
    manage_payment_view_pager = 2131297157;
    margin_call_container = 2131297159;
    margin_call_email_checkbox = 2131297160;
    margin_call_push_checkbox = 2131297161;
    margin_call_sms_checkbox = 2131297162;
    market_reviews_container = 2131297164;
    market_reviews_email_checkbox = 2131297165;
    market_reviews_push_checkbox = 2131297166;
    market_reviews_sms_checkbox = 2131297167;
    marketing_consent_checkbox = 2131297168;
    marketing_consent_container = 2131297169;
    marketing_consent_description = 2131297170;
    marketing_consent_learn_more = 2131297171;
    marketing_consent_title = 2131297172;
    mc_popup_current_equity_txt = 2131297177;
    mc_popup_deposit_txt = 2131297178;
    mc_popup_maintenance_margin_txt = 2131297179;
    mc_popup_tc_txt = 2131297180;
    mc_popup_timer_txt = 2131297181;
    medium_user_description = 2131297183;
    medium_user_safecap_description = 2131297184;
    menu_child_item_description_tv = 2131297186;
    menu_child_item_title_tv = 2131297187;
    menu_fragment = 2131297189;
    menu_parent_item_expandable_iv = 2131297192;
    menu_parent_item_title_tv = 2131297193;
    menu_parent_item_top_content = 2131297194;
    message = 2131297198;
    message_background = 2131297199;
    message_clicker = 2131297200;
    message_image_view = 2131297201;
    message_webview = 2131297202;
    method_chooser_container = 2131297203;
    method_fields_container = 2131297204;
    minutes_spinner = 2131297208;
    most_popular_deposit_value_txt = 2131297216;
    most_popular_explanation_tv = 2131297217;
    most_popular_offer_layout = 2131297218;
    most_popular_offer_value_txt = 2131297220;
    multi_checkbox_view_holder_error = 2131297244;
    multi_checkbox_view_holder_rv = 2131297245;
    multi_checkbox_view_holder_title = 2131297246;
    my_toolbar = 2131297248;
    my_trading_list_view = 2131297249;
    my_trading_tabs = 2131297250;
    navigation_list = 2131297260;
    navigation_list_holder = 2131297261;
    neteller_id_error_view = 2131297268;
    neteller_id_view = 2131297269;
    news_announcements_container = 2131297272;
    news_announcements_email_checkbox = 2131297273;
    news_announcements_push_checkbox = 2131297274;
    news_announcements_sms_checkbox = 2131297275;
    news_details_container = 2131297278;
    notification_checkbox = 2131297295;
    notification_description_view = 2131297296;
    notification_selector_container = 2131297299;
    notification_type_question_mark = 2131297300;
    notifications_recycler_view = 2131297301;
    oe_required_margin = 2131297306;
    open_category_icon = 2131297313;
    orderOffset = 2131297315;
    orderPreferences = 2131297316;
    orderPrice = 2131297317;
    orderPrice1 = 2131297318;
    order_editor_amount_question_mark = 2131297349;
    order_editor_layout = 2131297350;
    order_entry_bottom_pane = 2131297355;
    order_entry_close_button = 2131297356;
    order_entry_current_rate_panel = 2131297358;
    order_entry_price_minus = 2131297359;
    order_entry_price_minus1 = 2131297360;
    order_entry_price_plus = 2131297361;
    // The order_entry_* assignments, 2131297355 to 2131297373, skip the values held by the inline
    // order_entry_context_container (2131297357) and order_entry_side_type_* (2131297364 and
    // 2131297365).
    order_entry_price_plus1 = 2131297362;
    order_entry_quantity_panel = 2131297363;
    order_entry_size_minus = 2131297366;
    order_entry_size_minus_tv = 2131297367;
    order_entry_size_plus = 2131297368;
    order_entry_sl_price_minus = 2131297369;
    order_entry_sl_price_plus = 2131297370;
    order_entry_submit_button = 2131297371;
    order_entry_tp_price_minus = 2131297372;
    order_entry_tp_price_plus = 2131297373;
    order_price_panel = 2131297374;
    origin_account_exposed_dropdown = 2131297381;
    pager = 2131297386;
    pending_bonus_container = 2131297403;
    pending_bonus_empty_container = 2131297404;
    pending_bonus_empty_container_support = 2131297407;
    pending_bonus_expiration_container = 2131297408;
    pending_bonus_expiration_desc = 2131297409;
    pending_bonus_info = 2131297410;
    pending_bonus_info_container = 2131297411;
    pending_bonus_info_desc = 2131297412;
    pending_bonus_info_title = 2131297413;
    pending_bonus_points = 2131297414;
    pending_bonus_points_container = 2131297415;
    pending_bonus_points_desc = 2131297416;
    pending_bonus_points_target = 2131297417;
    pending_bonus_progress = 2131297418;
    pending_bonus_progress_container = 2131297419;
    pending_bonus_question_icon = 2131297420;
    pending_bonus_title = 2131297421;
    pending_bonuses_active_container = 2131297423;
    pending_bonuses_active_empty = 2131297424;
    pending_bonuses_active_question = 2131297425;
    pending_bonuses_active_support = 2131297426;
    pending_bonuses_completed_container = 2131297429;
    pending_bonuses_completed_empty = 2131297430;
    pending_bonuses_container = 2131297432;
    pending_bonuses_next = 2131297433;
    pending_bonuses_next_empty = 2131297434;
    pending_bonuses_next_listview = 2131297435;
    pending_bonuses_next_support = 2131297436;
    percent_change = 2131297440;
    pl_label = 2131297450;
    pl_question = 2131297451;
    pl_title = 2131297452;
    pl_value = 2131297453;
    platform_feature_time_zone_spinner = 2131297455;
    platform_features_recycler_view = 2131297456;
    platform_updates_container = 2131297457;
    platform_updates_email_checkbox = 2131297458;
    platform_updates_push_checkbox = 2131297459;
    platform_updates_sms_checkbox = 2131297460;
    popular = 2131297463;
    position_close_time = 2131297466;
    position_direction = 2131297479;
    position_expiration_container = 2131297480;
    position_expiration_details = 2131297481;
    position_expiration_question_mark = 2131297482;
    position_expiration_value = 2131297484;
    position_fpl = 2131297485;
    position_history_date_panel = 2131297486;
    position_history_date_spinner = 2131297487;
    position_history_direction_spinner = 2131297488;
    position_history_from_date = 2131297489;
    position_history_list = 2131297490;
    position_history_to_date = 2131297491;
    position_history_total_pl_layout = 2131297492;
    position_history_total_pl_question = 2131297493;
    position_history_total_pl_title = 2131297494;
    position_history_total_pl_view = 2131297495;
    position_modify_fill_price_panel = 2131297497;
    position_modify_pl_panel = 2131297498;
    position_modify_price_change_percentage_panel = 2131297499;
    positions = 2131297502;
    positions_fragment = 2131297506;
    pr_back_to_login_button = 2131297508;
    pr_email_info = 2131297510;
    pr_email_input = 2131297511;
    pr_link_emailed = 2131297512;
    pr_signup_button = 2131297513;
    pr_step_email = 2131297514;
    pr_step_thank_you = 2131297515;
    pr_submit_button = 2131297517;
    pre_registration_message = 2131297519;
    pre_registration_terms = 2131297520;
    pre_registration_without_bonus = 2131297521;
    price_alert_items_list = 2131297523;
    price_change_percentage_value = 2131297524;
    progress_indication_view = 2131297531;
    progress_message = 2131297533;
    progress_panel = 2131297534;
    promo_code_edit_text_container = 2131297535;
    promotions_container = 2131297536;
    promotions_email_checkbox = 2131297537;
    promotions_push_checkbox = 2131297538;
    promotions_sms_checkbox = 2131297539;
    protection_orders_layout = 2131297542;
    questionnaire_container = 2131297549;
    questionnaire_container_error = 2131297550;
    questionnaire_scroll = 2131297551;
    questionnaire_submit_button = 2131297552;
    quiz_answer_checkbox = 2131297559;
    quiz_answer_name = 2131297560;
    quiz_footer_button = 2131297562;
    quiz_footer_button_container = 2131297563;
    quiz_message_first = 2131297564;
    quiz_message_second = 2131297565;
    quiz_not_passed_message_first = 2131297566;
    quiz_not_passed_message_second = 2131297567;
    quiz_page_container = 2131297568;
    quiz_page_next = 2131297569;
    quiz_page_previous = 2131297570;
    quiz_progress_container = 2131297571;
    quiz_step_list_view = 2131297573;
    quiz_step_title = 2131297574;
    quiz_view_pager = 2131297575;
    quoteAskPrice = 2131297577;
    quoteBidPrice = 2131297578;
    quote_close_value = 2131297591;
    quote_details_insurance_question_mark = 2131297597;
    quote_high_value = 2131297604;
    quote_low_value = 2131297607;
    quote_net_change = 2131297608;
    quote_open_value = 2131297611;
    quote_percent_change = 2131297612;
    quotes_manage_edit_text = 2131297620;
    radio_view_holder_desc = 2131297624;
    radio_view_holder_error = 2131297625;
    radio_view_holder_items_container = 2131297626;
    radio_view_holder_title = 2131297627;
    rate_app_dialog_message = 2131297634;
    rate_app_dialog_title = 2131297635;
    red_warning_text_field = 2131297638;
    registration_cancel_button = 2131297639;
    registration_deposit_amount_error = 2131297640;
    registration_deposit_button = 2131297641;
    registration_deposit_currency = 2131297642;
    registration_deposit_header = 2131297643;
    registration_deposit_input = 2131297644;
    registration_deposit_up_to_info = 2131297645;
    registration_leverage_links = 2131297646;
    registration_safecap_leverage_links = 2131297649;
    reminder_body_input_view = 2131297653;
    reminder_title_input_view = 2131297654;
    request_account_view = 2131297657;
    request_action_view = 2131297658;
    request_amount_view = 2131297659;
    request_date_view = 2131297660;
    request_method_view = 2131297661;
    request_status_image_view = 2131297662;
    request_status_view = 2131297663;
    result_error_layout = 2131297669;
    result_error_view = 2131297670;
    result_success_layout = 2131297671;
    revoke_withdrawal_method_button = 2131297674;
    right_action = 2131297676;
    right_side_menu = 2131297681;
    risk_caution_accept_checkbox = 2131297683;
    risk_caution_accept_desc = 2131297684;
    risk_caution_accept_error = 2131297685;
    risk_warning_cancel_button = 2131297686;
    risk_warning_click_help = 2131297687;
    risk_warning_header = 2131297688;
    risk_warning_hint = 2131297689;
    risk_warning_info = 2131297690;
    risk_warning_input_field = 2131297691;
    risk_warning_input_field_error = 2131297692;
    risk_warning_proceed_button = 2131297694;
    risk_warning_text = 2131297695;
    rootLayout = 2131297696;
    root_layout = 2131297697;
    save_btn = 2131297702;
    save_button_saving_completed = 2131297703;
    save_button_saving_failed = 2131297704;
    saving_indicator = 2131297707;
    // The schedule_day_* assignments show the name order directly: fri_end 2131297711, fri_start
    // 2131297712, fri_switch 2131297713, friday 2131297714, then the mon group from 2131297715.
    schedule_container = 2131297710;
    schedule_day_fri_end = 2131297711;
    schedule_day_fri_start = 2131297712;
    schedule_day_fri_switch = 2131297713;
    schedule_day_friday = 2131297714;
    schedule_day_mon_end = 2131297715;
    schedule_day_mon_start = 2131297716;
    schedule_day_mon_switch = 2131297717;
    schedule_day_monday = 2131297718;
    schedule_day_thu_end = 2131297719;
    schedule_day_thu_start = 2131297720;
    schedule_day_thu_switch = 2131297721;
    schedule_day_thursday = 2131297722;
    schedule_day_tue_end = 2131297723;
    schedule_day_tue_start = 2131297724;
    schedule_day_tue_switch = 2131297725;
    schedule_day_tuesday = 2131297726;
    schedule_day_wed_end = 2131297727;
    schedule_day_wed_start = 2131297728;
    schedule_day_wed_switch = 2131297729;
    schedule_day_wednesday = 2131297730;
    schedule_title = 2131297732;
    search_clear_all = 2131297745;
    search_field_divider = 2131297748;
    search_fragment = 2131297750;
    search_icon = 2131297752;
    search_input_container = 2131297753;
    search_result_list = 2131297761;
    second_guideline = 2131297764;
    see_leverage_message_tv = 2131297774;
    sell_rate = 2131297779;
    sentiment_buy_line = 2131297781;
    sentiment_layout = 2131297782;
    sentiment_question_mark = 2131297783;
    sentiment_sell_line = 2131297784;
    sentiment_title_view = 2131297785;
    short_reg_full_name_til = 2131297788;
    short_reg_risk_warn_text = 2131297789;
    short_registration_account_exists = 2131297790;
    short_registration_confirm_password = 2131297791;
    short_registration_confirm_password_error = 2131297792;
    short_registration_email = 2131297793;
    short_registration_email_error = 2131297794;
    short_registration_footer_submit_button = 2131297796;
    short_registration_full_name = 2131297797;
    short_registration_full_name_error = 2131297798;
    short_registration_marketing_program_container = 2131297799;
    short_registration_marketing_program_error = 2131297800;
    short_registration_marketing_program_text = 2131297801;
    short_registration_password = 2131297802;
    short_registration_password_error = 2131297803;
    short_registration_promo_code = 2131297804;
    short_registration_promo_code_error = 2131297805;
    short_registration_promo_section = 2131297806;
    short_registration_security_container = 2131297807;
    short_sign_up_password_confirmation_container = 2131297808;
    showcase_background_view = 2131297820;
    showcase_description_view = 2131297822;
    showcase_got_it = 2131297825;
    showcase_indicator = 2131297826;
    showcase_last_page_button = 2131297827;
    showcase_title_icon_view = 2131297832;
    showcase_title_view = 2131297834;
    showcase_view_pager = 2131297835;
    sign_up_account_company_spinner = 2131297841;
    sign_up_account_currency_spinner = 2131297842;
    sign_up_address = 2131297843;
    sign_up_address_error = 2131297844;
    sign_up_amount_of_initial_deposit = 2131297845;
    sign_up_amount_of_initial_deposit_error = 2131297846;
    sign_up_amount_of_initial_deposit_title = 2131297847;
    sign_up_anticipated_account_turnover_details = 2131297849;
    sign_up_anticipated_account_turnover_details_error = 2131297850;
    sign_up_anticipated_account_turnover_error = 2131297851;
    sign_up_anticipated_account_turnover_question = 2131297852;
    sign_up_anticipated_account_turnover_spinner = 2131297853;
    sign_up_anticipated_account_turnover_title = 2131297854;
    sign_up_apple_error = 2131297856;
    sign_up_apple_spinner = 2131297857;
    sign_up_apple_title = 2131297858;
    sign_up_cancel_button = 2131297863;
    sign_up_cfd_trading_error = 2131297865;
    sign_up_cfd_trading_spinner = 2131297866;
    sign_up_cfd_trading_title = 2131297867;
    sign_up_citizenship_error = 2131297869;
    sign_up_citizenship_spinner = 2131297870;
    sign_up_citizenship_title = 2131297871;
    sign_up_city = 2131297872;
    sign_up_city_error = 2131297873;
    sign_up_commodities_volume_2years_details = 2131297875;
    sign_up_commodities_volume_2years_details_error = 2131297876;
    sign_up_commodities_volume_2years_error = 2131297877;
    sign_up_commodities_volume_2years_spinner = 2131297878;
    sign_up_commodities_volume_2years_title = 2131297879;
    sign_up_commodities_with_leverage_error = 2131297881;
    sign_up_commodities_with_leverage_spinner = 2131297882;
    sign_up_commodities_with_leverage_title = 2131297883;
    sign_up_congrats_mid_score_links_divide_view = 2131297886;
    sign_up_congrats_mid_score_links_view = 2131297887;
    sign_up_congrats_mid_score_message = 2131297888;
    sign_up_congrats_mid_score_note = 2131297889;
    sign_up_congratulations_container = 2131297890;
    sign_up_congratulations_title = 2131297891;
    sign_up_country_error = 2131297897;
    sign_up_country_of_tax = 2131297898;
    sign_up_country_of_tax_container = 2131297899;
    sign_up_country_of_tax_error = 2131297900;
    sign_up_country_of_tax_spinner = 2131297901;
    sign_up_country_of_tax_title = 2131297902;
    sign_up_country_spinner = 2131297903;
    sign_up_created_account_desc = 2131297905;
    sign_up_date_of_birth = 2131297906;
    sign_up_date_of_birth_error = 2131297909;
    sign_up_different_withdrawals_destination_desc_country_error = 2131297914;
    sign_up_different_withdrawals_destination_desc_country_spinner = 2131297915;
    sign_up_different_withdrawals_destination_desc_error = 2131297916;
    sign_up_different_withdrawals_destination_desc_value = 2131297917;
    sign_up_different_withdrawals_destination_error = 2131297918;
    sign_up_different_withdrawals_destination_radio_button_no = 2131297919;
    sign_up_different_withdrawals_destination_radio_button_yes = 2131297920;
    sign_up_different_withdrawals_destination_radio_group = 2131297921;
    sign_up_e_verification_checkbox = 2131297923;
    sign_up_e_verification_desc = 2131297925;
    sign_up_e_verification_question = 2131297926;
    sign_up_employment_status_details = 2131297932;
    sign_up_employment_status_details_error = 2131297933;
    sign_up_employment_status_details_title = 2131297934;
    sign_up_employment_status_error = 2131297935;
    sign_up_employment_status_spinner = 2131297936;
    sign_up_employment_status_title = 2131297937;
    sign_up_estimated_gross_income_details = 2131297938;
    sign_up_estimated_gross_income_details_error = 2131297939;
    sign_up_estimated_gross_income_error = 2131297940;
    sign_up_estimated_gross_income_spinner = 2131297941;
    sign_up_estimated_gross_income_title = 2131297942;
    sign_up_familiar_service_types_til = 2131297948;
    sign_up_fb_error = 2131297950;
    sign_up_fb_spinner = 2131297951;
    sign_up_fb_title = 2131297952;
    sign_up_field_of_study_details = 2131297953;
    sign_up_field_of_study_details_error = 2131297954;
    sign_up_field_of_study_error = 2131297955;
    sign_up_field_of_study_spinner = 2131297956;
    sign_up_first_name = 2131297958;
    sign_up_first_name_error = 2131297959;
    sign_up_footer_button = 2131297960;
    sign_up_forex_volume_2years_details = 2131297963;
    sign_up_forex_volume_2years_details_error = 2131297964;
    sign_up_forex_volume_2years_error = 2131297965;
    sign_up_forex_volume_2years_spinner = 2131297966;
    sign_up_forex_volume_2years_title = 2131297967;
    sign_up_forex_with_leverage_error = 2131297969;
    sign_up_forex_with_leverage_spinner = 2131297970;
    sign_up_forex_with_leverage_title = 2131297971;
    sign_up_frequency_trading_with_leveraged_products_error = 2131297973;
    sign_up_frequency_trading_with_leveraged_products_spinner = 2131297974;
    sign_up_frequency_trading_with_leveraged_products_title = 2131297975;
    sign_up_full_name_container = 2131297976;
    sign_up_get_bonus_title = 2131297977;
    sign_up_has_experience_error = 2131297979;
    sign_up_has_experience_radio_button_no = 2131297980;
    sign_up_has_experience_radio_button_yes = 2131297981;
    sign_up_has_experience_radio_group = 2131297982;
    sign_up_have_more_than_one_tin_checkbox = 2131297984;
    sign_up_incoming_funds_origin_country_error = 2131297987;
    sign_up_incoming_funds_origin_country_spinner = 2131297988;
    sign_up_incoming_funds_origin_error = 2131297989;
    sign_up_incoming_funds_origin_value = 2131297991;
    sign_up_industry_details = 2131297992;
    sign_up_industry_details_error = 2131297993;
    sign_up_industry_error = 2131297994;
    sign_up_industry_spinner = 2131297995;
    sign_up_industry_title = 2131297996;
    sign_up_italian_fiscal_code = 2131298001;
    sign_up_italian_fiscal_code_error = 2131298003;
    sign_up_italian_fiscal_code_hint = 2131298004;
    sign_up_last_name = 2131298005;
    sign_up_last_name_error = 2131298006;
    sign_up_level_of_education_error = 2131298008;
    sign_up_level_of_education_spinner = 2131298009;
    sign_up_leverage_average_level_error = 2131298012;
    sign_up_leverage_average_level_spinner = 2131298013;
    sign_up_leverage_behavior_error = 2131298016;
    sign_up_leverage_behavior_spinner = 2131298017;
    sign_up_leverage_done_btn_container = 2131298019;
    sign_up_leverage_done_button = 2131298020;
    sign_up_leverage_magnifies_both_gains_and_losses_error = 2131298022;
    sign_up_leverage_magnifies_both_gains_and_losses_spinner = 2131298023;
    sign_up_leverage_max_position_error = 2131298025;
    sign_up_leverage_max_position_spinner = 2131298026;
    sign_up_leverage_max_position_title = 2131298027;
    sign_up_maintain_tin_error = 2131298038;
    sign_up_maintain_tin_question = 2131298039;
    sign_up_maintain_tin_radio_button_no = 2131298040;
    sign_up_maintain_tin_radio_button_yes = 2131298041;
    sign_up_maintain_tin_radio_group = 2131298042;
    sign_up_maintain_tin_title = 2131298043;
    sign_up_maintain_tin_title_container = 2131298044;
    sign_up_maintain_tin_tooltip = 2131298045;
    // sign_up_marital_status_error = 2131298047 matches 0x7f0906ff, one above the hex 0x7f0906fe
    // of sign_up_marital_status_container.
    sign_up_marital_status_error = 2131298047;
    sign_up_marital_status_spinner = 2131298048;
    sign_up_messages_and_updates_checkbox = 2131298050;
    sign_up_messages_and_updates_desc = 2131298052;
    sign_up_nationality_error = 2131298054;
    sign_up_nationality_spinner = 2131298055;
    sign_up_nature_of_transactions_details = 2131298058;
    sign_up_nature_of_transactions_details_error = 2131298059;
    sign_up_nature_of_transactions_error = 2131298060;
    sign_up_nature_of_transactions_spinner = 2131298061;
    sign_up_net_disposable_income_details = 2131298063;
    sign_up_net_disposable_income_details_error = 2131298064;
    sign_up_net_disposable_income_error = 2131298065;
    sign_up_net_disposable_income_spinner = 2131298066;
    sign_up_net_worth_details = 2131298069;
    sign_up_net_worth_details_error = 2131298070;
    sign_up_net_worth_error = 2131298071;
    sign_up_net_worth_spinner = 2131298072;
    sign_up_net_worth_title = 2131298073;
    sign_up_no_tin_reason_details = 2131298075;
    sign_up_no_tin_reason_details_error = 2131298076;
    sign_up_no_tin_reason_error = 2131298077;
    sign_up_no_tin_reason_hint = 2131298078;
    sign_up_no_tin_reason_spinner = 2131298079;
    sign_up_origin_of_funds_til = 2131298092;
    sign_up_past_2years_have_error = 2131298099;
    sign_up_past_2years_have_spinner = 2131298100;
    sign_up_per_error = 2131298102;
    sign_up_per_radio_button_no = 2131298103;
    sign_up_per_radio_button_yes = 2131298104;
    sign_up_per_radio_group = 2131298105;
    sign_up_phone = 2131298111;
    sign_up_phone_code = 2131298112;
    sign_up_phone_error = 2131298113;
    sign_up_phone_item_container = 2131298114;
    sign_up_place_of_birth_error = 2131298116;
    sign_up_place_of_birth_spinner = 2131298117;
    sign_up_place_of_birth_title = 2131298118;
    sign_up_policy_checkbox = 2131298119;
    sign_up_policy_desc = 2131298122;
    sign_up_policy_divider = 2131298123;
    sign_up_policy_error = 2131298124;
    sign_up_politically_exposed_details = 2131298127;
    sign_up_politically_exposed_details_error = 2131298128;
    sign_up_politically_exposed_error = 2131298129;
    sign_up_politically_exposed_radio_button_no = 2131298130;
    sign_up_politically_exposed_radio_button_yes = 2131298131;
    sign_up_politically_exposed_radio_group = 2131298132;
    sign_up_politically_exposed_title = 2131298133;
    sign_up_politically_exposed_tooltip = 2131298134;
    sign_up_promo_code_error = 2131298141;
    sign_up_promo_code_value = 2131298142;
    sign_up_provide_second_tin_error = 2131298143;
    sign_up_provide_secondary_tin = 2131298144;
    sign_up_provide_tin = 2131298145;
    sign_up_provide_tin_error = 2131298146;
    sign_up_provide_usa_tin = 2131298147;
    sign_up_provide_usa_tin_error = 2131298148;
    sign_up_qualification_level_error = 2131298150;
    sign_up_qualification_level_spinner = 2131298154;
    sign_up_reason_for_account_details = 2131298161;
    sign_up_reason_for_account_details_error = 2131298162;
    sign_up_reason_for_account_error = 2131298163;
    sign_up_reason_for_account_spinner = 2131298164;
    sign_up_reason_for_account_title = 2131298165;
    sign_up_referral_code_expander = 2131298166;
    sign_up_risk_warning_copy_btn = 2131298173;
    sign_up_risk_warning_desc = 2131298174;
    sign_up_risk_warning_requirements = 2131298175;
    sign_up_risk_warning_type_statement = 2131298176;
    sign_up_risk_warning_type_statement_desc = 2131298177;
    sign_up_risk_warning_type_statement_error = 2131298178;
    sign_up_score_information_title = 2131298179;
    sign_up_scroll_button_container = 2131298180;
    sign_up_scroll_next_button = 2131298181;
    sign_up_secondary_tin_country_error = 2131298182;
    sign_up_secondary_tin_country_spinner = 2131298183;
    sign_up_security_question_answer_error = 2131298185;
    sign_up_security_question_answer_value = 2131298186;
    sign_up_security_question_error = 2131298187;
    sign_up_security_question_spinner = 2131298188;
    sign_up_sms_verification_button = 2131298190;
    sign_up_sms_verification_desc = 2131298192;
    sign_up_source_of_funds_details = 2131298195;
    sign_up_source_of_funds_details_error = 2131298196;
    sign_up_source_of_funds_error = 2131298197;
    sign_up_source_of_funds_spinner = 2131298198;
    sign_up_source_of_funds_title = 2131298199;
    sign_up_source_of_income_details = 2131298200;
    sign_up_source_of_income_details_error = 2131298201;
    sign_up_source_of_income_error = 2131298202;
    sign_up_source_of_income_spinner = 2131298203;
    sign_up_source_of_income_til = 2131298204;
    sign_up_source_of_income_title = 2131298205;
    sign_up_state_progress = 2131298206;
    sign_up_state_progress_container = 2131298207;
    sign_up_step_container = 2131298212;
    sign_up_step_scroll = 2131298213;
    sign_up_tax_information_disclaimer = 2131298214;
    sign_up_taxable_in_us_error = 2131298216;
    sign_up_taxable_in_us_radio_button_no = 2131298217;
    sign_up_taxable_in_us_radio_button_yes = 2131298218;
    sign_up_taxable_in_us_radio_group = 2131298219;
    sign_up_taxable_in_us_tooltip = 2131298221;
    sign_up_trading_experience_error = 2131298224;
    sign_up_trading_experience_question = 2131298225;
    sign_up_trading_experience_spinner = 2131298226;
    sign_up_trading_frequency_error = 2131298230;
    sign_up_trading_frequency_question = 2131298231;
    sign_up_trading_frequency_spinner = 2131298232;
    sign_up_trading_volume_error = 2131298244;
    sign_up_trading_volume_question = 2131298245;
    sign_up_trading_volume_spinner = 2131298246;
    sign_up_usa_tin_error = 2131298250;
    sign_up_usa_tin_radio_button_no = 2131298251;
    sign_up_usa_tin_radio_button_yes = 2131298252;
    sign_up_usa_tin_radio_group = 2131298253;
    sign_up_usa_tin_tooltip = 2131298255;
    sign_up_view_pager = 2131298256;
    sign_up_volatility_is_when_error = 2131298258;
    sign_up_volatility_is_when_spinner = 2131298259;
    sign_up_what_can_you_do_to_avoid_margin_stop_error = 2131298261;
    sign_up_what_can_you_do_to_avoid_margin_stop_spinner = 2131298262;
    sign_up_what_does_cfd_stand_for_error = 2131298264;
    sign_up_what_does_cfd_stand_for_spinner = 2131298265;
    sign_up_what_is_a_margin_call_error = 2131298267;
    sign_up_what_is_a_margin_call_spinner = 2131298268;
    sign_up_what_is_the_max_amount_you_can_trade_error = 2131298270;
    sign_up_what_is_the_max_amount_you_can_trade_spinner = 2131298271;
    sign_up_what_knowledge_should_you_have = 2131298272;
    sign_up_what_knowledge_should_you_have_error = 2131298273;
    sign_up_what_knowledge_should_you_have_spinner = 2131298274;
    sign_up_what_will_happen_to_the_price_apple_error = 2131298276;
    sign_up_what_will_happen_to_the_price_apple_spinner = 2131298277;
    sign_up_when_do_you_get_ownership_of_asset_error = 2131298279;
    sign_up_when_do_you_get_ownership_of_asset_spinner = 2131298280;
    sign_up_which_is_most_correct_about_fx_and_cfd_error = 2131298286;
    sign_up_which_is_most_correct_about_fx_and_cfd_spinner = 2131298287;
    sign_up_zip_code = 2131298292;
    sign_up_zip_code_error = 2131298293;
    signup_button = 2131298294;
    sms_verification_checkbox = 2131298306;
    sms_verification_checkbox_container = 2131298307;
    sms_verification_checkbox_title = 2131298308;
    sms_verification_code_input = 2131298309;
    sms_verification_country_code = 2131298310;
    sms_verification_digits_title_id = 2131298311;
    sms_verification_footer_container = 2131298312;
    sms_verification_phone = 2131298315;
    sms_verification_send_code_via_call_button = 2131298317;
    sms_verification_send_code_via_sms_button = 2131298318;
    sms_verification_submit_button = 2131298319;
    sms_verification_title = 2131298320;
    social_sign_in_container = 2131298325;
    spec_offers_deposit_own = 2131298330;
    spec_offers_deposit_own_with_no_bonus = 2131298331;
    spec_offers_tc = 2131298332;
    spinner_view_holder_error = 2131298335;
    spinner_view_holder_item = 2131298336;
    spinner_view_holder_other = 2131298337;
    spinner_view_holder_other_container = 2131298338;
    spinner_view_holder_title = 2131298340;
    spread_amount_notice = 2131298345;
    spread_rebate_cur_week = 2131298347;
    spread_rebate_desc = 2131298351;
    spread_rebate_exp_expiration = 2131298352;
    spread_rebate_exp_items_container = 2131298355;
    spread_rebate_exp_received = 2131298356;
    spread_rebate_expiration = 2131298359;
    spread_rebate_items_container = 2131298362;
    spread_rebate_joined = 2131298363;
    spread_rebate_last_week = 2131298366;
    spread_rebate_leave_program = 2131298369;
    spread_rebate_terms = 2131298371;
    spread_rebate_total = 2131298374;
    // sshort_registration_marketing_program_checkbox = 2131298381 is placed by its own spelling,
    // between src_over and standard, not next to short_registration_*.
    sshort_registration_marketing_program_checkbox = 2131298381;
    star = 2131298383;
    star_layout = 2131298384;
    statistics_daily_change_divider = 2131298399;
    statistics_leverage_divider = 2131298405;
    statistics_net_change_divider = 2131298409;
    statistics_percent_change_divider = 2131298413;
    statistics_quotes_divider = 2131298416;
    statistics_quotes_section = 2131298417;
    statistics_trading_hours_divider = 2131298420;
    statistics_trading_status_divider = 2131298423;
    stepper_indicator = 2131298431;
    stop_loss_check = 2131298436;
    stop_loss_margin_value = 2131298438;
    stop_loss_pl_amount_text = 2131298441;
    stop_loss_pl_panel = 2131298442;
    stop_loss_pl_question = 2131298443;
    stop_loss_price = 2131298444;
    stop_loss_price_panel = 2131298446;
    stop_order_price_panel = 2131298451;
    stop_price_label = 2131298452;
    submit_button = 2131298468;
    symbol = 2131298469;
    symbol_description_text = 2131298472;
    tab_details = 2131298483;
    tab_graph = 2131298484;
    tab_positions_orders = 2131298485;
    tabs = 2131298495;
    take_profit_check = 2131298507;
    take_profit_margin_value = 2131298509;
    take_profit_pl_amount_text = 2131298514;
    take_profit_pl_panel = 2131298515;
    take_profit_pl_question = 2131298516;
    take_profit_price = 2131298517;
    take_profit_price_panel = 2131298519;
    text = 2131298529;
    textInputServerSelectorLayout = 2131298539;
    text_view_holder_desc = 2131298550;
    text_view_holder_title = 2131298551;
    ticker = 2131298559;
    tilCurrency = 2131298560;
    tilLeverage = 2131298561;
    tilTradingAccount = 2131298562;
    til_destination_account = 2131298563;
    til_origin_account = 2131298564;
    toolbar = 2131298577;
    toolbar_layout = 2131298579;
    toolbar_title = 2131298580;
    tooltip = 2131298581;
    tooltip_leverage_category_tv = 2131298582;
    tooltip_leverage_value_tv = 2131298583;
    trade_guard_status_ic = 2131298589;
    trading_hours_title = 2131298590;
    trading_instruments_account_instrument_dropdown = 2131298591;
    tv_ma_account_type = 2131298604;
    tv_ma_av_f_withdrawal = 2131298606;
    tv_ma_av_f_withdrawal_value = 2131298607;
    tv_ma_available_for_transfer = 2131298608;
    tv_ma_create_acc_disclaimer = 2131298609;
    tv_ma_currency = 2131298610;
    tv_ma_currency_sign = 2131298611;
    tv_ma_destination_account = 2131298612;
    tv_ma_equity = 2131298613;
    tv_ma_equity_value = 2131298614;
    tv_ma_free_margin = 2131298615;
    tv_ma_free_margin_value = 2131298616;
    tv_ma_funds_transfer_disclaimer = 2131298617;
    tv_ma_leverage = 2131298618;
    tv_ma_margin_level = 2131298619;
    tv_ma_margin_level_value = 2131298620;
    tv_ma_origin_account = 2131298621;
    tv_ma_pl = 2131298622;
    tv_ma_pl_value = 2131298623;
    tv_ma_trading_account = 2131298624;
    tv_ma_used_margin = 2131298625;
    tv_ma_used_margin_value = 2131298626;
    txt_account_settings_notifications_form_description = 2131298628;
    txt_account_settings_notifications_form_email = 2131298629;
    txt_account_settings_notifications_form_push = 2131298630;
    txt_account_settings_notifications_form_sms = 2131298631;
    txt_account_settings_notifications_form_type = 2131298632;
    txt_account_settings_notifications_form_type_education = 2131298633;
    txt_account_settings_notifications_form_type_margin_call = 2131298634;
    txt_account_settings_notifications_form_type_market_reviews = 2131298635;
    txt_account_settings_notifications_form_type_news_announcements = 2131298636;
    txt_account_settings_notifications_form_type_platform_updates = 2131298637;
    txt_account_settings_notifications_form_type_promotions = 2131298638;
    txt_error = 2131298639;
    txt_standalone_server_name = 2131298640;
    upload_back_browse_files_container = 2131298649;
    upload_back_use_camera_container = 2131298653;
    upload_credit_card_back = 2131298657;
    upload_credit_card_front = 2131298658;
    upload_document_contact_support = 2131298668;
    upload_document_preview_file_icon = 2131298670;
    upload_document_preview_file_name = 2131298671;
    upload_document_preview_image = 2131298672;
    upload_document_proof_sample_container = 2131298673;
    upload_document_proof_sample_fading_view = 2131298674;
    upload_document_proof_sample_image_back = 2131298675;
    upload_document_proof_sample_image_front = 2131298676;
    upload_document_proof_sample_title = 2131298677;
    upload_document_proof_sample_zoomed_image = 2131298678;
    upload_document_retake_btn = 2131298679;
    upload_document_title = 2131298680;
    upload_document_title_text = 2131298682;
    upload_document_upload_btn = 2131298683;
    upload_documents_aap_container = 2131298684;
    upload_documents_ev_container = 2131298687;
    upload_documents_poi_por_container = 2131298690;
    upload_front_browse_files_container = 2131298691;
    upload_front_browse_files_title = 2131298694;
    upload_front_use_camera_container = 2131298695;
    upload_front_use_camera_img = 2131298697;
    upload_front_use_camera_title = 2131298698;
    upload_identification_container = 2131298699;
    upload_identification_sub_container = 2131298700;
    upload_national_country_identifier_btn = 2131298701;
    upload_national_country_identifier_container = 2131298702;
    upload_national_country_identifier_sub_container = 2131298703;
    upload_other_documents_btn = 2131298707;
    upload_other_documents_container = 2131298708;
    upload_other_documents_sub_container = 2131298709;
    upload_por_container = 2131298710;
    upload_por_sub_container = 2131298711;
    upload_proof_of_id_bonus = 2131298712;
    upload_proof_of_id_btn = 2131298713;
    upload_proof_of_id_description = 2131298714;
    upload_proof_of_id_question = 2131298715;
    upload_proof_of_residence_btn = 2131298719;
    upload_proof_of_residence_description = 2131298720;
    upload_proof_of_residence_question = 2131298721;
    upload_proof_residence_bonus = 2131298725;
    upload_proof_text_fiscal = 2131298726;
    upload_proof_text_id = 2131298727;
    upload_proof_text_other = 2131298728;
    upload_proof_text_residence = 2131298729;
    value_decrement_button = 2131298733;
    value_increment_button = 2131298734;
    value_input_view = 2131298735;
    value_reach_description_view = 2131298736;
    value_reach_question_mark = 2131298737;
    verify_credit_card_btn = 2131298739;
    verify_layout_container = 2131298740;
    verify_question_back_btn = 2131298741;
    verify_question_front_btn = 2131298742;
    viewPager = 2131298743;
    wire_transfer_account_data = 2131298757;
    wire_transfer_account_spinner = 2131298759;
    wire_transfer_currency = 2131298765;
    wire_transfer_payment_reference = 2131298768;
    wire_transfer_select_account_title = 2131298770;
    wire_transfer_terms = 2131298771;
    withdrawal_aba_swift_error = 2131298773;
    withdrawal_aba_swift_number = 2131298774;
    withdrawal_account_chooser_spinner = 2131298775;
    withdrawal_account_number = 2131298776;
    withdrawal_account_number_error = 2131298777;
    withdrawal_address = 2131298778;
    withdrawal_address_error = 2131298779;
    withdrawal_amount = 2131298780;
    withdrawal_amount_error = 2131298781;
    withdrawal_amount_error_view = 2131298782;
    withdrawal_bank_address = 2131298783;
    withdrawal_bank_address_error = 2131298784;
    withdrawal_bank_details = 2131298786;
    withdrawal_bank_details_error = 2131298787;
    withdrawal_bank_name = 2131298788;
    withdrawal_bank_name_error = 2131298789;
    withdrawal_browse_button_container = 2131298791;
    withdrawal_city = 2131298792;
    withdrawal_city_error = 2131298793;
    withdrawal_comment = 2131298794;
    withdrawal_comment_error = 2131298795;
    withdrawal_continue_button = 2131298796;
    withdrawal_credit_card_error = 2131298797;
    withdrawal_currency_layout = 2131298798;
    withdrawal_currency_question_mark = 2131298799;
    withdrawal_currency_radio_group = 2131298800;
    withdrawal_currency_view = 2131298801;
    withdrawal_disclosure_view = 2131298802;
    withdrawal_email = 2131298803;
    withdrawal_email_error = 2131298804;
    withdrawal_first_name = 2131298805;
    withdrawal_first_name_error = 2131298806;
    withdrawal_iban = 2131298807;
    withdrawal_iban_error = 2131298808;
    withdrawal_last_name = 2131298809;
    withdrawal_last_name_error = 2131298810;
    withdrawal_method_chooser_spinner = 2131298812;
    withdrawal_method_chooser_title = 2131298813;
    withdrawal_method_spinner = 2131298814;
    withdrawal_name = 2131298815;
    withdrawal_name_error = 2131298816;
    withdrawal_net_teller_id = 2131298817;
    withdrawal_net_teller_id_error = 2131298818;
    withdrawal_phone = 2131298819;
    withdrawal_phone_error = 2131298820;
    withdrawal_requests_items_recycler_view = 2131298821;
    withdrawal_submit_button = 2131298822;
    withdrawal_submit_scroll_button = 2131298823;
    withdrawal_unavailable_action_button = 2131298824;
    withdrawal_unavailable_description_view = 2131298825;
    withdrawal_web_money_id = 2131298826;
    withdrawal_web_money_id_error = 2131298827;
    withdrawal_withdraw_button = 2131298828;
    withdrawal_zip_code = 2131298829;
    withdrawal_zip_code_error = 2131298830;
    // This is the last assignment. After this block completes, every field of ViewIds holds its
    // final value, and the JVM lets waiting readers on other threads continue.
    yellow_warning_text_field = 2131298835;
  }
}
