package app.resources;

/**
 * Dimension resource ids, one per name. Each constant copies the R.dimen entry with the identical
 * name, so its value is whatever the resource build assigns.
 */
public final class DimenRes {
    public static final int alert_daily_change_default_step = R.dimen.alert_daily_change_default_step;
    public static final int categories_padding = R.dimen.categories_padding;
    public static final int chart_header_height = R.dimen.chart_header_height;
    public static final int login_message_margin = R.dimen.login_message_margin;
    public static final int onboarding_line_height = R.dimen.onboarding_line_height;
    public static final int questionnaire_radio_margin_bottom = R.dimen.questionnaire_radio_margin_bottom;
    public static final int questionnaire_radio_margin_right = R.dimen.questionnaire_radio_margin_right;
    public static final int quiz_dot_horizontal_margin = R.dimen.quiz_dot_horizontal_margin;
    public static final int registration_leverage_list_item_height = R.dimen.registration_leverage_list_item_height;
    public static final int sentiment_line_height = R.dimen.sentiment_line_height;
    public static final int showcase_indicator_margin_right = R.dimen.showcase_indicator_margin_right;
    public static final int side_menu_width = R.dimen.side_menu_width;
}
