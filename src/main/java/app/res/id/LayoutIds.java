/*
 * Re-exports layout resource ids from R.layout as public static final int constants of the same
 * names, so callers can refer to layouts through this class. R is named without an import, so it
 * resolves in this package. Each field holds exactly the value of its R.layout counterpart, with
 * no renaming, filtering or computation. Any change to the set of layout resources has to be
 * mirrored here by hand.
 */
package app.res.id;

public final class LayoutIds {

    /**
     * Each name on the right must match an R.layout field exactly, so a renamed or deleted layout
     * resource makes its line fail to compile rather than yield a wrong id.
     */
    public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
    public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
    public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
    public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
    public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
    public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
    public static final int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
    public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = R.layout.abc_search_view;
    public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    public static final int abc_tooltip = R.layout.abc_tooltip;
    /**
     * Entries are sorted by name in character order, with each prefix group together; new entries
     * should go in their sorted place so the mirror stays easy to check against R.layout.
     */
    public static final int component_checkbox = R.layout.component_checkbox;
    public static final int component_date = R.layout.component_date;
    public static final int component_dropdown = R.layout.component_dropdown;
    public static final int component_edit_text = R.layout.component_edit_text;
    public static final int component_edit_text_area = R.layout.component_edit_text_area;
    public static final int component_exposed_dropdown = R.layout.component_exposed_dropdown;
    public static final int component_exposed_dropdown_menu_popup_item = R.layout.component_exposed_dropdown_menu_popup_item;
    public static final int component_label = R.layout.component_label;
    public static final int component_multi_select = R.layout.component_multi_select;
    public static final int component_phone = R.layout.component_phone;
    public static final int component_radio = R.layout.component_radio;
    public static final int custom_dialog = R.layout.custom_dialog;
    public static final int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
    public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
    public static final int design_layout_snackbar = R.layout.design_layout_snackbar;
    public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
    public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;
    public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
    public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;
    public static final int design_navigation_item = R.layout.design_navigation_item;
    public static final int design_navigation_item_header = R.layout.design_navigation_item_header;
    public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;
    public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
    public static final int design_navigation_menu = R.layout.design_navigation_menu;
    public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;
    public static final int design_text_input_end_icon = R.layout.design_text_input_end_icon;
    public static final int design_text_input_start_icon = R.layout.design_text_input_start_icon;
    public static final int input_method_extract_view = R.layout.input_method_extract_view;
    public static final int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;
    public static final int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;
    public static final int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;
    public static final int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;
    public static final int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;
    public static final int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;
    public static final int mtrl_calendar_day = R.layout.mtrl_calendar_day;
    public static final int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;
    public static final int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;
    public static final int mtrl_calendar_month = R.layout.mtrl_calendar_month;
    public static final int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;
    public static final int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;
    public static final int mtrl_calendar_months = R.layout.mtrl_calendar_months;
    public static final int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;
    public static final int mtrl_calendar_year = R.layout.mtrl_calendar_year;
    public static final int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;
    public static final int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;
    public static final int mtrl_picker_actions = R.layout.mtrl_picker_actions;
    public static final int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;
    public static final int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;
    public static final int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;
    public static final int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;
    public static final int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;
    public static final int notification_action = R.layout.notification_action;
    public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
    public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    public static final int registration_fragment = R.layout.registration_fragment;
    public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
    public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
    /**
     * The test_ entries are mirrored like every other layout; nothing in this class sets them
     * apart.
     */
    public static final int test_action_chip = R.layout.test_action_chip;
    public static final int test_design_checkbox = R.layout.test_design_checkbox;
    public static final int test_reflow_chipgroup = R.layout.test_reflow_chipgroup;
    public static final int test_toolbar = R.layout.test_toolbar;
    public static final int test_toolbar_custom_background = R.layout.test_toolbar_custom_background;
    public static final int test_toolbar_elevation = R.layout.test_toolbar_elevation;
    public static final int test_toolbar_surface = R.layout.test_toolbar_surface;
    public static final int text_view_with_line_height_from_appearance = R.layout.text_view_with_line_height_from_appearance;
    public static final int text_view_with_line_height_from_layout = R.layout.text_view_with_line_height_from_layout;
    public static final int text_view_with_line_height_from_style = R.layout.text_view_with_line_height_from_style;
    public static final int text_view_with_theme_line_height = R.layout.text_view_with_theme_line_height;
    public static final int text_view_without_line_height = R.layout.text_view_without_line_height;
}
