/*
 * Holds one dropdown entry as a numeric id, a code and a display name; toString prints them under
 * longer field labels.
 */
package ua.gartevan.dynamicregistration.components.dropdown

data class DropDownMenuItem(
    val id: Long,
    val code: String,
    val name: String
) {
    override fun toString(): String {
        return "DropDownMenuItem(dropDownMenuId=$id, dropDownMenuCode=$code, dropDownMenuName=$name)"
    }
}
