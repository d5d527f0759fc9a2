/*
 * Declares int constants, one per array resource, so other code can refer to each array by name
 * instead of by its number.
 */
package app.resources;

public final class ArrayResources {

	public static final int basket_colors = 0x7f030000;

	public static final int wire_transfer_aud_currency_accounts = 0x7f030001;

	public static final int wire_transfer_nzd_currency_accounts = 0x7f030002;

	public static final int wire_transfer_usd_currency_accounts = 0x7f030003;

	public static final int wire_transfer_zar_currency_accounts = 0x7f030004;
}
