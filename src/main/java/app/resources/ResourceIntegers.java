/*
 * Holds named int constants, each with a distinct value. Fields given a value at their declaration
 * are compile-time constants, which Java copies into any class that uses them. The blank finals
 * assigned in the static block are instead read from this class at run time and cannot serve as
 * switch case labels. Each blank final must be assigned exactly once in that block, or the class
 * does not compile.
 */
package app.resources;

public final class ResourceIntegers {
    public static final int abc_config_activityDefaultDur = 2131361792;

    public static final int abc_config_activityShortDur = 2131361793;

    public static final int alert_daily_change_default_value;

    public static final int alert_price_default_value_offset;

    public static final int alert_reminder_body_max_length = 2131361796;

    public static final int alert_reminder_title_max_length = 2131361797;

    public static final int alert_trend_reach_default_step;

    public static final int alert_trend_reach_default_value;

    public static final int app_bar_elevation_anim_duration = 2131361800;

    public static final int bottom_chart_default_weight;

    public static final int bottom_sheet_slide_duration = 2131361802;

    public static final int cancel_button_image_alpha = 2131361803;

    public static final int config_navAnimTime = 2131361804;

    public static final int config_tooltipAnimTime = 2131361805;

    public static final int design_snackbar_text_max_lines = 2131361806;

    public static final int design_tab_indicator_anim_duration_ms = 2131361807;

    public static final int details_market_price_weight = 2131361808;

    public static final int google_play_services_version = 2131361809;

    public static final int hide_password_duration = 2131361810;

    public static final int leverage_eligible_multiplier;

    public static final int leverage_most_popular_ratio;

    public static final int leverage_non_eligible_multiplier;

    public static final int live_chat_group_id;

    public static final int live_chat_license_number;

    public static final int live_chat_premium_group_id;

    public static final int login_message_animation_time;

    public static final int login_screen_main_layout_margin_weight = 2131361818;

    public static final int login_screen_main_layout_weight = 2131361819;

    public static final int max_action_buttons = 2131361820;

    public static final int max_data_columns = 2131361821;

    public static final int max_widget_width = 2131361822;

    public static final int mtrl_badge_max_character_count = 2131361823;

    public static final int mtrl_btn_anim_delay_ms = 2131361824;

    public static final int mtrl_btn_anim_duration_ms = 2131361825;

    public static final int mtrl_calendar_header_orientation = 2131361826;

    public static final int mtrl_calendar_selection_text_lines = 2131361827;

    public static final int mtrl_calendar_year_selector_span = 2131361828;

    public static final int mtrl_card_anim_delay_ms = 2131361829;

    public static final int mtrl_card_anim_duration_ms = 2131361830;

    public static final int mtrl_chip_anim_duration = 2131361831;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361832;

    public static final int rate_us_no_thanks_period_days;

    public static final int rate_us_remind_me_later_period_days;

    public static final int reminder_default_days_count;

    public static final int reminder_default_hours_count;

    public static final int reminder_default_minutes_count;

    public static final int reminder_max_days_count;

    public static final int reminder_max_hours_count;

    public static final int reminder_max_minutes_count;

    public static final int reminder_minutes_step;

    public static final int show_password_duration = 2131361842;

    public static final int status_bar_notification_info_maxnum = 2131361843;

    public static final int tabs_alpha_lower_bound = 2131361844;

    public static final int tabs_alpha_upper_bound = 2131361845;

    static {
        alert_daily_change_default_value = 2131361794;
        alert_price_default_value_offset = 2131361795;
        alert_trend_reach_default_step = 2131361798;
        alert_trend_reach_default_value = 2131361799;
        bottom_chart_default_weight = 2131361801;
        leverage_eligible_multiplier = 2131361811;
        leverage_most_popular_ratio = 2131361812;
        leverage_non_eligible_multiplier = 2131361813;
        live_chat_group_id = 2131361814;
        live_chat_license_number = 2131361815;
        live_chat_premium_group_id = 2131361816;
        login_message_animation_time = 2131361817;
        rate_us_no_thanks_period_days = 2131361833;
        rate_us_remind_me_later_period_days = 2131361834;
        reminder_default_days_count = 2131361835;
        reminder_default_hours_count = 2131361836;
        reminder_default_minutes_count = 2131361837;
        reminder_max_days_count = 2131361838;
        reminder_max_hours_count = 2131361839;
        reminder_max_minutes_count = 2131361840;
        reminder_minutes_step = 2131361841;
    }
}
