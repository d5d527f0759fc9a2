/*
 * Declares int constants, one per boolean resource, so other code can refer to each flag by name
 * instead of by number.
 */
package app.resources;

/**
 * Each field is a static final int with a constant initializer, so Java inlines the value into
 * compiled callers, and changing a value requires recompiling them.
 */
public final class BoolResources {

	public static final int ab_fpl_visibility = 0x7f050000;

	public static final int abc_action_bar_embed_tabs = 0x7f050001;

	public static final int abc_allow_stacked_button_bar = 0x7f050002;

	public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;

	public static final int chart_widget_horizontal_expansion = 0x7f050004;

	public static final int isNewDesignEnabled = 0x7f050005;

	public static final int isRtl = 0x7f050006;

	public static final int isStandaloneApp = 0x7f050007;

	public static final int isTablet = 0x7f050008;

	public static final int mtrl_btn_textappearance_all_caps = 0x7f050009;

	public static final int show_indicators_button_visibility = 0x7f05000a;
}
