/*
 * One account-info row: its id, label, value, hint text and analytics label.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar.accountinfo

data class AccountInfoItem(
        val id: String,
        val label: String,
        val value: String,
        val hintText: String,
        val analyticsLabelId: Int
)
