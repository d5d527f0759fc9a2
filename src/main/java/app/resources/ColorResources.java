/*
 * Holds color resource ids as public static int fields of a final class, with no methods. Each
 * field is assigned once when the class initializes, by reading the R class of this same package.
 * Callers read these fields instead of naming R.color directly.
 */
package app.resources;

/**
 * Color resource ids, one per name. Each constant copies the R.color entry with the identical name,
 * so its value is whatever the resource build assigns.
 */
public final class ColorResources {
    /**
     * The three account classification status entries are separate fields, each tied only to its
     * own R.color entry. Changing one leaves the others untouched.
     */
    public static final int account_classification_app_status_approved_color = R.color.account_classification_app_status_approved_color;
    public static final int account_classification_app_status_in_review_color = R.color.account_classification_app_status_in_review_color;
    public static final int account_classification_app_status_rejected_color = R.color.account_classification_app_status_rejected_color;
    public static final int credit_card_upload_status_in_review = R.color.credit_card_upload_status_in_review;
    public static final int default_text_color = R.color.default_text_color;
    public static final int dialog_button_text_color = R.color.dialog_button_text_color;
    public static final int error_text = R.color.error_text;
    public static final int fpl_green = R.color.fpl_green;
    public static final int fpl_red = R.color.fpl_red;
    public static final int nav_categories_divider = R.color.nav_categories_divider;
    public static final int pending_bonus_next_item_bg = R.color.pending_bonus_next_item_bg;
    public static final int quote_item_view_holder_green = R.color.quote_item_view_holder_green;
    public static final int quote_item_view_holder_red = R.color.quote_item_view_holder_red;
    public static final int quotes_list_item_text = R.color.quotes_list_item_text;
    public static final int selectable_blue_text = R.color.selectable_blue_text;
    public static final int sms_verification_text = R.color.sms_verification_text;
    public static final int text_color_grey = R.color.text_color_grey;
    public static final int text_disabled_state = R.color.text_disabled_state;
    /**
     * Each right-hand side must name an existing R.color field, so spellings such as
     * trade_guard_unavaliable must match the resource name exactly. Otherwise the class fails to
     * compile.
     */
    public static final int trade_guard_disabled = R.color.trade_guard_disabled;
    public static final int trade_guard_enabled = R.color.trade_guard_enabled;
    public static final int trade_guard_unavaliable = R.color.trade_guard_unavaliable;
    /**
     * The upload document group has the same approved, in review and rejected states as the
     * account classification group.
     */
    public static final int upload_document_approved = R.color.upload_document_approved;
    public static final int upload_document_in_review = R.color.upload_document_in_review;
    public static final int upload_document_rejected = R.color.upload_document_rejected;
}
