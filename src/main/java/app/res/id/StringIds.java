/*
 * Declares named int identifiers, one per text entry, grouped by name prefix. Every field holds a
 * distinct value. From the abc_action_bar_home_description field to the end, values ascend in
 * declaration order. Most fields are compile-time constants, so classes compiled against them hold
 * their own copies of the numbers, and changing a value here takes effect there only after those
 * classes are recompiled. The two fields set in the static block are the exception: they are read
 * from this class at run time.
 */
package app.res.id;

public final class StringIds {
  /**
   * This field is placed above the sorted run but has the largest value in the class, 2131823669.
   */
  public static final int status_bar_notification_info_overflow = 2131823669;

  /**
   * This field is a blank final, so it is not a constant expression. Other classes read it through
   * the field at run time rather than inlining it, and it cannot serve as a switch case label.
   */
  public static final int country_item;

  public static final int phone_code_item;

  static {
    // The static block assigns each blank final exactly once, and the compiler rejects the class
    // if either assignment is dropped or repeated. The order of the two assignments has no effect,
    // since neither reads the other.
    phone_code_item = 2131822804;

    country_item = 2131821383;
  }

  /**
   * This starts a run of 27 abc_ fields spaced one apart, from 2131820565 to 2131820591; for
   * example, abc_search_hint is 2131820565 + 18 = 2131820583.
   */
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

  /**
   * Each group from here on keeps ascending, but successive groups are separated by gaps, such as
   * 2131820861 to 2131820963.
   */
  public static final int app_name = 2131820860;

  public static final int appbar_scrolling_view_behavior = 2131820861;

  public static final int bottom_sheet_behavior = 2131820963;

  public static final int character_counter_content_description = 2131821011;

  public static final int character_counter_overflowed_content_description = 2131821012;

  public static final int character_counter_pattern = 2131821013;

  public static final int chip_text = 2131821062;

  public static final int clear_text_end_icon_content_description = 2131821067;

  public static final int error_icon_content_description = 2131821894;

  public static final int exposed_dropdown_menu_content_description = 2131821957;

  public static final int fab_transformation_scrim_behavior = 2131821958;

  public static final int fab_transformation_sheet_behavior = 2131821959;

  public static final int hide_bottom_view_on_scroll_behavior = 2131822057;

  public static final int icon_content_description = 2131822060;

  public static final int mtrl_badge_numberless_content_description = 2131822430;

  public static final int mtrl_chip_close_icon_content_description = 2131822431;

  /**
   * The value 2131822432 is skipped between mtrl_chip_close_icon_content_description (2131822431)
   * and this field.
   */
  public static final int mtrl_exceed_max_badge_number_suffix = 2131822433;

  /**
   * This starts a run of 31 mtrl_picker_ fields, one apart, from 2131822434 through 2131822464.
   */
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

  public static final int password_toggle_content_description = 2131822764;

  /**
   * These four path_password fields run from 2131822774 to 2131822777, ten above
   * password_toggle_content_description.
   */
  public static final int path_password_eye = 2131822774;

  public static final int path_password_eye_mask_strike_through = 2131822775;

  public static final int path_password_eye_mask_visible = 2131822776;

  public static final int path_password_strike_through = 2131822777;

  /**
   * This is the largest value in the sorted run, but it is still below
   * status_bar_notification_info_overflow at the top.
   */
  public static final int search_menu_title = 2131823162;
}
